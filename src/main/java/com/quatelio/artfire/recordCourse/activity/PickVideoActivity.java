/*
 * Lists video files from the device media store whose paths lie under the DCIM folder, shows them
 * in a three-column grid and returns the chosen one to the caller. onCreate builds the grid around
 * the shared videos list. loadVideos then queries external storage (only when it is mounted) and
 * internal storage, and readVideo turns each cursor row into a PickVideoBean. The title bar's
 * right button makes a thumbnail for the selected video and sends the video back with result code
 * 3.
 */
package com.quatelio.artfire.recordCourse.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.recordCourse.adapter.VideoRecyclerAdapter;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PickVideoActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private VideoRecyclerAdapter adapter;
    /**
     * This is the same list object the adapter was given, so filling it and calling
     * notifyDataSetChanged updates the grid.
     */
    private ArrayList<PickVideoBean> videos;
    private TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        loadVideos();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pick_video;
    }

    @Override
    public String setTitle() {
        return getString(R.string.pick_video);
    }

    @Override
    public void wingetListener() {

    }

    private void initViews(){
        videos = new ArrayList<>();
        // The adapter keeps a reference to videos, so it has to exist before loadVideos fills the
        // list.
        adapter = new VideoRecyclerAdapter(this, videos);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        rightText = getTitleRightTv();
        rightText.setText(getString(R.string.end));
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(this);
    }

    /**
     * 读取视频
     *
     * @param cur 视频媒体库
     */
    private void readVideo(Cursor cur) {
        // Column indexes follow the projection order in loadVideos: 0 name, 1 size, 2 duration, 3
        // data, 4 width, 5 height, 6 date modified, 7 data again.
        String thePath = cur.getString(3);
        PickVideoBean video = new PickVideoBean();
        video.setTitle(cur.getString(0));
        video.setSize(cur.getLong(1));
        video.setDuration(cur.getLong(2));
        video.setWidth(cur.getInt(4));
        video.setHeight(cur.getInt(5));
        // The date column is in seconds and is scaled to milliseconds, so 1500 becomes 1500000.
        video.setDateAdd(cur.getLong(6) * 1000);
        video.setData(thePath);
        // Column 7 is the second data entry, so the thumbnail path starts out as the video's own
        // file path; onClick replaces it once a thumbnail is saved.
        video.setThumImagePath(cur.getString(7));

        // Only names that contain a dot are kept, and the text from the last dot on is removed:
        // "clip.v2.mp4" becomes "clip.v2". Names without a dot are skipped completely.
        if (!TextUtils.isEmpty(video.getTitle()) && video.getTitle().contains(".")) {

            String title = video.getTitle();
            title = title.substring(0, title.lastIndexOf("."));
            video.setTitle(title);
            videos.add(video);

        }

    }

    private void loadVideos(){
        String[] projection = {MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.WIDTH,MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DATE_MODIFIED,MediaStore.Video.Media.DATA};
        ContentResolver resolver = getContentResolver();
        // The LIKE pattern is wrapped in % signs, so it matches any path containing the external
        // storage root followed by the DCIM folder.
        String selection = "%" + Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + "%";
        Cursor cur;

        // External storage is queried only when it is mounted; the internal query below always
        // runs.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cur = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like?", new String[]{selection}, null);
            while (cur.moveToNext()) {
                readVideo(cur);
            }
            cur.close();
        }

        cur = resolver.query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, projection, "_data like?", new String[]{selection}, null);
        while (cur.moveToNext()) {
            readVideo(cur);
        }
        cur.close();

        if (videos.size() != 0){
            // The list is reversed from the order the rows came back in; no sort order is passed
            // to either query.
            Collections.reverse(videos);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                // A selectedPosition of -1 passes this size check for any list and closes the
                // screen without setting a result. A position past the end of the list leaves the
                // screen open.
                if (adapter != null && videos != null && videos.size() > adapter.selectedPosition){
                    Intent intent = new Intent();
                    if (adapter.selectedPosition != -1){

                        PickVideoBean videoBean = videos.get(adapter.selectedPosition);
                        Bitmap im = ThumbnailUtils.createVideoThumbnail(videoBean.getData(), MediaStore.Video.Thumbnails.MINI_KIND);
                        // The thumbnail is saved next to the video, with ".mp4" replaced by ".jpg"
                        // in its path. The bean's thumbnail path changes only when the save
                        // returns a non-empty path.
                        String path = ImageUtil.saveBitmapToPath(im, videoBean.getData().replace(".mp4", ".jpg"));
                        if (!TextUtils.isEmpty(path)){
                            videoBean.setThumImagePath(path);
                        }
                        intent.putExtra("video", videoBean);
                        // The caller receives result code 3 with the bean under the "video" extra.
                        setResult(3, intent);

                    }
                    finish();

                }
                break;
        }
    }
}

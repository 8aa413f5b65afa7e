/*
 * Builds the list of locally recorded videos that have not been uploaded. It queries MediaStore's
 * external video table (only when storage is mounted) and its internal table for paths containing
 * AppConfig.recordVideoPath, and turns each row into a PickVideoBean. Rows whose path appears as a
 * value in the uploaded-records map read through SpUtils are dropped. Everything loads once, from
 * onCreateView through initAdapter and loadVideos, and lazyLoad does nothing. The host activity
 * must be a MediaActivity, because the final count is pushed to it through a cast. updateItem and
 * removeItem edit the pickVideos list that backs the adapter.
 */
package com.quatelio.artfire.aliyun.fragment;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.aliyun.activity.MediaActivity;
import com.quatelio.artfire.aliyun.adapter.NotUploadAdapter;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Lists local .mp4 videos whose path contains AppConfig.recordVideoPath, minus those in the
 * uploaded-records map, and reports the count to the host MediaActivity.
 */
public class NotUploadedFragment extends BaseFragment {
    @BindView(R.id.my_list_view)
    ListView myListView;
    Unbinder binder;
    private String flag;
    private NotUploadAdapter videoAdapter;
    /**
     * The adapter is built over this same list, so changes made here show after
     * notifyDataSetChanged.
     */
    private ArrayList<PickVideoBean> pickVideos;
    /**
     * Only the values, which are file paths, are compared when filtering. It may be null, and then
     * the filter keeps every .mp4 row.
     */
    private Map<String, String> uploadedRecords;

    @SuppressLint("ValidFragment")
    public NotUploadedFragment(String flag) {
        this.flag = flag;
    }

    /**
     * This no-argument form is the one the system uses when it re-creates the fragment, and flag
     * stays null in that case.
     */
    public NotUploadedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_uploaded, container, false);
        binder = ButterKnife.bind(this, view);

        // Position indexes pickVideos directly, so the list and the adapter must stay in step. The
        // player gets the file path as url, the title, and the thumbnail path, tagged "notUpload".
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), AliyunPlayerActivity.class)
                        .putExtra("url", pickVideos.get(position).getData())
                        .putExtra("videoName", pickVideos.get(position).getTitle())
                        .putExtra("coverurl", pickVideos.get(position).getThumImagePath())
                        .putExtra("flag", "notUpload"));
            }
        });

        initAdapter();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the next onCreateView binds them again and reloads the list.
        binder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * This must run after ButterKnife.bind so that myListView is set. The adapter is attached to
     * the empty list before loadVideos fills it.
     */
    private void initAdapter() {
        pickVideos = new ArrayList<>();
        videoAdapter = new NotUploadAdapter(getActivity(), pickVideos);
        myListView.setAdapter(videoAdapter);

        uploadedRecords = SpUtils.getMap(getActivity(), AppConfig.uploadedVideoListKey);

        loadVideos();
    }

    /**
     * Position must be a valid index into pickVideos; there is no bounds check, so an out-of-range
     * value throws.
     */
    public void updateItem(int position, String title, String videoPath) {
        pickVideos.get(position).setTitle(title);
        pickVideos.get(position).setData(videoPath);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Positions at or past the end of the list are ignored.
     */
    public void removeItem(int position) {
        if (pickVideos.size() > position) {
            pickVideos.remove(position);
            videoAdapter.notifyDataSetChanged();
        }
    }

    private void loadVideos() {
        // addVideoFromCursor reads columns by index in this order: 0 name, 1 size, 2 duration, 3
        // path, 4 width, 5 height, 6 modified time. Index 7 is DATA again, so the thumbnail path
        // ends up equal to the video path.
        String[] projection = {MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DATA
        };

        ContentResolver cr = getActivity().getContentResolver();
        // The surrounding % signs make the LIKE match any path that contains recordVideoPath
        // anywhere, not only as a prefix.
        String[] selectionArgs = {"%" + AppConfig.recordVideoPath + "%"};

        // The external table is queried only when storage is mounted; the internal table is always
        // queried.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //公共存储空间
            Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Video.Media.DATA + " like?", selectionArgs, null);
            while (cursor.moveToNext()) {
                addVideoFromCursor(cursor);
            }
            cursor.close();
        }

        //私有存储空间
        Cursor cursor = cr.query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.DATA + " like?", selectionArgs, null);
        while (cursor.moveToNext()) {
            addVideoFromCursor(cursor);
        }
        cursor.close();

        if (pickVideos.size() != 0) {
            // Reverses the append order (external rows first, then internal) so that the last row
            // added shows at the top.
            Collections.reverse(pickVideos);//倒序排列
            videoAdapter.notifyDataSetChanged();
        }

        //更新未上传数量
        ((MediaActivity) getActivity()).setUnuploadedCount(pickVideos.size());
    }

    private void addVideoFromCursor(Cursor cursor) {
        // Column 3 is DATA, the full file path, which is used for the uploaded check.
        String path = cursor.getString(3);
        PickVideoBean entity = new PickVideoBean();

        entity.setTitle(cursor.getString(0));
        entity.setSize(cursor.getLong(1));
        entity.setDuration(cursor.getLong(2));
        entity.setWidth(cursor.getInt(4));
        entity.setHeight(cursor.getInt(5));
        // DATE_MODIFIED is in seconds, so it is multiplied by 1000 to get milliseconds; for
        // example, 1500000000 becomes 1500000000000.
        entity.setDateAdd(cursor.getLong(6) * 1000);
        entity.setData(path);
        entity.setThumImagePath(cursor.getString(7));

        //把已上传的视频过滤
        boolean uploaded = false;
        // A row counts as uploaded if any saved value equals its path. A path without ".mp4" also
        // sets the flag, but only when the map has at least one entry to loop over.
        if (uploadedRecords != null) {
            for (Map.Entry<String, String> entry : uploadedRecords.entrySet()) {
                System.out.println("key= " + entry.getKey() + " and value= " + entry.getValue());
                if (entry.getValue().equals(entity.getData()) || !entity.getData().contains(".mp4")) {
                    uploaded = true;
                    break;
                }
            }
        }

        // Only titles containing ".mp4" are kept, cut at the first occurrence: "lesson.mp4"
        // becomes "lesson" and "a.mp4.bak" becomes "a". Rows marked uploaded are not added.
        if (!TextUtils.isEmpty(entity.getTitle()) && entity.getTitle().contains(".mp4")) {
            entity.setTitle(entity.getTitle().substring(0, entity.getTitle().indexOf(".mp4")));
            if (!uploaded) {
                pickVideos.add(entity);
            }
        }

    }

}

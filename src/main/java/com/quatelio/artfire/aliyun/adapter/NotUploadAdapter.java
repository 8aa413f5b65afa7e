/*
 * Shows picked local videos that are not yet uploaded and starts their upload on request. getView
 * fills each row from a PickVideoBean, wires the upload button to uploadVideo and wires the "more"
 * button to the hosting MediaActivity's popup. uploadVideo saves a thumbnail, gives the video a
 * unique name and posts its details to get upload credentials. On reply it stores the credentials
 * on the bean, hands the bean to UploadManager and records videoid to local path in shared
 * preferences. It then removes the bean from the shared list and refreshes the row count in the
 * activity.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.aliyun.activity.MediaActivity;
import com.quatelio.artfire.aliyun.bean.VodUploadBean;
import com.quatelio.artfire.aliyun.upload.UploadManager;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.FileUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//未上传 Adapter
public class NotUploadAdapter extends BaseAdapter {
    /**
     * The activity passed to the constructor. Popups and the unuploaded count go to that
     * activity, which must be a MediaActivity.
     */
    private Activity activity;
    /**
     * Held by reference, so the removal in uploadVideo also changes the caller's list; a null list
     * shows no rows.
     */
    private List<PickVideoBean> pickVideos;
    /**
     * Per-adapter counter appended to generated names, so two names made in the same millisecond
     * by this adapter still differ.
     */
    private int videoIndex = 0;

    public NotUploadAdapter(Activity activity, List<PickVideoBean> pickVideos) {
        this.activity = activity;
        this.pickVideos = pickVideos;
    }

    @Override
    public int getCount() {

        return pickVideos == null ? 0 : pickVideos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean; callers wanting the video must index
        // pickVideos themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // position must be a valid index into pickVideos, which holds while getCount and the list
        // agree.
        final PickVideoBean video = pickVideos.get(position);
        final ViewHolder holder;
        // A null convertView means a fresh row: inflate it and keep its holder in the tag.
        // Otherwise the recycled row's holder is reused and every field below is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_not_uploaded, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader2.loadUrl(video.getThumImagePath(), holder.imgThumb);

        // Shows the title up to its first dot, so "clip.v2.mp4" shows "clip". The title must not
        // be null.
        if (video.getTitle().indexOf(".") != -1) {
            holder.tvVideoTitle.setText(video.getTitle().substring(0, video.getTitle().indexOf(".")));
        } else {
            holder.tvVideoTitle.setText(video.getTitle());
        }
        // Duration is in milliseconds and rounds up to whole seconds: 61500 gives 61.5, then 62.
        holder.tvDuration.setText("时长:" + TimeUtils.formatDuration((int) Math.ceil(video.getDuration() / 1000.0)));
        holder.tvSize.setText("大小:" + FileUtils2.formatSize(video.getSize()));
        holder.tvRecodeTime.setText("录制时间:" + TimeUtils.formatDate(video.getDateAdd()));

        // New listeners are set on every bind so a recycled row acts on the video it now shows,
        // not an earlier one.
        holder.tvUploadNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传
                uploadVideo(video);
            }
        });
        // position and video are captured at bind time. A click casts activity to MediaActivity
        // and fails if the host is any other activity.
        holder.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MediaActivity) activity).showPopup(2, position, video);
            }
        });
        return convertView;
    }

    /**
     * Runs on the upload button. The list removal and count update happen only inside the success
     * callback, so a failed request leaves the row in place. The name, thumbnail path and counter
     * change even then.
     */
    public void uploadVideo(final PickVideoBean video) {
        UploadManager.logStatus(video,"获取上传凭证");
        // The thumbnail goes next to the video, so /a/b.mp4 gives /a/b.jpg; other names get
        // ".jpg" appended.
        String imgPath = video.getData().replace(".mp4", ".jpg");
        if (imgPath.equals(video.getData()))
            imgPath = video.getData() + ".jpg";
        // Builds the thumbnail from the file at the video's data path and writes it to imgPath.
        final Bitmap videoThumbNail = ThumbnailUtils.createVideoThumbnail(video.getData(), MediaStore.Images.Thumbnails.MINI_KIND);
        String path = ImageUtil.saveBitmapToPath(videoThumbNail, imgPath);
        // The bean's thumbnail path changes only when saving returned a non-empty path; otherwise
        // the old one stays.
        if (!TextUtils.isEmpty(path))
            video.setThumImagePath(path);
        // The name is userUmiid + millis + index + ".mp4". For example, millis 1234 with index 5
        // gives userUmiid + "12345.mp4".
        video.setVedioName(AppConfig.userUmiid + System.currentTimeMillis() + (videoIndex) + ".mp4");
        // Incremented after use, so the first upload from this adapter uses index 0.
        videoIndex++;
        // Request body for the credential call. filename is the generated name and title is the
        // untrimmed title.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("filename", video.getVedioName());
            jsonObject.put("title", video.getTitle());
            jsonObject.put("transcode", "1");
            jsonObject.put("videowidth", video.getWidth());
            jsonObject.put("videoheight", video.getHeight());
            jsonObject.put("videoduration", video.getDuration());
            jsonObject.put("videosize", video.getSize());
        } catch (JSONException e) {
            // A failed put is only printed, and the request still goes out with whatever fields
            // were added before it.
            e.printStackTrace();
        }

        new HttpCallback() {

            @Override
            public <T> void analysisData(String data, int host) {

               // The reply's appendData supplies videoid, upload auth, upload address and mediaid,
               // which are copied onto the same bean the row showed.
               VodUploadBean uploadBean= GsonUtil.fromJson2(data,VodUploadBean.class);
                video.setVideoid(uploadBean.getAppendData().getVideoid());
                video.setUploadAuth(uploadBean.getAppendData().getUploadauth());
                video.setUploadAddress(uploadBean.getAppendData().getUploadaddress());
                video.setMediaid(uploadBean.getAppendData().getMediaid());
                // The bean is registered under the server's videoid before UploadManager gets it.
                // Other code can then look it up by that id.
                AppConfig.pickedVideoMap.put(video.getVideoid(),video);
                UploadManager.getInstance().toggle(video);

                // Read-modify-write of the saved videoid-to-path map; a missing map starts empty,
                // and an existing videoid entry is overwritten.
                Map<String, String> uploadVideoList = SpUtils.getMap(activity, AppConfig.uploadedVideoListKey);
                if (uploadVideoList == null)
                    uploadVideoList = new HashMap<>();
                uploadVideoList.put(uploadBean.getAppendData().getVideoid(), video.getData());
                SpUtils.putMap(activity, AppConfig.uploadedVideoListKey, uploadVideoList);
                // Removal uses the bean's equality. The refresh and the activity's count then both
                // reflect the shorter list.
                pickVideos.remove(video);
                notifyDataSetChanged();
                ((MediaActivity) activity).setUnuploadedCount(pickVideos.size());
            }

            // Errors are ignored: no message, no rollback, and the row stays for another try.
            @Override
            public <T> void errorhandle(Call call, Exception e, int host) {

            }
        }.postJson(activity, ApiUrls.createAliyunVodUploadVideoUrl, jsonObject.toString(), true, true, true, null);
    }

    /**
     * Row views filled by ButterKnife from item_not_uploaded.
     */
    static
    class ViewHolder {
        @BindView(R.id.img_thumb)
        ImageView imgThumb;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_recode_time)
        TextView tvRecodeTime;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.tv_upload_now)
        TextView tvUploadNow;
        @BindView(R.id.rl_root)
        LinearLayoutCompat rlRoot;

        ViewHolder(View view) {
            // Fills the annotated fields through the matching ViewBinding class, using the ids
            // listed on each field.
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Runs the video trimming screen. It reads a MediaInfo passed in a nested bundle and hands its
 * file path and duration to a VideoTrimmerView, which then reports back through the
 * VideoTrimListener callbacks. A trim started by a click shows a horizontal progress dialog that
 * onProgress keeps updating. A finished trim opens the preview screen with a new MediaInfo that
 * points at the output file. When the preview returns its result code, the chosen media is passed
 * back to this activity's caller and the screen closes. EventBus registration in onCreate is
 * paired with unregistration in onDestroy, and an event with flag 1 also closes the screen.
 */
package com.quatelio.artfire.alishort.cut;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.preview.PreviewCutVideoActivity;
import com.quatelio.artfire.alishort.select.bean.MediaEvent;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoTrimmerActivity extends BaseActivity implements VideoTrimListener {
    public static final String VIDEO_PATH_KEY = "video-file-path";
    public static final int VIDEO_TRIM_REQUEST_CODE = 1;
    private VideoTrimmerView trimmerView;
    private MediaInfo mMediaInfo;
    private ProgressDialog mProgressDialog;
    String path = "";
    private String mWhere = "";


    /**
     * The media goes under VIDEO_PATH_KEY inside a nested "bundle" extra, with "where" as a plain
     * extra. onCreate reads the same keys back, so both sides must stay in step.
     */
    public static void call(Activity activity, MediaInfo mediaInfo, String where) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIDEO_PATH_KEY, mediaInfo);
        Intent intent = new Intent(activity, VideoTrimmerActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("where", where);
        activity.startActivityForResult(intent, VIDEO_TRIM_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(false);
        EventBus.getDefault().register(this);
        trimmerView = (VideoTrimmerView) findViewById(R.id.trimmer_view);
        mWhere = getIntent().getStringExtra("where");
        // Assumes the intent has extras and a "bundle" entry, as call builds it; an intent built
        // another way would fail here.
        Bundle bundle = (Bundle) getIntent().getExtras().get("bundle");
        mMediaInfo = bundle.getParcelable(VIDEO_PATH_KEY);
        if (mMediaInfo != null) {
            path = mMediaInfo.filePath;
        }
        // With an empty path or no view in the layout, the listener is never set, so none of the
        // trim callbacks below can fire.
        if (!TextUtils.isEmpty(path) && trimmerView != null) {
            trimmerView.setOnTrimVideoListener(this);
            trimmerView.initVideoByURI(Uri.parse(path), mMediaInfo.duration);
        }
    }

    /**
     * When true, a real trim is under way and only the progress dialog is shown. When false, no
     * trim happens and the untrimmed source media goes straight to preview, with a null or empty
     * where passed as "".
     */
    @Override
    public void onStartTrim(boolean isClickStartTrim) {
        // 开始剪切
        if (isClickStartTrim) {
            // buildDialog creates and caches the dialog on first use, so mProgressDialog is set
            // from here on and onFinishTrim can dismiss it.
            if (!buildDialog(getString(R.string.trimming)).isShowing()) {
                mProgressDialog.show();
            }
        } else {
            PreviewCutVideoActivity.call(this, mMediaInfo, mWhere == null || TextUtils.isEmpty(mWhere) ? "" : mWhere);
        }
    }


    /**
     * 结束剪切 的回调
     *
     * @param outPutPath 剪切之后视频的路径
     * @param duration   剪切之后视频的时长
     */
    @Override
    public void onFinishTrim(String outPutPath, int duration) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // This local shadows the field. Only the path and duration come from the trim; every other
        // field is copied from the source media held in this.mMediaInfo.
        MediaInfo mMediaInfo = new MediaInfo();
        mMediaInfo.filePath = outPutPath;
        mMediaInfo.duration = duration;
        mMediaInfo.mimeType = this.mMediaInfo.mimeType;
        mMediaInfo.height = this.mMediaInfo.height;
        mMediaInfo.width = this.mMediaInfo.width;
        mMediaInfo.id = this.mMediaInfo.id;
        mMediaInfo.title = this.mMediaInfo.title;
        mMediaInfo.startTime = this.mMediaInfo.startTime;
        mMediaInfo.addTime = this.mMediaInfo.addTime;
        mMediaInfo.type = this.mMediaInfo.type;
        mMediaInfo.isSelect = this.mMediaInfo.isSelect;
        mMediaInfo.isSquare = this.mMediaInfo.isSquare;
        PreviewCutVideoActivity.call(this, mMediaInfo, mWhere == null ? "" : mWhere);
    }


    @Override
    public void onCancel() {
        // The view is released before finish so its playback stops right away instead of waiting
        // for onDestroy.
        trimmerView.onDestroy();
        finish();
    }

    /**
     * 视频界面 剪切进度的回调
     */
    @Override
    public void onProgress(int progress) {
        // Progress that arrives before any dialog exists is dropped. The dialog's max is 100, so
        // values are read as percent.
        if (mProgressDialog != null) {
            mProgressDialog.setProgress(progress);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trimmerView.onVideoPause();
        // Pauses playback and flags the view through setRestoreState(true) so it can restore
        // itself when the activity comes back.
        trimmerView.setRestoreState(true);
    }

    /**
     * The message is applied only when the dialog is first created; later calls return the cached
     * dialog unchanged. The back key can cancel it, but a touch outside cannot.
     */
    private ProgressDialog buildDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(VideoTrimmerActivity.this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(msg);

        }
        return mProgressDialog;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request or result codes, and a null data intent, leave this screen open. The media
        // is unwrapped and re-wrapped under the same keys ("video-file-path" equals
        // VIDEO_PATH_KEY), so the caller reads it the same way call packs it.
        if (requestCode == VIDEO_TRIM_REQUEST_CODE && resultCode == PreviewCutVideoActivity.RESULT_CODE) {
            if (data != null) {
                Bundle bundle = (Bundle) data.getExtras().get("bundle");
                MediaInfo mediaInfo = bundle.getParcelable(VIDEO_PATH_KEY);
                Intent intent = new Intent();
                Bundle bundles = new Bundle();
                bundles.putParcelable("video-file-path", mediaInfo);
                intent.putExtra("bundle", bundles);
                setResult(PreviewCutVideoActivity.RESULT_CODE, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        trimmerView.onDestroy();
    }

    /**
     * Any MediaEvent with flag 1 closes this screen, unless it is already finishing.
     */
    @Subscribe
    public void onEventMainThread(MediaEvent mediaEvent) {
        if (mediaEvent != null && mediaEvent.flag == 1) {
            if (isFinishing()) {
                return;
            } else {
                finish();
            }
        }
    }


    @Override
    public String setTitle() {
        return "";
    }

    /**
     * The layout must contain R.id.trimmer_view; otherwise onCreate skips setting up the view.
     */
    @Override
    public int setLayoutId() {
        return R.layout.short_activity_video_trimmer;
    }

    @Override
    public void wingetListener() {

    }
}

/*
 * call packs a MediaInfo into a nested bundle and starts this screen for a result. onCreate
 * unpacks it and plays the file when it has a path. Choosing the video makes sure a cover exists,
 * grabbing the first frame into the cache directory when thumbnailPath is empty. It then forwards
 * the same bundle either to CommunityEditActivity or back to the caller, and closes. Playback
 * pauses with the activity and stops on destroy.
 */
package com.quatelio.artfire.alishort.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.select.bean.MediaEvent;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.home.activity.CommunityEditActivity;
import com.quatelio.artfire.utils.ImageUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * 预览选好（或剪好）的视频；“使用”把它连同封面图以 64736 交回调用方，带 where（个人主页）时
 * 直接打开编辑页。从编辑页进入（where = edit_preview）时只播放。
 */
public class PreviewCutVideoActivity extends BaseActivity {
    public static final int RESULT_CODE = 64736;
    private static final String VIDEO_PATH_KEY = "video-file-path";
    private VideoView videoView;
    private MediaInfo mediaInfo;
    private String where;

    public static void call(Activity activity, MediaInfo mediaInfo, String where) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIDEO_PATH_KEY, mediaInfo);
        Intent intent = new Intent(activity, PreviewCutVideoActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("where", where);
        // Uses request code 1; the result goes to the passed activity, not to any fragment that
        // made this call.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(false);
        where = getIntent().getStringExtra("where");
        // Requires the nested "bundle" extra that call() adds. Without it getBundleExtra returns
        // null and this line throws.
        mediaInfo = getIntent().getBundleExtra("bundle").getParcelable(VIDEO_PATH_KEY);
        videoView = (VideoView) findViewById(R.id.video_view);
        TextView tvUse = (TextView) findViewById(R.id.tv_use);
        // In edit_preview mode the use button is hidden, so useVideo cannot run and the screen
        // only plays the video.
        tvUse.setVisibility("edit_preview".equals(where) ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useVideo();
            }
        });
        if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.filePath)) {
            videoView.setVideoPath(mediaInfo.filePath);
            videoView.start();
        }
    }

    private void useVideo() {
        if (mediaInfo == null) {
            return;
        }
        // Only an empty thumbnailPath triggers frame extraction; an existing cover is kept.
        if (TextUtils.isEmpty(mediaInfo.thumbnailPath)) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Bitmap frame;
                try {
                    retriever.setDataSource(mediaInfo.filePath);
                    frame = retriever.getFrameAtTime(0);
                } finally {
                    // Released in finally, so the retriever is freed even when setDataSource
                    // throws.
                    retriever.release();
                }
                // A missing frame or a failed save leaves thumbnailPath empty, and the video is
                // still handed on without a cover.
                if (frame != null) {
                    mediaInfo.thumbnailPath = ImageUtil.saveBitmapToPath(frame,
                            new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg").getAbsolutePath());
                }
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIDEO_PATH_KEY, mediaInfo);
        // A non-empty where routes to the edit page and forwards where; otherwise the bundle is
        // returned under RESULT_CODE.
        if (!TextUtils.isEmpty(where)) {
            // 从个人主页进入：直接去编辑页，并关掉选择页
            EventBus.getDefault().post(new MediaEvent(1));
            startActivity(new Intent(this, CommunityEditActivity.class).putExtra("where", where).putExtra("bundle", bundle));
        } else {
            setResult(RESULT_CODE, new Intent().putExtra("bundle", bundle));
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing here restarts playback, so the video stays paused when the screen returns.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class tears the activity down.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.short_activity_preview_cut;
    }

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    public void wingetListener() {
    }
}

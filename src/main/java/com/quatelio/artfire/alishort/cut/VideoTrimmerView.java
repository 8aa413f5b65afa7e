/*
 * Builds its layout in code: a preview that fills the spare height, a range label, a start-second
 * seek bar and a cancel/finish row. initVideoByURI must run first, because it sets the URI and the
 * millisecond duration that size the bar. The window always ends at start plus
 * VideoTrimmerUtil.MAX_SHOOT_DURATION, capped at the duration. Finishing either reports that no
 * cut is needed, or runs an Aliyun crop into a cache file and relays the outcome on the UI thread.
 */
package com.quatelio.artfire.alishort.cut;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.quatelio.artfire.R;

import java.io.File;

/**
 * 视频剪切：预览视频，拖动选择一段不超过 VIDEO_MAX_TIME 秒的片段，完成时裁出该片段。
 */
public class VideoTrimmerView extends LinearLayout {
    private VideoView videoView;
    private TextView rangeView;
    private SeekBar startBar;
    private VideoTrimListener listener;
    private Uri videoUri;
    private int duration;
    private long startMs;
    private int pausePosition;
    private boolean restoreState;
    private AliyunICrop crop;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        rangeView = new TextView(context);
        rangeView.setGravity(Gravity.CENTER);
        addView(rangeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        startBar = new SeekBar(context);
        addView(startBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        TextView cancelView = new TextView(context);
        cancelView.setId(R.id.tv_cancel);
        cancelView.setText(R.string.cancel);
        TextView finishView = new TextView(context);
        finishView.setId(R.id.tv_finish);
        finishView.setText(R.string.end);
        finishView.setGravity(Gravity.END);
        buttons.addView(cancelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(finishView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        startBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress counts whole seconds. Only user drags seek the preview, so progress
                // changes made in code just refresh the label.
                startMs = progress * 1000L;
                showRange();
                if (fromUser) {
                    videoView.seekTo((int) startMs);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        finishView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
    }

    public void setOnTrimVideoListener(VideoTrimListener listener) {
        this.listener = listener;
    }

    public void initVideoByURI(Uri uri, int duration) {
        this.videoUri = uri;
        this.duration = duration;
        // The bar spans the seconds the window can slide. If the limit were 15000 ms and the video
        // 45500 ms, max is 30500 / 1000 = 30. A video within the limit gets max 0 and a disabled
        // bar.
        startBar.setMax(Math.max(0, duration - VideoTrimmerUtil.MAX_SHOOT_DURATION) / 1000);
        startBar.setEnabled(duration > VideoTrimmerUtil.MAX_SHOOT_DURATION);
        showRange();
        videoView.setVideoURI(uri);
        videoView.start();
    }

    private long endMs() {
        // Caps the end at the video length: in the example above, start 30000 gives min(45500,
        // 45000) = 45000 ms.
        return Math.min(duration, startMs + VideoTrimmerUtil.MAX_SHOOT_DURATION);
    }

    private void showRange() {
        rangeView.setText(formatSeconds(startMs / 1000) + " - " + formatSeconds(endMs() / 1000));
    }

    private static String formatSeconds(long seconds) {
        // Minutes are not wrapped into hours, so 75 s shows 01:15 and 3725 s shows 62:05.
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 不超过最长时长的视频不必剪切，直接交给预览；更长的视频裁出所选片段。
     */
    private void onSaveClicked() {
        if (listener == null) {
            return;
        }
        if (duration <= VideoTrimmerUtil.MAX_SHOOT_DURATION) {
            listener.onStartTrim(false);
            return;
        }
        videoView.pause();
        listener.onStartTrim(true);
        // Captured as finals so the callbacks report the range chosen at this click, even if the
        // bar moves while the crop runs.
        final long start = startMs, end = endMs();
        // Prefers the external cache directory and falls back to the internal cache when the
        // external one is null. The file name is built from the current time.
        final String outputPath = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir(),
                "trim_" + VideoTrimmerUtil.getDateTimeFromMillisecond(System.currentTimeMillis()) + ".mp4").getAbsolutePath();
        crop = AliyunCropCreator.createCropInstance(getContext());
        crop.setCropCallback(new CropCallback() {
            @Override
            public void onProgress(final int percent) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(percent);
                    }
                });
            }

            @Override
            public void onError(int code) {
                // Any error code reaches the listener only as a cancel, with no code and no output
                // path; post runs it on the UI-thread queue.
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCancel();
                    }
                });
            }

            @Override
            public void onComplete(long cropDuration) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The reported duration is the requested range in ms, not the crop's
                        // cropDuration: 30000 to 45000 gives 15000.
                        listener.onFinishTrim(outputPath, (int) (end - start));
                    }
                });
            }

            @Override
            public void onCancelComplete() {
            }
        });
        // file URIs are passed as a plain path; any other scheme goes to the cropper as the full
        // URI string.
        String inputPath = "file".equals(videoUri.getScheme()) ? videoUri.getPath() : videoUri.toString();
        // Start and end go over in whole seconds, and integer division drops any fraction, so
        // 45500 ms becomes 45.
        VideoTrimmerUtil.trim(getContext(), crop, inputPath, outputPath, start / 1000, end / 1000);
    }

    public void onVideoPause() {
        // The position is saved only while the video is playing. Otherwise a restore seeks to the
        // previous pausePosition, which starts at 0.
        if (videoView.isPlaying()) {
            pausePosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A restore needs setRestoreState(true) beforehand and happens once: the flag is cleared
        // so later visibility changes leave playback alone.
        if (visibility == VISIBLE && restoreState) {
            restoreState = false;
            videoView.seekTo(pausePosition);
            videoView.start();
        }
    }

    public void onDestroy() {
        videoView.stopPlayback();
        crop = null;
    }
}

// Stand-in for the Aliyun VOD player (com.aliyun.vodplayer.media.AliyunVodPlayer), a device: it
// decodes nothing, keeps the player state, and calls the app's listeners on the main thread where
// the app waits for them (onPrepared after prepareAsync, a vid reporting the quality it asks for or
// else SD and HD, onFirstFrameStart on the first start,
// onSeekComplete, onStopped, onChangeQualitySuccess).
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Idle;
    private boolean autoPlay;
    private boolean circlePlay;
    private boolean firstFrameShown;
    private long position;
    private float speed = 1f;
    private VideoScalingMode scalingMode;
    private SurfaceHolder surfaceHolder;
    private AliyunMediaInfo mediaInfo;

    private OnPreparedListener onPreparedListener;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    /**
     * The error and completion listeners are stored but never called, because this player reports
     * no errors and never reaches the end of a video.
     */
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStoppedListener onStoppedListener;
    private OnChangeQualityListener onChangeQualityListener;

    public AliyunVodPlayer(Context context) {
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        this.scalingMode = mode;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public void surfaceChanged() {
    }

    public void prepareAsync(AliyunLocalSource source) {
        prepare(new ArrayList<String>());
    }

    public void prepareAsync(AliyunVidSts source) {
        List<String> qualities = new ArrayList<>();
        if (source.getQuality() != null && source.getQuality().length() > 0) {
            qualities.add(source.getQuality());
        } else {
            // no quality asked for: the video service's usual definitions of a course video
            qualities.add("SD");
            qualities.add("HD");
        }
        prepare(qualities);
    }

    private void prepare(List<String> qualities) {
        mediaInfo = new AliyunMediaInfo(qualities);
        position = 0;
        firstFrameShown = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = PlayerState.Prepared;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (autoPlay && state == PlayerState.Prepared) {
                    start();
                }
            }
        });
    }

    public void start() {
        state = PlayerState.Started;
        if (!firstFrameShown) {
            firstFrameShown = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onFirstFrameStartListener != null) {
                        onFirstFrameStartListener.onFirstFrameStart();
                    }
                }
            });
        }
    }

    public void pause() {
        if (state == PlayerState.Started) {
            state = PlayerState.Paused;
        }
    }

    public void resume() {
        if (state == PlayerState.Paused) {
            state = PlayerState.Started;
        }
    }

    public void replay() {
        position = 0;
        state = PlayerState.Started;
    }

    public void stop() {
        state = PlayerState.Stopped;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onStoppedListener != null) {
                    onStoppedListener.onStopped();
                }
            }
        });
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.Idle;
        onPreparedListener = null;
        onFirstFrameStartListener = null;
        onErrorListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onStoppedListener = null;
        onChangeQualityListener = null;
    }

    public void seekTo(int ms) {
        position = ms;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Reports success for any quality, even one missing from getMediaInfo's list, and never calls
     * onChangeQualityFail.
     */
    public void changeQuality(final String quality) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onChangeQualityListener != null) {
                    onChangeQualityListener.onChangeQualitySuccess(quality);
                }
            }
        });
    }

    /** No frame is ever decoded here, so there is nothing to capture. */
    public Bitmap snapShot() {
        return null;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    /**
     * Moves only on seekTo, or back to 0 on prepare and replay; unlike a real player, it does not
     * advance while Started.
     */
    public long getCurrentPosition() {
        return position;
    }

    /**
     * Always 0 in this stub, where the real player gives the length of the prepared media.
     */
    public long getDuration() {
        return 0;
    }

    public int getBufferingPosition() {
        return 0;
    }

    public AliyunMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) {
        onFirstFrameStartListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnStoppedListner(OnStoppedListener l) {
        onStoppedListener = l;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener l) {
        onChangeQualityListener = l;
    }
}

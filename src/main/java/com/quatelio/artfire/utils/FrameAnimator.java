/*
 * getInstance keeps a frames array resource id and a frame rate and returns a new object on each
 * call. createAnimation reads that array into drawable ids and binds them to one ImageView. The
 * resulting animation posts a runnable on the main looper that shows the current frame, advances
 * the index modulo the frame count and reposts itself until stop.
 */
package com.quatelio.artfire.utils;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 逐帧动画：帧为一个 drawable 数组资源，按 fps 轮流显示到 ImageView，start 开始、stop 停下。
 */
public class FrameAnimator {

    private final int framesRes;
    private final int fps;

    private FrameAnimator(int framesRes, int fps) {
        this.framesRes = framesRes;
        this.fps = fps;
    }

    public static FrameAnimator getInstance(int framesRes, int fps) {
        return new FrameAnimator(framesRes, fps);
    }

    public FrameAnimation createAnimation(ImageView imageView) {
        TypedArray array = imageView.getResources().obtainTypedArray(framesRes);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        // The delay is integer division, so fps 12 gives 83 ms and fps 0 throws
        // ArithmeticException.
        return new FrameAnimation(imageView, frames, 1000 / fps);
    }

    public static class FrameAnimation {
        private final ImageView imageView;
        private final int[] frames;
        private final int delay;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int index;
        private boolean running;

        private final Runnable next = new Runnable() {
            @Override
            public void run() {
                // stop clears the flag and removes the pending post; this check ends a run already
                // taken off the queue.
                if (!running) {
                    return;
                }
                imageView.setImageResource(frames[index]);
                index = (index + 1) % frames.length;
                handler.postDelayed(this, delay);
            }
        };

        FrameAnimation(ImageView imageView, int[] frames, int delay) {
            this.imageView = imageView;
            this.frames = frames;
            this.delay = delay;
        }

        public void start() {
            // A start while running is ignored, and an empty array never starts. Each fresh start
            // begins at frame 0.
            if (running || frames.length == 0) {
                return;
            }
            running = true;
            index = 0;
            handler.post(next);
        }

        public void stop() {
            running = false;
            handler.removeCallbacks(next);
        }
    }
}

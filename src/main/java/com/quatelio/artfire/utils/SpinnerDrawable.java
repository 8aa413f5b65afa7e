/*
 * Animatable drawable that paints twelve spokes around the centre with stepped alpha and turns the
 * whole wheel in 30-degree jumps. A ValueAnimator built in the constructor updates the rotation
 * field and invalidates the drawable. start and stop act only when the animator's running state
 * differs from the request.
 */
package com.quatelio.artfire.utils;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.animation.LinearInterpolator;

public class SpinnerDrawable extends Drawable implements Animatable {
    private Paint paint;
    private Path spokePath;
    private int rotation = 0;
    private ValueAnimator animator;

    public SpinnerDrawable() {
        this.spokePath = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#eec04c"));
        initAnimator();
    }

    public void setPaintColor(int color) {
        this.paint.setColor(color);
    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        canvas.save();

        // The pivot is (width/2, height/2) measured from the canvas origin, not from bounds.left
        // or bounds.top.
        canvas.rotate(rotation, width / 2, height / 2);

        // Spoke thickness scales with width. For example, 100 px wide gives spokeHeight 5: a
        // capsule from x = 75 to x = 95, 10 px thick with radius-5 round ends. Math.max keeps it
        // at least 1 px for widths under 20.
        final int spokeHeight = Math.max(1, width / 20);
        for (int i = 0; i < 12; i++) {
            spokePath.reset();

            spokePath.addCircle(width - spokeHeight, height / 2, spokeHeight,
                    Path.Direction.CW);
            spokePath.addRect(width - 5 * spokeHeight,
                    height / 2 - spokeHeight, width - spokeHeight,
                    height / 2 + spokeHeight, Path.Direction.CW);
            spokePath.addCircle(width - 5 * spokeHeight, height / 2,
                    spokeHeight, Path.Direction.CW);

            // Alpha rises from 85 at i = 0 to 255 at i = 10 and 11 ((11 + 5) × 17 = 272, capped),
            // giving a fading tail.
            paint.setAlpha(Math.min(255, (i + 5) * 17));
            // Each spoke turns another 30° before drawing, so twelve spokes cover the full 360°.
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(spokePath, paint);
        }

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }


    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;

    }

    private void initAnimator() {
        // Values run from 30 to 3600 over 10 s; flooring to multiples of 30 gives 119 steps, about
        // one 30° jump every 84 ms. For example, value 95 becomes rotation 90.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int num = (int) animation.getAnimatedValue();

                //向下取整到30的倍数
                rotation = (num / 30) * 30;
                invalidateSelf();
            }
        });
        animator.setDuration(10 * 1000);
        //匀速线性插值
        animator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE, so the animation repeats until stop() cancels it.
        animator.setRepeatCount(-1);
        //动画重放
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }


    /**
     * 获取图形宽高
     */
    public int getBoundsWidth() {
        return getBounds().width();
    }

    public int getBoundsHeight() {
        return getBounds().height();
    }
}

/*
 * Full-window overlay that shatters a view. attach2Window adds it over the activity content.
 * explode snapshots the view into a bitmap and turns an 8 by 8 sample of its pixels into coloured
 * squares. It then runs an 800 ms animation that moves the squares outward and fades them while
 * the view itself shrinks and fades to nothing. Each call replaces the previous particles and
 * animation, and clear stops the animation and removes the particles.
 */
package com.quatelio.artfire.views.blastView;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 覆盖在窗口上的一层：把一个控件“炸开”成碎片飞散，同时控件本身缩小淡出。
 */
public class ExplosionField extends View {
    /**
     * Samples per side, so at most 64 particles.
     */
    private static final int GRID = 8;
    private final List<float[]> particles = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();
    private ValueAnimator animator;
    /**
     * Animation progress from 0 to 1, written by the update listener and read by onDraw.
     */
    private float fraction;

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        rootView.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(final View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Shifts the view's rectangle by this field's screen position, so particle coordinates are
        // relative to the overlay.
        rect.offset(-location[0], -location[1]);
        // At least 1 pixel each way, since createBitmap rejects zero sizes.
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        particles.clear();
        for (int i = 0; i < GRID; i++) {
            for (int j = 0; j < GRID; j++) {
                // Example: w = 160 samples x at 0, 20, ..., 140 and gives squares 20 pixels wide.
                // Fully transparent samples are skipped.
                int color = bitmap.getPixel(w * i / GRID, h * j / GRID);
                if (color == 0) {
                    continue;
                }
                // x, y, dx, dy, colour, size
                particles.add(new float[]{rect.left + w * i / (float) GRID, rect.top + h * j / (float) GRID,
                        (random.nextFloat() - 0.5f) * w * 2, (random.nextFloat() - 0.5f) * h * 2, color, w / (float) GRID});
            }
        }
        // Cancelling first stops an earlier explosion from still updating fraction.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                view.setScaleX(1 - fraction);
                view.setScaleY(1 - fraction);
                view.setAlpha(1 - fraction);
                invalidate();
            }
        });
        animator.start();
    }

    public void clear() {
        if (animator != null) {
            animator.cancel();
        }
        particles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float[] p : particles) {
            paint.setColor((int) p[4]);
            // Alpha is set after the colour, so every square fades evenly whatever its own alpha
            // was.
            paint.setAlpha((int) (255 * (1 - fraction)));
            // Squares move linearly; at fraction 1 each has travelled its full velocity, up to the
            // view's width sideways and its height vertically.
            float x = p[0] + p[2] * fraction, y = p[1] + p[3] * fraction;
            canvas.drawRect(x, y, x + p[5], y + p[5], paint);
        }
    }
}

/*
 * Five-star rating view. setStar clamps a score to 0..5 and redraws, and touches turn the x
 * position into a score rounded up to a whole or half star. Each star is drawn grey in full, then
 * orange clipped to its share of the score, which shows partial stars.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：setStar 显示分数，点击或拖动选分（按 StepSize 取整或半星）
 */
public class RatingBar extends View {

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private static final int COUNT = 5;
    private float star;
    private StepSize stepSize = StepSize.Half;
    private OnRatingChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-clickable bars pass touches on, and a zero width is excluded so it is never divided
        // by.
        if (!isClickable() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        float value = event.getX() * COUNT / getWidth();
        // Example: width 500 and x 230 give 2.3. Full rounds that up to 3, and Half gives
        // ceil(4.6)/2 = 2.5. setStar clamps touches beyond either end.
        value = stepSize == StepSize.Full ? (float) Math.ceil(value) : (float) Math.ceil(value * 2) / 2;
        setStar(value);
        // Drags update the display on every move, but the listener hears only the value when the
        // finger lifts.
        if (listener != null && event.getAction() == MotionEvent.ACTION_UP) {
            listener.onRatingChange(star);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars are squares sized to the smaller of one fifth of the width and the full height.
        float size = Math.min(getWidth() / (float) COUNT, getHeight());
        for (int i = 0; i < COUNT; i++) {
            // Score 2.5 fills the stars as 1, 1, 0.5, 0, 0.
            float fill = Math.max(0, Math.min(1, star - i));
            drawStar(canvas, i * size, size, Color.parseColor("#E5E5E5"), 1);
            if (fill > 0) {
                drawStar(canvas, i * size, size, Color.parseColor("#F5A623"), fill);
            }
        }
    }

    private void drawStar(Canvas canvas, float left, float size, int color, float fill) {
        Path path = new Path();
        float cx = left + size / 2, cy = size / 2, r = size * 0.45f;
        // Ten points, 36 degrees apart and starting straight up, alternate between the outer
        // radius and 0.4 of it.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        paint.setColor(color);
        canvas.save();
        // Clipping to fill times the width draws only the star's left part; save and restore keep
        // the clip from reaching the next star.
        canvas.clipRect(left, 0, left + size * fill, size);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}

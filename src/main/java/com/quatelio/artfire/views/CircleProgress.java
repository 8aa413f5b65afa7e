/*
 * Draws a ring whose arc covers a 0 to 100 value and prints that value as a percentage in the
 * middle. setValue clamps the target and either jumps to it or runs a ValueAnimator from the value
 * currently shown, writing each frame into value and redrawing; onDraw reads only value.
 * setAnimTime affects later setValue calls, not one already running.
 */
package com.quatelio.artfire.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（0~100），中间显示百分比；setValue 按 setAnimTime 的时长动画过去
 */
public class CircleProgress extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The value currently drawn, which during an animation lies between the start and the target.
     */
    private float value;
    private long animTime = 500;
    private ValueAnimator animator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(3 * density);
        bgPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(0xffff6a3d);
        textPaint.setColor(0xffff6a3d);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }

    public void setValue(float target) {
        // Targets outside 0 to 100 are clamped, so 150 animates to 100.
        if (target < 0) {
            target = 0;
        } else if (target > 100) {
            target = 100;
        }
        if (animator != null) {
            // Cancelling the running animation means a new call starts from wherever the previous
            // one stopped rather than from its target.
            animator.cancel();
        }
        // A zero or negative duration skips animation and draws the target at once.
        if (animTime <= 0) {
            value = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(value, target);
        animator.setDuration(animTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The ring sits in the top-left square of side min(width, height), inset by the stroke
        // width on each side.
        rect.set(stroke, stroke, size - stroke, size - stroke);
        canvas.drawArc(rect, 0, 360, false, bgPaint);
        // Starts at the top (-90 degrees) and sweeps clockwise; a value of 25 draws 90 degrees.
        canvas.drawArc(rect, -90, 360 * value / 100, false, arcPaint);
        // The decimal part is dropped, so 37.8 shows "37%"; subtracting half of ascent plus
        // descent moves the baseline so the text is centred vertically.
        canvas.drawText((int) value + "%", size / 2, size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}

/*
 * Draws a background circle and a clockwise progress arc from the top, where progress is a count
 * out of MAX that fills the circle at 60. The setters store the count and request a redraw, one on
 * the UI thread and one from any thread.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音进度圆环：进度为秒，满圈 60 秒
 */
public class CircleProgressView extends View {

    private static final int MAX = 60;
    private int progress;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 非主线程里设置进度
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        // postInvalidate queues the redraw, so this setter can be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke width scales with the view: a 160 px wide view gets a 10 px ring, inset by half
        // the stroke so it stays inside the bounds.
        float stroke = getWidth() / 16f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.parseColor("#E5D5C2"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#CCAB86"));
        // Progress above MAX is capped: 15 sweeps 90 degrees and 75 draws a full circle.
        canvas.drawArc(oval, -90, 360f * Math.min(progress, MAX) / MAX, false, paint);
    }
}

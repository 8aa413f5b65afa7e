/*
 * Fills the view with a shape that has straight top and sides and a curved bottom, painted with a
 * diagonal gradient from top-left to bottom-right. setColors invalidates so onDraw repaints.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 顶部背景：下边缘为弧形，颜色从 startColor 渐变到 endColor（setColors 随当前卡片切换）。
 */
public class ArcHeaderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Both defaults are equal, so the fill stays a flat colour until setColors is called.
     */
    private int startColor = 0xFFCCAB86;
    private int endColor = 0xFFCCAB86;

    public ArcHeaderView(Context context) {
        this(context, null);
    }

    public ArcHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The straight sides end at 4/5 of the height; the bottom edge bows down to the full height.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h * 4 / 5f);
        // A quadratic curve's middle lies halfway between the control point and the chord's
        // midpoint; with h=100 that is (80 + 120) / 2 = 100.
        path.quadTo(w / 2f, h + h / 5f, 0, h * 4 / 5f);
        path.close();
        paint.setShader(new LinearGradient(0, 0, w, h, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
    }
}

/*
 * Clips its drawing to a rectangle whose two bottom corners are rounded, with an 8 dp radius
 * worked out once when the view is created.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 下方两个角为圆角的图片
 */
public class RoundedBottomImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final float radius;

    public RoundedBottomImageView(Context context) {
        this(context, null);
    }

    public RoundedBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels; for example, density 3 gives 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The radii array holds x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the four leading zeros keep the top corners square.
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CW);
        // The clip is applied before super.onDraw so the image itself is cut. The path is rebuilt
        // on every draw so it follows size changes.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}

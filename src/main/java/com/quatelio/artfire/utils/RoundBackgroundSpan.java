/*
 * Draws a span's text on a rounded background in its own text color.
 */
package com.quatelio.artfire.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundSpan extends ReplacementSpan{
    private int backgroundColor;
    private int textColor;

    public RoundBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves 60 px beyond the text width. The background spans width + 35 and the text
        // starts 20 px in, so 15 px of padding sits inside the right edge and 25 px stays blank
        // after it.
        return  (int) paint.measureText(text, start, end) + 60;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, Paint paint) {
        // The shared Paint's color is restored afterwards so following text keeps its color.
        int color = paint.getColor();
        paint.setColor(backgroundColor);
        RectF rectF = new RectF(x, top + 1, (int) paint.measureText(text, start, end) + 35 + x, bottom - 1);
        canvas.drawRoundRect(rectF,15,15,paint);//第二个参数是x半径，第三个参数是y半径
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y - 3, paint);
        paint.setColor(color);
    }
}

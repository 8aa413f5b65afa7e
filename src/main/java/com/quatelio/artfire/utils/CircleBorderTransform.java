/*
 * Glide bitmap transformation that crops the centre square of an image, paints it as a circle and,
 * when built with a border width and color, strokes a ring on top. transform ignores the requested
 * output size and passes the work to cropCircle. cropCircle returns a square whose side is the
 * shorter source edge minus half the border width. With the one-argument constructor, borderWidth
 * stays 0 and borderPaint stays null, so only the circle is drawn.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleBorderTransform extends BitmapTransformation {

    private float borderWidth;
    private Paint borderPaint;

    public CircleBorderTransform(Context context) {
        super(context);
    }

    /**
     * @param borderWidthDip 头像边缘的宽度（单位：dp）
     */
    public CircleBorderTransform(Context context, int borderWidthDip, int borderColor) {
        super(context);
        //获取设备的像素密度
        float density = Resources.getSystem().getDisplayMetrics().density;
        //头像边缘的宽度（dip转px）
        borderWidth = borderWidthDip * density;
        borderPaint = new Paint();
        //边缘绘制的抗锯齿和抖动效果
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        //边缘画笔的颜色
        borderPaint.setColor(borderColor);
        //边缘画笔的样式为空心圆环
        borderPaint.setStyle(Paint.Style.STROKE);
        //边缘画笔的宽度
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    /**
     * With a 6 px border and a 200 x 300 source, size is (int)(200 - 3) = 197, and the crop starts
     * at x = 1, y = 51, which keeps the middle square. A null source returns null.
     */
    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        //获取图片宽度与高度中的最小值
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);
//因为要画出头像的边缘在圆的基础上再画一个空心的圆环，所以我们要将图片的size设置为需要绘制的边缘宽度到图片高度、宽度最小值直接的差值
        //图片截取的x坐标
        int x = (source.getWidth() - size) / 2;
        //图片截取的y坐标
        int y = (source.getHeight() - size) / 2;
        //截取需要的图片
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // pool.get can come back null when no pooled bitmap fits, so a new one is made. ARGB_8888
        // has an alpha channel, which keeps the area outside the circle transparent.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
//绘制圆形图片
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        //在绘制图片之上再绘制一个空心的圆
        if (borderPaint != null) {
            //圆心的x坐标为图片宽度的一半
            float cx = size / 2f;
            //圆心的y坐标为图片高度的一半
            float cy = size / 2f;
            //圆半径为(（图片宽度-边缘宽度）的一半）
            float radius = (size - borderWidth) / 2f;
            // A stroke straddles its path. With radius (197 - 6) / 2 = 95.5 and width 6, the
            // ring's outer edge lands at 98.5, which is exactly half of 197, so the ring stays
            // inside the bitmap.
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
        return result;
    }

    /**
     * The id is the class name alone; border width and color are not part of it.
     */
    @Override
    public String getId() {
        return getClass().getName();
    }

}

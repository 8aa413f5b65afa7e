/*
 * Paints the text with a drawable. Each draw renders the drawable into a view-sized bitmap and
 * installs that bitmap as the paint's shader, so each glyph samples the pixels at its own
 * position.
 */
package com.quatelio.artfire.alishort.gradient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose letters are filled with a drawable (e.g. a gradient) instead of one text colour.
 */
public class DrawableTextView extends TextView {
    private Drawable textDrawable;

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextDrawable(Drawable drawable) {
        this.textDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero width or height skips the bitmap, because createBitmap rejects zero sizes. With
        // no drawable the shader is cleared and the normal text colour returns.
        if (textDrawable != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            textDrawable.setBounds(0, 0, getWidth(), getHeight());
            textDrawable.draw(new Canvas(bitmap));
            getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}

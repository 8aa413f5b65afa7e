/*
 * Character style that paints spanned text with a repeating two-color horizontal gradient; the
 * length of one gradient cycle comes from the measured width of the stored text.
 */
package com.quatelio.artfire.utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.Log;

public class GradientTextStyle extends CharacterStyle implements UpdateAppearance {

    private String text;
    private float fadeWidth;

    public GradientTextStyle(String text, float fadeWidth) {
        this.text = text;
        this.fadeWidth = fadeWidth;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Null or empty text leaves the paint unchanged. Otherwise the gradient runs from x 0 to
        // half the text's bound width and then repeats, so text 200 pixels wide gets cycles of 100
        // pixels.
        if(null != text && !TextUtils.isEmpty(text)) {
            Log.e("TTTT","getStringWidth(mStr, tp):::"+measureTextWidth(text, tp));
            tp.setShader(new LinearGradient(0, 0, measureTextWidth(text, tp)/2, 0, new int[]{0xfcf5000c, 0xfceec04c}, null, Shader.TileMode.REPEAT));
        }
    }

    /**
     * Uses the tight glyph bounds from getTextBounds, which can differ slightly from the advance
     * width given by measureText.
     */
    private int measureTextWidth(String text, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }
}

/*
 * Clickable text span that only restyles its text: it paints with the given color and underlines
 * when asked, and a click does nothing.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColoredSpan extends ClickableSpan {

	private Context context;
	private int color;
	private boolean underlined;

	public ColoredSpan(Context ctx, int color,boolean isUnderLined) {
		this.context = ctx;
		this.color = color;
		this.underlined = isUnderLined;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(color);
		ds.setUnderlineText(underlined);
	}

	@Override
	public void onClick(View widget) {
	}
}

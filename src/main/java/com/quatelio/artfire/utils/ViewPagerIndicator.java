/*
 * Draws a row of equal bars under a ViewPager and highlights the bar of the current page.
 * setViewPager sets the bar count and loop mode and registers this view as a page listener;
 * onPageSelected maps the pager position to a bar index, and onDraw reads that index.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下方的线条指示器：count 段，当前页的一段高亮；
 * loop 为 true 时轮播的页码比图片位置多 1（首尾各多一页）
 */
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private boolean loop;
    private int selected;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalPaint.setColor(0x66ffffff);
        selectedPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager, int count, boolean loop) {
        this.count = count;
        this.loop = loop;
        this.selected = 0;
        // Removing first keeps the listener from being added twice when setViewPager is called
        // again on the same pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (count <= 0) {
            return;
        }
        // In loop mode the pager has an extra page in front, so its positions sit one ahead of the
        // image indices.
        int real = loop && count > 1 ? position - 1 : position;
        // Folding into 0..count-1 also covers the extra pages at either end: with count 3,
        // position 0 becomes -1 and then 2, and position 4 becomes 3 and then 0.
        selected = (real % count + count) % count;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A single bar or none is not drawn at all.
        if (count <= 1) {
            return;
        }
        // The gap between bars equals the view height; for width 100, height 4 and count 3 each
        // bar is (100 - 8) / 3 ≈ 30.7 px wide.
        float gap = getHeight();
        float segment = (getWidth() - gap * (count - 1)) / count;
        for (int i = 0; i < count; i++) {
            float left = i * (segment + gap);
            canvas.drawRect(left, 0, left + segment, getHeight(), i == selected ? selectedPaint : normalPaint);
        }
    }
}

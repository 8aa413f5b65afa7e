/*
 * ViewPager whose swiping can be turned off. When its parent leaves the height unspecified, as a
 * ScrollView does, it sizes itself to the current page. It first runs the pager's own pass so the
 * pages exist, then measures the page in the current slot, then measures again with that exact
 * height. Selecting a page requests a new layout, so the height follows.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可关掉左右滑动的 ViewPager；高度为 wrap_content 时（放在 ScrollView 里）随当前页
 */
public class MyViewPager extends ViewPager {

    private boolean scrollble = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor registers the re-layout on page change; the one-argument
        // constructor does not.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 先让 ViewPager 加入各页
            // 当前页排在 第几页 × 宽 处（首次排版前各页都在 0，取最高的一页）
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Example: width 1080 and current item 2 pick the child whose left is 2160. If no
                // child sits there, the height stays 0.
                if (child.getLeft() == getCurrentItem() * MeasureSpec.getSize(widthMeasureSpec)) {
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, both touch methods return false, so the pager neither intercepts nor
        // consumes swipes.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}

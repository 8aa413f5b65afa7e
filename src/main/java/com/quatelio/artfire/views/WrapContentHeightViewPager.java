/*
 * ViewPager that sizes its height to its pages: by default to the tallest child, and after
 * resetHeight(position) to the view registered for that position. Pages register their root views
 * with setObjectForPosition. resetHeight stores the position and requests a new layout.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随最高的一页；resetHeight 之后随那一页（页面用 setObjectForPosition 登记）
 */
public class WrapContentHeightViewPager extends ViewPager {

    /** 各页的根视图（页面 onCreateView 时登记），resetHeight 按它量高 */
    private final Map<Integer, View> pageViews = new HashMap<>();
    /**
     * -1 until resetHeight is called; while it is -1, or while its page is not registered, all
     * children count.
     */
    private int current = -1;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With a registered current page, every other child is skipped; if that view is not a
            // child at the moment, the height comes out 0.
            if (current >= 0 && pageViews.containsKey(current) && child != pageViews.get(current)) {
                continue;
            }
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // EXACTLY makes the pager take the chosen height whatever its parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /**
     * 高度改随第 position 页
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }
}

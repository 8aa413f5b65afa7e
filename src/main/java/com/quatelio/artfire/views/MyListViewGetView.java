/*
 * Full-height ListView that flags its measuring. isOnMeasure turns true when measuring starts and
 * false when layout starts, so an adapter can check it inside getView.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按全部条目高度显示的 ListView；测量期间 isOnMeasure 为 true，适配器据此跳过测量时的 getView 工作
 */
public class MyListViewGetView extends MyListView {

    public boolean isOnMeasure;

    public MyListViewGetView(Context context) {
        super(context);
    }

    public MyListViewGetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isOnMeasure = true;
        // The parent MyListView swaps in the unbounded height spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}

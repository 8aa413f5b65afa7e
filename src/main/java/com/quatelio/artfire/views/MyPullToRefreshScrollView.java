/*
 * Pull-to-refresh ScrollView from the handmark library, exposed under this package for layouts; it
 * adds only the two constructors.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 下拉刷新的 ScrollView，布局里使用
 */
public class MyPullToRefreshScrollView extends PullToRefreshScrollView {

    public MyPullToRefreshScrollView(Context context) {
        super(context);
    }

    public MyPullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

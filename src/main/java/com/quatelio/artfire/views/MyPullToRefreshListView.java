/*
 * Pull-to-refresh ListView from the handmark library, exposed under this package for layouts; it
 * adds only the two constructors.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 下拉刷新的 ListView，布局里使用
 */
public class MyPullToRefreshListView extends PullToRefreshListView {

    public MyPullToRefreshListView(Context context) {
        super(context);
    }

    public MyPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

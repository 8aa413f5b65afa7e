package com.quatelio.artfire.global.model;

import com.quatelio.artfire.views.MyPullToRefreshScrollView;

/**
 * Called on each scroll of a MyPullToRefreshScrollView with the new and previous offsets.
 */
public interface ScrollViewListener {

    /**
     * @param scrollView 滑动的控件
     * @param x   当前x的坐标
     * @param y   当前y的坐标
     * @param oldx  上一个x的坐标
     * @param oldy  上一个y的坐标
     */
    void onScrollChanged(MyPullToRefreshScrollView scrollView, int x, int y, int oldx, int oldy);
}

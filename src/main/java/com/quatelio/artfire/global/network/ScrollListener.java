/*
 * Notifies scroll changes of a MyPullToRefreshScrollView, passing the view and four integers.
 */
package com.quatelio.artfire.global.network;

import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public interface ScrollListener {
    void onScrollChanged(MyPullToRefreshScrollView scrollView, int paramInt1, int paramInt2, int paramInt3, int paramInt4);
}

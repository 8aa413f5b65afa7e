// Stand-in for SmartRefreshLayout 1.0.4's RefreshLayout interface: what listeners get back to end a refresh or load.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Declares only part of the library's RefreshLayout, which also offers methods such as
 * autoRefresh().
 */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setFooterHeight(float dp);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmoreWithNoMoreData();

    RefreshLayout resetNoMoreData();

    RefreshLayout setLoadmoreFinished(boolean finished);

    boolean isRefreshing();

    boolean isLoading();
}

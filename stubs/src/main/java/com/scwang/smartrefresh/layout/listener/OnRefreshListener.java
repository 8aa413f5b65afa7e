// Stand-in for SmartRefreshLayout 1.0.4's OnRefreshListener: called when the user pulls the list down and lets go.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}

// Stand-in for SmartRefreshLayout 1.0.4's RefreshHeader: marks a child view as the layout's pull-down header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    void setPrimaryColors(int... colors);
}

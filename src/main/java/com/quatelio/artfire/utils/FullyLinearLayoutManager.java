/*
 * Sizes the list from its whole content and refuses vertical scrolling, so an outer scrolling
 * container does all the scrolling.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView 中的 RecyclerView 用的 LinearLayoutManager：列表按全部内容的高度排开，由外层滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // Auto-measure lets the RecyclerView take its height from its laid-out children instead of
        // only the space it was offered.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

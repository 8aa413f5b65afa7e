/*
 * Adds nothing to QualityListAdapter and gives the cache panel its own type with the same
 * rendering and selection.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;

import java.util.List;

/**
 * 缓存面板的清晰度列表：选中的一行是将要下载的清晰度
 */
public class QualityCacheAdapter extends QualityListAdapter {

    public QualityCacheAdapter(Context context, List<String> qualities) {
        super(context, qualities);
    }
}

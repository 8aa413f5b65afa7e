/*
 * Adapter that always reports zero rows, so a list using it shows no rows from it and getView is
 * never asked for one.
 */
package com.quatelio.artfire.artGroup.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 小组首页头部的列表：没有行（ArtGroupActivity 只创建它，不给数据）
 */
public class ArtGroupHeadAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return view;
    }
}

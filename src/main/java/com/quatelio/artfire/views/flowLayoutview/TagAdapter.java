/*
 * Holds the items that a TagFlowLayout reads by position, and leaves building each tag's view to
 * subclasses.
 */
package com.quatelio.artfire.views.flowLayoutview;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TagFlowLayout 的数据和每个标签的控件
 */
public abstract class TagAdapter<T> {

    private List<T> datas;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0 and no tags are made.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this(new ArrayList<T>(Arrays.asList(datas)));
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

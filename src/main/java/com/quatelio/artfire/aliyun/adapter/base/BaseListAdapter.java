/*
 * Base adapter that keeps a context and a list of items and answers the count, item and id queries
 * for a ListView. Row creation is left to subclasses, since its own getView returns null. A null
 * list counts as empty in getCount and makes getItem return null, and item ids are plain
 * positions.
 */
package com.quatelio.artfire.aliyun.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T> extends BaseAdapter {

    List<T> items = new ArrayList<>();
    Context context;

    public BaseListAdapter(Activity context, List<T> t) {
        this.context = context;
        items = t;
    }

    // 构造方法
    public BaseListAdapter(Context context, List<T> t) {
        this.context = context;
        items = t;
    }

    public BaseListAdapter(Context context, List<T> t, String fragment_liked) {
        this.context = context;
        items = t;
    }

    public BaseListAdapter(Context context, List<T> t, List<T> items) {
        this.context = context;
        this.items = t;
    }

    public BaseListAdapter(Context context, List<T> t, List<T> items, String sid,
                           String filepath) {
        this.context = context;
        this.items = t;
    }

    /**
     * Copies the array's elements into the field's initial ArrayList; a null array throws when the
     * loop starts.
     */
    public BaseListAdapter(Context context, T[] items) {
        this.context = context;
        for (T t : items) {
            this.items.add(t);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}

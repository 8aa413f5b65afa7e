/*
 * ListView adapter that shows one line per notice, the name of each entry in the list, using the
 * plain item_textview layout.
 */
package com.quatelio.artfire.artGroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.artGroup.bean.ArtGroupBean;

import java.util.List;

/**
 * 小组公告：每行一条公告的标题（item_textview）
 */
public class ArtGroupNoticeAdapter extends BaseAdapter {
    private Context context;
    private List<ArtGroupBean.AppendDataBean.GroupnoticeBean> items;

    public ArtGroupNoticeAdapter(Context context, List<ArtGroupBean.AppendDataBean.GroupnoticeBean> items) {
        this.context = context;
        // Kept by reference; must be non-null because getCount reads its size.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is refilled with the notice at this position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_textview, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.textView)).setText(items.get(i).getName());
        return view;
    }
}

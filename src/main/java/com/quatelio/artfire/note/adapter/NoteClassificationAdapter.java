/*
 * Shows the caller's category list in note_classification_item rows, writing each category's title
 * and its note count in parentheses.
 */
package com.quatelio.artfire.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.note.bean.NoteClassificationListBean;

import java.util.List;

/**
 * 我的笔记页的分类列表：分类名与笔记条数
 */
public class NoteClassificationAdapter extends BaseAdapter {
    Context context;
    List<NoteClassificationListBean.AppendDataBean.ListBean> items;

    public NoteClassificationAdapter(Context context, List<NoteClassificationListBean.AppendDataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items is held by reference and must not be null; a change to it shows only after
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position rather than the ListBean, so click handlers index items
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but both texts are set on every bind so no stale values
        // remain; a notecount of 5 shows as (5).
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.note_classification_item, null, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_classification_name)).setText(items.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.tv_classification_num)).setText("(" + items.get(position).getNotecount() + ")");
        return convertView;
    }
}

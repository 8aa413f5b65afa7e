/*
 * Renders quality names one per row, colouring the row at selectedIndex with the highlight colour
 * and every other row white. setSelectedIndex does not notify, so the caller must refresh the list
 * after changing it.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;

import java.util.List;

/**
 * 播放器清晰度菜单：每行一个清晰度名称，当前选中的一行高亮
 */
public class QualityListAdapter extends BaseAdapter {
    Context context;
    List<String> qualities;
    /**
     * -1 matches no position, so no row is highlighted until an index is set.
     */
    private int selectedIndex = -1;

    public QualityListAdapter(Context context, List<String> qualities) {
        this.context = context;
        this.qualities = qualities;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return qualities.size();
    }

    @Override
    public Object getItem(int position) {
        return qualities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the item root's layout params
            // apply; there is no holder, so the text view is looked up on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quality, parent, false);
        }
        TextView tvQualityName = convertView.findViewById(R.id.tv_quality_name);
        tvQualityName.setText(qualities.get(position));
        // The colour is set on every bind, so a recycled view that was highlighted goes back to
        // white.
        tvQualityName.setTextColor(context.getResources().getColor(position == selectedIndex ? R.color.text_ccab86 : R.color.white));
        return convertView;
    }
}

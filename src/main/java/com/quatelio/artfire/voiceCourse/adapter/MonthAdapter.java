/*
 * Shows month labels and highlights one of them. getView joins each item's title with its
 * starttime1 value and compares the result with the string passed to setSelectedMonth. A match
 * gets the focused background and text color; every other row gets the unfocused pair. Callers
 * must pass that same concatenation. The change appears only once the list redraws, for example
 * after notifyDataSetChanged.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.voiceCourse.bean.ArtListenSpecialColumnDetalisListBean;

import java.util.List;

public class MonthAdapter extends BaseAdapter  {
    private Context context;
    List<ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean> items;
    private String[] labels;
    /**
     * Starts empty, so nothing is highlighted at first as long as every item key is non-empty.
     */
    private String selectedMonth = "";

    public MonthAdapter(Context context, List<ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedMonth(String month) { this.selectedMonth = month; }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the item; callers that need the bean must index the
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent and false applies layout params suited to the parent
            // without attaching the view; the list attaches it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_month, parent, false);
            holder = new MonthViewHolder();
            holder.tvMonth = (TextView) convertView.findViewById(R.id.tv_month);
            convertView.setTag(holder);
        } else {
            holder = (MonthViewHolder) convertView.getTag();
        }

        // 设置月份文字
        holder.tvMonth.setText(items.get(position).getTitle());
        // 选中月设置背景为 R.drawable.month_focus，其他为 R.drawable.month_unfocus，文字颜色随之切换
        String month = items.get(position).getTitle() + items.get(position).getStarttime1();
        // The comparison is exact and case-sensitive, so the selection string must be built the
        // same way as the key above.
        if (month.equals(selectedMonth)) {
            holder.tvMonth.setBackgroundResource(R.drawable.month_focus);
            holder.tvMonth.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {
            holder.tvMonth.setBackgroundResource(R.drawable.month_unfocus);
            holder.tvMonth.setTextColor(context.getResources().getColor(R.color.text_666));
        }
        return convertView;
    }

    class MonthViewHolder {
        TextView tvMonth;
    }

}

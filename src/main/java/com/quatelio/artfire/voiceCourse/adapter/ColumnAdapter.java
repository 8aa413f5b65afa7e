/*
 * Binds column summary rows from a list of file info entries. Each row shows a column label,
 * looked up in AppConfig.cacheMap by the entry's column id, and the entry's count followed by "项".
 * Rows are inflated once and reused through a holder kept in the view tag.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;

import java.util.List;

public class ColumnAdapter extends BaseListAdapter<FileInfo> {
    private Context context;
    private List<FileInfo> fileList;

    public ColumnAdapter(Context context, List<FileInfo> items) {
        super(context, items);
        this.fileList = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColumnViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.column_item, null);
            holder = new ColumnViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ColumnViewHolder) convertView.getTag();
        }
        // The label comes from the shared map rather than from the entry, so it shows whatever the
        // map holds at the moment the row is bound.
        holder.tvColumn.setText(AppConfig.cacheMap.get(fileList.get(position).getColumnId()));
        holder.tvColumnSum.setText(fileList.get(position).getCount() + "项");
        // Forced visible on every bind, so a recycled row always shows its container.
        holder.llColumn.setVisibility(View.VISIBLE);
        return convertView;
    }

    class ColumnViewHolder {
        private LinearLayout llColumn;
        private TextView tvColumn;
        private TextView tvColumnSum;

        public ColumnViewHolder(View itemView) {
            this.llColumn = (LinearLayout) itemView.findViewById(R.id.ll_column);
            this.tvColumn = (TextView) itemView.findViewById(R.id.tv_column);
            this.tvColumnSum = (TextView) itemView.findViewById(R.id.tv_column_sum);
        }
    }
}

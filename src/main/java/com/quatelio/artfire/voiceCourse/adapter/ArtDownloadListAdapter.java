/*
 * Lists FileInfo entries as rows, each with a column name and an item count. Rows are recycled
 * through a ViewHolder kept in the view's tag, so a row is inflated only when no view is offered
 * for reuse.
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
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;

import java.util.List;

public class ArtDownloadListAdapter extends BaseListAdapter<FileInfo>{

    private Context mContext;
    private List<FileInfo> fileInfos;
    public ArtDownloadListAdapter(Context wcontext,  List<FileInfo> fileInfos ){
        super(wcontext, fileInfos);
        this.fileInfos=fileInfos;
        this.mContext=wcontext;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.column_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The name is looked up in Globals.ALL_COLUMNS by the entry's column id, so that shared
        // data must be loaded before the list is drawn. The count is followed by the unit
        // character "项".
        holder.tvColumn.setText(Globals.ALL_COLUMNS.get(fileInfos.get(position).getColumnId()));
        holder.tvColumnSum.setText(fileInfos.get(position).getCount()+"项");
        // Each bind makes the column container visible, including in recycled rows.
        holder.llColumn.setVisibility(View.VISIBLE);

        return view;
    }


    class ViewHolder {

        private  LinearLayout llColumn;
        private  TextView tvColumn;
        private TextView tvColumnSum;

        public ViewHolder(View view) {
            llColumn=view.findViewById(R.id.ll_column);
            tvColumn=view.findViewById(R.id.tv_column);
            tvColumnSum=view.findViewById(R.id.tv_column_sum);
        }
    }
}

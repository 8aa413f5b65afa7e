/*
 * Shows finished downloads in a ListView, one row per AliDownloadBean. getView reuses row views
 * through a tagged ViewHolder. It writes a type-prefixed course name and a progress count built
 * from string resources. It resets both fields on every call so that recycled rows never keep
 * earlier text.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;

import java.util.List;

public class Downloaded1Adapter extends BaseAdapter{
    private Context context;
    private List<AliDownloadBean> beans;

    public Downloaded1Adapter(Context context, List<AliDownloadBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return beans==null? 0:beans.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the bean, so callers must read beans themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read before the view is prepared; an out-of-range position throws here.
        final AliDownloadBean bean = beans.get(position);
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_downloaded1,null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled convertView skips the id lookups.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only types "1" and "2" get a label. Any other type, or a missing type or name, leaves
        // tvName empty.
        holder.tvName.setText("");
        if (!TextUtils.isEmpty(bean.courseType) && !TextUtils.isEmpty(bean.courseName)) {
            if (bean.courseType.equals("1")) {
                holder.tvName.setText(context.getString(R.string.boutique) + " | " + bean.courseName);
            } else if (bean.courseType.equals("2")) {
                holder.tvName.setText(context.getString(R.string.series) + " | " + bean.courseName);
            }
        }
        // With no progress, tvSum is left empty.
        if (!TextUtils.isEmpty(bean.progress)) {
            // For example, progress "3" becomes "3" followed by the item_unit string.
            holder.tvSum.setText(bean.progress + context.getString(R.string.item_unit));
        } else {
            holder.tvSum.setText("");
        }
        return convertView;
    }

    /**
     * Its fields are filled by Downloaded1Adapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sum)
        TextView tvSum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

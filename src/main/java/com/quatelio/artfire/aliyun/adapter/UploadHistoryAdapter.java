/*
 * Shows upload records, one row per PickVideoLocalSharedBean, with title, duration, size and
 * recording date. Rows are recycled through a ViewHolder kept in the view tag. Each bind reads the
 * record at its position straight from the list given to the constructor, so changes to that list
 * appear once the adapter is refreshed.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.recordCourse.bean.PickVideoLocalSharedBean;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

/**
 * 上传记录：已上传完成的视频（标题、时长、大小、录制时间）
 */
public class UploadHistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount and getView both read it live.
     */
    private List<PickVideoLocalSharedBean> records;

    public UploadHistoryAdapter(Context context, List<PickVideoLocalSharedBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder goes in the tag so a reused row skips the
            // findViewById calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_upload_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The record is fetched after the holder is resolved, so new rows and reused rows bind the
        // same way.
        PickVideoLocalSharedBean record = records.get(position);
        holder.tvVideoTitle.setText(record.getTitle());
        // The duration is divided by 1000.0 and rounded up, so a partial unit counts as a whole
        // one: 61500 becomes 61.5, then 62, before formatting.
        holder.tvDuration.setText("时长:" + TimeUtils.formatDuration((int) Math.ceil(record.getDuration() / 1000.0)));
        // Uses FileUtils2.formatSize, not the formatFileSize helper used by the cache list.
        holder.tvSize.setText("大小:" + FileUtils2.formatSize(record.getSize()));
        // getDateAdd is passed to TimeUtils.formatDate unchanged, with the same kind of label
        // prefix as the other fields.
        holder.tvRecodeTime.setText("录制时间:" + TimeUtils.formatDate(record.getDateAdd()));
        return convertView;
    }

    static class ViewHolder {
        TextView tvVideoTitle;
        TextView tvDuration;
        TextView tvSize;
        TextView tvRecodeTime;

        ViewHolder(View view) {
            tvVideoTitle = (TextView) view.findViewById(R.id.tv_video_title);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration);
            tvSize = (TextView) view.findViewById(R.id.tv_size);
            tvRecodeTime = (TextView) view.findViewById(R.id.tv_recode_time);
        }
    }
}

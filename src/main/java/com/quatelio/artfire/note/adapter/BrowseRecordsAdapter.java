/*
 * Shows each entry of the caller's records list in an item_browse_records row, reusing recycled
 * rows and formatting the stored time again on every bind.
 */
package com.quatelio.artfire.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.note.bean.BrowseRecordsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 浏览记录：课程名与浏览时间（time 为毫秒数）
 */
public class BrowseRecordsAdapter extends BaseAdapter {
    Context context;
    List<BrowseRecordsBean> records;
    /**
     * The pattern gives year-month-day followed by 24-hour hours and minutes, in the device's
     * default time zone; one instance serves every row.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public BrowseRecordsAdapter(Context context, List<BrowseRecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // records is held by reference and must not be null; after the caller changes it,
        // notifyDataSetChanged is needed.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_browse_records, null, false);
        }
        // Long.parseLong throws NumberFormatException if time is null or is not a plain integer
        // string, so every record needs a numeric time.
        BrowseRecordsBean record = records.get(position);
        ((TextView) convertView.findViewById(R.id.tv_browse_name)).setText(record.getCourseName());
        ((TextView) convertView.findViewById(R.id.tv_browse_time)).setText(dateFormat.format(new Date(Long.parseLong(record.getTime()))));
        return convertView;
    }
}

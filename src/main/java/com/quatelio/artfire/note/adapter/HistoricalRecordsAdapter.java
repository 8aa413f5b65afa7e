/*
 * Fills a list of study-history rows, each showing a record's date and its formatted duration.
 * getView reuses a row's view and its ButterKnife-bound holder through the view tag. It then
 * writes the date as year-month-day and passes the duration through formatDuration, which returns
 * a Chinese minute or hour label. The formatters are created once per adapter and shared by every
 * row.
 */
package com.quatelio.artfire.note.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.note.bean.HistoricalRecordsBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoricalRecordsAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is held by reference, not copied, so later changes show up after the list
     * view is refreshed.
     */
    List<HistoricalRecordsBean.AppendDataBean.ListBean> records;
    private Activity activity;
    SimpleDateFormat dateFormat;
    DecimalFormat decimalFormat;

    public HistoricalRecordsAdapter(Context context, List<HistoricalRecordsBean.AppendDataBean.ListBean> records) {
        this.context = context;
        this.records = records;
        // The cast requires an Activity context; any other Context makes the constructor throw a
        // ClassCastException.
        activity = (Activity) context;
        // The "0.0" pattern always gives one decimal, so 2 becomes "2.0".
        decimalFormat = new DecimalFormat("0.0");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record, so callers must look the record up in their
        // own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.note_history_item, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Date reads the record time as milliseconds since the epoch, so this time must be in
        // milliseconds, not seconds.
        viewHolder.tvNoteHistoryData.setText(dateFormat.format(new Date(records.get(position).getTime()))+"");
        viewHolder.tvNoteHistoryTime.setText(formatDuration(records.get(position).getDuration()));
        return convertView;
    }
    /**
     * The thresholds treat duration as seconds. Anything under 60, negatives included, gives "1分".
     * From 60 to 3599 a partial minute rounds up: 90 gives "2分", 120 gives "2分". From 3600, exact
     * hours use the one-decimal format (7200 gives "2.0时"), and any remainder rounds up to the
     * next tenth of an hour (5400 gives "1.5时").
     */
    private String formatDuration(int duration){
        if(duration<60){
            return "1分";
        }else if(3600>duration&&duration>=60){
            if(duration%60>0){
                return duration/60+1+"分";
            }
            return duration/60+"分";
        }else if(duration>=3600){
            if(duration%3600>0){
                // Dividing by 360.0 counts tenths of an hour, and the ceiling rounds up: 5401
                // gives 15.0027, which rounds up to 16, then 1.6, so "1.6时".
                return decimalFormat.format(Math.ceil(duration/360.0)/10)+"时";
            } else
                return decimalFormat.format(duration/3600)+"时";
        }else {
            return "";
        }
    }

    /**
     * Stored as the view tag, so each recycled row skips the id lookups.
     */
    static class ViewHolder {
        @BindView(R.id.tv_note_history_time)
        TextView tvNoteHistoryTime;
        @BindView(R.id.tv_note_history_data)
        TextView tvNoteHistoryData;
        @BindView(R.id.iv_note_join)
        ImageView ivNoteJoin;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Fills an AdapterView with one row per SeriesBean, showing the series name and its study time.
 * getView reuses recycled rows and keeps a ViewHolder in each row's tag, so the TextViews are
 * found only when a row is first inflated. formatDuration renders seconds as rounded-up minutes
 * under an hour, or as hours rounded up to one decimal from an hour on.
 */
package com.quatelio.artfire.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.note.bean.StudyHistoryDetailsBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class StudyHistoryDetailsSeriesAdapter extends BaseAdapter {


    Context context;
    /**
     * Kept by reference, and getCount reads its current size on each call.
     */
    List<StudyHistoryDetailsBean.AppendDataBean.SeriesBean> series;
    DecimalFormat df;
    SimpleDateFormat sdf;

    public StudyHistoryDetailsSeriesAdapter(Context context, List<StudyHistoryDetailsBean.AppendDataBean.SeriesBean> series) {
        this.context = context;
        this.series = series;

        df = new DecimalFormat("0.0");
        sdf = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        return series.size();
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
        ViewHolder viewHolder;
        // Without a row to recycle, one is inflated and a holder is bound and tagged; otherwise
        // the tagged holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.note_study_history_details_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call since a recycled row still carries its earlier item.
        viewHolder.tvNoteHistoryName.setText(series.get(position).getSeriesname());
        viewHolder.tvNoteHistoryTime.setText(formatDuration(series.get(position).getDuration()));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_note_history_name)
        TextView tvNoteHistoryName;
        @BindView(R.id.tv_note_history_time)
        TextView tvNoteHistoryTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // duration is in seconds; shown in minutes below an hour, else in hours
    private String formatDuration(int duration) {
        String returnTime = "";
        // Durations below 60 seconds, zero and negatives included, show as 1分.
        if (duration < 60) {
            returnTime = "1分";
        } else if (3600 > duration && duration >= 60) {
            // Partial minutes round up: 119 s gives 119 / 60 + 1 = 2. The addition happens before
            // the string join because + evaluates left to right.
            if (duration % 60 > 0) {
                returnTime = duration / 60 + 1 + "分";
            } else {
                returnTime = duration / 60 + "分";
            }
        } else if (duration >= 3600) {
            if (duration % 3600 > 0) {
                // Rounds up to tenths of an hour: 3700 s / 360.0 = 10.28, ceil gives 11, and / 10
                // gives 1.1, shown as 1.1时.
                returnTime = df.format(Math.ceil(duration / 360.0) / 10) + "时";
            } else {
                // Exact hours divide evenly: 3600 s gives 1, printed as 1.0时.
                returnTime = df.format((duration / 3600)) + "时";
            }
        }
        return returnTime;
    }
}

/*
 * Draws a vertical progress timeline from a JoinArtProgressBean, with one row per step showing its
 * title and formatted time. The first row is styled as the current step with a larger highlighted
 * dot. Connector lines are hidden above the first row and below the last, so the dots join into a
 * single line. Every call reads the step list through progressBean.getAppendData().getProgress(),
 * so the bean and its nested list must be non-null for counting and binding.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.JoinArtProgressBean;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.DisplayUtils;

public class ProgressAdapter extends BaseAdapter {

    private Context context;
    private JoinArtProgressBean progressBean;

    public ProgressAdapter(Context context, JoinArtProgressBean progressBean) {
        this.context = context;
        this.progressBean = progressBean;
    }

    @Override
    public int getCount() {
        // The row count is the size of the step list inside the bean; the bean itself is fixed at
        // construction.
        return progressBean.getAppendData().getProgress().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgressViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deposit, parent, false);
            holder = new ProgressViewHolder();
            holder.stepText = (TextView) convertView.findViewById(R.id.progress_tv);
            holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);
            holder.dot = convertView.findViewById(R.id.point);
            holder.dot2=convertView.findViewById(R.id.point2);
            holder.line = convertView.findViewById(R.id.line);
            holder.dotFrame=(FrameLayout)convertView.findViewById(R.id.point_fra);
            convertView.setTag(holder);
        } else {
            holder = (ProgressViewHolder) convertView.getTag();
        }
        holder.stepText.setText(progressBean.getAppendData().getProgress().get(position).getStep_title());
        // Position 0 gets text_ccab86 text, the point_focus dot in a 13dp frame with dot2 shown,
        // and no line1 above it. Other rows get c8c8c8 text, the point_unfocus dot in a 7dp frame,
        // and line1 shown. Both branches set every one of these properties, so a recycled first
        // row is fully reset when reused lower down.
        if (position == 0) {
            holder.stepText.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            holder.dot.setBackgroundResource(R.drawable.point_focus);
            holder.line1.setVisibility(View.INVISIBLE);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)holder.dotFrame.getLayoutParams();
            layoutParams.height=DisplayUtils.dip2px(context,13.0F);
            layoutParams.width=DisplayUtils.dip2px(context,13.0F);
            holder.dotFrame.setLayoutParams(layoutParams);
            holder.dot2.setVisibility(View.VISIBLE);
        } else {
            holder.dot2.setVisibility(View.GONE);
            holder.stepText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
            holder.dot.setBackgroundResource(R.drawable.point_unfocus);
            holder.line1.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)holder.dotFrame.getLayoutParams();
            layoutParams.height=DisplayUtils.dip2px(context,7.0F);
            layoutParams.width=DisplayUtils.dip2px(context,7.0F);
            holder.dotFrame.setLayoutParams(layoutParams);
        }
        // step_time is turned into a string by concatenation before TimeUtils.formatTime receives
        // it along with the pattern yyyy-MM-dd HH:mm:ss.
        holder.timeText.setText(TimeUtils.formatTime(progressBean.getAppendData().getProgress().get(position).getStep_time()+"","yyyy-MM-dd HH:mm:ss"));
        // The last row hides line2 and line so nothing trails below it. With three steps, row 0
        // hides line1, row 2 hides line2 and line, and row 1 shows all three; with one step, the
        // single row hides all of them.
        if (position == progressBean.getAppendData().getProgress().size() - 1) {
            holder.line2.setVisibility(View.INVISIBLE);
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line2.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ProgressViewHolder {
        TextView stepText;
        TextView timeText;
        View line1;
        View line2;
        View dot;
        View dot2;
        View line;
        FrameLayout dotFrame;
    }


}

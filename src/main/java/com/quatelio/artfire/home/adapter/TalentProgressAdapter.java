/*
 * Fills a list with a vertical progress timeline: each row shows one step's title and formatted
 * time from the bean's appendData progress list, beside a dot and connector lines. Rows are
 * recycled through a ViewHolder kept in the view's tag, so whatever one branch of getView sets,
 * the other branch must reset. The first row is drawn as the current step, and the last row ends
 * the line.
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
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.TimeUtils;

public class TalentProgressAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount and getView read getAppendData().getProgress() on every call, so the bean, its
     * appendData and the list must be non-null while the adapter is attached.
     */
    private JoinArtProgressBean datas;

    public TalentProgressAdapter(Context context, JoinArtProgressBean bean) {
        this.context = context;
        this.datas = bean;
    }

    @Override
    public int getCount() {
        return datas.getAppendData().getProgress().size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so click handlers must read steps from the bean by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Child views are looked up only when a fresh row is inflated; recycled rows reuse the
        // holder stored in their tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_deposit, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.progressTv = (TextView) convertView.findViewById(R.id.progress_tv);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            viewHolder.line1 = convertView.findViewById(R.id.line1);
            viewHolder.line2 = convertView.findViewById(R.id.line2);
            viewHolder.point = convertView.findViewById(R.id.point);
            viewHolder.point2 = convertView.findViewById(R.id.point2);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.pointFra = (FrameLayout) convertView.findViewById(R.id.point_fra);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.progressTv.setText(datas.getAppendData().getProgress().get(i).getStep_title());
        // Row 0 gets accent colors, the focused dot, a 13dp dot frame, the point2 marker and no
        // connector above it.
        if (i == 0) {
            viewHolder.progressTv.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            viewHolder.timeTv.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            viewHolder.point.setBackgroundResource(R.drawable.point_focus);
            viewHolder.line1.setVisibility(View.INVISIBLE);
            // The cast requires point_fra's parent in item_deposit to be a LinearLayout.
            LinearLayout.LayoutParams pointLp = (LinearLayout.LayoutParams) viewHolder.pointFra.getLayoutParams();
            pointLp.height = DisplayUtils.dp2px(context, 13f);
            pointLp.width = DisplayUtils.dp2px(context, 13f);
            viewHolder.pointFra.setLayoutParams(pointLp);
            viewHolder.point2.setVisibility(View.VISIBLE);
        } else {
            // A recycled view may have been row 0, so point2, the colors, the dot and its size are
            // all reset here.
            viewHolder.point2.setVisibility(View.GONE);
            viewHolder.progressTv.setTextColor(context.getResources().getColor(R.color.c8c8c8));
            viewHolder.timeTv.setTextColor(context.getResources().getColor(R.color.c8c8c8));
            viewHolder.point.setBackgroundResource(R.drawable.point_unfocus);
            viewHolder.line1.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams pointLp = (LinearLayout.LayoutParams) viewHolder.pointFra.getLayoutParams();
            pointLp.height = DisplayUtils.dp2px(context, 7f);
            pointLp.width = DisplayUtils.dp2px(context, 7f);
            viewHolder.pointFra.setLayoutParams(pointLp);
        }
        // step_time is concatenated into a string, then formatted as yyyy-MM-dd HH:mm:ss.
        viewHolder.timeTv.setText(TimeUtils.formatTime("" + datas.getAppendData().getProgress().get(i).getStep_time(), "yyyy-MM-dd HH:mm:ss"));
        // With three steps, row 2 hides line2 and line; with one step, row 0 is both first and
        // last, so all three connectors vanish.
        if (i == datas.getAppendData().getProgress().size() - 1) {
            viewHolder.line2.setVisibility(View.INVISIBLE);
            viewHolder.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.line2.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView progressTv;
        TextView timeTv;
        View line1;
        View line2;
        View point;
        View point2;
        View line;
        FrameLayout pointFra;
    }

}

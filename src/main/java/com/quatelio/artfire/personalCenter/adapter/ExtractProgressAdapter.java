/*
 * Fills a list with the steps of a progress timeline, one row per step, drawn from a list the
 * caller owns. getView recycles each row through a holder stored as the row's tag. The first row
 * gets the highlight colour, a larger 13dp dot and a second dot, and hides the line above it.
 * Every other row gets the grey colour and a 7dp dot. The last row hides the connector lines below
 * it. Each row shows the step title and its time formatted as "yyyy-MM-dd HH:mm".
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.ExtractProgressBean;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class ExtractProgressAdapter extends BaseAdapter {
	Context context;
	/**
	 * This is the caller's list object itself, and getCount and getView read it on every call.
	 */
	List<ExtractProgressBean.AppendDataBean.ProgressBean> progressList;

	public ExtractProgressAdapter(Context context, List<ExtractProgressBean.AppendDataBean.ProgressBean> progressList) {
		this.context = context;
		this.progressList = progressList;
	}

	@Override
	public int getCount() {
		return progressList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index rather than the step bean, so any caller of getItem gets an
		// Integer.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExtractProgressViewHolder holder;
		// A new row is inflated only when no recycled view is offered. Its child views are looked
		// up once and kept in the holder tag, so later binds skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_deposit_extractprogress, null);
			holder = new ExtractProgressViewHolder();
			holder.progressText = (TextView) convertView.findViewById(R.id.progress_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.firstLine = convertView.findViewById(R.id.line1);
			holder.secondLine = convertView.findViewById(R.id.line2);
			holder.point = convertView.findViewById(R.id.point);
			holder.pointSecond = convertView.findViewById(R.id.point2);
			holder.line = convertView.findViewById(R.id.line);
			holder.pointFrame = (FrameLayout) convertView.findViewById(R.id.point_fra);
			convertView.setTag(holder);
		} else {
			holder = (ExtractProgressViewHolder) convertView.getTag();
		}
		holder.progressText.setText(progressList.get(position).getStep_title());
		// Both branches set the same properties: text colours, dot drawable, top line visibility,
		// dot frame size and second dot visibility. A recycled row therefore keeps no styling from
		// the position it showed before.
		if (position == 0) {
			holder.progressText.setTextColor(context.getResources().getColor(R.color.text_ccab86));
			holder.timeText.setTextColor(context.getResources().getColor(R.color.text_ccab86));
			holder.point.setBackgroundResource(R.drawable.point_focus);
			holder.firstLine.setVisibility(View.INVISIBLE);
			// The cast requires the dot frame's parent in the row layout to be a LinearLayout.
			// Otherwise it throws ClassCastException.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.pointFrame.getLayoutParams();
			layoutParams.height = DisplayUtils.dip2px(context, 13);
			layoutParams.width = DisplayUtils.dip2px(context, 13);
			holder.pointFrame.setLayoutParams(layoutParams);
			holder.pointSecond.setVisibility(View.VISIBLE);
		} else {
			holder.pointSecond.setVisibility(View.GONE);

			holder.progressText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
			holder.timeText.setTextColor(context.getResources().getColor(R.color.c8c8c8));
			holder.point.setBackgroundResource(R.drawable.point_unfocus);
			holder.firstLine.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.pointFrame.getLayoutParams();
			layoutParams.height = DisplayUtils.dip2px(context, 7);
			layoutParams.width = DisplayUtils.dip2px(context, 7);
			holder.pointFrame.setLayoutParams(layoutParams);
		}
		// Checked separately from the first-row case, so a one-step list gets both the highlight
		// and the hidden bottom lines.
		if (position == progressList.size() - 1) {
			holder.secondLine.setVisibility(View.INVISIBLE);
			holder.line.setVisibility(View.INVISIBLE);
		} else {
			holder.secondLine.setVisibility(View.VISIBLE);
			holder.line.setVisibility(View.VISIBLE);
		}
		// The step time is turned into a string by concatenating it with "" before it is passed to
		// TimeUtils.formatTimestamp.
		holder.timeText.setText(TimeUtils.formatTimestamp("" + progressList.get(position).getStep_time(), "yyyy-MM-dd HH:mm"));
		return convertView;
	}

	class ExtractProgressViewHolder {
		TextView progressText;
		TextView timeText;
		View firstLine;
		View secondLine;
		View point;
		View pointSecond;
		View line;
		FrameLayout pointFrame;
	}
}

/*
 * Lists the periods of a voice course detail in a BaseAdapter, each row made of a list image, a
 * title and an info text. getView inflates item_art_history_motion only for a new row and stores
 * the ButterKnife-bound holder in the view's tag. It then refills all three parts from the list on
 * each call. Its ViewHolder is also built by CharaterRelevantPeriodAdapter for a different row
 * layout.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;

import java.util.List;

public class RelevantPeriodAdapter extends BaseAdapter {


	private Context context;

	/**
	 * Kept by reference, and read by position on every getView call.
	 */
	List<VoiceCoureseDetailBean.AppendDataBean.PeriodsBean> periods;

	public RelevantPeriodAdapter(Context context, List<VoiceCoureseDetailBean.AppendDataBean.PeriodsBean> periods) {
		this.context = context;
		this.periods = periods;
	}

	@Override
	public int getCount() {
		// The count is the held list's size, so the list must be non-null.
		return periods.size();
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
		ViewHolder mHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_motion, null);
			mHolder = new ViewHolder(convertView);
			// Keeping the holder in the tag lets later calls with this convertView skip the id
			// lookups.
			convertView.setTag(mHolder);
		} else {
			// The cast relies on every recycled view having come from the branch above.
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Empty image, title or info values clear that part of this row.
		if (!TextUtils.isEmpty(periods.get(position).getListimg())) {
			ImageLoader2.loadSizedUrl(periods.get(position).getListimg(), mHolder.ivMotionHeading);
		} else {
			ImageLoader2.loadSizedUrl("", mHolder.ivMotionHeading);
		}
		if (!TextUtils.isEmpty(periods.get(position).getTitle())) {
			mHolder.tvMotionName.setText(periods.get(position).getTitle());
		} else {
			mHolder.tvMotionName.setText("");
		}
		if (!TextUtils.isEmpty(periods.get(position).getInfo())) {
			mHolder.tvMotionInfo.setText(periods.get(position).getInfo());
		} else {
			mHolder.tvMotionInfo.setText("");
		}
		return convertView;
	}




	/**
	 * This holder is shared with CharaterRelevantPeriodAdapter, so its ids must exist in both
	 * item_art_history_motion and item_charater_relevant_period.
	 */
	static class ViewHolder {
		@BindView(R.id.iv_motion_heading)
		ImageView ivMotionHeading;
		@BindView(R.id.rl_image)
		RelativeLayout rlImage;
		@BindView(R.id.tv_motion_name)
		TextView tvMotionName;
		@BindView(R.id.tv_motion_info)
		TextView tvMotionInfo;
		@BindView(R.id.ll_onclick)
		LinearLayout llOnclick;
		@BindView(R.id.ll_home_free_limit)
		LinearLayout llHomeFreeLimit;

		ViewHolder(View views) {
			ButterKnife.bind(this, views);
		}
	}
}

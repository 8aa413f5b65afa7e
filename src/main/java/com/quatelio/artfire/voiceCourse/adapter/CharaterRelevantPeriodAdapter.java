/*
 * Lists the periods linked to a character in a BaseAdapter, each row with a head image, a title
 * and an info text. getView inflates item_charater_relevant_period only when no view is recycled,
 * and otherwise reuses the holder kept in the view's tag. The row views are held in
 * RelevantPeriodAdapter.ViewHolder, so every id that holder binds must also exist in this layout.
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
import com.quatelio.artfire.voiceCourse.bean.CharacterBean;

import java.util.ArrayList;

public class CharaterRelevantPeriodAdapter extends BaseAdapter {


	private Context context;

	ArrayList<CharacterBean.AppendDataBean.PeriodsBean> periods;

	public CharaterRelevantPeriodAdapter(Context context, ArrayList<CharacterBean.AppendDataBean.PeriodsBean> periods) {
		this.context = context;
		this.periods = periods;
	}

	@Override
	public int getCount() {
		// The list is read directly, so it must be non-null; the count follows its current size.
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
		// The holder type comes from RelevantPeriodAdapter. Changing that class's fields or bound
		// ids therefore changes what this adapter needs from its row layout.
		RelevantPeriodAdapter.ViewHolder mHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_charater_relevant_period, null);
			mHolder = new RelevantPeriodAdapter.ViewHolder(convertView);
			// The tag carries the holder so recycled views skip the view lookups. The cast in the
			// else branch relies on every convertView having been created in this branch.
			convertView.setTag(mHolder);
		} else {
			mHolder = (RelevantPeriodAdapter.ViewHolder) convertView.getTag();
		}
		// This adapter shows headimg, where RelevantPeriodAdapter shows listimg. An empty value
		// clears the image.
		if (!TextUtils.isEmpty(periods.get(position).getHeadimg())) {
			ImageLoader2.loadSizedUrl(periods.get(position).getHeadimg(), mHolder.ivMotionHeading);
		} else {
			ImageLoader2.loadSizedUrl("", mHolder.ivMotionHeading);
		}
		// Title and info fall back to an empty string for null or empty values, so a recycled row
		// drops the text of the period it showed before.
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
	 * Its constructor binds through ButterKnife, which throws if the given view lacks any of these
	 * ids.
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

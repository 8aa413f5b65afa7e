/*
 * Shows audio courses, where each row has an icon, an optional flag image, a name, tags, teacher,
 * duration and a price. The caller builds the adapter with a view mode and supplies data through
 * setList. Rows are inflated from voice_course_item and recycled through a ButterKnife-bound
 * ViewHolder. The holder applies the view mode once, when the row is inflated. getView then fills
 * every part of the row from the bean at that position.
 */
package com.quatelio.artfire.personalCenter.adapter;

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
import com.quatelio.artfire.home.bean.VoiceListBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class VoiceListAdapter extends BaseAdapter {
	/**
	 * Fields are filled by ButterKnife.bind through the matching ViewBinding class, using the ids
	 * in the annotations.
	 */
	static class ViewHolder {
		@BindView(R.id.course_icon)
		ImageView courseIcon;
		@BindView(R.id.new_course_flag)
		ImageView newCourseFlag;
		@BindView(R.id.rl_image)
		RelativeLayout rlImage;
		@BindView(R.id.course_name)
		TextView courseName;
		@BindView(R.id.taglayout)
		FlowLayout taglayout;
		@BindView(R.id.rk)
		RelativeLayout rk;
		@BindView(R.id.teacher)
		TextView teacher;
		@BindView(R.id.tv_price)
		TextView tvPrice;
		@BindView(R.id.course_start_time_on_coursex_list_item)
		TextView courseStartTimeOnCoursexListItem;
		@BindView(R.id.tv)
		TextView tv;
		@BindView(R.id.tv_cdbarginprice)
		TextView tvCdbarginprice;
		@BindView(R.id.ll_onclick)
		LinearLayout llOnclick;
		@BindView(R.id.ll_home_free_limit)
		LinearLayout llHomeFreeLimit;
		@BindView(R.id.tv_icon)
		TextView tvIcon;

		ViewHolder(View view, String viewMode) {
			ButterKnife.bind(this, view);
			// Takes the mode of the adapter that inflates the row. Mode "1" hides the three price
			// views. This runs only when a row is inflated.
			if (viewMode.equals("1")) {
				tv.setVisibility(View.GONE);
				tvPrice.setVisibility(View.GONE);
				tvCdbarginprice.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Always prints two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00".
	 */
	DecimalFormat priceFormat = new DecimalFormat("0.00");
	private List<VoiceListBean.AppendDataBean.ListBean> list;
	private Context context;
	/**
	 * Built once in the constructor and reused for every tag view this adapter adds.
	 */
	private ViewGroup.MarginLayoutParams tagLayoutParams;

	private String viewMode;

	public VoiceListAdapter(Context context, String viewMode) {
		this.context = context;
		this.viewMode = viewMode;

		tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
	}

	/**
	 * Only replaces the reference. The caller must call notifyDataSetChanged for the list to
	 * redraw.
	 */
	public void setList(List<VoiceListBean.AppendDataBean.ListBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be attached before setList is called.
		return list == null ? 0 : list.size();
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
		VoiceListBean.AppendDataBean.ListBean bean = list.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.voice_course_item, null);
			viewHolder = new ViewHolder(convertView, viewMode);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// 图标
		if (!TextUtils.isEmpty(bean.getCourselistimage())) {
			ImageLoader2.loadSizedUrlBothPlaceholdersAlt(bean.getCourselistimage(), viewHolder.courseIcon);
		} else {
			ImageLoader2.loadSizedUrlBothPlaceholdersAlt("", viewHolder.courseIcon);
		}

		// 课程flag
		boolean showFlag = bean.getCanshowflag().equals("1");
		String flagImgUrl = bean.getFlagimgurl();
		if (showFlag && flagImgUrl != null) {
			ImageLoader2.loadSizedUrl(flagImgUrl, viewHolder.newCourseFlag);
			viewHolder.newCourseFlag.setVisibility(View.VISIBLE);
		} else {
			viewHolder.newCourseFlag.setVisibility(View.GONE);
		}

		// 名字
		if (bean.getCoursename() != null) {
			viewHolder.courseName.setText(bean.getCoursename());
		} else {
			viewHolder.courseName.setText("");
		}

		// tag
		viewHolder.taglayout.removeAllViews();
		List<VoiceListBean.AppendDataBean.ListBean.CoursetagBean> courseTags = bean.getCoursetag();
		if (courseTags != null) {
			for (int i = 0; i < bean.getCoursetag().size(); i++) {
				VoiceListBean.AppendDataBean.ListBean.CoursetagBean courseTag = courseTags.get(i);

				TextView tagView = TagViewFactory.createSmallTag(context, courseTag.getTagname());

				viewHolder.taglayout.addView(tagView, tagLayoutParams);
			}
		}

		// 老师
		if (bean.getTeacher() != null && bean.getTeacher().getName() != null) {
			viewHolder.teacher.setText("导师: " + bean.getTeacher().getName());
		} else {
			viewHolder.teacher.setText("");
		}

		// 时间
		if (bean.getAudioduration() != 0) {
			viewHolder.courseStartTimeOnCoursexListItem.setText("时长:"+TimeUtils.formatDuration((int) bean.getAudioduration()));
		} else {
			viewHolder.courseStartTimeOnCoursexListItem.setText("");
		}
		// 是否有折扣
		if (bean.getHasbargin() == 1) {
			viewHolder.tvCdbarginprice.setText(""+priceFormat.format(bean.getCoursebarginprice()));
		} else {
			viewHolder.tvCdbarginprice.setText(""+priceFormat.format(bean.getCourseprice()));
		}


		return convertView;
	}
}

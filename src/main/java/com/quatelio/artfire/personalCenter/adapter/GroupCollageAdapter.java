/*
 * Fills each row of a list from MyGroupDetailBean entries, inflating
 * group_my_details_adapter_layout once per row view and keeping its views in a
 * GroupCollageViewHolder stored in the view's tag. getView picks one of three looks from the
 * entry's spell status. A row view can be reused for a different entry, so each branch sets the
 * visibility of every view it shows or hides. Every bind also attaches a new horizontal
 * MyGroupPersonAdater list of the entry's people, sends row taps to the listener given through
 * setOnPositionClickListener, and lets the go button open GroupCollageDetailsActivity for that
 * entry.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.personalCenter.bean.MyGroupDetailBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的拼团列表
 */

public class GroupCollageAdapter extends BaseListAdapter<MyGroupDetailBean.AppendDataBean.ListBean> {
	/**
	 * The same list is also handed to the base class; getView reads every row's data from this
	 * reference by position, so position must be a valid index into it.
	 */
	private List<MyGroupDetailBean.AppendDataBean.ListBean> items;

	private int maxShownColumns;
	private Context context;
	private OnPositionClickListener listener;
	/**
	 * Overwritten by every getView call, so it refers only to the member adapter of the row bound
	 * last; each row's RecyclerView keeps its own.
	 */
	private MyGroupPersonAdater memberAdapter;
	/**
	 * The pattern "0.00" gives exactly two decimals and at least one integer digit, so 12.5
	 * becomes "12.50" and 0.3 becomes "0.30".
	 */
	private DecimalFormat priceFormat;

	/**
	 * Replaces any earlier listener; while it is null, row taps are dropped by the null check in
	 * the row's click handler.
	 */
	public void setOnPositionClickListener(OnPositionClickListener listener) {
		this.listener = listener;
	};

	public GroupCollageAdapter(Context context, List<MyGroupDetailBean.AppendDataBean.ListBean> items,
								  int maxShownColumns) {
		super(context, items);
		this.context = context;
		this.items = items;
		this.maxShownColumns = 3;
		priceFormat = new DecimalFormat("0.00");
	}

	/**
	 * Returns the row view for position, reusing rowView when one is passed in; the annotation
	 * marks the method as needing API level 23.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public View getView(final int position, View rowView, ViewGroup parent) {
		GroupCollageViewHolder holder;

		// The holder is stored as the tag the first time a row view is built, so later binds of
		// the same view skip the lookups and only rewrite contents.
		if (rowView == null) {
			rowView = LayoutInflater.from(context).inflate(R.layout.group_my_details_adapter_layout, null);
			holder = new GroupCollageViewHolder(rowView);
			rowView.setTag(holder);
		} else {
			holder = (GroupCollageViewHolder) rowView.getTag();
		}
		holder.nameView.setText("导师：" + items.get(position).getTeacherName());
		holder.courseNameView.setText(items.get(position).getCoursename());

		// Status 2: the pay price goes into newPriceView, the struck list price into
		// oldPriceLlView and oldPrice1View, and the price row and go button are hidden.
		if (items.get(position).getSpellstatus() == 2) { // 拼团成功
			holder.groupTypeView.setText(context.getString(R.string.string_success_jion));
			holder.newPriceView.setVisibility(View.VISIBLE);
			holder.goView.setVisibility(View.GONE);
			holder.priceLayout.setVisibility(View.GONE);
			holder.oldPriceView.setVisibility(View.VISIBLE);
			// The string_pay label is followed by the formatted pay price, and the spans split at
			// index 3: the first three characters get color_535353 at 12dp and the rest get
			// color_f04alc at 14dp. Label and price are therefore styled apart only while the
			// label is three characters long. A pay price of 99 gives the label plus "99.00".
			SpannableString style = new SpannableString(
					context.getString(R.string.string_pay) + priceFormat.format(Double.valueOf(items.get(position).getPayprice())));
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_535353)), 0, 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12f)), 0, 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_f04alc)), 3,
					style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 14f)), 3, style.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
			holder.newPriceView.setText(style);

			// The strike-through flag is added to the paint's existing flags.
			holder.oldPriceLlView.getPaint().setFlags(holder.oldPriceLlView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 单价中间加横线
			holder.oldPriceLlView.setText("¥" + priceFormat.format(Double.valueOf(items.get(position).getSpellprice())));

			holder.oldPrice1View.setVisibility(View.VISIBLE);
			holder.oldPrice1View.getPaint().setFlags(holder.oldPrice1View.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 单价中间加横线
			holder.oldPrice1View.setText("¥" + priceFormat.format(Double.valueOf(items.get(position).getSpellprice())));

			// oldPriceView was made visible above and is hidden again here, so it ends hidden in
			// this branch.
			holder.oldPriceView.setVisibility(View.GONE);
		} else {
			// Status 1 shows the number of open places as spellnum minus joinnum, so 5 wanted and
			// 3 joined puts 2 between the start and end strings; only this status shows the go
			// button.
			if (items.get(position).getSpellstatus() == 1) { // 点击进入拼团详情(参与中)
				holder.groupTypeView
						.setText(context.getString(R.string.string_joining_time_start)
								+ (items.get(position).getSpellnum() - items.get(position).getJoinnum())
								+ context.getString(R.string.string_joining_time_end));
				holder.goView.setVisibility(View.VISIBLE);
			} else { // 失败
				holder.groupTypeView.setText(context.getString(R.string.string_fail_jion));
				holder.goView.setVisibility(View.GONE);
			}
			// Both non-success states use the price row: the struck list price goes in
			// oldPriceLlView and the styled pay text in newPriceLlView rather than newPriceView.
			holder.newPriceView.setVisibility(View.GONE);

			holder.priceLayout.setVisibility(View.VISIBLE);
			holder.oldPriceView.setVisibility(View.GONE);
			holder.oldPrice1View.setVisibility(View.GONE);
			holder.oldPriceLlView.getPaint().setFlags(holder.oldPriceLlView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 单价中间加横线
			holder.oldPriceLlView.setText("¥" + priceFormat.format(Double.valueOf(items.get(position).getSpellprice())));
			SpannableString style = new SpannableString(
					context.getString(R.string.string_pay) + priceFormat.format(Double.valueOf(items.get(position).getPayprice())));
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_535353)), 0, 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12f)), 0, 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
			style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_f04alc)), 3,
					style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 14f)), 3, style.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小
			holder.newPriceLlView.setText(style);
		}
		holder.timeView.setText(items.get(position).getOrdertime());

		// 直接设置图片
		ImageLoader2.loadSizedUrlWithDefaults(items.get(position).getListimg(), holder.courseIconView);

		// Runs after both branches, so oldPriceView always holds the struck list price even while
		// hidden.
		holder.oldPriceView.getPaint().setFlags(holder.oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 单价中间加横线
		holder.oldPriceView.setText("¥" + priceFormat.format(Double.valueOf(items.get(position).getSpellprice())));
		holder.sumView.setText(items.get(position).getClicknum() + context.getString(R.string.string_person_listen));

		// A new handler is attached on each bind and captures this call's position, so a reused
		// row reports the entry it now shows; listener is read at tap time, so setting it later
		// still works.
		holder.parentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onPositionClick(position);
				}
			}
		});
		// A new member adapter and horizontal layout manager are built from this entry's
		// getSpellpeople list on every bind, so a reused row never keeps the previous entry's
		// people.
		memberAdapter = new MyGroupPersonAdater(R.layout.group_person_item_layout,
				items.get(position).getSpellpeople(), context);

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		holder.recyclerView.setLayoutManager(layoutManager);
		holder.recyclerView.setAdapter(memberAdapter);

		holder.newPriceInclView.setVisibility(View.GONE);
		// The intent carries joinid as a String built by concatenation, so 42 becomes "42", and
		// isShare as the String "true", not a boolean; it starts from the constructor's context.
		holder.goView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GroupCollageDetailsActivity.class);
				intent.putExtra("joinid", "" + items.get(position).getJoinid());
				intent.putExtra("isShare", "true");
				context.startActivity(intent);
			}
		});
		return rowView;
	}

	public interface OnPositionClickListener {
		void onPositionClick(int position);
	}

	/**
	 * The constructor looks up each row view once by id, and getView then writes to these fields
	 * on every bind.
	 */
	class GroupCollageViewHolder {

		private TextView newPriceInclView;
		private RelativeLayout parentLayout;
		private TextView nameView;
		private TextView groupTypeView;
		private TextView timeView;
		private ImageView courseIconView;
		private TextView oldPriceView;
		private TextView sumView;
		private TextView newPriceView;
		private TextView oldPrice1View;
		private TextView courseNameView;
		private RecyclerView recyclerView;
		private TextView goView;
		private LinearLayout priceLayout;
		private TextView oldPriceLlView;
		private TextView newPriceLlView;

		public GroupCollageViewHolder(View convertView) {

			newPriceInclView = (TextView) convertView.findViewById(R.id.tv_new_price_incl);
			parentLayout = (RelativeLayout) convertView.findViewById(R.id.ll_parent);
			nameView = (TextView) convertView.findViewById(R.id.tv_name);
			recyclerView = (RecyclerView) convertView.findViewById(R.id.recyce_view);
			groupTypeView = (TextView) convertView.findViewById(R.id.tv_jion_group_type);
			timeView = (TextView) convertView.findViewById(R.id.tv_time);
			courseIconView = (ImageView) convertView.findViewById(R.id.course_icon);
			oldPriceView = (TextView) convertView.findViewById(R.id.tv_old_price);
			sumView = (TextView) convertView.findViewById(R.id.tv_sum);
			newPriceView = (TextView) convertView.findViewById(R.id.tv_new_price);
			oldPrice1View = (TextView) convertView.findViewById(R.id.tv_old_price1);
			courseNameView = (TextView) convertView.findViewById(R.id.course_name);
			goView = (TextView) convertView.findViewById(R.id.tv_go);
			priceLayout = (LinearLayout) convertView.findViewById(R.id.ll_price);
			oldPriceLlView = (TextView) convertView.findViewById(R.id.tv_old_price_ll);
			newPriceLlView = (TextView) convertView.findViewById(R.id.tv_new_price_ll);

		}
	}
}

/*
 * Feeds a list view with one row per entry of countList, showing its title and its total prefixed
 * with ¥ and formatted by DisplayUtils.formatMoney. The adapter keeps the list it was given, so a
 * caller that changes the list must call notifyDataSetChanged for the rows to follow.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.CountBean;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

/**
 * 收益统计列表: one row per day, its title and the day's total.
 */
public class CountAdapter extends BaseAdapter {
	Context context;
	List<CountBean.AppendDataBean.ListBean> countList;

	public CountAdapter(Context context, List<CountBean.AppendDataBean.ListBean> countList) {
		this.context = context;
		this.countList = countList;
	}

	@Override
	public int getCount() {
		return countList.size();
	}

	@Override
	public Object getItem(int position) {
		return countList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a row slot, not a particular entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and both texts are set on every call, so no old
		// values remain.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.item_count, parent, false);
		CountBean.AppendDataBean.ListBean item = countList.get(position);
		((TextView) convertView.findViewById(R.id.tv_count_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.tv_count_money)).setText("¥" + DisplayUtils.formatMoney(item.getTotalmoney()));
		return convertView;
	}
}

/*
 * Fills a BaseAdapter list with the creators of a work, each row showing a portrait image, two
 * name lines and an info text. getView inflates a row only when no recycled view is offered and
 * keeps its ViewHolder in the view's tag. Later calls reuse both, so the view lookups run once per
 * row view. Rows are read directly from the list passed to the constructor, which the adapter
 * keeps by reference.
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
import com.quatelio.artfire.voiceCourse.bean.CharacterWorksDetailsBean;

import java.util.List;

public class CharacterWorksDtailsCreatersAdapter extends BaseAdapter {


	private Context context;

	List<CharacterWorksDetailsBean.AppendDataBean.CreatersBean> creators;

	public CharacterWorksDtailsCreatersAdapter(Context context, List<CharacterWorksDetailsBean.AppendDataBean.CreatersBean> creators) {
		this.context = context;
		this.creators = creators;
	}

	@Override
	public int getCount() {
		// The count is the held list's current size; the list must be non-null because its size is
		// read directly.
		return creators.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_character, null);
			// The holder is stored in the tag so that a recycled convertView can be refilled
			// without looking its views up again.
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			// Every recycled view this adapter created carries the holder set above, which is what
			// makes this cast hold.
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Each part is set on every call, with an empty string for null or empty values, so a
		// recycled row never keeps the previous creator's names or info.
		if (!TextUtils.isEmpty(creators.get(position).getListimg())) {
			ImageLoader2.loadSizedUrl(creators.get(position).getListimg(), mHolder.ivCharacterHeading);
		} else {
			ImageLoader2.loadSizedUrl("", mHolder.ivCharacterHeading);
		}
		if (!TextUtils.isEmpty(creators.get(position).getOname())) {
			mHolder.tvCharacterOname.setText(creators.get(position).getOname());
		} else {
			mHolder.tvCharacterOname.setText("");
		}
		if (!TextUtils.isEmpty(creators.get(position).getCname())) {
			mHolder.tvCharacterCname.setText(creators.get(position).getCname());
		} else {
			mHolder.tvCharacterCname.setText("");
		}
		if (!TextUtils.isEmpty(creators.get(position).getInfo())) {
			mHolder.tvCharacterInfo.setText(creators.get(position).getInfo());
		} else {
			mHolder.tvCharacterInfo.setText("");
		}
		return convertView;
	}


	/**
	 * Static holder whose constructor binds the fields through ButterKnife, which throws if the
	 * row lacks any of these ids.
	 */
	static class ViewHolder {
		@BindView(R.id.iv_character_heading)
		ImageView ivCharacterHeading;
		@BindView(R.id.rl_image)
		RelativeLayout rlImage;
		@BindView(R.id.tv_art_history_character_n)
		TextView tvArtHistoryCharacterN;
		@BindView(R.id.tv_character_oname)
		TextView tvCharacterOname;
		@BindView(R.id.rv_1)
		RelativeLayout rv1;
		@BindView(R.id.tv_art_history_character_n2)
		TextView tvArtHistoryCharacterN2;
		@BindView(R.id.tv_character_cname)
		TextView tvCharacterCname;
		@BindView(R.id.rv_2)
		RelativeLayout rv2;
		@BindView(R.id.tv_character_info)
		TextView tvCharacterInfo;
		@BindView(R.id.ll_onclick)
		LinearLayout llOnclick;
		@BindView(R.id.ll_home_free_limit)
		LinearLayout llHomeFreeLimit;

		ViewHolder(View views) {
			ButterKnife.bind(this, views);
		}
	}
}

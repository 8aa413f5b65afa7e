/*
 * Shows a numbered title row for each video entry in the list it holds. getView stores the entry
 * being drawn in currentItem and inflates item_video_list when no recycled row is given, keeping a
 * VideoViewHolder as its tag. It then writes the row number, taken from the position, ahead of the
 * link title.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.goToClass.bean.ClassVideoBean;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {

	ArrayList<ClassVideoBean.AppendDataBean.ListBean>  items;
	/**
	 * Overwritten on each getView call, so it refers to the most recently drawn row, not a
	 * selected one.
	 */
	ClassVideoBean.AppendDataBean.ListBean currentItem;

	private LayoutInflater inflater;

	public VideoListAdapter(ArrayList<ClassVideoBean.AppendDataBean.ListBean>  items, Context context) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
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

		VideoViewHolder holder = null;
		currentItem = items.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_video_list,null);

			holder = new VideoViewHolder();

			holder.titleText = ( TextView )convertView.findViewById( R.id.tv_link_title );
			holder.container = ( RelativeLayout)convertView.findViewById( R.id.rl );
			convertView.setTag(holder);

		} else {
			holder = (VideoViewHolder) convertView.getTag();
		}

		// A null title clears the text, so a recycled row does not keep its earlier text.
		if (currentItem.getLinktitle() != null){

			// two-digit numbering: 01, 02, ...
			if (position + 1 < 10){

				// Example: position 4 with title Intro gives 05Intro; no separator goes between
				// number and title.
				holder.titleText.setText( "0"+(position+1)+currentItem.getLinktitle() );
			}else{

				// Position 9 gives 10 followed by the title; from position 99 on the number has
				// three digits.
				holder.titleText.setText( (position+1)+currentItem.getLinktitle() );
			}


		} else {
			holder.titleText.setText( "" );
		}

		return convertView;
	}

	public final class VideoViewHolder {

		public TextView titleText;
		RelativeLayout container;

	}
}

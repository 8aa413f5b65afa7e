/*
 * Feeds a grid with member avatars and names, up to the cap that getCount sets. getView inflates
 * item_gridview only when no recycled cell is given. It stores the name and image views in a
 * MemberViewHolder set as the cell's tag, and on reuse reads them back from that tag before
 * binding the member at that position.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.goToClass.activity.ClassMoreInfoActivity;
import com.quatelio.artfire.goToClass.bean.ClassMoreInfoBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class MemberGridAdapter extends BaseAdapter {

	Activity activity;
	List<ClassMoreInfoBean.AppendDataBean.MemberBean> members;


	/**
	 * Keeps the caller's list itself, so a null list makes getCount throw.
	 */
	public MemberGridAdapter(ClassMoreInfoActivity activity, List<ClassMoreInfoBean.AppendDataBean.MemberBean> members){
		this.activity = activity;
		this.members = members;
	}

	// shows at most 40 members
	@Override
	public int getCount() {
		if (members.size()<40){
			return members.size();
		}else{
			return 40;
		}

	}

	@Override
	public Object getItem(int position) {
		// Returns the position as a boxed Integer, not the member bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MemberViewHolder viewHolder = null;

		if (convertView == null) {
			// Inflating with a null parent means the root layout parameters in item_gridview are
			// not applied by the grid.
			View localView = LayoutInflater.from(this.activity).inflate(R.layout.item_gridview,null);
			viewHolder = new MemberViewHolder();

			viewHolder.nameText = ( TextView )localView.findViewById( R.id.iv_name );
			viewHolder.imageView = ( ImageView )localView.findViewById( R.id.iv_image );
			localView.setTag(viewHolder);
			convertView = localView;
		} else {
			viewHolder = (MemberViewHolder) convertView.getTag();
		}

		// A null entry leaves the cell's views as they were.
		if (members.get(position) != null){
			ImageLoader2.loadRoundedAvatar( members.get(position).getUmsmallpic(),viewHolder.imageView,10.0F );
			viewHolder.nameText.setText(members.get(position).getUmalias());
		}

		return convertView;
	}

	public class MemberViewHolder {

		public TextView nameText;
		public ImageView imageView;

	}
}

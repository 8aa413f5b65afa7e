/*
 * Shows a list of contacts from SelectContactsActivity, each row with a round avatar, a name and
 * an id, and lets a tap on the avatar open that contact's home. Row views from
 * select_contacts_adapter are reused through a ContactViewHolder kept in the tag.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.personalCenter.activity.SelectContactsActivity;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.ArrayList;

/**
 * 联系人列表
 */
public class SelectContactsAdapter2 extends BaseListAdapter<SelectContactsActivity.ContactItem>{

	private Context context;
	/**
	 * getView reads each row's contact from this list by position; it is also given to the base
	 * class.
	 */
	private ArrayList<SelectContactsActivity.ContactItem> contacts;

	public SelectContactsAdapter2(Activity context, ArrayList<SelectContactsActivity.ContactItem> contacts) {
		super(context, contacts);
		this.context = context;
		this.contacts = contacts;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ContactViewHolder holder;
		// A new row view is inflated once and given a holder; later binds reuse it via getTag.
		if(convertView==null){
			convertView= LayoutInflater.from(context).inflate(R.layout.select_contacts_adapter, null);
			holder = new ContactViewHolder(convertView);
			convertView.setTag(holder);

		}else{
			holder = (ContactViewHolder) convertView.getTag();
		}

		ImageLoader2.loadCircleAvatar(contacts.get(position).imgUrl, holder.avatarView);
		holder.nameView.setText(contacts.get(position).name);
		holder.userIdView.setText(contacts.get(position).umiid);

		// The handler captures this call's position, so a reused row opens the contact it
		// currently shows; umiid is passed as a String.
		holder.avatarView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserHomeLauncher.startUserHome(context,contacts.get(position).umiid+"");
			}
		});
		return convertView;
	}

	/**
	 * The constructor finds each view once by id; getView fills the avatar, name and id on every
	 * bind.
	 */
	class ContactViewHolder {
		ImageView avatarView;
		TextView nameView;
		TextView userIdView;
		TextView focusView;

		public ContactViewHolder(View convertView) {
			avatarView = (ImageView) convertView.findViewById(R.id.iv_head);
			nameView = (TextView) convertView.findViewById(R.id.tv_name);
			userIdView = (TextView) convertView.findViewById(R.id.tv_id);
			focusView = (TextView) convertView.findViewById(R.id.tv_is_focus);
		}
	}

}

/*
 * Shows a contact list in which each row has an avatar, name, id and a follow button whose label
 * and style reflect the follow state. getView recycles rows through a holder built from the row
 * view. Tapping the follow button asks the hosting AddIMFriendActivity to run focusUser for that
 * position. Tapping the avatar opens the user's home page. The list is handed to BaseListAdapter
 * and also kept here, and getView reads only this copy of the reference.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.personalCenter.activity.AddIMFriendActivity;
import com.quatelio.artfire.personalCenter.bean.IMAddFriendBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.ArrayList;

public class SelectContactsAdapter extends BaseListAdapter<IMAddFriendBean.AppendDataBean.ListBean> {
    private Context context;
    private ArrayList<IMAddFriendBean.AppendDataBean.ListBean> list;

    public SelectContactsAdapter(Activity context, ArrayList<IMAddFriendBean.AppendDataBean.ListBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectContactsAdapter.ContactViewHolder holder;

        // The holder constructor does the view lookups once. The holder is stored as the tag so
        // recycled rows reuse it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_contacts_adapter, null);

            holder = new SelectContactsAdapter.ContactViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (SelectContactsAdapter.ContactViewHolder) convertView.getTag();
        }
        ImageLoader2.loadCircleAvatar(list.get(position).getImgUrl(), holder.avatar);
        holder.name.setText(list.get(position).getName());
        // The visible id comes from getUmid. The click actions below use getUmiid.
        holder.userId.setText(list.get(position).getUmid() + "");
        holder.focusButton.setVisibility(View.VISIBLE);
        //设置关注按钮
        if (list.get(position).getIsfocus() == 0) {//未关注
            holder.focusButton.setText(context.getString(R.string.not_focus));
            // Context.getDrawable exists only from API 21 (Lollipop). Older devices keep whatever
            // background the button already has.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.focusButton.setBackground(context.getDrawable(R.drawable.not_focus_bg));
            }
            holder.focusButton.setTextColor(context.getResources().getColor(R.color.text_ccab86));
        } else {//已关注
            holder.focusButton.setText(context.getString(R.string.focus));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.focusButton.setBackground(context.getDrawable(R.drawable.not_focus_999_bg));
            }
            holder.focusButton.setTextColor(context.getResources().getColor(R.color.text_999));
        }
        if (list.get(position).getSameFocus() == 1) {//互相关注
            holder.focusButton.setText(context.getString(R.string.same_focus));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.focusButton.setBackground(context.getDrawable(R.drawable.not_focus_999_bg));
            }
            holder.focusButton.setTextColor(context.getResources().getColor(R.color.text_999));
        }

        // Captures the final position. The click sends "0" when the user is not yet followed and
        // "1" otherwise, and does nothing unless the context is an AddIMFriendActivity.
        holder.focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof AddIMFriendActivity) {
                    if (list.get(position).getIsfocus() == 0) {
                        ((AddIMFriendActivity) context).focusUser(position, list.get(position).getUmiid() + "", "0");
                    } else {
                        ((AddIMFriendActivity) context).focusUser(position, list.get(position).getUmiid() + "", "1");
                    }
                }
            }
        });
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(context, list.get(position).getUmiid()+"");
            }
        });
        return convertView;
    }

    class ContactViewHolder {
        ImageView avatar;
        TextView name;
        TextView userId;
        TextView focusButton;

        /**
         * Looks up the four row views by id from the inflated select_contacts_adapter layout.
         */
        public ContactViewHolder(View v) {
            avatar = (ImageView) v.findViewById(R.id.iv_head);
            name = (TextView) v.findViewById(R.id.tv_name);
            userId = (TextView) v.findViewById(R.id.tv_id);
            focusButton = (TextView) v.findViewById(R.id.tv_is_focus);
        }
    }
}

/*
 * ListView adapter that shows each list entry's round avatar, loaded through ImageLoader2, and its
 * name in the group member row layout.
 */
package com.quatelio.artfire.artGroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.artGroup.bean.ArtGroupMemberBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * 小组成员（也是管理员）：头像和昵称
 */
public class ArtGroupMemberAdapter extends BaseAdapter {
    private Context context;
    /**
     * The wildcard lets a subclass pass a list of a ListBean subtype, as the admin adapter does
     * with its entries.
     */
    private List<? extends ArtGroupMemberBean.AppendDataBean.ListBean> items;

    public ArtGroupMemberAdapter(Context context, List<? extends ArtGroupMemberBean.AppendDataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null; its size is the row count.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused; both child views are looked up and refilled on every call.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_art_group_member, viewGroup, false);
        }
        ImageLoader2.loadCircleAvatar(items.get(i).getIcon(), (ImageView) view.findViewById(R.id.iv_art_group_member_icon));
        ((TextView) view.findViewById(R.id.tv_art_group_member_name)).setText(items.get(i).getName());
        return view;
    }
}

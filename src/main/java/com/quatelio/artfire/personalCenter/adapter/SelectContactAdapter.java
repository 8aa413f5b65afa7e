/*
 * Shows a contact list grouped under title headers, each row with avatar, name and umid. A header
 * block is shown only on the first row whose title matches, found by indexOfTitle scanning from
 * the start, so rows with equal titles must be adjacent for one header per group. A divider is
 * shown unless the next row starts a new title. Tapping the avatar opens the contact's home by
 * umiid.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.IMSelectContactsBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

public class SelectContactAdapter extends BaseAdapter {
    Context context;
    List<IMSelectContactsBean.AppendDataBean.ListBean.DatasBean> contacts;

    public SelectContactAdapter(Context context, List<IMSelectContactsBean.AppendDataBean.ListBean.DatasBean> contacts) {
        this.context=context;
        this.contacts=contacts;
    }

    @Override
    public int getCount() {
        // contacts must not be null; an empty list gives zero rows.
        return contacts.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder=null;
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.select_contact_list,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        final IMSelectContactsBean.AppendDataBean.ListBean.DatasBean bean=contacts.get(position);
        // The title is written to the name view first and replaced by the name when the name is
        // non-empty, e.g. title "A" and empty name leaves the name view showing "A".
        if(!TextUtils.isEmpty(contacts.get(position).getTitle())){
            holder.ivArtistName.setText(contacts.get(position).getTitle());
        }else{
            holder.ivArtistName.setText("");
        }
        // An empty or null url is passed on as an empty string rather than null.
        if (!TextUtils.isEmpty(contacts.get(position).getImgUrl())){
            ImageLoader2.loadCircleAvatar(contacts.get(position).getImgUrl(),holder.ivArtistIcon);
        }else{
            ImageLoader2.loadCircleAvatar("",holder.ivArtistIcon);
        }
        if (!TextUtils.isEmpty(contacts.get(position).getName())&&!TextUtils.isEmpty(contacts.get(position).getName()))   {
            holder.ivArtistName.setText(contacts.get(position).getName());
        }else if (!TextUtils.isEmpty(contacts.get(position).getName())){
            holder.ivArtistName.setText(contacts.get(position).getName());
        }else if (!TextUtils.isEmpty(contacts.get(position).getName())){
            holder.ivArtistName.setText(contacts.get(position).getName());
        }

        // Concatenation turns even a null umid into "null", so this test never fails and the
        // address view is always set.
        if (!TextUtils.isEmpty(""+contacts.get(position).getUmid())){
            holder.ivArtistAddress.setText(""+contacts.get(position).getUmid());
        }

        if(!TextUtils.isEmpty(contacts.get(position).getTitle())){
            holder.tvItemTit.setText(contacts.get(position).getTitle());
        }else{
            holder.tvItemTit.setText("");
        }
        /**
         * 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
         */
        if (position == indexOfTitle(getTitleAt(position))) {
            holder.llTitleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.llTitleLayout.setVisibility(View.GONE);
        }
        // The divider shows on the last row and between rows of the same title, e.g. titles A, A,
        // B give shown, hidden, shown; the next row's title must not be null.
        int count=position+1;
        if (count==contacts.size()){
            holder.viewLine.setVisibility(View.VISIBLE);
        }else if (contacts.get(count).getTitle().equals(bean.getTitle())){
            holder.viewLine.setVisibility(View.VISIBLE);
        }else{
            holder.viewLine.setVisibility(View.GONE);
        }
        holder.ivArtistIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeLauncher.startUserHome(context,""+contacts.get(position).getUmiid());
            }
        });
        return convertView;
    }
    /** 获取指定位置的首字母 */
    public String getTitleAt(int position) {
        // May return null; indexOfTitle then finds no match when every title is non-null and
        // returns -1, hiding the header.
        return contacts.get(position).getTitle();
    }

    /** 获取第一次出现指定类型首字母的位置 */
    public int indexOfTitle(String title) {
        // Linear scan on every getView call, so binding each row costs time proportional to the
        // list size; a null title at or before the match throws.
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).getTitle().equals(title))
                return i;
        }
        return -1;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor using the ids on each annotation.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_tit)
        TextView tvItemTit;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.iv_artist_icon)
        ImageView ivArtistIcon;
        @BindView(R.id.iv_artist_name)
        TextView ivArtistName;
        @BindView(R.id.iv_artist_address)
        TextView ivArtistAddress;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Feeds a list of people into an AdapterView. Each row shows a picture, two names and an info
 * text, and tapping the row's llHomeFreeLimit area opens CharacterActivity for that person.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag, whose fields
 * ButterKnife fills from the row layout. Every shown view is rewritten on each call, so a recycled
 * row never keeps the previous person's content.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.quatelio.artfire.voiceCourse.acitivity.CharacterActivity;
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryDetailsBean2;

import java.util.List;

public class ArtHistoryCharacterAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference, not copied. It must be non-null because getCount
     * calls size() on it.
     */
    List<ArtHistoryDetailsBean2.AppendDataBean.PeopleBean> people;
    public ArtHistoryCharacterAdapter2(Context context, List<ArtHistoryDetailsBean2.AppendDataBean.PeopleBean> people) {
        this.context = context;
        this.people = people;
    }

    @Override
    public int getCount() {
        return people.size();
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
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and a
        // new holder is bound once and parked in the tag. Otherwise the holder from that earlier
        // inflation is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_character,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty image URL, name or info clears that view.
        if (!TextUtils.isEmpty(people.get(position).getListimg())){
            ImageLoader2.loadSizedUrl(people.get(position).getListimg(),holder.ivCharacterHeading);
        } else {
            ImageLoader2.loadSizedUrl("",holder.ivCharacterHeading);
        }

        if(!TextUtils.isEmpty(people.get(position).getOname())){
            holder.tvCharacterOname.setText(people.get(position).getOname());
        } else {
            holder.tvCharacterOname.setText("");
        }
        if(!TextUtils.isEmpty(people.get(position).getCname())){
            holder.tvCharacterCname.setText(people.get(position).getCname());
        } else {
            holder.tvCharacterCname.setText("");
        }
        if(!TextUtils.isEmpty(people.get(position).getInfo())){
            holder.tvCharacterInfo.setText(people.get(position).getInfo());
        } else {
            holder.tvCharacterInfo.setText("");
        }
        // The listener is set anew on every call, which replaces the one a recycled row carried.
        // It reads people at click time using the captured position, so the pid and cname it sends
        // are those in the list when the tap happens.
        holder.llHomeFreeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCharacterActivity(people.get(position).getPid(),people.get(position).getCname());
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so getView does not search for them on each call.
     */
    static
    class ViewHolder {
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
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    //跳转到人物详情
    private void startCharacterActivity(String pid,String cname){
        // Starts CharacterActivity from the adapter's context and passes the person's pid and
        // cname as extras under keys of the same names.
        context.startActivity(new Intent(context, CharacterActivity.class)
                .putExtra("pid",pid)
                .putExtra("cname",cname));
    }
}

/*
 * Supplies rows for a list-style AdapterView from a list of motion beans, showing each bean's
 * image, title and info text. getView reuses a recycled row when one is offered, keeping its
 * ViewHolder in the row's tag so lookups by id happen once per row. It then writes the image,
 * title and info on every call, so no value from the row's earlier position survives. The bean
 * list is kept by reference as passed to the constructor.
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
import com.quatelio.artfire.voiceCourse.bean.AllArtMotionBean;

import java.util.List;

public class AllArtMotionAdapter extends BaseAdapter {

    Context context;
    /**
     * Must be non-null: getCount and getView use it without a check.
     */
    List<AllArtMotionBean.AppendDataBean.ListBean> motionList;

    public AllArtMotionAdapter(Context context, List<AllArtMotionBean.AppendDataBean.ListBean> motionList){
        this.context = context;
        this.motionList = motionList;
    }

    @Override
    public int getCount() {
        return motionList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // A new row is inflated only when no recycled view is offered. Its holder is stored as
            // the tag so the else branch can recover it with a cast.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_motion,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Null or empty fields still reach the loader or setText with an empty string. Every
        // branch writes its view, so a recycled row keeps no text from its earlier item and the
        // loader is called for every row.
        if (!TextUtils.isEmpty(motionList.get(position).getListimg())) {
            ImageLoader2.loadSizedUrl(motionList.get(position).getListimg(),holder.ivMotionHeading);
        }else {
            ImageLoader2.loadSizedUrl("",holder.ivMotionHeading);
        }
        if(!TextUtils.isEmpty(motionList.get(position).getTitle())){
            holder.tvMotionName.setText(motionList.get(position).getTitle());
        }else {
            holder.tvMotionName.setText("");
        }
        if(!TextUtils.isEmpty(motionList.get(position).getInfo())){
            holder.tvMotionInfo.setText(motionList.get(position).getInfo());
        }else {
            holder.tvMotionInfo.setText("");
        }
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching _ViewBinding
     * class. That class throws if any of these ids is missing from item_art_history_motion.
     */
    static class ViewHolder{
        @BindView(R.id.iv_motion_heading)
        ImageView ivMotionHeading;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.tv_motion_name)
        TextView tvMotionName;
        @BindView(R.id.tv_motion_info)
        TextView tvMotionInfo;
        @BindView(R.id.ll_onclick)
        LinearLayout llOnclick;
        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;

        ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Feeds a list widget one row per work from a caller-supplied list, filling an image, a title, a
 * description and an indicator icon from each entry. getView inflates the row layout only when no
 * recycled view is offered. It binds that row's views through ViewHolder and stores the holder in
 * the view's tag, so recycled rows skip both inflation and lookups. The list is stored by
 * reference, not copied, so the caller's later changes are what getCount and getView read.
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
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryDetailsBean2;

import java.util.List;

public class ArtHistoryWorksAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount calls size() on it without a check.
     */
    List<ArtHistoryDetailsBean2.AppendDataBean.WorksBean> works;

    public ArtHistoryWorksAdapter(Context context, List<ArtHistoryDetailsBean2.AppendDataBean.WorksBean> works) {
        this.context = context;
        this.works = works;
    }

    @Override
    public int getCount() {
        return works.size();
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
        ArtHistoryWorksAdapter.ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the row's root layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_motion, null);
            holder = new ArtHistoryWorksAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ArtHistoryWorksAdapter.ViewHolder) convertView.getTag();
        }

        if(!TextUtils.isEmpty(works.get(position).getListimg())){
            ImageLoader2.loadSizedUrl(works.get(position).getListimg(),holder.ivMotionHeading);
        }else{
            ImageLoader2.loadSizedUrl("",holder.ivMotionHeading);
        }

        // Both branches set the text, so a recycled row never keeps the previous work's title; the
        // info text below follows the same pattern.
        if(!TextUtils.isEmpty(works.get(position).getTitle())){
            holder.tvMotionName.setText(works.get(position).getTitle());
        }else{
            holder.tvMotionName.setText("");
        }

        // The icon shows only when the work has at least one course, and a null list counts as
        // none. For example, a null or empty courses list gives GONE, while a list of two gives
        // VISIBLE.
        if(works.get(position).getCourses()!=null&&works.get(position).getCourses().size()>0){
            holder.ivYinpin.setVisibility(View.VISIBLE);
        }else{
            holder.ivYinpin.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(works.get(position).getInfo())){
            holder.tvMotionInfo.setText(works.get(position).getInfo());
        }else{
            holder.tvMotionInfo.setText("");
        }

        return convertView;
    }


    static class ViewHolder {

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
        @BindView(R.id.iv_yinpin)
        ImageView ivYinpin;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

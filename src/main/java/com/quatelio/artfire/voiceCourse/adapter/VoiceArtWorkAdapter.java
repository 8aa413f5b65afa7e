/*
 * Fills list rows for content items with a list image, title and info text, reusing a recycled row
 * through the holder kept in its tag. Rows are inflated from item_art_history_motion and held in a
 * VoicePeriodAdapter.ViewHolder. Of that holder, only ivMotionHeading, tvMotionName and
 * tvMotionInfo are touched here. The info text gets no click action in this adapter.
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
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;

import java.util.List;

public class VoiceArtWorkAdapter extends BaseAdapter {
    private String name;
    private Context context;
    /**
     * Held by reference. getCount and getView index into it directly, so it must be non-null.
     */
    List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents;
    public VoiceArtWorkAdapter(Context context, List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents, String name){
        this.context = context;
        this.contents = contents;
        this.name = name;
    }
    @Override
    public int getCount() {
        return contents.size();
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
        VoicePeriodAdapter.ViewHolder viewHolder = null;
        // Inflates only when no recycled view is offered. The holder goes into the tag and is cast
        // back on reuse, so every row passed back here must carry a VoicePeriodAdapter.ViewHolder
        // tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_motion, null);
            viewHolder = new VoicePeriodAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (VoicePeriodAdapter.ViewHolder) convertView.getTag();
        }
        // Both branches call the loader, so a recycled row's image view always gets a new load
        // request.
        if (!TextUtils.isEmpty(contents.get(position).getListimg())) {
            ImageLoader2.loadSizedUrl(contents.get(position).getListimg(), viewHolder.ivMotionHeading);
        } else {
            ImageLoader2.loadSizedUrl("", viewHolder.ivMotionHeading);
        }
        // Empty text replaces a missing title so a recycled row does not show the previous item's
        // name.
        if (!TextUtils.isEmpty(contents.get(position).getTitle())){
            viewHolder.tvMotionName.setText(contents.get(position).getTitle());
        }else {
            viewHolder.tvMotionName.setText("");
        }
        // Info is reset the same way. A null or empty value clears the old text.
        if (!TextUtils.isEmpty(contents.get(position).getInfo())) {
            viewHolder.tvMotionInfo.setText(contents.get(position).getInfo());
        } else {
            viewHolder.tvMotionInfo.setText("");
        }
        return convertView;
    }

    /**
     * Holds the six views of the row layout, filled by ButterKnife.bind when constructed.
     */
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

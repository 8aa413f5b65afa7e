/*
 * Binds course period rows, each with a cover image, a title and info text from a content bean.
 * The ViewHolder fields are filled by ButterKnife.bind in its constructor, and the holder is kept
 * in the row's tag, so view lookups happen only when a row is inflated. Only the image and the two
 * text views are written; the other three bound views stay as the layout sets them.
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

public class VoicePeriodAdapter extends BaseAdapter {
    private Context context;
    List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents;

    public VoicePeriodAdapter(Context context, List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the content bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoicePeriodAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_motion, null);
            viewHolder = new VoicePeriodAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VoicePeriodAdapter.ViewHolder) convertView.getTag();
        }
        // The loader is called for every row, with an empty string when there is no image URL, so
        // each bind issues a load for this ImageView.
        if (!TextUtils.isEmpty(contents.get(position).getListimg())) {
            ImageLoader2.loadSizedUrl(contents.get(position).getListimg(), viewHolder.ivMotionHeading);
        } else {
            ImageLoader2.loadSizedUrl("", viewHolder.ivMotionHeading);
        }
        if (!TextUtils.isEmpty(contents.get(position).getTitle())) {
            viewHolder.tvMotionName.setText(contents.get(position).getTitle());
        } else {
            // Setting empty text clears what a recycled row showed for its previous item.
            viewHolder.tvMotionName.setText("");
        }
        if (!TextUtils.isEmpty(contents.get(position).getInfo())) {
            viewHolder.tvMotionInfo.setText(contents.get(position).getInfo());
        } else {
            viewHolder.tvMotionInfo.setText("");
        }

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. Its package-private fields are assigned by
     * VoicePeriodAdapter$ViewHolder_ViewBinding.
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

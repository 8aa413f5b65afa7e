/*
 * Fills one list row per content item of a voice course module with its list image, title and info
 * text. getView reuses a recycled row and the ViewHolder stored in its tag when one is passed in;
 * otherwise it inflates item_art_history_motion and binds a new holder. Tapping the info text
 * opens a MyTextDialog built from that item's full info string.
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
import com.quatelio.artfire.views.MyTextDialog;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;

import java.util.List;

/**
 * 艺术人物历史背景
 */
public class VoiceArtMotionAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference as passed in, not copied. getCount and getView index into it directly, so
     * it must be non-null.
     */
    List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents;

    public VoiceArtMotionAdapter(Context context, List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents) {
        this.context = context;
        this.contents = contents;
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
        ViewHolder viewHolder = null;
        // A row is inflated only when no recycled view is offered. The holder is kept as the
        // view's tag, so later calls skip the id lookups and just cast the tag back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_motion, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches call the loader, so every row, recycled or new, gets a fresh load request
        // for its image view.
        if (!TextUtils.isEmpty(contents.get(position).getListimg())) {
            ImageLoader2.loadSizedUrl(contents.get(position).getListimg(), viewHolder.ivMotionHeading);
        } else {
            ImageLoader2.loadSizedUrl("", viewHolder.ivMotionHeading);
        }
        // Missing text is set to empty rather than skipped. Otherwise a recycled row would keep
        // the previous item's title or info.
        if (!TextUtils.isEmpty(contents.get(position).getTitle())) {
            viewHolder.tvMotionName.setText(contents.get(position).getTitle());
        } else {
            viewHolder.tvMotionName.setText("");
        }
        if (!TextUtils.isEmpty(contents.get(position).getInfo())) {
            viewHolder.tvMotionInfo.setText(contents.get(position).getInfo());
            // The listener is attached again on every bind and captures this call's final
            // position. The dialog therefore shows the info of the item the row holds now.
            viewHolder.tvMotionInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyTextDialog myTextDialog = new MyTextDialog(context, contents.get(position).getInfo());
                    myTextDialog.show();
                }
            });
        } else {
            viewHolder.tvMotionInfo.setText("");
            // Removing the listener stops a recycled row from opening a dialog for the item it
            // showed before.
            viewHolder.tvMotionInfo.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Holds the row's views. Its constructor fills them through ButterKnife.bind, which runs the
     * matching ViewBinding lookups.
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

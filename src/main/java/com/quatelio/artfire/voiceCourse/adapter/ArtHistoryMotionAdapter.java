/*
 * Shows a list of exercises as rows with a picture, a title and an info text. Tapping the info
 * text opens a MyTextDialog with that text. Rows are recycled through a ViewHolder stored in the
 * view tag. Each getView call rewrites the title, the info and the info's click listener for the
 * row's position.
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
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryDetailsBean2;

import java.util.List;

public class ArtHistoryMotionAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference and must be non-null, since getCount and getView both
     * index into it.
     */
    List<ArtHistoryDetailsBean2.AppendDataBean.ExerciseBean> exercises;
    public ArtHistoryMotionAdapter(Context context, List<ArtHistoryDetailsBean2.AppendDataBean.ExerciseBean> exercises) {
        this.context = context;
        this.exercises = exercises;
    }

    @Override
    public int getCount() {
        return exercises.size();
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
        // Inflation and ButterKnife binding happen only when no recycled row is passed in. A
        // recycled row brings its holder back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_art_history_motion,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty image skips its update and leaves the view as it was.
        if (!TextUtils.isEmpty(exercises.get(position).getListimg())){
            ImageLoader2.loadSizedUrl(exercises.get(position).getListimg(),holder.ivMotionHeading);
        }

        // A null or empty title is written as "" so that a recycled row does not keep the previous
        // row's title.
        if(!TextUtils.isEmpty(exercises.get(position).getTitle())){
            holder.tvMotionName.setText(exercises.get(position).getTitle());
        } else {
            holder.tvMotionName.setText("");
        }
        if(!TextUtils.isEmpty(exercises.get(position).getInfo())){
            holder.tvMotionInfo.setText(exercises.get(position).getInfo());
            holder.tvMotionInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on each tap from the list entry at the captured
                    // position, read at click time rather than taken from the text on screen.
                    MyTextDialog dialog=new MyTextDialog(context,exercises.get(position).getInfo());
                    dialog.show();
                }
            });
        } else {
            holder.tvMotionInfo.setText("");
            // Removing the listener matters on recycled rows. Without it, a row with no info would
            // still open the dialog of whichever row last used this view.
            holder.tvMotionInfo.setOnClickListener(null);
        }
        return convertView;
    }

    static
    class ViewHolder {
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

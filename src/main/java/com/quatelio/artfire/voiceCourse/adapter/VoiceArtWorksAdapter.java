/*
 * Backs a RecyclerView of tiles, each about a third of the screen width square, showing an item's
 * list image, title and an audio icon when the item has courses. onCreateViewHolder and
 * onBindViewHolder forward to createHolder and bindHolder. Every tile uses this adapter as its
 * click listener and carries its position as a tag. onClick passes that position to the
 * OnWorksClickListener.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;

import java.util.List;

/**
 * 艺术人物作品
 */
public class VoiceArtWorksAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Held by reference. getItemCount and bindHolder read it directly, so it must be non-null.
     */
    List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents;
    Context context;
    /**
     * Made once from the context and reused to inflate every tile.
     */
    private LayoutInflater inflater;
    private OnWorksClickListener listener;

    public VoiceArtWorksAdapter(Context context, List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contents = contents;
    }

    public void setOnItemClickListener(OnWorksClickListener listener) {
        this.listener = listener;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_all_charater_works, parent, false);
        VoiceArtWorksAdapter.ViewHolder holder = new VoiceArtWorksAdapter.ViewHolder(view);
        // Inflating with a parent and attachToRoot false gives the view layout params from that
        // parent, so they exist here and are changed in place. Each side is the integer third of
        // the screen width less 5 px. For example, 1080 px gives 360 − 5 = 355 px, and 1081 px
        // gives the same.
        view.getLayoutParams().width = DisplayUtils.getScreenWidth(context) / 3 - 5;
        view.getLayoutParams().height = DisplayUtils.getScreenWidth(context) / 3 - 5;
        // One listener is shared by all tiles. The tapped item is identified only by the tag set
        // in bindHolder.
        view.setOnClickListener(this);
        return holder;
    }

    public void bindHolder(final ViewHolder holder, int position) {
        // Both branches call the loader, so a recycled tile's image view is always given a new
        // request.
        if (!TextUtils.isEmpty(contents.get(position).getListimg())) {
            ImageLoader2.loadSizedUrl(contents.get(position).getListimg(), holder.ivAllCharaterWorksImage);
        } else {
            ImageLoader2.loadSizedUrl("", holder.ivAllCharaterWorksImage);
        }
        if (!TextUtils.isEmpty(contents.get(position).getTitle())) {
            holder.tvAllCharaterWorks.setText(contents.get(position).getTitle());
        } else {
            holder.tvAllCharaterWorks.setText("");
        }
        // The icon shows only for a non-null, non-empty course list. GONE hides an icon left from
        // a recycled item.
        if (contents.get(position).getCourses() != null && contents.get(position).getCourses().size()>0){
            holder.ivYinpin.setVisibility(View.VISIBLE);
        }else {
            holder.ivYinpin.setVisibility(View.GONE);
        }
         // Set on every bind so onClick reports the item this recycled view now shows.
         holder.itemView.setTag(position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }


    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Taps do nothing until setOnItemClickListener has supplied a listener.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Callback for tile taps, given the tapped view and its adapter position.
     */
    public interface OnWorksClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds a tile's views, filled through ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_all_charater_works_image)
        ImageView ivAllCharaterWorksImage;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.tv_all_charater_works)
        TextView tvAllCharaterWorks;
        @BindView(R.id.iv_yinpin)
        ImageView ivYinpin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

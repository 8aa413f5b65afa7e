/*
 * Drives a RecyclerView of art-history entries. Each row shows a background image tinted by an
 * optional theme color, a flag icon, a time label, a title, and the views viewTop, viewBottom and
 * viewBottom2, whose visibility depends on the row's place in the list. onCreateViewHolder and
 * onBindViewHolder forward to createHistoryViewHolder and bindViewHolder, which do the work.
 * Clicks go through the adapter itself. Every row view has this adapter as its click listener,
 * bindViewHolder stores the row's position in the view tag, and onClick reads the tag back and
 * passes it to the listener set with setOnItemClickListener, if there is one.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryBean;

import java.util.List;

public class ArtHistoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Created once in the constructor from the given context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    Context context;
    /**
     * Held by reference; getItemCount and every bind read it directly, so it must be non-null.
     */
    List<ArtHistoryBean.AppendDataBean.ListBean> list;

    public ArtHistoryAdapter(Context context, List<ArtHistoryBean.AppendDataBean.ListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public ArtHistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but with attachToRoot false
        // because RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_art_history, parent, false);
        ArtHistoryViewHolder holder = new ArtHistoryViewHolder(view);
        // One listener object, this adapter, serves every row; rows are told apart only by the tag
        // set in bindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    public void bindViewHolder(ArtHistoryViewHolder holder, int position) {
        // The tag must be an Integer because onClick casts it to int; it records the position at
        // the time of this bind.
        holder.itemView.setTag(position);
        if (!TextUtils.isEmpty(list.get(position).getListimg())) {
            ImageLoader2.loadSizedUrl(list.get(position).getListimg(), holder.ivBg);
        } else {
            ImageLoader2.loadSizedUrl("", holder.ivBg);
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // non-empty theme color that cannot be parsed stops the bind.
        if (!TextUtils.isEmpty(list.get(position).getThemecolor2()) && !list.get(position).getThemecolor2().equals("")) {
            holder.ivBg2.setBackgroundColor(Color.parseColor(list.get(position).getThemecolor2()));
            // mutate() gives this view's background its own drawable state before the alpha of 180
            // out of 255 is set, so the change stays with this view.
            holder.ivBg2.getBackground().mutate().setAlpha(180);
        } else {
            // Resets the tint on a recycled row whose previous item had a theme color.
            holder.ivBg2.setBackgroundColor(Color.TRANSPARENT);
        }
        if (!TextUtils.isEmpty(list.get(position).getFlagimg())) {
            ImageLoader2.loadSizedUrl(list.get(position).getFlagimg(), holder.ivArtHistoryTimeicn);
        } else {
            ImageLoader2.loadSizedUrl("", holder.ivArtHistoryTimeicn);
        }
        if (!TextUtils.isEmpty(list.get(position).getTime())) {
            holder.tvArtHistoryTimeData.setText(list.get(position).getTime());
        } else {
            holder.tvArtHistoryTimeData.setText("");
        }

        //第一条数据的viewTop应该是隐藏的
        if (list.size() > 0) {
            // With three items, position 0 hides viewTop, position 2 meets 3 == 2 + 1 and hides
            // viewBottom, and position 1 shows both.
            if (position == 0) {
                holder.viewTop.setVisibility(View.GONE);
            } else {
                holder.viewTop.setVisibility(View.VISIBLE);
            }
            if (list.size() == position + 1) {

                holder.viewBottom.setVisibility(View.GONE);
            } else {

                holder.viewBottom.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(list.get(position).getTitle())) {
            holder.tvTitle.setText(list.get(position).getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        //最后一条数据下部的viewBottom2应该隐藏
        if (list.size() == position + 1) {

            // Uses the same last-row test as viewBottom: only the final position hides
            // viewBottom2, and every earlier row shows it.
            holder.viewBottom2.setVisibility(View.GONE);
        } else {

            holder.viewBottom2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns an ArtHistoryViewHolder for every
        // viewType.
        bindViewHolder((ArtHistoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }


    @Override
    public void onClick(View v) {
        // With no listener set, clicks are ignored. The unboxed tag is the position stored at this
        // view's most recent bind.
        if (listener != null) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 内部类，绑定控件
     */
    public class ArtHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.iv_bg2)
        ImageView ivBg2;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_art_history_time_data)
        TextView tvArtHistoryTimeData;
        @BindView(R.id.iv_art_history_timeicn)
        ImageView ivArtHistoryTimeicn;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.view_bottom2)
        View viewBottom2;

        /**
         * Binding runs once per holder, when its view is created, so bindViewHolder can use the
         * fields directly on every rebind.
         */
        public ArtHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; each call replaces the previous listener.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps positions 0 to 9 to fixed color strings in #AARRGGBB form, and returns an empty string
     * for any other position.
     */
    private String getTagColor(int position) {
        String color = "";
        switch (position) {
            case 0:
                color = "#B3855B2D";
                break;
            case 1:
                color = "#B3FFDC65";
                break;
            case 2:
                color = "#B33A5B70";
                break;
            case 3:
                color = "#B3743C65";
                break;
            case 4:
                color = "#B3CF9F70";
                break;
            case 5:
                color = "#B3DCDB82";
                break;
            case 6:
                color = "#B3F1C3AE";
                break;
            case 7:
                color = "#B3C76965";
                break;
            case 8:
                color = "#B366658F";
                break;
            case 9:
                color = "#B393483F";
                break;

            default:
                break;
        }
        return color;

    }
}

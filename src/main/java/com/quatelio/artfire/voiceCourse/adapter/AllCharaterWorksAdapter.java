/*
 * Lists a character's works as square tiles in a RecyclerView, showing an image, a title and an
 * icon that is visible only for entries with courses. Holders are inflated and sized in
 * createItemHolder, which also makes the adapter the click listener of every tile. bindItemHolder
 * writes the row's data and tags the tile with its position. A click reads that tag and forwards
 * the view and position to the AllCharaterWorksItemClickListener, if one is set, so the tag must
 * be written before clicks arrive.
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
import com.quatelio.artfire.voiceCourse.bean.AllCharaterWorksBean;

import java.util.List;

public class AllCharaterWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context context;
    /**
     * The list is shared with the caller and read at each bind and count, so changes to it need a
     * matching notify call on the adapter.
     */
    List<AllCharaterWorksBean.AppendDataBean.ListBean> items;
    private LayoutInflater inflater;

    public AllCharaterWorksAdapter(Context context, List<AllCharaterWorksBean.AppendDataBean.ListBean> items, int flag) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * Clicks are dropped while no listener is set.
     */
    private AllCharaterWorksItemClickListener listener;

    public void setOnItemClickListener(AllCharaterWorksItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_all_charater_works, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Both sides use integer division of the screen width: a 720-pixel screen gives 720 / 3 -
        // 5 = 235 pixels for width and height.
        view.getLayoutParams().width = DisplayUtils.getScreenWidth(context) / 3 - 5;
        view.getLayoutParams().height = DisplayUtils.getScreenWidth(context) / 3 - 5;
        // A single listener, this adapter, handles every tile and tells tiles apart by their tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ViewHolder) holder, position);
    }

    public void bindItemHolder(ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(items.get(position).getListimg())) {
            ImageLoader2.loadSizedUrl(items.get(position).getListimg(),holder.ivAllCharaterWorksImage);
        } else {
            // The loader still gets a call, with an empty string, when the entry has no image URL.
            ImageLoader2.loadSizedUrl("",holder.ivAllCharaterWorksImage);
        }
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.tvAllCharaterWorks.setText(items.get(position).getTitle());
        } else {
            // Writing an empty title keeps a recycled holder from showing stale text.
            holder.tvAllCharaterWorks.setText("");
        }
        // A null course list and an empty one both hide the icon; the else branch is needed
        // because a reused holder may have had it visible.
        if (items.get(position).getCourses() != null && items.get(position).getCourses().size() > 0){
            holder.ivYinpin.setVisibility(View.VISIBLE);
        }else {
            holder.ivYinpin.setVisibility(View.GONE);
        }
        // The int is autoboxed, and onClick casts the tag to Integer, so nothing else should be
        // stored as this tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Reports the position saved at the tile's last bind.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_all_charater_works_image)
        ImageView ivAllCharaterWorksImage;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.tv_all_charater_works)
        TextView tvAllCharaterWorks;
        @BindView(R.id.iv_yinpin)
        ImageView ivYinpin;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface AllCharaterWorksItemClickListener {
        public void onItemClick(View view, int postion);
    }
}

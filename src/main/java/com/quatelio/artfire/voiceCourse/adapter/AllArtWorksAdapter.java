/*
 * Shows art-work entries as square tiles in a RecyclerView, each with an image, a title and an
 * icon that appears only when the entry has courses. createItemHolder inflates and sizes a tile
 * and sends its clicks to the adapter itself. bindItemHolder fills the tile and stores its
 * position as the view's tag. onClick reads that tag back and passes the view and position to the
 * registered AllArtWorksItemClickListener, so a tile must be bound before a click on it can be
 * reported.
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
import com.quatelio.artfire.voiceCourse.bean.AllArtWorkBean;

import java.util.List;

public class AllArtWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    Context context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference, not copied, and its size and contents are read on each call,
     * so a caller that changes it must notify the adapter.
     */
    List<AllArtWorkBean.AppendDataBean.ListBean> items;

    public AllArtWorksAdapter(Context context, List<AllArtWorkBean.AppendDataBean.ListBean> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    /**
     * Optional; while it is null, tile clicks are ignored.
     */
    private AllArtWorksItemClickListener listener;

    public void setOnItemClickListener(AllArtWorksItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_all_charater_works, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Width and height are both a third of the screen width minus 5 pixels, using integer
        // division: on a 1080-pixel-wide screen each is 1080 / 3 - 5 = 355.
        view.getLayoutParams().width = DisplayUtils.getScreenWidth(context) / 3 - 5;
        view.getLayoutParams().height = DisplayUtils.getScreenWidth(context) / 3 - 5;
        // The adapter itself is the one listener for every tile; the tile's tag tells which row
        // was clicked.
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
            // An empty URL is still passed, so the loader is called on every bind of this image
            // view.
            ImageLoader2.loadSizedUrl("",holder.ivAllCharaterWorksImage);
        }
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.tvAllCharaterWorks.setText(items.get(position).getTitle());
        } else {
            // The title is cleared explicitly so a recycled holder does not keep the previous
            // row's text.
            holder.tvAllCharaterWorks.setText("");
        }
        // The icon is shown for a non-empty course list and hidden with GONE for a null or empty
        // one; both branches are needed because holders are reused.
        if (items.get(position).getCourses() != null && items.get(position).getCourses().size() > 0){
            holder.ivYinpin.setVisibility(View.VISIBLE);
        }else {
            holder.ivYinpin.setVisibility(View.GONE);
        }
        // The position is autoboxed to Integer, and onClick casts it back, so this tag must not
        // hold any other type.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Passes the position recorded at the tile's most recent bind.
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

    public interface AllArtWorksItemClickListener {
        public void onItemClick(View view, int postion);
    }

}

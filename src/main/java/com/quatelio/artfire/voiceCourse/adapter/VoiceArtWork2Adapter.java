/*
 * Backs a RecyclerView of square work tiles, one per content item, each showing a list image, a
 * title and an audio icon when the item has courses. onCreateViewHolder and onBindViewHolder only
 * forward to createHolder and bindHolder. Every item view uses this adapter as its click listener.
 * bindHolder stores the position in the view's tag, and onClick reads it back to call the
 * registered OnItemClickListener. Tile size is fixed per holder from the screen width read in the
 * constructor.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 艺术人物作品
 */
public class VoiceArtWork2Adapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents;
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Null until setOnItemClickListener is called. While it is null, taps do nothing.
     */
    private OnItemClickListener listener = null;
    /**
     * Read once in the constructor. Each ViewHolder constructor reads it to size its tile.
     */
    private int screenWidth;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public VoiceArtWork2Adapter(Context context, List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> contents) {
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
        this.marginParams = TagViewFactory.smallTagLayoutParams(context);
        this.contents = contents;
    }

    private ViewGroup.MarginLayoutParams marginParams;

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_user_works, parent, false);
        // One listener is shared by all item views. Which item was tapped is told apart only by
        // the tag that bindHolder writes.
        layout.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the boxed position written by the most recent bind of this view, so it
            // follows recycling.
            listener.onItemClick6(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Rewritten on every bind so the tag matches whichever item this recycled view now shows.
        holder.itemView.setTag(position);
        VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean modulesBean = contents.get(position);
        if (!TextUtils.isEmpty(modulesBean.getListimg())) {
            ImageLoader2.loadSizedUrl(modulesBean.getListimg(), holder.ivWorks);
        } else {
            ImageLoader2.loadSizedUrl("", holder.ivWorks);
        }
        // Only a null title is replaced with empty text. An empty title is set as is, with the
        // same visible result.
        if (modulesBean.getTitle() != null)
            holder.tvWorks.setText(modulesBean.getTitle());
        else
            holder.tvWorks.setText("");
        // The audio icon shows only for a non-null, non-empty course list. GONE frees its space
        // and hides an icon left over from a recycled item.
        if (contents.get(position).getCourses() != null && contents.get(position).getCourses().size()>0){
            holder.ivYinpin.setVisibility(View.VISIBLE);
        }else {
            holder.ivYinpin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return contents == null ? 0 : contents.size();
    }

    /**
     * An inner, non-static class, so its constructor can read the adapter's screenWidth and
     * context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_works)
        ImageView ivWorks;
        @BindView(R.id.tv_works)
        TextView tvWorks;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.iv_yinpin)
        ImageView ivYinpin;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tile is square: both sides are 0.4 of the screen width less 15 dp, truncated to
            // int. For example, a 1080 px screen with 15 dp converting to 45 px gives (1080 − 45)
            // × 0.4 = 414 px.
            ViewGroup.LayoutParams lp = rl.getLayoutParams();
            lp.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 15.0F)) * 0.4);
            lp.height = (int) ((screenWidth - DisplayUtils.dip2px(context, 15.0F)) * 0.4);
            rl.setLayoutParams(lp);
        }
    }

    /**
     * Callback for tile taps, given the tapped item view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick6(View view, int position);
    }
}

/*
 * Shows a RecyclerView grid of work thumbnails from a list of ImagesBean. Each item is a square
 * image whose side is computed once per ViewHolder from the screen width. Taps are routed through
 * the adapter itself as the click listener. The adapter reads the position stored in the item
 * view's tag and passes it to an optional OnItemClickListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.voiceCourse.bean.CharacterWorksDetailsBean;

import java.util.List;

/**
 * The adapter is its own click listener, so a single instance serves every item view.
 */
public class CharacterWorksDtailsAdapter extends RecyclerView.Adapter<CharacterWorksDtailsAdapter.ViewHolder> implements View.OnClickListener{

    private OnItemClickListener clickListener = null;

    private  ViewGroup.MarginLayoutParams margins;
    private Context context;

    /**
     * Read once at construction; later width changes such as rotation are not picked up by
     * existing holders.
     */
    private int screenWidth;
    private List<CharacterWorksDetailsBean.AppendDataBean.ImagesBean> images;

    public CharacterWorksDtailsAdapter(Context context, List<CharacterWorksDetailsBean.AppendDataBean.ImagesBean> images) {
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
        this.margins = TagViewFactory.smallTagLayoutParams(context);
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_works_details, parent, false);
        // Clicks are forwarded only after onBindViewHolder has stored the position tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag holds a boxed Integer set at bind time; the cast unboxes it.
            clickListener.onItemClick4(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick4(View view, int postion);
    }

    /**
     * Passing null turns item clicks into no-ops.
     */
    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebinding refreshes the tag, so a reused view reports its current position.
        holder.itemView.setTag(position);

        if (!TextUtils.isEmpty(images.get(position).getThumburl()))
            ImageLoader2.loadSizedUrlPlaceholder(images.get(position).getThumburl(), holder.ivWorks);
        else {
            if (position == images.size()-1)
                ImageLoader2.loadSizedUrlPlaceholder("",holder.ivWorks);
            else
                ImageLoader2.loadSizedUrlPlaceholder("",holder.ivWorks);
        }

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return images==null? 0:images.size();
    }

    /**
     * Inner rather than static so the constructor can read screenWidth and context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_works)
        ImageView ivWorks;
        @BindView(R.id.rl)
        RelativeLayout rl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams params=ivWorks.getLayoutParams();
            // The side is 30% of the screen width minus 15dp. For example, a 1080px screen with
            // 15dp = 45px gives (1080 - 45) * 0.3 = 310.5, truncated to 310px, for both width and
            // height.
            params.width= (int) ((screenWidth - DisplayUtils.dpToPx(context,15))*0.3);
            params.height=(int) ((screenWidth - DisplayUtils.dpToPx(context,15))*0.3);
            ivWorks.setLayoutParams(params);
        }

    }
}

/*
 * Shows gift-card images in a BaseQuickAdapter list, sizing each cell so three fit across the
 * screen, and marks the selected card. convert hands each bean to bindCard. bindCard loads the
 * image, toggles the selection overlay from isSelect and forwards taps to an optional
 * ItemClickListener with the row position. The screen width is read once in the constructor, and
 * every MyViewHolder uses it to size its parent layout.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.GiftCardBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class GiftCardAdapter extends BaseQuickAdapter<GiftCardBean.AppendDataBean.ListBean, GiftCardAdapter.MyViewHolder> {

    private Context context;
    /**
     * Screen width in pixels, read in the constructor and used by each MyViewHolder for its cell
     * width.
     */
    int screenWidth = 0;

    @Override
    protected void convert(MyViewHolder baseViewHolder, GiftCardBean.AppendDataBean.ListBean o) {
        bindCard(baseViewHolder, o);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public GiftCardAdapter(Context context, int layoutResId, @Nullable List<GiftCardBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);

    }


    protected void bindCard(final MyViewHolder holder, GiftCardBean.AppendDataBean.ListBean o) {
        ImageLoader2.loadSizedUrl(o.getImageUrl(), holder.iconView);
        // The listener is set on every bind and reads the adapter position at tap time. Taps are
        // ignored while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getPosition());
                }
            }
        });
        // Only isSelect 1 shows the overlay. Any other value hides it, which clears state left on
        // a reused holder.
        if (o.isSelect == 1) {
            holder.selectLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Inner, non-static class, so its constructor can read the adapter's screenWidth and context.
     */
    public class MyViewHolder extends BaseViewHolder {
        private LinearLayout selectLayout;
        private ImageView iconView;
        LinearLayout parentLayout;

        public MyViewHolder(View view) {
            super(view);
            selectLayout = (LinearLayout) view.findViewById(R.id.ll_select);
            iconView = (ImageView) view.findViewById(R.id.img_icon);
            parentLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
            ViewGroup.LayoutParams linearParams = parentLayout.getLayoutParams();
            // The width is the screen width less 102dp, split three ways with integer division. At
            // 1080px and density 3 that is (1080 - 306) / 3 = 258px wide, and the 48dp height
            // gives 144px.
            linearParams.width = (screenWidth - DisplayUtils.dip2px(context, 102)) / 3;
            linearParams.height = DisplayUtils.dip2px(context, 48);
            parentLayout.setLayoutParams(linearParams);
        }
    }

}

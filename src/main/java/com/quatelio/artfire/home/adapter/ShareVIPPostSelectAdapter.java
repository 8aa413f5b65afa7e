/*
 * Shows a list of image URLs as fixed-size cards, one picture per card, loaded through
 * ImageLoader2. The card's size, corner radius and side margins are set once, when a holder is
 * created. They depend on whether isLargeScreen finds the screen height at least twice the width.
 * convert then only loads the item's URL into that holder's image. Items must be Strings, since
 * convert casts each one.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class ShareVIPPostSelectAdapter extends BaseQuickAdapter {
    private Context context;
    private int screenWidth;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        loadImage((MyViewHolder) baseViewHolder, (String) o);
    }

    public ShareVIPPostSelectAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    protected void loadImage(MyViewHolder holder, String imageUrl) {
        ImageLoader2.loadSizedUrlCached(imageUrl, holder.image);
    }

    public class MyViewHolder extends BaseViewHolder {
        /**
         * Card sizes are fixed in dp. Tall screens get 246x532 with 12dp corners and 5dp side
         * margins. Other screens get 202x437 with 10dp corners and 15dp margins.
         */
        private CardView cardView;
        private ImageView image;

        public MyViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            image = view.findViewById(R.id.iv_meet);
            // The cast requires card_view's parent in the item layout to be a FrameLayout, or this
            // line throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
            if (isLargeScreen()) {
                cardView.setRadius(DisplayUtils.dip2pxFloat(context, 12));
                layoutParams.width = DisplayUtils.dip2px(context, 246);
                layoutParams.height = DisplayUtils.dip2px(context, 532);
                layoutParams.setMargins(DisplayUtils.dip2px(context, 5), 0, DisplayUtils.dip2px(context, 5), 0);
            } else {
                cardView.setRadius(DisplayUtils.dip2pxFloat(context, 10));
                layoutParams.width = DisplayUtils.dip2px(context, 202);
                layoutParams.height = DisplayUtils.dip2px(context, 437);
                layoutParams.setMargins(DisplayUtils.dip2px(context, 15), 0, DisplayUtils.dip2px(context, 15), 0);
            }
            cardView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 判断是否是全面屏
     */
    public boolean isLargeScreen() {
        int heigth = DisplayUtils.getScreenHeight(context);
        // Both sizes are ints, so the quotient is truncated before it becomes a float. For
        // example, 2340/1080 gives 2 (a tall screen), and 1920/1080 gives 1.
        float ratio = heigth / DisplayUtils.getScreenWidth(context);
        if (ratio >= 2) {
            return true;
        } else {
            return false;
        }
    }

}

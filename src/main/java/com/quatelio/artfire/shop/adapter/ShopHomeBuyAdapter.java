/*
 * Shows the items of the home data's best list in a RecyclerView through BaseQuickAdapter: each
 * cell gets an image, a title and a sold-count label, and a tap opens ShopDetailActivity for that
 * item. The screen width is read once in the constructor, and the inner view holder uses it to
 * size each cell so that three cells, after a 50dp margin in total, span the screen. convert casts
 * every item to BestListBean, so the list must hold only that type.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.bean.ShopHomeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopHomeBuyAdapter extends BaseQuickAdapter {

    /**
     * Screen width in pixels, read once in the constructor; each MyViewHolder reads it when it
     * sizes its views.
     */
    private int screenWidth;
    /**
     * Must be an Activity, because the click handler casts it to Activity to start the detail
     * screen.
     */
    private Context context;

    public ShopHomeBuyAdapter(Context context, int layoutResId, @Nullable List<ShopHomeBean.AppendDataBean.BestListBean> data) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    /**
     * Returns the custom holder so that convert can cast helper to MyViewHolder and reach its view
     * fields.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBestListItem((MyViewHolder) helper, (ShopHomeBean.AppendDataBean.BestListBean) item);
    }

    protected void bindBestListItem(MyViewHolder helper, final ShopHomeBean.AppendDataBean.BestListBean item) {
        ImageLoader2.loadSizedUrl(item.getListImg(), helper.shopImage);
        helper.nameText.setText(item.getTitle());
        // The label is 卖爆, then the count, then 件; a sell count of 120 gives 卖爆120件.
        helper.countText.setText("卖爆" + item.getSellCount() + "件");
        helper.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null miid is sent as an empty string. The id becomes a string through
                // concatenation with "".
                if (item.getMiid() != null) {
                    ShopDetailActivity.start((Activity) context, item.getId() + "", item.getMiid());
                } else {
                    ShopDetailActivity.start((Activity) context, item.getId() + "", "");
                }
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {

        private LinearLayout parentLayout;
        private TextView nameText, countText;
        private ImageView shopImage;
        private CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            countText = itemView.findViewById(R.id.tv_count);
            shopImage = itemView.findViewById(R.id.iv_shop);
            cardView = itemView.findViewById(R.id.card_view);
            nameText = itemView.findViewById(R.id.tv_name);
            ViewGroup.LayoutParams imageParams = cardView.getLayoutParams();
            // Example: on a 1080px-wide screen where 50dp comes to 150px, the width is (1080 -
            // 150) / 3 = 310px, and the height copies it for a square card.
            imageParams.width = (screenWidth - DisplayUtils.dip2px(mContext, 50)) / 3;
            imageParams.height = imageParams.width;
            cardView.setLayoutParams(imageParams);

            ViewGroup.LayoutParams parentParams = parentLayout.getLayoutParams();
            // The outer layout gets the same width as the card, so the text below the image is no
            // wider than the image.
            parentParams.width = (screenWidth - DisplayUtils.dip2px(mContext, 50)) / 3;
            parentLayout.setLayoutParams(parentParams);
        }
    }
}

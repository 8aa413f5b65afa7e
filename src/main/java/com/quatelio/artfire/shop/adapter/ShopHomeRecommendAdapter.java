/*
 * Shows the items of the home data's recommend list in a RecyclerView through BaseQuickAdapter:
 * each cell gets a square image half the screen wide, a title, a price and, only when the VIP
 * price is above zero, a VIP icon and VIP price. A tap on the card opens ShopDetailActivity with
 * the item's id and miid. The screen width is read once in the constructor and used by every view
 * holder. convert casts every item to RecommendListBean.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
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

public class ShopHomeRecommendAdapter extends BaseQuickAdapter {

    private final int screenWidth;
    private Context context;


    /**
     * Unlike the sibling adapters, the context comes last here. It must be an Activity, because
     * the click handler casts it.
     */
    public ShopHomeRecommendAdapter(int layoutResId, @Nullable List<ShopHomeBean.AppendDataBean.RecommendListBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecommendItem((MyViewHolder) helper, (ShopHomeBean.AppendDataBean.RecommendListBean) item);
    }

    protected void bindRecommendItem(MyViewHolder helper, final ShopHomeBean.AppendDataBean.RecommendListBean item) {
        ImageLoader2.loadSizedUrl(item.getListImg(), helper.shopImage);
        helper.shopNameText.setText(item.getTitle());
        helper.newPriceText.setText(item.getPrice());
        // The VIP price string is parsed as a double. Both branches set visibility because holders
        // are reused, and a reused cell would otherwise keep the VIP views of its last item. For
        // example, "0" or "0.00" hides both views, and "39.9" shows ¥-style money text followed by
        // 39.9.
        if (Double.valueOf(item.getVipPrice()) > 0) {
            helper.vipIcon.setVisibility(View.VISIBLE);
            helper.vipPriceText.setVisibility(View.VISIBLE);
            helper.vipPriceText.setText(context.getString(R.string.string_money) + item.getVipPrice());
        } else {
            helper.vipIcon.setVisibility(View.GONE);
            helper.vipPriceText.setVisibility(View.GONE);
        }
        helper.parentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null miid is sent as an empty string, so the detail screen always gets a
                // non-null value.
                if (item.getMiid() != null) {
                    ShopDetailActivity.start((Activity) context, item.getId() + "", item.getMiid());
                } else {
                    ShopDetailActivity.start((Activity) context, item.getId() + "", "");
                }

            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {
        private TextView shopNameText, newPriceText, vipPriceText;
        private CardView parentCard;
        private ImageView shopImage, vipIcon;

        /**
         * Reads context and screenWidth from the enclosing adapter, since this is an inner,
         * non-static class.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            vipIcon = itemView.findViewById(R.id.iv_vip_id);
            parentCard = itemView.findViewById(R.id.cv_parent);
            vipPriceText = itemView.findViewById(R.id.tv_vip_price);
            newPriceText = itemView.findViewById(R.id.tv_new_price);
            shopNameText = itemView.findViewById(R.id.tv_shop_name);
            shopImage = itemView.findViewById(R.id.iv_shop);

            // The cast requires the image's parent to be a LinearLayout. Only the image is resized
            // here, not the card.
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) shopImage.getLayoutParams();
            // Example: on a 1080px-wide screen where 28dp comes to 84px, the width is (1080 - 84)
            // / 2 = 498px, and the height copies it for a square.
            imageParams.width = (screenWidth - DisplayUtils.dip2px(context, 28)) / 2;
            imageParams.height = imageParams.width;
            shopImage.setLayoutParams(imageParams);

        }
    }

}

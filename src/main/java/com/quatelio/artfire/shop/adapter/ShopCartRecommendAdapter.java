/*
 * Shows recommended products under the cart, each with an image, title, price and, only when it is
 * positive, a VIP price with its icon. Holders are built in MyViewHolder's constructor, which
 * sizes each image as a square filling half the screen width less a fixed margin. Tapping a card
 * opens ShopDetailActivity for that product's id and miid.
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
import com.quatelio.artfire.shop.bean.ShopCartBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * Recommended products under the cart. convert casts each holder to MyViewHolder, so holders are
 * created as that type.
 */
public class ShopCartRecommendAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * Measured once in the constructor and read by every MyViewHolder when it sizes its image.
     */
    private final int screenWidth;

    public ShopCartRecommendAdapter(int layoutResId, @Nullable List<ShopCartBean.AppendDataBean.RecommendListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((MyViewHolder) helper, (ShopCartBean.AppendDataBean.RecommendListBean) item);
    }

    protected void bindItem(MyViewHolder holder, final ShopCartBean.AppendDataBean.RecommendListBean bean) {
        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.shopImage);
        holder.shopNameView.setText(bean.getTitle());
        holder.newPriceView.setText(bean.getPrice());
        // A VIP price of 0 or below hides both the VIP price and its icon. The else branch resets
        // a recycled holder that once showed a VIP price.
        if (Double.valueOf(bean.getVipPrice()) > 0) {
            holder.vipPriceView.setVisibility(View.VISIBLE);
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipPriceView.setText(bean.getVipPrice());
        } else {
            holder.vipPriceView.setVisibility(View.GONE);
            holder.vipIcon.setVisibility(View.GONE);
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null miid is passed as an empty string; the id goes through string
                // concatenation to become a String. Context must be an Activity.
                if (bean.getMiid() != null) {
                    ShopDetailActivity.start((Activity) context, "" + bean.getId(), bean.getMiid());
                } else {
                    ShopDetailActivity.start((Activity) context, "" + bean.getId(), "");
                }
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {
        private ImageView vipIcon;
        private TextView vipPriceView, newPriceView, shopNameView;
        private ImageView shopImage;
        private CardView cardView;


        public MyViewHolder(View itemView) {
            super(itemView);
            vipIcon = itemView.findViewById(R.id.iv_vip_id);
            cardView = itemView.findViewById(R.id.cv_parent);
            vipPriceView = itemView.findViewById(R.id.tv_vip_price);
            newPriceView = itemView.findViewById(R.id.tv_new_price);
            shopNameView = itemView.findViewById(R.id.tv_shop_name);
            shopImage = itemView.findViewById(R.id.iv_shop);
            // The cast requires the image's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shopImage.getLayoutParams();
            // Worked example: on a 1080px screen where 28dp is 84px, the width is (1080 - 84) / 2
            // = 498px, and the height is the same, giving a square.
            params.width = (screenWidth - DisplayUtils.dpToPx(context, 28)) / 2;
            params.height = params.width;
            shopImage.setLayoutParams(params);
        }
    }
}

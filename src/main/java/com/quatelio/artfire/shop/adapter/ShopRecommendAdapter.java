/*
 * Binds recommended products into cards, two per row, each with a square image, title, price and
 * an optional VIP price. The screen width is read once in the constructor. Each MyViewHolder,
 * being an inner class, uses that width and the context to size its image when the holder is
 * created. On each bind, bindItem fills the texts and makes the card open the product detail
 * screen for that item's id.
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
import com.quatelio.artfire.shop.bean.ShopOrderDetailBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopRecommendAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Pixel width of the screen, captured at construction and used by every holder to compute the
     * image size.
     */
    private final int screenWidth;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem((MyViewHolder) baseViewHolder, (ShopOrderDetailBean.AppendDataBean.RecommendListBean) o);
    }

    /**
     * The context must be an Activity, because the card click casts it.
     */
    public ShopRecommendAdapter(int layoutResId, @Nullable List<ShopOrderDetailBean.AppendDataBean.RecommendListBean> fansListBeans,Context context) {
        super(layoutResId, fansListBeans);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }


    protected void bindItem(final MyViewHolder holder, final ShopOrderDetailBean.AppendDataBean.RecommendListBean bean) {
        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.shopImage);
        holder.shopNameView.setText(bean.getTitle());
        holder.newPriceView.setText(bean.getPrice());
        // The VIP price text must parse as a number, because Double.valueOf throws otherwise; only
        // a value above zero shows the price and its icon, so "0" or "-1" hides both.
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
                // The second argument is always empty here, whereas the search list may pass a
                // strock id.
                ShopDetailActivity.start((Activity) context, bean.getId() + "","");
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {
        private ImageView shopImage;
        private TextView shopNameView;
        private TextView newPriceView;
        private TextView vipPriceView;
        private ImageView vipIcon;
        private CardView cardView;
        public MyViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cv_parent);
            vipIcon = view.findViewById(R.id.iv_vip_id);
            vipPriceView = view.findViewById(R.id.tv_vip_price);
            newPriceView = view.findViewById(R.id.tv_new_price);
            shopNameView = view.findViewById(R.id.tv_shop_name);
            shopImage = (ImageView) view.findViewById(R.id.iv_shop);
            // two items per row, square images
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shopImage.getLayoutParams();
            // Example: on a 1080 px screen where 28dp is 84 px (density 3), width is (1080 - 84) /
            // 2 = 498 px; integer division drops any odd leftover pixel.
            params.width = (screenWidth - DisplayUtils.dp2px(context, 28.0F)) / 2;
            params.height = params.width;
            shopImage.setLayoutParams(params);
        }

    }

}

/*
 * Binds coupon-eligible products into two-column cards, each with a square image, title, price and
 * an optional VIP price prefixed by the currency string. Image size comes from the screen width
 * read in the constructor and is fixed for each holder when it is created. A card tap opens no
 * screen here. It only reports the row position to the listener registered through setListener, if
 * one is set.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.ShopUseCouponBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopUseCouponAdapter extends BaseQuickAdapter {
    private Context context;
    private final int screenWidth;
    /**
     * Optional; while unset, card taps do nothing.
     */
    private OnCouponClickListener listener;

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem((MyViewHolder) baseViewHolder, (ShopUseCouponBean.AppendDataBean.ListBean) o);
    }

    public interface OnCouponClickListener{
        void onCouponClick(int position);
    }
    /**
     * The context is needed for the screen width, dp conversion and the currency string, so it
     * must be non-null before any holder is built.
     */
    public ShopUseCouponAdapter(int layoutResId, @Nullable List<ShopUseCouponBean.AppendDataBean.ListBean> listBeans, Context context) {
        super(layoutResId, listBeans);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }
    protected void bindItem(final MyViewHolder holder, final ShopUseCouponBean.AppendDataBean.ListBean bean) {
        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.shopImage);
        holder.shopNameView.setText(bean.getTitle());
        holder.newPriceView.setText(bean.getPrice());
        // Presence alone decides: any non-empty text, even "0", shows the VIP icon and price,
        // unlike the numeric check in the search and recommend lists.
        if (bean.getVipPrice() == null || TextUtils.isEmpty(bean.getVipPrice())) {
            holder.vipIcon.setVisibility(View.GONE);
            holder.vipPriceView.setVisibility(View.GONE);
        } else {
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipPriceView.setVisibility(View.VISIBLE);
            holder.vipPriceView.setText(context.getString(R.string.string_money) + bean.getVipPrice());

        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the card is tapped, so it matches the holder's
                    // current place in the list.
                    listener.onCouponClick(holder.getPosition());
                }
            }
        });
    }
    public class MyViewHolder extends BaseViewHolder {
        private ImageView vipIcon;
        private CardView cardView;
        private TextView vipPriceView;
        private TextView newPriceView;
        private TextView shopNameView;
        private ImageView shopImage;
        public MyViewHolder(View view) {
            super(view);
            vipIcon = view.findViewById(R.id.iv_vip_id);
            cardView = view.findViewById(R.id.cv_parent);
            vipPriceView = view.findViewById(R.id.tv_vip_price);
            newPriceView = view.findViewById(R.id.tv_new_price);
            shopNameView = view.findViewById(R.id.tv_shop_name);
            shopImage = (ImageView) view.findViewById(R.id.iv_shop);
            // two items per row, square images
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shopImage.getLayoutParams();
            // For example, a 1080 px screen minus 28dp at density 3 (84 px) gives (1080 - 84) / 2
            // = 498 px, which is used for both width and height.
            params.width = (screenWidth - DisplayUtils.dp2px(context, 28.0F)) / 2;
            params.height = params.width;
            shopImage.setLayoutParams(params);
        }

    }

}

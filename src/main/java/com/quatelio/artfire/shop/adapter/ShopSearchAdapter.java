/*
 * Binds product search results into two-column cards, each with a square image, title, price and
 * an optional VIP price. The screen width read in the constructor sizes each holder's image once,
 * when the holder is built. bindItem refreshes the texts and sets a card click that opens the
 * product detail screen. The click passes the item's strock id when it has one.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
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
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.bean.ShopSearchBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Screen width in pixels, read once; because the field is final, a size change after
     * construction is not picked up.
     */
    private final int screenWidth;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem((MyViewHolder) baseViewHolder, (ShopSearchBean.AppendDataBean.ListBean) o);
    }

    /**
     * The context must be an Activity, because the card click casts it to start the detail screen.
     */
    public ShopSearchAdapter(int layoutResId, @Nullable List<ShopSearchBean.AppendDataBean.ListBean> fansListBeans, Context context) {
        super(layoutResId, fansListBeans);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }
    protected void bindItem(final MyViewHolder holder, final ShopSearchBean.AppendDataBean.ListBean bean) {
        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.shopImage);
        holder.shopNameView.setText(bean.getTitle());
        holder.newPriceView.setText(bean.getPrice());
        // The text is parsed with Double.valueOf, so a null or non-numeric VIP price throws; a
        // value of zero or less hides both the VIP icon and the price.
        if (Double.valueOf(bean.getVipPrice()) > 0) {
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipPriceView.setVisibility(View.VISIBLE);
            holder.vipPriceView.setText(bean.getVipPrice());
        } else {
            holder.vipIcon.setVisibility(View.GONE);
            holder.vipPriceView.setVisibility(View.GONE);
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty strock id is forwarded to the detail screen; null and empty both
                // take the branch that passes an empty string.
                if (bean.getStrockId() != null && !TextUtils.isEmpty(bean.getStrockId())) {
                    ShopDetailActivity.start((Activity) context, bean.getId() + "",bean.getStrockId());
                } else {
                    ShopDetailActivity.start((Activity) context, bean.getId() + "","");
                }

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
            // This is half the screen width after subtracting 28dp, e.g. (720 - 56) / 2 = 332 px
            // at density 2; the height copies it to keep the image square.
            params.width = (screenWidth - DisplayUtils.dp2px(context, 28.0F)) / 2;
            params.height = params.width;
            shopImage.setLayoutParams(params);
        }

    }

}

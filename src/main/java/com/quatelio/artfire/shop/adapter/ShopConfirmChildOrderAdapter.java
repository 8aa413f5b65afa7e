/*
 * Shows one shop's commodity lines on the order confirmation screen: price, quantity as "x n",
 * title, specs and a list image. BaseQuickAdapter builds each holder through createBaseViewHolder,
 * so it receives a MyViewHolder, and convert casts each row and its item before passing them to
 * bindItem.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.ShopOrderBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopConfirmChildOrderAdapter extends BaseQuickAdapter {
    private Context context;

    public ShopConfirmChildOrderAdapter(Context context, int layoutResId,
            @Nullable List<ShopOrderBean.AppendDataBean.CartListBean.CommodityListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }



    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning MyViewHolder here is what makes the cast in convert valid.
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list must be a CommodityListBean, or this cast throws.
        bindItem((MyViewHolder) helper, (ShopOrderBean.AppendDataBean.CartListBean.CommodityListBean) item);
    }

    protected void bindItem(MyViewHolder holder, ShopOrderBean.AppendDataBean.CartListBean.CommodityListBean bean) {
        holder.moneyText.setText(bean.getPrice());
        // Quantity is shown with an "x " prefix, so a quantity of 3 shows as "x 3".
        holder.sumText.setText("x " + bean.getQuantity());
        holder.nameText.setText(bean.getTitle());
        holder.colorText.setText(bean.getSpecs());
        ImageLoader2.loadSizedUrl(bean.getListImg(),holder.shopImage);
    }


    public class MyViewHolder extends BaseViewHolder {
        private TextView colorText, moneyText, sumText, nameText;
        private ImageView shopImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            colorText = itemView.findViewById(R.id.tv_color);
            moneyText = itemView.findViewById(R.id.tv_money);
            sumText = itemView.findViewById(R.id.iv_sum);
            nameText = itemView.findViewById(R.id.tv_name);
            shopImage = itemView.findViewById(R.id.iv_shop);
        }
    }
}

/*
 * Shows the confirmed order grouped by shop; each row holds the shop name and a nested vertical
 * RecyclerView that lists that shop's commodities with ShopConfirmChildOrderAdapter.
 * BaseQuickAdapter creates each MyViewHolder through createBaseViewHolder, and convert casts the
 * row and its CartListBean before passing them to convertShop, which rebuilds the nested list on
 * every bind.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.ShopOrderBean;

import java.util.List;

public class ShopConfirmOrderAdapter extends BaseQuickAdapter {
    private Context context;

    public ShopConfirmOrderAdapter(Context context, int layoutResId, @Nullable List<ShopOrderBean.AppendDataBean.CartListBean>
            data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a CartListBean, or this cast throws.
        convertShop((MyViewHolder) helper, (ShopOrderBean.AppendDataBean.CartListBean) item);
    }

    protected void convertShop(MyViewHolder holder, ShopOrderBean.AppendDataBean.CartListBean bean) {
        holder.shopNameText.setText(bean.getShop());

        // A null or empty commodity list clears the nested RecyclerView's adapter.
        if (bean.getCommodityList() == null || bean.getCommodityList().size() <= 0) {
            holder.commodityRecycler.setAdapter(null);
        } else {

            // The layout manager uses BaseQuickAdapter's own mContext, while the child adapter
            // receives the context given to this adapter's constructor.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            holder.commodityRecycler.setLayoutManager(layoutManager2);
            // Nested scrolling is turned off so the inner list moves with the outer list instead
            // of scrolling by itself.
            holder.commodityRecycler.setNestedScrollingEnabled(false);


            // A fresh child adapter and layout manager are made on each bind, so a recycled row
            // never shows another shop's commodities.
            ShopConfirmChildOrderAdapter adapter = new ShopConfirmChildOrderAdapter(context,
                    R.layout.shop_confirm_child_order_adapter,bean.getCommodityList()
            );
            holder.commodityRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        private RecyclerView commodityRecycler;
        private TextView shopNameText;


        public MyViewHolder(View itemView) {
            super(itemView);
            commodityRecycler = itemView.findViewById(R.id.recycle_view);
            shopNameText = itemView.findViewById(R.id.tv_shop_name);
        }
    }
}

/*
 * Lists an order's shops in a RecyclerView through BaseQuickAdapter. Each row shows the shop name
 * above a nested vertical list of that shop's commodities, drawn by ShopChildOrderAdapter. convert
 * casts each item to ShopListBean. Each time a row is bound, its inner RecyclerView gets a fresh
 * layout manager and adapter, or no adapter when the shop has no commodities.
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
import com.quatelio.artfire.personalCenter.adapter.SpacesItemBottom5UserWork;
import com.quatelio.artfire.shop.bean.ShopOrderDetailBean;

import java.util.List;

public class ShopOrderDetailAdapter extends BaseQuickAdapter {

    /**
     * Passed on to each nested ShopChildOrderAdapter.
     */
    private Context context;

    public ShopOrderDetailAdapter(Context context, int layoutResId, @Nullable List<ShopOrderDetailBean.AppendDataBean.ShopListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindShopItem((MyViewHolder) helper, (ShopOrderDetailBean.AppendDataBean.ShopListBean) item);
    }

    protected void bindShopItem(MyViewHolder helper, ShopOrderDetailBean.AppendDataBean.ShopListBean item) {
        helper.shopNameText.setText(item.getShop());
        // The nested list is set up only when the shop has at least one commodity. A null or empty
        // list clears the nested adapter.
        if (item.getCommodityList() != null && item.getCommodityList().size() > 0) {
            // A new layout manager and adapter are made on every bind, so a reused holder drops
            // whatever the earlier shop had set.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            helper.commodityRecycler.setLayoutManager(manager);
            // With nested scrolling off, the inner list does not scroll on its own inside the
            // outer list.
            helper.commodityRecycler.setNestedScrollingEnabled(false);
            ShopChildOrderAdapter adapter = new ShopChildOrderAdapter(context, R.layout.shop_child_order_adapter, item.getCommodityList());
           helper.commodityRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            helper.commodityRecycler.setAdapter(null);
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        private RecyclerView commodityRecycler;
        private TextView shopNameText;

        public MyViewHolder(View itemView) {
            super(itemView);
            commodityRecycler = itemView.findViewById(R.id.recycle_view);
            // The spacing decoration is added once per holder, here. Adding it on every bind would
            // stack one more decoration each time the holder is reused.
            commodityRecycler.addItemDecoration(new SpacesItemBottom5UserWork(context, 10, false));
            shopNameText = itemView.findViewById(R.id.tv_shop_name);
        }
    }
}

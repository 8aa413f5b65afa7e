/*
 * Lists the commodities of one order. Each row shows price, specs, "× quantity", name and cover
 * image, and a tap on the row opens ShopDetailActivity for the commodity id and stock id. When the
 * item's isAddCart is non-zero, an add-to-cart button is shown, and tapping it sends a cart
 * request through a ShopApiImpl that is created lazily and then reused. A successful request shows
 * a toast and rebinds the list.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopOrderDetailBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopChildOrderAdapter extends BaseQuickAdapter {

    private Context context;

    public ShopChildOrderAdapter(Context context, int layoutResId, @Nullable List<ShopOrderDetailBean.AppendDataBean.ShopListBean.CommodityListBean> list) {
        super(layoutResId, list);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((MyViewHolder) helper, (ShopOrderDetailBean.AppendDataBean.ShopListBean.CommodityListBean) item);
    }

    protected void bindItem(final MyViewHolder holder, final ShopOrderDetailBean.AppendDataBean.ShopListBean.CommodityListBean bean) {
        holder.moneyView.setText(bean.getMoney());
        holder.typeView.setText(bean.getSpecs());
        // A quantity of 2 is shown as "× 2".
        holder.sumView.setText("× " + bean.getQuantity());
        holder.nameView.setText(bean.getName());
        // buttonLayout is made visible in the non-zero branch and hidden with 0.
        if (bean.getIsAddCart() == 0) {
            holder.buttonLayout.setVisibility(View.GONE);
            holder.addCartView.setVisibility(View.GONE);
        } else {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.addCartView.setVisibility(View.VISIBLE);
            // This label is the same string resource that the click handler below compares
            // against, so the button only acts when this text is shown.
            holder.addCartView.setText(context.getString(R.string.string_add_cart));
        }

        ImageLoader2.loadSizedUrl(bean.getCoverUrl(), holder.shopImage);
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailActivity.start((Activity) context, bean.getCommodityId() + "", bean.getStockId());
            }
        });
        holder.addCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is trimmed before the comparison; any other text on the button makes
                // the tap do nothing.
                if (holder.addCartView.getText().toString().trim()
                        .equals(context.getResources().getString(R.string.string_add_cart))) {
                    addToCart(bean);
                }
            }
        });
    }

    /**
     * Left null until the first addToCart call and shared by all later calls.
     */
    private ShopApiImpl requestHelper;

    private void addToCart(ShopOrderDetailBean.AppendDataBean.ShopListBean.CommodityListBean data) {
        if (requestHelper == null) requestHelper = new ShopApiImpl();
        JSONObject jsonObject = new JSONObject();
        try {
            // Session values are added only when non-empty.
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("client", AppConfig.appType);

            // productId and quantity are sent as strings through concatenation, while type is an
            // integer and stockId is sent as returned by the bean.
            jsonObject.put("type", 1);
            jsonObject.put("productId", data.getCommodityId() + "");
            jsonObject.put("stockId", data.getStockId());
            jsonObject.put("quantity", data.getQuantity() + "");
            // Context must be an Activity; the request is tagged "SHOP_DEAL_CART_URL" and sends
            // the JSON body as a string.
            requestHelper.requestGet((Activity) context, new ResponseCallback() {
                @Override
                public void analysisData(String tag, Object dataObject, int requestCode) {
                    // Shows the toast and rebinds every row; the list data itself is not changed.
                    ToastHelper.showToast(context, "已加入购物车");
                    notifyDataSetChanged();
                }

                @Override
                public void errorhandle(String tag, Call call, Exception e, int requestCode) {

                }
            }, ApiUrls.dealShopCartUrl, "SHOP_DEAL_CART_URL", jsonObject.toString(), false, false, false, null);
        } catch (JSONException e) {
            // A JSON error is printed and no request is sent.
            e.printStackTrace();
        }
    }


    public class MyViewHolder extends BaseViewHolder {
        private TextView typeView, moneyView, sumView, nameView;
        private TextView addCartView, extraText;
        private ImageView shopImage;
        private RelativeLayout parentLayout, buttonLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            typeView = itemView.findViewById(R.id.tv_type);
            parentLayout = itemView.findViewById(R.id.rl_parent);
            buttonLayout = itemView.findViewById(R.id.rl_button);

            addCartView = itemView.findViewById(R.id.tv_add_cart);
            moneyView = itemView.findViewById(R.id.tv_money);
            sumView = itemView.findViewById(R.id.iv_sum);
            nameView = itemView.findViewById(R.id.tv_name);
            shopImage = itemView.findViewById(R.id.iv_shop);

        }
    }
}

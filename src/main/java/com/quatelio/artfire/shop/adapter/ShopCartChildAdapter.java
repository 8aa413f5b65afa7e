/*
 * Lists one group's cart items, each with a checkbox, a quantity stepper and a link to the product
 * page, and keeps the beans and the server in step. A checkbox tap sends a JSON request through
 * ShopCartActivity.submitCart with type 3 or 4, chosen by the item's selected flag. The minus and
 * plus buttons change the bean's quantity, call changeListener, send type 5 with the new quantity
 * and rebind every row. context must be a ShopCartActivity for these requests and an Activity for
 * the product link.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.shop.activity.ShopCartActivity;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.bean.ShopCartBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartChildAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> cartItems;

    public ShopCartChildAdapter(Context context, List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> cartItems) {
        this.context = context;
        this.cartItems = cartItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        holder = createItem(parent, viewType);
        return holder;
    }


    @NonNull
    public MyViewHolder createItem(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the XML root's layout params, so the row gets the
        // default params that RecyclerView assigns.
        View view = LayoutInflater.from(context).inflate(R.layout.shop_cart_child_adapter, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        bindItem(viewHolder, position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView vipIcon;
        private LinearLayout parentLayout;
        private TextView newPriceText, stateText, quantityText;
        private TextView minusButton, plusButton;
        private LinearLayout countLayout;
        private ImageView shopImage;
        private TextView titleText;
        private CheckBox checkBox;

        public MyViewHolder(View view) {
            super(view);
            vipIcon = (ImageView) view.findViewById(R.id.iv_vip_id);
            parentLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
            newPriceText = (TextView) view.findViewById(R.id.tv_new_price);
            stateText = (TextView) view.findViewById(R.id.tv_state);
            quantityText = (TextView) view.findViewById(R.id.et_sku_quantity_input);
            minusButton = (TextView) view.findViewById(R.id.btn_sku_quantity_minus);
            plusButton = (TextView) view.findViewById(R.id.btn_sku_quantity_plus);
            countLayout = (LinearLayout) view.findViewById(R.id.ll_count_parent);
            shopImage = (ImageView) view.findViewById(R.id.iv_shop);
            titleText = (TextView) view.findViewById(R.id.title_child);
            checkBox = (CheckBox) view.findViewById(R.id.check_child);

        }
    }

    /**
     * Every handler captures this bind's position and reads cartItems.get(position) when it fires,
     * so it acts on whatever item is at that index at that time.
     */
    public void bindItem(@NonNull MyViewHolder holder, final int position) {

        holder.titleText.setText(cartItems.get(position).getTitle());
        // INVISIBLE hides the stepper in edit mode but keeps its space, so the row layout does not
        // shift.
        if (cartItems.get(position).isEdit) {
            holder.countLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.countLayout.setVisibility(View.VISIBLE);
        }
        // The old listener is removed before setChecked, so a recycled holder's previous listener
        // cannot fire for this item's state and write it into the wrong bean.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Selection is stored as an int, where 1 means checked and any other value shows
        // unchecked.
        holder.checkBox.setChecked(cartItems.get(position).getSelected() == 1);
        ImageLoader2.loadSizedUrl(cartItems.get(position).getListImg(), holder.shopImage);
        holder.quantityText.setText(cartItems.get(position).getQuantity() + "");
        holder.stateText.setText(cartItems.get(position).getSpecs());
        // Only priceType 3 shows vipIcon. Every other value hides it with GONE.
        if (cartItems.get(position).getPriceType() == 3) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        holder.newPriceText.setText(cartItems.get(position).getPrice());
        // On a tap, CompoundButton toggles before calling onClick. If changeListener is set,
        // onCheckedChanged below has already stored the new state when this runs, so checking
        // gives type 3 and unchecking gives type 4.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject object = new JSONObject();
                try {
                    // umiid carries AppConfig.userUmiid and utoken AppConfig.userUtoken, each
                    // only when non-empty.
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        object.put("umiid", AppConfig.userUmiid);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                        object.put("utoken", AppConfig.userUtoken);
                    }
                    if (cartItems.get(position).getSelected() == 1) {
                        object.put("type", "3");
                    } else {
                        object.put("type", "4");
                    }
                    object.put("client", AppConfig.appType);
                    JSONArray array = new JSONArray();
                    array.put(cartItems.get(position).getCartId());
                    object.put("cartIds", array);

                    // In edit mode the selection change stays local and no request is sent.
                    if (!cartItems.get(position).isEdit) {
                        ((ShopCartActivity) context).submitCart(object.toString(), false, false);
                    }

                } catch (JSONException e) {
                    // A JSONException is only printed, and nothing is submitted for that tap.
                    e.printStackTrace();
                }
            }
        });

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bean is written, and the listener told, only when changeListener is set.
                // Without it the checkbox and the bean's flag can differ.
                if (changeListener != null) {
                    cartItems.get(position).setSelected(isChecked ? 1 : 0);
                    changeListener.onCartChanged();
                }
            }
        });

        // Minus shows the active drawable only above 1, and plus only below stock. For example,
        // quantity 1 with stock 3 gives an inactive minus and an active plus.
        if (cartItems.get(position).getQuantity() > 1) {
            holder.minusButton.setBackground(context.getResources().getDrawable(R.drawable.shop_can_cut_sum_r2_layer));
        } else {
            holder.minusButton.setBackground(context.getResources().getDrawable(R.drawable.shop_cut_sum_r2_layer));
        }
        if (cartItems.get(position).getQuantity() < cartItems.get(position).getStock()) {
            holder.plusButton.setBackground(context.getResources().getDrawable(R.drawable.shop_can_add_sum_r2_layer));
        } else {
            holder.plusButton.setBackground(context.getResources().getDrawable(R.drawable.shop_add_sum_r2_layer));
        }

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1 through this button. Nothing happens unless
                // context is a ShopCartActivity.
                if (cartItems.get(position).getQuantity() > 1) {
                    if (context instanceof ShopCartActivity) {
                        cartItems.get(position).setQuantity(cartItems.get(position).getQuantity() - 1);
                        if (changeListener != null) {
                            changeListener.onCartChanged();
                        }
                        JSONObject object = new JSONObject();
                        try {
                            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                                object.put("umiid", AppConfig.userUmiid);
                            }
                            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                                object.put("utoken", AppConfig.userUtoken);
                            }
                            // Sends the already-decremented value, so a quantity of 3 becomes 2
                            // and 2 is sent.
                            object.put("quantity", cartItems.get(position).getQuantity());
                            object.put("client", AppConfig.appType);
                            object.put("type", "5");
                            JSONArray array = new JSONArray();
                            array.put(cartItems.get(position).getCartId());
                            object.put("cartIds", array);
                            ((ShopCartActivity) context).submitCart(object.toString(), false, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Rebinding every row refreshes the count text and both button drawables
                        // from the updated bean.
                        notifyDataSetChanged();
                    }
                }
            }
        });

        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to ShopCartActivity below is not guarded here, so context must be one
                // whenever there is stock left to add.
                if (cartItems.get(position).getQuantity() < cartItems.get(position).getStock()) {
                    cartItems.get(position).setQuantity(cartItems.get(position).getQuantity() + 1);
                    if (changeListener != null) {
                        changeListener.onCartChanged();
                    }
                    JSONObject object = new JSONObject();
                    try {
                        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                            object.put("umiid", AppConfig.userUmiid);
                        }
                        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                            object.put("utoken", AppConfig.userUtoken);
                        }
                        object.put("client", AppConfig.appType);
                        object.put("type", "5");
                        // Sends the already-incremented value, so 2 becomes 3 and 3 is sent.
                        object.put("quantity", cartItems.get(position).getQuantity());
                        JSONArray array = new JSONArray();
                        array.put(cartItems.get(position).getCartId());
                        object.put("cartIds", array);
                        ((ShopCartActivity) context).submitCart(object.toString(), false, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    notifyDataSetChanged();
                } else {
                    // At stock the quantity is left unchanged, no request is sent and a toast is
                    // shown instead.
                    ToastHelper.showToast(context, context.getString(R.string.string_no_more_stock));
                }
            }
        });
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stockId is passed to the product page. Null or empty sends an empty
                // string.
                if (cartItems.get(position).getStockId() != null && !TextUtils.isEmpty(cartItems.get(position).getStockId())) {
                    ShopDetailActivity.start((Activity) context, cartItems.get(position).getProductId() + "", cartItems.get(position).getStockId() + "");
                } else {
                    ShopDetailActivity.start((Activity) context, cartItems.get(position).getProductId() + "", "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    /**
     * Sets every item's flag and rebinds the rows. The rebind calls setChecked with no listener
     * attached, so no request is sent and changeListener is not called.
     */
    public void selectAll(boolean selectedAll) {
        for (int i = 0; i < cartItems.size(); i++) {
            cartItems.get(i).setSelected(selectedAll ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    /**
     * Public, and also set through setChangeListener. While it is null, checkbox changes are not
     * written to the beans and no change callbacks run.
     */
    public OnCartChangeListener changeListener;


    public interface OnCartChangeListener {
        void onCartChanged();
    }


    public void setChangeListener(OnCartChangeListener changeListener) {
        this.changeListener = changeListener;
    }

}

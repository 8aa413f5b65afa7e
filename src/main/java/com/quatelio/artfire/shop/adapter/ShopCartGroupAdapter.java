/*
 * Renders the cart grouped by shop, with one row per shop showing its name, a group checkbox and a
 * nested list of that shop's commodities handled by ShopCartChildAdapter. Selection is kept in
 * step in both directions. A change inside a child list sets the group checkbox to "every
 * commodity has selected == 1". A click on the group checkbox sets every commodity's selected flag
 * to 1 or 0 and submits all of the group's cartIds to ShopCartActivity. The groups list is the
 * caller's own list and is changed in place, and the outer OnGroupChangeListener receives that
 * whole list after each change.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.shop.activity.ShopCartActivity;
import com.quatelio.artfire.shop.bean.ShopCartBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCartGroupAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ShopCartBean.AppendDataBean.CartListBean> groups;//该集合存放商家的信息（商家名称），以及所拥有的商品

    /**
     * Holds only the child adapter of the most recently bound group, because each bindGroup call
     * replaces it; refreshChildren acts on this one adapter.
     */
    private ShopCartChildAdapter childAdapter;


    public ShopCartGroupAdapter(Context context, List<ShopCartBean.AppendDataBean.CartListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @NonNull
    public MyViewHolder createGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_cart_group_adapter, null);
        return new MyViewHolder(view);
    }

    public void bindGroup(@NonNull MyViewHolder holder, int position) {
        // An empty or null list binds nothing. With a non-null list getItemCount would already be
        // 0 in that case.
        if (groups == null || groups.size() <= 0) return;
        holder.shopName.setText(groups.get(position).getShop());
        holder.groupCheck.setChecked(groups.get(position).isGroupChecked());
        final List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> commodities = groups.get(position).getCommodityList();//该集合存放商品的信息

        // A fresh layout manager is set on every bind because the nested RecyclerView belongs to a
        // holder that may be recycled for another group.
        holder.commodityRecycler.setLayoutManager(new LinearLayoutManager(context));
        // A shop with no commodities clears the adapter and the click listener left by a previous
        // group on a recycled holder, so the checkbox does nothing for this row.
        if (commodities.size() == 0) {
            holder.commodityRecycler.setAdapter(null);
            holder.groupCheck.setOnClickListener(null);
            return;
        }
        // Wraps this group's own commodity list, so selections changed in the child adapter show
        // up directly in groups.
        childAdapter = new ShopCartChildAdapter(context, commodities);
        holder.commodityRecycler.setAdapter(childAdapter);
        childAdapter.setChangeListener(new ShopCartChildAdapter.OnCartChangeListener() {
            @Override
            public void onCartChanged() {
                // The outer listener is called here before the group flag is recomputed below, so
                // at this point it sees the previous isGroupChecked value.
                if (changeListener != null) {
                    changeListener.onGroupChanged(groups);
                }

                boolean allSelected = true;//子项是否全部选中
                // Only a selected value of 1 counts as chosen; for example selected values [1, 1,
                // 0] stop at the third item and give false.
                for (int i = 0; i < commodities.size(); i++) {
                    if (commodities.get(i).getSelected() != 1) {
                        allSelected = false;
                        break;
                    }
                }
                holder.groupCheck.setChecked(allSelected);
                groups.get(position).setGroupChecked(allSelected);
            }
        });
        // The listener uses the position captured when this row was bound.
        holder.groupCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before onClick runs, so isChecked() below already
                // reports the new state.
                JSONObject jsonObject = new JSONObject();
                try {
                    // Credentials are sent only when they are non-empty, so a logged-out user
                    // sends neither key.
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        jsonObject.put("umiid", AppConfig.userUmiid);
                    }
                    if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                        jsonObject.put("utoken", AppConfig.userUtoken);
                    }
                    // A checked box sends type "3" and an unchecked box sends type "4", and the
                    // model flag is set to match.
                    if (holder.groupCheck.isChecked()) {
                        jsonObject.put("type", "3");
                        groups.get(position).setGroupChecked(true);
                    } else {
                        jsonObject.put("type", "4");
                        groups.get(position).setGroupChecked(false);
                    }
                    jsonObject.put("client", AppConfig.appType);
                    List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> list = groups.get(position).getCommodityList();
                    JSONArray jsonArray = new JSONArray();
                    // Every commodity in the group is listed, whatever its current selected value.
                    for (int i = 0; i < list.size(); i++) {
                        jsonArray.put(list.get(i).getCartId());
                    }
                    jsonObject.put("cartIds", jsonArray);
                    // Groups in edit mode change only local state and send no request; the cast
                    // requires context to be a ShopCartActivity.
                    if (!groups.get(position).isGroupEdit) {
                        ((ShopCartActivity) context).submitCart(jsonObject.toString(), false, false);
                    }
                } catch (JSONException e) {
                    // A JSON error skips the submit, but the local update below still runs.
                    e.printStackTrace();
                }

                // Puts the view back to the model flag so the two agree even if an exception
                // skipped the setGroupChecked calls.
                holder.groupCheck.setChecked(groups.get(position).isGroupChecked());

                List<ShopCartBean.AppendDataBean.CartListBean.CommodityListBean> list = groups.get(position).getCommodityList();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Gives each commodity the group's state as 1 or 0. notifyItemChanged then
                        // rebinds the whole row, which builds a new child adapter from the updated
                        // list.
                        list.get(i).setSelected(holder.groupCheck.isChecked() ? 1 : 0);
                    }
                    notifyItemChanged(position);
                }

                // Runs after all local flags are updated, so the listener sees the final state of
                // the group.
                if (changeListener != null) {
                    changeListener.onGroupChanged(groups);
                }
            }
        });
    }

    public void refreshChildren() {
        if (childAdapter != null) {
            childAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // groups must be non-null here, unlike bindGroup, which tolerates null.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is a MyViewHolder, since onCreateViewHolder creates nothing else.
        bindGroup(((MyViewHolder) holder), position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView commodityRecycler;
        CheckBox groupCheck;
        TextView shopName;

        public MyViewHolder(View itemView) {
            super(itemView);
            commodityRecycler = itemView.findViewById(R.id.recycle_view);
            groupCheck = itemView.findViewById(R.id.check_group);
            shopName = itemView.findViewById(R.id.name_group);
        }
    }

    /**
     * A null value means neither child changes nor group clicks are reported.
     */
    public OnGroupChangeListener changeListener;

    public interface OnGroupChangeListener {
        /**
         * Receives the full list of groups, not just the group that changed.
         */
        void onGroupChanged(List<ShopCartBean.AppendDataBean.CartListBean> list);
    }

    public void setChangeListener(OnGroupChangeListener listener) {
        this.changeListener = listener;
    }
}

/*
 * Binds a list of address rows to item views and sends taps to one OnAddressActionListener.
 * BaseQuickAdapter builds each holder through createBaseViewHolder, so every holder passed to
 * convert is a MyViewHolder and the cast there holds. convert then casts each item to ListBean and
 * hands both to bindData. bindData fills the text views, shows or hides the default marker and
 * wires the edit and row click listeners. The listener field is read when a click happens, so
 * setListener may be called after rows are already bound.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.HarvestAddressBean;

import java.util.List;

/**
 * 收货地址 适配器
 */

public class HarvestAddressAdapter extends BaseQuickAdapter {

private Context context;
    private OnAddressActionListener listener;
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning MyViewHolder here is what makes the downcast in convert valid; without this
        // override convert would receive a plain BaseViewHolder and the cast would throw
        // ClassCastException.
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData((MyViewHolder) helper, (HarvestAddressBean.AppendDataBean.ListBean)item);
    }
    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }
    public HarvestAddressAdapter(int layoutResId, @Nullable List<HarvestAddressBean.AppendDataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    protected void bindData(final MyViewHolder holder, HarvestAddressBean.AppendDataBean.ListBean bean) {
        holder.tvAddress.setText(bean.getAddress());
        // Concatenating with an empty string means setText always receives a CharSequence,
        // whatever type getPhoneNum returns.
        holder.tvPhone.setText(""+bean.getPhoneNum());
        holder.tvName.setText(bean.getName());
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so it stays correct after rows above are inserted or removed.
                    listener.onEditClick(holder.getPosition());
                }
            }
        });
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(holder.getPosition());
                }
            }
        });
        // Only the value 1 shows the marker and any other value hides it; both branches are needed
        // because a recycled holder keeps the visibility left by its previous row.
        if (bean.getIsDefault()==1){
            holder.tvIsDefault.setVisibility(View.VISIBLE);
        }else{
            holder.tvIsDefault.setVisibility(View.GONE);
        }


    }


    public class MyViewHolder extends BaseViewHolder {
        private TextView tvIsDefault;
        private TextView tvName;
        private TextView tvAddress;
        private TextView tvPhone;
        private RelativeLayout rlParent;
        private LinearLayout llEdit;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvIsDefault =itemView.findViewById(R.id.tv_isDefault);
            rlParent =itemView.findViewById(R.id.rl_parent);

            llEdit =itemView.findViewById(R.id.ll_edit);
            tvAddress =itemView.findViewById(R.id.tv_address);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvName =itemView.findViewById(R.id.tv_name);

        }
    }
    public interface OnAddressActionListener {
        void onItemClick(int position);
        void onEditClick(int position);
    }
}

/*
 * Shows the user's collected products, each with an image, title, price and, only when it is
 * positive, a VIP price with its icon. The data list is untyped, so each item must be a
 * ShopCollectionBean.AppendDataBean.ListBean or the cast in convert fails. Taps on a row are
 * handed to the optional OnItemClickListener as the holder's position.
 */
package com.quatelio.artfire.shop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.ShopCollectionBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopCollectionAdapter extends BaseQuickAdapter {

    public ShopCollectionAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((MyViewHolder) helper, (ShopCollectionBean.AppendDataBean.ListBean) item);
    }

    protected void bindItem(final MyViewHolder holder, ShopCollectionBean.AppendDataBean.ListBean bean) {

        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.shopImage);
        holder.nameView.setText(bean.getTitle());
        holder.newPriceView.setText(bean.getPrice());
        // A VIP price of 0 or below hides both views. The else branch resets recycled holders that
        // once showed a VIP price.
        if (Double.valueOf(bean.getVipPrice()) > 0) {
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipPriceView.setVisibility(View.VISIBLE);
            holder.vipPriceView.setText(bean.getVipPrice());
        } else {
            holder.vipIcon.setVisibility(View.GONE);
            holder.vipPriceView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the row is clicked, not when it is bound, so it
                    // reflects where the holder is at click time.
                    itemClickListener.onItemClick(holder.getPosition());
                }
            }
        });
    }



    public class MyViewHolder extends BaseViewHolder {
        private ImageView vipIcon;
        private TextView vipPriceView, newPriceView, nameView;
        private ImageView shopImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            vipIcon = itemView.findViewById(R.id.iv_vip_id);
            vipPriceView = itemView.findViewById(R.id.tv_vip_price);
            newPriceView = itemView.findViewById(R.id.tv_new_price);
            nameView = itemView.findViewById(R.id.tv_name);
            shopImage = itemView.findViewById(R.id.iv_shop);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Public and nullable; while it is null, clicks on rows are ignored.
     */
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}

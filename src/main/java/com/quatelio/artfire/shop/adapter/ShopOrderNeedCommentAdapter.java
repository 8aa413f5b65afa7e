/*
 * Binds a list of order items awaiting a review into rows that show the product image and title.
 * convert casts each item to its bean type and passes it, with the custom holder, to bindItem.
 * bindItem wires two taps: the review button reports the row's position to an optional listener
 * set through setListener, and a tap on the row opens the product detail screen. The review button
 * is shown only for items whose isComment flag is 0.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.bean.ShopOrderNeedCommentBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopOrderNeedCommentAdapter extends BaseQuickAdapter {
    /**
     * Used to launch the detail screen, so it must be an Activity; the cast in bindItem throws
     * otherwise.
     */
    private Context context;
    private OnCommentClickListener listener;

    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Supplies MyViewHolder so that the cast in convert holds.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem((MyViewHolder) baseViewHolder, (ShopOrderNeedCommentBean.AppendDataBean.ListBean) o);
    }

    public interface OnCommentClickListener{
        void onCommentClick(int position);
    }

    public ShopOrderNeedCommentAdapter(Context context,int layoutResId, @Nullable List<ShopOrderNeedCommentBean.AppendDataBean.ListBean> listBeans) {
        super(layoutResId, listBeans);
        this.context = context;
    }

    protected void bindItem(final MyViewHolder holder, final ShopOrderNeedCommentBean.AppendDataBean.ListBean bean) {
        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.shopImage);
        holder.nameView.setText(bean.getTitle());

        holder.goCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read when the button is tapped, not when the row is bound,
                    // so it follows the row if items shift after binding.
                    listener.onCommentClick(holder.getPosition());
                }
            }
        });
        // A value of 0 shows the button and any other value hides it; both branches set visibility
        // because a recycled row may carry the other state.
        if (bean.getIsComment() == 0) {
            holder.goCommentView.setVisibility(View.VISIBLE);
        } else {
            holder.goCommentView.setVisibility(View.GONE);
        }

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is turned into a string by concatenation, and the second argument
                // is passed empty.
                ShopDetailActivity.start((Activity) context, bean.getProductId() + "", "");
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {
        private ImageView shopImage;
        private TextView nameView;
        private TextView goCommentView;
        private LinearLayout parentLayout;
        public MyViewHolder(View view) {
            super(view);
            parentLayout = view.findViewById(R.id.ll_parent);
            shopImage = (ImageView) view.findViewById(R.id.iv_shop);
            goCommentView = view.findViewById(R.id.tv_go_comment);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}

/*
 * Lists the products inside one order row, showing each product's image, title, total price,
 * quantity and specs. When the parent order's orderType is 2 or 3, a tag label is shown before the
 * title. The title's first line is then indented by the tag's measured width, so the text starts
 * after the tag instead of running under it. createIndentedTitle is static and builds that
 * indented text from a pixel width.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.MyShopOrderBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

/**
 * 我的订单 适配器
 */

public class MyShopOrderItemAdapter extends BaseQuickAdapter {
private Context context;
/**
 * Copied from the parent order when the adapter is built; 0, or any value other than 2 and 3,
 * hides the tag and shows the title as plain text.
 */
private int orderType=0;
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData((MyViewHolder) helper, (MyShopOrderBean.AppendDataBean.ListBean.ProductListBean)item);
    }

    public MyShopOrderItemAdapter(int layoutResId, @Nullable List<MyShopOrderBean.AppendDataBean.ListBean.ProductListBean> data, Context context,int orderType) {
        super(layoutResId, data);
        this.orderType = orderType;
        this.context = context;
    }

    protected void bindData(MyViewHolder holder, MyShopOrderBean.AppendDataBean.ListBean.ProductListBean bean) {
        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.ivShop);
        if (orderType==2 || orderType==3 ){//2:拼团 3:积分
            if (orderType==2){
                holder.tvStatus.setText(context.getResources().getString(R.string.string_group));
            }else if (orderType==3){
                holder.tvStatus.setText(context.getResources().getString(R.string.string_point));
            }
            holder.tvStatus.setVisibility(View.VISIBLE);
            // Passing 0 for both specs measures with MeasureSpec.UNSPECIFIED, which gives the
            // label's natural width for the text just set, even before layout has run.
            holder.tvStatus.measure(0,0);
            int measuredWidth = holder.tvStatus.getMeasuredWidth();
            SpannableString spannableString = createIndentedTitle(measuredWidth, bean.getTitle(), context);
            holder.tvName.setText(spannableString);
        }else{
            // The tag is hidden here explicitly because a recycled holder may still show it from a
            // group or points product.
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvName.setText(bean.getTitle());
        }
        holder.tvMoney.setText(bean.getTotalMoney());//价格
        holder.tvQuantity.setText("× "+bean.getQuantity());//数量
        holder.tvType.setText(bean.getSpecs());//规格
    }
    /**
     * Returns the title with a LeadingMarginSpan across the whole string, whose first-line margin
     * is width plus 5 dp and whose later lines have no margin. For example, a 60 px tag on a
     * screen where 5 dp is 15 px gives a 75 px first-line indent. The cast to int drops any
     * fraction of the width.
     */
    public static SpannableString createIndentedTitle(float width, String titles, Context context) {
        SpannableString ss = new SpannableString(titles);
        LeadingMarginSpan span= new LeadingMarginSpan.Standard((int) width+  DisplayUtils.dip2px(context,5.0F), 0);
        ss.setSpan(span, 0, titles.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public class MyViewHolder extends BaseViewHolder {
        private TextView tvType;
        private TextView tvStatus;
        private RelativeLayout rlName;
        private TextView tvName;
        private TextView tvQuantity;
        private TextView tvMoney;
        private ImageView ivShop;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlName =itemView.findViewById(R.id.rl_name);
            tvStatus =itemView.findViewById(R.id.tv_status);
            tvType =itemView.findViewById(R.id.tv_type);
            tvQuantity =itemView.findViewById(R.id.iv_sum);
            tvMoney =itemView.findViewById(R.id.tv_money);
            ivShop = itemView.findViewById(R.id.iv_shop);
            tvName =itemView.findViewById(R.id.tv_name);
        }
    }
}

/*
 * Lists the coupons of an order's invalid list in a BaseAdapter, one row each, with a value badge,
 * a title, a validity date range and a description that can be expanded. Rows are reused through a
 * ViewHolder that is stored in the view's tag and bound by ButterKnife. Only one row is expanded
 * at a time: selectedPosition holds its index or -1, the detail toggle changes it, and
 * notifyDataSetChanged redraws every row so the old one collapses. The coupon type picks the
 * badge: a rate for type 1, a fixed amount for type 2, an amount with a minimum spend for type 3.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.ShopOrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopNoSelectDisCouponAdapter extends BaseAdapter {
    private Context context;
    private List<ShopOrderBean.AppendDataBean.CouponsListBean.InvalidListBean> coupons;
    /**
     * Index of the expanded row; -1 means no row is expanded.
     */
    private int selectedPosition = -1;
    /**
     * Turns millisecond timestamps into year.month.day text. One instance serves every row.
     */
    private SimpleDateFormat dateFormat;

    public ShopNoSelectDisCouponAdapter(Context context, List<ShopOrderBean.AppendDataBean.CouponsListBean.InvalidListBean> coupons) {
        this.context = context;
        this.coupons = coupons;
        dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the coupon bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final ShopOrderBean.AppendDataBean.CouponsListBean.InvalidListBean bean = coupons.get(position);
        // Inflates only when no reused view is given. The holder goes into the tag so that later
        // calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_item_select_dis_coupon, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // type:   1代表折扣券，2代表优惠券，3代表满减券
        if (bean.getType() ==1) {
            // tvFullPay is shown only for type 3. The other branches hide it because the row view
            // may be reused from a type 3 coupon.
            viewHolder.tvFullPay.setVisibility(View.GONE);
            viewHolder.tvLeft.setBackgroundResource(R.mipmap.discount_copper);
            // Example: a number of 0.85 becomes "0.85", then "85", shown as 85折. A number of 0.8
            // shows as 8折.
            String discount = ("" + bean.getNumber()).replace("0.", "");
            viewHolder.tvLeft.setText(discount + "折");
        } else if (bean.getType()==2) {
            viewHolder.tvFullPay.setVisibility(View.GONE);
            viewHolder.tvLeft.setBackgroundResource(R.mipmap.discount_gold);
            // The cast drops the fraction, and the comparison tells whether the value is whole.
            // For example, 20.0 shows as 20元 instead of 20.0元, while 20.5 keeps its decimals as
            // 20.5元.
            int wholeAmount = (int) bean.getNumber();
            if (wholeAmount == bean.getNumber()) {
                viewHolder.tvLeft.setText(wholeAmount + "元");

            } else {
                viewHolder.tvLeft.setText(bean.getNumber() + "元");
            }
        } else if (bean.getType()==3) {
            viewHolder.tvFullPay.setVisibility(View.VISIBLE);
            // Shows the minimum spend as 满, the money string, the full amount, then 可用.
            viewHolder.tvFullPay.setText("满" + context.getString(R.string.string_money) + "" + bean.getFullMoney() + "可用");
            viewHolder.tvLeft.setBackgroundResource(R.mipmap.discount_brown);
            int wholeAmount = (int) bean.getNumber();
            if (wholeAmount == bean.getNumber()) {
                viewHolder.tvLeft.setText(wholeAmount + "元");

            } else {
                viewHolder.tvLeft.setText(bean.getNumber() + "元");
            }
        }
        viewHolder.tvName.setText(bean.getTitle());
        // Start and end are read as epoch milliseconds and joined as yyyy.MM.dd-yyyy.MM.dd.
        viewHolder.tvDate.setText(dateFormat.format(new Date(bean.getStartTime()))+"-"+dateFormat.format(new Date(bean.getEndTime())));
        viewHolder.tvDetailInfo.setText(bean.getDescribe());
        // Both branches set the arrow and the description because the row may be reused from an
        // expanded one.
        if (selectedPosition == position) {
            viewHolder.imgArrows.setImageResource(R.mipmap.upper);
            viewHolder.tvDetailInfo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgArrows.setImageResource(R.mipmap.lower);
            viewHolder.tvDetailInfo.setVisibility(View.GONE);
        }
        viewHolder.llDetaitlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expanded row collapses it. Tapping any other row moves the expansion
                // there.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                notifyDataSetChanged();
            }
        });

        // The used-stamp image is hidden on every row of this list.
        viewHolder.imgUsed.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Fields are left package-visible so that the binding class in this package can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_full_pay)
        TextView tvFullPay;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_detail_info)
        TextView tvDetailInfo;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_arrows)
        ImageView imgArrows;
        @BindView(R.id.ll_detaitl_info)
        LinearLayout llDetaitlInfo;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.img_used)
        ImageView imgUsed;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

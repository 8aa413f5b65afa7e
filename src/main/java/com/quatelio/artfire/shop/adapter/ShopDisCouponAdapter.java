/*
 * Adapts a coupon list for a ListView; one usageState applies to the whole list, where "1" means
 * unused, "2" used and "3" expired. getView reuses rows through a ViewHolder kept in the view tag
 * and picks the left badge's background and amount text from the coupon type. It also shows the
 * validity range and expands the description only for the row at expandedPosition. Tapping a row's
 * detail header toggles that expansion and redraws the list; tapping the use button opens
 * ShopUseCouponActivity with the coupon id.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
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
import com.quatelio.artfire.shop.activity.ShopUseCouponActivity;
import com.quatelio.artfire.shop.bean.ShopDisCouponBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 说明:优惠券记录的adapter
 */
public class ShopDisCouponAdapter extends BaseAdapter {

    // 当前展开的item
    private int expandedPosition = -1;
    /**
     * ButterKnife fills these fields when the holder is constructed, and the holder is stored as
     * the row view's tag for reuse.
     */
    static class ViewHolder {
      @BindView(R.id.tv_left)
      TextView tvLeft;
      @BindView(R.id.tv_name)
      TextView tvName;
      @BindView(R.id.tv_use)
      TextView tvUse;
      @BindView(R.id.tv_date)
      TextView tvDate;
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
      @BindView(R.id.tv_detail_info)
      TextView tvDetailInfo;
      @BindView(R.id.tv_full_pay)
      TextView tvFullPay;

      ViewHolder(View view) {
        ButterKnife.bind(this, view);
      }
    }

    private String usageState;//1,代表待使用；2,已使用；3,已失效
    private Context context;
    private List<ShopDisCouponBean.AppendDataBean.ListBean> coupons;
    private SimpleDateFormat dateFormat;

    public ShopDisCouponAdapter(Context context, List<ShopDisCouponBean.AppendDataBean.ListBean> coupons, String usageState) {
        this.context = context;
        this.coupons = coupons;
        this.usageState = usageState;
        // The pattern gives day-level dates, year.month.day, used for both ends of the validity
        // range.
        dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public int getViewTypeCount() {
        return 5;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ShopDisCouponBean.AppendDataBean.ListBean bean = coupons.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated only when ListView has no recycled view to hand over.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_dis_coupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Types other than 1, 2 and 3 leave the badge and full-pay text as a recycled row last set
        // them.
        if (bean.getType() == 1) {//折扣
            holder.tvFullPay.setVisibility(View.GONE);
            holder.tvLeft.setBackgroundResource(R.mipmap.discount_copper);
            // The number is printed without trimming, so 8.0 shows as "8.0折".
            holder.tvLeft.setText(bean.getNumber() + "折");
        } else if (bean.getType() == 2) {//优惠券
            holder.tvFullPay.setVisibility(View.GONE);
            holder.tvLeft.setBackgroundResource(R.mipmap.discount_gold);
            // Whole amounts drop their decimals: 50.0 shows as "50元", while 12.5 stays "12.5元".
            int wholeAmount = (int) bean.getNumber();
            if (wholeAmount == bean.getNumber()) {
                holder.tvLeft.setText(wholeAmount + "元");
            } else {
                holder.tvLeft.setText(bean.getNumber() + "元");
            }

        } else if (bean.getType() == 3) {//满减

            holder.tvFullPay.setVisibility(View.VISIBLE);
            // The full-pay line shows the minimum spend, prefixed with the currency string
            // resource.
            holder.tvFullPay.setText("满" + context.getString(R.string.string_money) + bean.getFullMoney() + "可用");
            holder.tvLeft.setBackgroundResource(R.mipmap.discount_brown);
            int wholeAmount = (int) bean.getNumber();
            if (wholeAmount == bean.getNumber()) {
                holder.tvLeft.setText(wholeAmount + "元");
            } else {
                holder.tvLeft.setText(bean.getNumber() + "元");
            }
        }

        // 名称
        holder.tvName.setText(bean.getTitle());
        // Both are read as epoch milliseconds.
        holder.tvDate.setText(dateFormat.format(new Date(bean.getStartTime())) + "-" + dateFormat.format(new Date(bean.getEndTime())));
        holder.tvDetailInfo.setText(bean.getDescribe());

        // Only one row can be expanded at a time, and -1 means none is.
        if (expandedPosition == position) {
            holder.imgArrows.setImageResource(R.mipmap.upper);
            holder.tvDetailInfo.setVisibility(View.VISIBLE);
        } else {
            holder.imgArrows.setImageResource(R.mipmap.lower);
            holder.tvDetailInfo.setVisibility(View.GONE);
        }
        holder.llDetaitlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the expanded row collapses it; tapping another row moves the expansion
                // there.
                if (expandedPosition == position)
                    expandedPosition = -1;
                else
                    expandedPosition = position;
                notifyDataSetChanged();
            }
        });

        // A null or other state leaves the right panel as a recycled row last set it.
        if (usageState != null && usageState.equals("1")) {//未使用
            holder.llRight.setBackgroundResource(R.drawable.line_white_round);
            holder.tvUse.setVisibility(View.VISIBLE);
            holder.imgUsed.setVisibility(View.GONE);
        } else if (usageState != null && usageState.equals("2")) {//已使用
            holder.llRight.setBackgroundResource(R.drawable.line_gray_round);
            holder.tvUse.setVisibility(View.GONE);
            holder.imgUsed.setImageResource(R.mipmap.used);
            holder.imgUsed.setVisibility(View.VISIBLE);
        } else if (usageState != null && usageState.equals("3")) {//已失效
            holder.llRight.setBackgroundResource(R.drawable.line_gray_round);
            holder.tvUse.setVisibility(View.GONE);
            holder.imgUsed.setImageResource(R.mipmap.invalid);
            holder.imgUsed.setVisibility(View.VISIBLE);
        }

        holder.tvUse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The context must be an Activity; the coupon id is converted to a string for the
                // activity's start method.
                ShopUseCouponActivity.start((Activity) context, coupons.get(position).getCouponId() + "");// 优惠券id
            }
        });

        return convertView;
    }

}

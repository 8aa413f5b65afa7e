/*
 * Fills a list of discount coupons. Each row shows a badge built from the coupon's type and
 * amount, its title, a validity date range and a collapsible note. Rows are recycled through a
 * tagged ViewHolder, so each bound property is reset or set on every pass. One expanded row is
 * tracked in selectedPosition, and tapping a row's detail area toggles it and redraws the list.
 * The couponId passed in decides which available coupon shows as selected; unavailable ones show a
 * used mark instead.
 */
package com.quatelio.artfire.buy.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.quatelio.artfire.buy.bean.PayBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SelectDisCouponAdapter extends BaseAdapter {

    private Context context;
    private List<PayBean.AppendDataBean.ListBean> discounts;
    /**
     * Id of the coupon to mark selected, compared with each available bean's couponid; fixed for
     * the adapter's life.
     */
    private int couponId;
    /**
     * Position whose note is expanded, or -1 for none, so at most one row is expanded at a time.
     */
    private int selectedPosition = -1;
    static class ViewHolder {
        @BindView(R.id.tv_left)
        TextView tvLeft;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_select)
        ImageView imgSelect;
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

        /**
         * Badge text and background as first inflated, saved so getView can restore them before
         * each bind; otherwise a recycled row whose new bean matches no badge branch would keep
         * the previous coupon's badge.
         */
        CharSequence defaultLeftText;
        Drawable defaultLeftBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultLeftText = tvLeft.getText();
            defaultLeftBackground = tvLeft.getBackground();
        }

    }
    private SimpleDateFormat dateFormat;
    public SelectDisCouponAdapter(Context context, List<PayBean.AppendDataBean.ListBean> discounts, int couponId) {
        this.context = context;
        this.discounts = discounts;
        this.couponId = couponId;
        // Day-precision pattern used for both ends of the validity range.
        dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return discounts == null ? 0 : discounts.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final PayBean.AppendDataBean.ListBean bean = discounts.get(position);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_dis_coupon, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        holder.tvLeft.setText(holder.defaultLeftText);
        holder.tvLeft.setBackgroundDrawable(holder.defaultLeftBackground);
        // Only type 2 gets a custom badge; other types keep the defaults restored above.
        if (bean.getType() == 2) {
            if (bean.getDiscounttype() == 1) {

                // A zero amount shows a free label instead of a number.
                if (bean.getNumber() == 0) {
                    holder.tvLeft.setBackgroundResource(R.mipmap.discount_brown);
                    holder.tvLeft.setText(R.string.free);
                } else {
                    holder.tvLeft.setBackgroundResource(R.mipmap.discount_silver);
                    int intNumber = (int) bean.getNumber();
                    // Whole amounts drop the decimal: 5.0 becomes 5 followed by the unit suffix,
                    // while 5.5 stays 5.5.
                    if (intNumber == bean.getNumber()) {
                        holder.tvLeft.setText(intNumber + "\u5143");
                    } else {
                        holder.tvLeft.setText(bean.getNumber() + "\u5143");
                    }
                }

            } else if (bean.getDiscounttype() == 2) {
                holder.tvLeft.setBackgroundResource(R.mipmap.discount_copper);
                // The rate is shown as its digits after the leading 0.: 0.85 gives 85 and 0.8
                // gives 8, each followed by the suffix.
                String text = (bean.getNumber() + "").replace("0.", "");
                holder.tvLeft.setText(text + "\u6298");
            } else if (bean.getDiscounttype() == 3) {
                holder.tvLeft.setBackgroundResource(R.mipmap.discount_gold);
                int intNumber = (int) bean.getNumber();
                if (intNumber == bean.getNumber()) {
                    holder.tvLeft.setText(intNumber + "\u5143");
                } else {
                    holder.tvLeft.setText(bean.getNumber() + "\u5143");
                }
            }
        }
        holder.tvName.setText(bean.getTitle());
        // Effecttime and invalidtime are read as epoch milliseconds and joined with a hyphen.
        holder.tvDate.setText(dateFormat.format(new Date(bean.getEffecttime()))+"-"+dateFormat.format(new Date(bean.getInvalidtime())));
        holder.tvDetailInfo.setText(bean.getIllustration());
        if (selectedPosition == position) {
            holder.imgArrows.setImageResource(R.mipmap.upper);
            holder.tvDetailInfo.setVisibility(View.VISIBLE);
        } else {
            holder.imgArrows.setImageResource(R.mipmap.lower);
            holder.tvDetailInfo.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so it captures this row's position. Tapping the
        // expanded row collapses it; tapping another row expands it and collapses the old one.
        // notifyDataSetChanged then redraws every row with the new state.
        holder.llDetaitlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                notifyDataSetChanged();
            }
        });
        // Available coupons show a selection circle on a white border; unavailable ones hide the
        // circle and show a used mark on a gray border.
        if (bean.isAvailable()) {
            if (couponId == bean.getCouponid()) {
                holder.imgSelect.setImageResource(R.mipmap.round_selected);
            } else {
                holder.imgSelect.setImageResource(R.mipmap.round_unselected);
            }
            holder.llRight.setBackgroundResource(R.drawable.line_white_round);
            holder.imgSelect.setVisibility(View.VISIBLE);
            holder.imgUsed.setVisibility(View.GONE);
        } else {
            holder.llRight.setBackgroundResource(R.drawable.line_gray_round);
            holder.imgSelect.setVisibility(View.GONE);
            holder.imgUsed.setVisibility(View.VISIBLE);
        }

        return view;
    }
}

/*
 * Lists the usable coupons for an order in an AdapterView adapter, one row per coupon. getView
 * reuses a recycled row through the ViewHolder kept in the view's tag. It then styles the left
 * badge by coupon type, shows the validity dates and description, and ticks the coupon whose id
 * was chosen at construction. selectedPosition records which single row has its description
 * expanded. A tap on a whole row only reports its position to the listener.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.bean.ShopOrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopSelectDisCouponAdapter extends BaseAdapter {

    private Context context;
    private List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean> coupons;
    /**
     * Index of the one row whose description is expanded; -1 means no row is open.
     */
    private int selectedPosition = -1;
    /**
     * Coupon id that receives the selected tick; no method here changes it after construction.
     */
    private int selectedCouponId;
    private OnCouponClickListener listener;

    public void setListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    private SimpleDateFormat dateFormat;
    public ShopSelectDisCouponAdapter(Context context, List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean> effectiveList , int selectedCouponId) {
        this.context = context;
        this.coupons = effectiveList;
        this.selectedCouponId = selectedCouponId;
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the coupon bean; a caller that wants the bean must
        // index the list it passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean bean = coupons.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_item_select_dis_coupon, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Type 1 shows the number with a 折 suffix on a copper badge. Types 2 and 3 show an amount
        // in 元 on gold or brown badges, and type 3 also shows the minimum-spend line. Any other
        // type leaves the badge and that line as the recycled row had them.
        if (bean.getType() == 1) {
            viewHolder.tvFullPay.setVisibility(View.GONE);
            viewHolder.tvLeft.setBackgroundResource(R.mipmap.discount_copper);
            viewHolder.tvLeft.setText(bean.getNumber() + "折");
        } else if (bean.getType() == 2) {
            viewHolder.tvFullPay.setVisibility(View.GONE);
            viewHolder.tvLeft.setBackgroundResource(R.mipmap.discount_gold);

            double amount = Double.valueOf(bean.getNumber());
            int wholeAmount = (int) amount;
            // Drops a zero fraction: "20.0" shows as 20元, while "20.5" keeps its original text and
            // shows 20.5元. The number must parse, or Double.valueOf throws.
            if (wholeAmount == amount) {
                viewHolder.tvLeft.setText(wholeAmount + "元");
            } else {
                viewHolder.tvLeft.setText(bean.getNumber() + "元");
            }
        } else if (bean.getType() == 3) {
            viewHolder.tvFullPay.setVisibility(View.VISIBLE);
            // Joins 满, the currency string, the full-money threshold and 可用 into one line.
            viewHolder.tvFullPay.setText("满" + context.getString(R.string.string_money) + bean.getFullMoney() + "可用");
            viewHolder.tvLeft.setBackgroundResource(R.mipmap.discount_brown);
            double amount = Double.valueOf(bean.getNumber());
            int wholeAmount = (int) amount;
            if (wholeAmount == amount) {
                viewHolder.tvLeft.setText(wholeAmount + "元");
            } else {
                viewHolder.tvLeft.setText(bean.getNumber() + "元");
            }
        }
        viewHolder.tvName.setText(bean.getTitle());
        // The start and end times are each formatted as yyyy.MM.dd, in the default time zone, and
        // joined with a hyphen.
        String start2End = dateFormat.format(new Date(bean.getStartTime())) + "-" + dateFormat.format(new Date(bean.getEndTime()));
        viewHolder.tvDate.setText(start2End);
        viewHolder.tvDetailInfo.setText(bean.getDescribe());

        // The arrow and description are reset on every bind, because a recycled row may have been
        // expanded.
        if (selectedPosition == position) {
            viewHolder.imgArrows.setImageResource(R.mipmap.upper);
            viewHolder.tvDetailInfo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgArrows.setImageResource(R.mipmap.lower);
            viewHolder.tvDetailInfo.setVisibility(View.GONE);
        }

        viewHolder.llDetaitlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the open row closes it, and tapping another row opens that one; the full
                // refresh then redraws the old row closed. For example, with row 2 open, tapping
                // row 4 sets the value to 4.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                notifyDataSetChanged();
            }
        });



        if (selectedCouponId == bean.getCouponId()) {
            viewHolder.imgSelect.setImageResource(R.mipmap.round_selected);
        } else {
            viewHolder.imgSelect.setImageResource(R.mipmap.round_unselected);
        }

        // These three are reset on every bind, so the used stamp stays hidden and the tick always
        // shows in this list.
        viewHolder.llRight.setBackgroundResource(R.drawable.line_white_round);
        viewHolder.imgSelect.setVisibility(View.VISIBLE);
        viewHolder.imgUsed.setVisibility(View.GONE);

        viewHolder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the position is reported; the tick does not move here, because
                    // selectedCouponId stays fixed.
                    listener.onCouponClick(position);
                }
            }
        });

        return convertView;
    }


    public interface OnCouponClickListener{
        void onCouponClick(int position);
    }
    /**
     * Field names must match those the binding class assigns, and the fields are left non-private
     * so that it can set them.
     */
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
        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_full_pay)
        TextView tvFullPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows one withdrawal record per row from a list of ExpenditureBean entries, reusing rows through
 * a ButterKnife ViewHolder kept in the view tag. For each row, getView reads the item's withdraw
 * info to show the amount and the title of the latest progress step. It then branches on the
 * model. Model "1" shows the destination, tax-paid and amount-received lines, with the time in
 * tvExpendTime. Any other model hides those and puts the time in tvExpendTime1. The list given to
 * the constructor is read directly by both getCount and getView.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.ExpenditureBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

public class ExpenditureAdapter extends BaseAdapter {
    Context context;
    List<ExpenditureBean.AppendDataBean.ListBean> items;

    /**
     * Reassigned on every getView call to the row being bound, so it holds only the most recently
     * bound item.
     */
    ExpenditureBean.AppendDataBean.ListBean currentItem;

    public ExpenditureAdapter(Context context, List<ExpenditureBean.AppendDataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Reads the constructor's list directly, so that list must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Reuses the holder stored in the tag of a recycled view. Otherwise it inflates
        // item_expend with no parent and stores a new holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_expend, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        currentItem = items.get(i);


        // The price is formatted by DisplayUtils.formatMoney and prefixed with a yuan sign.
        holder.tvExpendMoney.setText("¥" + DisplayUtils.formatMoney(currentItem.getWithdrawinfo().getPrice()));
        holder.tvExpendStatus.setText(currentItem.getWithdrawinfo().getLastprogress().getStep_title());

        // Only the string "1" selects the tax layout. Every other model value takes the shorter
        // layout.
        if (currentItem.getWithdrawinfo().getModel().equals("1")) {
            holder.tvExpendWhere.setVisibility(View.VISIBLE);
            holder.rlTaxParent.setVisibility(View.VISIBLE);
            holder.tvExpendTime1.setVisibility(View.GONE);
            SpannableStringBuilder pay = new SpannableStringBuilder();
            pay.append(context.getString(R.string.string_pay_tax) + currentItem.getWithdrawinfo().getTaxMoney());
            // The color starts one character before the end of the label, so the label's last
            // character and the whole amount are colored. For example, a 5-character label plus
            // "12.5" colors indices 4 through 8.
            pay.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_E95D24)), context.getString(R.string.string_pay_tax).length() - 1, pay.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvPay.setText(pay);

            SpannableStringBuilder receive = new SpannableStringBuilder();
            receive.append(context.getString(R.string.string_receive_tax) + currentItem.getWithdrawinfo().getIntomoney());
            // The received-amount line uses the same coloring rule as the tax line, based on the
            // length of string_receive_tax.
            receive.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_E95D24)), context.getString(R.string.string_receive_tax).length() - 1, receive.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvReceive.setText(receive);

            // Pay types "1" and "2" give fixed destination labels, and "3" shows the bank name
            // with its number in parentheses. Any other value leaves the text set for the
            // previously bound row.
            if (currentItem.getWithdrawinfo().getPayType().equals("1")) {
                holder.tvExpendWhere.setText("至支付宝");
            } else if (currentItem.getWithdrawinfo().getPayType().equals("2")) {
                holder.tvExpendWhere.setText("至微信零钱");
            } else if (currentItem.getWithdrawinfo().getPayType().equals("3")) {
                holder.tvExpendWhere.setText("至" + currentItem.getWithdrawinfo().getBankName()+"("+currentItem.getWithdrawinfo().getBankNo()+")");
            }
            // The time is turned into a string, then formatted as year-month-day hour:minute.
            holder.tvExpendTime.setText(TimeUtils.formatTime(currentItem.getWithdrawinfo().getTime() + "", "yyyy-MM-dd HH:mm"));
        } else {
            // Hides the destination and tax rows and moves the time into tvExpendTime1, so
            // recycled rows switch cleanly between the two layouts.
            holder.tvExpendWhere.setVisibility(View.GONE);
            holder.rlTaxParent.setVisibility(View.GONE);
            holder.tvExpendTime1.setVisibility(View.VISIBLE);
            holder.tvExpendTime1.setText(TimeUtils.formatTime(currentItem.getWithdrawinfo().getTime() + "", "yyyy-MM-dd HH:mm"));
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_expend_title)
        TextView tvExpendTitle;
        @BindView(R.id.tv_expend_money)
        TextView tvExpendMoney;
        @BindView(R.id.tv_expend_time)
        TextView tvExpendTime;
        @BindView(R.id.tv_expend_status)
        TextView tvExpendStatus;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.tv_expend_where)
        TextView tvExpendWhere;
        @BindView(R.id.rl_tax_parent)
        RelativeLayout rlTaxParent;
        @BindView(R.id.tv_expend_time1)
        TextView tvExpendTime1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the gift cards a user has picked, one row each with a count, a title and a price, and
 * turns taps on the plus and minus icons into callbacks. Each row is filled by convert, which
 * hands it to bindItem. The click handlers that stay in effect pass the row position with SUM_PLUS
 * or SUM_MINUS to the registered OnItemSumListener and leave the count untouched, so that listener
 * must change the bean and refresh the list. With no listener set, those taps do nothing.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.activity.GiftCardActivity;
import com.quatelio.artfire.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class GiftCardSelectAdapter extends BaseQuickAdapter<GiftCardActivity.SelectCardBean, GiftCardSelectAdapter.MyViewHolder> {

    private Context context;
    private final DecimalFormat priceFormat;
    int screenWidth;

    protected void bindItem(final GiftCardSelectAdapter.MyViewHolder holder, final GiftCardActivity.SelectCardBean bean){
        // Adding the count to an empty string makes the argument a String, so setText shows it as
        // text instead of treating a number as a resource id.
        holder.sumView.setText(""+bean.num);
        holder.titleView.setText(""+bean.title);
        // The format always gives two decimals, so a price of 12.5 shows as the string_money text
        // followed by 12.50.
        holder.priceView.setText(context.getResources().getString(R.string.string_money)+priceFormat.format(bean.price));
        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.num++;
                notifyItemChanged(holder.getPosition());
            }
        });
        holder.cutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.num--;
                if(bean.num<=0){
                    remove(holder.getPosition());
                    notifyDataSetChanged();
                }else {
                    notifyItemChanged(holder.getPosition());
                }
            }
        });
        // these listeners replace the ones set above
        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemSumListener!=null){
                    // The position is read when the tap happens, so it matches the row's place in
                    // the list at that moment rather than at bind time.
                    itemSumListener.onItemSum(holder.getPosition(),SUM_PLUS);
                }
            }
        });
        holder.cutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemSumListener!=null){
                    itemSumListener.onItemSum(holder.getPosition(),SUM_MINUS);
                }
            }
        });
    }

    /**
     * These are the codes passed as the second argument of onItemSum to tell which icon was
     * tapped.
     */
    public static int SUM_PLUS=1;
    public static int SUM_MINUS=0;

    public interface OnItemSumListener{
        void onItemSum(int position,int sum);
    }
    private OnItemSumListener itemSumListener;

    public void setOnItemSumListener(OnItemSumListener listener){
        this.itemSumListener=listener;
    }

    public class MyViewHolder extends BaseViewHolder {
        TextView priceView;
        ImageView cutView;
        ImageView addView;
        TextView sumView;

        TextView titleView;

        public MyViewHolder(View view) {
            super(view);
            priceView = (TextView) view.findViewById(R.id.tv_card_price);
            cutView = (ImageView) view.findViewById(R.id.iv_cut_select);
            addView =  (ImageView) view.findViewById(R.id.iv_add_select);
            sumView = (TextView) view.findViewById(R.id.iv_sum);
            titleView = (TextView) view.findViewById(R.id.tv_card_title);
        }
    }
    /**
     * The context is kept for the money string resource, and the price format and screen width are
     * set up once here rather than for each row.
     */
    public GiftCardSelectAdapter(Context context,int layoutResId, @Nullable List<GiftCardActivity.SelectCardBean> data) {
        super(layoutResId, data);
        this.context = context;
        priceFormat=new DecimalFormat("0.00");
        screenWidth= DisplayUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(GiftCardSelectAdapter.MyViewHolder holder, GiftCardActivity.SelectCardBean item) {
        bindItem(holder,item);
    }
}

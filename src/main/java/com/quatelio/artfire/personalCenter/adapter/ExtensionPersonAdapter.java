/*
 * Shows the people behind the earnings, one row each with a name, a circular avatar and a line
 * giving the amount earned. Rows use MyBaseViewHolder, which finds its three views once when it is
 * created. convert hands each item to bindItem, which fills those cached views.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.ExtensionPeopleBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.DecimalFormat;
import java.util.List;

public class ExtensionPersonAdapter extends BaseQuickAdapter<ExtensionPeopleBean, ExtensionPersonAdapter.MyBaseViewHolder> {
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");//格式化小数

    public ExtensionPersonAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, ExtensionPeopleBean item) {
        bindItem(helper, item);
    }



    protected void bindItem(MyBaseViewHolder holder, ExtensionPeopleBean item) {
        holder.nameView.setText(item.name);
        // The text is "获得" plus the amount plus "元". The amount starts at index 2, straight after
        // the two-character prefix.
        SpannableString msp=new SpannableString("获得"+moneyFormat.format(item.earnMoney)+"元");
        // The span runs from index 2 to 2 plus the length of the formatted amount, so only the
        // number is enlarged to 15dp. For an earnMoney of 8 the text is 获得8.00元 and the span
        // covers "8.00", from index 2 to 6.
        msp.setSpan(new AbsoluteSizeSpan(15, true), 2, (moneyFormat.format(item.earnMoney)+"").length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //文字大小
        // The colour span uses the same range, so the number alone is drawn in color_eec04c.
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_eec04c)), 2, (moneyFormat.format(item.earnMoney)+"").length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.earnMoneyView.setText(msp);
        ImageLoader2.loadCircleAvatar(item.headImg, holder.headView);
    }

    /**
     * Looks up the name, avatar and amount views once at construction, so bindItem reads fields
     * instead of searching the row on every bind.
     */
    public class MyBaseViewHolder extends BaseViewHolder {

        ImageView headView;
        TextView nameView;
        private TextView earnMoneyView;

        public MyBaseViewHolder(View view) {
            super(view);

            earnMoneyView = view.findViewById(R.id.tv_earn_money);
            nameView = view.findViewById(R.id.name);
            headView = view.findViewById(R.id.iv_head);

        }
    }


}

/*
 * Renders rows of earnings orders. Each row shows a circular avatar, a title, a name, the amount
 * earned and a formatted time, and has two click targets. The library calls convert for each row,
 * and convert hands the row to bindItem. The view fields are reassigned from the current holder on
 * every bind, so between binds they point at the last row bound. Tapping the user area opens that
 * user's home page. Tapping the row opens a course screen chosen by module, course and column
 * type, or the VIP screen for any other module.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.bean.ExtensionOrderBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.text.DecimalFormat;
import java.util.List;

public class ExtensionOrderAdapter extends BaseQuickAdapter<ExtensionOrderBean.AppendDataBean.ListBean, BaseViewHolder> {
    /**
     * Gives exactly two decimal places with a leading zero, so 3.5 becomes "3.50" and 0.5 becomes
     * "0.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
    private TextView titleView;
    private ImageView headView;
    private TextView nameView;
    private LinearLayout parentLayout;
    private TextView moneyView;
    private TextView timeView;
    private LinearLayout userMessageLayout;

    public ExtensionOrderAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, ExtensionOrderBean.AppendDataBean.ListBean item) {
        titleView = holder.getView(R.id.tv_income_item_tit);
        headView = holder.getView(R.id.iv_head);
        nameView = holder.getView(R.id.tv_order_item_name);
        parentLayout = holder.getView(R.id.ll_parent);
        moneyView = holder.getView(R.id.tv_order_item_money);
        timeView = holder.getView(R.id.tv_order_item_time);
        userMessageLayout = holder.getView(R.id.ll_user_message);

        ImageLoader2.loadCircleAvatar(item.getIcon(), headView);
        // A null or empty title is set to empty text, so a recycled row does not keep the previous
        // row's title.
        if (!TextUtils.isEmpty(item.getTitle())) {
            titleView.setText(item.getTitle());
        } else {
            titleView.setText("");
        }
        nameView.setText(item.getName());
        // Joins the coin label, a plus sign and the formatted amount; an earnMoney of 12.5 shows
        // as the label followed by "+12.50".
        moneyView.setText(mContext.getResources().getString(R.string.string_coin) + "+" + df.format(item.getEarnMoney() ));
        // The time is turned into a string by concatenation before formatting, and the pattern
        // shows it to the minute.
        timeView.setText(TimeUtils.formatTime(item.getTime() + "", "yyyy-MM-dd HH:mm"));

        // The listener is replaced on every bind, so it captures the item now bound to this row
        // rather than one shown earlier.
        userMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeLauncher.startUserHome(mContext, item.getUmiid() + "");
            }
        });

        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A moduleType of 1 leads to a course screen; any other moduleType opens
                // VipActivity. Under module 1, a courseType other than 1, 2 or 3 makes the tap do
                // nothing.
                if (item.getModuleType() == 1) {
                    if (item.getCourseType() == 1) {
                        mContext.startActivity(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("crid", item.getCourseId() + ""));
                    } else if (item.getCourseType() == 2) {
                        mContext.startActivity(new Intent(mContext, SeriesDetailActivity2.class).putExtra("crid", item.getCourseId() + ""));
                    } else if (item.getCourseType() == 3) {
                        // For courseType 3, a columnType of 1 passes courseId under the key
                        // "columnid". Any other columnType passes the same id under "crid" to the
                        // detail screen.
                        if (item.getColumnType() == 1) {
                            mContext.startActivity(new Intent(mContext, ArtListenActivity.class).putExtra("columnid", item.getCourseId() + ""));
                        } else {
                            mContext.startActivity(new Intent(mContext, ArtListenListNewDetialsActivity.class).putExtra("crid", item.getCourseId() + ""));
                        }
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, VipActivity.class));
                }

            }
        });


    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionOrderBean.AppendDataBean.ListBean item) {
        // All binding lives in bindItem; convert only forwards the holder and the item.
        bindItem(helper, item);
    }

}

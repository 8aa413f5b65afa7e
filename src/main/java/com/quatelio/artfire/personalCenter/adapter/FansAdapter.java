/*
 * Binds the rows of the fan list: avatar, name, job with a fallback string, fan count, and a
 * follow button styled by follow state. The button is hidden on the logged-in user's own row. A
 * tap on the button opens the user's home page if the user is already followed. Otherwise it calls
 * followUser on the hosting FansActivity with the row's layout position, so the adapter's context
 * has to be that activity.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.FansActivity;
import com.quatelio.artfire.personalCenter.bean.FansBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansBean.AppendDataBean.ListBean, BaseViewHolder> {
    private ImageView iconView;
    private TextView focusView;

    public FansAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, final FansBean.AppendDataBean.ListBean item) {
        iconView = holder.getView(R.id.img_icon);
        focusView = holder.getView(R.id.tv_focus);//操作
        // An empty icon still passes "" to the loader, so a recycled avatar is replaced rather
        // than left showing the previous user.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader2.loadCircleAvatar(item.getIcon(), iconView);
        } else {
            ImageLoader2.loadCircleAvatar("", iconView);
        }
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_name, item.getName());
        } else {
            holder.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(item.getJob())) {
            holder.setText(R.id.tv_job, item.getJob());
        } else {
            // A null or empty job shows the not_job string resource.
            holder.setText(R.id.tv_job, R.string.not_job);
        }
        // The count comes before the fans label, so a count of 12 shows "12" followed by the
        // label.
        holder.setText(R.id.tv_fans, item.getFanscount() + mContext.getString(R.string.fans));//粉丝
        // Hides the follow button on the row whose id matches AppConfig.userUmiid while logged
        // in. IMChatAdapter uses the same match to pick the self layout.
        if (DisplayUtils.isLoggedIn() && AppConfig.userUmiid.equals(item.getUmiid() + "")) {
            focusView.setVisibility(View.GONE);
        } else {
            focusView.setVisibility(View.VISIBLE);
            // An isfocus of 1 gets the followed styling; any other value gets the not-followed
            // styling.
            if (item.getIsfocus() == 1) {
                focusView.setBackgroundResource(R.drawable.focus_bg);
                focusView.setTextColor(mContext.getResources().getColor(R.color.text_999));
                focusView.setText(R.string.focus);
            } else {
                focusView.setBackgroundResource(R.drawable.not_focus_bg);
                focusView.setTextColor(mContext.getResources().getColor(R.color.text_ccab86));
                focusView.setText(R.string.not_focus);
            }
            // A sameFocus of "1" restyles the button after the isfocus check and overwrites it
            // with the same_focus text, so this block has to stay after that check. The null test
            // comes first, so a missing value is skipped.
            if (item.getSameFocus() != null && item.getSameFocus().equals("1")) {//两两关注

                focusView.setBackgroundResource(R.drawable.focus_bg);
                focusView.setTextColor(mContext.getResources().getColor(R.color.text_999));
                focusView.setText(R.string.same_focus);
            }
        }
        // The listener is set even when the button is hidden. It reads isfocus from the item at
        // click time, and sameFocus plays no part in the choice.
        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getIsfocus() == 1) {
                    UserHomeLauncher.startUserHome(mContext, item.getUmiid() + "");
                } else {
                    ((FansActivity) mContext).followUser(holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean.AppendDataBean.ListBean item) {
        bindItem(helper, item);
    }


}

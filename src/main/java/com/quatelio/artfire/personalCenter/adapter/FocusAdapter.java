/*
 * Binds rows of followed users with the same fields as the fan list: avatar, name, job with the
 * not_job fallback, and fan count. Unlike the fan list, it has no follow button and no click
 * handling. convert passes each item to bindItem.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.FansBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class FocusAdapter extends BaseQuickAdapter<FansBean.AppendDataBean.ListBean, BaseViewHolder> {
    private ImageView iconView;

    public FocusAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseViewHolder holder, FansBean.AppendDataBean.ListBean item) {
        iconView = holder.getView(R.id.img_icon);
        // An empty icon loads "", which resets a recycled avatar instead of keeping the last
        // user's image.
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
            holder.setText(R.id.tv_job, R.string.not_job);
        }
        // The fan count is written first and the fans label is appended after it.
        holder.setText(R.id.tv_fans, item.getFanscount() + mContext.getString(R.string.fans));


    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean.AppendDataBean.ListBean item) {
        bindItem(helper, item);
    }


}

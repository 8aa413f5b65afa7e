/*
 * Binds a chat-history row: message text, circular avatar, send time formatted as "yyyy-MM-dd
 * HH:mm", and the sender's name. BaseQuickAdapter calls convert for each row, which casts the item
 * and hands it to bindItem. For roles 2 to 5, bindItem adds a localized role label in parentheses
 * after the name.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.bean.ALiHostoryBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.List;

/**
 * Raw generic type: items are plain Objects, so every item must be a DataBeanX or convert throws
 * ClassCastException.
 */
public class ClassDialogHistoryAdapter extends BaseQuickAdapter {

    public ClassDialogHistoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * These fields hold the views of the row bound most recently; they are reassigned on every
     * bind.
     */
    private TextView timeView;
    private TextView nameView;
    private ImageView headView;
    private TextView contentView;

    protected void bindItem(BaseViewHolder helper, ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX item) {
        contentView = helper.getView(R.id.tv_content);
        nameView = helper.getView(R.id.tv_name);
        headView = helper.getView(R.id.iv_head);
        timeView = helper.getView(R.id.tv_time);
        contentView.setText(item.getContent());

        ImageLoader2.loadCircleAvatar(item.getHeadimg(), headView);
        // The numeric send time is turned into a string before formatting by TimeUtils.
        timeView.setText(TimeUtils.formatTime(item.getSendtime() + "", "yyyy-MM-dd HH:mm"));

        contentView.setText(item.getContent());
        // Example: a sender named Li with role 3 is shown as Li followed by the localized speaker
        // string in parentheses. Role 1 or any other value shows the bare name.
        if (item.getRole() == 2 || item.getRole() == 3 || item.getRole() == 4 || item.getRole() == 5) {
            switch (item.getRole()) {
                case 2:
                    nameView.setText(item.getName() + "(" + mContext.getString(R.string.host) + ")");
                    break;
                case 3:
                    nameView.setText(item.getName() + "(" + mContext.getString(R.string.speaker) + ")");
                    break;
                case 4:
                    nameView.setText(item.getName() + "(" + mContext.getString(R.string.manager) + ")");
                    break;
                case 5:
                    nameView.setText(item.getName() + "(" + mContext.getString(R.string.guester) + ")");
                    break;
            }
        } else {
            nameView.setText(item.getName());
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX) item);
    }
}

/*
 * Binds a simpler chat-history row with only message text and a circular avatar. The text colour
 * depends on the sender's role. convert casts each raw item to DataBeanX and passes it to
 * bindItem.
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

import java.util.List;

public class ClassHistoryAdapter extends BaseQuickAdapter {
    public ClassHistoryAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    private TextView contentView;
    private ImageView headView;

    protected void bindItem(BaseViewHolder helper, ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX item) {
        contentView = helper.getView(R.id.tv_content);
        headView = helper.getView(R.id.iv_head);
        // Role 3 uses the text_585858 colour resource; every other role gets white text.
        if (item.getRole() == 3) {
            contentView.setTextColor(mContext.getResources().getColor(R.color.text_585858));
        } else {
            contentView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        contentView.setText(item.getContent());
        ImageLoader2.loadCircleAvatar(item.getHeadimg(), headView);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Non-DataBeanX items fail here with a ClassCastException.
        bindItem(helper, (ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX) item);
    }
}

/*
 * Binds invite rows for a BaseQuickAdapter list. Each row shows an ExtensionAddInviteBean entry's
 * avatar, name and reward amount. createBaseViewHolder supplies MyBaseViewHolder so that the views
 * are looked up once, and convert casts each holder and item before calling bindItem. A row click
 * is passed by position to an optional InviteActionListener, and an avatar click opens the user's
 * home page.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.ExtensionAddInviteBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.text.DecimalFormat;
import java.util.List;

public class ExtensionAddInviteAdapter extends BaseQuickAdapter {
    /**
     * Formats the reward with exactly two decimals. For example, 5 becomes "5.00".
     */
    private DecimalFormat rewardFormat = new DecimalFormat("0.00");
    private InviteActionListener listener;

    /**
     * The list is raw, but convert treats each element as an invite ListBean.
     */
    public ExtensionAddInviteAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public void setListener(InviteActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem((MyBaseViewHolder) baseViewHolder, (ExtensionAddInviteBean.AppendDataBean.ListBean) o);
    }

    protected void bindItem(final MyBaseViewHolder holder, final ExtensionAddInviteBean.AppendDataBean.ListBean bean) {
        ImageLoader2.loadCircleAvatar(bean.getHeadImg(), holder.headView);
        holder.nameView.setText(bean.getUserName());
        holder.moneyView.setText("我的邀请奖金:" + rewardFormat.format(bean.getRewardMoney()) + "元");

        // The listener is re-created per bind so that it closes over this holder.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets clicks before setListener be ignored instead of failing.
                if (listener != null) {
                    listener.onItemClick(holder.getPosition());
                }
            }
        });

        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the user's home page through the inherited mContext, using the user id as
                // a string.
                UserHomeLauncher.startUserHome(mContext, bean.getUmiid() + "");
            }
        });
    }

    public interface InviteActionListener {
        void onItemClick(int pos);
    }

    /**
     * Caches the row's four views by id when the holder is created.
     */
    public class MyBaseViewHolder extends BaseViewHolder {
        private RelativeLayout parentLayout;
        private TextView nameView;
        private ImageView headView;
        private TextView moneyView;

        public MyBaseViewHolder(View view) {
            super(view);
            parentLayout = view.findViewById(R.id.rl_parent);
            moneyView = view.findViewById(R.id.tv_money);
            nameView = view.findViewById(R.id.tv_name);
            headView = view.findViewById(R.id.iv_head);
        }
    }
}

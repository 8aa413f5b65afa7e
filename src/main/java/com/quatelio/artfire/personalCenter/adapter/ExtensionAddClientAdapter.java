/*
 * Binds client rows for a BaseQuickAdapter list. Each row shows an ExtensionAddClientBean entry's
 * avatar, name, order figures, latest order time, a status marker and a follow button.
 * createBaseViewHolder substitutes MyBaseViewHolder, which looks up the row's views once, and
 * convert casts each holder and item and passes them to bindItem. Clicks on the follow button and
 * on the row are reported by position to the ClientActionListener from setListener, which has to
 * be set before such a click. Avatar clicks open the user's home page directly.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.ExtensionAddClientBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.text.DecimalFormat;
import java.util.List;

public class ExtensionAddClientAdapter extends BaseQuickAdapter {
    private Context context;
    private ClientActionListener listener;
    /**
     * Formats every money amount with two decimals.
     */
    private final DecimalFormat moneyFormat;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem((MyBaseViewHolder) baseViewHolder, (ExtensionAddClientBean.AppendDataBean.ListBean) o);
    }

    public void setListener(ClientActionListener listener) {
        this.listener = listener;
    }

    public ExtensionAddClientAdapter(Context context, int layoutResId, @Nullable List<ExtensionAddClientBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        moneyFormat = new DecimalFormat("0.00");
    }

    protected void bindItem(final MyBaseViewHolder holder, final ExtensionAddClientBean.AppendDataBean.ListBean bean) {

        ImageLoader2.loadCircleAvatar(bean.getHeadImg(), holder.headView);
        holder.nameView.setText(bean.getUserName());

        // Combines the order count, the successful order amount and the commission on one line.
        // For example, 3 orders, 120.5 and 6 give "…3  …120.50元  …6.00元".
        holder.orderNumView.setText(context.getString(R.string.string_order_number) + bean.getOrderNum() + "  " +
                context.getString(R.string.string_success_money) + moneyFormat.format(bean.getOrderMoney()) + "元  " +
                context.getString(R.string.string_commission_money) + moneyFormat.format(bean.getCommissionMoney()) + "元");


        // A latest order time of "0" shows a fixed "none" text. Any other value goes to TimeUtils
        // as a timestamp string.
        if (bean.getLatestOrderTime().equals("0")) {
            holder.recentTimeView.setText("最近下单时间：无");
        } else {
            holder.recentTimeView.setText("最近下单时间：" + TimeUtils.formatTime(bean.getLatestOrderTime(), "yyyy.MM.dd HH:mm"));
        }
        // Status 0 shows the marker image, and any other status hides it.
        if (bean.getStatus() == 0) {
            holder.uselessImage.setVisibility(View.VISIBLE);
        } else {
            holder.uselessImage.setVisibility(View.GONE);
        }

        // Follow state 0 shows the not_focus string. Any other value shows the private-message
        // string.
        if (bean.getIsFocus() == 0) {
            holder.focusView.setText(context.getString(R.string.not_focus));
        } else {
            holder.focusView.setText(context.getString(R.string.string_send_private_message));
        }

        // The click listener is set again on each bind so that it captures this row's bean.
        holder.focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getIsFocus() == 0) {
                    // The position is read at click time, so it reflects where the holder sits at
                    // that moment rather than when it was bound.
                    listener.onFollow(holder.getPosition());
                } else {
                    listener.onUnfollow(holder.getPosition());
                }
            }
        });

        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the inherited mContext and passes the user id as a string.
                UserHomeLauncher.startUserHome(mContext, bean.getUmiid() + "");
            }
        });

        // A click anywhere on the row reports only its position, and the listener looks up the
        // bean.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(holder.getPosition());
            }
        });
    }

    /**
     * Every callback receives a position only, so looking up the bean and changing follow state
     * are left to the implementer.
     */
    public interface ClientActionListener {
        void onFollow(int pos);
        void onItemClick(int pos);
        void onUnfollow(int pos);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. All views are found once by
     * id in the constructor.
     */
    public class MyBaseViewHolder extends BaseViewHolder {
        private LinearLayout llParent;
        private TextView recentTimeView;
        private ImageView uselessImage;
        private TextView orderNumView;
        private TextView focusView;
        private ImageView headView;
        TextView nameView;

        public MyBaseViewHolder(View view) {
            super(view);
            llParent = view.findViewById(R.id.ll_parent);
            recentTimeView = view.findViewById(R.id.tv_recently_time);
            uselessImage = view.findViewById(R.id.iv_useless);
            orderNumView = view.findViewById(R.id.tv_order_num);
            focusView = view.findViewById(R.id.tv_is_focus);
            headView = view.findViewById(R.id.iv_head);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}

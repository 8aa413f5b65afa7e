/*
 * Lists gift cards the user holds, with title, description, status text, number, expiry date,
 * background image, and self-use or send buttons. bindItem reads the card's status (0 to 3) and
 * useType (1 to 3) to choose the texts and which buttons show. Status 3 replaces the button row
 * with an overdue image. Button taps go to an optional AdapterItemListener with the row position
 * and either selfUseType or sendUseType. Every bind rewrites visibility, layout rules and
 * listeners because holders are recycled between cards.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.GiftCardCanSendBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.List;

public class GiftCardCanSendAdapter extends BaseQuickAdapter<GiftCardCanSendBean.AppendDataBean.ListBean, GiftCardCanSendAdapter.MyViewHolder> {

    private final SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Action codes passed as the second listener argument: 0 for the self-use button and 1 for the
     * send button.
     */
    public static int selfUseType = 0;
    public static int sendUseType = 1;


    @Override
    protected void convert(MyViewHolder baseViewHolder, GiftCardCanSendBean.AppendDataBean.ListBean o) {
        bindItem(baseViewHolder, o);
    }


   /**
    * Receives the row position and either selfUseType or sendUseType.
    */
   public interface AdapterItemListener {
        void onAdapterItem(int postion, int type);
    }

    private AdapterItemListener listener;

    public void setListener(AdapterItemListener listener) {
        this.listener = listener;
    }


    public GiftCardCanSendAdapter(int layoutResId, @Nullable List<GiftCardCanSendBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
    }


    protected void bindItem(final MyViewHolder holder, GiftCardCanSendBean.AppendDataBean.ListBean o) {
        holder.cardNameView.setText(o.getTitle());
        holder.cardLimitView.setText(o.getDes());
        // This first pass sets the texts by status. Status 0 is giftable, and status 1 is awaiting
        // pickup with the send button relabelled. Status 2 is received. Status 3 uses the
        // card-type string for the VIP line and sets no card state here.
        if (o.getStatus() == 0) {
            holder.cardStateView.setText("可赠送");
            holder.sendUseView.setText("赠亲友");
            holder.vipStateView.setText(mContext.getResources().getString(R.string.string_gift_card_state));
        } else if (o.getStatus() == 1) {
            holder.sendUseView.setText("继续赠送");
            holder.cardStateView.setText("待领取");
            holder.vipStateView.setText(mContext.getResources().getString(R.string.string_gift_card_state));
        } else if (o.getStatus() == 2) {
            holder.cardStateView.setText("已领取");
            holder.sendUseView.setText("赠亲友");
            holder.vipStateView.setText(mContext.getResources().getString(R.string.string_gift_card_state));
        } else if (o.getStatus() == 3) {
            holder.sendUseView.setText("赠亲友");
            holder.vipStateView.setText(mContext.getResources().getString(R.string.string_gift_card_type));
        }
        // For statuses 0, 2 and 3, useType overwrites the card state. For example, status 2 with
        // useType 1 ends up showing the self-use text, not the received text. Status 1 keeps its
        // awaiting-pickup label.
        if (o.getStatus() == 0 || o.getStatus() == 2 || o.getStatus() == 3) {
            if (o.getUseType() == 1) {//1代表自用
                holder.cardStateView.setText("可自用");
            } else if (o.getUseType() == 2) {
                holder.cardStateView.setText("可赠送");
            } else if (o.getUseType() == 3) {//3代表自用赠送都可以
                holder.cardStateView.setText("可自用、可赠送");
            }
        }
        holder.cardNumberView.setText(o.getNumber());
        // The expiry date uses the same dotted year.month.day form, and DateFormat.format needs a
        // Date or a Number here.
        holder.cardTimeView.setText(sdr.format(o.getInvalidDate()));
        ImageLoader2.loadSizedUrl(o.getImageUrl(), holder.backgroundView);
        // Statuses 0 to 2 show the button row and hide the overdue image, and status 3 does the
        // reverse. Any other status keeps the visibility of a reused row.
        if (o.getStatus() == 0 || o.getStatus() == 1 || o.getStatus() == 2) {
            holder.overdueView.setVisibility(View.GONE);
            holder.useLayout.setVisibility(View.VISIBLE);
            // The self-use button is pinned left and the send button right on every bind. addRule
            // changes the existing params object, which is then set back on the view.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.selfUseView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.selfUseView.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.sendUseView.getLayoutParams();
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.sendUseView.setLayoutParams(layoutParams1);
            // INVISIBLE hides a button while keeping its space in the row. useType 3 shows both
            // buttons, and any other value leaves the visibility from the previous card.
            if (o.getUseType() == 1) {//自用
                holder.sendUseView.setVisibility(View.INVISIBLE);
                holder.selfUseView.setVisibility(View.VISIBLE);
            } else if (o.getUseType() == 2) {//赠送
                holder.sendUseView.setVisibility(View.VISIBLE);
                holder.selfUseView.setVisibility(View.INVISIBLE);
            } else if (o.getUseType() == 3) {
                holder.sendUseView.setVisibility(View.VISIBLE);
                holder.selfUseView.setVisibility(View.VISIBLE);
            }
        } else if (o.getStatus() == 3) {
            holder.useLayout.setVisibility(View.GONE);
            holder.overdueView.setVisibility(View.VISIBLE);
        }

        // Listeners are reset on each bind, so they report this holder's current position at tap
        // time. Without a listener, taps do nothing.
        holder.selfUseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdapterItem(holder.getPosition(), selfUseType);
                }
            }
        });
        holder.sendUseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdapterItem(holder.getPosition(), sendUseType);
                }
            }
        });
    }


    /**
     * Holds the row's child views, looked up once in the constructor.
     */
    public class MyViewHolder extends BaseViewHolder {
        private TextView vipStateView;
        private ImageView overdueView;
        private RelativeLayout useLayout;
        private TextView sendUseView;
        private TextView selfUseView;
        private ImageView backgroundView;
        private TextView cardTimeView;
        private TextView cardNumberView;
        private TextView cardStateView;
        private TextView cardLimitView;
        private TextView cardNameView;


        public MyViewHolder(View view) {
            super(view);
            vipStateView = (TextView) view.findViewById(R.id.tv_vip_state);
            overdueView = (ImageView) view.findViewById(R.id.iv_overdue);
            useLayout = (RelativeLayout) view.findViewById(R.id.rl_use_parent);
            sendUseView = (TextView) view.findViewById(R.id.tv_send_use);
            selfUseView = (TextView) view.findViewById(R.id.tv_self_use);
            backgroundView = (ImageView) view.findViewById(R.id.iv_background);
            cardTimeView = (TextView) view.findViewById(R.id.tv_card_time);
            cardNumberView = (TextView) view.findViewById(R.id.tv_card_number);
            cardStateView = (TextView) view.findViewById(R.id.tv_card_state);
            cardLimitView = (TextView) view.findViewById(R.id.tv_card_limit);
            cardNameView = (TextView) view.findViewById(R.id.tv_card_name);

        }
    }


}

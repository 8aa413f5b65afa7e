/*
 * Lists gift cards the user has already given away or used, showing the image, title, description,
 * card number and a dated status line. convert delegates to bindItem. bindItem compares the card
 * receiver's umiid with the logged-in user's umiid to pick the status caption and date label. It
 * then forwards row taps to an optional ClickItemListener with the row position. The holder caches
 * its child views once, so binding only sets content.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.GiftCardCanSendBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.List;

public class GiftCardAlreadSendAdapter extends BaseQuickAdapter<GiftCardCanSendBean.AppendDataBean.ListBean, GiftCardAlreadSendAdapter.MyViewHolder> {
    /**
     * Formats dates as a four-digit year, month and day joined by dots. One instance is reused for
     * every row.
     */
    private final SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
    @Override
    protected void convert(MyViewHolder baseViewHolder, GiftCardCanSendBean.AppendDataBean.ListBean o) {
        // BaseQuickAdapter calls this for each row being shown.
        bindItem(baseViewHolder, o);
    }


    public interface ClickItemListener {
        void onClickItem(int position);
    }

    private ClickItemListener clickListener;

    public void setClickListener(ClickItemListener listener) {
        clickListener = listener;
    }


    /**
     * The row layout comes from the caller and must contain every id that MyViewHolder looks up.
     */
    public GiftCardAlreadSendAdapter(int layoutResId, @Nullable List<GiftCardCanSendBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
    }


    /**
     * mContext is the context BaseQuickAdapter keeps, and it is used here for string resources.
     */
    protected void bindItem(final MyViewHolder holder, GiftCardCanSendBean.AppendDataBean.ListBean o) {
        ImageLoader2.loadSizedUrl(o.getImageUrl(), holder.cardImageView);
        holder.cardNameView.setText(o.getTitle());
        holder.cardDescView.setText(o.getDes());
        // The card number is appended straight after the resource prefix, with no separator added
        // here.
        holder.cardNumberView.setText(mContext.getResources().getString(R.string.string_gift_card_number1) + o.getNumber());
        // getReceiveUser() and its umiid must be non-null, or binding throws NullPointerException.
        // A match with the logged-in umiid means the user kept the card, so the date is shown as a
        // use date. Otherwise the same date is captioned as a receive date.
        if (o.getReceiveUser().getUmiid().equals(AppConfig.userUmiid)) {
            holder.selfUseStateView.setText(mContext.getResources().getString(R.string.string_gift_card_self));
            // Both branches format the same receive date and change only the label in front.
            // DateFormat.format accepts a Date or a Number of milliseconds and throws
            // IllegalArgumentException for anything else.
            holder.limitTimeView.setText("使用日期：" + sdr.format(o.getReceiveUser().getReceiveDate()));
        } else {
            holder.selfUseStateView.setText(mContext.getResources().getString(R.string.string_already_get));
            holder.limitTimeView.setText("领取日期：" + sdr.format(o.getReceiveUser().getReceiveDate()));
        }

        // The listener is reattached on each bind and reads the position when tapped. Without a
        // listener, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickItem(holder.getPosition());
                }
            }
        });
    }


    public class MyViewHolder extends BaseViewHolder {
        private TextView selfUseStateView;
        private TextView cardNumberView;
        private TextView limitTimeView;
        private ImageView cardImageView;
        private TextView cardNameView;
        private TextView cardDescView;


        /**
         * Views are looked up once here. A missing id leaves the field null, and the later setText
         * in bindItem then throws.
         */
        public MyViewHolder(View view) {
            super(view);
            selfUseStateView = (TextView) view.findViewById(R.id.tv_card_state);
            cardNumberView = (TextView) view.findViewById(R.id.tv_card_number);
            limitTimeView = (TextView) view.findViewById(R.id.tv_card_limit_time);
            cardImageView = (ImageView) view.findViewById(R.id.iv_img);
            cardNameView = (TextView) view.findViewById(R.id.tv_card_name);
            cardDescView = (TextView) view.findViewById(R.id.tv_card_dec);

        }
    }

}

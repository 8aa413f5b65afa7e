/*
 * Binds list entries of PointInviteDetailBean to RecyclerView rows through BaseQuickAdapter.
 * convert hands each item to convertItem. convertItem sets the description, a date-time string and
 * a signed amount whose text size split and colour depend on the entry type. MyBaseViewHolder
 * finds its three text views once per row view, so rebinding does no lookups.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.PointInviteDetailBean;
import com.quatelio.artfire.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PointDetailAdapter extends BaseQuickAdapter<PointInviteDetailBean.AppendDataBean.ListBean, PointDetailAdapter.MyBaseViewHolder> {
    /**
     * One formatter is created per adapter and reused for every row.
     */
    private final SimpleDateFormat dateFormat;
    private Context context;

    public PointDetailAdapter(Context context, int layoutResId, @Nullable List<PointInviteDetailBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    protected void convert(MyBaseViewHolder helper, PointInviteDetailBean.AppendDataBean.ListBean item) {
        convertItem(helper, item);
    }

    protected void convertItem(MyBaseViewHolder helper, final PointInviteDetailBean.AppendDataBean.ListBean item) {

        helper.descriptionView.setText(item.getDes());
        // getDate is read as epoch milliseconds and formatted in the device's default time zone; 0
        // in UTC prints 1970-01-01 00:00.
        helper.timeView.setText(this.dateFormat.format(new Date(item.getDate())));
        // Type 1 gets the prefix "+ "; every other type gets " - ".
        SpannableString numberText = new SpannableString((item.getType() == 1 ? "+ " : " - ") + item.getNumber());

        // The size split is at index 2. For type 1 with number 50, "+ 50" gets 12dp for "+ " and
        // 15dp for "50". For other types, " -" is 12dp and the following space joins the 15dp
        // part.
        numberText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPxWithContext(mContext, 12)), 0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        numberText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPxWithContext(mContext, 15)), 2, numberText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.numberView.setText(numberText);
        // The colour follows the same rule: type 1 uses color_f04alc and any other type uses
        // text_999.
        helper.numberView.setTextColor(item.getType() == 1 ? context.getResources().getColor(R.color.color_f04alc) : context.getResources().getColor(R.color.text_999));
    }

    public class MyBaseViewHolder extends BaseViewHolder {
        private TextView numberView;
        private TextView timeView;
        private TextView descriptionView;

        /**
         * A layout without one of these ids leaves that field null, and convertItem then throws on
         * it.
         */
        public MyBaseViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(R.id.tv_number);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.descriptionView = (TextView) view.findViewById(R.id.tv_des);
        }
    }
}

/*
 * Renders group-purchase order records as list rows, inflating one layout per row and caching its
 * child views in GroupViewHolder for reuse. For each position, getView chooses among a success, an
 * in-progress and a fallback display from spellstatus. It writes two-decimal prices through df and
 * attaches a horizontal RecyclerView listing the record's participants via MyGroupPersonAdater.
 * Row taps are forwarded to an optional ItemCallBack, and taps on tvGo start
 * GroupCollageDetailsActivity with the record's joinid. Every bind rebuilds the row's content from
 * the list, so the views hold no state that survives a rebind.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.personalCenter.bean.MyGroupDetailBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.text.DecimalFormat;
import java.util.List;

public class MyGroupDetailAdapter1 extends BaseListAdapter<MyGroupDetailBean.AppendDataBean.ListBean> {


    /**
     * Same object passed to the superclass. getView reads it by position, so each position it
     * receives must be a valid index into it.
     */
    private List<MyGroupDetailBean.AppendDataBean.ListBean> list;

    private Context context;
    /**
     * Reassigned on each getView call, so it holds only the adapter created for the last row
     * bound.
     */
    private MyGroupPersonAdater myGroupPersonAdater;
    private ItemCallBack itemCallBack;


    /**
     * A null or absent callback is allowed; the row click handler then does nothing.
     */
    public void setItemCallBack(ItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    /**
     * Always prints two decimals and at least one integer digit, e.g. 7 as 7.00 and 0.25 as 0.25.
     * It is shared by every price text in the row.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Stores the context and list locally for getView, in addition to handing them to the
     * superclass.
     */
    public MyGroupDetailAdapter1(Context context, List<MyGroupDetailBean.AppendDataBean.ListBean> list) {
        super(context, list);
        this.context = context;
        this.list = list;

    }

    /**
     * The API level M requirement matches Context.getColor(int), which is only available from API
     * 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A new layout is inflated only when no recycled row is supplied, and the holder is
        // attached as the tag. Later reuse reads the tag instead of repeating findViewById.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_my_details_adapter_layout, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }


        viewHolder.tvName.setText("导师：" + list.get(position).getTeacherName());
        viewHolder.courseName.setText(list.get(position).getCoursename());

        // Status 2 hides the go button and the llPrice block, puts the styled pay price in
        // tvNewPrice and shows the struck-through group price in tvOldPrice1.
        if (list.get(position).getSpellstatus() == 2) {
            viewHolder.tvJionGroupType.setText(context.getString(R.string.string_success_jion));
            viewHolder.tvNewPrice.setVisibility(View.VISIBLE);
            viewHolder.tvGo.setVisibility(View.GONE);
            viewHolder.llPrice.setVisibility(View.GONE);
            viewHolder.tvOldPrice.setVisibility(View.VISIBLE);
            SpannableString spannableString = null;
            // The spans below treat the first three characters as the pay label. For a pay price
            // of 3 the number part reads 3.00. Characters 0 to 3 become grey at 12dp, and the
            // number becomes the accent color at 14dp. setSpan throws if the text is shorter than
            // three characters.
            spannableString = new SpannableString(context.getString(R.string.string_pay) + df.format(Double.valueOf(list.get(position).getPayprice())));
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_535353)),
                    0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(
                    DisplayUtils.dp2px(context, 12)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_f04alc)),
                    3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(
                    DisplayUtils.dp2px(context, 14)), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            viewHolder.tvNewPrice.setText(spannableString);
            // Strike-through is added to the paint's existing flags.
            viewHolder.tvOldPriceLl.getPaint().setFlags(viewHolder.tvOldPriceLl.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tvOldPriceLl.setText("¥" + df.format(Double.valueOf(list.get(position).getSpellprice())));
            viewHolder.tvOldPrice1.setVisibility(View.VISIBLE);
            viewHolder.tvOldPrice1.getPaint().setFlags(viewHolder.tvOldPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tvOldPrice1.setText("¥" + df.format(Double.valueOf(list.get(position).getSpellprice())));
            viewHolder.tvOldPrice.setVisibility(View.GONE);
        } else {
            // Status 1 shows the remaining places as spellnum minus joinnum; e.g. 10 needed with 7
            // joined shows 3. It is the only status that shows the go button, and other values
            // show the failure text.
            if (list.get(position).getSpellstatus() == 1) {
                viewHolder.tvJionGroupType.setText(context.getString(R.string.string_joining_time_start) + (list.get(position).getSpellnum() - list.get(position).getJoinnum()) + context.getString(R.string.string_joining_time_end));
                viewHolder.tvGo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvJionGroupType.setText(context.getString(R.string.string_fail_jion));
                viewHolder.tvGo.setVisibility(View.GONE);
            }
            // Rows are reused, so every view changed in the success branch is reset here to keep
            // an earlier row's visibility from showing through.
            viewHolder.tvNewPrice.setVisibility(View.GONE);
            viewHolder.llPrice.setVisibility(View.VISIBLE);
            viewHolder.tvOldPrice.setVisibility(View.GONE);
            viewHolder.tvOldPrice1.setVisibility(View.GONE);
            viewHolder.tvOldPriceLl.getPaint().setFlags(viewHolder.tvOldPriceLl.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tvOldPriceLl.setText("¥" + df.format(Double.valueOf(list.get(position).getSpellprice())));
            SpannableString spannableString = null;
            spannableString = new SpannableString(context.getString(R.string.string_pay) + df.format(Double.valueOf(list.get(position).getPayprice())));
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_535353)),
                    0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(
                    DisplayUtils.dp2px(context, 12)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.color_f04alc)),
                    3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(
                    DisplayUtils.dp2px(context, 14)), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // In the non-success states the styled pay price is placed in tvNewPriceLl within
            // llPrice.
            viewHolder.tvNewPriceLl.setText(spannableString);
        }

        viewHolder.tvTime.setText(list.get(position).getOrdertime());
        ImageLoader2.loadSizedUrlWithDefaults(list.get(position).getListimg(), viewHolder.courseIcon);
        // Applied for every status. OR-ing the strike flag into the paint keeps it set across
        // repeated binds of the same view.
        viewHolder.tvOldPrice.getPaint().setFlags(viewHolder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tvOldPrice.setText("¥" + df.format(Double.valueOf(list.get(position).getSpellprice())));
        // Click count followed by a localized suffix string.
        viewHolder.tvSum.setText(list.get(position).getClicknum() + context.getString(R.string.string_person_listen));


        // A new listener is attached on each bind so the captured position belongs to the record
        // now shown.
        viewHolder.llparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallBack != null) {
                    itemCallBack.onItemClick(position);

                }
            }
        });

        // Builds a new participant adapter and horizontal layout manager on every bind, so the
        // nested list shows only this record's getSpellpeople data.
        myGroupPersonAdater = new MyGroupPersonAdater(R.layout.group_person_item_layout, list.get(position).getSpellpeople(), context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recyceView.setLayoutManager(linearLayoutManager);
        viewHolder.recyceView.setAdapter(myGroupPersonAdater);
        // tvNewPriceIncl stays hidden for all statuses.
        viewHolder.tvNewPriceIncl.setVisibility(View.GONE);
        //进入拼团详情
        viewHolder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // joinid is converted to a string by concatenation, and isShare is sent as the
                // string true, so both arrive as string extras.
                Intent intent = new Intent(context, GroupCollageDetailsActivity.class);
                intent.putExtra("joinid", list.get(position).getJoinid() + "");
                intent.putExtra("isShare", "true");
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Caches the row's child views after one findViewById each. Every cast must match the widget
     * type in group_my_details_adapter_layout, or a ClassCastException is thrown on creation.
     */
    class GroupViewHolder {

        private TextView tvNewPriceIncl;
        private RelativeLayout llparent;
        private TextView tvName;
        private RecyclerView recyceView;
        private TextView tvJionGroupType;
        private TextView tvTime;
        private ImageView courseIcon;
        private TextView tvOldPrice;
        private TextView tvSum;
        private TextView tvNewPrice;
        private TextView tvOldPrice1;

        private TextView courseName;
        private TextView tvGo;
        private LinearLayout llPrice;
        private TextView tvOldPriceLl;
        private TextView tvNewPriceLl;

        public GroupViewHolder(View view) {
            tvNewPriceIncl = (TextView) view.findViewById(R.id.tv_new_price_incl);
            llparent = (RelativeLayout) view.findViewById(R.id.ll_parent);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            recyceView = (RecyclerView) view.findViewById(R.id.recyce_view);
            tvJionGroupType = (TextView) view.findViewById(R.id.tv_jion_group_type);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            courseIcon = (ImageView) view.findViewById(R.id.course_icon);
            tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
            tvSum = (TextView) view.findViewById(R.id.tv_sum);
            tvNewPrice = (TextView) view.findViewById(R.id.tv_new_price);
            tvOldPrice1 = (TextView) view.findViewById(R.id.tv_old_price1);
            courseName = (TextView) view.findViewById(R.id.course_name);
            tvGo = (TextView) view.findViewById(R.id.tv_go);
            llPrice = (LinearLayout) view.findViewById(R.id.ll_price);
            tvOldPriceLl = (TextView) view.findViewById(R.id.tv_old_price_ll);
            tvNewPriceLl = (TextView) view.findViewById(R.id.tv_new_price_ll);
        }


    }


    /**
     * Notified with the position of the row tapped, and only when a callback has been registered.
     */
    public interface ItemCallBack {

        void onItemClick(int position);
    }
}

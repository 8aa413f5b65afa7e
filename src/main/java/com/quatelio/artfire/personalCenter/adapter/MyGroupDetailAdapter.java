/*
 * Binds a list of group-purchase order records to list rows, with one inflated layout per row and
 * its child views cached in GroupViewHolder. getView reads the record at the given position and
 * picks one of three display states from its spellstatus value. It formats prices to two decimals
 * with the shared df formatter and fills a horizontal nested RecyclerView with the record's
 * participants through MyGroupPersonAdater. Taps on the row body go to the optional ItemCallBack
 * set through setItemCallBack, while taps on tvGo open GroupCollageDetailsActivity for the
 * record's joinid. All rendering is redone on each getView call, and no per-row state is kept
 * outside the views.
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

public class MyGroupDetailAdapter extends BaseListAdapter<MyGroupDetailBean.AppendDataBean.ListBean> {


    /**
     * The same list object is handed to the superclass, and getView indexes it directly by
     * position. The position passed in must therefore be below the list's size.
     */
    private List<MyGroupDetailBean.AppendDataBean.ListBean> list;

    private Context context;
    /**
     * Overwritten on every getView call, so it refers only to the participant adapter of the most
     * recently bound row.
     */
    private MyGroupPersonAdater myGroupPersonAdater;
    private int mType;
    private ItemCallBack itemCallBack;


    /**
     * May be left unset or set to null; row taps are then ignored because the click handler checks
     * for null first.
     */
    public void setItemCallBack(ItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    /**
     * The pattern 0.00 gives at least one integer digit and exactly two decimals, e.g. 5 becomes
     * 5.00 and 0.5 becomes 0.50. It is used for every price shown.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Keeps its own references to the context and list for getView, besides passing them to the
     * superclass.
     */
    public MyGroupDetailAdapter(Context context, List<MyGroupDetailBean.AppendDataBean.ListBean> list, int type) {
        super(context, list);
        this.context = context;
        this.list = list;
        mType = 3;

    }

    /**
     * Context.getColor(int), used below, exists only from API 23, which is why the method is
     * marked for API level M.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A new row is inflated only when no recycled view is supplied. The holder is stored as
        // the view's tag so that reuse skips the findViewById lookups.
        if (convertView == null) {
            // With a null parent, the layout's root layout parameters are not applied from the
            // list at inflate time.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_my_details_adapter_layout, null);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        viewHolder.tvName.setText("导师：" + list.get(position).getTeacherName());
        viewHolder.courseName.setText(list.get(position).getCoursename());

        // Status 2 shows the success text, a single styled pay price in tvNewPrice and the
        // struck-through group price in tvOldPrice1. The llPrice block and the go button are
        // hidden.
        if (list.get(position).getSpellstatus() == 2) {
            viewHolder.tvJionGroupType.setText(context.getString(R.string.string_success_jion));
            viewHolder.tvNewPrice.setVisibility(View.VISIBLE);
            viewHolder.tvGo.setVisibility(View.GONE);
            viewHolder.llPrice.setVisibility(View.GONE);
            viewHolder.tvOldPrice.setVisibility(View.VISIBLE);
            SpannableString spannableString = null;
            // The span offsets below assume the pay label fills the first three characters. With a
            // three-character label and a pay price of 12.5, the text is the label followed by
            // 12.50. Characters 0 to 3 get grey at 12dp and the rest get the accent color at 14dp.
            // A text shorter than three characters would make setSpan throw.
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
            // Status 1 shows how many places remain, spellnum minus joinnum; e.g. 5 needed and 3
            // joined gives 2. Only this status shows the go button, and any other value falls
            // through to the failure text.
            if (list.get(position).getSpellstatus() == 1) {
                viewHolder.tvJionGroupType.setText(context.getString(R.string.string_joining_time_start) + (list.get(position).getSpellnum() - list.get(position).getJoinnum()) + context.getString(R.string.string_joining_time_end));
                viewHolder.tvGo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvJionGroupType.setText(context.getString(R.string.string_fail_jion));
                viewHolder.tvGo.setVisibility(View.GONE);
            }
            // Because rows are recycled, every view toggled in the success branch is set again
            // here, so no visibility from a previously bound row carries over.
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
            // In these states the styled pay price goes into tvNewPriceLl inside llPrice rather
            // than into tvNewPrice.
            viewHolder.tvNewPriceLl.setText(spannableString);
        }

        viewHolder.tvTime.setText(list.get(position).getOrdertime());
        ImageLoader2.loadSizedUrlWithDefaults(list.get(position).getListimg(), viewHolder.courseIcon);
        // Runs for every status. The strike flag is OR'ed into the paint, so repeated binds of a
        // recycled view leave it set rather than toggling it off.
        viewHolder.tvOldPrice.getPaint().setFlags(viewHolder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tvOldPrice.setText("¥" + df.format(Double.valueOf(list.get(position).getSpellprice())));
        // Click count followed by a localized suffix string.
        viewHolder.tvSum.setText(list.get(position).getClicknum() + context.getString(R.string.string_person_listen));


        // The listener is replaced on each bind so it captures this call's position instead of the
        // position the recycled view last showed.
        viewHolder.llparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallBack != null) {
                    itemCallBack.onItemClick(position);

                }
            }
        });

        // A fresh participant adapter and horizontal layout manager are built on every bind, so
        // the nested list always shows this record's getSpellpeople data.
        myGroupPersonAdater = new MyGroupPersonAdater(R.layout.group_person_item_layout, list.get(position).getSpellpeople(), context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recyceView.setLayoutManager(linearLayoutManager);
        viewHolder.recyceView.setAdapter(myGroupPersonAdater);
        // tvNewPriceIncl is hidden whatever the status.
        viewHolder.tvNewPriceIncl.setVisibility(View.GONE);
        //进入拼团详情
        viewHolder.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // joinid is turned into a string by concatenation, and isShare is passed as the
                // string true. The receiving activity therefore gets both as string extras.
                Intent intent = new Intent(context, GroupCollageDetailsActivity.class);
                intent.putExtra("joinid", list.get(position).getJoinid() + "");
                intent.putExtra("isShare", "true");
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Holds the row's child views, found once per inflated layout. Each cast must match the widget
     * type in group_my_details_adapter_layout, or construction throws ClassCastException.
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
     * Receives the list position of a tapped row. It is called from the row's click listener only
     * when one is registered.
     */
    public interface ItemCallBack {

        void onItemClick(int position);
    }
}

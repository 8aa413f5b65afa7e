/*
 * Binds course list rows. Each getView reuses or inflates a row and reads the item at that
 * position. It sizes the cover image from the screen width, loads the image with rounded top
 * corners, and fills in the update count, name, sale price, an optional struck-through original
 * price and the member price. All prices go through one shared "0.00" formatter, so 9.9 shows as
 * "9.90". Price getters are parsed with Double.valueOf, so they must hold numeric text.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.base.BaseListAdapter;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.voiceCourse.bean.ArtListenListNewBean;

import java.text.DecimalFormat;
import java.util.List;

public class ArtListenAdapter2 extends BaseListAdapter<ArtListenListNewBean.AppendDataBean.ListBean> {

    private int screenWidth;
    /**
     * Row currently being bound. It is overwritten on every getView call, so it only means
     * something during that call.
     */
    private ArtListenListNewBean.AppendDataBean.ListBean currentItem;
    private Context context;
    private DecimalFormat priceFormat;
    /**
     * The same list handed to the superclass; rows are read from it by position.
     */
    private List<ArtListenListNewBean.AppendDataBean.ListBean> items;

    public ArtListenAdapter2(Context context, List<ArtListenListNewBean.AppendDataBean.ListBean> items) {
        super(context, items);
        this.context = context;
        this.items = items;
        priceFormat = new DecimalFormat("0.00");
    }

    /**
     * Holds the six child views of one row, so a recycled row skips findViewById.
     */
    public class ItemViewHolder {
        ImageView ivImg;
        TextView tvNewNum;
        TextView tvPrice;
        TextView tvName;
        TextView tvOldPrice;
        TextView tvPriceVip;

        public ItemViewHolder(View convertView) {
            tvPriceVip = (TextView) convertView.findViewById(R.id.tv_price_vip);
            tvOldPrice = (TextView) convertView.findViewById(R.id.tv_old_price);
            ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            tvNewNum = (TextView) convertView.findViewById(R.id.tv_newnum);
            tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.art_listen_new_adapter, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        currentItem = items.get(position);
        //计算出高度
        screenWidth = DisplayUtils.getScreenWidth(context);
        ViewGroup.LayoutParams ivreMag = holder.ivImg.getLayoutParams();
        // The height is half the screen width after subtracting 28 pixels. On a 1080-pixel screen
        // the image is (1080 - 28) * 0.5 = 526 pixels tall. The width stays as the layout sets it.
        ivreMag.height = (int) ((screenWidth - 28) * 0.5);
        holder.ivImg.setLayoutParams(ivreMag);
        // Both branches pass a 3dp corner radius converted to pixels. Without a URL the loader
        // still receives an empty string, so it is called for every row.
        if (currentItem.getListImg() != null && !currentItem.getListImg().equals("")) {
            ImageLoader2.loadRoundedTop(currentItem.getListImg(), holder.ivImg, DisplayUtils.dip2px(context, 3.0F));
        } else {
            ImageLoader2.loadRoundedTop("", holder.ivImg, DisplayUtils.dip2px(context, 3.0F));
        }

        holder.tvNewNum.setText("更新至" + currentItem.getNewNum() + "篇");

        SpannableString spannableString = null;
        // When hasBargin is 1, the main price is the discount price. Any other value shows the
        // original price and hides the old-price view.
        if (currentItem.getHasBargin() == 1) {
            spannableString = new SpannableString(context.getString(R.string.string_money)
                    + priceFormat.format(Double.valueOf(currentItem.getDiscountPrice())));
            // The original price is shown only when it is present and its text differs from the
            // discount price text.
            if (currentItem.getOriginalPrice() != null && !currentItem.getDiscountPrice().equals(currentItem.getOriginalPrice())) {
                holder.tvOldPrice.setText(context.getString(R.string.string_money)
                        + priceFormat.format(Double.valueOf(currentItem.getOriginalPrice())));
                // OR-ing keeps the existing paint flags and adds strike-through. The flag stays on
                // the recycled view, but that view is hidden whenever no old price is shown.
                holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvOldPrice.setVisibility(View.GONE);
            }
        } else {
            spannableString = new SpannableString(context.getString(R.string.string_money)
                    + priceFormat.format(Double.valueOf(currentItem.getOriginalPrice())));
            holder.tvOldPrice.setVisibility(View.GONE);
        }

        // The first character is sized at 12dp and the rest at 15dp, both converted to pixels. The
        // formatted number alone is at least four characters, so both span ranges are valid.
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 15.0F)), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPrice.setText(spannableString);

        holder.tvName.setText(currentItem.getCourseName());
        //会员价格
        holder.tvPriceVip.setText(priceFormat.format(Double.valueOf(currentItem.getVipPrice())));
        return convertView;
    }
}

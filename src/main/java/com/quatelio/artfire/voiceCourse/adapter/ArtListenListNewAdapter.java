/*
 * Binds course entries to cards that show a cover image, an update count, a name, the current
 * price, an optional struck-through original price and a VIP price. getView reuses rows through a
 * ViewHolder, sizes the image height from the screen width, picks the displayed price from
 * hasBargin, and shows the money prefix smaller than the digits. Prices come in as strings, are
 * parsed with Double.valueOf and are shown with two decimals.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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

public class ArtListenListNewAdapter extends BaseListAdapter<ArtListenListNewBean.AppendDataBean.ListBean> {
    private Context mContext;
    private List<ArtListenListNewBean.AppendDataBean.ListBean> list;
    /**
     * Reassigned on every getView call and read only within that call.
     */
    private ArtListenListNewBean.AppendDataBean.ListBean artListenListNewBean;
    private int screenWidth;
    private DecimalFormat df ;

    public ArtListenListNewAdapter(Context wcontext, List<ArtListenListNewBean.AppendDataBean.ListBean> list) {
        super(wcontext, list);
        this.mContext = wcontext;
        this.list = list;
        // Always two decimals, for example "9.9" gives 9.90 and "12" gives 12.00.
        df = new DecimalFormat("0.00");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.art_listen_new_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        artListenListNewBean = list.get(position);
        screenWidth = DisplayUtils.getScreenWidth(mContext);

        ViewGroup.LayoutParams lp = holder.ivImg.getLayoutParams();
        // The height is half of the screen width minus 28 raw pixels; for a width of 1080 it is
        // (1080 - 28) * 0.5 = 526.
        lp.height = (int) ((screenWidth - 28) * 0.5);
        holder.ivImg.setLayoutParams(lp);

        // Null and empty image URLs both go to the loader as an empty string, so the loader is
        // called on every bind with the same 3dp top-corner radius.
        if (artListenListNewBean.getListImg() != null && !artListenListNewBean.getListImg().equals("")){
            ImageLoader2.loadRoundedTop(artListenListNewBean.getListImg(), holder.ivImg,DisplayUtils.dp2px(mContext,3));
        }else {
            ImageLoader2.loadRoundedTop("", holder.ivImg,DisplayUtils.dp2px(mContext,3));
        }

        holder.tvNewnum.setText("更新至" + artListenListNewBean.getNewNum() + "篇");
        SpannableString ss;
        // With hasBargin 1 the discount price is shown; otherwise the original price is shown and
        // the old-price view is hidden.
        if (artListenListNewBean.getHasBargin() == 1){
            ss = new SpannableString(mContext.getString(R.string.string_money)  + df.format(Double.valueOf(artListenListNewBean.getDiscountPrice())));
            // The prices are compared as strings, so "10" and "10.00" count as different and the
            // struck-through original is still shown.
            if (artListenListNewBean.getOriginalPrice() != null && !artListenListNewBean.getDiscountPrice().equals(artListenListNewBean.getOriginalPrice())){
                holder.tvOldPrice.setText(mContext.getString(R.string.string_money)  + df.format(Double.valueOf(artListenListNewBean.getOriginalPrice())));
                //删除线
                holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvOldPrice.setVisibility(View.GONE);
            }
        }else {
            ss = new SpannableString(mContext.getString(R.string.string_money)  +  df.format(Double.valueOf(artListenListNewBean.getOriginalPrice())));
            holder.tvOldPrice.setVisibility(View.GONE);
        }
        // The first character, at the start of the money prefix, is sized to 12dp and the rest of
        // the text to 15dp.
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(mContext,12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(mContext,15)), 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPrice.setText(ss);

        holder.tvName.setText(artListenListNewBean.getCourseName());

        // The VIP price is shown without the money prefix and without the size spans.
        holder.tvPriceVip.setText(df.format(Double.valueOf(artListenListNewBean.getVipPrice())));
        return convertView;
    }

    public class ViewHolder {
        TextView tvPriceVip;
        ImageView ivImg;
        TextView tvOldPrice;
        TextView tvNewnum;
        TextView tvPrice;
        TextView tvName;

        public ViewHolder(View view) {
            tvPriceVip = view.findViewById(R.id.tv_price_vip);
            tvOldPrice = view.findViewById(R.id.tv_old_price);
            ivImg = view.findViewById(R.id.iv_img);
            tvNewnum = view.findViewById(R.id.tv_newnum);
            tvPrice = view.findViewById(R.id.tv_price);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}

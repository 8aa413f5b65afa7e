/*
 * Shows VIP plan options as cards, with three card widths fitting across the screen after margins.
 * Each card has an optional top label, a title, a discounted price and a struck-through original
 * price. A card's style depends on the item's isSelect flag: filled when selected, outlined
 * otherwise. Taps go to an optional ItemClickListener with the holder's position at tap time. The
 * adapter never changes isSelect itself, so the caller must update the items and refresh the list
 * to move the selection.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.VipBean;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter{

    private Context context;
    private int screenWidth;
    private ItemClickListener listener;

    public VipAdapter(Context context,int layoutResId, @Nullable List<VipBean.AppendDataBean.VipListBean> data) {
        super(layoutResId, data);
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new VipViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be VipListBean objects, or this cast throws.
        bindViewHolder((VipViewHolder) baseViewHolder,(VipBean.AppendDataBean.VipListBean)o);
    }
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
    protected void bindViewHolder(final VipViewHolder holder,VipBean.AppendDataBean.VipListBean content){

        ViewGroup.LayoutParams layoutParams = holder.parentLayout.getLayoutParams();
        // Three cards share the screen width minus 98dp. For example, on a 1080px screen at
        // density 3: (1080-294)/3 = 262px each.
        layoutParams.width = (screenWidth - DisplayUtils.dip2px(context , 98)) / 3;
        holder.parentLayout.setLayoutParams(layoutParams);

        // The label shows only for a non-empty description. INVISIBLE rather than GONE keeps its
        // space, so cards with and without a label reserve the same room.
        if(content.getDes() != null && !TextUtils.isEmpty(content.getDes())){
            holder.topText.setVisibility(View.VISIBLE);
            holder.topText.setText(content.getDes());
            // mutate gives this view its own drawable state, so setting the colour does not change
            // other views that use the same background resource.
            GradientDrawable drawable = (GradientDrawable) holder.topText.getBackground().mutate();
            if(content.getBackColor()!=null&&!TextUtils.isEmpty(content.getBackColor())) {
                // Color.parseColor accepts forms like #RRGGBB and throws IllegalArgumentException
                // for text it cannot parse.
                drawable.setColor(Color.parseColor(content.getBackColor()));
            }else {
                drawable.setColor(context.getResources().getColor(R.color.text_f56123));
            }
        }
        else{
            holder.topText.setVisibility(View.INVISIBLE);
        }
        holder.titleText.setText(content.getTitle());
        // The new price gets the money prefix. The old price gets a label and then the money
        // prefix.
        holder.newPriceText.setText(context.getString(R.string.string_money)+content.getDiscountprice());
        holder.oldPriceText.setText(context.getString(R.string.string_old_price)+context.getString(R.string.string_money)+content.getOriginalprice());
        // Both branches set the background and both text colours, so a recycled holder never keeps
        // the previous item's style.
        if(content.isSelect){
            holder.childLayout.setBackground(context.getResources().getDrawable(R.drawable.solid_fdd682_shape));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.text_444));
            holder.newPriceText.setTextColor(context.getResources().getColor(R.color.color_f36223));
        }
        else{
            holder.childLayout.setBackground(context.getResources().getDrawable(R.drawable.stroke2_fdd682_shape));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.text_999));
            holder.newPriceText.setTextColor(context.getResources().getColor(R.color.text_444));
        }
        // A fresh listener is set on each bind. It reads getPosition only when tapped, so it
        // reports the holder's position at that moment.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.itemClick(holder.getPosition());
                }

            }
        });
    }

    class VipViewHolder extends BaseViewHolder{
        private LinearLayout childLayout;
        private TextView oldPriceText;
        private TextView newPriceText;
        private RelativeLayout parentLayout;
        private TextView topText;
        private TextView titleText;

        public VipViewHolder(View itemView) {
            super(itemView);
            childLayout = itemView.findViewById(R.id.ll_child_parent);
            oldPriceText = itemView.findViewById(R.id.tv_old_price);
            newPriceText = itemView.findViewById(R.id.tv_new_price);
            titleText = itemView.findViewById(R.id.tv_title);
            topText = itemView.findViewById(R.id.tv_top);
            parentLayout = itemView.findViewById(R.id.rl_parent);

            // Adds the strike-through flag with OR, keeping the paint's other flags as they are.
            oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    public interface ItemClickListener{
        public void itemClick(int position);
    }
}

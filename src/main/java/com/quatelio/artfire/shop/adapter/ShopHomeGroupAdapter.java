/*
 * Shows the items of the home data's spell list in a RecyclerView through BaseQuickAdapter: each
 * cell shows an image, the discount price and the full price struck through, and a tap opens
 * ShopDetailActivity with the item's id and miid. The screen width is read once in the
 * constructor. The view holder uses it to make the image card square, a quarter of the width that
 * is left after a 55dp margin. convert casts every item to SpellListBean.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.bean.ShopHomeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopHomeGroupAdapter extends BaseQuickAdapter {

    private int screenWidth;
    /**
     * Must be an Activity, because the click handler casts it to Activity to start the detail
     * screen.
     */
    private Context context;

    public ShopHomeGroupAdapter(Context context,int layoutResId, @Nullable List<ShopHomeBean.AppendDataBean.SpellListBean> data) {
        super(layoutResId, data);
        this.context=context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSpellListItem((MyViewHolder)helper,(ShopHomeBean.AppendDataBean.SpellListBean)item);
    }

    protected void bindSpellListItem(MyViewHolder helper, final ShopHomeBean.AppendDataBean.SpellListBean item) {
        ImageLoader2.loadSizedUrl(item.getListImg(), helper.shopImage);
        // The discount price is shown as given, with no prefix, while the full price below gets
        // R.string.string_money in front of it.
        helper.newMoneyText.setText(item.getDiscountPrice());
        helper.oldPriceText.setText(context.getString(R.string.string_money)+item.getPrice());
        helper.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null miid is sent as an empty string, so the detail screen always gets a
                // non-null value.
                if (item.getMiid()!=null){
                    ShopDetailActivity.start((Activity) context,item.getId()+"",item.getMiid());
                }else {
                    ShopDetailActivity.start((Activity) context,item.getId()+"","");
                }
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {

        private ImageView shopImage;
        private TextView oldPriceText,newMoneyText;
        private LinearLayout parentLayout;
        private CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            oldPriceText=itemView.findViewById(R.id.tv_old_price);
            parentLayout=itemView.findViewById(R.id.ll_parent);
            newMoneyText=itemView.findViewById(R.id.tv_new_money);
            cardView=itemView.findViewById(R.id.card_group);
            shopImage=itemView.findViewById(R.id.iv_shop);
            ViewGroup.LayoutParams imageParams= cardView.getLayoutParams();
            // Example: on a 1080px-wide screen where 55dp comes to 165px, (1080 - 165) / 4 = 915 /
            // 4 = 228px after integer division, and the height copies it.
            imageParams.width=(screenWidth-DisplayUtils.dip2px(mContext,55))/4;
            imageParams.height=imageParams.width;
            cardView.setLayoutParams(imageParams);
            // ORs in the strike-through flag so the paint's other flags are kept. Holders are
            // reused, so setting it once here covers every item bound to this holder.
            oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}

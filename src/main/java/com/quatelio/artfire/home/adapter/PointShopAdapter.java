/*
 * Binds shop items to RecyclerView rows through BaseQuickAdapter. Each row shows an image, a
 * title, a price and a point cost. The adapter measures the screen width once, and each new
 * MyViewHolder uses it to size its image as a square half of the width, less margins. Tapping a
 * row's card starts ShopDetailActivity with the item's id, so the context given to the constructor
 * must be an Activity.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.PointShopBean;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class PointShopAdapter extends BaseQuickAdapter<PointShopBean.AppendDataBean.PointListBean, PointShopAdapter.MyViewHolder> {
    private Context context;
    /**
     * Read only in the constructor, so a width change after the adapter is built is not reflected
     * in holders made later.
     */
    private final int screenWidth;

    public PointShopAdapter(int layoutResId, @Nullable List<PointShopBean.AppendDataBean.PointListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    protected void convert(MyViewHolder helper, PointShopBean.AppendDataBean.PointListBean item) {
        convertItem(helper, item);
    }

    protected void convertItem(MyViewHolder helper, final PointShopBean.AppendDataBean.PointListBean item) {
        ImageLoader2.loadSizedUrl(item.getListImg(), helper.shopImageView);
        helper.shopNameView.setText(item.getTitle());
        helper.newPriceView.setText(item.getPrice());
        // The point cost is shown as the discount price followed by the string_point resource.
        helper.pointNumberView.setText(item.getDiscountPrice()+context.getResources().getString(R.string.string_point));
        helper.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException on the first tap if the adapter was built
                // with a non-Activity context. The id is turned into a string and the second
                // argument is empty.
                ShopDetailActivity.start((Activity) context, item.getId() + "","");
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {

        private TextView pointNumberView;
        private TextView newPriceView;
        private CardView cardView;
        private TextView shopNameView;
        private ImageView shopImageView;

        /**
         * Being an inner class lets the holder read the adapter's screenWidth and context while it
         * sizes the image.
         */
        public MyViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.cv_parent);
            this.pointNumberView = (TextView) view.findViewById(R.id.tv_point_number);
            this.newPriceView = (TextView) view.findViewById(R.id.tv_new_price);
            this.shopNameView = (TextView) view.findViewById(R.id.tv_shop_name);
            this.shopImageView = (ImageView) view.findViewById(R.id.iv_shop);
            // The cast needs the image's parent in the row layout to be a LinearLayout, or the
            // holder fails when it is created.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.shopImageView.getLayoutParams();
            // Two columns share the width minus 28dp, and the height copies the width to make a
            // square. On a 1080px screen at density 3, 28dp is 84px, so each side is (1080 - 84) /
            // 2 = 498px.
            layoutParams.width = (screenWidth - DisplayUtils.dpToPxWithContext(context,28))/2;
            layoutParams.height = layoutParams.width;
            this.shopImageView.setLayoutParams(layoutParams);
        }
    }
}

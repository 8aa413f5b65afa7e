/*
 * Binds items awaiting a review into rows that show a product image and title, each row with two
 * tap targets. The review button opens the review screen for that item, passing its comment id,
 * image, title and product id. A tap elsewhere in the row opens the product detail screen.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.activity.ShopCommentToThingActivity;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.bean.ShopCommentCenterBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class ShopWaitCommentAdapter extends BaseQuickAdapter {
    /**
     * Must be an Activity, because both click handlers cast it to start a screen.
     */
    private Context context;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem((MyViewHolder) baseViewHolder, (ShopCommentCenterBean.AppendDataBean.ListBean) o);
    }

    public ShopWaitCommentAdapter(Context context,int layoutResId, @Nullable List<ShopCommentCenterBean.AppendDataBean.ListBean> listBeans) {
        super(layoutResId, listBeans);
        this.context = context;
    }

    protected void bindItem(final MyViewHolder holder, final ShopCommentCenterBean.AppendDataBean.ListBean bean) {
        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.shopImage);
        holder.nameView.setText(bean.getTitle());

        // Unlike the order list, this button is never hidden, and it opens the review screen
        // directly rather than calling a listener.
        holder.goCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到评论界面
                ShopCommentToThingActivity.start((Activity) context,bean.getCommentId()+"",
                        bean.getListImg(),bean.getTitle(),bean.getProductId()+"");
            }
        });

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is passed as a string, and the second argument is left empty.
                ShopDetailActivity.start((Activity) context, bean.getProductId() + "", "");
            }
        });
    }

    /**
     * Row views are looked up once per holder; rootLayout, found by rl_onclick, is the area that
     * opens the detail screen.
     */
    public class MyViewHolder extends BaseViewHolder {
        private ImageView shopImage;
        private TextView nameView;
        private TextView goCommentView;
        private RelativeLayout rootLayout;
        public MyViewHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.rl_onclick);
            shopImage = (ImageView) view.findViewById(R.id.iv_shop);
            goCommentView = view.findViewById(R.id.tv_go_comment);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}

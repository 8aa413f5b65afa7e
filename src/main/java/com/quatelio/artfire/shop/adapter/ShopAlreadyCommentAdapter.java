/*
 * Shows the reviews a user has already posted. Each row has a product image, a title, the review
 * text, a star rating capped at 5 and an optional grid of review photos. bindItem builds a new
 * ShopCommentImgAdapter for each row from the bean's image list. Tapping a photo opens
 * ImagePagerActivity at that index with all photo URLs, and tapping the row opens
 * ShopDetailActivity for the product. context must be an Activity, because the row click casts it.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.goToClass.adapter.DiscussSpaceItemDecoration;
import com.quatelio.artfire.shop.activity.ImagePagerActivity;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.bean.ShopCommentCenterBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class ShopAlreadyCommentAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * gridManager and imageAdapter are replaced on every bind, so they only hold the objects of
     * the most recently bound row. Each row's RecyclerView keeps its own.
     */
    private GridLayoutManager gridManager;
    private ShopCommentImgAdapter imageAdapter;

    public ShopAlreadyCommentAdapter(int layoutResId, @Nullable List<ShopCommentCenterBean.AppendDataBean.ListBean> data, Context mcontext) {
        super(layoutResId, data);
        context = mcontext;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MyViewHolder holder = (MyViewHolder) helper;
        ShopCommentCenterBean.AppendDataBean.ListBean bean = (ShopCommentCenterBean.AppendDataBean.ListBean) item;
        bindItem(holder, bean);
    }

    public class MyViewHolder extends BaseViewHolder {
        private RelativeLayout clickLayout;
        private TextView nameText, contentText;
        private RatingBar ratingBar;
        private ImageView shopImage;
        private RecyclerView imageList;

        public MyViewHolder(View itemView) {
            super(itemView);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.rl_onclick);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rating_bar);
            shopImage = (ImageView) itemView.findViewById(R.id.iv_shop);
            imageList = (RecyclerView) itemView.findViewById(R.id.recycle_view);
            // The spacing decoration is added once per holder here; adding it in bindItem would
            // stack another gap on every rebind.
            imageList.addItemDecoration(new DiscussSpaceItemDecoration(DisplayUtils.dip2px(context, 5)));
        }
    }


    protected void bindItem(MyViewHolder holder, final ShopCommentCenterBean.AppendDataBean.ListBean bean) {
        ImageLoader2.loadSizedUrl(bean.getListImg(), holder.shopImage);
        holder.contentText.setText(bean.getContent());
        holder.nameText.setText(bean.getTitle());
        // Scores above 5 are clamped, so a score of 7 shows 5 stars. There is no lower bound.
        if (bean.getScore() <= 5) {
            holder.ratingBar.setStar(bean.getScore());
        } else {
            holder.ratingBar.setStar(5);
        }
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            List<ShopCommentCenterBean.AppendDataBean.ListBean.ImgListBean> mData = bean.getImgList();
          // Copies each image's URL, width and height into an ImagePagerBean, keeping the server's
          // order, for the thumbnail grid.
          ArrayList<ImagePagerBean> nImageList = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                ImagePagerBean pagerBean = new ImagePagerBean();
                pagerBean.url = mData.get(i).getUrl();
                pagerBean.width = mData.get(i).getImgWidth();
                pagerBean.height = mData.get(i).getImgHight();
                nImageList.add(pagerBean);
            }
            imageAdapter = new ShopCommentImgAdapter(context, nImageList);
            imageAdapter.setOnItemClickListener(new ShopCommentImgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    // The URL list is rebuilt from the bean at click time in the same order as
                    // nImageList, so the clicked position points at the same photo in the pager.
                    List<ShopCommentCenterBean.AppendDataBean.ListBean.ImgListBean> imgList = bean.getImgList();
                    ArrayList<String> imageUrls = new ArrayList<>();
                    for (int i = 0; i < imgList.size(); i++) {
                        imageUrls.add(imgList.get(i).getUrl());
                    }
                    intent.putExtra("image_url", imageUrls);
                    intent.putExtra("image_index", position);
                    context.startActivity(intent);
                }
            });
            // A single image uses a one-column grid, and two or more use three columns. For
            // example, 4 images fill a row of three with one more below.
            if (bean.getImgList().size() == 1) {
                gridManager = new GridLayoutManager(context, 1);
            } else {
                gridManager = new GridLayoutManager(context, 3);
            }
            holder.imageList.setLayoutManager(gridManager);
            holder.imageList.setAdapter(imageAdapter);
            holder.imageList.setVisibility(View.VISIBLE);
        } else {
            // GONE collapses the grid when the list is null or empty. It also hides a grid left
            // visible by a recycled row.
            holder.imageList.setVisibility(View.GONE);
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // productId becomes a string by concatenation. The second argument is empty, as in
                // the cart adapter when it has no stock id.
                ShopDetailActivity.start((Activity) context, bean.getProductId() + "", "");
            }
        });
    }
}

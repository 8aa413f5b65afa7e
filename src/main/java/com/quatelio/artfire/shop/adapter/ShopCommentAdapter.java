/*
 * Renders product reviews, each with a circular avatar, name, text, a star rating capped at 5 and
 * an optional grid of review images. Tapping the avatar opens the reviewer's home page by umiid.
 * Tapping an image opens ImagePagerActivity with every image URL of that review and the index that
 * was tapped. The image grid gets a new ShopCommentImgAdapter and GridLayoutManager on each bind,
 * and these overwrite the shared imageAdapter and gridLayoutManager fields.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.goToClass.adapter.DiscussSpaceItemDecoration;
import com.quatelio.artfire.shop.activity.ImagePagerActivity;
import com.quatelio.artfire.shop.bean.ShopCommentBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseQuickAdapter {

    private Context context;
    private List<ShopCommentBean.AppendDataBean.ListBean> comments;
    private ShopCommentImgAdapter imageAdapter;
    private GridLayoutManager gridLayoutManager;

    public ShopCommentAdapter(int layoutResId, @Nullable List<ShopCommentBean.AppendDataBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((MyViewHolder) helper, (ShopCommentBean.AppendDataBean.ListBean) item);
    }

    protected void bindItem(final MyViewHolder holder, final ShopCommentBean.AppendDataBean.ListBean bean) {

        ImageLoader2.loadCircleAvatar(bean.getHeadImg(), holder.headView);
        holder.contentView.setText(bean.getContent());
        holder.nameView.setText(bean.getName());
        // Scores above 5 are clamped, so 7 shows 5 stars while 3 shows 3.0; scores at or below 5
        // pass through unchanged.
        if (bean.getScore() <= 5) {
            holder.ratingBar.setStar((float) bean.getScore());
        } else {
            holder.ratingBar.setStar(5);
        }
        holder.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses mContext from BaseQuickAdapter rather than the context given to the
                // constructor.
                UserHomeLauncher.startUserHome(mContext, bean.getUmiid() + "");
            }
        });
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            List<ShopCommentBean.AppendDataBean.ListBean.ImgListBean> imgList = bean.getImgList();
            // Each ImagePagerBean carries the URL and pixel size of one image to the grid adapter.
            ArrayList<ImagePagerBean> images = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                ImagePagerBean pagerBean = new ImagePagerBean();
                pagerBean.url = imgList.get(i).getUrl();
                pagerBean.width = imgList.get(i).getImgWidth();
                pagerBean.height = imgList.get(i).getImgHight();
                images.add(pagerBean);
            }
            imageAdapter = new ShopCommentImgAdapter(context, images);
            imageAdapter.setOnItemClickListener(new ShopCommentImgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    // The image list is read again at click time, and only the URLs are passed on,
                    // under the extras "image_url" and "image_index".
                    List<ShopCommentBean.AppendDataBean.ListBean.ImgListBean> commentsImgs = bean.getImgList();
                    ArrayList<String> imgUrls = new ArrayList<>();
                    for (int i = 0; i < commentsImgs.size(); i++) {
                        imgUrls.add(commentsImgs.get(i).getUrl());
                    }
                    intent.putExtra("image_url", imgUrls);
                    intent.putExtra("image_index", position);
                    context.startActivity(intent);
                }
            });
            // A single image gets one column, so it fills the row; two or more images use three
            // columns.
            if (bean.getImgList().size() == 1) {
                gridLayoutManager = new GridLayoutManager(context, 1);
            } else {
                gridLayoutManager = new GridLayoutManager(context, 3);
            }
            // The layout manager and adapter are replaced on each bind because the holder may have
            // shown another review's images.
            holder.imageRecycler.setLayoutManager(gridLayoutManager);
            holder.imageRecycler.setAdapter(imageAdapter);
            holder.imageRecycler.setVisibility(View.VISIBLE);
        } else {
            // The grid is hidden when the image list is null or empty, which also clears grids
            // left over from recycled holders.
            holder.imageRecycler.setVisibility(View.GONE);
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        private TextView nameView;
        private TextView contentView;
        private RatingBar ratingBar;
        private ImageView headView;
        private RecyclerView imageRecycler;

        public MyViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            headView = itemView.findViewById(R.id.iv_head);
            imageRecycler = itemView.findViewById(R.id.recycle_view);
            // The spacing decoration is added once, when the holder is created; RecyclerView keeps
            // adding decorations on each call, so adding it on bind would stack the spacing.
            imageRecycler.addItemDecoration(new DiscussSpaceItemDecoration(DisplayUtils.dpToPx(context, 5)));
        }
    }
}

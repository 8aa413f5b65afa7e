/*
 * Shows a review's images in a RecyclerView, loading each ImagePagerBean url through ImageLoader2.
 * Each item's size is chosen when its holder is created, based on the whole list. A single image
 * gets a size that follows its aspect ratio, clamped at 2:1. Several images get a height of one
 * third of the screen width less 38dp. Taps go to the adapter's own onClick, which reads the
 * position from the tag that bindViewHolder puts on the item view.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;

//商品详情评论图片
public class ShopCommentImgAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private ArrayList<ImagePagerBean> beans;
    private OnItemClickListener listener = null;
    private int screenWidth;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    public ShopCommentImgAdapter(Context context, ArrayList<ImagePagerBean> beans) {
        this.context = context;
        this.beans = beans;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    public ViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_comment_item_img, parent, false);
        // The adapter itself listens on every item view and takes the position from the view tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The unboxing cast requires bindViewHolder to have set an Integer tag before any tap.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The tag is set again on every bind because holders are reused for other positions.
        holder.itemView.setTag(position);
        // A null or empty url is passed to the loader as an empty string.
        if (TextUtils.isEmpty(beans.get(position).url)) {
            ImageLoader2.loadSizedUrl("", holder.imgDiscuss);
        } else {
            ImageLoader2.loadSizedUrl(beans.get(position).url, holder.imgDiscuss);
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_discuss)
        ImageView imgDiscuss;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sizing runs once per holder, so it reflects the list as it was when the holder was
            // created.
            ViewGroup.LayoutParams params = imgDiscuss.getLayoutParams();
            if (beans == null || beans.size() <= 0) {

            } else if (beans.size() == 1) {
                int height = beans.get(0).height;
                int width = beans.get(0).width;
                if (height > width) {//长图
                    // The long side is 0.618 of the screen width less 28dp; for example, a 1080 px
                    // screen with 28dp equal to 84 px gives (1080 - 84) * 0.618 = 615.
                    params.height = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                    // Integer division: a 300x900 image has 450 > 300, so its width is clamped to
                    // 615 / 2 = 307; a 300x500 image gives 615 * 0.6 = 369.
                    if (height / 2 > width) {//过窄处理
                        params.width = params.height / 2;
                    } else {
                        params.width = (int) (params.height * (width * 1.0 / height * 1.0));
                    }
                } else if (height < width) {//宽图
                    params.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);

                    // This mirrors the tall case: a wide image more than twice its height gets
                    // half the width as its height.
                    if (width / 2 > height) {
                        params.height = params.width / 2;
                    } else {
                        params.height = params.width * height / width;
                    }

                } else {//正方
                    params.width = (int) ((screenWidth - DisplayUtils.dip2px(context, 28)) * 0.618);
                    params.height = params.width;
                }
                imgDiscuss.setLayoutParams(params);
            } else {
                // Only the height is set, as one third of the screen width less 38dp; the width
                // comes from the layout.
                params.height = (screenWidth - DisplayUtils.dip2px(context, 38)) / 3;
                imgDiscuss.setLayoutParams(params);
            }
        }
    }
}

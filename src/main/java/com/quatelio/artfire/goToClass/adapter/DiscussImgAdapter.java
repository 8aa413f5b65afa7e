/*
 * Shows the images attached to one review entry in a RecyclerView, one ImageView per L1Bean, and
 * opens ImageBrowseActivity when an image is tapped. Each ViewHolder sizes its image when it is
 * created. A list of exactly one bean with a "width,height" string gets a single large image
 * shaped by that ratio, and any other list gets square thumbnails three to a row. bindItem then
 * loads each bean's getDcfurl2 URL and sets a tap handler that passes the parent row index, the
 * tapped index, the whole list and umAlias to the browser.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.imgDots.activity.ImageBrowseActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评图片adapter
 */

public class DiscussImgAdapter extends RecyclerView.Adapter<DiscussImgAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private OnItemClickListener itemClickListener = null;
    private ArrayList<DiscussBean.AppendDataBean.L1Bean> beans;
    private int screenWidth;
    String umAlias;
    /**
     * Sent to the image browser as the superPosition extra.
     */
    private int superPosition=-1;
    private List<String> imageUrls;
    private double scaleFactor;
    private int pendingCount;
    private String[] imgSizes;
    public DiscussImgAdapter(Context context, ArrayList<DiscussBean.AppendDataBean.L1Bean> beans,String umAlias,int superPosition) {//父recycle view的position
        this.context = context;
        this.beans = beans;
        this.umAlias = umAlias;
        this.superPosition=superPosition;
        // Read once here, so every holder is sized against the width seen when the adapter was
        // built.
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discuss_img, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            //注意这里使用getTag方法获取数据
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void bindItem(ViewHolder holder, final int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        DiscussBean.AppendDataBean.L1Bean bean = beans.get(position);
        // A null or blank URL is passed on as an empty string, never as null.
        if (TextUtils.isEmpty(bean.getDcfurl2())) {
            ImageLoader2.loadSizedUrl("", holder.imgDiscuss);
        } else {
            ImageLoader2.loadSizedUrl(bean.getDcfurl2(), holder.imgDiscuss);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ArrayList goes through putExtra's Serializable overload, so every L1Bean in
                // it must be serializable when the activity starts.
                Intent intent = new Intent(context, ImageBrowseActivity.class);
                intent.putExtra("superPosition",superPosition);
                intent.putExtra("position", position);
                intent.putExtra("beans", beans);
                intent.putExtra("umalias", umAlias);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_discuss)
        ImageView imgDiscuss;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams layoutParams = imgDiscuss.getLayoutParams();
            // beans is read here too, so the holder assumes a non-null list. A null size string,
            // or one without a comma, falls through to the thumbnail branch.
            if (beans.size() == 1 && beans.get(0).getDcfurl1wh() != null && beans.get(0).getDcfurl1wh().contains(",")) {
                imgSizes = beans.get(0).getDcfurl1wh().split(",");
                // Non-numeric parts make parseInt throw NumberFormatException.
                int width = Integer.parseInt(imgSizes[0]);
                int height = Integer.parseInt(imgSizes[1]);
                if (height > width) {//竖向
                    // Portrait example at 1080 px wide and density 3, where 28dp is 84 px: height
                    // = (1080 - 84) * 0.618 = 615. A 400x1000 image is more than twice as tall as
                    // it is wide, so its width is capped at 615 / 2 = 307. An 800x1000 image gets
                    // 615 * 0.8 = 492.
                    layoutParams.height = (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
                    if (height / 2 > width) {//左右留白
                        layoutParams.width = layoutParams.height / 2;
                    } else {
                        layoutParams.width = (int) ((double) layoutParams.height * ((double) width / (double) height));
                    }
                } else if (height < width) {//横向
                    layoutParams.width = (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
                    if (width / 2 > height) {//上下留白
                        layoutParams.height = layoutParams.width / 2;
                    } else {
                        // Uses integer math; for example, 1000x700 with width 615 gives 615 * 700
                        // / 1000 = 430.
                        layoutParams.height = layoutParams.width * height / width;
                    }
                } else {//等边
                    layoutParams.width = (int) ((double) (screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
                    layoutParams.height = layoutParams.width;
                }
                imgDiscuss.setLayoutParams(layoutParams);
            } else {
                // Thumbnail example at 1080 px and density 3: 84dp is 252 px, so each square side
                // is (1080 - 252) / 3 = 276.
                layoutParams.width = (screenWidth - DisplayUtils.dp2px(context, 84)) / 3;
                layoutParams.height = layoutParams.width;
                imgDiscuss.setLayoutParams(layoutParams);
            }
        }
    }
}

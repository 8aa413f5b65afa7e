/*
 * Shows a discussion's attached images and opens ImageBrowseActivity at the tapped one. ViewHolder
 * sizes each image once: a lone image follows the width,height ratio stored with it, while several
 * images become square tiles in rows of three. bindItem tags the row with its position, loads the
 * image and sets a click handler. On a tap, the handler calls the optional OnItemClickListener
 * with the tagged position and then starts the browser with the full list.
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
import com.quatelio.artfire.goToClass.bean.DiscussDetailBean;
import com.quatelio.artfire.imgDots.activity.ImageBrowseActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论区图片适配器
 */

public class DiscussDetailImgAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Kept as an ArrayList because the whole list is put into an Intent extra for the browser.
     */
    private ArrayList<DiscussDetailBean.AppendDataBean.DiscussBean.L1Bean> items;
    private Context context;
    private int screenWidth;
    private OnItemClickListener clickListener = null;
    private int lastPosition;
    private List<String> imageUrls;
    /**
     * Shared by every holder; only the values from the most recently built holder remain.
     */
    private String[] imageSizeParts;
    private double imageRatio;

    public DiscussDetailImgAdapter(Context context, ArrayList<DiscussDetailBean.AppendDataBean.DiscussBean.L1Bean> items) {
        this.context = context;
        this.items = items;
        // Read once here, so all sizes in ViewHolder use the width the screen had when the adapter
        // was built.
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discuss_img, parent, false);
        // The click handler is attached once here. bindItem replaces it with its own listener on
        // every bind, which still forwards the click to this handler.
        view.setOnClickListener(this);
        return new ViewHolder(view);

    }

    @Override
    public void onClick(View v) {
        //使用getTag方法获取数据
        if (clickListener != null) {
            // The tag is the Integer position that bindItem stored, unboxed here.
            clickListener.onItemClick(v, (int) v.getTag()
            );
        }
    }

    /**
     * 自定义回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 提供set方法
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindItem(ViewHolder holder, int position) {

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
        final DiscussDetailBean.AppendDataBean.DiscussBean.L1Bean item = items.get(position);
        // A null or empty second URL is passed as "" instead of null.
        if (TextUtils.isEmpty(item.getDcfurl2())) {
            ImageLoader2.loadSizedUrlBothPlaceholders("", holder.imgDiscuss);
        } else {
            ImageLoader2.loadSizedUrlBothPlaceholders(item.getDcfurl2(), holder.imgDiscuss);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The optional callback runs first, then the browser always opens, so one tap
                // triggers both.
                DiscussDetailImgAdapter.this.onClick(v);
                Intent intent = new Intent(context, ImageBrowseActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("beans", items);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holders are built for it.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_discuss)
        ImageView imgDiscuss;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params = imgDiscuss.getLayoutParams();
            // Example with a screen 1080 px wide: "800,400" gives ratio 2.0, so the image is 540
            // wide and 270 tall. "400,800" gives 0.5, so it is 356 wide (1080 × 0.33, truncated)
            // and 712 tall.
            if (items.size() == 1) {
                imageSizeParts = items.get(0).getDcfurl1wh().split(",");
                // If the size string does not split into exactly two parts, the layout size is
                // left as inflated; a non-numeric part makes parseInt throw.
                if (imageSizeParts.length == 2) {
                    imageRatio = (double) Integer.parseInt(imageSizeParts[0]) / Integer.parseInt(imageSizeParts[1]);
                    if (imageRatio >= 1) {
                        params.width = (int) (screenWidth * 0.5);
                        params.height = (int) (params.width / imageRatio);
                    } else {
                        params.width = (int) (screenWidth * 0.33);
                        params.height = (int) (params.width / imageRatio);
                    }
                    imgDiscuss.setLayoutParams(params);
                }
            } else {
                // Example: on a 1080 px screen where 84 dp converts to 252 px, each tile is (1080
                // − 252) / 3 = 276 px square.
                params.width = (screenWidth - DisplayUtils.dpToPx(context, 84.0F)) / 3;
                params.height = params.width;
                imgDiscuss.setLayoutParams(params);
            }
        }
    }
}

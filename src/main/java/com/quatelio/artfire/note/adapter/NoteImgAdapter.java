/*
 * Shows a note's images in a RecyclerView and opens a full-size browser when one is tapped.
 * onCreateViewHolder inflates a cell, and the ViewHolder constructor sizes the image once for that
 * cell. One image gets a large box shaped by its stored width and height, while several images get
 * equal squares. onBindViewHolder tags the cell with its position, loads the image URL, and sets a
 * click that first reports to any ImageClickListener. It then starts ImageBrowseNoteActivity with
 * the position, the whole list and the alias.
 */
package com.quatelio.artfire.note.adapter;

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
import com.quatelio.artfire.note.activity.ImageBrowseNoteActivity;
import com.quatelio.artfire.note.bean.NoteDetailsListBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;

public class NoteImgAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Optional; while null, taps still open the image browser but nobody is notified.
     */
    private ImageClickListener listener = null;

    private Context context;
    private ArrayList<NoteDetailsListBean.AppendDataBean.ListBean.L1Bean> beans;
    /**
     * Read once at construction, so the cell sizes do not follow later changes to the screen
     * width.
     */
    private int screenWidth;
    String umAlias;

    private int spanCount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImageHolder((NoteImgAdapter.ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent,viewType);
    }

    public NoteImgAdapter(Context context, ArrayList<NoteDetailsListBean.AppendDataBean.ListBean.L1Bean> beans,String umAlias) {
        this.context = context;
        this.beans = beans;
        this.umAlias=umAlias;
        this.screenWidth = DisplayUtils.getScreenWidth(context);

    }


    /**
     * The layout is inflated against parent without attaching it, so its layout parameters come
     * from parent as RecyclerView requires.
     */
    public ViewHolder createImageHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discuss_img,
                parent, false);
        // bindImageHolder replaces this listener each time the cell is bound, and the replacement
        // calls onClick itself.
        view.setOnClickListener(this);
        return new NoteImgAdapter.ViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the boxed position set in bindImageHolder; the cast unboxes it.
            listener.onItemClick(v, (int) v.getTag());

        }
    }


    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    public interface ImageClickListener {
        void onItemClick(View view, int position);
    }

    public void bindImageHolder(ViewHolder holder, int position) {
        // The position is stored so that onClick can report it without the holder.
        holder.itemView.setTag(position);
        final int finalPosition = position;
        NoteDetailsListBean.AppendDataBean.ListBean.L1Bean bean = beans.get(position);
        if(TextUtils.isEmpty(bean.getDcfurl2())){
            // A missing URL is passed as an empty string, so ImageLoader2 decides what an empty
            // image looks like.
            ImageLoader2.loadSizedUrl("", holder.imgDiscuss);
        }else {

            ImageLoader2.loadSizedUrl(bean.getDcfurl2(), holder.imgDiscuss);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteImgAdapter.this.onClick(v);
                //浏览大图
                Intent intent = new Intent(context, ImageBrowseNoteActivity.class);
                intent.putExtra("position", finalPosition);
                // ArrayList goes through the Serializable overload, so each L1Bean must be
                // serializable or starting the activity fails.
                intent.putExtra("beans", beans);
                intent.putExtra("umalias",umAlias);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holder is created and the size checks in ViewHolder
        // never see null.
        return beans == null ? 0 : beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_discuss)
        ImageView imgDiscuss;
        private String[] imageSizes;
        private double ratio;

        /**
         * Sizing depends on the list size at the time the holder is created; holders already made
         * keep their size if the list later grows or shrinks.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams params = imgDiscuss.getLayoutParams();
            if (beans.size() == 1) {
                //只有一张图片会显示的大一点
                imageSizes = beans.get(0).getDcfurl1wh().split(",");
                int width = Integer.parseInt(imageSizes[0]);
                int height = Integer.parseInt(imageSizes[1]);
                //高大于宽时高占可用宽度的0.618，宽最少为高的一半
                if(height>width){
                    // Usable width is the screen minus 28dp. With a 1080 screen and 28dp at 84px
                    // this gives 996 × 0.618 = 615. For a 600×1500 image, 750 > 600, so the width
                    // becomes 307.
                    params.height = (int) ((screenWidth - DisplayUtils.dp2px(context, 28)) * 0.618);
                    if(height/2 > width){
                        params.width = params.height/2;
                    }else {
                        params.width = (int) (params.height * (width *1.0/height));
                    }
                }else if(height < width){
                    params.width = (int) ((screenWidth-DisplayUtils.dp2px(context,28))*0.618);
                    // For a 1600×600 image, 800 > 600, so a 615 width gets a height of 307; for a
                    // 1200×900 image the ratio is kept and the height is 615 × 900 / 1200 = 461.
                    if(width/2>height){
                        params.height = params.width / 2;
                    }else {
                        params.height = params.width * height / width;
                    }
                }else {
                    // A square image gets a square box of the same 0.618 width.
                    params.width = (int) ((screenWidth-DisplayUtils.dp2px(context,28))*0.618);
                    params.height = params.width;
                }

                imgDiscuss.setLayoutParams(params);
            } else {
                //多张图片时每张占可用宽度的三分之一
                params.width = (screenWidth - DisplayUtils.dp2px(context,84)) / 3;
                params.height = params.width;
                imgDiscuss.setLayoutParams(params);
            }
        }
    }
}

/*
 * Shows the pictures chosen for a review in a RecyclerView, ending with an add tile while fewer
 * than maxImgCount images are present. setImages copies the given list and appends an empty
 * ImageItem as that tile, and mIsAdd records whether it is there; getImages strips it off again.
 * Each holder binds either the tile or a picture and reports taps through OnPicClickListener with
 * a state value: -1 for the tile, the item position for a picture, and 1 after a deletion.
 * Deleting removes the item here and, when the context is ShopCommentToThingActivity, from that
 * activity's selected list at the same index, so the two lists must stay aligned.
 */
package com.quatelio.artfire.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.R;
import com.quatelio.artfire.shop.activity.ShopCommentToThingActivity;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

//发布评论时显示图片
public class ShopCommentEditImagePickerAdapter extends RecyclerView.Adapter {

    private int maxImgCount;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mImages;
    private OnPicClickListener listener;
    /**
     * True while the last entry of mImages is the placeholder add tile rather than a real image;
     * getImages, bind and the delete handler all depend on it.
     */
    private boolean mIsAdd;

    /**
     * The state argument is -1 when the add tile was tapped, the item position when a picture was
     * tapped, and 1 after a picture was deleted.
     */
    public interface OnPicClickListener {

        //当点击添加或者移除图片的时候的回调
        void onPicClick(View view, final int state, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindSelectedPicViewHolder((SelectedPicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateSelectedPicViewHolder(parent, viewType);
    }

    public void setListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> images) {
        // The identity check stops a call that passes the current list from clearing it before it
        // is copied.
        if (mImages != null && mImages != images) mImages.clear();
        mImages = new ArrayList<>(images);
        // At this point the tile has not been added, so getItemCount counts real images only; with
        // maxImgCount 9, three images become four items with the tile, while nine images get no
        // tile.
        if (getItemCount() < maxImgCount) {
            mImages.add(new ImageItem());
            mIsAdd = true;
        } else {
            mIsAdd = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // Returns a copy without the trailing tile; when there is no tile, the internal list
        // itself is returned.
        if (mIsAdd) return new ArrayList<>(mImages.subList(0, mImages.size() - 1));
        return mImages;
    }

    public ShopCommentEditImagePickerAdapter(Context mContext, List<ImageItem> images, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        // mContext and maxImgCount are set first because setImages compares against maxImgCount.
        setImages(images);
    }

    public SelectedPicViewHolder onCreateSelectedPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.shop_comment_edit_list_item_image, parent, false));
    }

    public void onBindSelectedPicViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }

    //已选图片的ViewHolder
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int mState;
        private LinearLayout llClose;
        private ImageView ivImg;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            llClose = itemView.findViewById(R.id.ll_close);
            ivImg = itemView.findViewById(R.id.iv_img);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(this);
            final ImageItem imageItem = mImages.get(position);
            // The last slot is treated as the tile only while mIsAdd is set.
            if (mIsAdd && position == getItemCount() - 1) {
                ivImg.setImageResource(R.mipmap.icon_addpic_focused);
                mState = -1;
                llClose.setVisibility(View.GONE);
            } else {
                if (imageItem.path != null) {
                    if (imageItem.path.contains("http://")) {
                        ImageLoader2.loadSizedUrlWithDefaults(imageItem.path, ivImg);
                        mState = position;
                    } else {
                        // The cast requires the adapter's context to be an Activity.
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, ivImg, 0, 0);
                        mState = position;
                    }
                }
            }

            // The close button shows only for a non-empty path, so the tile, whose path is null,
            // hides it.
            if (mImages.get(position).path != null && !mImages.get(position).path.equals("")) {
                llClose.setVisibility(View.VISIBLE);
            } else {
                llClose.setVisibility(View.GONE);
            }
            if (mImages != null && mImages.size() == 0) {
                llClose.setVisibility(View.VISIBLE);
            }
            //删除
            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, and the path is checked again
                    // when the click arrives.
                    if (mImages != null && mImages.get(position).path != null && !mImages.get(position).path.equals("")) {
                        mState = 1;
                        if (mContext instanceof ShopCommentToThingActivity) {
                            // The same index is removed from both lists, so they must hold the
                            // same images in the same order.
                            mImages.remove(position);
                            ((ShopCommentToThingActivity) mContext).getSelectedImages().remove(position);
                        }
                        if (listener != null) listener.onPicClick(v, mState, position);

                        // Removing an image from a full list leaves room again, so the add tile
                        // comes back. A list that already shows the tile keeps it.
                        if (!mIsAdd) {
                            mImages.add(new ImageItem());
                            mIsAdd = true;
                        }

                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Position is always 0 here; for a picture, the position travels in mState instead.
            if (listener != null) listener.onPicClick(v, mState, 0);
        }
    }
}

/*
 * Backs the grid of picked images in the post editors, showing each image with a close button and,
 * while fewer than maxCount images are present, one empty add slot at the end. setData copies the
 * given list and appends that slot. When hosted by one of the two editor activities, the view
 * holder tells the click listener which kind of cell was tapped through a type code: -1 for the
 * slot, 2 for an image and 1 after a removal. A removal deletes the image both here and at the
 * same position in the host activity's getList(), so those two lists must stay index-aligned.
 */
package com.quatelio.artfire.home.adapter;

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
import com.quatelio.artfire.home.activity.CommunityEditActivity;
import com.quatelio.artfire.home.activity.CommunityEditCommentAndRecommendActivity;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：编辑资讯选择图片
 */

public class CommunityEditImagePickerAdapter extends RecyclerView.Adapter {
    private List<ImageItem> images;
    private LayoutInflater inflater;
    private final Context context;
    private OnItemClickListener itemClickListener;
    private OnCountChangeListener countChangeListener;
    // 最大图片数量
    private int maxCount;
    /**
     * True when the last element of images is the add slot rather than a picked image.
     */
    private boolean hasAddItemShown;

    public CommunityEditImagePickerAdapter(Context context, List<ImageItem> images,int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setData(images);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPicViewHolder((SelectedPicViewHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCountChangeListener(OnCountChangeListener listener) {
        this.countChangeListener = listener;
    }

    public void setData(List<ImageItem> countList) {

        if (images != null) images.clear();

        // The caller's list is copied, so adding the slot never changes it: e.g. maxCount 9 with 3
        // images gives 4 items, the last being the slot, while 9 images give 9 items and no slot.
        images = new ArrayList<>(countList);
        if (getItemCount() < maxCount) {
            images.add(new ImageItem()); // 添加我们自定义的item
            hasAddItemShown = true;
        } else {
            hasAddItemShown = false; // 不显示我们自定义的item
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the picked images without the add slot. With the slot shown this is a new list;
     * otherwise it is the adapter's own list, so changes to it change the adapter.
     */
    public List<ImageItem> getSelectedImages() {
        if(hasAddItemShown){
            return new ArrayList<>(images.subList(0, images.size() - 1));
        }else{
            return images;
        }
    }


    public boolean hasAddItem(){
        return hasAddItemShown;
    }


    public SelectedPicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.community_edit_list_item_image, parent, false));
    }

    public void bindPicViewHolder(SelectedPicViewHolder holder, int position) {
            holder.bind(holder);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView picImage;
        private LinearLayout closeLayout;
        private int selectState;

        public SelectedPicViewHolder(View view) {
            super(view);
            closeLayout = (LinearLayout) view.findViewById(R.id.ll_close);
            picImage = (ImageView) view.findViewById(R.id.iv_img);
        }

        public void bind(final SelectedPicViewHolder holder) {

            // The position is read once per bind and captured by both click handlers;
            // notifyDataSetChanged after a removal rebinds every row, so the captured positions
            // are renewed.
            final int adapterPosition = holder.getAdapterPosition();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null ) {
                        itemClickListener.onItemClick(v, selectState, holder);
                    }
                }
            });

            // 载入图片
            ImageItem imageItem = images.get(adapterPosition);

            // The last cell is the add slot only while the slot is shown; with a full list the
            // last cell is an ordinary image.
            if (hasAddItemShown && adapterPosition == getItemCount() - 1) {
                picImage.setImageResource(R.mipmap.send_image_video);
                if(context instanceof CommunityEditActivity){
                    this.selectState = -1;
                }else if(context instanceof CommunityEditCommentAndRecommendActivity){
                    this.selectState = -1;
                }
                closeLayout.setVisibility(View.GONE);
            } else {
                if(context instanceof CommunityEditActivity){
                    this.selectState = 2;
                }else if(context instanceof CommunityEditCommentAndRecommendActivity){
                    this.selectState = 2;
                }
                if (imageItem.path != null) {
                    if (imageItem.path.contains("http://") || imageItem.path.contains("https://")) {
                        ImageLoader2.loadSizedUrl(imageItem.path, picImage);
                    }else{
                        ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, picImage, 0, 0);
                    }
                }
            }

            //展示删除按钮
            if (images.get(adapterPosition).path != null && !images.get(adapterPosition).path.equals("")) {
                // The close button shows only for items with a non-empty path; a null or empty
                // path hides it.
                closeLayout.setVisibility(View.VISIBLE);
            }else{
                closeLayout.setVisibility(View.GONE);
            }
            if(images!=null){
                if(images.size()==0){
                    closeLayout.setVisibility(View.VISIBLE);
                }
            }

            // A removal drops the item here and at the same index in the host activity's list,
            // reports type 1 to the listener, then brings back the add slot if it was hidden: e.g.
            // with maxCount 3 and 3 images, removing one leaves 2 images plus the slot.
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (images != null) {
                        if (images.get(adapterPosition).path != null && !images.get(adapterPosition).path.equals("")) {
                            if(context instanceof CommunityEditActivity){
                                selectState = 1;
                                images.remove(adapterPosition);
                                ((CommunityEditActivity)context).getList().remove(adapterPosition);
                            }else if(context instanceof CommunityEditCommentAndRecommendActivity){
                                selectState = 1;
                                images.remove(adapterPosition);
                                ((CommunityEditCommentAndRecommendActivity)context).getList().remove(adapterPosition);
                            }
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(v, selectState, holder);
                            }

                            // Removing an image from a full list leaves room again, so the slot
                            // comes back. A list that already shows the slot keeps it.
                            if (!hasAddItemShown) {
                                images.add(new ImageItem()); // 添加我们自定义的item
                                hasAddItemShown = true;
                            }
                            notifyDataSetChanged();
                        }

                    }
                }
            });
        }
    }

    public interface OnCountChangeListener {
        void onCountChange(int selectCount);
    }

    /**
     * type carries the holder's selectState: -1 for the add slot, 2 for an image, 1 for an image
     * just removed, or 0 when the host is neither editor activity.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int type, SelectedPicViewHolder holder);
    }
}

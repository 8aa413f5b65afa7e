/*
 * Shows picked images in a RecyclerView, followed by an add-image cell while fewer than maxCount
 * are picked. setImages copies the given list and appends an empty ImageItem as that cell when
 * room remains, then records this in hasAddButton. getImages strips the placeholder again. bind
 * draws the add icon for the placeholder and stores -1 as its position, so ItemClickListener
 * receives -1 for the add cell and the image index otherwise.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ImageItem> images;
    private Context context;
    private ItemClickListener itemClickListener;
    private LayoutInflater inflater;
    /**
     * Largest number of real images; reaching it hides the add cell.
     */
    private int maxCount;
    /**
     * True when the last entry of images is the placeholder rather than a picked image.
     */
    private boolean hasAddButton;

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setImages(images);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setImages(List<ImageItem> images) {
        // Copies the list so that appending the placeholder never changes the caller's list.
        this.images = new ArrayList<>(images);
        // getItemCount reads images.size(), so this counts the real images; with maxCount 9 and 3
        // images, 4 cells result.
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            hasAddButton = true;
        } else
            hasAddButton = false;
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // Returns a copy without the placeholder. When the list is full, the internal list itself
        // is returned.
        if (hasAddButton)
            return new ArrayList<>(images.subList(0, images.size() - 1));
        else
            return images;
    }

    public SelectedPicViewHolder createSelectedPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, parent,
                false));
    }

    public void bindSelectedPicViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectedPicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSelectedPicViewHolder((SelectedPicViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Position handed to the click listener: the image index, or -1 for the add cell.
         */
        private int position;
        private ImageView imageView;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        /**
         * The click listener is set on each bind, and the stored position is refreshed with it.
         */
        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = images.get(position);
            if (hasAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.mipmap.icon_addpic_focused);
                // -1 tells the listener that the add cell was tapped, not an image.
                this.position = -1;
            } else {
                // Casts the constructor's context, so this adapter must be created with an
                // Activity.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, imageView, 0, 0);
                this.position = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, position);
        }
    }

    /**
     * Receives the tapped view and either the image index or -1 for the add cell.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }
}

/*
 * Fills a grid with videos the user can pick from, at most one at a time: each cell shows a
 * thumbnail, a duration and a checkbox. selectedPosition holds the list index of the chosen video,
 * or -1 for none. That one value is shared by every cell holder and is read by the host to find
 * the choice. Tapping a checkbox toggles the choice, refusing a second pick and any item whose
 * data string lacks ".mp4". Every bind redraws the mask and checkbox from selectedPosition, so
 * recycled cells show the right state.
 */
package com.quatelio.artfire.recordCourse.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.imagepickerQuateLio.ImagePicker;
import com.quatelio.artfire.imagepickerQuateLio.bean.ImageItem;
import com.quatelio.artfire.imagepickerQuateLio.util.Utils;
import com.quatelio.artfire.imagepickerQuateLio.view.SuperCheckBox;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.TimeUtils;

import java.util.ArrayList;

public class VideoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<PickVideoBean> videos;
    private LayoutInflater inflater;
    private int itemWidth;
    /**
     * A list index, not an item, so it goes stale if the list changes order or size while a video
     * is chosen.
     */
    public int selectedPosition = -1;

    private OnItemClickListener itemListener;
    private ImagePicker imagePicker;
    public interface OnItemClickListener {
        void onItemClick(View view, ImageItem data, int position);
    }

    public void setItemListener(OnItemClickListener listener) {
        this.itemListener = listener;
    }

    public VideoRecyclerAdapter(Activity activity, ArrayList<PickVideoBean> videos) {
        this.activity = activity;
        // The list is kept by reference, so the caller's later changes to it show here after a
        // notify call.
        this.videos = videos;
        // One value serves as both width and height, giving square cells.
        this.itemWidth = Utils.getImageItemWidth(this.activity);
        this.inflater = LayoutInflater.from(activity);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        VideoViewHolder holder = new VideoViewHolder(inflater.inflate(R.layout.adapter_video_list_item, viewGroup, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((VideoViewHolder) viewHolder).bind(position);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    public PickVideoBean getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay the same only while the list keeps its order.
        return position;
    }


    private class VideoViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView thumb;
        View mask;
        SuperCheckBox checkBox;
        TextView duration;

        VideoViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            this.mask = itemView.findViewById(R.id.mask);
            this.checkBox = (SuperCheckBox) itemView.findViewById(R.id.cb_check);
            // Setting width and height both to itemWidth makes every cell a square.
            itemView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
            this.duration = (TextView) itemView.findViewById(R.id.tv_duration);
        }


        void bind(final int position) {
            PickVideoBean video = getItem(position);
            // The duration is divided by 1000 before formatting, so 65400 becomes 65 and the
            // remainder is dropped.
            duration.setText(TimeUtils.formatDuration((int) (video.getDuration() / 1000L)));
            // A new listener is set on each bind and captures this position, so a recycled holder
            // always acts on the item it shows now.
            checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A checked box while another video is already held means a second pick; it is
                    // undone. For example, with 3 held, tapping item 5 shows the toast and
                    // unchecks 5.
                    if (checkBox.isChecked() && selectedPosition != -1) {
                        ToastHelper.showToast(activity, "最多选择一个视频");
                        checkBox.setChecked(false);
                        mask.setVisibility(View.GONE);
                        return;
                    }
                    // Tapping the held item again clears the choice.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                        mask.setVisibility(View.GONE);
                    } else if (videos.get(position).getData().contains(".mp4")) {
                        selectedPosition = position;
                        mask.setVisibility(View.VISIBLE);
                    } else {
                        ToastHelper.showToast(activity, "目前只支持mp4文件上传");
                        checkBox.setChecked(false);
                    }
                }
            });
            // The mask and checkbox are reset from selectedPosition on every bind, since a
            // recycled cell may still show another item's state.
            checkBox.setVisibility(View.VISIBLE);
            if (position == selectedPosition) {
                mask.setVisibility(View.VISIBLE);
                checkBox.setChecked(true);
            } else {
                mask.setVisibility(View.GONE);
                checkBox.setChecked(false);
            }


            // The thumbnail is loaded into the cell's image view on each bind, replacing whatever
            // a recycled cell showed before.
            ImageLoader2.loadUrl(video.getThumImagePath(), thumb);
        }
    }


}

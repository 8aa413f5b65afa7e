/*
 * Shows artist entries as rows with a circular avatar and a name, and reports taps to a registered
 * listener. onCreateViewHolder inflates a row and makes the adapter its click listener.
 * onBindViewHolder fills the row and stores the adapter position in the row's tag, and onClick
 * reads that tag back and forwards it. The data list is held by reference, and a null list counts
 * as empty.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;

import java.text.DecimalFormat;
import java.util.List;

public class VoiceArtistAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Kept by reference, so changes to the caller's list show up once the adapter is notified.
     */
    List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> dataList;
    private Context context;
    private int screenWidth;//屏幕宽度
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    private ViewGroup.MarginLayoutParams itemParams;//item布局参数

    public VoiceArtistAdapter(Context context, List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> dataList) {
        this.context = context;
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        this.itemParams = TagViewFactory.smallTagLayoutParams(context);
        this.dataList = dataList;
    }

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnItemClickListener itemClickListener = null;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillItem((ViewHolder) holder, position);
    }


    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View inflated = LayoutInflater.from(context).inflate(R.layout.item_artist, parent, false);
        // One listener serves all rows; a row does not know its own position, so onClick relies on
        // the tag set in fillItem.
        inflated.setOnClickListener(this);
        return new ViewHolder(inflated);
    }

    @Override
    public void onClick(View v) {
        if (this.itemClickListener != null) {
            // The tag is an Integer written on every bind, so a recycled row reports its current
            // position; a row rebound from 0 to 7 reports 7.
            this.itemClickListener.onItemClick5(v, (Integer) v.getTag());
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static interface OnItemClickListener {
        void onItemClick5(View v, int position);
    }

    public void fillItem(final ViewHolder viewHolder, final int position) {
        viewHolder.itemView.setTag(position);
        VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean contentBean = dataList.get(position);
        if (!TextUtils.isEmpty(contentBean.getListimg())) {
            ImageLoader2.loadCircleAvatar(contentBean.getListimg(), viewHolder.imgHeadimage);
        } else {
            // A missing image URL still calls the loader for this view, with an empty string, so
            // no bind skips the avatar update.
            ImageLoader2.loadCircleAvatar("", viewHolder.imgHeadimage);
        }
        if (!TextUtils.isEmpty(dataList.get(position).getCname())) {
            viewHolder.tvName.setText(dataList.get(position).getCname());
        } else {
            // Clearing to empty keeps a recycled row from showing the previous artist's name.
            viewHolder.tvName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_headimage)
        ImageView imgHeadimage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

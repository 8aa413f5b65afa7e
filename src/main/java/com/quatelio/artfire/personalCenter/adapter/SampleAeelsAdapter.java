/*
 * Shows a user's works as cards with an image, title and description; in edit mode each card also
 * shows an overlay with edit and remove buttons. A tap on the whole card goes to the adapter's own
 * onClick, which reads the position stored as the view's tag at bind time and passes it to
 * OnItemClickListener. Remove asks for confirmation in a MyDialog, and deleteWork then sends a
 * delete request that removes the row only once the request succeeds. Edit leaves edit mode and
 * opens UploadWorksActivity for a result with request code 101. isEditMode is public state that
 * the host sets and that each bind reads.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.UploadWorksActivity;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.MyDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SampleAeelsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private OnItemClickListener clickListener;
    private LayoutInflater inflater;
    Activity activity;
    List<UserDataWorksBean.AppendDataBean.ListBean> dataList;
    public boolean isEditMode = false;
    /**
     * Width of the list's parent in pixels; each image's height is derived from half of it.
     */
    int parentWidth;



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        fillItem((SampleAeelsViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public SampleAeelsAdapter(Activity activity, List<UserDataWorksBean.AppendDataBean.ListBean> data,int parentWidth) {
        this.activity = activity;
        this.dataList = data;
        this.inflater = LayoutInflater.from(activity);
        this.parentWidth=parentWidth;
    }

    public SampleAeelsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sample_aeels, parent, false);
        SampleAeelsViewHolder holder = new SampleAeelsViewHolder(view);
        // One adapter-wide listener serves every card. The card's index comes from the tag set in
        // fillItem, so it stays current when the card is rebound.
        view.setOnClickListener(this);
        return holder;
    }

    public void fillItem(final SampleAeelsViewHolder holder, final int position) {

        // Null fields are skipped, so a recycled holder keeps the text or image of the item it
        // showed before.
        if (dataList.get(position).getTitle() != null) {
            holder.titleText.setText(dataList.get(position).getTitle());
        }
        if (dataList.get(position).getDesc() != null) {
            holder.narrationText.setText(dataList.get(position).getDesc());
        }
        if (dataList.get(position).getSmallimgurl() != null) {
            ImageLoader2.loadUrl(dataList.get(position).getSmallimgurl(), holder.workImage);
        }

        if (isEditMode) {
            holder.editLayout.setVisibility(View.VISIBLE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
        }

        holder.removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyDialog dialog = new MyDialog(activity, "是否确认删除", "");
                dialog.setCanel("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Confirming deletes the item and position that were captured when this card was
                // bound.
                dialog.setOk("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteWork(dataList.get(position), position);
                        dialog.dismiss();
                    }
                });

                dialog.setCanel("不删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves edit mode and redraws every card, then starts the upload screen with the
                // chosen work in the image extra.
                isEditMode = false;
                notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("image", dataList.get(position));
                intent.setClass(activity, UploadWorksActivity.class);
                activity.startActivityForResult(intent, 101);
            }
        });

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.workImage.getLayoutParams();
        // The image and the overlay share one height: half the parent width minus 15 dp, divided
        // by 0.8. With parentWidth 1000 and 15 dp as 45 px, (500 - 45) / 0.8 = 568.75, cut to 568.
        lp.height = (int) ((((parentWidth / 2)-DisplayUtils.dip2px(activity,15)) / 0.8));
        holder.workImage.setLayoutParams(lp);


        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) holder.editLayout.getLayoutParams();
        lp2.height = (int) ((((parentWidth / 2)-DisplayUtils.dip2px(activity,15)) / 0.8));
        holder.editLayout.setLayoutParams(lp2);

        // onClick reads this tag back as the card's position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class SampleAeelsViewHolder extends RecyclerView.ViewHolder {
        ImageView workImage;
        TextView titleText, narrationText;
        RelativeLayout editLayout;
        ImageView editImage;
        ImageView removeImage;

        public SampleAeelsViewHolder(View parent) {
            super(parent);
            workImage = (ImageView) parent.findViewById(R.id.lv_image);
            titleText = (TextView) parent.findViewById(R.id.tv_title);
            narrationText = (TextView) parent.findViewById(R.id.tv_narration);
            editLayout = (RelativeLayout) parent.findViewById(R.id.rl_edit);
            editImage = (ImageView) parent.findViewById(R.id.iv_edit);
            removeImage = (ImageView) parent.findViewById(R.id.iv_remo);

        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag is cast to Integer, so fillItem must have set it before a tap arrives.
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Sends umiid, utoken and productionid to the delete endpoint. analysisData does not look at
     * the response, so any call to it removes the row. errorhandle is empty, so a failed request
     * leaves the list as it was.
     */
    public void deleteWork(final UserDataWorksBean.AppendDataBean.ListBean workBean, final int position) {
        Map map = new HashMap<>();
        map.put("umiid", AppConfig.userUmiid);
        map.put("utoken", AppConfig.userUtoken);
        map.put("productionid", workBean.getProductionid() + "");
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int what) {
                dataList.remove(position);
                notifyItemRemoved(position);
                // Updates the positions of the rows after the removed one so their handlers see
                // the new indexes. Edit mode is then left and every card is redrawn.
                notifyItemRangeChanged(position, dataList.size());
                isEditMode = false;
                notifyDataSetChanged();
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int what) {

            }
        }.getRequest(activity, ApiUrls.deleteUserProductUrl, map, true, true, false, null);
    }


}

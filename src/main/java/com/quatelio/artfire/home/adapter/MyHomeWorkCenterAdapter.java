/*
 * Binds a list of class work entries into two-column style cards and deletes an entry through a
 * confirmation dialog. For each row, convert hands the holder and item to bindData. bindData sizes
 * the cover from the screen width and the image's own aspect ratio, loads the cover and avatar,
 * and fills the text fields. Taps on two areas of a card are passed to a ThemeClickListener with a
 * position and an action code. showDeleteDialog removes the row locally once the user confirms,
 * then sends a delete request whose replies come back to this adapter as its ResponseCallback.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.WorkCenterBean;
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.MyDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyHomeWorkCenterAdapter extends BaseQuickAdapter implements ResponseCallback {

    private Context context ;

    /**
     * Read once in the constructor and used in every bind to work out the card width.
     */
    private int screenWidth ;

    /**
     * Holds the layout params of whichever holder was bound last; each bind fetches and rewrites
     * it before applying it to that holder's image container.
     */
    private LinearLayout.LayoutParams layoutParams;

    private ThemeClickListener listener ;

    private DiscussRequester requester;

    /**
     * Built anew on each confirmed delete, so values from an earlier request never carry over.
     */
    private HashMap<String,String> params;

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {

        // The data list must hold only ListBean items, or this cast throws when the row is bound.
        bindData((MyViewHolder)holder, (WorkCenterBean.AppendDataBean.ListBean)item);

    }

    public MyHomeWorkCenterAdapter(Context context , @LayoutRes int layoutResId, @Nullable List<WorkCenterBean.AppendDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context ;

        screenWidth = DisplayUtils.getScreenWidth(context);

        requester = new DiscussRequester();
    }

    public void setOnThemeClickListener(ThemeClickListener listener){
        this.listener = listener ;
    }


    protected void bindData(final MyViewHolder holder, WorkCenterBean.AppendDataBean.ListBean raceListBean){

        // The position is read when the tap happens, not when the row is bound, so a reused holder
        // reports the row it shows at that moment.
        holder.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.themeOnClick(holder.getPosition(), ThemeClickListener.ACTION_FIRST);
                }
            }
        });

        holder.llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.themeOnClick(holder.getPosition(), ThemeClickListener.ACTION_SECOND);
                }
            }
        });

        //图片
        layoutParams = (LinearLayout.LayoutParams) holder.rlImg.getLayoutParams();
        // Half of the screen width less 34dp, one column's width. For example, on a 1080px screen
        // where 34dp is 102px: (1080 - 102) * 0.5 = 489px.
        layoutParams.width = (int)((screenWidth - DisplayUtils.dp2px(context, 34))*0.5) ;
        if(raceListBean.getImgHeight() != 0 && raceListBean.getImgWidth() != 0 ){
            // Keeps the image's aspect ratio, multiplying before dividing so integer division
            // loses less. An 800x600 image at width 489 gives 600 * 489 / 800 = 366px.
            layoutParams.height = raceListBean.getImgHeight() * layoutParams.width/raceListBean.getImgWidth();
        }else{
            // With a missing width or height the card falls back to a square, which also avoids
            // dividing by zero.
            layoutParams.height = layoutParams.width ;
        }
        // Bounds the height to between half the card width and the full screen width, so very wide
        // or very tall images still give a usable card.
        if(layoutParams.height < layoutParams.width/2){
            layoutParams.height = layoutParams.width/2 ;
        }
        if(layoutParams.height > DisplayUtils.getScreenWidth(context)){
            layoutParams.height = DisplayUtils.getScreenWidth(context) ;
        }
        holder.rlImg.setLayoutParams(layoutParams);
        // A URL that already carries the resize query is loaded as it is; otherwise the resize
        // query is appended so a smaller version is fetched. Both paths round the top corners by
        // 3dp.
        if(raceListBean.getCoverUrl().contains("?x-oss-process=image/resize")){
            ImageLoader2.loadRoundedTop(raceListBean.getCoverUrl(),holder.imgIcon, DisplayUtils.dp2px(context,3));
        }else{
            ImageLoader2.loadRoundedTop(raceListBean.getCoverUrl()+"?x-oss-process=image/resize,m_lfit,h_500,w_500",holder.imgIcon, DisplayUtils.dp2px(context,3));
        }
        // The count badge shows only when the entry has at least one image.
        if(raceListBean.getImgNum()!=0){
            holder.tvSum.setText(""+raceListBean.getImgNum());
            holder.tvSum.setVisibility(View.VISIBLE);
        }else{
            holder.tvSum.setVisibility(View.GONE);
        }
        if(raceListBean.getIsPass() == 0){
            holder.ivIsPass.setVisibility(View.GONE);
        }else{
            holder.ivIsPass.setVisibility(View.VISIBLE);
        }
        //头像
        ImageLoader2.loadCircleAvatar(raceListBean.getHeadImg() ,holder.imgHead);
        holder.tvUsername.setText(raceListBean.getUserName());
        //评论点赞
        holder.llMessage.setVisibility(View.VISIBLE);
        holder.rlSee.setVisibility(View.VISIBLE);

        // The publish time is turned into a string before TimeUtils.format applies the date and
        // time pattern.
        holder.tvPushTime.setText(TimeUtils.format(""+ raceListBean.getPublishTime(), "yyyy.MM.dd HH:mm"));

        holder.tvCourseName.setText(raceListBean.getCourseName());
        holder.tvClassName.setText(raceListBean.getClsssName());
        // Wraps the period number in fixed text on both sides.
        holder.tvPeriod.setText("第" + raceListBean.getPeriod() + "期");
    }


    /**
     * Opens a confirmation dialog; cancel only closes it, and confirm removes the row at position
     * and asks the server to delete the entry with the given id.
     */
    public void showDeleteDialog(final int position,final int courseId) {
        final MyDialog dialog = new MyDialog(context, context.getString(R.string.stirng_if_delete), "");
        dialog.show();
        dialog.setCanel(context.getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk(context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The row leaves the list at once, before the server replies, and every row is
                // then redrawn.
                remove(position);
                notifyDataSetChanged();
                params = new HashMap<>();

                // The user id and token are sent only when set, while the client type is always
                // sent.
                if(!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    params.put("umiid", AppConfig.userUmiid);
                }
                params.put("client",AppConfig.appType);
                if(!TextUtils.isEmpty(AppConfig.userUtoken)) {
                    params.put("utoken", AppConfig.userUtoken);
                }
                params.put("dcid",""+courseId);
                // mContext is cast to Activity, so the adapter must be given an Activity's context
                // for this call to work.
                requester.requestWithMap((Activity)mContext,MyHomeWorkCenterAdapter.this, "DELETE_CLASS_WORK", params, false, false, false, null);

            }
        });
    }

    @Override
    public void analysisData(String requestName, Object data, int dataCount) {

    }

    @Override
    public void errorhandle(String httpUrl, Call call, Exception e, int id) {

    }

    /**
     * The action tells the two tap areas apart: ACTION_FIRST comes from the sort area and
     * ACTION_SECOND from the message area.
     */
    public interface ThemeClickListener{
        int ACTION_FIRST = 1;
        int ACTION_SECOND = 2;
        void themeOnClick(int position,int action);
    }

    public class MyViewHolder extends BaseViewHolder {

        private TextView tvPeriod;
        private TextView tvClassName;
        private TextView tvCourseName;
        private TextView tvPushTime;
        private LinearLayout llMessage;
        private ImageView ivIsPass;
        private RelativeLayout rlSee;
        private TextView tvUsername;
        private ImageView imgIcon;
        private RelativeLayout rlImg;
        private ImageView imgHead;
        private TextView tvSum;
        private LinearLayout llSort;

        /**
         * Looks each child view up once, when the item view is created, so binding does no further
         * lookups.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvPeriod = (TextView)itemView.findViewById(R.id.tv_period);
            tvClassName = (TextView)itemView.findViewById(R.id.tv_class_name);
            tvCourseName = (TextView)itemView.findViewById(R.id.tv_course_name);
            tvPushTime = (TextView)itemView.findViewById(R.id.tv_pushtime);
            llMessage = (LinearLayout)itemView.findViewById(R.id.ll_message);
            ivIsPass = (ImageView)itemView.findViewById(R.id.iv_ispass);
            rlSee = (RelativeLayout)itemView.findViewById(R.id.rl_see);
            tvUsername = (TextView)itemView.findViewById(R.id.tv_username);
            imgIcon = (ImageView)itemView.findViewById(R.id.img_icon);
            rlImg = (RelativeLayout)itemView.findViewById(R.id.rl_img);
            imgHead = (ImageView)itemView.findViewById(R.id.img_head);
            tvSum = (TextView)itemView.findViewById(R.id.tv_sum);
            llSort = (LinearLayout)itemView.findViewById(R.id.ll_sort);
        }
    }
    
}

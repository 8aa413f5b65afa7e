/*
 * Shows class homework in a BaseQuickAdapter, one WorkBean ListBean per row, in two modes. Mode 1
 * shows the user's own works with their text and a delete button, and any other mode shows the
 * author's avatar and name. createBaseViewHolder makes every row a MyViewHolder, and convert
 * relies on this when it passes the row to fillViewHolder. fillViewHolder sizes the image box,
 * loads the cover, and sets the image count, pass badge and praise state. Praising and deleting
 * change the local list first, then send a request through their own DiscussRequester with this
 * adapter as the callback.
 */
package com.quatelio.artfire.goToClass.adapter;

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
import com.quatelio.artfire.goToClass.bean.WorkBean;
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.MyDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课堂作业adapter
 */

public class WorkAdapter extends BaseQuickAdapter implements ResponseCallback{
    private Context context;
    private OnPraiseClickListener listener;
    /**
     * Reused across binds; it holds the params of the row currently being filled.
     */
    private LinearLayout.LayoutParams layoutParams;
    private int screenWidth;
    private int mode;//1:我的作业，可删除
    private DiscussRequester deleteRequest;
    private DiscussRequester praiseRequest;
    /**
     * Rebuilt on every confirmed delete.
     */
    private HashMap<String, String> params;
    public interface OnPraiseClickListener{
        void onPraiseClick(int position);
    }

    public WorkAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<WorkBean.AppendDataBean.ListBean> data,int mode) {
        super(layoutResId, data);
        this.mode=mode;
        this.context=context;
        screenWidth= DisplayUtils.getScreenWidth(context);
        praiseRequest=new DiscussRequester();
        deleteRequest = new DiscussRequester();
    }

    public void setPraiseListener(OnPraiseClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Both casts in convert hold only for rows built here and for items that are ListBean.
        return new MyViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillViewHolder((MyViewHolder) helper,(WorkBean.AppendDataBean.ListBean)item);
    }

    protected  void fillViewHolder(final MyViewHolder holder, final WorkBean.AppendDataBean.ListBean bean){
        // Forwards the row's position at tap time to the OnPraiseClickListener, and does nothing
        // when none is set.
        holder.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPraiseClick(holder.getPosition());
                }
            }
        });
        layoutParams= (LinearLayout.LayoutParams) holder.rlImg.getLayoutParams();
        // Half of the screen width minus 34dp; for example, at 1080 px and density 3: (1080 - 102)
        // * 0.5 = 489.
        layoutParams.width= (int) ((double)(screenWidth-DisplayUtils.dp2px(context,34))*0.5);
        if (bean.getImgHeight()==0||bean.getImgWidth()==0){//图片取不到
            layoutParams.height=layoutParams.width;
        }else {
            // Keeps the image's aspect using integer math: 600x900 gives 489 * 900 / 600 = 733.
            layoutParams.height=layoutParams.width*bean.getImgHeight()/bean.getImgWidth();
        }
        // Clamps the height between half the width and the screen width. A 1000x200 image first
        // gives 97 and is raised to 244. A 100x1000 image gives 4890 and is cut to 1080.
        if (layoutParams.height<layoutParams.width/2){
            layoutParams.height=layoutParams.width/2;
        }
        if (layoutParams.height>DisplayUtils.getScreenWidth(context)){
            layoutParams.height=DisplayUtils.getScreenWidth(context);
        }
        holder.rlImg.setLayoutParams(layoutParams);
        //作业图片
        if (bean.getCoverUrl().contains("?x-oss-process=image/resize")){
            // getCoverUrl must be non-null. A URL that already carries the resize parameter is
            // used as is, and the else branch appends a request to fit within 500x500.
            ImageLoader2.loadRoundedAvatar(bean.getCoverUrl(), holder.imgIcon, DisplayUtils.dp2px(context, 3));
        }else {
            ImageLoader2.loadRoundedAvatar(bean.getCoverUrl()+"?x-oss-process=image/resize,m_lfit,h_500,w_500",  holder.imgIcon, DisplayUtils.dp2px(context, 3));
        }
        //作业中包含图片数量，零图片不显示
        if (bean.getImgNum()!=0){
            holder.tvSum.setText(bean.getImgNum()+"");
            holder.tvSum.setVisibility(View.VISIBLE);
        }else {
            holder.tvSum.setVisibility(View.GONE);
        }
        //是否优秀
        if (bean.getIsPass()==0){
            holder.ivIsPass.setVisibility(View.GONE);
        }else {
            holder.ivIsPass.setVisibility(View.VISIBLE);
        }
        //是否点过赞，改变状态
        if (bean.getIsPraise()==1){
            // Only 1 counts as praised; any other value gets the unpraised color and icon.
            holder.tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            holder.imgPraise.setImageResource(R.mipmap.community_list_yes);
        }else {
            holder.tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_444));
            holder.imgPraise.setImageResource(R.mipmap.community_list_good);
        }
        //赞数量
        holder.tvPraiseNum.setText(bean.getHdPraiseNum()+"");
        // In mode 1 the avatar and user name are never loaded; only the text and delete button are
        // shown.
        if (mode==1){//我的作业
            holder.tvMessage.setText(bean.getContent());
            holder.rlMy.setVisibility(View.VISIBLE);
            holder.rlMessage.setVisibility(View.GONE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects rows removed or moved since
                    // this bind.
                    showDeleteDialog(holder.getPosition(),bean.getId());
                }
            });
        }else {
            ImageLoader2.loadCircleAvatar(bean.getHeadImg(),holder.imgHead);
            holder.tvUsername.setText(bean.getUserName());
            holder.rlMy.setVisibility(View.GONE);
            holder.rlMessage.setVisibility(View.VISIBLE);
        }
        //点赞
        holder.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on a praised work does nothing. The flag and count change locally
                // and the row is redrawn before the request is sent, so the screen updates without
                // waiting for the server.
                if (bean.getIsPraise()==0){
                    bean.setIsPraise(1);
                    bean.setHdPraiseNum(bean.getHdPraiseNum()+1);
                    notifyItemChanged(holder.getPosition());//刷新赞
                    praise(bean.getId()+"");
                }
            }
        });
    }

    public  class MyViewHolder extends BaseViewHolder {
        private LinearLayout llPraise;
        private ImageView imgPraise;
        private TextView tvPraiseNum;
        private RelativeLayout rlMessage;
        private ImageView ivIsPass;
        private RelativeLayout rlMy;
        private TextView tvUsername;
        private TextView tvMessage;
        private ImageView ivDelete;
        private ImageView imgIcon;
        private RelativeLayout rlImg;
        private ImageView imgHead;
        private TextView tvSum;
        private LinearLayout llSort;

        public MyViewHolder(View view) {
            super(view);
            llPraise= (LinearLayout) view.findViewById(R.id.ll_praise);
            imgPraise= (ImageView) view.findViewById(R.id.img_praise);
            tvPraiseNum= (TextView) view.findViewById(R.id.tv_praise_num);
            rlMessage= (RelativeLayout) view.findViewById(R.id.rl_message);
            ivIsPass= (ImageView) view.findViewById(R.id.iv_ispass);
            rlMy= (RelativeLayout) view.findViewById(R.id.rl_my);
            tvUsername= (TextView) view.findViewById(R.id.tv_username);
            tvMessage= (TextView) view.findViewById(R.id.tv_message);
            ivDelete= (ImageView) view.findViewById(R.id.iv_delete);
            imgIcon= (ImageView) view.findViewById(R.id.img_icon);
            rlImg= (RelativeLayout) view.findViewById(R.id.rl_img);
            imgHead= (ImageView) view.findViewById(R.id.img_head);
            tvSum= (TextView) view.findViewById(R.id.tv_sum);
            llSort= (LinearLayout) view.findViewById(R.id.ll_sort);
        }
    }

    /**
     * On confirm, the row is removed locally before the delete request for dcId goes out.
     */
    public void showDeleteDialog(final int position, final int dcId) {
        final MyDialog dialog = new MyDialog(context,context.getString(R.string.stirng_if_delete), "");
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
                // remove drops the item from the adapter's data. The full refresh that follows
                // redraws every row so their content matches the shortened list.
                remove(position);
                notifyDataSetChanged();
                params = new HashMap<>();
                // umiid and utoken are sent only when they are set; client and dcid are always
                // sent.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    params.put("umiid", AppConfig.userUmiid);
                }
                params.put("client", AppConfig.appType);
                if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                    params.put("utoken", AppConfig.userUtoken);
                }
                params.put("dcid", dcId+"");
                // mContext is the base adapter's context and must be an Activity for this cast.
                deleteRequest.requestWithMap((Activity) mContext, WorkAdapter.this,"DELETE_CLASS_WORK", params, false, false, false, null);//删除
            }
        });
    }

    /**
     * Builds the praise body as JSON from the optional umiid and utoken, the client type, a fixed
     * type of 1 and the work id as moduleId. If put throws JSONException, the trace is printed and
     * no request is sent.
     */
    public void praise(String moduleId){
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                object.put("umiid", AppConfig.userUmiid);
            }
            object.put("client", AppConfig.appType);
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                object.put("utoken", AppConfig.userUtoken);
            }
            object.put("type", "1");
            object.put("moduleId", moduleId+"");
            praiseRequest.requestText((Activity) mContext, WorkAdapter.this,"CLASS_WORK_PRAISE_URL", object.toString(), false, false, false, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object response, int id) {

    }
}

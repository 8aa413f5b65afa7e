/*
 * Binds each artist row of the list: avatar, name, job text and a follow icon, plus a row tap that
 * opens the artist's home page. A follow tap flips the bean's isfocus flag, sends the change
 * through requestFocus and calls notifyDataSetChanged so rows are rebound from the updated beans.
 * The view fields are reassigned on every bind and hold the views of the last row bound, while the
 * click listeners capture the bean itself. The context must be an Activity, because requestFocus
 * casts it.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.home.bean.CommunityFindLabelBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFindArtListAdapter extends BaseQuickAdapter{


    private Context context;
    TalentPoolApiImpl requestSender;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Each item must be an ArtistListBean; any other type fails here with ClassCastException.
        bindView(baseViewHolder, (CommunityFindLabelBean.AppendDataBean.ArtistListBean) o);
    }


    private ImageView icon;//头像
    private ImageView focusButton;//关注
    private TextView nameView;//艺名
    private TextView remarkView;//备注
    private LinearLayout parentLayout;

    public CommunityFindArtListAdapter(int layoutResId, Context context,@Nullable List<CommunityFindLabelBean.AppendDataBean.ArtistListBean> data) {
        super(layoutResId,data);
        this.context = context;
        // One TalentPoolApiImpl is created per adapter and reused for every follow request.
        requestSender = new TalentPoolApiImpl();
    }

    protected void bindView(BaseViewHolder baseViewHolder, final CommunityFindLabelBean.AppendDataBean.ArtistListBean artistBean) {
        icon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        focusButton = (ImageView) baseViewHolder.getView(R.id.iv_focus);
        nameView = (TextView) baseViewHolder.getView(R.id.tv_name);
        remarkView = (TextView) baseViewHolder.getView(R.id.tv_remark);
        parentLayout = (LinearLayout) baseViewHolder.getView(R.id.ll_parent);

        ImageLoader2.loadSizedUrl(artistBean.getSmallicon(),icon);//头像
        nameView.setText(artistBean.getName());//名字
        remarkView.setText(artistBean.getJob());

        if (artistBean.getIsfocus() == 1){
            focusButton.setImageResource(R.mipmap.absorbed_yes_focus);
        }else{
            focusButton.setImageResource(R.mipmap.absorbed_no_focus);
        }

        focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is allowed only when AppConfig.userUmiid is non-empty; otherwise it
                // shows the login prompt and changes nothing.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    
                    // A followed artist (isfocus 1) sends type 1 and becomes 0; any other value
                    // sends type 0 and becomes 1. The notifyDataSetChanged below redraws the icon
                    // from the new flag.
                    if (artistBean.getIsfocus() == 1){
                        requestFocus(artistBean.getUmiid(),1);
                        artistBean.setIsfocus(0);
                        ToastHelper.showTopToast(context,context.getString(R.string.string_cancel_focus));
                    }else{
                        requestFocus(artistBean.getUmiid(),0);
                        focusButton.setImageResource(R.mipmap.absorbed_yes_focus);
                        artistBean.setIsfocus(1);
                        ToastHelper.showTopToast(context,context.getString(R.string.string_force_success));
                    }
                    notifyDataSetChanged();
                }else{
                    ToastHelper.showToast(context,context.getString(R.string.plase_login));
                }

            }
        });
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeLauncher.startUserHome(context, artistBean.getUmiid() + "");
            }
        });

    }

    /**
     * Sends the request only when DisplayUtils.isLogin() is true and otherwise shows the login
     * toast. The click handler has already flipped isfocus by then, and nothing here restores it.
     */
    public void requestFocus(int taretUmiid,int type) {
        if (DisplayUtils.isLogin()) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("targetumiid", taretUmiid + "");
                jsonObject.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // targetumiid is sent as a decimal string while type stays an int. No callback is
            // passed, so this method does not act on the response.
            requestSender.loadByType((Activity) context, "AREA_FOCUS_USER", jsonObject.toString(), false,false,false, null);
        }else{
            ToastHelper.showToast((Activity)context,context.getString(R.string.plase_login));
        }
    }
}

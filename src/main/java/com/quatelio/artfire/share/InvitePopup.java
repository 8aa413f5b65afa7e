/*
 * Shows a full-screen invite popup that shares the bean's link to WeChat. The constructor stores
 * the activity, anchor and bean and calls show at once. show tags the bean's URL, inflates and
 * displays the layout, looks up its views and wires three buttons. The views exist only after show
 * has run, so setExplainText relies on the constructor having called it. The send button calls
 * shareTo(1), and the share listener closes the popup as soon as the share starts and then toasts
 * the outcome.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;

public class InvitePopup {

    private Activity activity;
    private View anchorView;
    private ShareBean shareBean;
    private ImageView inviteImage;
    private TextView goInviteButton;
    private TextView cancelButton;
    private TextView explainView;
    private TextView titleView;

    private PopupWindow popupWindow;
    private TextView sendRedPagerButton;
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The null and isShowing checks skip dismissal when the window was never shown, for
            // example when the activity was finishing during show.
            if(popupWindow!=null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastHelper.showToast(activity,"  分享成功  ");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            ToastHelper.showToast(activity,"  分享失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastHelper.showToast(activity,"  分享取消  ");
        }
    };


    public InvitePopup(Activity activity, View anchorView,ShareBean shareBean) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.shareBean=shareBean;
        show();
    }

    public void show() {
        // Applied only when AppConfig.userUmiid is non-empty, and always joined with "&": with
        // userUmid "T", "page?id=3" becomes "page?id=3&artfire=T". The bean itself is changed, so
        // each call of show appends the parameter once more.
        if(!TextUtils.isEmpty(AppConfig.userUmiid)){
            shareBean.setUrl(shareBean.getUrl()+"&artfire="+AppConfig.userUmid);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_success_invite, null);
        // The window is built focusable, then setFocusable(false) turns that off before showing.
        // With clipping disabled it may draw beyond the screen bounds.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        // A popup cannot be attached to a finishing activity's window, so showing is skipped then.
        // The views below are still looked up and wired, so later setter calls find non-null
        // fields.
        if (!activity.isFinishing()) {
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }

        inviteImage= (ImageView) view.findViewById(R.id.iv_red_pager);
        goInviteButton= (TextView) view.findViewById(R.id.tv_go_invite);
        cancelButton= (TextView) view.findViewById(R.id.tv_cancel);
        titleView= (TextView) view.findViewById(R.id.tv_title);
        explainView= (TextView) view.findViewById(R.id.tv_explain);
        sendRedPagerButton= (TextView) view.findViewById(R.id.tv_send_red_pager);
        ImageLoader2.loadResId(R.drawable.red_paper,inviteImage);

        goInviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts SharePointInviteActivty while this popup stays open.
                activity.startActivity(new Intent(activity, SharePointInviteActivty.class));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        sendRedPagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(1);
            }
        });
    }

    /**
     * Null or empty text leaves the layout's own text in place.
     */
    public void setExplainText(String text){
        if(text!=null&&!TextUtils.isEmpty(text)){
            explainView.setText(text);
        }
    }
    public void setRemarkText(String remark){
        if(remark!=null&&!TextUtils.isEmpty(remark)){
            explainView.setText(remark);
        }
    }

    /**
     * Index 1 is WeChat, 2 WeChat Moments, 3 Sina Weibo and 4 QQ; any other value falls back to
     * WeChat. The link carries the bean's URL as tagged by show, the bean's title and description,
     * and the share_coupon mipmap as thumbnail.
     */
    public void shareTo(int index) {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        if (index == 1) {
            platform = SHARE_MEDIA.WEIXIN;
        } else if (index == 2) {//朋友圈
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }else if (index == 3) {
            platform = SHARE_MEDIA.SINA;
        }else if (index == 4) {
            platform = SHARE_MEDIA.QQ;
        }
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setThumb(new UMImage(activity, R.mipmap.share_coupon));
        web.setDescription(shareBean.getDesc());
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

}

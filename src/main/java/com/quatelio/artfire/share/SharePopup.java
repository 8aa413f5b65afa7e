/*
 * Shows a full-screen share popup for a ShareBean. It either sends a web link through the Umeng
 * social SDK to WeChat, WeChat Moments, Sina Weibo or QQ, or opens a poster screen chosen by the
 * bean's type. Only share type 1 acts in the constructor: it checks the URL, derives a tagged URL,
 * title, description and thumbnail into fields, then inflates one of two layouts depending on
 * whether a poster image is present. Each platform button calls shareTo with its index; shareTo
 * reports points and the type 8 share, sends the link, requests an integral reward when the static
 * statEnabled flag is set, and closes the popup. The poster button sends the type 8 report, routes
 * to an activity by type and closes the popup.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.home.model.NewPersonRequesterImpl;
import com.quatelio.artfire.utils.ActionTracker;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class SharePopup {

    Activity activity;
    ShareBean shareBean;
    String shareUrl;
    String shareUrlAlt=null;
    String shareTitle="画友分享";
    String shareDesc;
    UMImage shareImage;
    UMShareAPI shareApi;
    String shareTag;
    int shareMode;
    String shareLabel;
    String shareFrom;

    private TextView shareExplainView;
    private TextView extensionMoneyView;
    private TextView extensionRemarkView;
    private LinearLayout extensionParent;

    private TextView shareButton;
    private LinearLayout wechatLayout;
    private LinearLayout circleLayout;
    private LinearLayout blogLayout;
    private LinearLayout qqLayout;
    private LinearLayout posterLayout;
    private TextView cancelButton;

    private View popupView;
    private View emptyView;
    private PopupWindow popupWindow;

    /**
     * Shared by every instance. When true, each type 1 shareTo also calls
     * CommonRequest.receiveintegral with "2" right after launching the share; it keeps its value
     * until setStatEnabled changes it.
     */
    public static boolean statEnabled=false;
    public static void setStatEnabled(boolean statEnabled) {
        SharePopup.statEnabled = statEnabled;
    }

    private UMAuthListener authListener =new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastHelper.showToast(activity,"  授权成功  ");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            ToastHelper.showToast(activity,"  授权失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastHelper.showToast(activity,"  取消授权操作  ");
        }
    };

    /**
     * onStart does nothing here; shareTo closes the popup itself right after launching the share.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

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


    public SharePopup(Activity activity, ShareBean shareBean) {
        this.activity = activity;
        this.shareBean = shareBean;
        // Beans of other share types leave the constructor with no popup and popupWindow null, so
        // shareTo's null check is then what skips the dismissal.
        if (shareBean.getShareType() == 1) {
            // An empty URL toasts and returns before any field is derived and before showPopup.
            if (TextUtils.isEmpty(shareBean.getUrl())) {
                ToastHelper.showTopToast(activity, "数据错误请稍后再试");
                return;
            }
            shareUrl = shareBean.getUrl();

            // The artfire parameter is added only when AppConfig.userUmiid is non-empty. "?" or
            // "&" is picked by whether the URL already has a query. With userUmid "T", "page"
            // becomes "page?artfire=T" and "page?id=3" becomes "page?id=3&artfire=T".
            if(shareUrl.indexOf("?")==-1 && !TextUtils.isEmpty(AppConfig.userUmiid)){
                shareUrl=shareUrl+"?artfire="+AppConfig.userUmid;
            }else if(shareUrl.indexOf("?")!=-1 && !TextUtils.isEmpty(AppConfig.userUmiid)){
                shareUrl=shareUrl+"&artfire="+AppConfig.userUmid;
            }

            if (TextUtils.isEmpty(shareBean.getTitle())) {
                shareTitle = "画友";
            } else {
                shareTitle = shareBean.getTitle();
            }
            if (TextUtils.isEmpty(shareBean.getDesc())) {
                shareDesc = "学艺术，上画友！";
            } else {
                shareDesc = shareBean.getDesc();
            }
            // A non-empty head image wins. Otherwise type 6 gets the share_coupon mipmap and every
            // other type gets the launcher icon.
            if (TextUtils.isEmpty(shareBean.getHeadimg())) {
                if (shareBean.getType() == 6) {
                    shareImage = new UMImage(activity, R.mipmap.share_coupon);
                } else {
                    shareImage = new UMImage(activity, R.mipmap.ic_launcher);
                }
            } else {
                shareImage = new UMImage(activity, shareBean.getHeadimg());
            }
            // A poster image selects share_popup, which has a poster entry. Without one,
            // share_not_poster_popup is used and posterLayout stays null.
            if(TextUtils.isEmpty(shareBean.getPosterHeadimg())){
                showPopup(activity,false);
            }else{
                showPopup(activity,true);
            }
        }
    }


    public void shareTo(int index) {

        //积分打点
        if (shareBean.getPointType() != 0) {
            ActionTracker.reportPoint(BaseActivity.mBaseActivity, shareBean.getPointType());
        }
        // The type 8 report is sent on every tap, whatever the share type and the share outcome.
        if (shareBean.getType() == 8) {
            reportShareFinish();
        }

        if (shareBean.getShareType() == 1) {
            SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
            if (index == 1) {//微信
                platform = SHARE_MEDIA.WEIXIN;
            } else if (index == 2) {//朋友圈
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (index == 3) {//微博
                platform = SHARE_MEDIA.SINA;
            } else if (index == 4) {//QQ好友
                platform = SHARE_MEDIA.QQ;
            }
            // trim removes surrounding whitespace from the tagged URL.
            UMWeb web = new UMWeb(shareUrl.toString().trim());
            web.setTitle(shareTitle);
            web.setThumb(shareImage);
            web.setDescription(shareDesc);
            new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();

            // The integral request goes out as soon as the share is launched, before the listener
            // learns whether it succeeded or was cancelled.
            if (statEnabled) {
                CommonRequest.receiveintegral(BaseActivity.mBaseActivity, "2");
            }
        }

        // Closes without waiting for the share callback; popupWindow is null only when showPopup
        // never ran.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }



    /**
     * Every view looked up below must exist in both layouts, except ll_poster, which only
     * share_popup provides.
     */
    private void showPopup(final Activity activity,boolean hasPoster) {

        if (hasPoster) {
            popupView = LayoutInflater.from(activity).inflate(R.layout.share_popup, null);
            posterLayout = (LinearLayout) popupView.findViewById(R.id.ll_poster);
        }else{
            popupView = LayoutInflater.from(activity).inflate(R.layout.share_not_poster_popup, null);

        }

        shareExplainView = (TextView) popupView.findViewById(R.id.tv_share_explain);
        extensionMoneyView = (TextView) popupView.findViewById(R.id.tv_extension_money);
        extensionRemarkView = (TextView) popupView.findViewById(R.id.tv_extension_remark);
        extensionParent= (LinearLayout) popupView.findViewById(R.id.ll_extension_parent);
        shareButton = (TextView) popupView.findViewById(R.id.tv_share_button);
        // Extension beans swap the share button for the reward block. The money text is a space,
        // the string_money text and getExtensionMoney(); the remark depends on isVipExtension, and
        // an empty share explanation falls back to a fixed string.
        if(shareBean.isExtension()){
            shareButton.setVisibility(View.GONE);
            extensionParent.setVisibility(View.VISIBLE);
            extensionMoneyView.setText(" "+activity.getString(R.string.string_money)+shareBean.getExtensionMoney());
            if(shareBean.isVipExtension()){
                extensionRemarkView.setText(activity.getText(R.string.string_extension_share));
            }else{
                extensionRemarkView.setText(activity.getText(R.string.string_extension_share2));
            }
            if(!TextUtils.isEmpty(shareBean.getShareExplain())){
                shareExplainView.setText(shareBean.getShareExplain());
            }else{
                shareExplainView.setText(activity.getString(R.string.string_extension_share_remark));
            }
        }else{
            shareButton.setVisibility(View.VISIBLE);
            extensionParent.setVisibility(View.GONE);
        }

        wechatLayout = (LinearLayout) popupView.findViewById(R.id.ll_wechat);
        circleLayout = (LinearLayout) popupView.findViewById(R.id.ll_circle_of_friends);
        blogLayout = (LinearLayout) popupView.findViewById(R.id.ll_sina_blog);
        qqLayout = (LinearLayout) popupView.findViewById(R.id.ll_qq_friend);
        cancelButton = (TextView) popupView.findViewById(R.id.tv_cancel);
        emptyView = popupView.findViewById(R.id.v_empty);
        // Built focusable, then set non-focusable before being shown full size at the bottom of
        // the decor view.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // posterLayout is assigned only for the poster layout, and showPopup runs once per
        // instance, so null here means there is no poster entry.
        if (posterLayout != null) {
            posterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Poster use counts as a share for type 8 beans, so the same report is sent
                    // here as in shareTo.
                    if (shareBean.getType() == 8) {
                        reportShareFinish();
                    }


                    // Types 4, 5, 9, 10 and 11 each open their own poster activity with the whole
                    // bean under the "share" extra, which requires ShareBean to be Serializable or
                    // Parcelable. Type 12 opens the work editor with the bean's untagged URL and
                    // the quoted title and content. Every other type opens ShareActivity.
                    if (shareBean.getType() == 4) {
                        activity.startActivity(new Intent(activity, ShareVoiceActivity.class)
                                .putExtra("share", shareBean));
                    } else  if (shareBean.getType() == 5) {
                        activity.startActivity(new Intent(activity, ShareUserHomeActivity.class)
                                .putExtra("share", shareBean));
                    }else  if (shareBean.getType() == 9) {
                        activity.startActivity(new Intent(activity, ShareGroupActivity.class)
                                .putExtra("share", shareBean));
                    }else  if (shareBean.getType() == 10) {
                        activity.startActivity(new Intent(activity, ShareVIPPostSelectActivity.class)
                                .putExtra("share", shareBean));
                    }else  if (shareBean.getType() == 11) {
                        activity.startActivity(new Intent(activity, ShareGraduateActivity.class)
                                .putExtra("share", shareBean));
                    }else  if (shareBean.getType() == 12) {
                        ShareEditWorkActivity.start(activity, shareBean.getUserName(),shareBean.getUserHeadImg(),"“"+shareBean.getWorkTitle()+"  "+shareBean.getWorkContent(),shareBean.getHeadimg(),shareBean.getUrl());
                    }else {
                        activity.startActivity(new Intent(activity, ShareActivity.class)
                                .putExtra("share", shareBean));
                    }
                    // Closed only after the chosen activity has been started.
                    popupWindow.dismiss();
                }
            });
        }

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(1);
            }
        });

        circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(2);
            }
        });

        blogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(3);
            }
        });
        // QQ, index 4, is wired only in this popup, so both layouts must contain ll_qq_friend.
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(4);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Taps on v_empty close the sheet, as the cancel button does.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Sends NEW_PERSON_SHARE_FINISH with AppConfig.userUmiid as umiid and AppConfig.userUtoken
     * as utoken. The result is not used here.
     */
    private void reportShareFinish() {
        // A new requester is built for each report, and neither the share nor the poster flow
        // waits for its result.
        NewPersonRequesterImpl impl = new NewPersonRequesterImpl();
        HashMap<String, String> map = new HashMap<>();
        map.put("umiid", AppConfig.userUmiid);
        map.put("utoken", AppConfig.userUtoken);
        impl.submitAction(null, "NEW_PERSON_SHARE_FINISH", map, false, false, false, null);
    }

}

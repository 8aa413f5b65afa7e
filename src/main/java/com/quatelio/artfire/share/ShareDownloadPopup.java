/*
 * Builds share data from a ShareBean in the constructor, then shows a full-screen popup offering
 * WeChat, WeChat Moments, Sina Weibo, a poster editor and a video download. For share type 1 the
 * constructor derives a tagged URL, title, description and launcher-icon thumbnail into fields
 * that shareTo later reads; other types only set a thumbnail from the head image. shareTo sends
 * the new-person report for type 8 beans, sends the web link only for share type 1, and then
 * closes the popup. The download entry first checks storage permissions, then hands the bean's
 * video URL to the supplied Downloader.
 */
package com.quatelio.artfire.share;

import android.Manifest;
import android.app.Activity;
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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.quatelio.artfire.R;
import com.quatelio.artfire.downloadVideo.DownLoadService.Downloader;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.model.NewPersonRequesterImpl;
import com.quatelio.artfire.utils.PermissionUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class ShareDownloadPopup {

    Activity activity;
    ShareBean shareBean;
    /**
     * Filled only for share type 1, which is also the only path in shareTo that reads it.
     */
    String shareUrl;
    String shareTitle="画友分享";
    String shareDesc;
    UMImage shareImage;

    private TextView shareExplainView;
    private TextView extensionMoneyView;
    private TextView extensionRemarkView;
    private LinearLayout extensionParent;

    private TextView shareButton;
    private LinearLayout wechatLayout;
    private LinearLayout circleLayout;
    private LinearLayout blogLayout;
    private LinearLayout posterLayout;
    private LinearLayout downloadLayout;
    private TextView cancelButton;

    private View popupView;
    private View emptyView;
    private PopupWindow popupWindow;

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
    private Downloader downloadService;
    /**
     * Both storage permissions must be granted before the download entry starts a download.
     */
    String[]storagePermissions=new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public ShareDownloadPopup(Activity activity, ShareBean shareBean, Downloader downloadService) {
        this.activity = activity;
        this.shareBean = shareBean;
        this.downloadService=downloadService;

        if (shareBean.getShareType() == 1) {
            // Only share type 1 sends a link and so needs a URL. An empty one toasts and returns
            // before showPopup, leaving popupWindow null and nothing on screen.
            if (TextUtils.isEmpty(shareBean.getUrl())) {
                ToastHelper.showTopToast(activity, "数据错误请稍后再试");
                return;
            }
            shareUrl = shareBean.getUrl();

            // Same tag rule as SharePopup, applied only when AppConfig.userUmiid is non-empty.
            // With userUmid "T", "page" becomes "page?artfire=T" and "page?id=3" becomes
            // "page?id=3&artfire=T".
            if(shareUrl.indexOf("?")==-1 && !TextUtils.isEmpty(AppConfig.userUmiid)){
                shareUrl=shareUrl+"?artfire="+AppConfig.userUmid;
            }else if(shareUrl.indexOf("?")!=-1 && !TextUtils.isEmpty(AppConfig.userUmiid)){
                shareUrl=shareUrl+"&artfire="+AppConfig.userUmid;
            }

            // A null or empty title or description falls back to a fixed app text, so the shared
            // card never goes out blank.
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
            // Type 1 uses the launcher icon even when the bean has a head image.
            shareImage = new UMImage(activity, R.mipmap.ic_launcher);
        }else{
            // Other share types take the thumbnail from the bean's head image. shareUrl and
            // shareDesc stay null, but the popup is still shown.
            shareImage = new UMImage(activity, shareBean.getHeadimg());
        }

        showPopup(activity);
    }


    public void shareTo(int index) {
        // The type 8 report is sent before any share and whatever the share type. It fires on
        // every tap and does not wait for the share result.
        if (shareBean.getType() == 8) {
            reportShareFinish();
        }

        // Index 1 is WeChat, 2 Moments, 3 Sina Weibo and 4 QQ; any other value stays WeChat. This
        // popup wires only 1 to 3.
        if (shareBean.getShareType() == 1) {
            SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
            if (index == 1) {
                platform = SHARE_MEDIA.WEIXIN;
            } else if (index == 2) {
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (index == 3) {
                platform = SHARE_MEDIA.SINA;
            } else if (index == 4) {
                platform = SHARE_MEDIA.QQ;
            }
            // trim drops surrounding whitespace from the tagged URL before it is shared.
            UMWeb web = new UMWeb(shareUrl.toString().trim());
            web.setTitle(shareTitle);
            web.setThumb(shareImage);
            web.setDescription(shareDesc);
            new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
         }

        // Closes right after the share is launched, without waiting for the listener.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Inflates share_download_video_popup and shows it against the activity's decor view, so the
     * caller supplies no anchor.
     */
    private void showPopup(final Activity activity) {

            popupView = LayoutInflater.from(activity).inflate(R.layout.share_download_video_popup, null);
            shareExplainView = (TextView) popupView.findViewById(R.id.tv_share_explain);
            extensionMoneyView = (TextView) popupView.findViewById(R.id.tv_extension_money);
            extensionRemarkView = (TextView) popupView.findViewById(R.id.tv_extension_remark);
            downloadLayout = (LinearLayout) popupView.findViewById(R.id.ll_download);
            extensionParent= (LinearLayout) popupView.findViewById(R.id.ll_extension_parent);
            shareButton = (TextView) popupView.findViewById(R.id.tv_share_button);
            posterLayout = (LinearLayout) popupView.findViewById(R.id.ll_poster);
            // Extension beans hide the plain share button and show the reward block. The money
            // text is a space, the string_money text, then getExtensionMoney(), so a money of 5
            // ends in "5". The remark differs for VIP extensions, and an empty share explanation
            // falls back to a fixed string.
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
            cancelButton = (TextView) popupView.findViewById(R.id.tv_cancel);
            emptyView = popupView.findViewById(R.id.v_empty);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Built focusable, then made non-focusable before it is shown full size at the bottom.
            popupWindow.setFocusable(false);
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

            posterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup closes before the editor starts. The bean's own URL is passed, not
                    // the tagged shareUrl. The text is an opening quote, the work title, two
                    // spaces and the content, so title "A" and content "B" give “A  B.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    ShareEditWorkActivity.start(activity, shareBean.getUserName(),shareBean.getUserHeadImg(),"“"+shareBean.getWorkTitle()+"  "+shareBean.getWorkContent(),shareBean.getHeadimg(),shareBean.getUrl());
                }
            });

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

            downloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without both permissions the tap only requests them with code 1001 and
                    // returns while the popup stays open, so a later tap after granting starts the
                    // download.
                    if(!PermissionUtils.hasAllPermissions(activity,storagePermissions)){
                        PermissionUtils.requestPermissionsIfNeeded(activity,storagePermissions,1001);
                        return;
                    }
                    // A missing Downloader or an empty video URL shows the data-error toast
                    // instead. Either way the popup closes afterwards.
                    if (downloadService != null  && shareBean.getDownVideoUrl() != null  && !TextUtils.isEmpty(shareBean.getDownVideoUrl())) {
                        downloadService.download(activity,shareBean.getDownVideoUrl());
                    }else{
                        ToastHelper.showToast(activity, activity.getString(R.string.string_download_video_data_err));
                    }
                    popupWindow.dismiss();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            // Taps on v_empty close the window, as the cancel button does.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

        }


    /**
     * Same report as SharePopup: NEW_PERSON_SHARE_FINISH with AppConfig.userUmiid as umiid and
     * AppConfig.userUtoken as utoken.
     */
    private void reportShareFinish() {
        // A new requester is built for each report, and the share flow does not wait for its
        // result.
        NewPersonRequesterImpl impl = new NewPersonRequesterImpl();
        HashMap<String, String> map = new HashMap<>();
        map.put("umiid", AppConfig.userUmiid);
        map.put("utoken", AppConfig.userUtoken);
        impl.submitAction(null, "NEW_PERSON_SHARE_FINISH", map, false, false, false, null);
    }
}

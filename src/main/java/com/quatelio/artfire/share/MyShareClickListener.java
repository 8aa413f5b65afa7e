/*
 * Shows a bottom sheet of share targets built from a ShareBean and sends the chosen one through
 * the Umeng share SDK. All the work starts in the constructor: for share type 1 it builds the
 * share URL, title, description and thumbnail into fields, then inflates one of two popups, either
 * the plain one or the one showing an extension money amount, each with or without a poster
 * button. Each platform button calls share() with a code from 1 to 4, which reads those fields,
 * and then records an analytics event; the poster button opens a poster activity instead. The
 * static isRequest flag, set from outside, decides whether a share also requests integral points.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.model.NewPersonRequesterImpl;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GrowingIoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * An instance is used for its constructor's side effects: creating it shows the popup at once, and
 * the click handlers keep the instance alive through the fields they capture.
 */
public class MyShareClickListener {
    private View contentView;
    private LinearLayout llwechat;
    private LinearLayout llCircleOfFriends;
    private LinearLayout llSinaBlog;
    private LinearLayout llQqFriend;
    private LinearLayout llPoster;
    private TextView tvCancel;
    private View vEmptty;
    /**
     * Popup of the plain panel; share() dismisses it if it exists, so it must be kept in this
     * field.
     */
    private PopupWindow sharePopup;

    private View contentView2;
    private LinearLayout llwechat2;
    private LinearLayout llCircleOfFriends2;
    private LinearLayout llSinaBlog2;
    private LinearLayout llQqFriend2;
    private LinearLayout llPoster2;
    private TextView tvCancel2;
    private View vEmptty2;
    /**
     * Popup of the extension panel; at most one of the two popups is created per instance, so the
     * other stays null.
     */
    private PopupWindow sharePopup2;
    private TextView tvExtensionMoney;
    private TextView tvExtensionRemark;
    private TextView tvShareExplain;

    UMShareAPI mShareAPI;
    /**
     * Static, so the value set through setIsRequest applies to every instance until it is changed
     * again.
     */
    public static boolean isRequest;
    /**
     * Default that the constructor replaces with either the bean's title or a shorter fallback, so
     * this value only survives when share type is not 1.
     */
    String title="艺伙分享";
    String textcontent;
    String shareUrl;
    String shareImgUrl;
    String courseId;
    String type;
    int courseType;
    /**
     * Thumbnail for the web card: the bean's head image URL, or a bundled drawable when it has
     * none.
     */
    UMImage shareImg;
    Activity context;

    ShareBean shareBean;

    /**
     * Nothing is shown unless getShareType() is 1; for any other type the fields stay unset and no
     * panel appears.
     */
    public MyShareClickListener(Activity context, ShareBean shareBean) {
        this.context =  context;
        this.shareBean =  shareBean;
        if(shareBean.getShareType()==1){
            // An empty URL only shows an error toast, so no panel is created and share() must not
            // be reached, since it reads shareUrl.
            if(TextUtils.isEmpty(shareBean.getUrl())){
                ToastHelper.showTopToast(context, "数据错误请稍后再试");
            }else{
                shareUrl= shareBean.getUrl();
                // Adds the artfire query parameter only when the user id in Globals is non-empty,
                // picking the separator by whether the URL already has a query: a URL without '?'
                // gets '?artfire=' plus the id, one with '?' gets '&artfire='.
                if(shareUrl.indexOf("?") ==-1 && !TextUtils.isEmpty(Globals.USER_UMIID)){
                    shareUrl=shareUrl+"?artfire="+ Globals.USER_UMID;
                } else if(shareUrl.indexOf("?") !=-1 && !TextUtils.isEmpty(Globals.USER_UMIID)){
                    shareUrl=shareUrl+"&artfire="+ Globals.USER_UMID;
                }
                if(TextUtils.isEmpty(shareBean.getTitle())){
                    title="艺伙";
                }else{
                    title = shareBean.getTitle();
                }
                if(TextUtils.isEmpty(shareBean.getDesc())){
                    textcontent = "学艺术，上艺伙！";
                }else{
                    textcontent = shareBean.getDesc();
                }
                // Without a head image, bean type 6 uses the coupon drawable and every other type
                // uses the launcher icon.
                if(TextUtils.isEmpty(shareBean.getHeadimg())){
                    if(shareBean.getType()==6){
                        shareImg = new UMImage(context, R.mipmap.share_coupon);
                    }else {
                        shareImg = new UMImage(context, R.mipmap.ic_launcher);
                    }
                }else {
                    shareImg = new UMImage(context, shareBean.getHeadimg());
                }

                // Chooses the extension panel when the bean is an extension share; in both panels
                // the poster button exists only when a poster head image is given.
                if (shareBean.isExtension()){
                    if (TextUtils.isEmpty(shareBean.getPosterHeadimg())){
                        showShareExtenionPanel(context, false);
                    }else{
                        showShareExtenionPanel(context, true);
                    }
                }else{
                    if(TextUtils.isEmpty(shareBean.getPosterHeadimg())){
                        showSharePanel(context, false);
                    }else{
                        showSharePanel(context, true);
                    }
                }

            }
        }
    }

    /**
     * Sets the flag read by every later share() call on any instance.
     */
    public static void setIsRequest(boolean isRequest) {
        MyShareClickListener.isRequest = isRequest;
    }

    /**
     * Expects the fields filled by the constructor; platf 1 to 4 select WeChat friend, WeChat
     * moments, Sina Weibo and QQ.
     */
    public void share(int platf)
    {
        switch (shareBean.getShareType()){
            case 1:
                // Starts as WeChat friend, so any platf outside 1 to 4 also shares to WeChat
                // friend.
                SHARE_MEDIA platform=SHARE_MEDIA.WEIXIN;
                if(platf==1){
                    platform=SHARE_MEDIA.WEIXIN;
                }else if(platf==2){
                    platform=SHARE_MEDIA.WEIXIN_CIRCLE;
                }else if(platf==3){
                    platform=SHARE_MEDIA.SINA;
                }else if(platf==4){
                    platform=SHARE_MEDIA.QQ;
                }
                // Wraps the link as a web card with the title, thumbnail and description prepared
                // in the constructor; the result is reported later to umShareListener.
                UMWeb web = new UMWeb(shareUrl.toString().trim());
                web.setTitle(title);
                web.setThumb(shareImg);
                web.setDescription(textcontent);

                new ShareAction(context)
                        .setPlatform(platform)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                // The points request is sent right after the share is started, without waiting for
                // the share callback, so it happens even if the user later cancels.
                if (isRequest){
                    CommonRequest.receiveintegral(HomeActivity2.homeActivity,"2");
                }
                break;
            case 4://分享音频
                break;
        }

        // Runs for every share type, closing whichever of the two popups was created.
        if (sharePopup!=null){
            sharePopup.dismiss();
        }
        if (sharePopup2!=null){
            sharePopup2.dismiss();
        }
    }

    private UMAuthListener umAuthListener=new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不到
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastHelper.showToast(context, "  授权成功  ");
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不到
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastHelper.showToast(context, "  授权失败  ");

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不到
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastHelper.showToast(context, "  取消授权操作  ");
        }
    };

    /**
     * Gives the user a toast for the outcome of each share started in share().
     */
    private UMShareListener umShareListener=new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastHelper.showToast(context,"  分享成功  ");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastHelper.showToast(context,"  分享失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastHelper.showToast(context,"  分享取消  ");
        }
    };
    /**
     * Inflates the layout with or without a poster button, looks up the target views by the same
     * ids in both layouts, shows the popup and then wires the clicks.
     */
    private void showSharePanel(final Activity context, boolean hasPoster){
        if (hasPoster){
             // llPoster is set only in this branch, so the null check below decides whether a
             // poster click handler is added.
             contentView = LayoutInflater.from(context).inflate(R.layout.share_popup, null);
            //海报分享
            llPoster = contentView.findViewById(R.id.ll_poster);
        }else{
             contentView = LayoutInflater.from(context).inflate(R.layout.share_not_poster_popup, null);
        }
        //微信好友
        llwechat = contentView.findViewById(R.id.ll_wechat);
        //微信朋友圈
        llCircleOfFriends = contentView.findViewById(R.id.ll_circle_of_friends);
        //新浪微博
        llSinaBlog = contentView.findViewById(R.id.ll_sina_blog);
        //QQ好友
        llQqFriend = contentView.findViewById(R.id.ll_qq_friend);
        //取消
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        //空白区
        vEmptty = contentView.findViewById(R.id.v_empty);
        // 创建一个PopupWindow，第一个参数是布局的View，第二个是PopupWindow的宽度，第三个是PopupWindow的高度
        sharePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // 是否获取焦点，默认为false，设置为true，popupwindow就能获取焦点，
        // 即在popupwindow出现状态下，物理键盘上的返回键会失效
        sharePopup.setFocusable(false);
        // 设置PopupWindow显示的位置
        View rootview = context.getWindow().getDecorView();
        // Shown relative to the activity's decor view, pinned to the bottom with no offset.
        sharePopup.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        if (llPoster!=null) {
            llPoster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For bean type 8 the new-person share finish is reported before the poster
                    // screen opens; the same call precedes every platform button below.
                    if (shareBean.getType() == 8){//新人礼券分享
                        newShare();
                    }
                    // Beans with a non-zero type and a course id go to track(), which adds course
                    // details only for types 1 to 3; all others send the bare event name.
                    if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                        track("share_clickpost");
                    }else{
                        GrowingIoUtil.track("share_clickpost");
                    }
                    //艺术秀、艺术说特殊界面
                    if (shareBean.getType() == 4) {
                        context.startActivity(new Intent(context, ShareVoiceActivity.class).putExtra("share", shareBean));
                    } else if (shareBean.getType() == 5) {//海报分享艺修仓
                        context.startActivity(new Intent(context, ShareUserHomeActivity.class).putExtra("share", shareBean));
                    } else if (shareBean.getType() == 9) {//拼团
                        context.startActivity(new Intent(context, ShareGroupActivity.class).putExtra("share", shareBean));
                    } else if (shareBean.getType() == 10) {//vip
                        context.startActivity(new Intent(context, ShareVIPActivity.class).putExtra("share", shareBean));
                    } else if (shareBean.getType() == 11) {
                        context.startActivity(new Intent(context, ShareGraduateActivity.class).putExtra("share", shareBean));
                    } else {
                        context.startActivity(new Intent(context, ShareActivity.class).putExtra("share", shareBean));
                    }
                    // Closes the sheet after the poster screen is started, since share() is not
                    // called on this path.
                    sharePopup.dismiss();
                }
            });
        }
        llwechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean.getType() == 8){//新人礼券分享
                    newShare();
                }
                // share() closes the popup itself, so this handler only adds the tracking call
                // after it.
                share(1);
                if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                    track("share_wxfriend");
                }else{
                    GrowingIoUtil.track("share_wxfriend");
                }

            }
        });

        llCircleOfFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean.getType() == 8){//新人礼券分享
                    newShare();
                }
                share(2);
                if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                    track("share_timeline");
                }else{
                    GrowingIoUtil.track("share_timeline");
                }

            }
        });
        llSinaBlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean.getType() == 8){//新人礼券分享
                    newShare();
                }
                share(3);
                if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                    track("share_sina");
                }else{
                    GrowingIoUtil.track("share_sina");
                }
            }
        });
        llQqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean.getType() == 8){//新人礼券分享
                    newShare();
                }
                share(4);
                if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                    track("share_qqfriend");
                }else{
                    GrowingIoUtil.track("share_qqfriend");
                }
            }
        });
        // Both the cancel text and the empty area close the sheet without sharing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
        vEmptty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
            }
        });
    }

    /**
     * Same flow as showSharePanel, but the layouts also show the promotion amount, a remark and an
     * explanation taken from the bean.
     */
    private void showShareExtenionPanel(final Activity context, boolean hasPoster){
        if (hasPoster){
             contentView2 = LayoutInflater.from(context).inflate(R.layout.share_extension_popup, null);
            //海报分享
            llPoster2 = contentView2.findViewById(R.id.ll_poster);
        }else{
             contentView2 = LayoutInflater.from(context).inflate(R.layout.share_not_poster_extension_popup, null);
        }
        tvExtensionMoney = contentView2.findViewById(R.id.tv_extension_money);
        tvExtensionRemark = contentView2.findViewById(R.id.tv_extension_remark);
        //微信好友
        llwechat2 = contentView2.findViewById(R.id.ll_wechat);
        //微信朋友圈
        llCircleOfFriends2 = contentView2.findViewById(R.id.ll_circle_of_friends);
        //新浪微博
        llSinaBlog2 = contentView2.findViewById(R.id.ll_sina_blog);
        //QQ好友
        llQqFriend2 = contentView2.findViewById(R.id.ll_qq_friend);
        tvShareExplain = contentView2.findViewById(R.id.tv_share_explain);
        //取消
        tvCancel2 = contentView2.findViewById(R.id.tv_cancel);
        //空白区
        vEmptty2 = contentView2.findViewById(R.id.v_empty);
        // 创建一个PopupWindow，第一个参数是布局的View，第二个是PopupWindow的宽度，第三个是PopupWindow的高度
        sharePopup2 = new PopupWindow(contentView2, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // 是否获取焦点，默认为false，设置为true，popupwindow就能获取焦点，
        // 即在popupwindow出现状态下，物理键盘上的返回键会失效
        sharePopup2.setFocusable(false);
        // 设置PopupWindow显示的位置
        View rootview = context.getWindow().getDecorView();
        sharePopup2.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Prefixes the amount with a space and the currency string from resources, e.g. an
        // extension money of 5 shows as the space, that string and then 5.
        tvExtensionMoney.setText(" "+context.getString(R.string.string_money)+shareBean.getExtensionMoney());
        // VIP extension shares use a different remark string from ordinary extension shares.
        if (shareBean.isVipExtension()){
            tvExtensionRemark.setText(context.getText(R.string.string_extension_share));
        }else{
            tvExtensionRemark.setText(context.getText(R.string.string_extension_share2));
        }
        // An empty explanation from the bean falls back to the default remark string.
        if (!TextUtils.isEmpty(shareBean.getShareExplain())){
            tvShareExplain.setText(shareBean.getShareExplain());
        }else{
            tvShareExplain.setText(context.getString(R.string.string_extension_share_remark));
        }
        // Set only when the poster layout was inflated; here bean types 4, 5, 9 and 10 get their
        // own poster screens and every other type uses ShareActivity.
        if (llPoster2!=null) {
            llPoster2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shareBean.getType() == 8){//新人礼券分享
                        newShare();
                    }
                    if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                        track("share_clickpost");
                    }else{
                        GrowingIoUtil.track("share_clickpost");
                    }
                    //艺术秀、艺术说特殊界面
                    if (shareBean.getType() == 4) {
                        context.startActivity(new Intent(context, ShareVoiceActivity.class).putExtra("share", shareBean));
                    } else if (shareBean.getType() == 5) {//海报分享艺修仓
                        context.startActivity(new Intent(context, ShareUserHomeActivity.class).putExtra("share", shareBean));
                    } else if (shareBean.getType() == 9) {//拼团
                        context.startActivity(new Intent(context, ShareGroupActivity.class).putExtra("share", shareBean));
                    } else if (shareBean.getType() == 10) {//vip
                        context.startActivity(new Intent(context, ShareVIPActivity.class).putExtra("share", shareBean));
                    } else {
                        context.startActivity(new Intent(context, ShareActivity.class).putExtra("share", shareBean));
                    }
                    // Closes the extension sheet after starting the poster screen.
                    sharePopup2.dismiss();
                }
            });
        }
        llwechat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean.getType() == 8){//新人礼券分享
                    newShare();
                }
                // Same platform code mapping as the plain panel, so both panels share through
                // identical fields.
                share(1);
                if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                    track("share_wxfriend");
                }else{
                    GrowingIoUtil.track("share_wxfriend");
                }

            }
        });

        llCircleOfFriends2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean.getType() == 8){//新人礼券分享
                    newShare();
                }
                share(2);
                if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                    track("share_timeline");
                }else{
                    GrowingIoUtil.track("share_timeline");
                }

            }
        });
        llSinaBlog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean.getType() == 8){//新人礼券分享
                    newShare();
                }
                share(3);
                if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                    track("share_sina");
                }else{
                    GrowingIoUtil.track("share_sina");
                }
            }
        });
        llQqFriend2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean.getType() == 8){//新人礼券分享
                    newShare();
                }
                share(4);
                if (shareBean.getType() != 0 && !TextUtils.isEmpty(shareBean.getCourseid())) {
                    track("share_qqfriend");
                }else{
                    GrowingIoUtil.track("share_qqfriend");
                }
            }
        });
        // Cancel and the empty area close the extension sheet only.
        tvCancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup2.dismiss();
            }
        });
        vEmptty2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup2.dismiss();
            }
        });
    }
    String jsonStr=null;
    /**
     * Adds the course id under a type-specific key: type 1 as courseid, type 2 as seriseid, type 3
     * as columnid; any other type records nothing here.
     */
    private void track(String eventName){
        if (shareBean.getType() == 1 && !TextUtils.isEmpty(shareBean.getCourseid())) {
            GrowingIoUtil.track(eventName, "type#1", "courseid#" + shareBean.getCourseid());
        } else if (shareBean.getType() == 2 && !TextUtils.isEmpty(shareBean.getCourseid())) {
            GrowingIoUtil.track(eventName, "type#2", "seriseid#" + shareBean.getCourseid());
        } else if (shareBean.getType() == 3 && !TextUtils.isEmpty(shareBean.getCourseid())) {
            GrowingIoUtil.track(eventName, "type#3", "columnid#" + shareBean.getCourseid());
        }
    }

    /**
     * Reports to the new-person requester that the user shared, using the user id and token from
     * Globals.
     */
    private void newShare(){//新人礼券分享
        NewPersonRequesterImpl newPersonJoin = new NewPersonRequesterImpl();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("umiid", Globals.USER_UMIID);
        params.put("utoken", Globals.USER_UTOKEN);
        // Sent with the action name NEW_PERSON_SHARE_FINISH and the two params; the other
        // arguments are passed as null or false.
        newPersonJoin.submitAction(null,"NEW_PERSON_SHARE_FINISH",params,false,false,false,null);
    }
}

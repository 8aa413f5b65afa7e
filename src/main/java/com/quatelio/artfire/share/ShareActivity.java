/*
 * Builds a share poster from the ShareBean passed under "share". The poster has a header image
 * sized to the screen width, a title and optional description split from one string, and a QR code
 * whose URL is tagged with the current user's id when one is known. onCreate calls initData to
 * fill these views. Each click is first reported to ActionTracker; then cancel closes the screen,
 * and the four platform rows go through shareTo. shareTo captures the scroll view and sends it
 * with the Umeng ShareAction before finishing, but only when the bean's share type is 1.
 */
package com.quatelio.artfire.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.ActionTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.QrCodeGenerator;
import com.quatelio.artfire.utils.ToastHelper;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle_of_friends)
    LinearLayout llCircleOfFriends;
    @BindView(R.id.ll_sina_blog)
    LinearLayout llSinaBlog;
    @BindView(R.id.ll_qq_friend)
    LinearLayout llQqFriend;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_share_headimage)
    ImageView ivShareHeadimage;
    @BindView(R.id.tv_share_tit)
    TextView tvShareTit;
    @BindView(R.id.tv_share_des)
    TextView tvShareDes;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Precondition: the intent must carry a ShareBean under "share"; initData reads its fields and
     * URL without a null check.
     */
    private ShareBean shareBean;
    /**
     * Set by exactly one of the three QR branches in initData, then shown in ivCode.
     */
    private Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        //这里的分享页面不显示标题栏
        isShowTitle(false);
        ViewGroup.LayoutParams layoutParams = ivShareHeadimage.getLayoutParams();
        // The height is 56% of the screen width less 64, truncated to an int. For example, a width
        // of 1080 gives (1080 - 64) * 0.56 = 568.96, which becomes 568.
        layoutParams.height = (int) ((DisplayUtils.getScreenWidth(this) - 64) * 0.56);
        ivShareHeadimage.setLayoutParams(layoutParams);
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");
        if (!TextUtils.isEmpty(shareBean.getPosterHeadimg())) {
            // The header image loads only when the bean has a poster image URL; otherwise the
            // layout's default stays.
            ImageLoader2.loadSizedUrl(shareBean.getPosterHeadimg(), ivShareHeadimage);
        }
        if (!TextUtils.isEmpty(shareBean.getTitle())) {
            // split takes a regex, so the pipe is put in a character class to match it literally.
            // "Title|Sub" shows "Title" and "Sub". "Title" or "Title|" gives one element and hides
            // the description. Text after a second pipe is dropped.
            String[] split = shareBean.getTitle().split("[|]");
            if (split.length > 1) {
                tvShareTit.setText(split[0]);
                tvShareDes.setText(split[1]);
            } else {
                tvShareTit.setText(split[0]);
                tvShareDes.setVisibility(View.GONE);
            }
        } else {
            // With no title, a fixed string resource is shown instead and the description is
            // hidden.
            tvShareTit.setText(getString(R.string.art_art2));
            tvShareDes.setVisibility(View.GONE);
        }
        // Exactly one of these three branches sets qrBitmap. When userUmiid is non-empty,
        // artfire=userUmid is appended with '?' or '&' depending on whether the URL already has a
        // query; for example, "/p" becomes "/p?artfire=T" and "/p?id=1" becomes
        // "/p?id=1&artfire=T". When userUmiid is empty, the URL is encoded unchanged.
        if (shareBean.getUrl().indexOf("?") == -1 && !TextUtils.isEmpty(AppConfig.userUmiid)) {
            Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl() + "?artfire=" + AppConfig.userUmid, logoBmp);
        }
        if (shareBean.getUrl().indexOf("?") != -1 && !TextUtils.isEmpty(AppConfig.userUmiid)) {
            Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl() + "&artfire=" + AppConfig.userUmid, logoBmp);
        }
        if (TextUtils.isEmpty(AppConfig.userUmiid)) {
            Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl(), logoBmp);
        }
        ivCode.setImageBitmap(qrBitmap);
    }

    @Override
    public void wingetListener() {
        llWechat.setOnClickListener(this);
        llCircleOfFriends.setOnClickListener(this);
        llSinaBlog.setOnClickListener(this);
        llQqFriend.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click, cancel included, is reported to ActionTracker with the value 2 before the
        // switch.
        ActionTracker.track(mBaseActivity,2);
        // Same codes as the other share screen: 1 WeChat, 2 Moments, 3 Sina Weibo, 4 QQ.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_wechat:
                //微信
                shareTo(1);
                break;
            case R.id.ll_circle_of_friends:
                //朋友圈
                shareTo(2);
                break;
            case R.id.ll_sina_blog:
                //微博
                shareTo(3);
                break;
            case R.id.ll_qq_friend:
                //QQ
                shareTo(4);
                break;

            default:
                break;
        }

    }

    /**
     * Only onError reacts, with a failure toast; success, cancel and start do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastHelper.showToast(ShareActivity.this, "  分享失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    @Override
    public int setLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public String setTitle() {
        return null;
    }


    /**
     * Does nothing unless the bean's share type is 1. A code outside 1 to 4 falls back to WEIXIN.
     */
    public void shareTo(int type) {
        if (shareBean.getShareType() == 1) {
            SHARE_MEDIA share = SHARE_MEDIA.WEIXIN;
            if (type == 1) {
                share = SHARE_MEDIA.WEIXIN;
            } else if (type == 2) {
                share = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (type == 3) {
                share = SHARE_MEDIA.SINA;
            } else if (type == 4) {
                share = SHARE_MEDIA.QQ;
            }
            // The poster sent is scrollView rendered by ImageUtil, so it includes the header
            // image, texts and QR code drawn above.
            Bitmap bitmap = ImageUtil.captureScrollView(this, scrollView);
            UMImage image = new UMImage(this, bitmap);
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            new ShareAction(this).setPlatform(share)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
            // The screen closes as soon as share() returns, so the error toast may fire after it
            // is gone.
            finish();
        }
    }

}

/*
 * Shows a share card for a user profile, built from the ShareBean in the launch intent and
 * including a QR code for the share URL. The user can send an image of that card to one of four
 * platforms or cancel. showShareInfo runs once from onCreate and fills the views. shareToPlatform
 * captures scrollView as a bitmap, starts a Umeng share and closes the screen.
 */
package com.quatelio.artfire.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.QrCodeGenerator;
import com.quatelio.artfire.utils.ToastHelper;

public class ShareUserHomeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_share_headimage)
    ImageView ivShareHeadimage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle_of_friends)
    LinearLayout llCircleOfFriends;
    @BindView(R.id.ll_sina_blog)
    LinearLayout llSinaBlog;
    @BindView(R.id.ll_qq_friend)
    LinearLayout llQqFriend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private Bitmap qrBitmap;
    /**
     * Read from the "share" extra. showShareInfo and shareToPlatform use it without a null check,
     * so the launching intent must carry it.
     */
    private ShareBean shareBean;

    /**
     * UM 第三方分享
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only failures give feedback; success and cancel are silent.
            ToastHelper.showToast(ShareUserHomeActivity.this, "  分享失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showShareInfo();
    }

    private void showShareInfo() {
        isShowTitle(false);
        // The extra must hold a ShareBean, or the cast fails.
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");
        // Each text or image view is set only when its value is non-empty, so otherwise the
        // layout's own content stays.
        if (!TextUtils.isEmpty(shareBean.getPosterHeadimg())) {
            ImageLoader2.loadCircleAvatar(shareBean.getPosterHeadimg(), ivShareHeadimage);
        }
        if (!TextUtils.isEmpty(shareBean.getTeacherName())) {
            tvName.setText(shareBean.getTeacherName());
        }
        if (!TextUtils.isEmpty(shareBean.getJob())) {
            tvJob.setText(shareBean.getJob());
        }
        if (!TextUtils.isEmpty(shareBean.getSpecialty())) {
            tvSpecialty.setText(getString(R.string.specialty) + shareBean.getSpecialty());
        }
        // The three branches are mutually exclusive, so exactly one sets qrBitmap. The gate tests
        // userUmiid, but the appended value is userUmid. The tag joins with "?" when the URL has
        // no query ("/u/7" gives "/u/7?artfire=<tag>") and with "&" otherwise ("/u/7?a=1" gives
        // "/u/7?a=1&artfire=<tag>").
        if (shareBean.getUrl().indexOf("?") == -1 && !TextUtils.isEmpty(AppConfig.userUmiid)) {
            // The launcher icon bitmap is passed to the QR generator together with the text to
            // encode.
            qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl() + "?artfire=" + AppConfig.userUmid, BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher));
        }
        if (shareBean.getUrl().indexOf("?") != -1 && !TextUtils.isEmpty(AppConfig.userUmiid)) {
            qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl() + "&artfire=" + AppConfig.userUmid, BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher));
        }
        // With userUmiid empty, the QR code encodes the URL unchanged.
        if (TextUtils.isEmpty(AppConfig.userUmiid)) {
            qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl(), BitmapFactory.decodeResource(getResources(),
                    R.mipmap.ic_launcher));
        }
        ivCode.setImageBitmap(qrBitmap);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_user_home;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {
        // Each of these options routes to onClick; llShare and llBottom get no listener here.
        llWechat.setOnClickListener(this);
        llCircleOfFriends.setOnClickListener(this);
        llSinaBlog.setOnClickListener(this);
        llQqFriend.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                // Channel numbers 1 to 4 match the platform mapping in shareToPlatform.
                shareToPlatform(1);
                break;
            case R.id.ll_circle_of_friends:
                shareToPlatform(2);
                break;
            case R.id.ll_sina_blog:
                shareToPlatform(3);
                break;
            case R.id.ll_qq_friend:
                shareToPlatform(4);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 分享
     */
    public void shareToPlatform(int channel) {
        // Sharing happens only when shareType is 1. For any other type the click does nothing and
        // the screen stays open.
        if (shareBean.getShareType() == 1) {
            SHARE_MEDIA mShareType = SHARE_MEDIA.WEIXIN;
            // Channels 1 to 4 come from onClick; any other value would keep the WEIXIN default.
            if (channel == 1) {
                //微信
                mShareType = SHARE_MEDIA.WEIXIN;
            } else if (channel == 2) {
                //微信朋友圈
                mShareType = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (channel == 3) {
                //新浪微博
                mShareType = SHARE_MEDIA.SINA;
            } else if (channel == 4) {
                //QQ好友
                mShareType = SHARE_MEDIA.QQ;
            }
            // The shared image is taken from scrollView through ImageUtil and sent with SCALE
            // compression.
            Bitmap bitmap = ImageUtil.captureScrollView(this, scrollView);
            UMImage umImage = new UMImage(this, bitmap);
            umImage.compressStyle = UMImage.CompressStyle.SCALE;
            new ShareAction(this).setPlatform(mShareType)
                    .withMedia(umImage).setCallback(shareListener).share();
            // The activity finishes right after share() is called, without waiting for
            // shareListener to report.
            finish();
        }
    }
}

/*
 * Builds a shareable poster for a voice course from a ShareBean passed in the intent, then sends a
 * screenshot of that poster to a chosen social platform. onCreate fills the views with the bean's
 * avatar, subtitle, course name and teacher, and draws a QR code for the bean's URL. A one-shot
 * layout listener resizes the blurred background once the poster's size is known. Taps on the
 * platform buttons map to a type number in onClick, and shareToPlatform turns that number into a
 * Umeng platform, captures the scroll view as a bitmap and shares it. shareListener reports
 * failures with a toast.
 */
package com.quatelio.artfire.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ShareVoiceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_share_voice_headimage)
    ImageView ivShareVoiceHeadimage;
    @BindView(R.id.tv_share_voice_tit)
    TextView tvShareVoiceTit;
    @BindView(R.id.tv_share_voice_teacher)
    TextView tvShareVoiceTeacher;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rl_share_bg)
    RelativeLayout rlShareBg;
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
    @BindView(R.id.ll_voice_share)
    LinearLayout llVoiceShare;
    @BindView(R.id.iv_share_voice_bg)
    ImageView ivShareVoiceBg;
    @BindView(R.id.iv_share_voice_bg2)
    ImageView ivShareVoiceBg2;
    @BindView(R.id.tv_share_voice_course_name)
    TextView tvShareVoiceCourseName;
    @BindView(R.id.iv_share_voice_code)
    ImageView ivShareVoiceCode;
    @BindView(R.id.share_voice_scrollview)
    ScrollView shareVoiceScrollview;
    /**
     * Read from the intent in initData; every later step dereferences it, so the intent must carry
     * a ShareBean under the key "share".
     */
    private ShareBean shareBean;
    /**
     * Stays null when the bean's URL is empty, in which case the QR image view is left as the
     * layout defines it.
     */
    private Bitmap qrBitmap;
    int shareChannel;
    @Override
    public int setLayoutId() {
        return R.layout.activity_share_voice;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Runs after super.onCreate, so the bound views are already available here.
     */
    private void initData() {
        isShowTitle(false);
        shareBean = (ShareBean) this.getIntent().getSerializableExtra("share");
        // The listener is needed because rlShareBg reports a height of 0 until it has been laid
        // out; reading it inside onGlobalLayout gives the measured size.
        rlShareBg.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the resize run once, and stops
                        // setLayoutParams from triggering another pass of this same code.
                        rlShareBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        rlShareBg.getHeight();
                        rlShareBg.getWidth();
                        // Stretches the blurred background to the measured height of rlShareBg so
                        // it covers the whole poster area.
                        ViewGroup.LayoutParams l =ivShareVoiceBg.getLayoutParams();
                        l.height=rlShareBg.getHeight();
                        ivShareVoiceBg.setLayoutParams(l);
                        ViewGroup.LayoutParams g =ivShareVoiceBg2.getLayoutParams();
                        g.height=ivShareVoiceBg2.getHeight();
                        ivShareVoiceBg2.setLayoutParams(g);
                    }
                });
        // The same head image URL feeds both the blurred background and the round avatar; with no
        // URL neither view is loaded.
        if (!TextUtils.isEmpty(shareBean.getPosterHeadimg())) {
            ImageLoader2.loadBlurredPlaceholder(shareBean.getPosterHeadimg(), ivShareVoiceBg);
            ImageLoader2.loadCircleAvatar(shareBean.getPosterHeadimg(), ivShareVoiceHeadimage);
        }
        if (!TextUtils.isEmpty(shareBean.getSubtitle())) {
            tvShareVoiceTit.setText(shareBean.getSubtitle());

        }
        if (!TextUtils.isEmpty(shareBean.getCourseName())) {
            // Each text view is only overwritten when its bean value is non-empty, so empty values
            // keep the layout's default text.
            tvShareVoiceCourseName.setText("《" + shareBean.getCourseName() + "》");
        }
        if (!TextUtils.isEmpty(shareBean.getTeacherName())) {
            tvShareVoiceTeacher.setText("导师:" + shareBean.getTeacherName());
        }
        // The three branches below are chosen by whether AppConfig.userUmiid is empty and whether
        // the URL already contains "?"; exactly one of them runs for any URL.
        if (!TextUtils.isEmpty(shareBean.getUrl())) {
            // A URL without a query gets "?artfire=" plus AppConfig.userUmid appended, for example
            // "/course/7" becomes "/course/7?artfire=" followed by that value.
            if ((shareBean.getUrl().indexOf("?") == -1 && !TextUtils.isEmpty(AppConfig.userUmiid))) {
                qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl() + "?artfire=" + AppConfig.userUmid, BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

            }
            // A URL that already has a query, such as "/course/7?a=1", gets "&artfire=" instead so
            // the existing parameters stay valid.
            if ((shareBean.getUrl().indexOf("?") != -1 && !TextUtils.isEmpty(AppConfig.userUmiid))) {
                qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl() + "&artfire=" + AppConfig.userUmid, BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));

            }
            // Without a value in AppConfig.userUmiid the URL is encoded unchanged; all three
            // branches embed the launcher icon in the code.
            if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl(), BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
            }
            ivShareVoiceCode.setImageBitmap(qrBitmap);
        }
    }

    /**
     * Registers this activity as the click handler for cancel and the four platform buttons;
     * onClick tells them apart by view id.
     */
    @Override
    public void wingetListener() {
        tvCancel.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llCircleOfFriends.setOnClickListener(this);
        llSinaBlog.setOnClickListener(this);
        llQqFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each platform button passes a fixed number that shareToPlatform maps to a platform: 1
        // WeChat, 2 WeChat moments, 3 Sina Weibo, 4 QQ.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_wechat:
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
        }
    }

    /**
     * Nothing is shared unless the bean's share type is 1; for other types a tap on a platform
     * button has no effect.
     */
    public void shareToPlatform(int type) {
        if (shareBean.getShareType() == 1) {
            SHARE_MEDIA share_media;
            // WeChat is the default, so a type outside 1 to 4 still shares to WeChat.
            share_media = SHARE_MEDIA.WEIXIN;
            if (type == 1) {
                share_media = SHARE_MEDIA.WEIXIN;
            } else if (type == 2) {
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (type == 3) {
                share_media = SHARE_MEDIA.SINA;
            } else if (type == 4) {
                share_media = SHARE_MEDIA.QQ;
            }
            // Captures the scroll view's content as one bitmap, so the shared image is the poster
            // with its QR code, not just the visible screen area.
            Bitmap bitmap = ImageUtil.captureScrollView(this, shareVoiceScrollview);
            UMImage image = new UMImage(this, bitmap);
            // SCALE compression lets the SDK shrink the image by size before it is sent.
            image.compressStyle = UMImage.CompressStyle.SCALE;    //大小压缩
            new ShareAction(this).setPlatform(share_media).withMedia(image)
                    .setCallback(shareListener).share();
            // The activity closes right after share() is started; the result arrives only through
            // shareListener.
            finish();
        }
    }

    /**
     * Only onError does anything: it shows a failure toast using ShareVoiceActivity.this as the
     * context.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastHelper.showToast(ShareVoiceActivity.this, "  分享失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}

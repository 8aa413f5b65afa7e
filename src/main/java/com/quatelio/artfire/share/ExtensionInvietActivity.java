/*
 * Shows a share poster with the current user's avatar and name from AppConfig and a QR code
 * encoding the URL of the ShareBean passed under the "share" intent extra. onCreate binds the
 * views with ButterKnife and then initData fills them. wingetListener routes taps on cancel and
 * the four platform rows to onClick, which turns each row into a platform code for shareTo.
 * shareTo renders the scroll view to a bitmap, hands it to the Umeng ShareAction and closes the
 * screen, but only when the bean's share type is 1.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.content.Context;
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
import butterknife.ButterKnife;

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

public class ExtensionInvietActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Precondition: the starting intent must carry a ShareBean under "share"; initData and shareTo
     * use it without a null check.
     */
    private ShareBean shareBean;
    /**
     * Kept after being shown in ivCode; it is set once in initData.
     */
    private Bitmap qrBitmap;
    /**
     * Set to this activity in initData; shareTo builds the UMImage with it and casts it to
     * Activity for ShareAction, so initData must run before any click.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, because initData writes to ivHead, tvName and ivCode.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");
        // The avatar URL is read from AppConfig.userUmsmallpic and the name from userUmalias;
        // when either is empty, that view is not updated.
        if (!TextUtils.isEmpty(AppConfig.userUmsmallpic)) {
            ImageLoader2.loadCircleAvatar(AppConfig.userUmsmallpic, ivHead);
        }
        if (!TextUtils.isEmpty(AppConfig.userUmalias)) {
            tvName.setText(AppConfig.userUmalias);
        }
        // The launcher icon is passed to the QR generator as a logo. The share URL is encoded
        // exactly as given, with no user parameter added.
        Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        qrBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl(), logoBmp);
        ivCode.setImageBitmap(qrBitmap);
    }

    @Override
    public void wingetListener() {
        tvCancel.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llCircleOfFriends.setOnClickListener(this);
        llSinaBlog.setOnClickListener(this);
        llQqFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Each row maps to a code: 1 WeChat, 2 WeChat Moments, 3 Sina Weibo, 4 QQ. shareTo turns
        // the code back into a SHARE_MEDIA.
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
     * Only onError reacts, with a failure toast; result, cancel and start are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastHelper.showToast(ExtensionInvietActivity.this,"  分享失败  ");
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
        return R.layout.activity_extension_inviet;
    }

    @Override
    public String setTitle() {
        return null;
    }


    /**
     * Does nothing unless the bean's share type is 1. A code outside 1 to 4 keeps the WEIXIN
     * default.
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
            // The shared image is drawn by ImageUtil from scrollView, so any change to that layout
            // changes the poster that is sent.
            Bitmap bitmap = ImageUtil.captureScrollView(this, scrollView);
            UMImage image = new UMImage(context, bitmap);
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            new ShareAction((Activity) context).setPlatform(share)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
            // finish() runs right after share() returns, without waiting for shareListener, so its
            // callbacks may arrive after this screen has closed.
            finish();
        }
    }

}

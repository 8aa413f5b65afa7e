/*
 * Shows a share card with a QR code for the URL in the "share" intent extra, and shares a
 * screenshot of that card. onCreate must run first: it binds the views, sizes the scroll view to a
 * 3:4 portrait area and builds the QR bitmap. wingetListener sends the share buttons through
 * onClick to shareToPlatform. shareToPlatform captures the scroll view, hands the image to a
 * ShareAction and closes the activity, and shareListener reports any failure as a toast.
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
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.QrCodeGenerator;
import com.quatelio.artfire.utils.ToastHelper;

public class ShareVIPActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_code)
    ImageView ivCode;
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
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    /**
     * Read from the "share" extra in onCreate, and dereferenced there at once, so the extra must
     * be present; its URL feeds the QR code and its share type decides whether shareToPlatform
     * shares anything.
     */
    private ShareBean shareBean;
    /**
     * Only onError reacts, by showing the failure toast; start, result and cancel are ignored.
     * ShareVIPActivity.this still refers to this activity after shareToPlatform has called finish.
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
            ToastHelper.showToast(ShareVIPActivity.this, "  " + "分享失败" + "  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    /**
     * Holds the QR bitmap that onCreate builds and sets on ivCode.
     */
    private Bitmap shareBitmap;


    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isShowTitle(false);
        // Width matches the screen and height is four thirds of it, so a 1080 px wide screen gives
        // a 1080 by 1440 area, the one later captured for sharing. Integer math rounds down: a
        // width of 1081 gives 1441.33, stored as 1441.
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth(this);
        params.height = params.width * 4 / 3;
        scrollView.setLayoutParams(params);
        // The cast holds only while ivCode sits in a LinearLayout. A negative top margin of 93 dp
        // pulls the QR image up over the view above it; if dpToPx returns 279, topMargin becomes
        // -279.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivCode.getLayoutParams();
        param.topMargin = -DisplayUtils.dpToPx(this, 93.0f);
        ivCode.setLayoutParams(param);
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");
        // The three conditions are mutually exclusive, so exactly one QR code is built. When
        // userUmiid is set, userUmid is appended as the "artfire" parameter, with "?" if the URL
        // has no query yet and "&" if it already has one.
        if (shareBean.getUrl().indexOf("?") == -1 && !TextUtils.isEmpty(AppConfig.userUmiid))
            shareBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl() + "?artfire=" + AppConfig.userUmid, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        if (shareBean.getUrl().indexOf("?") != -1 && !TextUtils.isEmpty(AppConfig.userUmiid))
            shareBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl() + "&artfire=" + AppConfig.userUmid, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // With no userUmiid the QR code encodes the URL unchanged.
        if (TextUtils.isEmpty(AppConfig.userUmiid))
            shareBitmap = QrCodeGenerator.createQrCode(this, shareBean.getUrl(), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        ivCode.setImageBitmap(shareBitmap);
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
        // Each platform row maps to the number shareToPlatform expects; cancel closes without
        // sharing, and any other id does nothing.
        switch (view.getId()) {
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
            case R.id.tv_cancel:
                finish();
                break;
        }

    }

    /**
     * 将 scrollView 截图分享到所选平台
     * 1 微信，2 朋友圈，3 新浪微博，4 QQ
     *
     * @param Type 平台编号
     */

    public void shareToPlatform(int Type) {
        // For any share type other than 1 the click does nothing, and the activity stays open.
        // Inside the branch media starts as WEIXIN, so a Type outside 1 to 4 shares to WEIXIN.
        if (shareBean.getShareType() == 1) {
            SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;

            if (Type == 1) {
                media = SHARE_MEDIA.WEIXIN;
            } else if (Type == 2) {
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (Type == 3) {
                media = SHARE_MEDIA.SINA;
            } else if (Type == 4) {
                media = SHARE_MEDIA.QQ;
            }
            // The capture covers the whole scroll view sized in onCreate, QR code included.
            Bitmap bitmap = ImageUtil.captureScrollView(this, scrollView);
            UMImage image = new UMImage(this, bitmap);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            new ShareAction(this)
                    .setPlatform(media)
                    .withMedia(image).setCallback(shareListener)
                    .share();
            // finish runs right after share() has been started, so the share flow goes on without
            // this screen; shareListener can still raise its toast.
            finish();
        }
    }
}

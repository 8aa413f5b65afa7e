/*
 * Shows a full-width poster image loaded from the "img" intent extra and lets the user share a
 * snapshot of it to one of four platforms through the Umeng share library. onCreate binds the
 * views, then sizes and loads the image. wingetListener hooks five buttons to onClick, which
 * either passes a platform number to shareTo or closes the screen. shareTo renders the scroll view
 * into a bitmap, shares it and finishes the activity straight away. The user only hears back from
 * shareListener when sharing fails, as a toast.
 */
package com.quatelio.artfire.share;

import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.ToastHelper;

public class ShareGraduateActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_graduate)
    ImageView ivGraduate;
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
    private String imgUrl;
    private Bitmap bitmap;

    @Override
    public int setLayoutId() {
        return R.layout.activity_graduate_vip;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any view field is read below, or ivGraduate would still be
        // null.
        ButterKnife.bind(this);
        imgUrl = getIntent().getStringExtra("img");
        isShowTitle(false);
        ViewGroup.LayoutParams layoutParams = ivGraduate.getLayoutParams();
        // The image fills the screen width at a fixed height ratio of 1.76. A 1080 px wide screen
        // gives 1080 * 1.76 = 1900.8, which the int cast cuts to 1900 px.
        layoutParams.width = DisplayUtils.getScreenWidth(this);
        layoutParams.height = (int)(layoutParams.width*1.76);
        ivGraduate.setLayoutParams(layoutParams);
        ImageLoader2.loadSizedUrlWithDefaults(imgUrl, ivGraduate);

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
        // Only the five ids registered in wingetListener arrive here, since ll_share has no
        // listener.
        switch (view.getId()) {
            case R.id.ll_wechat:
                shareTo(1);
                break;
            case R.id.ll_circle_of_friends:
                shareTo(2);
                break;
            case R.id.ll_sina_blog:
                shareTo(3);
                break;
            case R.id.ll_qq_friend:
                shareTo(4);
                break;
            case R.id.tv_cancel:
                finish();
                break;

        }
    }

    /**
     * Only errors reach the user, as a toast. Start, success and cancel callbacks are ignored.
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
            ToastHelper.showToast(ShareGraduateActivity.this, "  分享失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {


        }

    };


    /**
     * typeId 1 to 4 selects WEIXIN, WEIXIN_CIRCLE, SINA or QQ. Any other value keeps the WEIXIN
     * default.
     */
    public void shareTo(int typeId) {
        SHARE_MEDIA mPlatformType = SHARE_MEDIA.WEIXIN;
        if (typeId == 1) {
            mPlatformType = SHARE_MEDIA.WEIXIN;
        } else if (typeId == 2) {
            mPlatformType = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (typeId == 3) {
            mPlatformType = SHARE_MEDIA.SINA;
        } else if (typeId == 4) {
            mPlatformType = SHARE_MEDIA.QQ;
        }
        // The shared picture is a bitmap taken from scrollView at the moment of the tap, not the
        // image stored at imgUrl.
        Bitmap bp = ImageUtil.captureScrollView(this, scrollView);

        UMImage image = new UMImage(this, bp);
        // SCALE tells the SDK to shrink the bitmap's dimensions rather than its quality when it
        // has to compress it.
        image.compressStyle = UMImage.CompressStyle.SCALE;

        new ShareAction(this).setPlatform(mPlatformType)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
        // finish() runs as soon as share() returns, without waiting for any shareListener
        // callback.
        finish();

    }


}

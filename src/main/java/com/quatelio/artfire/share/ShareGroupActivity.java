/*
 * Builds a group-buy invitation poster from the ShareBean passed as the "share" extra. The poster
 * has a header image, the teacher's avatar and name, the course title, a struck-through old price
 * next to a new price in two sizes, a status line with an icon, and a QR code of the share URL.
 * onCreate binds the views and then runs populateViews, which also sets the context field that
 * shareListener and shareTo rely on. Sharing a snapshot of the poster to one of four platforms
 * happens only when the bean's share type is 1. For other types, the platform buttons do nothing
 * and only cancel acts.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.QrCodeGenerator;
import com.quatelio.artfire.utils.ToastHelper;

import java.text.DecimalFormat;

public class ShareGroupActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_top_img)
    ImageView ivTopImg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.iv_share_voice_code)
    ImageView ivCode;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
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
    /**
     * Chosen in populateViews according to the share type and drawn at the left of tvSum.
     */
    Drawable statusDrawable;
    /**
     * Always gives two decimals: 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    private ShareBean shareBean;
    private Bitmap qrBitmap;

    /**
     * Set to this in populateViews. shareListener and shareTo both use it, so neither can work
     * before populateViews has run.
     */
    private Context context;

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_group1;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because populateViews writes straight into the bound
        // views.
        populateViews();
    }

    private void populateViews() {
        context = this;
        isShowTitle(false);
        // The "share" extra must be present and must be a ShareBean. If it is missing, the first
        // getter call below throws a NullPointerException.
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");

        ViewGroup.LayoutParams layoutParams = ivTopImg.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(context);
        // The header is as wide as the screen and 0.56 times as tall. A 1080 px wide screen gives
        // 604.8, which the cast cuts to 604 px.
        layoutParams.height = (int) (layoutParams.width * 0.56);
        ivTopImg.setLayoutParams(layoutParams);
        ImageLoader2.loadSizedUrlWithDefaults(shareBean.getPosterHeadimg(), ivTopImg);
        ImageLoader2.loadCircleAvatar(shareBean.getHeadimg(), ivHead);
        tvName.setText(shareBean.getTeacherName() + "  " + getString(R.string.string_request_you_group));
        tvTitle.setText(shareBean.getCourseName());
        // For a new price of 12.5 the text is "¥12.50". The span from 0 to 1 draws the sign at 14
        // dp, and the span from 1 to 6 draws the digits at 29 dp.
        SpannableString spannableString1 = new SpannableString(
                "¥" + priceFormat.format(shareBean.getNewPrice()));
        spannableString1.setSpan(
                new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 14)), 0,
                1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(
                new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 29)), 1,
                spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNewPrice.setText(spannableString1);
        // OR-ing in the strike-through flag keeps whatever flags the paint already has.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setText("¥" + priceFormat.format(shareBean.getOldPrice()));

        // Type 1 shows the waiting text and icon, and type 2 shows the success pair. Every other
        // value, including 0 or a negative number, falls through to the failure pair.
        if (shareBean.getShareType() == 1) {
            tvSum.setText(context.getString(R.string.string_wait_jion));
            statusDrawable = context.getResources().getDrawable(
                    R.mipmap.no_success_group);
        } else if (shareBean.getShareType() == 2) {
            tvSum.setText(context.getString(R.string.string_success_jion));
            statusDrawable = context.getResources().getDrawable(
                    R.mipmap.success_group);
        } else {
            tvSum.setText(context.getString(R.string.string_fail_jion));
            statusDrawable = context.getResources().getDrawable(
                    R.mipmap.fail_group);
        }
        tvSum.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null,
                null, null);
        // The padding is given in pixels and separates the icon from the text.
        tvSum.setCompoundDrawablePadding(4);

        // QR code of the share URL, with the artfire parameter appended when configured
        if (shareBean.getUrl().indexOf("?") == -1 && !TextUtils.isEmpty(AppConfig.userUmiid)) {
            // The parameter joins with "?" when the URL has no query and with "&" otherwise. For
            // example, "a/b" becomes "a/b?artfire=" plus the tag, and "a/b?c=1" becomes
            // "a/b?c=1&artfire=" plus the tag. The check uses userUmiid, but the appended value
            // is userUmid. getUrl() must not be null.
            qrBitmap = QrCodeGenerator.createQrCode(
                    this, shareBean.getUrl() + "?artfire=" + AppConfig.userUmid, BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_launcher));
        }
        // Exactly one QR assignment runs across this branch, the one above and the one below. The
        // first two test opposite results of indexOf and both need userUmiid set, while the third
        // needs it empty.
        if (shareBean.getUrl().indexOf("?") != -1 && !TextUtils.isEmpty(AppConfig.userUmiid)) {
            qrBitmap = QrCodeGenerator.createQrCode(
                    this, shareBean.getUrl() + "&artfire=" + AppConfig.userUmid, BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_launcher));
        }
        // With no userUmiid, the URL is encoded unchanged.
        if (TextUtils.isEmpty(AppConfig.userUmiid)) {
            qrBitmap = QrCodeGenerator.createQrCode(
                    this, shareBean.getUrl(), BitmapFactory.decodeResource(getResources(),
                            R.mipmap.ic_launcher));
        }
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
        // The platform buttons send 1 to 4 to shareTo, and cancel closes the screen.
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
     * Only onError does anything: it shows a toast through the context field.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
            ToastHelper.showToast(context, "  分享失败  ");
        }

        @Override
        public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {


        }

    };


    public void shareTo(int typeId) {
        // Any share type other than 1 turns this whole method into a no-op.
        if (shareBean.getShareType() == 1) {
            SHARE_MEDIA mPlatformType = SHARE_MEDIA.WEIXIN;
            // typeId 1 to 4 maps to WEIXIN, WEIXIN_CIRCLE, SINA and QQ. Any other value keeps
            // WEIXIN.
            if (typeId == 1) {
                mPlatformType = SHARE_MEDIA.WEIXIN;
            } else if (typeId == 2) {
                mPlatformType = SHARE_MEDIA.WEIXIN_CIRCLE;
            } else if (typeId == 3) {
                mPlatformType = SHARE_MEDIA.SINA;
            } else if (typeId == 4) {
                mPlatformType = SHARE_MEDIA.QQ;
            }
            // The shared image is whatever scrollView shows at the moment of the tap.
            Bitmap bp = ImageUtil.captureScrollView(this, scrollView);

            UMImage image = new UMImage(context, bp);
            image.compressStyle = UMImage.CompressStyle.SCALE;

            // The cast holds because populateViews set context to this activity.
            new ShareAction((Activity) context).setPlatform(mPlatformType)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
            // The screen closes as soon as share() returns, without waiting for a callback.
            finish();
        }

    }


}

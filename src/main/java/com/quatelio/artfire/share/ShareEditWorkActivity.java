/*
 * Shows a poster for one work and lets the user share it to WeChat or WeChat Moments, or save it
 * as an image. start passes the user name, avatar, work title, work image URL and QR target URL as
 * string extras and opens the screen for a result. onCreate reads them back and fills the views.
 * It also loads the work image with Glide; when the image arrives, showBlurBackground redraws it
 * into ivImg and loads a cropped, blurred copy from the server into ivBackground. A point dialog
 * is shown while the flag "isShowGetPoint" read through SpUtils is false, and the flag is then set
 * to true. Sharing and downloading both capture scrollView as the poster bitmap.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.quatelio.artfire.utils.RoundedBottomImageView;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ShareEditWorkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle_of_friends)
    LinearLayout llCircleOfFriends;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_img)
    RoundedBottomImageView ivImg;

    private String title;
    private String userName;
    private String userHeadImg;
    private String imgUrl;
    private String iconUrl;
    /**
     * Set to this in onCreate before anything reads it; the toasts, SpUtils calls and the dialog
     * all use it.
     */
    private Context context;
    /**
     * app的请求requestCode
     */
    public static final int REQUEST_CODE = 0x1234;

    /**
     * 标准方式启动此Activity
     */

    /**
     * @param activity
     * @param userName   用户昵称
     * @param userHeadImg  用户头像
     * @param title     作品标题
     * @param imgUrl    作品图URL
     * @param iconUrl   跳转URL
     */
    public static void start(Activity activity, String userName, String userHeadImg,String title,String imgUrl,String iconUrl){

        Intent intent = new Intent(activity, ShareEditWorkActivity.class);

        intent.putExtra("userName", userName);

        intent.putExtra("userHeadImg", userHeadImg);

        intent.putExtra("title",title);

        intent.putExtra("imgUrl",imgUrl);

        intent.putExtra("iconUrl",iconUrl);


        activity.startActivityForResult(intent,REQUEST_CODE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any view is touched below.
        ButterKnife.bind(this);
        context = this;
        //初始化数据
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");
        iconUrl = getIntent().getStringExtra("iconUrl");
        userName = getIntent().getStringExtra("userName");
        userHeadImg = getIntent().getStringExtra("userHeadImg");
        //这里的分享页面不显示标题栏
        isShowTitle(false);

        //作为result给调用的activity返回数据
        setResult(200);
        // The work image arrives as a Bitmap. ivImg and ivBackground are filled only in this
        // callback; if the load fails, neither is set.
        Glide.with(this) .load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource,
                          GlideAnimation<? super Bitmap> glideAnimation) {
                showBlurBackground(resource);
            }
        });
        //设置显示的用户名
        if (!TextUtils.isEmpty(userName)) {
            tvName.setText(userName);
        }
        //设置作品标题
        if (title!=null && !TextUtils.isEmpty(title)) {
             tvTitle.setText(title);
        }
        //设置用户头像
        ImageLoader2.loadCircleAvatar(userHeadImg,ivIcon);
        //生成二维码图片
        Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The QR code encodes iconUrl unchanged, with the launcher icon as its logo.
        Bitmap qrBitmap = QrCodeGenerator.createQrCode(this, iconUrl, logoBmp);
        ivScan.setImageBitmap(qrBitmap);
        //显示提示积分
        Boolean isShowGetPoint= (Boolean) SpUtils.get(context, "isShowGetPoint", false);
        if(!isShowGetPoint) {
            showPointDialog();
            SpUtils.put(context, "isShowGetPoint", true);
        }
    }

    @Override
    public void wingetListener() {
        llWechat.setOnClickListener(this);
        llCircleOfFriends.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        llDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Only WeChat (1) and Moments (2) have rows here.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ll_download:
                // Saves the same capture that sharing sends, named after the current time in
                // milliseconds.
                Bitmap poster = ImageUtil.captureScrollView(this, scrollView);
                DisplayUtils.saveBitmap(poster,System.currentTimeMillis()+"");
                break;
            case R.id.ll_wechat:
                //微信
                shareTo(1);
                break;
            case R.id.ll_circle_of_friends:
                //朋友圈
                shareTo(2);
                break;

            default:
                break;
        }

    }

    /**
    *名    称：showBlurBackground
    *描    述：显示作品图和模糊背景
    *参    数：@param resource 作品图片
    */
    private void showBlurBackground(Bitmap resource) {
        // Bitmap.copy returns null when the conversion fails; in that case the original bitmap is
        // used.
        Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
        if(bitmap==null){
            bitmap=resource;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value has no effect and every pixel survives.
            // BitmapRegionDecoder needs these encoded bytes rather than a Bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(bos.toByteArray()), true);
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            //按每3000像素高分块解码，再拼接成整图
            int count = height / 3000;
            int remain = height % 3000;
            List<Bitmap> parts = new ArrayList<>();
            // Example: a height of 7500 gives count 2 and remain 1500, so the regions are 0–3000,
            // 3000–6000 and 6000–7500. A height of 2000 gives count 0, and the copied bitmap
            // becomes the only part.
            if (count == 0) {
                parts.add(bitmap);
            } else {
                Rect rect = new Rect();
                int index = 0;
                while (index < count) {
                    int top = index * 3000;
                    index++;
                    // index is incremented before the Rect is set, so each strip runs from top to
                    // top + 3000. Rect bottoms are exclusive, so the strips do not overlap.
                    rect.set(0, top, width, index * 3000);
                    parts.add(decoder.decodeRegion(rect, options));
                }
                if (remain > 0) {
                    rect.set(0, count * 3000, width, height);
                    parts.add(decoder.decodeRegion(rect, options));
                }
            }
            decoder.recycle();
            // merged has the decoder's full size. Parts are drawn top to bottom, each placed below
            // the total height of the parts before it.
            Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(merged);
            Paint paint = new Paint();
            int offsetY = 0;
            for (int i = 0; i < parts.size(); i++) {
                Bitmap part = parts.get(i);
                canvas.drawBitmap(part, 0.0F, offsetY, paint);
                offsetY += part.getHeight();
                // Each part is recycled once drawn, so only merged is left holding the full image.
                part.recycle();
            }
            ivImg.setImageBitmap(merged);
            resource.copy(Bitmap.Config.ARGB_8888, true);

            //获取 裁剪的宽 高
            int cropWidth = Math.abs(merged.getWidth()-400);
            int cropHeight= Math.abs(merged.getHeight()-400);
            //裁剪的位置
            String imUrl = imgUrl + "?x-oss-process=image/crop,w_" + cropWidth + ",h_" + cropHeight  +",g_center";
            // Blur with radius 14 and sampling 2, applied to the cropped image before it is shown.
            BlurTransformation blurTransformation = new BlurTransformation(AppConfig.appContext,14,2);
            // The application context ties this request to the app's lifecycle rather than to this
            // activity's. The crossfade runs for 1000 ms.
            Glide.with(AppConfig.appContext)
                    .load(imUrl)
                    .crossFade(1000)
                    .bitmapTransform(new Transformation[]{blurTransformation})
                    .into(ivBackground);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享
     * @param type
     */
    public void shareTo(int type) {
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

        // Captures scrollView the same way the download button does, so the shared and saved
        // posters match.
        Bitmap bitmap = ImageUtil.captureScrollView(this, scrollView);
        UMImage image = new UMImage(this, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        new ShareAction(this).setPlatform(share)
                .withMedia(image)
                .setCallback(shareListener )
                .share();
    }

    /**
     * 分享结果监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastHelper.showToast(context, "  分享成功  ");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastHelper.showToast(context, "  分享失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastHelper.showToast(context, "  分享取消  ");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    /**
     * 显示可以获取积分弹框
     */
    public void showPointDialog() {
        final MyDialog dialog = new MyDialog(context, context.getResources().getString(R.string.string_updata_for_get_point), "");
        dialog.show();
        dialog.setOne();
        dialog.setOk(getResources().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_edit_work;
    }

    @Override
    public String setTitle() {
        return null;
    }

}

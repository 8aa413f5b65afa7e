/*
 * Shows a member poster in a full-window popup as soon as the popup is constructed, with rows to
 * share to WeChat or Moments, save the source image, or cancel. initView builds and shows the
 * window, wires the rows, and sizes the poster to 85% of the height left after the bottom bar and
 * the status bar, then loads shareUrl into it. shareTo captures the ImageView's current pixels and
 * sends them through a Umeng ShareAction, with shareListener toasting the outcome. Only cancel
 * dismisses the popup, and it also finishes the host when that host is a
 * ShareVIPPostDialogActivity.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.Map;

import okhttp3.Call;

/**
 * Description: 分享会员海报
 */
public class ShareVipPopup {
    private View contentView;
    private PopupWindow popupWindow;
    private LinearLayout wechatLayout;
    private LinearLayout circleOfFriendsLayout;
    private LinearLayout downloadLayout;
    private TextView cancelText;
    /**
     * Measured in initView only to reserve room for the bar below the poster.
     */
    private LinearLayout bottomLayout;

    Activity activity;
    private ImageView posterView;
    private String shareUrl;
    ShareBean shareBean;
    private ImageView posterPlaceholder;
    /**
     * Holds the bar's measured height, not the poster's. It stays 0 when ll_bottom is not found.
     */
    private int posterHeight = 0;


    /**
     * Displays the popup immediately, because initView calls showAtLocation; no separate show call
     * exists.
     */
    public ShareVipPopup(Activity activity, String shareUrl, ShareBean shareBean) {
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.shareBean = shareBean;

        initView(activity);
    }

    /**
     * Maps 1 to WeChat, 2 to Moments, 3 to Sina Weibo and 4 to QQ, and any other value shares to
     * WeChat. The popup stays shown afterwards, and the result appears only as a toast.
     */
    public void shareTo(int type) {

        SHARE_MEDIA media = SHARE_MEDIA.WEIXIN;
        if (type == 1) {
            media = SHARE_MEDIA.WEIXIN;
        } else if (type == 2) {
            media = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type == 3) {
            media = SHARE_MEDIA.SINA;
        } else if (type == 4) {
            media = SHARE_MEDIA.QQ;
        }
        // Sends the pixels currently on screen at the view's laid-out size, not the file behind
        // shareUrl.
        Bitmap bitmap = ImageUtil.captureImageView(posterView);

        UMImage image = new UMImage(activity, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        new ShareAction(activity).setPlatform(media)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    private void initView(final Activity activity) {
        // With a null parent, the root's layout_ attributes are ignored, and the PopupWindow's
        // MATCH_PARENT size applies instead.
        contentView = LayoutInflater.from(activity).inflate(R.layout.share_vip_popup, null);
        posterView = contentView.findViewById(R.id.iv_poster);
        wechatLayout = (LinearLayout) contentView.findViewById(R.id.ll_wechat);
        circleOfFriendsLayout = (LinearLayout) contentView.findViewById(R.id.ll_circle_of_friends);
        downloadLayout = (LinearLayout) contentView.findViewById(R.id.ll_download);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        bottomLayout = contentView.findViewById(R.id.ll_bottom);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Replaces the focusable=true given to the constructor, so Back and other keys reach the
        // Activity rather than the popup.
        popupWindow.setFocusable(false);
        // Unclipped, so the full-window popup can extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(1);
            }
        });

        circleOfFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(2);
            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks are empty, so a save gives no feedback here. The name is the part
                // after the last '/': ".../vip/card.jpg" saves as "card.jpg", and a URL without
                // '/' gives -1 + 1 = 0 and keeps the whole string.
                new HttpCallback(){

                    @Override
                    public <T> void analysisData(String result, int id) {

                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception exception, int id) {

                    }
                }.saveImg(shareUrl, shareUrl.substring(shareUrl.lastIndexOf("/") + 1, shareUrl.length()), activity);

            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first. The host is finished only when it is a
                // ShareVIPPostDialogActivity, and any other Activity stays open.
                popupWindow.dismiss();
                if (activity instanceof ShareVIPPostDialogActivity) {
                    ((ShareVIPPostDialogActivity) activity).finish();
                }
            }
        });

        // Unlike the poster popup, this layout has no empty-area listener, so within this class
        // only cancel closes the popup.
        posterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallow taps on the poster
            }
        });

        // Moments is always offered here.
        circleOfFriendsLayout.setVisibility(View.VISIBLE);
        if (bottomLayout != null) {
            // UNSPECIFIED on both axes yields the bar's natural height before the first layout
            // pass.
            bottomLayout.measure(0, 0);
            posterHeight = bottomLayout.getMeasuredHeight();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) posterView.getLayoutParams();
        // Example: a screen of 1920, a bar of 300 and a status bar of 72 give (1920 - 300 - 72) *
        // 0.85 = 1315.8, cast to 1315. The width keeps its XML value.
        layoutParams.height = (int) ((DisplayUtils.getScreenHeight(activity) - posterHeight - getStatusBarHeight()) * 0.85);
        posterView.setLayoutParams(layoutParams);

        // The image loads only after the final height has been set on the view.
        ImageLoader2.loadUrlWithPlaceholder(shareUrl, posterView);
    }


    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToastHelper.showToast(activity, "  授权成功  ");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastHelper.showToast(activity, "  授权失败  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastHelper.showToast(activity, "  取消授权操作  ");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * Exists before initView runs, because field initializers precede the constructor body. It
     * shows one toast for success, for failure and for cancel, and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastHelper.showToast(activity, "  分享成功  ");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastHelper.showToast(activity, "  分享失败  ");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastHelper.showToast(activity, "  分享取消  ");

        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

    };

    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight() {
        // Reads the system dimen "status_bar_height" by name. It returns 0 when getIdentifier
        // finds nothing, which it reports as 0, and on API 18 or lower.
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;

    }
}

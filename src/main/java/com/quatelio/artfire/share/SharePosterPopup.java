/*
 * Builds a full-window popup over the calling Activity's decor view and shows it during
 * construction, loading the poster at shareUrl into an ImageView. The constructor stores its
 * arguments and then calls initView, which inflates the layout, shows the window, wires the rows
 * and sizes the poster. Tapping a share row calls shareTo, which captures the ImageView's current
 * pixels and passes them to a Umeng ShareAction; shareListener reports the outcome as a toast, and
 * the popup is dismissed right after share() is called. The download row instead passes the
 * original URL to HttpCallback.saveImg.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.graphics.Bitmap;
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
 * Description: 分享海报
 */
public class SharePosterPopup {
    private View contentView;
    private PopupWindow popupWindow;
    private LinearLayout wechatLayout;
    private LinearLayout circleOfFriendsLayout;
    private LinearLayout downloadLayout;
    private TextView cancelText;
    private RelativeLayout emptyView;
    private LinearLayout bottomLayout;

    /**
     * Package-private. The listener fields read it only when a callback fires, so their toasts
     * still use this Activity after the popup has been dismissed.
     */
    Activity activity;
    private ImageView posterView;
    private ImageView posterPlaceholder;
    /**
     * Used three ways: as the image loaded into posterView, as the download source, and, through
     * its last path segment, as the saved file name.
     */
    private String shareUrl;
    UMImage posterImage;
    /**
     * Read once, in initView, to choose between height-driven and width-driven poster sizing and
     * to show or hide the Moments row.
     */
    private boolean fullScreen;
    /**
     * Holds the measured height of the bottom bar, not of the poster. It stays 0 when fullScreen
     * is false or when ll_bottom is not found.
     */
    private int posterHeight = 0;


    /**
     * There is no separate show method: constructing the popup displays it, because initView calls
     * showAtLocation.
     */
    public SharePosterPopup(Activity activity, String shareUrl, boolean fullScreen) {
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.fullScreen = fullScreen;

        initView(activity);
    }

    /**
     * Maps 1 to WeChat, 2 to Moments, 3 to Sina Weibo and 4 to QQ. Any other value, such as 0 or
     * 7, keeps the WEIXIN default and shares to WeChat.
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
        // The shared image is a capture of what the ImageView shows right now, at its laid-out
        // size, not the file at shareUrl, so a capture taken before loading finishes reflects
        // that.
        Bitmap bitmap = ImageUtil.captureImageView(posterView);

        UMImage image = new UMImage(activity, bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        new ShareAction(activity).setPlatform(media)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
        // Dismissal does not wait for shareListener, so result toasts can appear after the popup
        // has closed.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void initView(final Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.share_sign_popup, null);
        posterView = contentView.findViewById(R.id.iv_poster);
        wechatLayout = (LinearLayout) contentView.findViewById(R.id.ll_wechat);
        circleOfFriendsLayout = (LinearLayout) contentView.findViewById(R.id.ll_circle_of_friends);
        downloadLayout = (LinearLayout) contentView.findViewById(R.id.ll_download);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        emptyView = (RelativeLayout) contentView.findViewById(R.id.v_empty);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.ll_bottom);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Overrides the focusable=true given to the constructor, so the popup does not take focus
        // and key events such as Back go to the Activity.
        popupWindow.setFocusable(false);
        // Lets the window extend past the screen bounds, so the full-window popup is not clipped
        // to the normal area.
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
                // Both overrides are empty, so this handler gives no feedback of its own. The file
                // name is the text after the last '/': ".../img/poster.png" gives "poster.png",
                // while a URL with no '/' gives -1 + 1 = 0 and keeps the whole string.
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
                popupWindow.dismiss();
            }
        });

        // Besides shareTo, this and cancel are the only views here that close the popup.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // measure(0, 0) passes UNSPECIFIED on both axes, which gives the bar's natural height
        // before any layout pass. The poster takes 90% of the remaining height: a screen of 1920
        // with a bar of 300 gives (1920 - 300) * 0.90 = 1458 px. The width keeps its XML value.
        if (fullScreen) {
            circleOfFriendsLayout.setVisibility(View.VISIBLE);
            if (bottomLayout != null) {
                bottomLayout.measure(0, 0);
                posterHeight = bottomLayout.getMeasuredHeight();
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) posterView.getLayoutParams();
            layoutParams.height = (int) ((DisplayUtils.getScreenHeight(activity) - posterHeight) * 0.90);
            posterView.setLayoutParams(layoutParams);
        } else {
            // The width leaves 28dp of margin, and the height keeps a 650:852 ratio, multiplied
            // before the integer division. With a screen of 1080 and 28dp = 84 px, the width is
            // 996 and the height is 996 * 852 / 650 = 1305.
            int displayWidth = DisplayUtils.getScreenWidth(activity);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) posterView.getLayoutParams();
            layoutParams.width = displayWidth - DisplayUtils.dip2px(activity, 28.0F);
            layoutParams.height = layoutParams.width * 852 / 650;
            posterView.setLayoutParams(layoutParams);
            // With the Moments row hidden, shareTo(2) cannot be reached from this popup's rows in
            // this mode.
            circleOfFriendsLayout.setVisibility(View.GONE);
        }

        // The image loads only after sizing, so the view already has its final layout params when
        // the image arrives.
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
     * Field initializers run before the constructor body, so this listener exists before initView
     * wires any row to shareTo. It shows one toast for success, for failure and for cancel, and
     * onStart does nothing.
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
}

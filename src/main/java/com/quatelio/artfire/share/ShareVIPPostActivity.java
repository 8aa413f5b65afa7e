/*
 * Fetches a poster image for the current user and shares a screenshot of the screen area that
 * shows it. onCreate binds the views, shrinks linearLayout to the screen height minus the share
 * bar, and sends a "SHARE_POST_URL" request. The response comes back through analysisData, which
 * loads the poster into ivShareImg and opens a SharePosterPopup. Clicks go through onClick to
 * shareToPlatform, which captures linearLayout, starts a ShareAction and closes the activity.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareVIPPostActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.iv_share_img)
    ImageView ivShareImg;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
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
    private ShareBean shareBean;
    /**
     * Measured height of the share bar, subtracted from the screen height in onCreate; it stays 0
     * if llShare is null, and linearLayout then gets the full screen height.
     */
    private int bottomHeight = 0;
    /**
     * Set to this activity in onCreate before any request or click; shareListener, shareToPlatform
     * and analysisData use it, and their casts to Activity hold because it is this activity.
     */
    private Context context;
    private HomeRequest presenter;
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastHelper.showToast(context, "  " + "分享失败" + "  ");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_vip_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        isShowTitle(false);
        if (llShare != null) {
            // measure(0, 0) passes an unspecified spec of size 0 on both axes, so the bar reports
            // the height it wants before the first layout pass. For example, a 300 px bar on a
            // 1920 px screen leaves linearLayout 1620 px high, so the captured image leaves out
            // the bar.
            llShare.measure(0, 0);
            bottomHeight = llShare.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        lp.height = DisplayUtils.getScreenHeight(this) - bottomHeight;
        linearLayout.setLayoutParams(lp);
        // Used only in shareToPlatform, where its share type decides whether anything is shared; a
        // missing extra leaves it null, and that fails on the first share click.
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");
        presenter = new HomeRequestImpl();
        HashMap<String, String> map = new HashMap<>();
        // umiid is sent only when userUmiid is set; type is always "2".
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            map.put("umiid", AppConfig.userUmiid);
        map.put("type", "2");
        // The result comes back to analysisData under the same "SHARE_POST_URL" key. errorhandle
        // does nothing, so a failed request leaves the poster area empty.
        presenter.loadRawMap(this, this, "SHARE_POST_URL", map, true, true, false, null);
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
        // Platform rows map to 1 to 4 as shareToPlatform expects; cancel closes without sharing.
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
     * 将 linearLayout 截图分享到所选平台
     * 1 微信，2 朋友圈，3 新浪微博，4 QQ
     *
     * @param Type 平台编号
     */

    public void shareToPlatform(int Type) {
        // Only share type 1 shares; for any other type the click does nothing and the screen
        // stays. A Type outside 1 to 4 keeps the WEIXIN default.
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
            // Captures linearLayout as it is drawn at click time, so the poster appears only if it
            // has loaded by then.
            Bitmap bitmap = ImageUtil.captureLinearLayout(linearLayout);
            UMImage image = new UMImage(context, bitmap);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            new ShareAction((Activity) context)
                    .setPlatform(media)
                    .withMedia(image).setCallback(shareListener)
                    .share();
            // The activity closes as soon as the share has started; failures still reach
            // shareListener.
            finish();
        }
    }

    @Override
    public void analysisData(String type, Object object, int sign) {
        // The response is parsed as a JSON string and the poster URL is read from
        // appendData.imgUrl; if either key is absent, the step ends with no change.
        if (type.equals("SHARE_POST_URL")) {
            try {
                JSONObject jsonObject = new JSONObject((String) object);
                if (jsonObject.has("appendData")) {
                    jsonObject = jsonObject.getJSONObject("appendData");
                    if (jsonObject.has("imgUrl")) {
                        String imgUrl = jsonObject.getString("imgUrl");
                        // The loader is called before the empty check, so an empty imgUrl still
                        // reaches it; only a non-empty URL opens SharePosterPopup on this
                        // activity.
                        ImageLoader2.loadSizedUrlWithDefaults(imgUrl, ivShareImg);
                        if (!TextUtils.isEmpty(imgUrl)) {
                            new SharePosterPopup((Activity) context, imgUrl, true);
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed response is only printed; the poster stays empty and no popup opens.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int sign) {

    }

}

/*
 * Shows a points invitation screen. On creation it binds views, sets up a snapping image carousel
 * and requests invite data. The response fills the carousel, two styled reward lines and an
 * optional help dialog. imageUrls is the list handed to the carousel adapter, so analysisData
 * appends to it and then notifies the infinite wrapper. The carousel listener keeps
 * currentPosition current, and the download button maps it back to an index in imageUrls. The
 * WeChat buttons instead render the card on screen to a bitmap and pass it to the Umeng share API.
 */
package com.quatelio.artfire.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter1;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.PointInviteDetailActivity;
import com.quatelio.artfire.home.adapter.StringBaseQuickAdapter;
import com.quatelio.artfire.home.bean.PointShareInviteBean;
import com.quatelio.artfire.home.model.PointRequesterImpl;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.TextExplainDialog;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 分享积分活动详情
 */

public class SharePointInviteActivty extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.tv_register_des)
    TextView tvRegisterDes;
    @BindView(R.id.tv_vip_des)
    TextView tvVipDes;
    @BindView(R.id.item_picker)
    DiscreteScrollView1 picker;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle_of_friends)
    LinearLayout llCircleOfFriends;
    private StringBaseQuickAdapter adapter;
    private Context context;
    private List<String> imageUrls;
    private PointRequesterImpl dataRequester;
    private HashMap<String, String> params;
    /**
     * Position reported by the carousel in the wrapping adapter's index space, not an index into
     * imageUrls; convert it with getRealPosition before use.
     */
    private int currentPosition;
    /**
     * Last index into imageUrls chosen for download; only written in onClick.
     */
    private int selectedPosition = 0;
    /**
     * Wraps adapter so the carousel can scroll endlessly; the picker holds this wrapper, so change
     * notifications go to it rather than to adapter.
     */
    private InfiniteScrollAdapter1 infiniteAdapter;
    private int screenWidth;
    /**
     * Created in initViews and filled only when the response carries explain text; shown from the
     * help icon.
     */
    private TextExplainDialog explainPopup;

    /**
     * UM 第三方分享
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Every outcome except start shows a toast through context, which onCreate sets before any
        // click can start a share.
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
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, which configures picker, and before loadData, whose
        // response writes to the bound text views.
        ButterKnife.bind(this);
        // The adapter, the dialog and the toasts all use context, so it has to be set before
        // initViews runs.
        context = this;
        initViews();
        loadData();
    }

    private void initViews() {
        // Created up front so analysisData can fill its title and content once the explain text
        // arrives.
        explainPopup = new TextExplainDialog(context);
        // The right-hand title text opens the invite detail screen.
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getResources().getString(R.string.string_invite_detal));
        getTitleRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PointInviteDetailActivity.class));
            }
        });
        screenWidth = DisplayUtils.getScreenWidth(this);
        imageUrls = new ArrayList<>();
        // The adapter receives the still-empty imageUrls list, and analysisData later adds to this
        // same reference.
        adapter = new StringBaseQuickAdapter(R.layout.meeting_adapter, imageUrls, context);
        infiniteAdapter = InfiniteScrollAdapter1.wrap(adapter);
        picker.setAdapter(infiniteAdapter);
        // Items away from the centre are scaled down, to no less than 0.9 of full size.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .build());
        picker.addOnItemChangedListener(new DiscreteScrollView1.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // adapterPosition is in the infinite wrapper's index space.
                currentPosition = adapterPosition;
            }
        });
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_point_share_invite_activty;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_invite_have_rite);
    }

    @Override
    public void wingetListener() {
        // All four views route to onClick, which dispatches on the view id.
        llDownload.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llCircleOfFriends.setOnClickListener(this);

    }

    /**
     * Builds the request parameters and starts the invite request. The map is kept across calls
     * and only overwritten key by key, so a key that is skipped because its value is now empty
     * keeps any value from an earlier call. client is always sent; umiid, utoken and version are
     * sent only when non-empty.
     */
    public void loadData() {
        if (dataRequester == null) {
            dataRequester = new PointRequesterImpl();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);

        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        if (!TextUtils.isEmpty(AppConfig.appVersionName)) {
            params.put("version", AppConfig.appVersionName);
        }
        // The request tag must match the one analysisData checks, and the result comes back
        // through this activity as the ResponseCallback.
        dataRequester.loadPointShareInvite(this, this, "POINT_INVITE_URL", params, true, true, false, null);
    }


    @Override
    public void analysisData(String requestCode, Object data, int flag) {
        if (requestCode.equals("POINT_INVITE_URL")) {
            PointShareInviteBean bean = (PointShareInviteBean) data;
            List<String> imgs = bean.getAppendData().getImgUrls();
            // A missing or empty image list leaves the carousel as it was; otherwise the images
            // are appended, not replaced.
            if (imgs != null && imgs.size() > 0) {
                imageUrls.addAll(imgs);
                infiniteAdapter.notifyDataSetChanged();
            }
            // The line is split into three ranges: the prefix, the point value and the trailing
            // two characters. The prefix literal is 9 characters, so with signPoint "50" the value
            // covers 9 to 11 and the trailing text covers 11 to 13.
            String registered = "好友注册后您将获得" + bean.getAppendData().getSignPoint() + "积分";
            SpannableString ss = new SpannableString(registered);
            // The prefix and the trailing text use color_535353, and the value uses color_f04alc.
            // One 13dp span covers the prefix and the value together, and a 17dp span covers the
            // value alone.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_535353)), 0, "好友注册后您将获得".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(context, 13)), 0, "好友注册后您将获得".length() +
                    bean.getAppendData().getSignPoint().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f04alc)), "好友注册后您将获得".length(), "好友注册后您将获得".length() +
                    bean.getAppendData().getSignPoint().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(context, 17)), "好友注册后您将获得".length(), "好友注册后您将获得".length() +
                    bean.getAppendData().getSignPoint().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_535353)), "好友注册后您将获得".length() +
                    bean.getAppendData().getSignPoint().length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(context, 13)), "好友注册后您将获得".length() +
                    bean.getAppendData().getSignPoint().length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRegisterDes.setText(ss);
            // Same three-part layout as the register line, but with a 12-character prefix. For
            // example, vipPoint "200" gives a value range of 12 to 15 and an end at 17. The
            // surrounding text uses text_444 at 15dp.
            String vip = "好友加入VIP后您将获得" + bean.getAppendData().getVipPoint() + "积分";
            SpannableString ssVip = new SpannableString(vip);
            ssVip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_444)), 0, "好友加入VIP后您将获得".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssVip.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(context, 15)), 0, "好友加入VIP后您将获得".length() +
                    bean.getAppendData().getVipPoint().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssVip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f04alc)), "好友加入VIP后您将获得".length(), "好友加入VIP后您将获得".length() +
                    bean.getAppendData().getVipPoint().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssVip.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(context, 17)), "好友加入VIP后您将获得".length(), "好友加入VIP后您将获得".length() +
                    bean.getAppendData().getVipPoint().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssVip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_444)), "好友加入VIP后您将获得".length() +
                    bean.getAppendData().getVipPoint().length(), ssVip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssVip.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(context, 15)), "好友加入VIP后您将获得".length() +
                    bean.getAppendData().getVipPoint().length(), ssVip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvVipDes.setText(ssVip);
            // The help icon is shown only when the response includes explain text, and the dialog
            // gets its title and content here; otherwise the icon is hidden.
            if (!TextUtils.isEmpty(bean.getAppendData().getExplain())) {
                if (explainPopup != null) {
                    ivHelp.setVisibility(View.VISIBLE);
                    explainPopup.setTitle(getString(R.string.string_invite_explain));
                    explainPopup.setContent(bean.getAppendData().getExplain());
                } else {
                    ivHelp.setVisibility(View.GONE);
                }
            } else {
                ivHelp.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void errorhandle(String callbackTag, Call call, Exception error, int id) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_download:
                // There is nothing to save until data has arrived.
                if (imageUrls == null || imageUrls.isEmpty()) {
                    break;
                }
                selectedPosition = infiniteAdapter.getRealPosition(currentPosition);
                // The anonymous HttpCallback has empty callbacks and serves only to reach saveImg.
                // The file name is the text after the last '/', so "x/y/b.png" gives "b.png". A
                // URL with no '/' is used whole, because lastIndexOf returns -1 and the substring
                // then starts at 0.
                new HttpCallback() {
                    @Override
                    public <T> void analysisData(String response, int id) {

                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception e, int id) {

                    }
                }.saveImg(imageUrls.get(selectedPosition), imageUrls.get(selectedPosition).substring(imageUrls.get(selectedPosition).lastIndexOf("/")
                        + 1, imageUrls.get(selectedPosition).length()), context);
                break;
            case R.id.ll_wechat:
                // The share source is the card inside the view currently laid out for the centre
                // item. If the manager, that view or the card is absent, nothing is shared and no
                // message is shown.
                if (picker.getManager() != null) {
                    View itemView = picker.getManager().findViewByPosition(picker.getCurrentItem());
                    CardView cardView = itemView == null ? null : (CardView) itemView.findViewById(R.id.card_view);
                    if (cardView != null) {
                        shareCard(1, cardView);
                    }
                }
                break;
            case R.id.ll_circle_of_friends:
                // Same lookup as the WeChat case, but shares to channel 2.
                if (picker.getManager() != null) {
                    View itemView = picker.getManager().findViewByPosition(picker.getCurrentItem());
                    CardView cardView = itemView == null ? null : (CardView) itemView.findViewById(R.id.card_view);
                    if (cardView != null) {
                        shareCard(2, cardView);
                    }
                }
                break;
            case R.id.iv_help:
                // The icon is visible only after explain text has arrived, and that is when the
                // dialog receives its content.
                explainPopup.show();
                break;
        }
    }

    /**
     * Maps channels 1 to 4 to a platform, and any other value falls back to WEIXIN; this class
     * uses only 1 and 2. The card is rendered to a bitmap, wrapped as an image with SCALE
     * compression, and shared, with shareListener reporting the outcome.
     */
    public void shareCard(int channel, CardView view) {
        SHARE_MEDIA mShareType = SHARE_MEDIA.WEIXIN;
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
        Bitmap bitmap = ImageUtil.captureCardView(view);
        UMImage umImage = new UMImage(context, bitmap);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this).setPlatform(mShareType)
                .withMedia(umImage).setCallback(shareListener).share();
    }
}

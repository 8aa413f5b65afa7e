/*
 * Lets the user swipe through several share posters and share or download the one in the centre.
 * onCreate sizes linearLayout to sit above the share bar, builds the picker in initPicker, then
 * asks for poster URLs in loadShareData. analysisData fills imgUrls from the response and
 * refreshes the picker. The picker listener tracks the centred position, which the download button
 * maps back to an index in imgUrls. The WeChat buttons capture the centred card and pass it to
 * shareCard, and unlike the other share screens, sharing does not close the activity.
 */
package com.quatelio.artfire.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.home.adapter.ShareVIPPostSelectAdapter;
import com.quatelio.artfire.home.bean.PointShareInviteBean;
import com.quatelio.artfire.utils.ActionTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareVIPPostSelectActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.item_picker)
    DiscreteScrollView1 picker;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_circle_of_friends)
    LinearLayout llCircleOfFriends;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    private ShareBean shareBean;
    /**
     * The inner adapter reads imgUrls; infiniteAdapter wraps it, is the adapter set on the picker,
     * and is the one notified after imgUrls changes.
     */
    private ShareVIPPostSelectAdapter adapter;
    private InfiniteScrollAdapter1 infiniteAdapter;
    /**
     * The same list object is handed to the adapter; responses change it in place and then notify
     * infiniteAdapter instead of passing in a new list.
     */
    private ArrayList<String> imgUrls;
    private int bottomHeight = 0;
    /**
     * Index into imgUrls of the poster to download; each download click sets it from
     * currentPosition.
     */
    private int selectedPosition = 0;
    /**
     * A position as reported by the picker through infiniteAdapter, not an index into imgUrls, so
     * it must pass through getRealPosition first. It is 0 until the picker reports a change.
     */
    private int currentPosition;
    private Context context;
    private HomeRequest presenter;
    private HashMap<String, String> params;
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
        return R.layout.activity_share_vip_post_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        isShowTitle(false);
        if (llShare != null) {
            // Measures the bar's wanted height before layout, so linearLayout ends above it; for
            // example, 1920 px minus a 300 px bar gives 1620 px.
            llShare.measure(0, 0);
            bottomHeight = llShare.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = linearLayout.getLayoutParams();
        lp.height = DisplayUtils.getScreenHeight(this) - bottomHeight;
        linearLayout.setLayoutParams(lp);
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");
        // initPicker must run before loadShareData, because the response handler writes into
        // imgUrls and notifies infiniteAdapter, and initPicker creates both.
        initPicker();
        loadShareData();
    }

    /**
     * presenter and params are created once and reused, so a umiid put on an earlier call stays in
     * params even if userUmiid is later empty.
     */
    public void loadShareData() {
        if (presenter == null)
            presenter = new HomeRequestImpl();
        if (params == null)
            params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            params.put("umiid", AppConfig.userUmiid);
        params.put("type", "2");
        // The response arrives in analysisData under "SHARE_POST_URL".
        presenter.loadRawMap(this, this, "SHARE_POST_URL", params, true, true, false, null);
    }

    public void initPicker() {
        imgUrls = new ArrayList<>();
        adapter = new ShareVIPPostSelectAdapter(R.layout.share_vip_post_select_activity, imgUrls, context);
        infiniteAdapter = InfiniteScrollAdapter1.wrap(adapter);
        picker.setAdapter(infiniteAdapter);
        // Items away from the centre are scaled down to no less than 0.8 of their size.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        picker.addOnItemChangedListener(new DiscreteScrollView1.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // Records the wrapped adapter position of the newly centred item; only the
                // download button reads it.
                currentPosition = adapterPosition;
            }
        });
    }

    @Override
    public void wingetListener() {
        llWechat.setOnClickListener(this);
        llCircleOfFriends.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                if (picker != null && picker.getManager() != null) {
                    // The current item is looked up among the laid-out children; if it is not
                    // found or has no card_view, the click does nothing.
                    View item = picker.getManager().findViewByPosition(picker.getCurrentItem());
                    CardView cardView = item == null ? null : (CardView) item.findViewById(R.id.card_view);
                    if (cardView != null)
                        shareCard(1, cardView);
                }
                break;
            case R.id.ll_circle_of_friends:
                if (picker != null && picker.getManager() != null) {
                    View item = picker.getManager().findViewByPosition(picker.getCurrentItem());
                    CardView cardView = item == null ? null : (CardView) item.findViewById(R.id.card_view);
                    if (cardView != null)
                        shareCard(2, cardView);
                }
                break;
            case R.id.ll_download:
                // With no posters loaded the download is skipped, so get is never called on an
                // empty list.
                if (imgUrls == null || imgUrls.isEmpty())
                    break;
                // Maps the wrapped position back to an index in imgUrls; with three URLs the
                // result should fall in 0 to 2.
                selectedPosition = infiniteAdapter.getRealPosition(currentPosition);
                // Both callbacks are empty, so this screen never hears how the download ended.
                HttpCallback httpCallback = new HttpCallback() {
                    @Override
                    public <T> void analysisData(String type, int sign) {

                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception e, int sign) {

                    }
                };
                // The file name is the text after the last slash, so "img/p1.png" gives "p1.png";
                // with no slash, lastIndexOf returns -1, the start becomes 0, and the whole URL is
                // the name.
                httpCallback.saveImg(imgUrls.get(selectedPosition), imgUrls.get(selectedPosition).substring(imgUrls.get(selectedPosition).lastIndexOf("/") + 1, imgUrls.get(selectedPosition).length()), context);
                break;
            case R.id.tv_cancel:
                finish();
                break;

        }

    }

    /**
     * 将所选卡片截图分享到所选平台
     * 1 微信，2 朋友圈，3 新浪微博，4 QQ
     *
     * @param Type 平台编号
     */

    public void shareCard(int Type, CardView view) {
        // The tracking call runs before the share type check, so a click is recorded even when
        // nothing is shared.
        ActionTracker.track((Activity) context, 1);
        // Only share type 1 shares. onClick only passes 1 or 2, so the SINA and QQ branches are
        // not reached from it.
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
            // Only the chosen card is captured, not the whole screen, and the activity stays open
            // after the share starts.
            Bitmap bitmap = ImageUtil.captureCardView(view);
            UMImage image = new UMImage(context, bitmap);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            new ShareAction((Activity) context)
                    .setPlatform(media)
                    .withMedia(image).setCallback(shareListener)
                    .share();
        }
    }


    @Override
    public void analysisData(String type, Object object, int sign) {
        // This branch casts the result to PointShareInviteBean and appends its URLs to those
        // already listed, without clearing them. This class itself requests only "SHARE_POST_URL".
        if (type.equals("POINT_INVITE_URL")) {
            PointShareInviteBean bean = (PointShareInviteBean) object;
            List<String> imageUrls = bean.getAppendData().getImgUrls();
            if (imageUrls != null && imageUrls.size() > 0) {
                imgUrls.addAll(imageUrls);
                infiniteAdapter.notifyDataSetChanged();
            }

        } else if (type.equals("SHARE_POST_URL")) {
            try {
                JSONObject jsonObject = new JSONObject((String) object);
                if (jsonObject.has("appendData")) {
                    jsonObject = jsonObject.getJSONObject("appendData");
                    if (jsonObject.has("list")) {
                        JSONArray array = jsonObject.getJSONArray("list");
                        // The "list" array replaces the contents of imgUrls, and each entry is
                        // cast to String.
                        imgUrls.clear();
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                imgUrls.add((String) array.get(i));
                            }
                            infiniteAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed response is only printed, and the posters already shown stay.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int sign) {

    }
}

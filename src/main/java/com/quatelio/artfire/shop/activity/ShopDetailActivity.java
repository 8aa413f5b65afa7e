/*
 * Shows one shop product's detail page and turns its buttons into collect, share, chat, cart and
 * order actions. onCreate reads the product and stock ids from the launch bundle, and initViews
 * wires the views and calls loadDetail. The response comes back through analysisData, which fills
 * in comments, banner, web description, prices, countdown, cart badge and share data. It also
 * picks which panels to show by the product's mode: spell, seckill, point-sell or plain. The cart,
 * collection and chat requests reuse the httpClient that loadDetail creates and return to
 * analysisData under their own tags, while detailBean, selectedStockId and selectedCount are
 * shared by that handler, the SKU dialog's callbacks and later reloads.
 */
package com.quatelio.artfire.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.buy.Adapter.GroupBuyListAdapter;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.GroupJoinFlowActivity;
import com.quatelio.artfire.personalCenter.activity.IMChatActivity;
import com.quatelio.artfire.personalCenter.adapter.MyGroupPopuwindowAdapter;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.adapter.ShopCommentAdapter;
import com.quatelio.artfire.shop.bean.ShopCartBean;
import com.quatelio.artfire.shop.bean.ShopCommentBean;
import com.quatelio.artfire.shop.bean.ShopDetailBean;
import com.quatelio.artfire.shop.utils.ProductSkuDialog;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FullyLinearLayoutManager;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ViewPagerIndicator;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.views.MyListView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every bound button and as the ResponseCallback for every
 * request it sends, so all network results funnel into analysisData and all taps into onClick.
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.group_lv)
    MyListView groupLv;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.indicator_line)
    ViewPagerIndicator indicatorLine;
    @BindView(R.id.iv_kill_collect)
    ImageView ivKillCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_vip_id)
    ImageView ivVipId;
    @BindView(R.id.ll_bottom_group_price_parent)
    LinearLayout llBottomGroupPriceParent;
    @BindView(R.id.ll_bottom_normal_price_parent)
    LinearLayout llBottomNormalPriceParent;
    @BindView(R.id.ll_bottom_point_exchange)
    LinearLayout llBottomPointExchange;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_customer_chat)
    LinearLayout llCustomerChat;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_go_cart)
    LinearLayout llGoCart;
    @BindView(R.id.ll_good_first)
    LinearLayout llGoodFirst;
    @BindView(R.id.ll_good_two)
    LinearLayout llGoodTwo;
    @BindView(R.id.ll_group_list_parent)
    LinearLayout llGroupListParent;
    @BindView(R.id.ll_group_play_parent)
    LinearLayout llGroupPlayParent;
    @BindView(R.id.ll_hurry_buy)
    LinearLayout llHurryBuy;
    @BindView(R.id.ll_kill_collect)
    LinearLayout llKillCollect;
    /**
     * Plain price row holding the regular price, VIP price and point-exchange price; shown in
     * plain mode, and in seckill mode when the chosen stock has no positive seckill price.
     */
    @BindView(R.id.rl_normal_parent)
    RelativeLayout llNormalParent;
    @BindView(R.id.ll_open_group)
    LinearLayout llOpenGroup;
    @BindView(R.id.ll_point_buy)
    LinearLayout llPointBuy;
    @BindView(R.id.ll_point_exchange)
    LinearLayout llPointExchange;
    @BindView(R.id.ll_select_shop_type)
    LinearLayout llSelectShopType;
    @BindView(R.id.ll_single_buy)
    LinearLayout llSingleBuy;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_top_comment)
    LinearLayout llTopComment;
    @BindView(R.id.ll_top_detail)
    LinearLayout llTopDetail;
    @BindView(R.id.ll_top_good)
    LinearLayout llTopGood;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    /**
     * Header with the countdown title and the day, hour, minute and second fields; shown in spell
     * and seckill modes and hidden again when seckill falls back to plain pricing.
     */
    @BindView(R.id.rl_group_top_parent)
    RelativeLayout rlGroupTopParent;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.rl_point_exchange_num)
    RelativeLayout rlPointNum;
    /**
     * Top bar with the three section tabs. It starts fully transparent in initViews, and its alpha
     * and background follow the scroll position. Its height is subtracted from every section
     * boundary so that each section starts just below it.
     */
    @BindView(R.id.rl_top_parent)
    RelativeLayout rlTopParent;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.sv_goods_info)
    ScrollView svGoodsInfo;
    @BindView(R.id.ll_add_cart)
    LinearLayout tvAddCart;
    @BindView(R.id.tv_cart_sum)
    TextView tvCartSum;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_comment_dec)
    TextView tvCommentDec;
    @BindView(R.id.tv_current_goods)
    TextView tvCurrentGoods;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.tv_go_rule)
    TextView tvGoRule;
    @BindView(R.id.tv_good_comment)
    TextView tvGoodComment;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_group_buy)
    TextView tvGroupBuy;
    @BindView(R.id.tv_group_new_price)
    TextView tvGroupNewPrice;
    @BindView(R.id.tv_group_old_price)
    TextView tvGroupOldPrice;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.tv_has_more)
    TextView tvHasMore;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_kill_collect)
    TextView tvKillCollect;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_normal_new_price)
    TextView tvNormalNewPrice;
    @BindView(R.id.tv_point_exchange)
    TextView tvPointExchange;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_singly_buy)
    TextView tvSinglyBuy;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_top_comment)
    TextView tvTopComment;
    @BindView(R.id.tv_top_detail)
    TextView tvTopDetail;
    @BindView(R.id.tv_top_good)
    TextView tvTopGood;
    /**
     * Back-to-top button, made visible by the scroll listener once the scroll view is more than
     * 1500 pixels down.
     */
    @BindView(R.id.tv_up_slide)
    ImageView tvUpSlide;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    /**
     * Shows the product's HTML description from the web URL in the detail response.
     */
    @BindView(R.id.web_view_boutique_detail)
    WebView webViewBoutiqueDetail;
    /**
     * Adapter over commentList; analysisData refills that same list in place, so the adapter must
     * keep the reference it was built with.
     */
    private ShopCommentAdapter commentAdapter;
    /**
     * Query parameters for the detail request; created once and reused by every loadDetail call,
     * so keys put earlier stay in the map across reloads.
     */
    private HashMap<String, String> requestParams;
    /**
     * Shared request client, created lazily by loadDetail; the cart, collection and chat requests
     * use it without a null check, so loadDetail must run first, which initViews ensures.
     */
    private ShopApiImpl httpClient;
    private List<ShopCommentBean.AppendDataBean.ListBean> commentList;
    /**
     * Mirrors the server's collect flag. It is set from isCollect in the detail response, flipped
     * by the ADD_COLLECTION and CANCEL_COLLECTION responses, and read on each tap to choose which
     * of the two requests to send.
     */
    private boolean isCollected;
    /**
     * At most the first two spell groups, shown inline through groupAdapter.
     */
    private List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> groupPreviewList;
    /**
     * Every spell group from the last detail response, listed in the popup opened by the "has
     * more" text.
     */
    private ArrayList<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> groupAllList;
    private GroupBuyListAdapter groupAdapter;
    /**
     * Countdown to the spell or seckill end time; created at most once per activity instance and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Last detail response; null until the first SHOP_DETAIL_URL result, and showSkuDialog and the
     * spec selector do nothing while it is null.
     */
    private ShopDetailBean detailBean;
    /**
     * Chosen stock id. It comes from the launch bundle and is sent with every detail request. It
     * picks which stock's prices and spec text are shown, and it is replaced whenever the SKU
     * dialog reports a change.
     */
    private String selectedStockId;
    /**
     * Created on first use and reused, with fresh data bound on each show.
     */
    private ProductSkuDialog skuDialog;
    /**
     * Product id sent with the detail, cart and collection requests; requestCart parses it with
     * Integer.valueOf for tracking, so it must be a decimal integer string.
     */
    private String productId = "0";
    /**
     * Built from each detail response; null until the first one arrives.
     */
    private ShareBean shareBean;
    /**
     * Optional coupon id forwarded to the order screen; start() never puts it in the bundle, so it
     * is null when the screen is launched that way.
     */
    private String couponsId;
    /**
     * Quantity from the last SKU dialog submit, handed back to the dialog so it reopens with that
     * amount; starts at 0.
     */
    private int selectedCount = 0;
    /**
     * Latest group popup, replaced each time showGroupPopup opens a new one.
     */
    private PopupWindow groupPopupWindow;
    private RecyclerView groupRecyclerView;
    private ImageView closeImage;
    /**
     * Records which point button was tapped last: true after point exchange, false after point
     * buy. For point-sell products the spec selector opens the dialog in the matching mode, 7 or
     * 5.
     */
    private boolean isPointExchange = true;
    private Context mContext;
    /**
     * Screen width in pixels, used to make the banner square.
     */
    private int screenWidth;

    /**
     * Starts this screen with mpid and miid nested in a Bundle under the key "bundle", the layout
     * onCreate expects, launched for a result with request code 4660.
     */
    public static void start(Activity activity, String mpid, String miid) {
        Intent intent = new Intent(activity, ShopDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mpid", mpid);
        bundle.putString("miid", miid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, 4660);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_detail;
    }

    @Override
    public String setTitle() {
        return null;
    }


    /**
     * Reads the launch ids, then builds the views and sends the first detail request; bind must
     * come before initViews because every view access there goes through the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        // Requires a "bundle" extra shaped as start() builds it; missing extras or a missing entry
        // make the following reads throw.
        Bundle bundle = (Bundle) getIntent().getExtras().get("bundle");
        productId = bundle.getString("mpid");
        selectedStockId = bundle.getString("miid");
        // Read from the same nested bundle; an absent key gives null.
        couponsId = bundle.getString("couponsId");
        isShowTitle(false);
        initViews();

    }

    /**
     * Sets up the WebView, comment list and group list, then requests the detail; the lists must
     * exist before loadDetail because the response handler fills them in place.
     */
    @SuppressLint("JavascriptInterface")
    private void initViews() {
        // Hidden until the user scrolls; the scroll listener raises this alpha.
        rlTopParent.setAlpha(0f);
        // Balanced by the unregister in onDestroy; this registration lets onEventMainThread
        // receive RecordItem events.
        EventBus.getDefault().register(this);
        // ORs the strike-through flag into the existing paint flags, so the old spell price is
        // crossed out without dropping any other flag.
        tvGroupOldPrice.getPaint().setFlags(tvGroupOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        screenWidth = DisplayUtils.getScreenWidth(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS description page load some HTTP subresources; the setting exists only
            // from Android 5.0.
            webViewBoutiqueDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Allows the description page to fetch its images over the network.
        webViewBoutiqueDetail.getSettings().setBlockNetworkImage(false);
        webViewBoutiqueDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Hands each link to UrlRouter; returning true stops the WebView from loading the
                // URL itself, while false lets it navigate normally.
                return UrlRouter.route(mContext, url, true).isHandled();
            }

            // The injected script measures document.body's rendered height and passes it to
            // App.resize, App being the name addJavascriptInterface gives this activity below;
            // super runs afterwards for the default handling.
            @Override
            public void onPageFinished(WebView view, String url) {
                // html加载完成之后，安卓调用js中的方法
                webViewBoutiqueDetail.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });
        // Keeps the WebView from offering to save form passwords.
        webViewBoutiqueDetail.getSettings().setSavePassword(false);
        // Exposes this activity to page script under the name App, the object that the injected
        // resize call addresses.
        webViewBoutiqueDetail.addJavascriptInterface(this, "App");
        commentList = new ArrayList<>();
        // The comment list sits inside the scroll view; with nested scrolling turned off, the
        // outer ScrollView does all the scrolling.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvComment.setLayoutManager(manager);
        rvComment.setNestedScrollingEnabled(false);
        commentAdapter = new ShopCommentAdapter(R.layout.shop_comment_adapter, commentList, mContext);
        rvComment.setAdapter(commentAdapter);
        commentAdapter.notifyDataSetChanged();
        // Starts with the goods tab highlighted, matching scroll position 0.
        switchTab(1);
        initGroupList();
        loadDetail();
    }

    /**
     * Builds or reuses the client and parameter map and sends the detail request. It runs from
     * initViews and again after any return from the login screen, so each reload picks up a newly
     * set user id and the latest selected stock.
     */
    private void loadDetail() {
        if (httpClient == null) {
            httpClient = new ShopApiImpl();
        }
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        // The user id is added only when present; because the map is reused, once added it stays
        // for later reloads.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put("client", AppConfig.appType);
        requestParams.put("mpid", productId);
        // Without a stock id no miid key is sent.
        if (selectedStockId != null && !TextUtils.isEmpty(selectedStockId)) {
            requestParams.put("miid", selectedStockId);

        }
        // The result arrives in analysisData under the SHOP_DETAIL_URL tag.
        httpClient.requestPut(this, this, ApiUrls.getProductDetailUrl, "SHOP_DETAIL_URL", (Map<String, String>) requestParams, true, true, false, null);
    }

    /**
     * Creates both group lists and binds the preview list to groupLv; analysisData later clears
     * and refills these same lists, so they must not be replaced.
     */
    private void initGroupList() {
        groupPreviewList = new ArrayList<>();
        groupAllList = new ArrayList<>();
        groupAdapter = new GroupBuyListAdapter(this, groupPreviewList, null);
        groupLv.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();
    }


    /**
     * Dispatches every response by the tag its request was sent with. The detail result rebuilds
     * the whole page, the cart result updates the badge, the two collection results flip the
     * collect buttons, and the chat result opens the chat screen; other tags are ignored.
     */
    @Override
    public void analysisData(String tag, Object data, int id) {
        if (tag.equals("SHOP_DETAIL_URL")) {
            // Kept for the SKU dialog, the spec selector and the submit callback, which all read
            // the same product data.
            detailBean = (ShopDetailBean) data;
            tvCommentDec.setText(getResources().getString(R.string.string_praise_degree));
            // Comment count in parentheses and the favourable percentage: for example, 12 and 98
            // give "(12)" and "98%".
            tvCommentCount.setText("(" + detailBean.getAppendData().getCommentNum() + ")");
            tvGoodComment.setText(detailBean.getAppendData().getFavorable() + "%");

            // When comments exist they are copied field by field into the adapter's bean type.
            // When there are none the list is hidden and the description switches to the
            // no-comment text, which onClick checks before opening the comment screen.
            if (detailBean.getAppendData().getCommentList() != null && detailBean.getAppendData().getCommentList().size() > 0) {
                rvComment.setVisibility(View.VISIBLE);
                tvGoodComment.setVisibility(View.VISIBLE);
                // Cleared first so that a reload after login does not append duplicates.
                commentList.clear();
                for (int i = 0; i < detailBean.getAppendData().getCommentList().size(); i++) {
                    ShopCommentBean.AppendDataBean.ListBean bean = new ShopCommentBean.AppendDataBean.ListBean();
                    bean.setUmiid(detailBean.getAppendData().getCommentList().get(i).getUmiid());
                    bean.setContent(detailBean.getAppendData().getCommentList().get(i).getContent());
                    bean.setDate(detailBean.getAppendData().getCommentList().get(i).getDate());
                    bean.setHeadImg(detailBean.getAppendData().getCommentList().get(i).getHeadImg());
                    bean.setName(detailBean.getAppendData().getCommentList().get(i).getName());
                    bean.setScore(detailBean.getAppendData().getCommentList().get(i).getScore());
                    // A comment without images still gets an empty list, never null, so the
                    // adapter can read it directly.
                    List<ShopCommentBean.AppendDataBean.ListBean.ImgListBean> list = new ArrayList<>();
                    if (detailBean.getAppendData().getCommentList().get(i).getImgList() != null && detailBean.getAppendData().getCommentList().get(i).getImgList().size() > 0) {
                        for (int j = 0; j < detailBean.getAppendData().getCommentList().get(i).getImgList().size(); j++) {
                            ShopCommentBean.AppendDataBean.ListBean.ImgListBean imgBean = new ShopCommentBean.AppendDataBean.ListBean.ImgListBean();
                            imgBean.setImgHight(detailBean.getAppendData().getCommentList().get(i).getImgList().get(j).getImgHight());
                            imgBean.setImgWidth(detailBean.getAppendData().getCommentList().get(i).getImgList().get(j).getImgWidth());
                            imgBean.setType(detailBean.getAppendData().getCommentList().get(i).getImgList().get(j).getType());
                            imgBean.setUrl(detailBean.getAppendData().getCommentList().get(i).getImgList().get(j).getUrl());
                            list.add(imgBean);
                        }

                    }
                    bean.setImgList(list);
                    commentList.add(bean);
                }
                commentAdapter.notifyDataSetChanged();
            } else {
                rvComment.setVisibility(View.GONE);
                tvCommentDec.setText(getResources().getString(R.string.string_no_comment));
                tvGoodComment.setVisibility(View.GONE);
            }

            // An empty web URL leaves the WebView showing whatever it last loaded.
            if (!TextUtils.isEmpty(detailBean.getAppendData().getWebUrl())) {
                webViewBoutiqueDetail.loadUrl(detailBean.getAppendData().getWebUrl());
            }
            // No banner is built without images.
            if (detailBean.getAppendData().getImgList() != null && detailBean.getAppendData().getImgList().size() > 0) {
                initBanner(detailBean.getAppendData().getImgList());
            }

            tvGoodsTitle.setText(detailBean.getAppendData().getTitle());
            // An empty description hides the line instead of leaving a blank row.
            if (!TextUtils.isEmpty(detailBean.getAppendData().getDes())) {
                tvDec.setVisibility(View.VISIBLE);
                tvDec.setText(detailBean.getAppendData().getDes());
            } else {
                tvDec.setVisibility(View.GONE);

            }
            // isCollect values 0 and 1 set both collect buttons, since which one is visible
            // depends on the mode; any other value leaves the state as it was.
            if (detailBean.getAppendData().getIsCollect() == 0) {
                isCollected = false;
                ivKillCollect.setImageResource(R.mipmap.collection);
                imgCollect.setImageResource(R.mipmap.collection);
                tvCollect.setText(getString(R.string.string_no_collection));
                tvCollect.setTextColor(getResources().getColor(R.color.text_666));
                tvKillCollect.setText(getString(R.string.string_no_collection));
                tvKillCollect.setTextColor(getResources().getColor(R.color.text_666));

            } else if (detailBean.getAppendData().getIsCollect() == 1) {
                isCollected = true;
                imgCollect.setImageResource(R.mipmap.collection_pre);
                ivKillCollect.setImageResource(R.mipmap.collection_pre);
                tvCollect.setText(getString(R.string.string_yes_collection));
                tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvKillCollect.setText(getString(R.string.string_yes_collection));
                tvKillCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
            }
            // Spell mode takes precedence: seckill is checked only when isSpell is not 1, and the
            // same order is used when choosing the panels and the dialog mode.
            if (detailBean.getAppendData().getSpell().getIsSpell() == 1) {

                tvGroupTitle.setText(getResources().getString(R.string.string_until_end_of_group));
                rlGroupTopParent.setVisibility(View.VISIBLE);
                // Only one timer per activity: a reload after login skips this block, so the
                // running countdown is not doubled, and an empty end time means no countdown.
                if (countDownTimer == null && !TextUtils.isEmpty(detailBean.getAppendData().getSpell().getEndTime())) {

                    // The duration is the end time, parsed as epoch milliseconds, minus now,
                    // ticking once a second; a non-numeric end time makes Long.valueOf throw.
                    countDownTimer = new CountDownTimer(Long.valueOf(detailBean.getAppendData().getSpell().getEndTime()) - System.currentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each unit is the total in that unit minus what the larger units
                            // already cover. For 93,784,000 ms: day 1, hour 26 − 24 = 2, minute
                            // 1563 − 1440 − 120 = 3, and second 93,784 − 86,400 − 7,200 − 180 = 4.
                            long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                            long hour = millisUntilFinished / (1000 * 60 * 60) - day * 24;
                            long min = millisUntilFinished / (1000 * 60) - day * 24 * 60 - hour * 60;
                            long s = millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

                            // Single-digit values get a leading zero because the int 0 is
                            // prepended to the string, so 4 shows as "04" and 12 as "12"; days
                            // above 99 show all their digits.
                            tvDay.setText(String.valueOf(day).length() == 1 ? 0 + String.valueOf(day) : String.valueOf(day) + "");
                            tvHour.setText(String.valueOf(hour).length() == 1 ? 0 + String.valueOf(hour) : String.valueOf(hour) + "");
                            tvMinute.setText(String.valueOf(min).length() == 1 ? 0 + String.valueOf(min) : String.valueOf(min) + "");
                            tvSecond.setText(String.valueOf(s).length() == 1 ? 0 + String.valueOf(s) : String.valueOf(s) + "");
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();

                }

            } else if (detailBean.getAppendData().getSeckill().getIsSeckill() == 1) {
                tvGroupTitle.setText(getResources().getString(R.string.string_until_end_of_skill));
                rlGroupTopParent.setVisibility(View.VISIBLE);
                // Same one-timer rule and arithmetic as the spell countdown, but driven by the
                // seckill end time.
                if (countDownTimer == null && !TextUtils.isEmpty(detailBean.getAppendData().getSeckill().getEndTime())) {
                    countDownTimer = new CountDownTimer(Long.valueOf(detailBean.getAppendData().getSeckill().getEndTime()) - System.currentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                            long hour = millisUntilFinished / (1000 * 60 * 60) - day * 24;
                            long min = millisUntilFinished / (1000 * 60) - day * 24 * 60 - hour * 60;
                            long s = millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

                            tvDay.setText(String.valueOf(day).length() == 1 ? 0 + String.valueOf(day) : String.valueOf(day) + "");
                            tvHour.setText(String.valueOf(hour).length() == 1 ? 0 + String.valueOf(hour) : String.valueOf(hour) + "");
                            tvMinute.setText(String.valueOf(min).length() == 1 ? 0 + String.valueOf(min) : String.valueOf(min) + "");
                            tvSecond.setText(String.valueOf(s).length() == 1 ? 0 + String.valueOf(s) : String.valueOf(s) + "");
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();
                }
            }
            // A zero cart count hides the badge rather than showing 0.
            if (detailBean.getAppendData().getShoppingCartNum() == 0) {
                tvCartSum.setVisibility(View.GONE);

            } else {
                tvCartSum.setVisibility(View.VISIBLE);
                tvCartSum.setText(detailBean.getAppendData().getShoppingCartNum() + "");
            }
            // Builds the spec label from the chosen stock's attribute values. With no stock id the
            // first stock is used, and an id that matches no stock leaves the label empty.
            String sumStr = "";
            if (detailBean.getAppendData().getStockList() != null && detailBean.getAppendData().getStockList().size() > 0) {
                if (selectedStockId != null && !TextUtils.isEmpty(selectedStockId)) {
                    for (int i = 0; i < detailBean.getAppendData().getStockList().size(); i++) {
                        if (detailBean.getAppendData().getStockList().get(i).getMiid().equals(selectedStockId) && detailBean.getAppendData().getStockList().get(i).getList() != null && detailBean.getAppendData().getStockList().get(i).getList().size() > 0) {
                            for (int j = 0; j < detailBean.getAppendData().getStockList().get(i).getList().size(); j++) {
                                if (TextUtils.isEmpty(sumStr)) {
                                    sumStr += detailBean.getAppendData().getStockList().get(i).getList().get(j).getValue();
                                } else {
                                    // Values are joined with a full-width comma and no leading
                                    // separator, so "Red" then "XL" give "Red，XL".
                                    sumStr = sumStr + "，" + detailBean.getAppendData().getStockList().get(i).getList().get(j).getValue();

                                }
                            }
                        }
                    }
                } else {
                    if (detailBean.getAppendData().getStockList().get(0).getList() != null && detailBean.getAppendData().getStockList().get(0).getList().size() > 0) {
                        for (int i = 0; i < detailBean.getAppendData().getStockList().get(0).getList().size(); i++) {
                            if (TextUtils.isEmpty(sumStr)) {
                                sumStr += detailBean.getAppendData().getStockList().get(0).getList().get(i).getValue();
                            } else {
                                sumStr = sumStr + "，" + detailBean.getAppendData().getStockList().get(0).getList().get(i).getValue();
                            }
                        }

                    }
                }
            }
            // Set even when empty, which clears any older label.
            tvCurrentGoods.setText(sumStr);

            // Panels by mode: spell shows the group price bar, play rules and group list. Seckill
            // shows the countdown header and the normal bottom bar. Plain shows the plain price
            // row with a bottom bar picked by isPointSell.
            if (detailBean.getAppendData().getSpell().getIsSpell() == 1) {
                llCollect.setVisibility(View.VISIBLE);
                llKillCollect.setVisibility(View.GONE);
                llBottomNormalPriceParent.setVisibility(View.GONE);
                rlPointNum.setVisibility(View.GONE);
                llBottomPointExchange.setVisibility(View.GONE);
                llNormalParent.setVisibility(View.GONE);
                llBottomGroupPriceParent.setVisibility(View.VISIBLE);
                llGroupPlayParent.setVisibility(View.VISIBLE);
                llGroupListParent.setVisibility(View.VISIBLE);
                // Product-level spell price; overwritten below by the chosen stock's spell price
                // when stocks exist.
                tvGroupBuy.setText(detailBean.getAppendData().getSpell().getSpellPrice());
                Drawable drawable = getResources().getDrawable(R.mipmap.group_sum);
                tvSum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvSum.setText(detailBean.getAppendData().getSpell().getSpellNum() + getString(R.string.string_person_jion));

                // The stock whose miid equals selectedStockId supplies the prices; if none
                // matches, or none is chosen, stock 0 does, which is all the one-pass loops below
                // read.
                if (detailBean.getAppendData().getStockList().size() > 0) {
                    if (selectedStockId != null && !TextUtils.isEmpty(selectedStockId)) {
                        boolean isHas = false;
                        for (int i = 0; i < detailBean.getAppendData().getStockList().size(); i++) {
                            if (detailBean.getAppendData().getStockList().get(i).getMiid().equals(selectedStockId)) {
                                isHas = true;
                                // Spell price in the header, the regular price with the currency
                                // text as the struck old price, and the regular and spell prices
                                // on the two buy buttons.
                                tvGroupNewPrice.setText(detailBean.getAppendData().getStockList().get(i).getSpellPrice());
                                tvGroupOldPrice.setText(getString(R.string.string_money) + detailBean.getAppendData().getStockList().get(i).getPrice());
                                tvSinglyBuy.setText(detailBean.getAppendData().getStockList().get(i).getPrice());
                                tvGroupBuy.setText(detailBean.getAppendData().getStockList().get(i).getSpellPrice());
                                break;
                            }
                        }
                        if (!isHas) {
                            for (int i = 0; i < 1; i++) {
                                tvGroupNewPrice.setText(detailBean.getAppendData().getStockList().get(i).getSpellPrice());
                                tvGroupOldPrice.setText(getString(R.string.string_money) + detailBean.getAppendData().getStockList().get(i).getPrice());
                                tvSinglyBuy.setText(detailBean.getAppendData().getStockList().get(i).getPrice());
                                tvGroupBuy.setText(detailBean.getAppendData().getStockList().get(i).getSpellPrice());
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < 1; i++) {
                            tvGroupNewPrice.setText(detailBean.getAppendData().getStockList().get(i).getSpellPrice());
                            tvGroupOldPrice.setText(getString(R.string.string_money) + detailBean.getAppendData().getStockList().get(i).getPrice());
                            tvSinglyBuy.setText(detailBean.getAppendData().getStockList().get(i).getPrice());
                            tvGroupBuy.setText(detailBean.getAppendData().getStockList().get(i).getSpellPrice());
                            break;
                        }
                    }
                }
                // Server groups are copied into the bean type the group adapters use; all of them
                // go to groupAllList for the popup, and the first two go to the inline preview.
                List<ShopDetailBean.AppendDataBean.SpellBean.SpellListBean> list = detailBean.getAppendData().getSpell().getSpellList();
                if (list != null && list.size() > 0) {
                    groupPreviewList.clear();
                    groupAllList.clear();
                    llGroupListParent.setVisibility(View.VISIBLE);
                    groupPreviewList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean bean = new BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean();
                        bean.setId(list.get(i).getId());
                        bean.setHeadimg(list.get(i).getHeadimg());
                        bean.setJoinnum(list.get(i).getJoinNum());
                        bean.setName(list.get(i).getName());
                        bean.setOuttime(list.get(i).getEndTime());
                        bean.setSpellnum(list.get(i).getSpellNum());
                        bean.setUmiid(list.get(i).getUmiid());
                        // Example: five groups put two in the preview and five in the full list,
                        // and the "has more" text appears because five is above two.
                        if (i < 2) {
                            groupPreviewList.add(bean);
                        }
                        groupAllList.add(bean);
                    }
                    groupAdapter.notifyDataSetChanged();
                    if (list != null && list.size() > 2) {
                        tvHasMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Having no groups hides the whole group list section.
                    llGroupListParent.setVisibility(View.GONE);
                }

            } else if (detailBean.getAppendData().getSeckill().getIsSeckill() == 1) {

                // Seckill mode starts with the countdown header and the normal bottom bar; the
                // branches below may switch to plain pricing when the stock has no seckill price.
                llKillCollect.setVisibility(View.GONE);
                llCollect.setVisibility(View.VISIBLE);
                llGroupListParent.setVisibility(View.GONE);
                llNormalParent.setVisibility(View.GONE);
                llBottomGroupPriceParent.setVisibility(View.GONE);
                llGroupPlayParent.setVisibility(View.GONE);
                llGroupListParent.setVisibility(View.GONE);
                llBottomNormalPriceParent.setVisibility(View.VISIBLE);
                llBottomPointExchange.setVisibility(View.GONE);
                rlPointNum.setVisibility(View.GONE);

                if (detailBean.getAppendData().getStockList().size() > 0) {
                    if (selectedStockId != null && !TextUtils.isEmpty(selectedStockId)) {
                        boolean isHas = false;

                        for (int i = 0; i < detailBean.getAppendData().getStockList().size(); i++) {
                            // A matching stock shows its seckill price and, with the currency
                            // text, its struck regular price.
                            if (detailBean.getAppendData().getStockList().get(i).getMiid().equals(selectedStockId)) {
                                isHas = true;
                                tvGroupNewPrice.setText(detailBean.getAppendData().getStockList().get(i).getSeckillPrice());
                                tvGroupOldPrice.setText(getString(R.string.string_money) + detailBean.getAppendData().getStockList().get(i).getPrice());
                                break;
                            }
                        }
                        // With no matching stock, stock 0 decides. A positive seckill price keeps
                        // the countdown layout. A zero one, such as "0" or "0.00", falls back to
                        // the plain price row, hides the countdown header and picks the bottom bar
                        // by isPointSell, as plain mode does.
                        if (!isHas) {
                            if (detailBean.getAppendData().getStockList().get(0) != null && Double.valueOf(detailBean.getAppendData().getStockList().get(0).getSeckillPrice()) > 0) {
                                tvGroupNewPrice.setText(detailBean.getAppendData().getStockList().get(0).getSeckillPrice());
                                tvGroupOldPrice.setText(getString(R.string.string_money) + detailBean.getAppendData().getStockList().get(0).getPrice());
                            } else {
                                llNormalParent.setVisibility(View.VISIBLE);
                                rlGroupTopParent.setVisibility(View.GONE);
                                tvNormalNewPrice.setText(detailBean.getAppendData().getStockList().get(0).getPrice());
                                // A zero VIP price hides both the VIP price and its icon; the text
                                // is still set afterwards.
                                if (Double.valueOf(detailBean.getAppendData().getStockList().get(0).getVipPrice()) == 0) {
                                    tvVipPrice.setVisibility(View.GONE);
                                    ivVipId.setVisibility(View.GONE);
                                } else {
                                    ivVipId.setVisibility(View.VISIBLE);
                                    tvVipPrice.setVisibility(View.VISIBLE);
                                }
                                tvVipPrice.setText(detailBean.getAppendData().getStockList().get(0).getVipPrice());
                                // The exchange text is the exchange-price label, the stock's point
                                // price and the point unit string, concatenated.
                                tvPointExchange.setText(getString(R.string.string_exchange_price) + detailBean.getAppendData().getStockList().get(0).getPointPirce() + getString(R.string.string_point));
                                if (detailBean.getAppendData().getIsPointSell() == 1) {
                                    llBottomNormalPriceParent.setVisibility(View.GONE);
                                    llBottomPointExchange.setVisibility(View.VISIBLE);
                                    rlPointNum.setVisibility(View.VISIBLE);
                                } else {
                                    llBottomNormalPriceParent.setVisibility(View.VISIBLE);
                                    llBottomPointExchange.setVisibility(View.GONE);
                                    rlPointNum.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {


                        // No chosen stock: the same stock-0 rule as above applies.
                        if (detailBean.getAppendData().getStockList().get(0) != null && Double.valueOf(detailBean.getAppendData().getStockList().get(0).getSeckillPrice()) > 0) {
                            tvGroupNewPrice.setText(detailBean.getAppendData().getStockList().get(0).getSeckillPrice());
                            tvGroupOldPrice.setText(getString(R.string.string_money) + detailBean.getAppendData().getStockList().get(0).getPrice());

                        } else {
                            llNormalParent.setVisibility(View.VISIBLE);
                            rlGroupTopParent.setVisibility(View.GONE);
                            tvNormalNewPrice.setText(detailBean.getAppendData().getStockList().get(0).getPrice());

                            if (Double.valueOf(detailBean.getAppendData().getStockList().get(0).getVipPrice()) == 0) {
                                tvVipPrice.setVisibility(View.GONE);
                                ivVipId.setVisibility(View.GONE);
                            } else {
                                ivVipId.setVisibility(View.VISIBLE);
                                tvVipPrice.setVisibility(View.VISIBLE);
                            }
                            tvVipPrice.setText(detailBean.getAppendData().getStockList().get(0).getVipPrice());
                            tvPointExchange.setText(getString(R.string.string_exchange_price) + detailBean.getAppendData().getStockList().get(0).getPointPirce() + getString(R.string.string_point));
                            if (detailBean.getAppendData().getIsPointSell() == 1) {
                                llBottomNormalPriceParent.setVisibility(View.GONE);
                                llBottomPointExchange.setVisibility(View.VISIBLE);
                                rlPointNum.setVisibility(View.VISIBLE);
                            } else {
                                llBottomNormalPriceParent.setVisibility(View.VISIBLE);
                                llBottomPointExchange.setVisibility(View.GONE);
                                rlPointNum.setVisibility(View.GONE);
                            }

                        }
                    }
                }
                // The bottom buy text and the badge under the title switch to the seckill price
                // and the limited-sale icon and text.
                tvGroupBuy.setText(detailBean.getAppendData().getSeckill().getSeckillPrice());
                Drawable drawable = getResources().getDrawable(R.mipmap.shop_limited2);
                tvSum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tvSum.setText(getString(R.string.string_limite_kill_thing));

                // 秒杀类型商品详情
            } else {
                // Plain mode shows the collect button beside the plain price, llKillCollect, and
                // hides every spell and countdown panel.
                llCollect.setVisibility(View.GONE);
                llKillCollect.setVisibility(View.VISIBLE);
                llGroupListParent.setVisibility(View.GONE);
                llNormalParent.setVisibility(View.VISIBLE);
                rlGroupTopParent.setVisibility(View.GONE);
                llGroupPlayParent.setVisibility(View.GONE);
                llGroupListParent.setVisibility(View.GONE);
                llBottomGroupPriceParent.setVisibility(View.GONE);

                // The regular price, VIP price and exchange text come from the matching stock, or
                // from stock 0 if none matches or none is chosen.
                if (detailBean.getAppendData().getStockList().size() > 0) {
                    if (selectedStockId != null && !TextUtils.isEmpty(selectedStockId)) {
                        boolean isHas = false;
                        for (int i = 0; i < detailBean.getAppendData().getStockList().size(); i++) {
                            if (detailBean.getAppendData().getStockList().get(i).getMiid().equals(selectedStockId)) {
                                isHas = true;
                                tvNormalNewPrice.setText(detailBean.getAppendData().getStockList().get(i).getPrice());
                                if (Double.valueOf(detailBean.getAppendData().getStockList().get(i).getVipPrice()) == 0) {
                                    tvVipPrice.setVisibility(View.GONE);
                                    ivVipId.setVisibility(View.GONE);
                                } else {
                                    ivVipId.setVisibility(View.VISIBLE);
                                    tvVipPrice.setVisibility(View.VISIBLE);
                                }
                                tvVipPrice.setText(detailBean.getAppendData().getStockList().get(i).getVipPrice());
                                tvPointExchange.setText(getString(R.string.string_exchange_price) + detailBean.getAppendData().getStockList().get(i).getPointPirce() + getString(R.string.string_point));
                                break;
                            }
                        }
                        if (!isHas) {
                            tvNormalNewPrice.setText(detailBean.getAppendData().getStockList().get(0).getPrice());
                            if (Double.valueOf(detailBean.getAppendData().getStockList().get(0).getVipPrice()) == 0) {
                                tvVipPrice.setVisibility(View.GONE);
                                ivVipId.setVisibility(View.GONE);
                            } else {
                                ivVipId.setVisibility(View.VISIBLE);
                                tvVipPrice.setVisibility(View.VISIBLE);
                            }
                            tvVipPrice.setText(detailBean.getAppendData().getStockList().get(0).getVipPrice());
                            tvPointExchange.setText(getString(R.string.string_exchange_price) + detailBean.getAppendData().getStockList().get(0).getPointPirce() + getString(R.string.string_point));
                        }
                    } else {
                        tvNormalNewPrice.setText(detailBean.getAppendData().getStockList().get(0).getPrice());
                        if (Double.valueOf(detailBean.getAppendData().getStockList().get(0).getVipPrice()) == 0) {
                            tvVipPrice.setVisibility(View.GONE);
                            ivVipId.setVisibility(View.GONE);
                        } else {
                            ivVipId.setVisibility(View.VISIBLE);
                            tvVipPrice.setVisibility(View.VISIBLE);
                        }
                        tvVipPrice.setText(detailBean.getAppendData().getStockList().get(0).getVipPrice());
                        tvPointExchange.setText(getString(R.string.string_exchange_price) + detailBean.getAppendData().getStockList().get(0).getPointPirce() + getString(R.string.string_point));
                    }
                }
                // Point-sell products get the point-exchange bottom bar and the point count row;
                // other products get the normal price bar.
                if (detailBean.getAppendData().getIsPointSell() == 1) {
                    llBottomNormalPriceParent.setVisibility(View.GONE);
                    llBottomPointExchange.setVisibility(View.VISIBLE);
                    rlPointNum.setVisibility(View.VISIBLE);
                } else {
                    llBottomNormalPriceParent.setVisibility(View.VISIBLE);
                    llBottomPointExchange.setVisibility(View.GONE);
                    rlPointNum.setVisibility(View.GONE);

                }
            }

            // Share data is rebuilt on each detail response, and the share icon shows only when a
            // share URL is present.
            shareBean = new ShareBean();
            shareBean.setTitle(detailBean.getAppendData().getShare().getShareTitle());
            shareBean.setHeadimg(detailBean.getAppendData().getShare().getShareImg());
            shareBean.setUrl(detailBean.getAppendData().getShare().getShareUrl());
            shareBean.setDesc(detailBean.getAppendData().getShare().getShareDesc());
            if (!TextUtils.isEmpty(detailBean.getAppendData().getShare().getShareUrl())) {
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivShare.setVisibility(View.GONE);
            }
        } else if (tag.equals("SHOP_DEAL_CART_URL")) {
            // The cart response only refreshes the badge count, hiding the badge at zero as the
            // detail branch does.
            ShopCartBean bean = (ShopCartBean) data;
            if (bean.getAppendData().getShoppingCartNum() == 0) {
                tvCartSum.setVisibility(View.GONE);

            } else {
                tvCartSum.setVisibility(View.VISIBLE);
                tvCartSum.setText(bean.getAppendData().getShoppingCartNum() + "");
            }
        } else if (tag.equals("ADD_COLLECTION")) {
            // Both collect buttons are updated because which one is visible depends on the product
            // mode.
            isCollected = true;
            imgCollect.setImageResource(R.mipmap.collection_pre);
            tvCollect.setText(getResources().getString(R.string.string_yes_collection));
            tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
            ivKillCollect.setImageResource(R.mipmap.collection_pre);
            tvKillCollect.setText(getResources().getString(R.string.string_yes_collection));
            tvKillCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
        } else if (tag.equals("CANCEL_COLLECTION")) {
            isCollected = false;
            imgCollect.setImageResource(R.mipmap.collection);
            tvCollect.setText(getResources().getString(R.string.string_no_collection));
            tvCollect.setTextColor(getResources().getColor(R.color.text_666));
            ivKillCollect.setImageResource(R.mipmap.collection);
            tvKillCollect.setText(getResources().getString(R.string.string_no_collection));
            tvKillCollect.setTextColor(getResources().getColor(R.color.text_666));
        } else if (tag.equals("GET_CUSTOMER_CHAT_INFO")) {
            try {
                // Chat info arrives as a raw JSON string. A chatId under appendData opens the chat
                // screen with that id as a string extra; a missing key or malformed JSON opens
                // nothing.
                JSONObject jsonObject = new JSONObject((String) data);
                if (jsonObject.has("appendData") && jsonObject.getJSONObject("appendData").has("chatId")) {
                    int chatId = jsonObject.getJSONObject("appendData").getInt("chatId");
                    startActivity(new Intent(mContext, IMChatActivity.class).putExtra("chatId", "" + chatId));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Request failures for every tag leave the page as it was; nothing is shown or retried.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * Stops the countdown so it no longer ticks into the views of a destroyed activity, and ends
     * the EventBus registration made in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any RecordItem titled changeShopDetailSum refreshes the cart badge. It sends a type 0 cart
     * request with no stock or quantity, and the response lands in the SHOP_DEAL_CART_URL branch.
     */
    @Subscribe
    public void onEventMainThread(RecordItem eventbus) {
        if (eventbus.getTitle().equals("changeShopDetailSum")) {
            requestCart(0, "", "");
        }
    }

    /**
     * Sizes the banner container to a screen-width square, feeds the image URLs through
     * GlideImageLoader and starts auto-play every 5000 ms. It then links the line indicator to the
     * banner's ViewPager for the same number of pages.
     */
    private void initBanner(List<String> imgList) {
        ViewGroup.LayoutParams bannerLp = rlBanner.getLayoutParams();
        bannerLp.width = screenWidth;
        bannerLp.height = screenWidth;
        rlBanner.setLayoutParams(bannerLp);
        mBanner.setBannerStyle(800);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgList);
        mBanner.setDelayTime(5000);
        mBanner.start();
        indicatorLine.setViewPager(mBanner.getViewPager(), imgList.size(), true);
    }

    /**
     * Registers this activity as the click listener for every action view. The scroll listener is
     * attached only on Android 6.0 and later, where View.setOnScrollChangeListener exists, so on
     * older devices the tabs and top bar do not follow scrolling.
     */
    @Override
    public void wingetListener() {
        tvHasMore.setOnClickListener(this);
        tvGoRule.setOnClickListener(this);
        tvUpSlide.setOnClickListener(this);
        llComment.setOnClickListener(this);
        tvAddCart.setOnClickListener(this);
        llCustomerChat.setOnClickListener(this);
        llPointBuy.setOnClickListener(this);
        llPointExchange.setOnClickListener(this);
        llHurryBuy.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llFinish.setOnClickListener(this);
        llKillCollect.setOnClickListener(this);
        llOpenGroup.setOnClickListener(this);
        llGoCart.setOnClickListener(this);
        tvUpSlide.setOnClickListener(this);
        llSingleBuy.setOnClickListener(this);
        llTopComment.setOnClickListener(this);
        llTopDetail.setOnClickListener(this);
        llTopGood.setOnClickListener(this);
        llSelectShopType.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            svGoodsInfo.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //1， 2，3，各自页面的
                    if (scrollY < llGoodFirst.getHeight() - rlTopParent.getHeight()) {
                        // Section boundaries are measured from the top bar's lower edge. With a
                        // 1200 px goods section, an 800 px comments section and a 150 px bar,
                        // scrollY below 1050 highlights goods (1), 1050 to 1849 highlights
                        // comments (3), and 1850 or more highlights details (2).
                        switchTab(1);
                    } else if (llGoodFirst.getHeight() - rlTopParent.getHeight() <= scrollY && scrollY < llGoodTwo.getHeight() + llGoodFirst.getHeight() - rlTopParent.getHeight()) {
                        switchTab(3);
                    } else if (scrollY >= llGoodTwo.getHeight() + llGoodFirst.getHeight() - rlTopParent.getHeight()) {
                        switchTab(2);
                    }
                    if (scrollY <= 0) {   //设置标题的背景颜色
                        rlTopParent.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    } else if (scrollY > 0 && scrollY <= DisplayUtils.dip2px(mContext, 30f)) {    //滑动距离较小时，背景透明度渐变
                        // The background darkens over the first 30dp: if that converts to 90 px,
                        // scrollY 45 gives scale 0.5 and alpha 127.
                        float scale = (float) scrollY / DisplayUtils.dip2px(mContext, 30f);
                        float alpha = scale * 255;
                        rlTopParent.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    } else {    //设置不透明背景
                        rlTopParent.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    }
                    // scrollY is clamped to the range from 0 to the measured height before it is
                    // used for the bar's alpha.
                    int clampedScrollY = 0;
                    if (scrollY > svGoodsInfo.getMeasuredHeight()) {
                        clampedScrollY = svGoodsInfo.getMeasuredHeight();
                    } else if (scrollY <= 0) {
                        clampedScrollY = 0;
                    } else {
                        clampedScrollY = scrollY;
                    }
                    // The bar's alpha reaches 1 at half the scroll view's measured height; for
                    // example, a height of 2000 and scrollY 500 give 0.5.
                    rlTopParent.setAlpha(2 * clampedScrollY / (float) svGoodsInfo.getMeasuredHeight());
                    // Reads the view's current scroll position rather than the callback argument.
                    // Past 1500 pixels the back-to-top button appears; otherwise it is invisible
                    // but keeps its space.
                    if (svGoodsInfo.getScrollY() > 1500) {
                        tvUpSlide.setVisibility(View.VISIBLE);
                    } else {
                        tvUpSlide.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Routes taps by view id. Login-gated actions redirect to the phone login with LOGIN_BY_PHONE,
     * the purchase buttons open the SKU dialog in a numbered mode, and tab taps scroll to their
     * section.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_collect:
                // Collecting requires login by DisplayUtils.isLogin(), and the current isCollected
                // flag chooses between cancel (2) and add (1).
                if (!DisplayUtils.isLogin()) {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                } else {
                    if (isCollected) {
                        requestCollect(2, "CANCEL_COLLECTION");
                    } else {
                        requestCollect(1, "ADD_COLLECTION");
                    }
                }
                break;
            case R.id.iv_share:
                // Shows the share popup with the data built from the last detail response.
                SharePopup sharePopup = new SharePopup(this, shareBean);
                break;
            case R.id.ll_comment:
                // Compares the displayed text with the no-comment string set by analysisData, so
                // the comment screen opens unless that text is showing.
                if (!tvCommentDec.getText().toString().equals(getResources().getString(R.string.string_no_comment))) {
                    startActivity(new Intent(mContext, ShopCommentActivity.class).putExtra("productId", productId + ""));
                }
                break;
            case R.id.tv_has_more:
                showGroupPopup();
                break;
            case R.id.tv_go_rule:
                // A configured rule URL is routed; without one, the built-in join-flow screen
                // opens.
                if (!TextUtils.isEmpty(AppConfig.mallSpellRule)) {
                    UrlRouter.route(mContext, AppConfig.mallSpellRule, true);
                } else {
                    startActivity(new Intent(this, GroupJoinFlowActivity.class));
                }
                break;
            case R.id.ll_go_cart:
                // Cart and chat check the stored user id, while collecting checks
                // DisplayUtils.isLogin(); both gates come back through LOGIN_BY_PHONE, which
                // reloads the detail.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(mContext, ShopCartActivity.class));
                } else {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_kill_collect:
                if (!DisplayUtils.isLogin()) {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                } else {
                    if (isCollected) {
                        requestCollect(2, "CANCEL_COLLECTION");
                    } else {
                        requestCollect(1, "ADD_COLLECTION");
                    }
                }

                break;
            case R.id.ll_select_shop_type:
                if (detailBean == null) { // the product's detail hasn't come yet, as showSkuDialog waits for it
                    break;
                }
                // Spec selector mode: 6 for spell, 7 or 5 for point-sell depending on the last
                // point button tapped, and 5 otherwise.
                if (detailBean.getAppendData().getSpell().getIsSpell() == 1) {
                    showSkuDialog(6, "");
                } else if (detailBean.getAppendData().getIsPointSell() == 1) {
                    if (isPointExchange) {
                        showSkuDialog(7, "");
                    } else {
                        showSkuDialog(5, "");
                    }
                } else {
                    showSkuDialog(5, "");
                }
                break;
            case R.id.ll_customer_chat:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    openCustomerChat();
                } else {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_single_buy: // 普通购买
                // Dialog modes used by the bottom buttons: 4 single buy, 0 open group, 2 add to
                // cart, 3 buy now, 7 point exchange and 5 point buy; the dialog reports back
                // through onSubmit.
                showSkuDialog(4, "");
                break;
            case R.id.ll_open_group:
                showSkuDialog(0, "");
                break;
            case R.id.ll_add_cart:// 加入购物车
                showSkuDialog(2, "");
                break;
            case R.id.ll_hurry_buy: // 立即购买
                showSkuDialog(3, "");
                break;
            case R.id.ll_point_exchange: // 积分兑换
                // Remembers the choice so the spec selector reopens in the same point mode.
                isPointExchange = true;
                showSkuDialog(7, "");
                break;
            case R.id.ll_point_buy: // 积分购买
                isPointExchange = false;
                showSkuDialog(5, "");
                break;
            case R.id.tv_up_slide:
                // Jumps straight to the top.
                svGoodsInfo.scrollTo(0, 0);
                svGoodsInfo.smoothScrollTo(0, 0);
                break;
            case R.id.ll_top_good:
                switchTab(1);
                svGoodsInfo.scrollTo(0, 0);
                svGoodsInfo.smoothScrollTo(0, 0);
                break;
            case R.id.ll_top_comment:
                switchTab(3);
                // Scrolls to the comment section's top minus the bar height, the same boundary the
                // scroll listener uses for tab 3, so the highlight stays put afterwards.
                svGoodsInfo.scrollTo(0, llGoodFirst.getHeight() - rlTopParent.getHeight());
                svGoodsInfo.smoothScrollTo(0, llGoodFirst.getHeight() - rlTopParent.getHeight());
                break;
            case R.id.ll_top_detail:
                switchTab(2);
                // Scrolls to the start of the detail section, which is the scroll listener's
                // boundary for tab 2.
                svGoodsInfo.scrollTo(0, llGoodTwo.getHeight() + llGoodFirst.getHeight() - rlTopParent.getHeight());
                svGoodsInfo.smoothScrollTo(0, llGoodTwo.getHeight() + llGoodFirst.getHeight() - rlTopParent.getHeight());
                break;
            case R.id.ll_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights one of the three top tabs with the underline background and accent text colour
     * and greys the other two. Tab 1 is goods, 2 is details and 3 is comments; any other value
     * changes nothing.
     */
    public void switchTab(int tab) {
        if (tab == 1) {
            llTopComment.setBackground(null);
            llTopDetail.setBackground(null);
            llTopGood.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
            tvTopGood.setTextColor(getResources().getColor(R.color.color_eec04c));
            tvTopDetail.setTextColor(getResources().getColor(R.color.text_999));
            tvTopComment.setTextColor(getResources().getColor(R.color.text_999));
        } else if (tab == 2) {
            llTopGood.setBackground(null);
            llTopComment.setBackground(null);
            llTopDetail.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
            tvTopDetail.setTextColor(getResources().getColor(R.color.color_eec04c));
            tvTopComment.setTextColor(getResources().getColor(R.color.text_999));
            tvTopGood.setTextColor(getResources().getColor(R.color.text_999));
        } else if (tab == 3) {
            llTopGood.setBackground(null);
            llTopDetail.setBackground(null);
            llTopComment.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
            tvTopComment.setTextColor(getResources().getColor(R.color.color_eec04c));
            tvTopDetail.setTextColor(getResources().getColor(R.color.text_999));
            tvTopGood.setTextColor(getResources().getColor(R.color.text_999));
        }
    }

    /**
     * Opens the SKU dialog for the given mode with the current product, quantity and stock, and
     * does nothing until the detail has loaded. The dialog's callbacks update the on-page prices
     * and spec label when the stock changes. On submit they either add to the cart or open order
     * confirmation with a type derived from the product mode and the submitted type.
     */
    public void showSkuDialog(int type, String groupId) {

        if (detailBean != null) {
            if (skuDialog == null) {
                skuDialog = new ProductSkuDialog(this);
            }
            // Product kind passed to the dialog: 1 for spell, 2 for seckill, 4 for point-sell and
            // 3 for plain, checked in that order.
            int isGroup = 3;
            if (detailBean.getAppendData().getSpell().getIsSpell() == 1) {
                isGroup = 1;
            } else if (detailBean.getAppendData().getSeckill().getIsSeckill() == 1) {
                isGroup = 2;
            } else {
                if (detailBean.getAppendData().getIsPointSell() == 1) {
                    isGroup = 4;
                } else {
                    isGroup = 3;
                }
            }
            // Rebinding on every show gives the dialog the latest selectedStockId and
            // selectedCount.
            skuDialog.bindData(detailBean.getAppendData(), type, selectedCount, isGroup, selectedStockId, new ProductSkuDialog.SkuListener() {
                @Override
                public void onSkuChanged(String skuText, ShopDetailBean.AppendDataBean.StockListBean stockBean) {
                    // The spec label is always updated, and when a stock is given selectedStockId
                    // is too, so a later reload asks for that stock.
                    tvCurrentGoods.setText(skuText);
                    if (stockBean != null) {
                        selectedStockId = stockBean.getMiid();
                        if (detailBean.getAppendData().getSpell().getIsSpell() == 1) {
                            tvGroupNewPrice.setText(stockBean.getSpellPrice());
                            tvGroupOldPrice.setText(getString(R.string.string_money) + stockBean.getPrice());
                            tvSinglyBuy.setText(stockBean.getPrice());
                            tvGroupBuy.setText(stockBean.getSpellPrice());
                        } else if (detailBean.getAppendData().getSeckill().getIsSeckill() == 1) {
                            // A positive seckill price restores the countdown layout; a null or
                            // zero one switches to plain pricing, as analysisData does for stock
                            // 0.
                            if (stockBean.getSeckillPrice() != null && Double.valueOf(stockBean.getSeckillPrice()) > 0) {
                                llNormalParent.setVisibility(View.GONE);
                                rlGroupTopParent.setVisibility(View.VISIBLE);
                                tvGroupNewPrice.setText(stockBean.getSeckillPrice());
                                tvGroupOldPrice.setText(getString(R.string.string_money) + stockBean.getPrice());
                            } else {
                                llNormalParent.setVisibility(View.VISIBLE);
                                rlGroupTopParent.setVisibility(View.GONE);
                                tvNormalNewPrice.setText(stockBean.getPrice());
                                tvVipPrice.setText(stockBean.getVipPrice());
                                if (Double.valueOf(stockBean.getVipPrice()) == 0) {
                                    tvVipPrice.setVisibility(View.GONE);
                                    ivVipId.setVisibility(View.GONE);
                                } else {
                                    ivVipId.setVisibility(View.VISIBLE);
                                    tvVipPrice.setVisibility(View.VISIBLE);
                                }

                            }

                        } else {
                            // Plain and point-sell products show the stock's regular, VIP and
                            // point prices.
                            tvNormalNewPrice.setText(stockBean.getPrice());
                            tvVipPrice.setText(stockBean.getVipPrice());
                            if (Double.valueOf(stockBean.getVipPrice()) == 0) {
                                tvVipPrice.setVisibility(View.GONE);
                                ivVipId.setVisibility(View.GONE);
                            } else {
                                ivVipId.setVisibility(View.VISIBLE);
                                tvVipPrice.setVisibility(View.VISIBLE);
                            }
                            tvPointExchange.setText(getString(R.string.string_exchange_price) + stockBean.getPointPirce() + getString(R.string.string_point));
                        }
                    }
                }

                @Override
                public void onSkuReset() {

                }

                @Override
                public void onSubmit(ShopDetailBean.AppendDataBean.StockListBean stockBean, int quantity, int type) {
                    // Stored so that the next dialog opens with this quantity.
                    selectedCount = quantity;
                    // Types 2 and 4 add to the cart: the result code 100 is set for the caller, a
                    // toast confirms the action, and a type 1 cart request is sent whose response
                    // updates the badge.
                    if (type == 2 || type == 4) {
                        setResult(100);
                        ToastHelper.showToast(mContext, getString(R.string.string_alread_add_cart));
                        requestCart(1, stockBean.getMiid(), quantity + "");
                    } else {
                        // Other types open order confirmation with a type extra chosen by mode.
                        // Spell maps submit 1 to 4 plus openGroupId, 0 to 3 and 3 to 2, and puts
                        // no type for other values. Seckill, non-exchange point-sell and plain use
                        // 2, and point exchange uses 5.
                        Intent intent = new Intent(mContext, ShopConfirmOrderActivity.class);
                        if (detailBean.getAppendData().getSpell().getIsSpell() == 1) { // 团购商品
                            if (type == 1) {
                                intent.putExtra("type", 4);
                                intent.putExtra("openGroupId", groupId);
                            } else if (type == 0) {  // 开团
                                intent.putExtra("type", 3);
                            } else if (type == 3) {
                                intent.putExtra("type", 2);
                            }
                        } else if (detailBean.getAppendData().getSeckill().getIsSeckill() == 1) {//秒杀商品
                            intent.putExtra("type", 2);
                        } else if (detailBean.getAppendData().getIsPointSell() == 1) {
                            if (type == 7) {
                                intent.putExtra("type", 5);
                                // Point exchange needs enough points: with 500 current points, a
                                // 200-point price and quantity 3, the cost of 600 exceeds 500, so
                                // a toast shows and no order screen opens.
                                if (detailBean.getAppendData().getCurrentPoint() < stockBean.getPointPirce() * quantity) {
                                    ToastHelper.showToast(mContext, getString(R.string.string_point_not_enough));
                                    return;
                                }
                            } else {
                                intent.putExtra("type", 2);
                            }
                        } else {// 其他类型商品
                            intent.putExtra("type", 2);
                        }
                        // Stock id and quantity are sent as strings, and the coupon is added only
                        // when non-empty.
                        intent.putExtra("stockId", stockBean.getMiid());
                        intent.putExtra("quantity", quantity + "");
                        if (couponsId != null && !TextUtils.isEmpty(couponsId)) {
                            intent.putExtra("couponsId", couponsId);
                        }
                        startActivity(intent);
                    }
                }
            });
            skuDialog.setCanceledOnTouchOutside(true);
            skuDialog.show();
        }
    }


    /**
     * Sends a cart request with an optional stock and quantity, and analysisData updates the badge
     * from the response. A type 1 call is first tracked with the product id parsed as an int. This
     * method depends on the httpClient created by loadDetail.
     */
    private void requestCart(int type, String stockId, String quantity) {
        //type:1=加入购物车
        if (type == 1) {
            AnalysysTracker.track(mContext, "commodity_addCart", "data_id#" + Integer.valueOf(productId) + "#int");
        }
        // Posted before the request, on every call whatever the type.
        EventBus.getDefault().post(new Counter(104));
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id and token are included only when set.
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", type);
            jsonObject.put("productId", productId);
            if (!TextUtils.isEmpty(stockId)) {
                jsonObject.put("stockId", stockId);
            }
            if (!TextUtils.isEmpty(quantity)) {
                jsonObject.put("quantity", quantity);
            }
            // The response returns under SHOP_DEAL_CART_URL; a JSON error is only logged and sends
            // nothing.
            httpClient.requestGet(this, this, ApiUrls.dealShopCartUrl, "SHOP_DEAL_CART_URL", jsonObject.toString(), false, false, false, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh full-screen popup listing every spell group each time the "has more" text is
     * tapped; an empty list opens nothing.
     */
    private void showGroupPopup() {
        if (groupAllList != null && groupAllList.size() > 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.group_popuwindow, null);
            closeImage = (ImageView) view.findViewById(R.id.img_close);
            groupRecyclerView = (RecyclerView) view.findViewById(R.id.recyce_view);
            // A new adapter over groupAllList is made for each popup.
            final MyGroupPopuwindowAdapter adapter = new MyGroupPopuwindowAdapter(R.layout.group_window_layout, groupAllList, this, null);
            groupRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            groupRecyclerView.setAdapter(adapter);
            // Ten or more groups add a footer view under the list.
            if (groupAllList.size() >= 10) {
                adapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.group_popuwindow_foot_layout, null));
            }
            ViewGroup.LayoutParams linearParams = groupRecyclerView.getLayoutParams();
            // The list height is fixed at 300dp, so a long list scrolls inside the popup.
            linearParams.height = DisplayUtils.dip2px(mContext, 300f);
            groupRecyclerView.setLayoutParams(linearParams);
            // Shown full screen over rlParent; the focus given at construction is turned off right
            // after.
            groupPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            groupPopupWindow.setFocusable(false);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing dismisses the popup and then calls the adapter's cancelTimers.
                    groupPopupWindow.dismiss();
                    adapter.cancelTimers();
                }
            });
            groupPopupWindow.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Any return from the login screen, whatever the result code, reloads the detail so that the
     * collect state and cart badge reflect the now-known user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppMessageValues.LOGIN_BY_PHONE) {
            loadDetail();
        }
    }

    /**
     * Sends an add or remove for this product under the given tag, so the response reaches the
     * matching ADD_COLLECTION or CANCEL_COLLECTION branch; a JSON error is only logged.
     */
    public void requestCollect(int type, String requestTag) {
        //type:1=添加收藏，2=取消收藏
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("type", type);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("productId", productId);
            // Relies on httpClient having been created by loadDetail.
            httpClient.requestDelete(this, this, ApiUrls.dealCollectionProductUrl, requestTag, jsonObject.toString(), false, false, false, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the customer chat id using the user id, client and token in a local map that is
     * separate from the detail request's field map; the response opens the chat in the
     * GET_CUSTOMER_CHAT_INFO branch.
     */
    public void openCustomerChat() {
        //客服
        HashMap<String, String> requestParams = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        httpClient.requestCancel(this, this, ApiUrls.getCustomerChatInfoUrl, "GET_CUSTOMER_CHAT_INFO", requestParams, false, false, false, null);
    }


    /**
     * Banner image loader: each banner entry is turned into a string URL and loaded into the given
     * ImageView through ImageLoader2.loadSizedUrlError.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }


}

/*
 * Shows the detail page of the course named by the "crid" extra and drives every way of buying,
 * joining, attending or sharing it. onCreate reads the extras and calls initViews, which either
 * starts event filtering, whose FILTER_LIST callbacks then request details, or requests details at
 * once. Server replies come back through analysisData keyed by a type string; the
 * GET_BOUTIQUE_DETAILS branch fills detailBean, detailData, priceText and groupPriceText and sets
 * up the header, fragments, rating, collect state, group-buy block, countdown and share data.
 * onClick and onActivityResult read those fields to open payment, group, audition, class or
 * recording screens and reload details when a screen returns a matching result code. Audio preview
 * shares a MediaPlayer with a one-second ticker, and a reward order reply posts a message that
 * hands the prepaid order to the WeChat SDK.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alive.achieve.network.NetworkUtils;
import com.quatelio.artfire.aliyun.activity.AlivePlayerActivity;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.GroupBuyListAdapter;
import com.quatelio.artfire.buy.Adapter.MyViewPagerAdapter;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.buy.bean.BoutiqueDetailRewardBean;
import com.quatelio.artfire.buy.bean.PayBean;
import com.quatelio.artfire.buy.fragment.BoutiqueInfoFragment;
import com.quatelio.artfire.buy.fragment.PurchasedIntroduceFragment;
import com.quatelio.artfire.buy.request.PayApi;
import com.quatelio.artfire.buy.request.PayApiImpl;
import com.quatelio.artfire.buy.request.RatingApi;
import com.quatelio.artfire.buy.request.RatingApiImpl;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ConsultationPopup;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.UserRequests;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.FileDownloadCallback;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.DiscussActivity;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.note.browse.BrowseRecordDao;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.personalCenter.activity.GroupJoinFlowActivity;
import com.quatelio.artfire.personalCenter.adapter.MyGroupPopuwindowAdapter;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.FlowLayout;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.RatingBar;
import com.quatelio.artfire.views.RewardView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks and for the request and download callbacks, so every
 * reply lands in one of the methods below and is dispatched by its type or tag string.
 */
public class BoutiqueDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, FileDownloadCallback, ResultCallback {

    /**
     * Main buy button. Its text is either the spanned price label built in the details branch or
     * the look-my-group label when the user has already joined a group.
     */
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.img_headimage)
    ImageView imgHeadimage;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_record_course)
    TextView tvRecordCourse;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    /**
     * llBuyBottom and llNotBuyBottom are toggled together in the details branch: the not-bought
     * bar shows only for unpaid users whose AppConfig.isVip is 0.
     */
    @BindView(R.id.ll_buy_bottom)
    LinearLayout llBuyBottom;
    @BindView(R.id.ll_not_buy_bottom)
    LinearLayout llNotBuyBottom;
    @BindView(R.id.tab_layout_ps)
    TabLayout tabLayoutPs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_extension_earn)
    ImageView ivExtensionEarn;
    @BindView(R.id.iv_free_audition)
    ImageView ivFreeAudition;
    @BindView(R.id.tv_rb_boutique_detail_rating)
    TextView tvRbBoutiqueDetailRating;
    @BindView(R.id.rb_boutique_detail)
    RatingBar rbBoutiqueDetail;
    @BindView(R.id.ll_boutique_detail_rating)
    LinearLayout llBoutiqueDetailRating;
    @BindView(R.id.tv_go_rule)
    TextView tvGoRule;
    @BindView(R.id.tv_open_group)
    TextView tvOpenGroup;
    @BindView(R.id.tv_singly_buy)
    TextView tvSinglyBuy;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    /**
     * Original price in the group block; initGroupList adds the strike-through flag to its paint
     * once, and the details branch fills its text.
     */
    @BindView(R.id.tv_group_old_price)
    TextView tvGroupOldPrice;
    @BindView(R.id.tv_group_new_price)
    TextView tvGroupNewPrice;
    @BindView(R.id.group_lv)
    MyListView groupLv;
    @BindView(R.id.ll_group_play_parent)
    LinearLayout llGroupPlayParent;
    /**
     * Coupon hint bar. It is shown only when the coupon reply yields an available coupon outside
     * the joined-group state, and a click on it just hides it.
     */
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.ll_bottom)
    FrameLayout llBottom;
    @BindView(R.id.ll_rating)
    RelativeLayout llRating;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.flow_layout_boutique_detail)
    FlowLayout flowLayoutBoutiqueDetail;
    @BindView(R.id.tv_user_rating)
    TextView tvUserRating;
    @BindView(R.id.tv_start_live)
    TextView tvStartLive;
    @BindView(R.id.ll_live_time)
    LinearLayout llLiveTime;
    @BindView(R.id.rl_group_top_parent)
    RelativeLayout rlGroupTop;
    /**
     * tvDay, tvHour, tvMinute and tvSecond are the two-digit countdown fields rewritten by
     * groupCountDown on each tick.
     */
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.ll_group_list_parent)
    LinearLayout llGroupListParent;
    @BindView(R.id.tv_has_more)
    TextView tvHasMore;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_crannouncement)
    TextView tvCrannouncement;
    @BindView(R.id.img_consultation)
    ImageButton imgConsultation;
    /**
     * Last parsed GET_BOUTIQUE_DETAILS reply. It is null until the first reply and again after
     * onDestroy, and most click handlers read it, so they rely on a reply having arrived.
     */
    private BoutiqueDetailBean detailBean;
    private RatingApi boutiqueRequest;
    private Map<String, String> requestParams;
    /**
     * Replaced in onCreate by the "crid" extra. It keys every request, the browse record, the
     * cache table name and the SharedPreferences key, and the tracking call parses it with
     * Integer.valueOf, so it must be numeric.
     */
    private String courseId = "0";
    private PurchasedIntroduceFragment introFragment;
    private ArrayList<BaseFragment> fragments;
    private BoutiqueInfoFragment infoFragment;
    /**
     * True while the course is collected. Set from iscollect in the details branch and by the two
     * collect replies; the collect click uses it to choose between collecting and cancelling.
     */
    private boolean isCollected;
    private int screenWidth;
    private SimpleDateFormat dateFormat;
    ShareBean shareBean;
    private TextView titleText;
    private ImageView titleRightImg;
    private Context activityContext;
    /**
     * Value of the "where" extra. When it equals "extension" and a user is logged in, the details
     * branch opens the share popup straight away.
     */
    private String fromWhere;
    /**
     * Derived from the jurisdiction object in the details and course-info replies; it picks the
     * record-button label and the recorder or class screen.
     */
    private boolean isTeacher;
    /**
     * Value of the "artfirequdao" extra, sent back with the details request under the same key
     * only when present.
     */
    private String channelId;
    /**
     * Event id from the AppConfig.eventIdKey extra, forwarded under the same key to every payment
     * screen when non-empty.
     */
    private String extraSource;
    /**
     * First event of the deep-link list, or the event chosen by the FILTER_LIST reply. Its popup
     * is shown over the header image and the red-pack callbacks act on it.
     */
    private EventBean.AppendDataBean.ListBean redPackEvent;
    /**
     * Set in initViews when the first event wants a popup; the first details reply shows that
     * popup and clears the flag.
     */
    private boolean showEventPopup;


    RewardView rewardView;
    BoutiqueDetailRewardBean rewardBean;
    BoutiqueDetailRewardBean.AppendDataBean.O2Bean orderInfo;
    /**
     * Two-decimal formatter with US symbols, used for every displayed and sent price.
     */
    DecimalFormat priceFormat;
    TextView popupCancel;
    TextView popupSubmit;
    TextView popupMarkText;
    RatingBar popupRatingBar;
    /**
     * Star count chosen in the rating popup; 0 means nothing chosen, and submit refuses in that
     * case.
     */
    float selectedScore;
    private PopupWindow ratingPopup;
    /**
     * Price the user pays alone, formatted by priceFormat, e.g. "99.00". The coupon logic parses
     * it back with Double.parseDouble and requestCoupons compares it to "0.00".
     */
    private String priceText;
    /**
     * Group price from spellprice, formatted the same way; sent as the price for opening or
     * joining a group.
     */
    private String groupPriceText;

    private PopupWindow groupPopup;
    private ImageView groupPopupClose;
    private RecyclerView groupRecyclerView;

    private IWXAPI wxApi;
    /**
     * Order id from the last COURSE_BUY_ORDER reply, used by onEventMainThread to open the order
     * screen.
     */
    private String orderId;
    /**
     * Main-thread handler that turns the order reply into a WeChat payment request; created in
     * initViews before any order reply can arrive.
     */
    private Handler payHandler;

    private PayApi couponRequest;
    private Map<String, String> couponParams;
    /**
     * Results of the coupon selection: whether any coupon is usable, the biggest saving found, and
     * the hint text for tvCoupon.
     */
    private boolean hasAvailableCoupon;
    private double bestDiscount;
    private String couponHint;
    private boolean freeCouponFound;
    private BoutiqueDetailBean.AppendDataBean detailData;
    private GroupBuyListAdapter groupAdapter;
    /**
     * At most two copied entries from spelldata; the list object stays the same so groupAdapter
     * sees refills after notifyDataSetChanged.
     */
    private List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> groupMembers;
    private ArrayList<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> spellData;
    /**
     * Every spelldata entry, refilled on each details reply and shown in the group popup.
     */
    private ArrayList<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> groupPopupData;
    /**
     * Countdown to the group's outtime; the previous one is cancelled before a new one starts and
     * onDestroy cancels the last.
     */
    private CountDownTimer groupCountDown;
    private ConsultationPopup consultPopup;
    /**
     * Writable database opened on the first course-info reply that needs a cache clear, then
     * reused.
     */
    private SQLiteDatabase database = null;

    /**
     * Nothing is needed when a download starts; playback begins from onComplete.
     */
    @Override
    public void onDownloadStart() {

    }

    /**
     * Extras are read before initViews because initViews may request details at once using
     * courseId and channelId. Registering on EventBus lets onEventMainThread receive RecordItem
     * posts; onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = BoutiqueDetailActivity.this;
        courseId = getIntent().getStringExtra("crid");
        fromWhere = getIntent().getStringExtra("where");
        channelId = getIntent().getStringExtra("artfirequdao");
        extraSource = getIntent().getStringExtra(AppConfig.eventIdKey);
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Reacts only to a RecordItem titled "rewardBoutique", the same text placed in the payment
     * request's extData, and passes orderId to OrderActivityLauncher.start.
     */
    @Subscribe
    public void onEventMainThread(RecordItem item) {
        if (item.getTitle().equals("rewardBoutique")) {
            OrderActivityLauncher.start(BoutiqueDetailActivity.this, orderId);
        }
    }




    /**
     * Cancels the adapter's row timers and the group countdown so no tick writes to views after
     * the activity is gone, then unregisters from EventBus to balance onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detailBean = null;
        groupAdapter.cancelAllTimers();
        if (groupCountDown != null) {
            groupCountDown.cancel();
        }
        EventBus.getDefault().unregister(this);
    }



    @Override
    public int setLayoutId() {
        return R.layout.activity_boutique_detail_parent;
    }

    @Override
    public String setTitle() {
        return null;
    }


    /**
     * Sets up formatting and header size, chooses how details are first requested, registers with
     * WeChat, builds the group list and wires the two-tab pager. Must run before any reply, since
     * replies write to the objects created here.
     */
    private void initViews() {
        // US symbols force a dot as the decimal separator, so a formatted price such as "12.50"
        // can be parsed back and compared with "0.00" on any device locale.
        priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        titleText = (TextView) findViewById(R.id.tv_title_text);
        titleRightImg = getTitleRightImg();
        dateFormat = new SimpleDateFormat("MM月dd日");
        screenWidth = DisplayUtils.getScreenWidth(BoutiqueDetailActivity.this);
        ViewGroup.LayoutParams layoutParams = imgHeadimage.getLayoutParams();
        // Header height is 56% of the screen width: a 1080-pixel screen gives (int)(1080 × 0.56) =
        // 604 pixels.
        layoutParams.height = (int) (screenWidth * 0.56);
        imgHeadimage.setLayoutParams(layoutParams);

        boutiqueRequest = new RatingApiImpl();
        requestParams = new HashMap<>();
        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.courseDetailType1DeepLink);
        // In the filter branch details are not requested here; the FILTER_LIST success, failure
        // and error callbacks below each call requestDetails(false) instead.
        if (EventUtils.isFilterEvent(AppConfig.courseDetailType1DeepLink)) {//过滤
            EventUtils.filterEvent(BoutiqueDetailActivity.this, eventList, true, false);
        } else {//不过滤
            requestDetails(true);
            // Only the first event is kept, and its popup is deferred through showEventPopup until
            // the details reply arrives.
            if (eventList.size() > 0) {
                redPackEvent = eventList.get(0);
                if (EventUtils.isShowPopup(redPackEvent)) {
                    showEventPopup = true;
                }
            }
        }

        // The API is created with a null app id and then registered with AppConfig.wechatAppId;
        // the result only decides whether the success line is logged.
        wxApi = WXAPIFactory.createWXAPI(BoutiqueDetailActivity.this, null);
        if (wxApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        initPayHandler();
        couponRequest = new PayApiImpl();
        // Must precede the details reply, which clears and refills groupMembers and notifies
        // groupAdapter.
        initGroupList();
        fragments = new ArrayList<>();
        fragments.clear();
        introFragment = new PurchasedIntroduceFragment();
        fragments.add(introFragment);
        infoFragment = new BoutiqueInfoFragment();
        fragments.add(infoFragment);
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.string_course_introduce));
        tabList.add(getString(R.string.string_course_info));
        // Fragments and titles are added in the same order, so tab 0 is the introduction web page
        // and tab 1 the info page.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, tabList);
        viewPager.setAdapter(adapter);
        tabLayoutPs.setupWithViewPager(viewPager);
        // With two pages and a limit of 2 both fragments stay alive, so the details branch can
        // feed either one while its tab is not shown.
        viewPager.setOffscreenPageLimit(2); //设置preloading limit
        viewPager.setCurrentItem(0);
        tabLayoutPs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 2 map to themselves and any other position keeps the previous
                // index; with two tabs only 0 and 1 occur.
                switch (tab.getPosition()) {
                    case 0:
                        selectedTabIndex = 0;
                        break;
                    case 1:
                        selectedTabIndex = 1;
                        break;
                    case 2:
                        selectedTabIndex = 2;
                        break;
                }
                viewPager.setCurrentItem(selectedTabIndex);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initGroupList() {
        //组团
        groupMembers = new ArrayList<>();
        groupAdapter = new GroupBuyListAdapter(this, groupMembers, null);
        groupLv.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();
        groupPopupData = new ArrayList<>();

        // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags keeps the flags already set and
        // draws the original price crossed out.
        tvGroupOldPrice.getPaint().setFlags(tvGroupOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * Builds the GET_BOUTIQUE_DETAILS request; its reply comes back to analysisData under that
     * type. The first load shows progress, while refreshes after events pass false.
     */
    private void requestDetails(boolean showProgress) {
        // Clearing first drops login keys left from an earlier call, so a request after logout
        // sends only crid and the optional channel.
        requestParams.clear();
        requestParams.put("crid", courseId);
        // The umiid/utoken pair is sent only when AppConfig.userUtoken is non-empty. The channel
        // is sent only when the "artfirequdao" extra was given.
        if (!TextUtils.isEmpty(AppConfig.userUtoken)){
            requestParams.put("umiid", AppConfig.userUmiid);
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        if (channelId != null && !TextUtils.isEmpty(channelId)) {
            requestParams.put("artfirequdao", channelId);
        }
        boutiqueRequest.loadRating(this, "GET_BOUTIQUE_DETAILS", requestParams, showProgress, true, true, null);
    }

    /**
     * The reply comes back as GET_USE_DISCOUPON and carries no price, so the handler relies on
     * priceText still holding this course's price when it arrives.
     */
    private void requestCoupons() {
        if (!DisplayUtils.isLogin() || TextUtils.isEmpty(priceText) || priceText.equals("0.00")) {
            return;
        }
        couponParams = new HashMap<>();
        couponParams.put("umiid", AppConfig.userUmiid);
        couponParams.put("utoken", AppConfig.userUtoken);
        couponParams.put("client", AppConfig.appType);
        couponParams.put("courseid", courseId);
        couponRequest.loadPay(this, "GET_USE_DISCOUPON", couponParams, false, false, false, null);
    }

    @Override
    public void wingetListener() {
        amount.setOnClickListener(this);
        tvRecordCourse.setOnClickListener(this);
        tvOpenGroup.setOnClickListener(this);
        tvExchange.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        ivExtensionEarn.setOnClickListener(this);
        ivFreeAudition.setOnClickListener(this);
        tvVip.setOnClickListener(this);
        tvSinglyBuy.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        tvGoRule.setOnClickListener(this);
        tvHasMore.setOnClickListener(this);
        imgConsultation.setOnClickListener(this);

    }

    //返回结果处理
    @Override
    public void analysisData(String type, Object object, int statuscode) {
        // Dispatches on the request type, one branch per reply. The coupon branch runs two passes:
        // the first marks coupons that cannot be used at priceText, the second picks the one with
        // the biggest saving.
        if (type.equals("GET_USE_DISCOUPON")) {
            ArrayList<PayBean.AppendDataBean.ListBean> list = new ArrayList<>();
            list.addAll(((PayBean) object).getAppendData().getList());
            for (int i = 0; i < list.size(); i++) {
                PayBean.AppendDataBean.ListBean bean = list.get(i);
                // Type 1 is unusable when its number is at least the price: with price 50.00 a
                // coupon of 50 is disabled while one of 30 stays available.
                if (list.get(i).getDiscounttype() == 1) { //抵扣券
                    if (bean.getNumber() >= Double.parseDouble(priceText)) {//抵扣券面额不能大于商品价格
                        bean.setAvailable(false);
                    }
                } else if (bean.getDiscounttype() == 2) {//折扣券
                    // Type 2 is unusable when price × number falls below 0.01, e.g. price 0.05
                    // with number 0.1 gives 0.005.
                    if (Double.parseDouble(priceText) * list.get(i).getNumber() < 0.01) { //打折券打折后价格不能低于0.01
                        bean.setAvailable(false);
                    }
                }
            }
            // The selection state is reset before the second pass so each reply is judged from
            // scratch.
            hasAvailableCoupon = false;
            bestDiscount = 0;
            bestCouponId = -1;
            couponHint = null;
            for (int i = 0; i < list.size(); i++) {
                PayBean.AppendDataBean.ListBean bean = list.get(i);
                if (bean.isAvailable()) {
                    hasAvailableCoupon = true;
                    if (bean.getDiscounttype() == 1) {//抵扣券
                        // A type-1 coupon with number 0 makes the course free, so it wins outright
                        // and the loop stops without looking at later coupons.
                        if (bean.getNumber() == 0) { //免费券
                            freeCouponFound = true;
                            bestCouponId = bean.getCouponid();
                            couponHint = "免单券可以免费购买此课程";
                            break;
                        } else { //抵扣券
                            // Type 1 saving is price minus number: price 50.00 with number 30
                            // saves 20, which replaces a previous best of 15.
                            if (bestDiscount < Double.parseDouble(priceText) - bean.getNumber()) {
                                bestDiscount = Double.parseDouble(priceText) - bean.getNumber();
                                bestCouponId = bean.getCouponid();
                                couponHint = priceFormat.format(bean.getNumber()) + "元购买券可以购买此课程";
                            }
                        }
                    } else if (bean.getDiscounttype() == 2) {//折扣券
                        // Type 2 saving is price × (1 − number): price 50.00 with 0.8 saves about
                        // 10. The hint strips "0." from the number, so 0.8 shows as 8 and 0.85 as
                        // 85.
                        if (bestDiscount < Double.parseDouble(priceText) * (1 - bean.getNumber())) {
                            bestDiscount = Double.parseDouble(priceText) * (1 - bean.getNumber());
                            bestCouponId = bean.getCouponid();
                            couponHint = ("" + bean.getNumber()).replace("0.", "") + "折优惠券可以购买此课程";
                        }
                    } else if (bean.getDiscounttype() == 3) {//代金券
                        // Type 3 counts its number as the saving. While the best so far exceeds
                        // the price, a coupon replaces it only if it still covers the price and is
                        // smaller: price 50, best 80, coupon 60 gives 60. Otherwise the larger
                        // wins: best 20, coupon 35 gives 35.
                        if (bestDiscount > Double.parseDouble(priceText)) {//当前最大抵扣额大于商品价格
                            if (bean.getNumber() >= Double.parseDouble(priceText)) {//当前抵扣券面额大于商品价格
                                if (bean.getNumber() < bestDiscount) { //当前抵扣券面额小于最大抵扣额
                                    bestDiscount = bean.getNumber();//取面额更小的抵扣券
                                    bestCouponId = bean.getCouponid();
                                    couponHint = priceFormat.format(bean.getNumber()) + "元代金券可以购买此课程";
                                }
                            }

                        } else {
                            if (bestDiscount < bean.getNumber()) {
                                bestDiscount = bean.getNumber();
                                bestCouponId = bean.getCouponid();
                                couponHint = priceFormat.format(bean.getNumber()) + "元代金券可以购买此课程";
                            }
                        }
                    }
                }
            }
            if (hasAvailableCoupon) {
                rlCoupon.setVisibility(View.VISIBLE);

                // Same joined-group test as in the details branch and the amount click: in that
                // state the amount shows the my-group label and the coupon bar stays hidden.
                if (detailBean != null &&
                        detailBean.getAppendData().getSpellcluster().getIsspell().equals("0") &&
                        detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1") &&
                        detailBean.getAppendData().getIspayed() != 1 &&
                        AppConfig.isVip == 0) {//参团
                    amount.setText(R.string.string_look_my_group);
                    rlCoupon.setVisibility(View.GONE);
                } else {
                    rlCoupon.setVisibility(View.VISIBLE);
                }

                // Only the chosen coupon's hint is shown; when no coupon set a hint, tvCoupon
                // keeps its previous text.
                if (!TextUtils.isEmpty(couponHint)) {
                    tvCoupon.setText("您有一张" + couponHint);
                }
            } else {
                rlCoupon.setVisibility(View.GONE);
            }
        } else if (type.equals("COURSE_BUY_ORDER")) {
            // orderInfo and orderId are stored before the message is sent because payHandler reads
            // orderInfo to build the payment request and onEventMainThread later reads orderId.
            rewardBean = GsonUtil.fromJson2(object.toString(), BoutiqueDetailRewardBean.class);
            orderInfo = rewardBean.getAppendData().getO2();
            orderId = orderInfo.getOrderid();
            Message msg = new Message();
            msg.what = 65540;
            payHandler.sendMessage(msg);
        } else if (type.equals("GET_BOUTIQUE_DETAILS")) {//获取精品详情
            // The deferred event popup appears on the first details reply only; clearing the flag
            // keeps refreshes from showing it again.
            if (showEventPopup) {
                EventUtils.showPopup(BoutiqueDetailActivity.this, imgHeadimage, redPackEvent);
                showEventPopup = false;
            }


            // detailBean holds the whole reply and detailData its appendData; the rest of this
            // branch and the click handlers read both.
            detailBean = GsonUtil.fromJson2(object.toString(), BoutiqueDetailBean.class);
            detailData = detailBean.getAppendData();
            // Each tracker argument has the form name#value#type. Integer.valueOf throws
            // NumberFormatException if courseId is not numeric.
            AnalysysTracker.track(this, "page_courseDetail", "data_id#" + Integer.valueOf(courseId)+ "#int", "data_type#1#int", "title#" + detailData.getCoursename() + "#string");
            // The info fragment receives the parsed reply and binds it; the introduction fragment
            // receives the info page URL and loads it.
            if (infoFragment != null) {
                infoFragment.setDetail(detailBean, courseId);
                infoFragment.bindData();
            }
            if (introFragment != null) {
                introFragment.setUrlAndCourseId(detailData.getCourseinfourl(), courseId);
                introFragment.loadWebPage();
            }

            // courseRecordFinished is only set to true here and reaches the class screen as the
            // "isOpen" extra.
            if (detailBean.getAppendData().getCourserecordstate() == 3) {//开放回放
                courseRecordFinished = true;
            }

            titleText.setText(detailBean.getAppendData().getCoursename());

            // Course form 1 shows its start time through TimeUtils in a month-day hour:minute
            // pattern; every other form hides the live time row.
            if (detailBean.getAppendData().getCourseform() == 1) {
                llLiveTime.setVisibility(View.VISIBLE);
                String startTime = TimeUtils.formatTime(String.valueOf(detailBean.getAppendData().getCoursestarttime()), "MM月dd号 HH:mm");
                tvStartLive.setText(startTime);
            } else {
                llLiveTime.setVisibility(View.GONE);
            }

            // Every details reply stores a browse record with the current time in milliseconds as
            // text, type "1", the course name and its id.
            String dateTime = System.currentTimeMillis() + "";
            String cName = detailBean.getAppendData().getCoursename();
            BrowseRecordDao.saveRecord(dateTime, "1", cName, courseId);
            // An open rating popup is dismissed when details arrive, which is also how it closes
            // after a GET_RATING reply triggers a refresh.
            if (ratingPopup != null && ratingPopup.isShowing()) { //打分窗口存在，而且正在显示
                ratingPopup.dismiss();
            }


            // A non-zero myscore means the user has already rated, so rating is disabled. Rating
            // is enabled only for a logged-in user who has paid and has AppConfig.isVip
            // 1.
            if (detailBean.getAppendData().getMyscore() != 0) {//用户已打分
                llRating.setEnabled(false);
                tvUserRating.setVisibility(View.GONE);
                tvUserRating.setText("您的评分" + String.format("%.1f", detailBean.getAppendData().getMyscore()));
            } else {//未打分
                if (!TextUtils.isEmpty(AppConfig.userUtoken) && detailBean.getAppendData().getIspayed() == 1 && AppConfig.isVip == 1) {//已购买用户，可以打分
                    llRating.setOnClickListener(this);
                    llRating.setEnabled(true);
                    tvUserRating.setVisibility(View.GONE);

                }
            }
            // A score of 0 means no ratings. Otherwise the score is shown with one decimal, and
            // the star value is formatted with Locale.US so Float.parseFloat sees a dot: 4.26
            // becomes "4.3" and 4.3 stars.
            if (detailBean.getAppendData().getScore() == 0) {
                rbBoutiqueDetail.setStar(0);
                tvRbBoutiqueDetailRating.setTextColor(getResources().getColor(R.color.text_999));
                tvRbBoutiqueDetailRating.setText(getResources().getText(R.string.text_no_rating));
            } else {
                tvRbBoutiqueDetailRating.setText(String.format("%.1f", detailBean.getAppendData().getScore()));
                rbBoutiqueDetail.setStar(Float.parseFloat(String.format(Locale.US, "%.1f", detailBean.getAppendData().getScore())));
            }


            //课程报名价格展示
            if (detailData.getHasbargin().equals("1")) { //有优惠
                // With a bargain the label and priceText use coursebarginprice, otherwise
                // courseprice; priceText set here feeds requestCoupons and the pay intents.
                priceText = priceFormat.format(detailData.getCoursebarginprice());
                SpannableString amountText = new SpannableString(getString(R.string.string_money)
                        + priceFormat.format(Double.valueOf(detailBean.getAppendData().getCoursebarginprice())) + " 报名");
                AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12.0F));
                // Span offsets assume the money string is one character. For price 99.00 the text
                // has 9 characters: the sign spans 0..1, the price 1..6 and the three-character "
                // 报名" suffix 6..9, which is left out of the colour span.
                amountText.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15.0F));
                amountText.setSpan(priceSpan, 1, (amountText.length() - 3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.color_f04alc));
                amountText.setSpan(color, 0, (amountText.length() - 3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13.0F));
                amountText.setSpan(labelSpan, (amountText.length() - 3), amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                amount.setText(amountText);
            } else {
                priceText = priceFormat.format(detailData.getCourseprice());
                SpannableString amountText = new SpannableString(getString(R.string.string_money)
                        + priceFormat.format(Double.valueOf(detailBean.getAppendData().getCourseprice())) + " 报名");
                AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12.0F));
                amountText.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15.0F));
                amountText.setSpan(priceSpan, 1, (amountText.length() - 3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.color_f04alc));
                amountText.setSpan(color, 0, (amountText.length() - 3), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13.0F));
                amountText.setSpan(labelSpan, (amountText.length() - 3), amountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                amount.setText(amountText);
            }
            // The consultation button shows only when both service fields are non-empty, since the
            // click passes both to ConsultationPopup.
            if (!TextUtils.isEmpty(detailData.getService_wxnum()) && !TextUtils.isEmpty(detailData.getService_qrcode_url())) {
                imgConsultation.setVisibility(View.VISIBLE);
            } else {
                imgConsultation.setVisibility(View.GONE);
            }
            // Shows the purchase bar only when the course is unpaid and AppConfig.isVip
            // is 0. Coupons are requested only in this state. priceText has just been set above,
            // and requestCoupons returns early while it is empty or "0.00".
            if (detailData.getIspayed() == 0 && AppConfig.isVip == 0) { //用户没有购买课程
                llNotBuyBottom.setVisibility(View.VISIBLE);
                llBuyBottom.setVisibility(View.GONE);
                requestCoupons();
            } else {
                llNotBuyBottom.setVisibility(View.GONE);
                llBuyBottom.setVisibility(View.VISIBLE);
                rlCoupon.setVisibility(View.GONE);
            }
            // With no head image URL the header keeps whatever it showed before.
            if (!TextUtils.isEmpty(detailData.getCourseheadimage())) {
                ImageLoader2.loadSizedUrlBothPlaceholders(detailData.getCourseheadimage(), imgHeadimage);
            }
            if (detailData.getCoursename() != null) {
                courseName.setText(detailData.getCoursename());
            }

            // iscollect 0 and 1 set the two states; any other value leaves isCollected and the
            // icon unchanged.
            if (detailData.getIscollect() == 0) {
                isCollected = false;
                imgCollect.setImageResource(R.mipmap.collection);
                tvCollect.setText("收藏");
                tvCollect.setTextColor(getResources().getColor(R.color.text_666));
            } else if (detailData.getIscollect() == 1) {
                isCollected = true;
                imgCollect.setImageResource(R.mipmap.collection_pre);
                tvCollect.setText("已收藏");
                tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
            }

            // Tags are rebuilt on every reply, so old tag views are removed first; one layout
            // params object is shared by all new tags.
            flowLayoutBoutiqueDetail.removeAllViews();

            ViewGroup.MarginLayoutParams params = TagViewFactory.smallTagLayoutParams(this);
            if (detailData.getCoursetag() != null) {
                for (int i = 0; i < detailData.getCoursetag().size(); i++) {
                    TextView tagText = TagViewFactory.createSmallTag(BoutiqueDetailActivity.this, detailData.getCoursetag().get(i).getTagname());
                    flowLayoutBoutiqueDetail.addView(tagText, params);
                }
            }
            if (detailData.getRecommendguidance() != null && detailData.getRecommendguidance().size() > 0) {//课程推荐导诊
                // Only the first recommendation's voice URL is kept; it is what the img_recommend
                // click downloads and plays.
                BoutiqueDetailBean.AppendDataBean.RecommendguidanceBean bean = detailData.getRecommendguidance().get(0);
                bean.getTitle();
                voiceUrl = bean.getVoiceurl();
            }
            //试听
            if (detailData.getIsallowpreview() != null && detailData.getIsallowpreview().equals("1")) {
                // The audition button shows only when preview is "1" and the course is unpaid;
                // when preview is not "1" its visibility is left as it was.
                if (detailData.getIspayed() == 0) {
                    ivFreeAudition.setVisibility(View.VISIBLE);
                } else {
                    ivFreeAudition.setVisibility(View.GONE);
                }
            }

            try {
                JSONObject jsonObject = new JSONObject(object.toString());
                // The user counts as teacher when appendData.jurisdiction has a key equal to
                // AppConfig.userUmiid. If jurisdiction is absent, isTeacher and
                // AppConfig.isTeacher keep their earlier values.
                if (jsonObject.getJSONObject("appendData").has("jurisdiction")) {//判断是否是老师
                    if (jsonObject.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {// true是老师
                        AppConfig.isTeacher = true;
                        isTeacher = true;
                    } else {
                        AppConfig.isTeacher = false;
                        isTeacher = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Sets only the label; the record button's click separately decides between the live
            // player and a GET_COURSE_INFO request.
            if (detailData.getCourseform() == 2 &&
                    detailData.getCourserecordstate() == 0 &&
                    isTeacher) {//未录制课程班主任显示录制按钮
                tvRecordCourse.setText(getString(R.string.go_to_record_course));
            } else {
                tvRecordCourse.setText(getString(R.string.go_to_class));
            }
            // The group-buy layout applies only to unpaid users with AppConfig.isVip 0 on
            // courses whose isspell is "1". Every other case falls to the else branch, which hides
            // all group views and shows the single amount button.
            if (detailBean.getAppendData().getIspayed() == 0 && AppConfig.isVip == 0 && detailBean.getAppendData().getSpellcluster().getIsspell().equals("1")) {//未购买
                // Inside the group layout priceText is set again from the same fields, so the
                // single-buy label matches the amount label.
                if (detailBean.getAppendData().getHasbargin().equals("1")) {
                    priceText = priceFormat.format(detailBean.getAppendData().getCoursebarginprice());
                    SpannableString singleBuyText = new SpannableString(getString(R.string.string_money)
                            + priceFormat.format(Double.valueOf(detailBean.getAppendData().getCoursebarginprice())) + "\n单买");
                    AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12.0F));
                    // Here the label is "\n单买": the 13dp span covers the last two characters and
                    // the price span runs to length − 2, so it also covers the newline. For price
                    // 99.00 that is 1..7 and 7..9.
                    singleBuyText.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15.0F));
                    singleBuyText.setSpan(priceSpan, 1, (singleBuyText.length() - 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13.0F));
                    singleBuyText.setSpan(labelSpan, (singleBuyText.length() - 2), singleBuyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSinglyBuy.setText(singleBuyText);
                } else {
                    priceText = priceFormat.format(detailBean.getAppendData().getCourseprice());
                    SpannableString singleBuyText = new SpannableString(getString(R.string.string_money)
                            + priceFormat.format(Double.valueOf(detailBean.getAppendData().getCourseprice())) + "\n单买");
                    AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12.0F));
                    singleBuyText.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15.0F));
                    singleBuyText.setSpan(priceSpan, 1, (singleBuyText.length() - 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13.0F));
                    singleBuyText.setSpan(labelSpan, (singleBuyText.length() - 2), singleBuyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSinglyBuy.setText(singleBuyText);
                }

                tvOpenGroup.setVisibility(View.VISIBLE);
                //组团价格
                groupPriceText = String.valueOf(priceFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())));
                SpannableString groupBuyText = new SpannableString(getString(R.string.string_money)
                        + priceFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())) + "\n开团");
                AbsoluteSizeSpan currencySpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12.0F));
                groupBuyText.setSpan(currencySpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan priceSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15.0F));
                groupBuyText.setSpan(priceSpan, 1, (groupBuyText.length() - 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13.0F));
                groupBuyText.setSpan(labelSpan, (groupBuyText.length() - 2), groupBuyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOpenGroup.setText(groupBuyText);

                // The popup list receives every group entry, while groupMembers below receives at
                // most two.
                groupPopupData.clear();
                groupPopupData.addAll(detailBean.getAppendData().getSpellcluster().getSpelldata());

                tvSum.setText(detailBean.getAppendData().getSpellcluster().getSpellnum() + getString(R.string.string_person_jion));
                tvGroupNewPrice.setText(String.valueOf(priceFormat.format(
                        Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice()))));
                tvGroupOldPrice.setText(getString(R.string.string_money) + priceFormat.format(Double.valueOf(detailBean.getAppendData().getCourseprice())));
                if (groupCountDown != null) {
                    groupCountDown.cancel();
                }
                // The duration is outtime minus now, so outtime is epoch milliseconds. With a past
                // outtime CountDownTimer finishes at once, onFinish does nothing and the digits
                // keep their old text.
                groupCountDown = new CountDownTimer(Long.valueOf(detailBean.getAppendData().getSpellcluster().getOuttime())
                        - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time: 93,784,000 ms gives 1 day, 2 hours, 3 minutes
                        // and 4 seconds, shown as 01, 02, 03 and 04. One-digit values get a
                        // leading zero; days above 99 show three digits.
                        long d = millisUntilFinished / 1000 / 60 / 60 / 24;
                        long h = millisUntilFinished / 1000 / 60 / 60 - d * 24;
                        long m = millisUntilFinished / 1000 / 60 - d * 24 * 60 - h * 60;
                        long s = millisUntilFinished / 1000 - d * 24 * 60 * 60 - h * 60 * 60 - m * 60;
                        tvDay.setText(String.valueOf(d).length() == 1 ? "0" + String.valueOf(d) : String.valueOf(d));
                        tvHour.setText(String.valueOf(h).length() == 1 ? "0" + String.valueOf(h) : String.valueOf(h));
                        tvMinute.setText(String.valueOf(m).length() == 1 ? "0" + String.valueOf(m) : String.valueOf(m));
                        tvSecond.setText(String.valueOf(s).length() == 1 ? "0" + String.valueOf(s) : String.valueOf(s));
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();

                //拼团列表
                spellData = detailBean.getAppendData().getSpellcluster().getSpelldata();
                // Refilled with copies of the first two entries so the adapter keeps the same list
                // object; the loop still walks the whole list but adds only while i < 2.
                groupMembers.clear();
                for (int i = 0; i < spellData.size(); i++) {
                    if (i < 2){
                        BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean  bean = new BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean();
                        bean.setId(spellData.get(i).getId());
                        bean.setHeadimg(spellData.get(i).getHeadimg());
                        bean.setJoinnum(spellData.get(i).getJoinnum());
                        bean.setName(spellData.get(i).getName());
                        bean.setOuttime(spellData.get(i).getOuttime());
                        bean.setSpellnum(spellData.get(i).getSpellnum());
                        bean.setUmiid(spellData.get(i).getUmiid());
                        groupMembers.add(bean);
                    }
                }
                groupAdapter.notifyDataSetChanged();
                // The list shows when at least one entry was copied, and the more link when there
                // are over two entries. Neither is hidden again in this branch, so a refresh with
                // fewer entries leaves them visible.
                if (groupMembers != null && groupMembers.size() > 0) {
                    llGroupListParent.setVisibility(View.VISIBLE);
                }
                if (spellData != null && spellData.size() > 2) {
                    tvHasMore.setVisibility(View.VISIBLE);
                }

                // Group layout: the single amount button gives way to the row of VIP, single buy
                // and open group buttons, plus the countdown and group list.
                amount.setVisibility(View.GONE);
                llBottom4.setVisibility(View.VISIBLE);
                tvSinglyBuy.setVisibility(View.VISIBLE);
                tvOpenGroup.setVisibility(View.VISIBLE);
                rlGroupTop.setVisibility(View.VISIBLE);
                llGroupPlayParent.setVisibility(View.VISIBLE);
                tvVip.setVisibility(View.VISIBLE);
            } else {
                rlGroupTop.setVisibility(View.GONE);
                llGroupListParent.setVisibility(View.GONE);
                llGroupPlayParent.setVisibility(View.GONE);
                tvVip.setVisibility(View.VISIBLE);
                amount.setVisibility(View.VISIBLE);
                llBottom4.setVisibility(View.GONE);
                tvSinglyBuy.setVisibility(View.GONE);
                tvOpenGroup.setVisibility(View.GONE);
            }

            // Joined-group state: isspell "0", joinStatus "1", not paid, and
            // AppConfig.isVip 0. The amount button then opens the user's group instead of
            // payment. This test must match the ones in the coupon handler and in the amount click
            // handler.
            if (detailBean.getAppendData().getSpellcluster().getIsspell().equals("0")
                    && detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1")
                    && detailBean.getAppendData().getIspayed() != 1 && AppConfig.isVip == 0) {//参团
                amount.setText(R.string.string_look_my_group);
                amount.setTextColor(getResources().getColor(R.color.white));
                rlCoupon.setVisibility(View.GONE);
                amount.setBackgroundColor(getResources().getColor(R.color.text_f56123));
                tvVip.setVisibility(View.VISIBLE);
            } else {
                // Outside the joined-group state VIP and single buy get weight 1 each and open
                // group 1.3, so a 330-pixel row splits into 100, 100 and 130 pixels.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                tvVip.setLayoutParams(param);
                LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                tvSinglyBuy.setLayoutParams(param1);
                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.3f);
                tvOpenGroup.setLayoutParams(param2);
            }

            //share
            if (detailData.getShare() != null && detailData.getShare().getUrl() != null) {
                // A share object is built only when the reply has a share URL; the title's right
                // area gets its click listener only here, so sharing is reachable only after that.
                shareBean = new ShareBean();
                titleRightImg.setVisibility(View.VISIBLE);
                getrlTitleRight().setOnClickListener(this);
                // Share type 8 is used when the "isNew" extra equals "en", otherwise type 1. If
                // the share has no image, the course head image is used in its place.
                if (getIntent().getStringExtra("isNew") != null && getIntent().getStringExtra("isNew").equals("en")) {
                    // Share type 8 applies when the "isNew" extra is "en", otherwise type 1.
                    shareBean.setType(8);
                } else {
                    shareBean.setType(1);
                }
                shareBean.setCourseid(courseId);
                shareBean.setUrl(detailData.getShare().getUrl());
                if (TextUtils.isEmpty(detailData.getShare().getDesc())) {
                    shareBean.setDesc("");
                } else {
                    shareBean.setDesc(detailData.getShare().getDesc());
                }
                if (TextUtils.isEmpty(detailData.getShare().getHeadimg())) {
                    shareBean.setHeadimg(detailData.getCourseheadimage());
                } else {
                    shareBean.setHeadimg(detailData.getShare().getHeadimg());
                    shareBean.setPosterHeadimg(detailData.getShare().getHeadimg());
                }
                if (TextUtils.isEmpty(detailData.getShare().getTitle())) {
                    shareBean.setTitle(detailData.getCoursename());
                } else {
                    shareBean.setTitle(detailData.getShare().getTitle());
                }
                shareBean.setPointType(2);

                // Promotion earnings apply to the share only when isEarn is 1 and a user is logged
                // in through AppConfig.userUmiid.
                if (detailBean.getAppendData().getIsEarn() == 1) {//享受推广收益
                    ivExtensionEarn.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        shareBean.setExtension(true);
                        shareBean.setExtensionMoney(detailBean.getAppendData().getEarnMoney());
                        shareBean.setShareExplain(detailBean.getAppendData().getShare().getShareExplain());
                    }

                } else {
                    ivExtensionEarn.setVisibility(View.GONE);
                }

                // Coming from the "extension" entry with a logged-in user creates the share popup
                // with extension on during every details reply.
                if (fromWhere != null && !TextUtils.isEmpty(fromWhere) && fromWhere.equals("extension")) {
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        shareBean.setExtension(true);
                        new SharePopup(BoutiqueDetailActivity.this, shareBean);
                    }

                }
            } else {
                titleRightImg.setVisibility(View.GONE);
            }

        } else if (type.equals("GET_COURSE_INFO")) {
            // Reply to the record button for forms other than 1 and 3. Required keys are read with
            // getString and getInt, so a missing key throws JSONException and skips the navigation
            // below.
            try {
                JSONObject jsonObject = new JSONObject(object.toString());
                String notice = null;
                if (jsonObject.getJSONObject("appendData").has("notice")) {
                    notice = jsonObject.getJSONObject("appendData").getString("notice");
                }
                String courseTitle = jsonObject.getJSONObject("appendData").getString("coursename");
                String crState = jsonObject.getJSONObject("appendData").getString("crstate");
                jsonObject.getJSONObject("appendData").getString("share");
                String courseRecordState = jsonObject.getJSONObject("appendData").getString("courserecordstate");
                int clickCount = jsonObject.getJSONObject("appendData").getInt("clickcount");
                // Without recordlasttime the value stays 0, which is never greater than the stored
                // default of 0, so the cache is left alone.
                Long lasttime = 0L;
                if (jsonObject.getJSONObject("appendData").has("recordlasttime")){
                    lasttime = jsonObject.getJSONObject("appendData").getLong("recordlasttime");
                }
                String startTime = jsonObject.getJSONObject("appendData").getString("starttime");
                // The last seen recordlasttime is stored per course under the key courseId +
                // "boutique_lasttime". When the server reports a newer time, the new value is
                // saved first. Then every row is deleted from the cached table named "ClassInfo" +
                // AppConfig.userUmiid + courseId, so the class page loads fresh data.
                long localLastTime = (Long) SpUtils.get(BoutiqueDetailActivity.this, courseId + "boutique_lasttime", Long.parseLong("0"));
                if (lasttime > localLastTime) {
                    SpUtils.put(BoutiqueDetailActivity.this, courseId + "boutique_lasttime", lasttime);
                    // The database handle is opened once and kept; both branches run the same
                    // table check and delete.
                    if (database == null) {

                        database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + courseId, database)) {
                            // quoteIdentifier wraps the concatenated table name in double quotes
                            // so it is read as one SQL identifier.
                            MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase()
                                    .execSQL("delete from " + quoteIdentifier("ClassInfo" + AppConfig.userUmiid + courseId));
                        }
                    } else {
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + courseId, database)) {
                            MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase()
                                    .execSQL("delete from " + quoteIdentifier("ClassInfo" + AppConfig.userUmiid + courseId));
                        }
                    }
                }

                // Recomputes isTeacher from this reply's jurisdiction but leaves
                // AppConfig.isTeacher as the details branch set it.
                if (jsonObject.getJSONObject("appendData").has("jurisdiction")) {//判断是否是老师
                    if (jsonObject.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {// true是老师
                        isTeacher = true;
                    } else {
                        isTeacher = false;
                    }
                }

                // For a teacher with crstate "0", record state 0 opens the recorder and states 2
                // and 1 show toasts. Every other case opens the class screen with the teacher
                // fields from detailData, so a details reply must have arrived.
                if (crState.equals("0") && isTeacher && courseRecordState.equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("crid", courseId);
                    intent.setClass(BoutiqueDetailActivity.this, RecordCourseActivity.class);
                    startActivity(intent);
                } else if (crState.equals("0") && isTeacher && courseRecordState.equals("2")) {
                    ToastHelper.showTopToast(BoutiqueDetailActivity.this, getString(R.string.releaseing));
                } else if (crState.equals("0") && isTeacher && courseRecordState.equals("1")) {
                    ToastHelper.showTopToast(BoutiqueDetailActivity.this, getString(R.string.data_tidy));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("crid", courseId);
                    intent.putExtra("tit", courseTitle);
                    intent.putExtra("clickcount", "" + clickCount);
                    intent.putExtra("isTacher", isTeacher);
                    intent.putExtra("coursetype", "1");
                    intent.putExtra("share", shareBean);
                    intent.putExtra("teacherName", detailData.getTeacher().getName());
                    intent.putExtra("teacherUmiid", detailData.getTeacher().getUmid());
                    intent.putExtra("teacherIcon", detailData.getTeacher().getIcon());
                    intent.putExtra("notice", notice);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("isOpen", courseRecordFinished);
                    intent.putExtra("tagId", detailData.getTagId());
                    intent.setClass(BoutiqueDetailActivity.this, ClassActivity.class);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (type.equals("COLLECT_COURSE")) {//收藏
            // Collect replies only flip the local state and icon; no details refresh follows.
            isCollected = true;
            imgCollect.setImageResource(R.mipmap.collection_pre);
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
        } else if (type.equals("CANCEL_COLLECT_COURSE")) {//取消收藏
            isCollected = false;
            imgCollect.setImageResource(R.mipmap.collection);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_666));
        } else if (type.equals("AFFIRM_ORDER")) {//精品课程确认支付
            // A message of "1" counts as success: the reward view closes and details reload
            // without a progress dialog; any other message shows the failure toast.
            try {
                JSONObject object1 = new JSONObject(object.toString());
                String msg = object1.getString("message");
                if (msg.equals("1")) {
                    ToastHelper.showToast(BoutiqueDetailActivity.this, " 打赏成功 ");
                    rewardView.close();
                    requestDetails(false);
                } else {
                    ToastHelper.showToast(BoutiqueDetailActivity.this, " 获取信息失败请稍后再试 ");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (type.equals("GET_RATING")) {//打分完成
            // Reloading details dismisses the rating popup and, once myscore is non-zero, disables
            // further rating.
            requestDetails(false);
        }


    }

    private boolean courseRecordFinished = false;

    /**
     * Doubles any embedded double quote and wraps the name in quotes, e.g. a"b becomes "a""b".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private void handleResult(int requestCode, int resultCode) {

    }

    /**
     * Download failures are ignored, so the voice simply does not play.
     */
    @Override
    public void onFailure(String type) {
    }

    @Override
    public void onComplete(String type, File file, int resourceId) {
        // The recommendation voice has finished downloading to mp3File, which the img_recommend
        // click set before starting the download.
        if (type.equals("downloadMp3")) {
            toggleAudio();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; most branches need a logged-in user and the details reply, and
        // launch screens whose request codes onActivityResult handles.
        switch (v.getId()) {
            case R.id.tv_singly_buy:
                // Both umiid and utoken are required; otherwise login opens with code 0x1002, and
                // onActivityResult reloads details for that code whatever the result.
                if (TextUtils.isEmpty(AppConfig.userUmiid)
                        || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
                } else {
                    AnalysysTracker.track(this, "course_single_buy_click", "data_type#1#int", "title#" + detailData.getCoursename() + "#string", "data_id#" + courseId + "#int");
                    Intent intent = new Intent(BoutiqueDetailActivity.this, PayActivity.class);
                    intent.putExtra("crid", courseId);
                    intent.putExtra("courseType", 1);
                    intent.putExtra("courseName", detailData.getCoursename());
                    intent.putExtra("courseInfo", detailData.getCourseinfo());
                    // With AppConfig.isVip 0 the user pays priceText. Otherwise the VIP
                    // price is sent, formatted with priceFormat.
                    if (AppConfig.isVip == 0) {
                        // Users whose AppConfig.isVip is 0 pay priceText; others pay the VIP price
                        // formatted by priceFormat. Request code 1 reloads details when the
                        // payment screen returns 2.
                        intent.putExtra("price", priceText);
                    } else {
                        intent.putExtra("price", priceFormat.format(detailData.getVipPrice()));
                    }
                    if (!TextUtils.isEmpty(extraSource)) {
                        intent.putExtra(AppConfig.eventIdKey, extraSource);
                    }
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.tv_open_group:
                if (TextUtils.isEmpty(AppConfig.userUmiid)
                        || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
                } else {
                    AnalysysTracker.track(this, "course_spell_buy_click", "data_type#1#int", "title#" + detailData.getCoursename() + "#string", "data_id#" + courseId + "#int");
                    Intent groupPayIntent = new Intent(BoutiqueDetailActivity.this, PayActivity.class);
                    groupPayIntent.putExtra("crid", courseId);
                    groupPayIntent.putExtra("courseType", 1);
                    groupPayIntent.putExtra("courseName", detailData.getCoursename());
                    groupPayIntent.putExtra("courseInfo", detailData.getCourseinfo());
                    // Opening a group pays groupPriceText; the coupons flag is sent only when
                    // isCoupons is "1", and groupType "1" marks opening a new group against "2" in
                    // openGroupPay.
                    groupPayIntent.putExtra("price", groupPriceText);
                    if (detailBean.getAppendData().getSpellcluster().getIsCoupons().equals("1")) {
                        groupPayIntent.putExtra("coupons", true);
                    }
                    groupPayIntent.putExtra("isJoinGroup", true);
                    groupPayIntent.putExtra("groupType", "1");//开团
                    if (!TextUtils.isEmpty(extraSource)) {
                        groupPayIntent.putExtra(AppConfig.eventIdKey, extraSource);
                    }
                    startActivityForResult(groupPayIntent, 1);
                }
                break;
            case R.id.img_consultation:
                // A new consultation popup is built on each click from the two service fields.
                consultPopup = new ConsultationPopup(BoutiqueDetailActivity.this, rlContent, detailData.getService_wxnum(), detailData.getService_qrcode_url());
                consultPopup.showPopup();
                break;
            case R.id.iv_free_audition:
                // The audition screen receives the group, payment and price state; request code 2
                // reloads details when it returns result 3.
                Intent intent = new Intent(BoutiqueDetailActivity.this, AuditionActivity.class);
                intent.putExtra("crid", courseId);
                intent.putExtra("type", "crid");
                intent.putExtra("isWhere", "boutique");
                intent.putExtra("isspell", detailBean.getAppendData().getSpellcluster().getIsspell());
                intent.putExtra("joinStatus", detailBean.getAppendData().getSpellcluster().getJoinStatus());
                intent.putExtra("isPay", detailBean.getAppendData().getIspayed() + "");
                intent.putExtra("joinid", detailBean.getAppendData().getSpellcluster().getJoinId());
                intent.putExtra("price", priceFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())));
                intent.putExtra("isCoupons", detailBean.getAppendData().getSpellcluster().getIsCoupons());
                intent.putExtra("vipPrice", priceFormat.format(detailData.getVipPrice()));
                intent.putExtra("courseType", 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_extension_earn:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // A logged-in user with isAgree 0 sees the promoter dialog, and joining opens
                    // ExtensionCenterActivity; a result of 1 there sets isAgree to 1 and opens the
                    // share popup in onActivityResult. Users who already agreed share at once.
                    if (detailBean.getAppendData().getIsAgree() == 0) {
                        final MyDialog dialog = new MyDialog(BoutiqueDetailActivity.this, AppConfig.promoterTitleText, AppConfig.promoterBodyText);
                        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOk(getString(R.string.string_join), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(BoutiqueDetailActivity.this, ExtensionCenterActivity.class);
                                startActivityForResult(intent, ExtensionCenterActivity.EXTENSION_REQUEST_CODE);
                            }
                        });
                        dialog.show();
                    } else {
                        new SharePopup(BoutiqueDetailActivity.this, shareBean);
                    }
                } else {

                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
                }
                break;
            case R.id.amount:
                if (TextUtils.isEmpty(AppConfig.userUmiid)
                        || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
                } else {
                    // Joined-group state opens the group details for joinId with request code 2;
                    // when joinId is null the click does nothing.
                    if (detailBean.getAppendData().getSpellcluster().getIsspell().equals("0")//参团
                            && detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1")
                            && detailBean.getAppendData().getIspayed() != 1
                            && AppConfig.isVip == 0) {
                        if (detailBean.getAppendData().getSpellcluster().getJoinId() != null) {
                            startActivityForResult(new Intent(this, GroupCollageDetailsActivity.class)
                                    .putExtra("joinid", detailBean.getAppendData().getSpellcluster().getJoinId()), 2);
                        }
                    } else {

                        Intent payIntent = new Intent(BoutiqueDetailActivity.this, PayActivity.class);
                        payIntent.putExtra("crid", courseId);
                        payIntent.putExtra("courseType", 1);
                        payIntent.putExtra("courseName", detailData.getCoursename());
                        payIntent.putExtra("courseInfo", detailData.getCourseinfo());

                        // Non-VIP users pay priceText and are tracked as single-buy clicks; VIP
                        // users pay the VIP price and are tracked as VIP clicks.
                        if (AppConfig.isVip == 0) {
                            payIntent.putExtra("price", priceText);
                            AnalysysTracker.track(this, "course_single_buy_click", "data_type#1#int", "title#" + detailData.getCoursename() + "#string", "data_id#" + courseId + "#int");
                        } else {
                            payIntent.putExtra("price", priceFormat.format(detailData.getVipPrice()));
                            AnalysysTracker.track(this, "course_vip_click", "data_type#1#int", "title#" + detailData.getCoursename() + "#string", "data_id#" + courseId + "#int");
                        }
                        if (!TextUtils.isEmpty(extraSource)) {
                            payIntent.putExtra(AppConfig.eventIdKey, extraSource);
                        }
                        startActivityForResult(payIntent, 1);
                    }

                }
                break;
            case R.id.tv_vip:
                // Only umiid is checked first. Users with AppConfig.isVip 0 open VipActivity, and
                // a result of 2033 there reloads details; other users go to payment at the VIP
                // price after a token check.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
                } else {
                    if (AppConfig.isVip == 0) {//跳转到会员图文
                        Intent vipIntent = new Intent(this, VipActivity.class);
                        startActivityForResult(vipIntent, vipRequestCode);
                    } else {
                        if (TextUtils.isEmpty(AppConfig.userUmiid)
                                || TextUtils.isEmpty(AppConfig.userUtoken)) {
                            startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
                        } else {
                            AnalysysTracker.track(this, "course_vip_click", "data_type#1#int", "title#" + detailData.getCoursename() + "#string", "data_id#" + courseId + "#int");
                            Intent payIntent = new Intent(BoutiqueDetailActivity.this, PayActivity.class);
                            payIntent.putExtra("crid", courseId);
                            payIntent.putExtra("courseType", 1);
                            payIntent.putExtra("courseName", detailData.getCoursename());
                            payIntent.putExtra("courseInfo", detailData.getCourseinfo());
                            if (AppConfig.isVip == 0) {
                                payIntent.putExtra("price", priceText);
                            } else {
                                payIntent.putExtra("price", priceFormat.format(detailData.getVipPrice()));
                            }
                            if (!TextUtils.isEmpty(extraSource)) {
                                payIntent.putExtra(AppConfig.eventIdKey, extraSource);
                            }
                            startActivityForResult(payIntent, 1);
                        }
                    }
                }
                break;
            case R.id.ll_collect://收藏按钮
                // Collect and cancel replies come back as COLLECT_COURSE and
                // CANCEL_COLLECT_COURSE, which update the icon.
                if (!DisplayUtils.isLogin()) {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
                    return;
                }
                if (isCollected) {//取消收藏
                    CommonRequest.cancelCollectCourse(BoutiqueDetailActivity.this, this, "1", courseId);
                } else {//收藏
                    CommonRequest.collectCourse(BoutiqueDetailActivity.this, this, "1", courseId);
                }
                break;
            case R.id.ll_rating://打分
                showRatingPopup();
                break;
            case R.id.rl_coupon:
                rlCoupon.setVisibility(View.GONE);
                break;
            case R.id.tv_exchange://课程班讨论区 交流
            case R.id.ll_exchange:
                // A positive tagId opens the community theme; otherwise the discussion screen.
                // This case reuses the intent variable declared in the audition case, which Java
                // allows because all cases share the switch's scope.
                if (detailBean != null && detailBean.getAppendData() != null && detailBean.getAppendData().getTagId() > 0) {
                    CommunityThemeActivity.getInstance(activityContext, detailBean.getAppendData().getTagId() + "", "1", "" + courseId, "");
                } else {
                    intent = new Intent();
                    intent.setClass(BoutiqueDetailActivity.this, DiscussActivity.class);
                    intent.putExtra("crid", courseId);
                    intent.putExtra("isTeacher", isTeacher);
                    startActivity(intent);
                }
                break;
            case R.id.tv_record_course:
                // Forms 1 and 3 open the live player after the login and network checks; other
                // forms request GET_COURSE_INFO, whose reply chooses the recorder or class screen.
                if (detailData.getCourseform() == 1 || detailData.getCourseform() == 3) {
                    if (DisplayUtils.isLogin()) {
                        if (NetworkUtils.getNetworkType(AppConfig.appContext) == 0) {//没网判断
                            ToastHelper.showToast(this, getString(R.string.no_network));
                            return;
                        }
                        startActivity(new Intent(this, AlivePlayerActivity.class)
                                .putExtra("crid", courseId)
                                .putExtra("isTeacher", isTeacher)
                                .putExtra("tagId", detailData.getTagId())
                                .putExtra("mAutoPlay", false)
                        );
                    } else {
                        startActivityForResult(new Intent(BoutiqueDetailActivity.this, LoginByPhoneActivity.class), 0x1002);
                    }
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("crid", courseId);
                    params.put("umiid", AppConfig.userUmiid);
                    params.put("utoken", AppConfig.userUtoken);
                    params.put("methodtype", "1");
                    boutiqueRequest.loadRatingDetails(BoutiqueDetailActivity.this, "GET_COURSE_INFO", params, true, true, true, null);
                }
                break;
            case R.id.tv_has_more:
                showGroupPopup();
                break;
            case R.id.tv_go_rule:
                startActivity(new Intent(this, GroupJoinFlowActivity.class));
                break;
            case R.id.img_recommend:
                if (!DisplayUtils.isLogin()) {
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
                } else {
                    // The voice file is cached under the app's files directory in "map3" with the
                    // name from ImageUtil.getFileName; a cached file plays at once, a missing one
                    // is downloaded and onComplete starts playback.
                    mediaPlayer = MusicPlayerManager.getPlayer();
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        String fileName = ImageUtil.getFileName(voiceUrl);
                        String dirPath = getFilesDir().getAbsolutePath() + "/map3/";
                        mp3File = new File(dirPath, fileName);
                        if (mp3File.exists()) {//文件存在
                            toggleAudio();
                        } else {
                            UserRequests.downloadMedia(voiceUrl, fileName, "downloadMp3", dirPath, this, this);
                        }
                    }
                }

                break;
            case R.id.rl_title_right:
                // When earnings apply but the user has not agreed, extension is turned off before
                // sharing; shareBean comes from the details branch, the only place this listener
                // is attached.
                if (detailBean.getAppendData().getIsEarn() == 1 && detailBean.getAppendData().getIsAgree() == 0) {
                    shareBean.setExtension(false);
                }
                new SharePopup(BoutiqueDetailActivity.this, shareBean);
                break;
            default:
                break;
        }
    }

    /**
     * 切换音频播放的状态：正在播放则暂停，已暂停则恢复，否则准备播放
     */
    private void toggleAudio() {
        // Three states: playing, paused with audioPaused true, or not prepared. Playing with
        // AppConfig.currentIndex 1 stops and prepares this file; playing otherwise pauses. This
        // screen sets currentIndex to 2 when it plays and completion sets -1.
        if (mediaPlayer.isPlaying()) { //播放器正在播放
            if (AppConfig.currentIndex == 1) {
                AppConfig.currentIndex = 2;
                mediaPlayer.stop();
                AppConfig.isUploading = false;
                hidePopupwindow();
                prepareAudio();
            } else {
                // Removing the ticker before pausing stops its one-second reposting; resuming
                // posts it again.
                audioHandler.removeCallbacks(audioProgressTicker);
                mediaPlayer.pause();
                audioPaused = true;
            }
        } else {
            if (audioPaused) { //播放器已暂停
                //这时应该恢复播放
                AppConfig.currentIndex = 2;
                mediaPlayer.start();
                audioHandler.post(audioProgressTicker);
                audioPaused = false;
            } else { //播放器还没准备好
                prepareAudio();
            }
        }
    }

    /**
     * 准备语音文件
     */
    private void prepareAudio() {
        // reset returns the player to idle so a new data source can be set. The listeners are
        // registered right after prepareAsync on the main thread, before the prepared callback is
        // delivered.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mp3File.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as preparation ends, and the ticker begins reposting.
                AppConfig.currentIndex = 2;
                mediaPlayer.start();
                hidePopupwindow();
                AppConfig.isUploading = false;
                audioHandler.post(audioProgressTicker);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion marks no source as current and stops the ticker; audioPaused keeps
                // its value.
                AppConfig.currentIndex = -1;
                audioHandler.removeCallbacks(audioProgressTicker);
            }
        });
    }




    /**
     * File for the recommendation voice, set by the img_recommend click and read by prepareAudio.
     */
    private File mp3File;

    /**
     * Tab index last chosen in the tab listener, then applied to the pager.
     */
    private int selectedTabIndex = 0;

    /**
     * Final with a constant value, so it can serve as a case label in onActivityResult.
     */
    public final int vipRequestCode = 0x7f00;
    /**
     * Created with the activity on the main thread, so the ticker runs on that thread.
     */
    private Handler audioHandler = new Handler();
    private boolean audioPaused;
    private MediaPlayer mediaPlayer;
    private String voiceUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each launched screen has its own request code. Details reload only for the listed result
        // codes, except login with code 0x1002, which reloads on any result.
        switch (requestCode) {
            case vipRequestCode:
                if (resultCode == 2033) {
                    requestDetails(true);
                }
                break;
            case 0x1002:
                requestDetails(true);
                break;
            case 1://直接购买进入支付页
                if (resultCode == 2) {
                    requestDetails(true);
                }
                break;
            case ExtensionCenterActivity.EXTENSION_REQUEST_CODE:
                if (resultCode == 1 && detailBean != null) {
                    detailBean.getAppendData().setIsAgree(1);
                    new SharePopup(BoutiqueDetailActivity.this, shareBean);
                }
                break;
            case 2://免费试听返回
                if (resultCode == 3) {
                    requestDetails(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops shared playback and the ticker so no audio or reposting
        // continues in the background.
        MusicPlayerManager.stopPlayback();
        audioHandler.removeCallbacks(audioProgressTicker);

    }



    @Override
    public void succesCalllback(String requestTag, Object result, int resourceId) {
        // FILTER_LIST answers the event filtering started in initViews. All three callbacks
        // request details, so the page loads even when filtering fails; on success the first
        // returned id picks the event whose popup is shown.
        if (requestTag.equals("FILTER_LIST")) {
            requestDetails(false);
            List<Integer> list = ((FilterEvetntBean) result).getAppendData().getList();
            if (list != null && list.size() > 0) {
                redPackEvent = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(BoutiqueDetailActivity.this, imgHeadimage, redPackEvent);
            }
        } else if (requestTag.equals("GET_RED_PACK") && redPackEvent != null) {
            // GET_RED_PACK success runs the chosen event's action; it is ignored when no event is
            // held.
            EventUtils.goToWhat(BoutiqueDetailActivity.this, redPackEvent);
        }

    }

    @Override
    public void faildCalllback(String requestTag, Call call, Exception e, int resourceId) {
        // Failure still loads the details and reports the red-pack failure to EventUtils for the
        // held event.
        if (requestTag.equals("FILTER_LIST")) {
            requestDetails(false);
        } else if (requestTag.equals("GET_RED_PACK") && redPackEvent != null) {
            EventUtils.eventErrorHandle(redPackEvent);
        }
    }

    @Override
    public void errorCalllback(String requestTag, Object result, int resourceId) {
        // Same handling as a failed call: details still load and the held event's error is
        // reported.
        if (requestTag.equals("FILTER_LIST")) {
            requestDetails(false);
        } else if (requestTag.equals("GET_RED_PACK") && redPackEvent != null) {
            EventUtils.eventErrorHandle(redPackEvent);
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int statuscode) {
    }

    /**
     * Id of the coupon picked in the coupon branch, -1 when none; reset before each selection.
     */
    private int bestCouponId = -1;


    /**
     * Built on the main thread, so it runs there. It acts only on code 65540, the code the
     * COURSE_BUY_ORDER branch sends, and builds a PayReq from orderInfo. extData "rewardBoutique"
     * is the same title onEventMainThread matches.
     */
    private void initPayHandler() {
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 65540) {
                    DebugLog.log("CoursePayAct", "调用微信APP发起支付");
                    PayReq req = new PayReq();
                    req.appId = AppConfig.wechatAppId;
                    req.partnerId = orderInfo.getMchid();
                    req.prepayId = orderInfo.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = orderInfo.getNoncestr(); // 随机字符串
                    req.timeStamp = orderInfo.getTimestamp();
                    req.sign = orderInfo.getSign();
                    req.extData = "rewardBoutique";// optional

                    if (wxApi.sendReq(req)) {
                        Log.i("CoursePayAct", "调用true");
                    } else {
                        Log.i("CoursePayAct", "调用fail");
                    }
                }
            }
        };
    }

    private void showRatingPopup() {
        // Inflates a fresh popup on each call and keeps it in ratingPopup so the details branch
        // can dismiss it.
        View root = LayoutInflater.from(this).inflate(R.layout.mark_popup, null);
        popupCancel = (TextView) root.findViewById(R.id.tv_pop_cencel);
        popupSubmit = (TextView) root.findViewById(R.id.tv_pop_submit);
        popupMarkText = (TextView) root.findViewById(R.id.tv_mark_text);
        popupRatingBar = (RatingBar) root.findViewById(R.id.rb_pop);//不可半星
        // Full steps limit choices to whole stars, so only counts 1 to 5 set a description.
        popupRatingBar.setStepSize(RatingBar.StepSize.Full);

        popupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ratingPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ratingPopup.setFocusable(false);

        popupRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                selectedScore = ratingCount;
                if (ratingCount == 1) {
                    popupMarkText.setText("非常不满意，课程内容各方面都很差");
                } else if (ratingCount == 2) {
                    popupMarkText.setText("不满意，课程内容比较差");
                } else if (ratingCount == 3) {
                    popupMarkText.setText("一般，课程内容还需改进");
                } else if (ratingCount == 4) {
                    popupMarkText.setText("比较满意，课程内容仍可改善");
                } else if (ratingCount == 5) {
                    popupMarkText.setText("非常满意，各方面都很优秀");
                }

            }
        });
        // This listener replaces the empty one set above; cancel resets selectedScore to 0 so a
        // later submit is refused until a star is chosen.
        popupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedScore = 0;
                ratingPopup.dismiss();
            }
        });
        popupSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedScore == 0) {
                    ToastHelper.showTopToast(BoutiqueDetailActivity.this, "您还没有打分");
                } else {
                    submitRating();
                }

            }
        });
        ratingPopup.showAtLocation(rlContent, Gravity.CENTER, 0, 0);
    }

    /**
     * The score is sent as float text, e.g. "4.0" for four stars; the GET_RATING reply reloads
     * details.
     */
    private void submitRating() {
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("courseid", courseId);
        params.put("score", selectedScore + "");
        boutiqueRequest.loadRatingWithCallback(BoutiqueDetailActivity.this, ApiUrls.gradeCourseUrl, this, "GET_RATING", params, true, true, false, null);
    }

    /**
     * Shows every group entry in a list fixed at 300dp and does nothing while the list is empty. A
     * footer is added for 10 or more entries, and closing by button or back key cancels the
     * adapter's timers.
     */
    private void showGroupPopup() {
        if (groupPopupData != null && groupPopupData.size() > 0) {
            View root = LayoutInflater.from(BoutiqueDetailActivity.this).inflate(R.layout.group_popuwindow, null);
            groupPopupClose = (ImageView) root.findViewById(R.id.img_close);
            groupRecyclerView = (RecyclerView) root.findViewById(R.id.recyce_view);
            final MyGroupPopuwindowAdapter adapter = new MyGroupPopuwindowAdapter(R.layout.group_window_layout, groupPopupData, BoutiqueDetailActivity.this, null);
            groupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            groupRecyclerView.setAdapter(adapter);
            if (groupPopupData.size() >= 10) {
                View footView = LayoutInflater.from(BoutiqueDetailActivity.this).inflate(R.layout.group_popuwindow_foot_layout, null);
                adapter.addFooterView(footView);
            }
            ViewGroup.LayoutParams layoutParams = groupRecyclerView.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(BoutiqueDetailActivity.this, 300.0F);
            groupRecyclerView.setLayoutParams(layoutParams);
            groupPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            groupPopup.setFocusable(false);
            groupPopupClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupPopup.dismiss();
                    adapter.cancelTimers();
                }
            });
            groupPopup.showAtLocation(rlContent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open group popup and cancels its timers, returning without
        // finishing; otherwise the activity finishes. groupRecyclerView holds the popup's adapter
        // whenever groupPopup exists, since showGroupPopup sets both.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (groupPopup != null && groupPopup.isShowing()) {
                groupPopup.dismiss();
                ((MyGroupPopuwindowAdapter) groupRecyclerView.getAdapter()).cancelTimers();
                return false;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private SimpleDateFormat timerFormat = new SimpleDateFormat("mm:ss");

    /**
     * Public entry for joining an existing group. It mirrors the open-group click but sends
     * groupType "2" and the given joinId as openGroupId, and relies on the details reply for
     * detailData and detailBean.
     */
    public void openGroupPay(String joinId) {
        if (TextUtils.isEmpty(AppConfig.userUmiid)
                || TextUtils.isEmpty(AppConfig.userUtoken)) {
            startActivityForResult(new Intent(this, LoginByPhoneActivity.class), 0x1002);
        } else {
            Intent groupPayIntent = new Intent(BoutiqueDetailActivity.this, PayActivity.class);
            groupPayIntent.putExtra("crid", courseId);
            groupPayIntent.putExtra("courseType", 1);
            groupPayIntent.putExtra("courseName", detailData.getCoursename());
            groupPayIntent.putExtra("courseInfo", detailData.getCourseinfo());
            groupPayIntent.putExtra("price", groupPriceText);
            groupPayIntent.putExtra("isJoinGroup", true);
            groupPayIntent.putExtra("groupType", "2");//参团
            groupPayIntent.putExtra("openGroupId", joinId);
            if (detailBean.getAppendData().getSpellcluster().getIsCoupons().equals("1")) {
                groupPayIntent.putExtra("coupons", true);
            }
            if (!TextUtils.isEmpty(extraSource)) {
                groupPayIntent.putExtra(AppConfig.eventIdKey, extraSource);
            }
            startActivityForResult(groupPayIntent, 1);
        }
    }

    /**
     * Reposts itself every second and does nothing else, so it keeps running until removeCallbacks
     * is called on pause, completion or onPause.
     */
    private Runnable audioProgressTicker = new Runnable() {
        @Override
        public void run() {
            audioHandler.postDelayed(audioProgressTicker, 1000);
        }
    };


}

/*
 * Shows one course's detail page and drives its buy, group-buy, coupon, rating, reward, collect
 * and audio-preview actions. Every network reply arrives in analysisData keyed by a tag string.
 * The GET_BOUTIQUE_DETAILS reply fills detailBean, detail, price and groupPrice, picks which
 * bottom bar is shown, and then asks for coupons. onClick handlers read those fields to launch
 * payment, login or class screens, and onActivityResult re-requests the details for the result
 * codes it checks. A reward goes through COURSE_BUY_ORDER, then payHandler message 65540, then a
 * WeChat PayReq whose extData matches the RecordItem title that onEventMainThread waits for.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alive.achieve.network.NetworkUtils;
import com.quatelio.artfire.aliyun.activity.AlivePlayerActivity;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.Adapter.GroupBuyListAdapter;
import com.quatelio.artfire.buy.Adapter.RewardRecoredAdapter;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.buy.bean.BoutiqueDetailRewardBean;
import com.quatelio.artfire.buy.bean.PayBean;
import com.quatelio.artfire.buy.bean.RewardRecoredBean;
import com.quatelio.artfire.buy.request.PayApi;
import com.quatelio.artfire.buy.request.PayApiImpl;
import com.quatelio.artfire.buy.request.RatingApi;
import com.quatelio.artfire.buy.request.RatingApiImpl;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppMessageValues;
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
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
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
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.FlowLayout;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.views.RatingBar;
import com.quatelio.artfire.views.RewardView;
import com.quatelio.artfire.views.SlideDetailsLayout;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精品详情
 */

public class BoutiqueDetailActivity2 extends BaseActivity implements View.OnClickListener, ResponseCallback, FileDownloadCallback, ResultCallback, RewardView.OnRewardItemClickListener {

    /**
     * Header image; initView sets its height to 0.56 of the screen width so it keeps a fixed
     * aspect whatever the device.
     */
    @BindView(R.id.img_headimage)
    ImageView imgHeadimage;
    @BindView(R.id.tv_course_introduction)
    TextView tvCourseIntroduction;
    @BindView(R.id.ll_course_introduction)
    LinearLayout llCourseIntroduction;
    @BindView(R.id.img_personal_1)
    ImageView imgPersonal1;
    @BindView(R.id.img_personal_2)
    ImageView imgPersonal2;
    @BindView(R.id.img_personal_3)
    ImageView imgPersonal3;
    @BindView(R.id.img_personal_4)
    ImageView imgPersonal4;
    @BindView(R.id.img_personal_5)
    ImageView imgPersonal5;
    @BindView(R.id.img_personal_6)
    ImageView imgPersonal6;
    @BindView(R.id.img_personal_7)
    ImageView imgPersonal7;
    @BindView(R.id.img_personal_8)
    ImageView imgPersonal8;
    @BindView(R.id.img_personal_more)
    ImageView imgPersonalMore;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.web_view_boutique_detail)
    WebView webViewBoutiqueDetail;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_record_course)
    TextView tvRecordCourse;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.img_recommend_background)
    ImageView imgRecommendBackground;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.tv_recommend_content)
    TextView tvRecommendContent;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.ll_recommend_read)
    LinearLayout llRecommendRead;
    @BindView(R.id.ll_teach_recommend)
    LinearLayout llTeachRecommend;
    @BindView(R.id.flow_layout_boutique_detail)
    FlowLayout flowLayoutBoutiqueDetail;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.tv_course_know)
    TextView tvCourseKnow;
    @BindView(R.id.ll_course_know)
    LinearLayout llCourseKnow;
    @BindView(R.id.ll_not_buy_bottom)
    LinearLayout llNotBuyBottom;
    @BindView(R.id.rb_boutique_detail)
    RatingBar rbBoutiqueDetail;
    @BindView(R.id.tv_rb_boutique_detail_rating)
    TextView tvRbBoutiqueDetailRating;
    @BindView(R.id.ll_boutique_detail_rating)
    LinearLayout llBoutiqueDetailRating;
    @BindView(R.id.teacher_icon)
    ImageView teacherIcon;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    /**
     * Teacher introduction that reports when its text overflows; tvLookMore appears only on
     * overflow and toggles between displayAll and hide(3).
     */
    @BindView(R.id.tv_teacher_introduction)
    CheckOverSizeTextView tvTeacherIntroduction;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.slide_detail_layout)
    SlideDetailsLayout slideDetailLayout;
    @BindView(R.id.iv_free_audition)
    ImageView ivFreeAudition;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_crannouncement)
    TextView tvCrannouncement;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_date1)
    TextView tvDate1;
    @BindView(R.id.tv_exchange1)
    TextView tvExchange1;
    @BindView(R.id.ll_exchange1)
    LinearLayout llExchange1;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_exchange2)
    TextView tvExchange2;
    @BindView(R.id.ll_exchange2)
    LinearLayout llExchange2;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R.id.tv_start_live)
    TextView tvStartLive;
    @BindView(R.id.ll_live_time)
    LinearLayout llLiveTime;
    @BindView(R.id.iv_extension_earn)
    ImageView ivExtensionEarn;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.tv_reward_record)
    TextView tvRewardRecord;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @BindView(R.id.ll_buy_bottom)
    LinearLayout llBuyBottom;
    @BindView(R.id.rl_group_top_parent)
    RelativeLayout rlGroupTop;
    @BindView(R.id.ll_group_list_parent)
    LinearLayout llGroupListParent;
    @BindView(R.id.ll_apply_number)
    LinearLayout llApplyNumber;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_singly_buy)
    TextView tvSinglyBuy;
    @BindView(R.id.tv_open_group)
    TextView tvOpenGroup;
    @BindView(R.id.group_lv)
    MyListView groupLv;
    @BindView(R.id.tv_has_more)
    TextView tvHasMore;
    @BindView(R.id.ll_group_play_parent)
    LinearLayout llGroupPlayParent;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_go_rule)
    TextView tvGoRule;
    /**
     * Crossed-out original price in the group-buy header; initGroupList adds STRIKE_THRU_TEXT_FLAG
     * to its paint once.
     */
    @BindView(R.id.tv_group_new_price)
    TextView tvGroupNewPrice;
    @BindView(R.id.tv_group_old_price)
    TextView tvGroupOldPrice;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    /**
     * Shown while the preview audio downloads, and reused to show the download error text from
     * onFailure.
     */
    @BindView(R.id.tv_progres)
    TextView tvProgres;
    @BindView(R.id.ll_bottom)
    FrameLayout llBottom;
    @BindView(R.id.img_consultation)
    ImageButton imgConsultation;
    // 评分相关
    @BindView(R.id.tv_user_rating)
    TextView tvUserRating;
    @BindView(R.id.ll_rating)
    RelativeLayout llRating;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    private ImageView titleRightImage;
    private MediaPlayer mediaPlayer;
    private TextView titleText;
    /**
     * Mirrors the server's iscollect value (1 means collected); ll_collect reads it to decide
     * between the collect and cancel-collect requests.
     */
    private boolean isCollected;
    private ConsultationPopup consultPopup;
    /**
     * Course id from the "crid" extra, read before initView because the first detail request and
     * nearly every later request send it.
     */
    private String courseId;
    /**
     * The event chosen either as the first entry of the deep-link event list or from the
     * FILTER_LIST reply; popups and red-pack callbacks read it, so it can be null.
     */
    private EventBean.AppendDataBean.ListBean event;
    /**
     * Built by initPayHandler; analysisData posts message 65540 to it once a reward order has been
     * created.
     */
    private Handler payHandler;
    /**
     * Order id of the latest reward order, passed to OrderActivityLauncher when the matching
     * RecordItem event arrives.
     */
    private String orderId;
    private IWXAPI wxApi;
    /**
     * Running best saving during coupon selection; reset to 0 on each GET_USE_DISCOUPON reply
     * before the selection loop.
     */
    private double bestDiscount;
    /**
     * One-shot flag: set in initView when the event wants a popup, consumed by the next
     * GET_BOUTIQUE_DETAILS reply so the popup shows after data, not before.
     */
    private boolean showEventPopup;
    /**
     * Parsed detail reply; null until the first detail reply and again after onDestroy, which is
     * why the coupon branch checks it before reading group state.
     */
    private BoutiqueDetailBean detailBean;
    /**
     * At most the first two groups, copied into new beans; groupAdapter holds this exact list
     * instance, so it is cleared and refilled rather than reassigned.
     */
    private List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> previewGroupList;
    private GroupBuyListAdapter groupAdapter;
    /**
     * The eight student avatar views in display order; index i shows students[i], so no more than
     * eight students can be drawn.
     */
    private List<ImageView> studentAvatars;
    private ArrayList<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> spellDataList;
    /**
     * Every open group from the last detail reply, used by the "more groups" popup; showGroupPopup
     * does nothing while it is empty.
     */
    private ArrayList<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> groupList;
    /**
     * Group deadline timer; any previous instance is cancelled before a new one starts on refresh
     * and again in onDestroy, so two timers never write the same labels.
     */
    private CountDownTimer groupCountDown;
    private ImageView groupCloseImage;
    private PopupWindow groupPopup;
    private RecyclerView groupRecycler;
    private BoutiqueDetailBean.AppendDataBean detail;
    /**
     * Two-decimal price string, the bargain price when hasbargin is "1" and the normal price
     * otherwise; coupon rules parse it and non-VIP payments send it as is.
     */
    private String price;
    /**
     * Two-decimal group price built from spellcluster.spellprice; sent as the price when opening
     * or joining a group.
     */
    private String groupPrice;
    RewardView rewardView;
    /**
     * Local copy of the preview audio; set on the recommend click and read by playVoice as its
     * data source.
     */
    private File voiceFile;
    private String voiceUrl;
    /**
     * Becomes true when courserecordstate is 3 and is passed to ClassActivity as "isOpen".
     */
    private boolean isRecordFinished;
    /**
     * Formats milliseconds as an elapsed mm:ss; initView sets UTC so no local offset is added,
     * e.g. 83000 ms shows "01:23".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private Handler progressHandler = new Handler();
    /**
     * Shows the play position once a second by reposting itself; it is stopped with
     * removeCallbacks on pause, completion and onPause, and starts only after a tap sets
     * mediaPlayer.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            tvTime1.setText(timeFormat.format(mediaPlayer.getCurrentPosition()));
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    };
    private String couponDesc;
    private String fromWhere;
    /**
     * Month-day pattern used for the two discussion preview dates.
     */
    private SimpleDateFormat dateFormat;
    /**
     * True when the detail or course-info reply lists the current user id under jurisdiction; it
     * chooses the record-course label and is passed to discussion and class screens.
     */
    private boolean isTeacher;
    /**
     * Id of the chosen coupon, with -1 meaning none chosen; reset before each selection pass.
     */
    private int couponId = -1;
    /**
     * Built once in initView and reused; each tap on the record link shows it again and reloads
     * from offset 0.
     */
    private PopupWindow rewardRecordPopup = null;
    MyListView rewardRecordList;
    MyPullToRefreshScrollView rewardRecordScroll;
    RewardRecoredBean rewardRecordBean;
    RewardRecoredAdapter rewardRecordAdapter;
    /**
     * Accumulated reward-record pages; its size is the "start" offset of the next page request.
     */
    List<RewardRecoredBean.AppendDataBean.RewardlistBean> rewardRecordItems;
    Map<String, String> rewardRecordParams;

    private RatingApi boutiqueRequest;
    private Map<String, String> detailParams;
    BoutiqueDetailRewardBean rewardBean;
    BoutiqueDetailRewardBean.AppendDataBean.O2Bean orderBean;
    /**
     * Locale.US keeps '.' as the separator, so the strings it makes can be parsed back with
     * Double.parseDouble and compared with "0.00"; e.g. 12.5 becomes "12.50".
     */
    DecimalFormat decimalFormat;
    /**
     * Event id extra forwarded unchanged to PayActivity when present.
     */
    private String source;
    private int screenWidth;
    /**
     * Request code for VipActivity; a result of 2033 triggers a detail refresh.
     */
    public final int vipRequestCode = 0x7f00;
    /**
     * Null until a detail reply carries a share url; click handlers for sharing and extension
     * reuse the same instance.
     */
    ShareBean shareBean;

    TextView ratingTextView;
    TextView ratingSubmitView;
    TextView ratingCancelView;
    RatingBar ratingBar;
    /**
     * Score picked in the rating popup; 0 means nothing picked and blocks submission.
     */
    float ratingScore;
    private Map<String, String> couponParams;
    private PayApi couponRequest;
    private boolean hasCoupon;
    private boolean hasFreeCoupon;
    /**
     * Writable database opened on first need, when a newer recording forces the cached course
     * table to be emptied.
     */
    private SQLiteDatabase db = null;
    /**
     * Set when the preview was paused by a tap, so the next tap resumes instead of restarting;
     * onPause clears it.
     */
    private boolean isPaused;
    private PopupWindow ratingPopup;

    @Override
    public int setLayoutId() {
        return R.layout.activity_boutique_detail;
    }

    /**
     * Returns no title; titleText is filled with the course name once the detail reply arrives.
     */
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initView because initView may send the first detail request with
        // courseId and needs source and fromWhere later.
        courseId = getIntent().getStringExtra("crid");
        fromWhere = getIntent().getStringExtra("where");
        source = getIntent().getStringExtra(AppConfig.eventIdKey);
        // Registered before any request so a RecordItem from the reward payment is not missed;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * The "rewardBoutique" title matches the extData put on the reward PayReq, so only that
     * payment opens the order screen for orderId.
     */
    @Subscribe
    public void onEventMainThread(RecordItem courseInfo) {
        if (courseInfo.getTitle().equals("rewardBoutique")) {
            OrderActivityLauncher.start(this, orderId);
        }
    }

    /**
     * Stops the per-row group timers and the header countdown so no tick writes to views of a
     * finished activity, then leaves the event bus.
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

    /**
     * Registers this activity as click listener for most controls; llRating and the title share
     * button get their listeners later, only when a detail reply enables them.
     */
    @Override
    public void wingetListener() {
        tvLookMore.setOnClickListener(this);
        imgPersonalMore.setOnClickListener(this);
        amount.setOnClickListener(this);
        tvRecordCourse.setOnClickListener(this);
        tvOpenGroup.setOnClickListener(this);
        tvExchange.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        imgRecommend.setOnClickListener(this);
        ivExtensionEarn.setOnClickListener(this);
        tvProgres.setOnClickListener(this);
        ivFreeAudition.setOnClickListener(this);
        llExchange.setOnClickListener(this);
        ivReward.setOnClickListener(this);
        tvVip.setOnClickListener(this);
        tvSinglyBuy.setOnClickListener(this);
        tvRewardRecord.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        tvGoRule.setOnClickListener(this);
        tvHasMore.setOnClickListener(this);
        imgConsultation.setOnClickListener(this);
        // Reads detail at click time, so the tap does nothing useful before the first detail reply
        // sets detail.
        teacherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.getTeacher()!=null){
                    UserHomeLauncher.startUserHome(BoutiqueDetailActivity2.this,detail.getTeacher().getUmiid()+"");
                }
            }
        });
    }

    /**
     * Builds helpers, sizes views, starts or defers the detail request, and prepares payment and
     * web view; initRewardRecordPopup runs first so the record list and adapter exist before any
     * reply arrives.
     */
    private void initView() {
        rewardRecordParams = new HashMap<>();
        rewardRecordItems = new ArrayList<>();
        initRewardRecordPopup();
        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        titleText = (TextView) findViewById(R.id.tv_title_text);
        titleRightImage = getTitleRightImg();
        dateFormat = new SimpleDateFormat("MM月dd日");
        // UTC is needed because timeFormat formats durations, not wall-clock times; a local zone
        // would shift the minutes by its offset.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        screenWidth = DisplayUtils.getScreenWidth(BoutiqueDetailActivity2.this);
        ViewGroup.LayoutParams layoutParams = imgHeadimage.getLayoutParams();
        // Aspect height, e.g. a 1080 px wide screen gives 1080 * 0.56 = 604.8, cast down to 604
        // px.
        layoutParams.height = (int) (screenWidth * 0.56);
        imgHeadimage.setLayoutParams(layoutParams);
        studentAvatars = new ArrayList<>();
        studentAvatars.add(imgPersonal1);
        studentAvatars.add(imgPersonal2);
        studentAvatars.add(imgPersonal3);
        studentAvatars.add(imgPersonal4);
        studentAvatars.add(imgPersonal5);
        studentAvatars.add(imgPersonal6);
        studentAvatars.add(imgPersonal7);
        studentAvatars.add(imgPersonal8);

        boutiqueRequest = new RatingApiImpl();
        detailParams = new HashMap<>();
        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.courseDetailType1DeepLink);
        // With a filtered event, EventUtils.filterEvent runs first and the detail request comes
        // from the FILTER_LIST callbacks, which all call requestDetail(false); otherwise the
        // detail is requested now and the first event may queue a popup.
        if (EventUtils.isFilterEvent(AppConfig.courseDetailType1DeepLink)) {
            EventUtils.filterEvent(this, eventList, true, false);
        } else {
            requestDetail(true);
            if (eventList.size() > 0) {
                event = eventList.get(0);
                if (EventUtils.isShowPopup(event)) showEventPopup = true;
            }
        }

        wxApi = WXAPIFactory.createWXAPI(this, null);
        // registerApp must succeed before wxApi.sendReq can start a payment; a failure is only not
        // logged here.
        if (wxApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        initPayHandler();
        couponRequest = new PayApiImpl();

        webViewBoutiqueDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links go to UrlRouter first; returning its isHandled result lets the web view
                // load any url the router did not take.
                return UrlRouter.route(BoutiqueDetailActivity2.this, url, true).isHandled();
            }
        });
        webViewBoutiqueDetail.getSettings().setBlockNetworkImage(false);
        // MIXED_CONTENT_ALWAYS_ALLOW only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webViewBoutiqueDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webViewBoutiqueDetail.getSettings().setSavePassword(false);

        initGroupList();
    }

    /**
     * Binds the adapter to the empty preview list so later clear/addAll plus notifyDataSetChanged
     * update the list view in place.
     */
    private void initGroupList() {
        previewGroupList = new ArrayList<>();
        groupAdapter = new GroupBuyListAdapter(this, previewGroupList, null);
        groupLv.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();
        groupList = new ArrayList<>();
        tvGroupOldPrice.getPaint().setFlags(tvGroupOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Clears the params on each call because detailParams is reused. Credentials are added only
     * when userUtoken is non-empty.
     */
    private void requestDetail(boolean isShowProgress) {
        detailParams.clear();
        detailParams.put("crid", courseId);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            detailParams.put("umiid", AppConfig.userUmiid);
            detailParams.put("utoken", AppConfig.userUtoken);
        }
        // The "GET_BOUTIQUE_DETAILS" tag is what analysisData matches to route the reply;
        // isShowProgress picks whether a progress indicator shows.
        boutiqueRequest.loadRating(this, "GET_BOUTIQUE_DETAILS", detailParams,
                isShowProgress, true, true, null);
    }

    /**
     * Skips the request when logged out, when no price is known yet, or for a free course; price
     * comes from decimalFormat, so a zero price is exactly "0.00".
     */
    private void requestCoupons() {
        if (!DisplayUtils.isLogin() || TextUtils.isEmpty(price) || price.equals("0.00"))
            return;
        couponParams = new HashMap<>();
        couponParams.put("umiid", AppConfig.userUmiid);
        couponParams.put("utoken", AppConfig.userUtoken);
        couponParams.put("client", AppConfig.appType);
        couponParams.put("courseid", courseId);
        // The reply is routed by the "GET_USE_DISCOUPON" tag to the coupon-selection branch of
        // analysisData.
        couponRequest.loadPay(this, "GET_USE_DISCOUPON", couponParams,
                false, false, false, null);
    }

    /**
     * Captures this student's umiid in the listener, so each avatar opens its own user page even
     * after a refresh rebinds it.
     */
    private void setStudentClick(int index, int umiid) {
        studentAvatars.get(index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(BoutiqueDetailActivity2.this,umiid+"");
            }
        });
    }

    /**
     * Dispatches on the tag string of each reply. The coupon reply arrives as a parsed PayBean;
     * the other branches parse response.toString() themselves, with Gson or org.json.
     */
    @Override
    public void analysisData(String fromUrl, Object response, int type) {
        if (fromUrl.equals("GET_USE_DISCOUPON")) {
            List<PayBean.AppendDataBean.ListBean> payList = new ArrayList<PayBean.AppendDataBean.ListBean>();
            // First pass marks coupons unusable. A type 1 coupon is unusable when its number is at
            // least the price, e.g. 12 against 10.00. A type 2 coupon is unusable when price *
            // number is under 0.01, e.g. 10.00 * 0.8 = 8.0 stays usable.
            payList.addAll(((PayBean) response).getAppendData().getList());
            //判断是否可以使用优惠券
            for (int i = 0; i < payList.size(); i++) {
                PayBean.AppendDataBean.ListBean l = payList.get(i);
                if (payList.get(i).getDiscounttype() == 1) {
                    if (l.getNumber() >= Double.parseDouble(price)) {
                        l.setAvailable(false);
                    }
                } else if (l.getDiscounttype() == 2) {
                    if (Double.parseDouble(price) * payList.get(i).getNumber() < 0.01) {
                        l.setAvailable(false);
                    }
                }
            }
            //找到最合适的优惠券
            hasCoupon = false;
            // The second pass picks the coupon with the largest saving; all result fields are
            // reset first so a refresh cannot keep a coupon from the last reply.
            bestDiscount = 0;
            couponId = -1;
            couponDesc = null;
            for (int i = 0; i < payList.size(); i++) {
                PayBean.AppendDataBean.ListBean l = payList.get(i);
                if (l.isAvailable()) {
                    hasCoupon = true;
                    // Type 1 coupons have a fixed purchase price: number 0 is a free coupon and
                    // ends the search at once; otherwise the saving is price minus number, e.g.
                    // 99.00 - 9.90 = 89.10.
                    if (l.getDiscounttype() == 1) {
                        //判断是否是免单券
                        if (l.getNumber() == 0) {
                            hasFreeCoupon = true;
                            couponId = l.getCouponid();
                            couponDesc = "免单券可以免费购买此课程";
                            break;
                        }
                        //进行金额对比，选出最大优惠值
                        if (bestDiscount < Double.parseDouble(price) - l.getNumber()) {
                            bestDiscount = Double.parseDouble(price) - l.getNumber();
                            couponId = l.getCouponid();
                            couponDesc = decimalFormat.format(l.getNumber()) + "元购买券可以购买此课程";
                        }
                    } else if (l.getDiscounttype() == 2) {//折优惠券
                        // Type 2 is a rate coupon: the saving is price * (1 - number), e.g. 100 *
                        // (1 - 0.8) = 20. The label drops "0." from the number, so 0.8 reads as
                        // "8折".
                        if (bestDiscount < Double.parseDouble(price) * (1 - l.getNumber())) {
                            bestDiscount = Double.parseDouble(price) * (1 - l.getNumber());
                            couponId = l.getCouponid();
                            couponDesc = (l.getNumber() + "").replace("0.", "") + "折优惠券可以购买此课程";
                        }
                    } else if (l.getDiscounttype() == 3) {//代金券
                        //bestDiscount大于商品金额时，优惠金额大于等于商品金额的代金券
                        if (bestDiscount > Double.parseDouble(price)) {
                            // Type 3 vouchers: when the running best already exceeds the price, a
                            // voucher that still covers the price but is smaller replaces it, e.g.
                            // price 50, best 80, voucher 60 → best 60.
                            if (l.getNumber() >= Double.parseDouble(price) && l.getNumber() < bestDiscount) {
                                bestDiscount = l.getNumber();
                                couponId = l.getCouponid();
                                couponDesc = decimalFormat.format(l.getNumber()) + "元代金券可以购买此课程";
                            }
                        } else {//bestDiscount小于等于商品金额时，优惠金额最大的代金券
                            // Otherwise the larger voucher wins, e.g. price 50, best 30, voucher
                            // 40 → best 40 with this voucher's id.
                            if (bestDiscount < l.getNumber()) {
                                bestDiscount = l.getNumber();
                                couponId = l.getCouponid();
                                couponDesc = decimalFormat.format(l.getNumber()) + "元代金券可以购买此课程";
                            }
                        }
                    }
                }
            }

            if (hasCoupon) {
                rlCoupon.setVisibility(View.VISIBLE);
                // Hides the coupon banner when the user has joined a group but not paid (isspell
                // "0", joinStatus "1", ispayed not 1, isVip 0). In that state the main
                // button reads "look my group" instead. A null detailBean keeps the banner.
                if (detailBean == null || !detailBean.getAppendData().getSpellcluster().getIsspell().equals("0") || !detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1") || detailBean.getAppendData().getIspayed() == 1 || AppConfig.isVip != 0) {
                    rlCoupon.setVisibility(View.VISIBLE);
                } else {
                    amount.setText(R.string.string_look_my_group);
                    rlCoupon.setVisibility(View.GONE);
                }

                // couponDesc stays null when no available coupon beat the running best, such as a
                // lone type 2 coupon with number 1 (saving 0); the banner text is then left as it
                // was.
                if (!TextUtils.isEmpty(couponDesc)) {
                    tvCoupon.setText("您有一张" + couponDesc);
                }
            } else {
                rlCoupon.setVisibility(View.GONE);
            }

        } else if (fromUrl.equals("COURSE_BUY_ORDER")) {
            // Parses the reward order and keeps orderBean and orderId before posting 65540,
            // because the handler builds the PayReq from orderBean.
            rewardBean = GsonUtil.fromJson2(response.toString(), BoutiqueDetailRewardBean.class);
            orderBean = rewardBean.getAppendData().getO2();
            orderId = orderBean.getOrderid();
            Message message = new Message();
            message.what = 65540;
            payHandler.sendMessage(message);
        } else if (fromUrl.equals("GET_BOUTIQUE_DETAILS")) {
            // Shown before parsing, and the flag is cleared so later refreshes do not show the
            // popup again.
            if (showEventPopup) {
                EventUtils.showPopup(this, imgHeadimage, event);
                showEventPopup = false;
            }
            detailBean = GsonUtil.fromJson2(response.toString(), BoutiqueDetailBean.class);
            // courserecordstate 3 sets isRecordFinished, which later goes to ClassActivity.
            if (detailBean.getAppendData().getCourserecordstate() == 3) {
                isRecordFinished = true;
            }
            titleText.setText(detailBean.getAppendData().getCoursename());
            // courseform 1 shows the live start time row; every other form hides it.
            if (detailBean.getAppendData().getCourseform() == 1) {
                llLiveTime.setVisibility(View.VISIBLE);
                tvStartLive.setText(TimeUtils.formatTime(String.valueOf(
                        detailBean.getAppendData().getCoursestarttime()), "MM月dd号 HH:mm"));
            } else {
                llLiveTime.setVisibility(View.GONE);
            }
            // Logs a browse record keyed by the current epoch millis as a string, with type "1",
            // the course name and id.
            BrowseRecordDao.saveRecord(System.currentTimeMillis() + "", "1",
                    detailBean.getAppendData().getCoursename(), courseId);
            // A rating submit ends in GET_RATING and then this refresh, so an open rating popup
            // closes here once the new score is known.
            if (ratingPopup != null && ratingPopup.isShowing()) {
                ratingPopup.dismiss();
            }
            // A non-zero myscore means the user has already rated, so the rating row is disabled.
            // Otherwise the row becomes clickable only when the user is logged in (userUtoken
            // set), has paid, and isVip is 1. In every other case its state is left
            // unchanged.
            if (detailBean.getAppendData().getMyscore() != 0) {
                // The rated text is filled while staying hidden, so making the view visible would
                // be enough to show the user's own score.
                llRating.setEnabled(false);
                tvUserRating.setVisibility(View.GONE);
                tvUserRating.setText("您的评分" + String.format("%.1f", detailBean.getAppendData().getMyscore()));
            } else if (!TextUtils.isEmpty(AppConfig.userUtoken) &&
                    detailBean.getAppendData().getIspayed() == 1 && AppConfig.isVip == 1) {
                llRating.setOnClickListener(this);
                llRating.setEnabled(true);
                tvUserRating.setVisibility(View.GONE);
            }
            // A score of 0 means no ratings; the stars are cleared and a grey "no rating" text
            // replaces the number.
            if (detailBean.getAppendData().getScore() == 0) {
                rbBoutiqueDetail.setStar(0);
                tvRbBoutiqueDetailRating.setTextColor(getResources().getColor(R.color.text_999));
                tvRbBoutiqueDetailRating.setText(getResources().getText(R.string.text_no_rating));
            } else {
                tvRbBoutiqueDetailRating.setText(String.format("%.1f", detailBean.getAppendData().getScore()));
                // Formatting with Locale.US before Float.parseFloat keeps a '.' separator, so
                // parsing works on any device locale; e.g. 4.26 becomes "4.3" and 4.3f.
                rbBoutiqueDetail.setStar(Float.parseFloat(String.format(Locale.US, "%.1f", detailBean.getAppendData().getScore())));
            }
            detail = detailBean.getAppendData();
            // The price label has three spans: the first character at 12dp, the digits at 15dp and
            // tinted, and the trailing three characters " 报名" at 13dp. The offsets assume exactly
            // that three-character suffix.
            if (detail.getHasbargin().equals("1")) {//设置精品详情的限时购价格
                price = decimalFormat.format(detail.getCoursebarginprice());
                SpannableString text = new SpannableString(getString(R.string.string_money)
                        + decimalFormat.format(detailBean.getAppendData().getCoursebarginprice()) + " 报名");
                text.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15)), 1, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f04alc)), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13)), text.length() - 3,
                        text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                amount.setText(text);
            } else {//设置精品详情的商品价格
                price = decimalFormat.format(detail.getCourseprice());
                SpannableString text = new SpannableString(getString(R.string.string_money) + decimalFormat.format(detailBean.getAppendData().getCourseprice()) + " 报名");
                text.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15)), 1, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f04alc)), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13)), text.length() - 3,
                        text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                amount.setText(text);
            }
            // The consultation button needs both the service account and its QR code url, since
            // the popup opened on tap shows both.
            if (!TextUtils.isEmpty(detail.getService_wxnum()) &&
                    !TextUtils.isEmpty(detail.getService_qrcode_url())) {
                imgConsultation.setVisibility(View.VISIBLE);
            } else {
                imgConsultation.setVisibility(View.GONE);
            }
            // Not paid and isVip 0: shows the buy bar and asks for coupons.
            // requestCoupons reads price, which was set just above, so this order matters.
            // Otherwise the reward row and the bought bar show, and the coupon banner is hidden.
            if (detail.getIspayed() == 0 && AppConfig.isVip == 0) {
                llReward.setVisibility(View.GONE);
                llNotBuyBottom.setVisibility(View.VISIBLE);
                llBuyBottom.setVisibility(View.GONE);
                requestCoupons();
            } else {
                llReward.setVisibility(View.VISIBLE);
                llNotBuyBottom.setVisibility(View.GONE);
                llBuyBottom.setVisibility(View.VISIBLE);
                rlCoupon.setVisibility(View.GONE);
            }
            // With no head image the view keeps whatever it showed before.
            if (!TextUtils.isEmpty(detail.getCourseheadimage())) {
                ImageLoader2.loadSizedUrlBothPlaceholders(detail.getCourseheadimage(), imgHeadimage);
            }
            tvRewardNum.setText("¥" + decimalFormat.format(detail.getRewardnumber()));
            if (detail.getCoursename() != null) {
                courseName.setText(detail.getCoursename());
            }
            // Only 0 and 1 change the collect row; any other value leaves both the flag and the
            // icon as they were.
            if (detail.getIscollect() == 0) {//收藏
                isCollected = false;
                imgCollect.setImageResource(R.mipmap.collection);
                tvCollect.setText("收藏");
                tvCollect.setTextColor(getResources().getColor(R.color.text_666));
            } else if (detail.getIscollect() == 1) {//取消收藏
                isCollected = true;
                imgCollect.setImageResource(R.mipmap.collection_pre);
                tvCollect.setText("已收藏");
                tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
            }
            // Existing tags are removed first so a refresh does not add the same tags twice.
            flowLayoutBoutiqueDetail.removeAllViews();
            ViewGroup.MarginLayoutParams layoutParams = TagViewFactory.smallTagLayoutParams(this);
            //课程标签
            if (detail.getCoursetag() != null) {
                for (int i = 0; i < detail.getCoursetag().size(); i++) {
                    TextView textView = TagViewFactory.createSmallTag(this, detail.getCoursetag().get(i).getTagname()
                    );
                    flowLayoutBoutiqueDetail.addView(textView, layoutParams);
                }
            }
            // Only the first recommendation is used. The row shows it, and voiceUrl is stored for
            // the play button.
            if (detail.getRecommendguidance() != null && detail.getRecommendguidance().size() > 0) {
                BoutiqueDetailBean.AppendDataBean.RecommendguidanceBean recommend = detail.getRecommendguidance().get(0);

                llRecommendRead.setVisibility(View.VISIBLE);

                if (recommend.getTitle() != null) {
                    tvRecommendTitle.setText(recommend.getTitle());
                }
                if (recommend.getSubtitle() != null) {
                    tvRecommendContent.setText(recommend.getSubtitle());
                }
                ImageLoader2.loadSizedUrl(recommend.getImageurl(), imgRecommendBackground);
                tvSize.setText(FileUtils2.formatFileSize(recommend.getVoicefilesize()));
                // Voice duration arrives in seconds and is turned into millis for timeFormat, e.g.
                // 125 s → 125000 ms → "02:05".
                Date date = new Date(recommend.getVoiceduration() * 1000);
                String time = timeFormat.format(date);
                tvTotalTime.setText(" | " + time);
                voiceUrl = recommend.getVoiceurl();
            } else {
                llRecommendRead.setVisibility(View.GONE);
            }
            if (detail.getTeacher() != null && detail.getTeacher().getIcon() != null) {
                ImageLoader2.loadCircleAvatar(detail.getTeacher().getIcon(), teacherIcon);
            }
            if (detail.getTeacher() != null&&detail.getTeacher().getName() != null) {
                teacherName.setText(detail.getTeacher().getName());
            }
            // tvLookMore is made visible only by the overflow callback; without a teacher it is
            // hidden outright.
            if (detail.getTeacher() != null) {
                if (detail.getTeacher().getIntroduce() != null) {
                    tvTeacherIntroduction.setText(detail.getTeacher().getIntroduce());
                    tvTeacherIntroduction.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                        @Override
                        public void onChanged(boolean over) {
                            if (over) tvLookMore.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } else {
                tvLookMore.setVisibility(View.GONE);
            }
            if (detail.getCourseinfo() != null) {
                tvCourseIntroduction.setText(detail.getCourseinfo());
            }
            // studentcount is the enrolment total; the avatars below show at most eight of the
            // listed students.
            tvPersonNumber.setText("已有" + detail.getStudentcount() + "人报名");
            if (detail.getStudents() != null) {
                // The break after index 7 keeps i inside the eight avatar views, e.g. 12 students
                // fill all eight avatars and stop.
                for (int i = 0; i < detail.getStudents().size(); i++) {
                    ImageLoader2.loadCircleAvatar(detail.getStudents().get(i).getIcon(), studentAvatars.get(i));
                    setStudentClick(i, detail.getStudents().get(i).getUmiid());
                    if (i == 7) {
                        break;
                    }
                }
            }
            // Discussion previews show only for paid users with isVip 1 who have at least
            // one discussion. At most two are shown.
            if (detail.getIspayed() == 0 || AppConfig.isVip != 1) {//判断是否已经购买
                llExchange.setVisibility(View.GONE);
            } else {
                if (detail.getDiscuss() == null || detail.getDiscuss().size() <= 0) {
                    llExchange.setVisibility(View.GONE);
                } else {
                    if (detail.getCourseform() == 1) {
                        llExchange.setVisibility(View.VISIBLE);
                    } else {
                        llExchange.setVisibility(View.VISIBLE);
                    }
                    // A note with no text shows a fixed placeholder instead of an empty line.
                    if (detail.getDiscuss().get(0).getIsnote() == 1 &&
                            TextUtils.isEmpty(detail.getDiscuss().get(0).getDccontent())) {
                        tvExchange1.setText("在这里记录了一条笔记。");
                    } else {
                        tvExchange1.setText(detail.getDiscuss().get(0).getDccontent());
                    }
                    // dcactivetime is used as epoch millis and shown as month and day.
                    tvDate1.setText(dateFormat.format(new Date(detail.getDiscuss().get(0).getDcactivetime())));
                    // The listener reads detail when tapped, so after a refresh it opens whatever
                    // discussion is first in the newer reply.
                    llExchange1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(BoutiqueDetailActivity2.this, DiscussDetailActivity.class);
                            intent.putExtra("dcId", detail.getDiscuss().get(0).getDcid());
                            intent.putExtra("isTeacher", isTeacher);
                            startActivity(intent);
                        }
                    });
                    if (detail.getDiscuss().size() > 1) {
                        llExchange2.setVisibility(View.VISIBLE);
                        if (detail.getDiscuss().get(1).getIsnote() == 1 && TextUtils.isEmpty(detail.getDiscuss().get(1).getDccontent())) {
                            tvExchange2.setText("在这里记录了一条笔记。");
                        } else {
                            tvExchange2.setText(detail.getDiscuss().get(1).getDccontent());
                        }
                        tvDate2.setText(dateFormat.format(new Date(detail.getDiscuss().get(1).getDcactivetime())));
                        llExchange2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(BoutiqueDetailActivity2.this, DiscussDetailActivity.class);
                                intent.putExtra("dcId", detail.getDiscuss().get(1).getDcid());
                                intent.putExtra("isTeacher", isTeacher);
                                startActivity(intent);
                            }
                        });
                    } else {
                        llExchange2.setVisibility(View.GONE);
                    }
                }
            }
            if (detail.getCoursetips() != null && !detail.getCoursetips().equals("")) {
                tvCourseKnow.setText(detail.getCoursetips());
            } else {
                tvCourseKnow.setText(getResources().getString(R.string.not_know));
            }
            // The free-audition badge is touched only when isallowpreview is "1", and then shows
            // only for unpaid users; otherwise its visibility is left unchanged.
            if (detail.getIsallowpreview() != null && detail.getIsallowpreview().equals("1")) {
                if (detail.getIspayed() == 0) {
                    ivFreeAudition.setVisibility(View.VISIBLE);
                } else {
                    ivFreeAudition.setVisibility(View.GONE);
                }
            }
            // With a course info url the web view loads it below the slide; without one the slide
            // is locked and the "look detail" hint hidden.
            if (detail.getCourseinfourl() != null && !detail.getCourseinfourl().equals("")) {
                tvLookDetail.setVisibility(View.VISIBLE);
                webViewBoutiqueDetail.loadUrl(detail.getCourseinfourl());
            } else {
                slideDetailLayout.setMove(false);
                tvLookDetail.setVisibility(View.GONE);
            }
            // Uses isTeacher as it stood before this reply, because the jurisdiction check for
            // this reply comes after it.
            if (detail.getCourseform() == 2 && detail.getCourserecordstate() == 0 && isTeacher) {
                tvRecordCourse.setText(getString(R.string.go_to_record_course));
            } else {
                tvRecordCourse.setText(getString(R.string.go_to_class));
            }

            // The user counts as teacher when appendData.jurisdiction has a key equal to
            // AppConfig.userUmiid. Without jurisdiction, isTeacher and AppConfig.isTeacher
            // keep their previous values.
            try {
                // Jurisdiction is read from the raw JSON because it is a map keyed by user ids;
                // only has(AppConfig.userUmiid) matters, and both the global and the local flag
                // are updated.
                JSONObject json = new JSONObject(response.toString());
                if (json.getJSONObject("appendData").has("jurisdiction")) {//是否有管理权限
                    if (json.getJSONObject("appendData").getJSONObject("jurisdiction")
                            .has(AppConfig.userUmiid)) {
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
            // Group-buy layout: not paid, isVip 0, and isspell "1". Separate single-buy
            // and open-group buttons replace amount.
            if (detailBean.getAppendData().getIspayed() == 0 && AppConfig.isVip == 0   //判断是否已经购买
                    && detailBean.getAppendData().getSpellcluster().getIsspell().equals("1")) {//是否支持拼团
                // Same span scheme as the price label, but the suffix is the two characters
                // "\n单买", so the offsets use length - 2. price is set again here to the value the
                // group layout shows.
                if (detailBean.getAppendData().getHasbargin().equals("1")) {
                    price = decimalFormat.format(detailBean.getAppendData().getCoursebarginprice());
                    SpannableString singleBuyText = new SpannableString(getString(R.string.string_money) + decimalFormat.
                            format(detailBean.getAppendData().getCoursebarginprice()) + "\n单买");
                    singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15)), 1, singleBuyText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13)), singleBuyText.length() - 2,
                            singleBuyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSinglyBuy.setText(singleBuyText);
                } else {
                    price = decimalFormat.format(detailBean.getAppendData().getCourseprice());
                    SpannableString singleBuyText = new SpannableString(getString(R.string.string_money) + decimalFormat.format(detailBean.getAppendData().getCourseprice()) + "\n单买");
                    singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15)), 1, singleBuyText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    singleBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13)), singleBuyText.length() - 2,
                            singleBuyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSinglyBuy.setText(singleBuyText);
                }
                tvOpenGroup.setVisibility(View.VISIBLE);
                // spellprice comes as a string; Double.valueOf then decimalFormat gives two
                // decimals, e.g. "9.9" → "9.90". A non-numeric value throws NumberFormatException.
                groupPrice = String.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())));
                SpannableString groupBuyText = new SpannableString(getString(R.string.string_money) + decimalFormat.
                        format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())) + "\n开团");
                groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 15)), 1, groupBuyText.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                groupBuyText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(this, 13)), groupBuyText.length() - 2,
                        groupBuyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOpenGroup.setText(groupBuyText);
                // groupList is emptied and refilled so the "more groups" popup always shows the
                // latest reply.
                groupList.clear();
                groupList.addAll(detailBean.getAppendData().getSpellcluster().getSpelldata());
                tvSum.setText(detailBean.getAppendData().getSpellcluster().getSpellnum() + getString(R.string.string_person_jion));
                tvGroupNewPrice.setText(String.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice()))));
                tvGroupOldPrice.setText(getString(R.string.string_money) + decimalFormat.format(detailBean.getAppendData().getCourseprice()));
                if (groupCountDown != null) {
                    groupCountDown.cancel();
                }
                // The countdown runs from now until the outtime epoch millis; a deadline in the
                // past gives a zero or negative length.
                groupCountDown = new CountDownTimer(Long.valueOf(detailBean.getAppendData().getSpellcluster().getOuttime()) - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remainder into day, hour, minute and second: 90061000 ms
                        // gives 1 day, 1 h, 1 min and 1 s. One-digit values are padded to "01",
                        // and three-digit days show in full.
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                        long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                        tvDay.setText(String.valueOf(day).length() == 1 ? "0" + String.valueOf(day) : String.valueOf(day));
                        tvHour.setText(String.valueOf(hour).length() == 1 ? "0" + String.valueOf(hour) : String.valueOf(hour));
                        tvMinute.setText(String.valueOf(min).length() == 1 ? "0" + String.valueOf(min) : String.valueOf(min));
                        tvSecond.setText(String.valueOf(s).length() == 1 ? "0" + String.valueOf(s) : String.valueOf(s));
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                groupCountDown.start();
                spellDataList = detailBean.getAppendData().getSpellcluster().getSpelldata();
                previewGroupList.clear();
                // Only the first two groups are copied into the preview; tvHasMore becomes visible
                // when there are more than two.
                for (int i = 0; i < spellDataList.size(); i++) {
                    if (i < 2) {
                        BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean sb = new BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean();
                        sb.setId(spellDataList.get(i).getId());
                        sb.setHeadimg(spellDataList.get(i).getHeadimg());
                        sb.setJoinnum(spellDataList.get(i).getJoinnum());
                        sb.setName(spellDataList.get(i).getName());
                        sb.setOuttime(spellDataList.get(i).getOuttime());
                        sb.setSpellnum(spellDataList.get(i).getSpellnum());
                        sb.setUmiid(spellDataList.get(i).getUmiid());
                        previewGroupList.add(sb);
                    }
                }
                groupAdapter.notifyDataSetChanged();
                // This branch only makes the list visible; an empty preview leaves the list's
                // visibility unchanged.
                if (previewGroupList != null && previewGroupList.size() > 0) {
                    llGroupListParent.setVisibility(View.VISIBLE);
                }
                if (spellDataList != null && spellDataList.size() > 2) {
                    tvHasMore.setVisibility(View.VISIBLE);
                }
                amount.setVisibility(View.GONE);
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
                tvSinglyBuy.setVisibility(View.GONE);
                tvOpenGroup.setVisibility(View.GONE);
            }

            // Joined a group but not paid, and not VIP: amount becomes a "look my group" button
            // with a filled background, and the coupon banner is hidden.
            if (detailBean.getAppendData().getSpellcluster().getIsspell().equals("0")
                    && detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1")
                    && detailBean.getAppendData().getIspayed() != 1 && AppConfig.isVip == 0) {
                amount.setText(R.string.string_look_my_group);
                amount.setTextColor(getResources().
                        getColor(R.color.white));
                rlCoupon.setVisibility(View.GONE);
                amount.setBackgroundColor(getResources().getColor(R.color.text_f56123));
                tvVip.setVisibility(View.VISIBLE);
            } else {
                // Any other state sets the bottom buttons' weights: VIP 1, single buy 1, open
                // group 1.3, so open group is the widest.
                LinearLayout.LayoutParams buttonParams = null;
                buttonParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);

                tvVip.setLayoutParams(buttonParams);
                buttonParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1f);

                tvSinglyBuy.setLayoutParams(buttonParams);
                buttonParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.3f);

                tvOpenGroup.setLayoutParams(buttonParams);
            }

            // Sharing is offered only when the reply has a share url; the share bean falls back to
            // course data for a missing title or image.
            if (detail.getShare() != null && detail.getShare().getUrl() != null) {

                shareBean = new ShareBean();
                titleRightImage.setVisibility(View.VISIBLE);
                getrlTitleRight().setOnClickListener(this);
                // The "isNew" extra equal to "en" selects share type 8; anything else, including
                // no extra, selects 1.
                if (getIntent().getStringExtra("isNew") != null && getIntent().
                        getStringExtra("isNew").equals("en")) {
                    shareBean.setType(8);
                } else {
                    shareBean.setType(1);
                }

                shareBean.setCourseid(courseId);
                shareBean.setUrl(detail.getShare().getUrl());
                if (TextUtils.isEmpty(detail.getShare().getDesc())) {
                    shareBean.setDesc("");
                } else {
                    shareBean.setDesc(detail.getShare().getDesc());
                }

                if (TextUtils.isEmpty(detail.getShare().getHeadimg())) {
                    shareBean.setHeadimg(detail.getCourseheadimage());
                } else {
                    shareBean.setHeadimg(detail.getShare().getHeadimg());
                    shareBean.setPosterHeadimg(detail.getShare().getHeadimg());
                }

                if (TextUtils.isEmpty(detail.getShare().getTitle())) {
                    shareBean.setTitle(detail.getCoursename());
                } else {
                    shareBean.setTitle(detail.getShare().getTitle());
                }

                // isEarn 1 shows the promoter button; logged-in users then get the earn amount and
                // explanation in the share bean.
                if (detailBean.getAppendData().getIsEarn() == 1) {//是否是推广员
                    ivExtensionEarn.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        shareBean.setExtension(true);
                        shareBean.setExtensionMoney(detailBean.getAppendData().getEarnMoney());
                        shareBean.setShareExplain(detailBean.getAppendData().getShare().getShareExplain());
                    }
                } else {
                    ivExtensionEarn.setVisibility(View.GONE);
                }
                //推广员进入
                if (fromWhere != null && !TextUtils.isEmpty(fromWhere) && fromWhere.equals("extension")) {
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        shareBean.setExtension(true);
                        new SharePopup(this, shareBean);
                    }
                }
            } else {
                titleRightImage.setVisibility(View.GONE);
            }
        } else if (fromUrl.equals("GET_COURSE_INFO")) {
            // Reply to the record-course tap for non-live courses; it chooses between recording, a
            // status toast and opening the class.
            try {
                JSONObject json = new JSONObject(response.toString());
                String noticeString = null;
                if (json.getJSONObject("appendData").has("notice")) {
                    noticeString = json.getJSONObject("appendData").getString("notice");
                }
                String name = json.getJSONObject("appendData").getString("coursename");
                String state = json.getJSONObject("appendData").getString("crstate");
                // The value is unused, but getString still requires the key: a missing "share"
                // throws JSONException and skips the navigation below.
                json.getJSONObject("appendData").getString("share");
                String recordState = json.getJSONObject("appendData").getString("courserecordstate");

                int clickCount = json.getJSONObject("appendData").getInt("clickcount");
                // Without recordlasttime the value stays 0, so it cannot exceed the stored time
                // and no cache is cleared.
                Long recordLastTime = 0l;

                if (json.getJSONObject("appendData").has("recordlasttime")) {
                    recordLastTime = json.getJSONObject("appendData").getLong("recordlasttime");
                }
                String startTime = json.getJSONObject("appendData").getString("starttime");

                // Time of the recording seen on the last visit, stored per course under courseId +
                // "boutique_lasttime"; 0 when never stored.
                long updateTime = (long) SpUtils.
                        get(BoutiqueDetailActivity2.this, courseId + "boutique_lasttime", Long.parseLong("0"));
                //自从上次进课程后，课程又进行了回放录制,删除缓存的课程资料
                if (recordLastTime > updateTime) {
                    // There is a newer recording than the one seen on the last visit. The new time
                    // is stored first, then the cached table "ClassInfo" + userUmiid + courseId
                    // is emptied if it exists. The table name is built from ids, so it goes
                    // through quoteIdentifier.
                    SpUtils.put(BoutiqueDetailActivity2.this, courseId
                            + "boutique_lasttime", recordLastTime);
                    // The database is opened once and kept in db; both branches empty the same
                    // table only if tabIsExist finds it.
                    if (db == null) {
                        db = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                        if (MyDBHelper.tabIsExist("ClassInfo" +
                                AppConfig.userUmiid + courseId, db)) {
                            MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase().
                                    execSQL("delete from " + quoteIdentifier("ClassInfo" + AppConfig.userUmiid + courseId));
                        }
                    } else {
                        if (MyDBHelper.tabIsExist("ClassInfo" +
                                AppConfig.userUmiid + courseId, db)) {
                            MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase().
                                    execSQL("delete from " + quoteIdentifier("ClassInfo" + AppConfig.userUmiid + courseId));
                        }
                    }
                }
                // Here only the local isTeacher changes; AppConfig.isTeacher is set only by the
                // detail reply.
                if (json.getJSONObject("appendData").has("jurisdiction")) {
                    if (json.getJSONObject("appendData").getJSONObject("jurisdiction").
                            has(AppConfig.userUmiid)) {
                        isTeacher = true;
                    } else {
                        isTeacher = false;
                    }
                }
                // For a teacher with crstate "0", recordState "0" opens the recorder, "2" and "1"
                // only show status toasts. Everyone else opens the class with the teacher fields
                // from detail, so detail must already be loaded.
                if (state.equals("0") && isTeacher && recordState.equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("crid", courseId);
                    intent.setClass(this, RecordCourseActivity.class);
                    startActivity(intent);
                } else if (state.equals("0") && isTeacher && recordState.equals("2")) {
                    ToastHelper.showMessage(this, getString(R.string.releaseing));
                } else if (state.equals("0") && isTeacher && recordState.equals("1")) {
                    ToastHelper.showMessage(this, getString(R.string.data_tidy));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("crid", courseId);
                    intent.putExtra("tit", name);
                    intent.putExtra("clickcount", clickCount + "");
                    intent.putExtra("isTacher", isTeacher);
                    intent.putExtra("coursetype", "1");
                    intent.putExtra("share", shareBean);
                    intent.putExtra("teacherName", detail.getTeacher().getName());
                    intent.putExtra("teacherUmiid", detail.getTeacher().getUmid());
                    intent.putExtra("teacherIcon", detail.getTeacher().getIcon());
                    intent.putExtra("notice", noticeString);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("isOpen", isRecordFinished);
                    intent.setClass(this, ClassActivity.class);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (fromUrl.equals("COLLECT_COURSE")) {
            // The collect and cancel replies flip the local flag and icon without reloading the
            // details.
            isCollected = true;
            imgCollect.setImageResource(R.mipmap.collection_pre);
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
        } else if (fromUrl.equals("CANCEL_COLLECT_COURSE")) {
            isCollected = false;
            imgCollect.setImageResource(R.mipmap.collection);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_666));
        } else if (fromUrl.equals("AFFIRM_ORDER")) {
            try {
                JSONObject json = new JSONObject(response.toString());
                // message "1" means the reward went through: the reward view closes and the
                // details reload quietly to show the new total.
                if (json.getString("message").equals("1")) {
                    ToastHelper.showToast(this, " 打赏成功 ");
                    rewardView.close();
                    requestDetail(false);
                } else {
                    ToastHelper.showToast(this, " 获取信息失败请稍后再试 ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (fromUrl.equals("GET_REWARD_RECORED")) {
            rewardRecordBean = GsonUtil.fromJson2(response.toString(), RewardRecoredBean.class);
            // An empty page turns off pull-to-load; a non-empty page is appended, which moves the
            // next start offset forward.
            if (rewardRecordBean.getAppendData().getRewardlist().size() == 0) {
                rewardRecordScroll.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                rewardRecordItems.addAll(rewardRecordBean.getAppendData().getRewardlist());
                rewardRecordAdapter.notifyDataSetChanged();
            }
        } else if (fromUrl.equals("GET_RATING")) {
            // Reloading after a rating sets myscore, which disables the rating row and closes the
            // popup.
            requestDetail(false);
        }
    }

    /**
     * Plays only after the "downloadMp3" download finishes, when voiceFile exists on disk.
     */
    @Override
    public void onComplete(String fromUrl, File response, int type) {
        //下载完成之后再播放
        if (fromUrl.equals("downloadMp3")) {
            tvProgres.setVisibility(View.GONE);
            toggleVoice();
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int type) {

    }

    @Override
    public void onFailure(String errorMsg) {
        // The error text replaces the progress text in the same view, so the user sees why the
        // preview did not start.
        tvProgres.setText(errorMsg);
    }

    @Override
    public void onDownloadStart() {
        tvProgres.setVisibility(View.VISIBLE);
    }

    /**
     * Handles every click target registered in wingetListener plus the rating row and title share
     * button. Most cases read detail or detailBean, so they assume a detail reply has arrived.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_singly_buy:
                // Buying needs both a user id and a token; without them the login screen opens,
                // and its result reloads the details.
                if (TextUtils.isEmpty(AppConfig.userUmiid)
                        || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    Intent loginIntent = new Intent(this, LoginByPhoneActivity.class);
                    startActivityForResult(loginIntent, AppMessageValues.LOGIN_BY_PHONE);
                } else {
                    AnalysysTracker.track(this, "course_single_buy_click",
                            "data_type#1#int", "title#" + detail.getCoursename() + "#string",
                            "data_id#" + courseId + "#int");
                    intent = new Intent(this, PayActivity.class);
                    intent.putExtra("crid", courseId);
                    intent.putExtra("courseType", 1);
                    intent.putExtra("courseName", detail.getCoursename());
                    intent.putExtra("courseInfo", detail.getCourseinfo());
                    // isVip 0 pays price; any other value pays the VIP price in two
                    // decimals.
                    if (AppConfig.isVip == 0) {
                        // price already holds the bargain or normal price as two decimals; the VIP
                        // price is formatted at click time instead.
                        intent.putExtra("price", price);
                    } else {
                        intent.putExtra("price", decimalFormat.format(detail.getVipPrice()));
                    }
                    if (!TextUtils.isEmpty(source)) {
                        intent.putExtra(AppConfig.eventIdKey, source);
                    }
                    // Request code 1: PayActivity returning 2 means bought, and onActivityResult
                    // reloads the details.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_open_group:
                if (TextUtils.isEmpty(AppConfig.userUmiid)
                        || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    Intent loginIntent = new Intent(this, LoginByPhoneActivity.class);
                    startActivityForResult(loginIntent, AppMessageValues.LOGIN_BY_PHONE);
                } else {
                    AnalysysTracker.track(this, "course_spell_buy_click",
                            "data_type#1#int", "title#" + detail.getCoursename() + "#string",
                            "data_id#" + courseId + "#int");
                    intent = new Intent(this, PayActivity.class);
                    intent.putExtra("crid", courseId);
                    intent.putExtra("courseType", 1);
                    intent.putExtra("courseName", detail.getCoursename());
                    intent.putExtra("courseInfo", detail.getCourseinfo());
                    intent.putExtra("price", groupPrice);
                    // isCoupons "1" lets PayActivity accept coupons for the group price; groupType
                    // "1" opens a new group.
                    if (detailBean.getAppendData().getSpellcluster().getIsCoupons().equals("1")) {
                        intent.putExtra("coupons", true);
                    }
                    intent.putExtra("isJoinGroup", true);
                    intent.putExtra("groupType", "1");
                    if (!TextUtils.isEmpty(source)) {
                        intent.putExtra(AppConfig.eventIdKey, source);
                    }
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.img_consultation:
                // A new popup is built per tap from the service account and QR code url; the
                // button only shows when both exist.
                consultPopup = new ConsultationPopup(this, rlContent,
                        detail.getService_wxnum(), detail.getService_qrcode_url());
                consultPopup.showPopup();
                break;
            case R.id.iv_free_audition:
                intent = new Intent(this, AuditionActivity.class);
                intent.putExtra("crid", courseId);
                intent.putExtra("type", "crid");
                intent.putExtra("isWhere", "boutique");
                // Group and payment state go with the audition screen, so it can offer buying or
                // groups itself; result 3 on request 2 reloads the details.
                intent.putExtra("isspell", detailBean.getAppendData().getSpellcluster().getIsspell());
                intent.putExtra("joinStatus", detailBean.getAppendData().getSpellcluster().getJoinStatus());
                intent.putExtra("isPay", detailBean.getAppendData().getIspayed() + "");
                intent.putExtra("joinid", detailBean.getAppendData().getSpellcluster().getJoinId());
                intent.putExtra("price", decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())));
                intent.putExtra("isCoupons", detailBean.getAppendData().getSpellcluster().getIsCoupons());
                intent.putExtra("courseType", 1);
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_extension_earn:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // A user who has not joined as promoter sees a join dialog whose OK opens the
                    // extension center; a joined promoter gets the share popup at once.
                    if (detailBean.getAppendData().getIsAgree() == 0) {
                        MyDialog dialog = new MyDialog(this, AppConfig.promoterTitleText, AppConfig.promoterBodyText);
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
                                startActivityForResult(new Intent(BoutiqueDetailActivity2.this, ExtensionCenterActivity.class), ExtensionCenterActivity.EXTENSION_REQUEST_CODE);
                            }
                        });
                        dialog.show();
                    } else {
                        new SharePopup(this, shareBean);
                    }
                } else {
                    Intent loginIntent = new Intent(this, LoginByPhoneActivity.class);
                    startActivityForResult(loginIntent, AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.amount:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)
                        && !TextUtils.isEmpty(AppConfig.userUtoken)) {
                    // In the joined-but-unpaid state the button opens the user's group, and only
                    // when a join id exists; otherwise it opens payment at the normal or VIP
                    // price.
                    if (detailBean.getAppendData().getSpellcluster().getIsspell().equals("0") &&
                            detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1") &&
                            detailBean.getAppendData().getIspayed() != 1 && AppConfig.isVip == 0) {
                        if (detailBean.getAppendData().getSpellcluster().getJoinId() != null) {
                            startActivityForResult(new Intent(this, GroupCollageDetailsActivity.class).putExtra("joinid", detailBean.getAppendData().getSpellcluster().getJoinId()), 2);
                        }
                    } else {
                        intent = new Intent(this, PayActivity.class);
                        intent.putExtra("crid", courseId);
                        intent.putExtra("courseType", 1);
                        intent.putExtra("courseName", detail.getCoursename());
                        intent.putExtra("courseInfo", detail.getCourseinfo());
                        if (AppConfig.isVip == 0) {
                            intent.putExtra("price", price);
                            AnalysysTracker.track(this, "course_single_buy_click",
                                    "data_type#1#int", "title#" + detail.getCoursename() + "#string",
                                    "data_id#" + courseId + "#int");
                        } else {
                            intent.putExtra("price", decimalFormat.format(detail.getVipPrice()));
                            AnalysysTracker.track(this, "course_vip_click",
                                    "data_type#1#int", "title#" + detail.getCoursename() + "#string",
                                    "data_id#" + courseId + "#int");
                        }
                        if (!TextUtils.isEmpty(source)) {
                            intent.putExtra(AppConfig.eventIdKey, source);
                        }
                        startActivityForResult(intent, 1);
                    }
                } else {
                    Intent loginIntent = new Intent(this, LoginByPhoneActivity.class);
                    startActivityForResult(loginIntent, AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.tv_vip:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // Non-VIP users are sent to VipActivity; VIP users with a token go to payment
                    // at the VIP price.
                    if (AppConfig.isVip == 0) {
                        Intent vipIntent = new Intent(this, VipActivity.class);
                        startActivityForResult(vipIntent, vipRequestCode);
                    } else {
                        if (!TextUtils.isEmpty(AppConfig.userUmiid)
                                && !TextUtils.isEmpty(AppConfig.userUtoken)) {
                            AnalysysTracker.track(this, "course_vip_click",
                                    "data_type#1#int", "title#" + detail.getCoursename() + "#string",
                                    "data_id#" + courseId + "#int");
                            intent = new Intent(this, PayActivity.class);
                            intent.putExtra("crid", courseId);
                            intent.putExtra("courseType", 1);
                            intent.putExtra("courseName", detail.getCoursename());
                            intent.putExtra("courseInfo", detail.getCourseinfo());
                            if (AppConfig.isVip == 0) {
                                intent.putExtra("price", price);
                            } else {
                                intent.putExtra("price", decimalFormat.format(detail.getVipPrice()));
                            }
                            if (!TextUtils.isEmpty(source)) {
                                intent.putExtra(AppConfig.eventIdKey, source);
                            }
                            startActivityForResult(intent, 1);
                        } else {
                            Intent loginIntent = new Intent(this, LoginByPhoneActivity.class);
                            startActivityForResult(loginIntent, AppMessageValues.LOGIN_BY_PHONE);
                        }
                    }
                }else {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }
                break;
            case R.id.ll_collect:
                if (!DisplayUtils.isLogin()) {
                    intent = new Intent(this, LoginByPhoneActivity.class);
                    startActivityForResult(intent, AppMessageValues.LOGIN_BY_PHONE);
                } else {
                    if (isCollected) {
                        // The request follows isCollected; the UI flips only when the
                        // COLLECT_COURSE or CANCEL_COLLECT_COURSE reply arrives.
                        CommonRequest.cancelCollectCourse(this, this, "1", courseId);
                    } else {
                        CommonRequest.collectCourse(this, this, "1", courseId);
                    }
                }
                break;
            case R.id.ll_rating:
                showRatingPopup();
                break;
            case R.id.rl_coupon:
                // Tapping the coupon banner just hides it for now; the next coupon reply can show
                // it again.
                rlCoupon.setVisibility(View.GONE);
                break;
            case R.id.tv_exchange:
                intent = new Intent();
                intent.setClass(this, DiscussActivity.class);
                intent.putExtra("crid", courseId);
                intent.putExtra("isTeacher", isTeacher);
                startActivity(intent);
                break;
            case R.id.tv_record_course:
                // Live forms 1 and 3 open the live player, but only when logged in and
                // NetworkUtils reports a network type other than 0; other forms first fetch
                // GET_COURSE_INFO.
                if (detail.getCourseform() == 1 || detail.getCourseform() == 3) {
                    if (DisplayUtils.isLogin()) {
                        if (NetworkUtils.getNetworkType(AppConfig.appContext) != 0) {
                            startActivity(new Intent(this, AlivePlayerActivity.class)
                                    .putExtra("crid", courseId)
                                    .putExtra("isTeacher", isTeacher).putExtra("mAutoPlay", false));
                        } else {
                            ToastHelper.showToast(this, getString(R.string.no_network));
                        }
                    } else {
                        ToastHelper.showToast(this, getString(R.string.plase_login));
                    }
                } else {
                    Map<String, String> Params = new HashMap<>();
                    Params.put("crid", courseId);
                    Params.put("umiid", AppConfig.userUmiid);
                    Params.put("utoken", AppConfig.userUtoken);
                    Params.put("methodtype", "1");
                    boutiqueRequest.loadRatingDetails(this, "GET_COURSE_INFO", Params,
                            true, true, true, null);
                }
                break;
            case R.id.tv_look_more:
                // The current label decides the direction, so the text shown and the expanded
                // state stay paired; collapsing returns to three lines.
                if (tvLookMore.getText().toString().equals(getString(R.string.look_more))) {
                    tvTeacherIntroduction.displayAll();
                    tvLookMore.setText(getString(R.string.look_hide));
                } else {
                    tvLookMore.setText(getString(R.string.look_more));
                    tvTeacherIntroduction.hide(3);
                }
                break;
            case R.id.tv_has_more:
                showGroupPopup();
                break;
            case R.id.tv_go_rule:
                startActivity(new Intent(this, GroupJoinFlowActivity.class));
                break;
            case R.id.img_personal_more:
                intent = new Intent();
                intent.setClass(this, AllStudentActivity.class);
                intent.putExtra("crid", courseId);
                intent.putExtra("flag", "boutique");
                startActivity(intent);
                break;
            case R.id.ll_exchange:
                intent = new Intent();
                intent.setClass(this, DiscussActivity.class);
                intent.putExtra("crid", courseId);
                intent.putExtra("isTeacher", isTeacher);
                startActivity(intent);
                break;
            case R.id.img_recommend:
                if (!DisplayUtils.isLogin()) {
                    Intent loginIntent = new Intent(this, LoginByPhoneActivity.class);
                    startActivityForResult(loginIntent, AppMessageValues.LOGIN_BY_PHONE);
                } else {
                    // The shared player comes from MusicPlayerManager, so starting the preview
                    // affects any other audio that uses the same player.
                    mediaPlayer = MusicPlayerManager.getPlayer();
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        String mp3Name = ImageUtil.getFileName(voiceUrl);
                        // Previews are cached in files/map3/ under the name taken from the url; an
                        // existing file plays at once, otherwise it is downloaded first.
                        String mp3Path = this.getFilesDir().getAbsolutePath() + "/map3/";
                        voiceFile = new File(mp3Path, mp3Name);
                        if (voiceFile.exists()) {
                            toggleVoice();
                        } else {
                            tvProgres.setVisibility(View.VISIBLE);
                            UserRequests.downloadMedia(voiceUrl, mp3Name,
                                    "downloadMp3", mp3Path, this, this);
                        }
                    }
                }
                break;
            case R.id.iv_reward:
                //填充打赏的页面并现实
                rewardView = new RewardView(this, slideDetailLayout,
                        detail.getTeacher().getName(), detail.getTeacher().getUmid(),
                        detail.getTeacher().getIcon());
                rewardView.show();
                rewardView.setOnRewardItemClickListener(this);
                break;
            case R.id.tv_reward_record:
                if (rewardRecordPopup != null) {
                    rewardRecordPopup.showAtLocation(slideDetailLayout, Gravity.CENTER, 0, 0);
                    // Clearing the items resets the next start offset to 0, and pull-to-load is
                    // turned back on in case an empty page had turned it off.
                    rewardRecordItems.clear();
                    rewardRecordScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    requestRewardRecords();
                }
                break;
            case R.id.rl_title_right:
                // A promoter-eligible user who has not joined gets a plain share with no earn
                // section.
                if (detailBean.getAppendData().getIsEarn() == 1
                        && detailBean.getAppendData().getIsAgree() == 0) {
                    //未加入推广员只有分享功能，不显示赚钱
                    shareBean.setExtension(false);
                }
                new SharePopup(this, shareBean);

                break;
        }
    }

    /**
     * Wraps a name in double quotes and doubles any quote inside, e.g. ab"c becomes "ab""c", so
     * the table name built from ids goes into the SQL as one identifier.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Four cases on the shared player. Playing with currentIndex 1: stop and start the preview
     * fresh. Playing otherwise: pause. Paused by this screen: resume. Else: start from the
     * beginning.
     */
    private void toggleVoice() {
        //判断如果当前环境正在播放就暂停当前音频，播放试听的音频
        if (mediaPlayer.isPlaying()) {
            if (AppConfig.currentIndex == 1) {
                AppConfig.currentIndex = 2;
                mediaPlayer.stop();
                AppConfig.isUploading = false;
                hidePopupwindow();
                playVoice();
            } else {
                progressHandler.removeCallbacks(progressRunnable);
                mediaPlayer.pause();
                imgRecommend.setImageResource(R.mipmap.play_button);
                isPaused = true;
            }
        } else if (isPaused) {
            // Resuming marks the preview as the current audio, swaps the icon to stop and restarts
            // the once-a-second position updates.
            AppConfig.currentIndex = 2;
            mediaPlayer.start();
            imgRecommend.setImageResource(R.mipmap.play_stop);
            progressHandler.post(progressRunnable);
            isPaused = false;
        } else {//如果没有就将当前的音频播放
            playVoice();
        }
    }

    //播放语音
    private void playVoice() {
        // reset clears any earlier source so setDataSource can be called again on the shared
        // player. prepareAsync returns at once, and playback starts in onPrepared.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(voiceFile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                AppConfig.currentIndex = 2;
                mediaPlayer.start();
                hidePopupwindow();
                AppConfig.isUploading = false;
                progressHandler.post(progressRunnable);
                imgRecommend.setImageResource(R.mipmap.play_stop);

            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion currentIndex becomes -1, the position updates stop and the icon
                // returns to play.
                AppConfig.currentIndex = -1;
                progressHandler.removeCallbacks(progressRunnable);
                imgRecommend.setImageResource(R.mipmap.play_button);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 reloads on result 2, request 2 on result 3, VIP on 2033, and login on any
        // result. The extension center marks the user as agreed and opens the share popup.
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {//购买成功刷新页面，更新数据
                    requestDetail(true);
                }
                break;
            case 2:
                if (resultCode == 3) {
                    requestDetail(true);
                }
                break;
            case vipRequestCode:
                if (resultCode == 2033) {
                    requestDetail(true);
                }
                break;
            case AppMessageValues.LOGIN_BY_PHONE://登录成功返回刷新页面
                requestDetail(true);
                break;
            case ExtensionCenterActivity.EXTENSION_REQUEST_CODE:
                //成功开通推广员
                if (resultCode == 1) {
                    if (detailBean != null) {
                        detailBean.getAppendData().setIsAgree(1);
                        new SharePopup(BoutiqueDetailActivity2.this, shareBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops shared playback and resets the icon, time and pause flag, so
        // returning starts the preview from scratch.
        MusicPlayerManager.stopPlayback();
        imgRecommend.setImageResource(R.mipmap.play_button);
        tvTime1.setText("00:00");
        progressHandler.removeCallbacks(progressRunnable);
        isPaused = false;
    }

    @Override
    public void succesCalllback(String fromUrl, Object response, int fromWhere) {
        // The first event id in the filtered list selects the event whose popup is shown over the
        // header image.
        if (fromUrl.equals("FILTER_LIST")) {
            //每次调用了优惠查询接口之后用户应该刷新页面
            requestDetail(false);
            FilterEvetntBean eventBean = (FilterEvetntBean) response;
            List<Integer> eventList = eventBean.getAppendData().getList();
            if (eventList != null && eventList.size() > 0) {
                event = EventUtils.getEventFromId(eventList.get(0));
                EventUtils.showPopup(this, imgHeadimage, event);
            }
        } else if (fromUrl.equals("GET_RED_PACK")) {
            // After the red-pack request succeeds, the event's target action runs; a failure or
            // error goes to eventErrorHandle instead.
            if (event != null) EventUtils.goToWhat(this, event);
        }
    }

    @Override
    public void faildCalllback(String fromUrl, Call call, Exception error, int fromWhere) {
        // Failure also reloads, so the page loads even when the event filter request fails.
        if (fromUrl.equals("FILTER_LIST")) {
            //每次调用了优惠查询接口之后用户应该刷新页面
            requestDetail(false);
        } else if (fromUrl.equals("GET_RED_PACK")) {
            if (event != null) EventUtils.eventErrorHandle(event);
        }
    }

    @Override
    public void errorCalllback(String fromUrl, Object response, int fromWhere) {
        if (fromUrl.equals("FILTER_LIST")) {
            //每次调用了优惠查询接口之后用户应该刷新页面
            requestDetail(false);
        } else if (fromUrl.equals("GET_RED_PACK")) {
            if (event != null) EventUtils.eventErrorHandle(event);
        }
    }

    @Override
    public void OnRewardItemClick(String rewardPrice) {
        // 发起一个订单请求
        JSONObject jsonObject = new JSONObject();
        // The order is sent as JSON with paytype "2" and ordertype "1", the teacher as receiver
        // and the chosen amount as sumprice. The reply comes back tagged COURSE_BUY_ORDER.
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("paytype", "2");
            jsonObject.put("ordertype", "1");
            jsonObject.put("receiveumiid", detail.getTeacher().getUmiid());
            jsonObject.put("sumprice", rewardPrice);
            jsonObject.put("crid", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boutiqueRequest.sendJson(this, "COURSE_BUY_ORDER", jsonObject.toString(), true, true, false, null);
    }

    private void initPayHandler() {
        // Created on the main thread from initView, so the no-argument Handler posts to the UI
        // looper.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 65540 is the reward-order message; the PayReq takes merchant, prepay id, nonce,
                // timestamp and sign from orderBean, and extData "rewardBoutique" is the same
                // string onEventMainThread checks.
                if (msg.what == 65540) {
                    DebugLog.log("CoursePayAct", "调用微信APP发起支付");
                    PayReq req = new PayReq();
                    req.appId = AppConfig.wechatAppId;
                    req.partnerId = orderBean.getMchid();
                    req.prepayId = orderBean.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = orderBean.getNoncestr();
                    req.timeStamp = orderBean.getTimestamp();
                    req.sign = orderBean.getSign();
                    req.extData = "rewardBoutique";
                    if (wxApi.sendReq(req)) {
                        Log.i("CoursePayAct", "调用true");
                    } else {
                        Log.i("CoursePayAct", "调用fail");
                    }
                }
            }
        };
    }

    /**
     * The popup fills the screen: a tap on the outer layout dismisses it, while the inner layout's
     * empty listener takes taps inside so they do not reach the outer one.
     */
    private void initRewardRecordPopup() {
        View messageView = getLayoutInflater().inflate(R.layout.pop_reward_recored, null);
        rewardRecordPopup = new PopupWindow(messageView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        rewardRecordPopup.setBackgroundDrawable(new BitmapDrawable());
        rewardRecordPopup.setFocusable(true);  // 聚焦Popupwindow
        rewardRecordPopup.setOutsideTouchable(false);  // 点击外部隐藏 - 使用false使得Popupwindow不会收到Touch事件
        TextView num = (TextView) messageView.findViewById(R.id.tv_num);
        LinearLayout llLayout = (LinearLayout) messageView.findViewById(R.id.ll);
        LinearLayout llParent = (LinearLayout) messageView.findViewById(R.id.ll_parent);
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardRecordPopup != null) {
                    if (rewardRecordPopup.isShowing()) {
                        rewardRecordPopup.dismiss();
                    }
                }
            }
        });
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rewardRecordList = (MyListView) messageView.findViewById(R.id.list_reward_recored);
        rewardRecordScroll = (MyPullToRefreshScrollView) messageView.findViewById(R.id.scorll_reward_recored);
        rewardRecordScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Pulling from the end asks for the next page at the current item count.
        rewardRecordScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestRewardRecords();
            }
        });
        rewardRecordAdapter = new RewardRecoredAdapter(this, rewardRecordItems);
        rewardRecordList.setAdapter(rewardRecordAdapter);
    }

    private void requestRewardRecords() {
        rewardRecordParams.clear();
        rewardRecordParams.put("crid", courseId);
        // Offset paging of ten records, e.g. with 20 items loaded the request asks for start "20",
        // length "10".
        rewardRecordParams.put("start", rewardRecordItems.size()+"");
        rewardRecordParams.put("length", "10");
        boutiqueRequest.loadRatingSummary(this, "GET_REWARD_RECORED", rewardRecordParams, true, true, false, rewardRecordScroll);
    }

    // 评分相关
    private void showRatingPopup() {
        // Each call inflates a new popup and replaces ratingPopup; full steps limit the score to
        // whole values 1 to 5, each with its own text.
        View messageView = LayoutInflater.from(this).inflate(R.layout.mark_popup, null);
        ratingCancelView = (TextView) messageView.findViewById(R.id.tv_pop_cencel);
        ratingSubmitView = (TextView) messageView.findViewById(R.id.tv_pop_submit);
        ratingTextView = (TextView) messageView.findViewById(R.id.tv_mark_text);
        ratingBar = (RatingBar) messageView.findViewById(R.id.rb_pop);
        ratingBar.setStepSize(RatingBar.StepSize.Full);
        ratingCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        ratingPopup = new PopupWindow(messageView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        // Built as focusable and then set not focusable, so key events such as back stay with the
        // activity.
        ratingPopup.setFocusable(false);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float fRating) {
                ratingScore = fRating;
                if (fRating == 1) {
                    ratingTextView.setText("非常不满意，课程内容各方面都很差");
                } else if (fRating == 2) {
                    ratingTextView.setText("不满意，课程内容比较差");
                } else if (fRating == 3) {
                    ratingTextView.setText("一般，课程内容还需改进");
                } else if (fRating == 4) {
                    ratingTextView.setText("比较满意，课程内容仍可改善");
                } else if (fRating == 5) {
                    ratingTextView.setText("非常满意，各方面都很优秀");
                }
            }
        });
        ratingCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //恢复原状  1.把分数设置为零 2.移除页面
                ratingScore = 0;
                ratingPopup.dismiss();
            }
        });
        ratingSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交评分
                if (ratingScore == 0) {
                    // A score of 0 means no star was picked, so nothing is sent.
                    ToastHelper.showMessage(BoutiqueDetailActivity2.this, "您还没有打分");
                } else {
                    submitRating();
                }
            }
        });

        ratingPopup.showAtLocation(rlContent, Gravity.CENTER, 0, 0);
    }

    private void submitRating() {
        Map<String, String> ratingParams = new HashMap<>();
        ratingParams.put("umiid", AppConfig.userUmiid);
        ratingParams.put("utoken", AppConfig.userUtoken);
        ratingParams.put("courseid", courseId);
        // The float score goes as text, e.g. 4.0f becomes "4.0"; the reply tag GET_RATING leads to
        // a detail reload.
        ratingParams.put("score", ratingScore + "");
        boutiqueRequest.loadRatingWithCallback(this, ApiUrls.
                gradeCourseUrl, this, "GET_RATING", ratingParams, true,
                true, false, null);
    }

    //拼团
    private void showGroupPopup() {
        // Does nothing without groups. Ten or more groups add a footer, the list is fixed at 300dp
        // high, and closing also stops the adapter's timers.
        if (groupList != null && groupList.size() > 0) {
            View messageView = LayoutInflater.from(this).inflate(R.layout.group_popuwindow, null);
            groupCloseImage = (ImageView) messageView.findViewById(R.id.img_close);
            groupRecycler = (RecyclerView) messageView.findViewById(R.id.recyce_view);
            final MyGroupPopuwindowAdapter adapter = new MyGroupPopuwindowAdapter(R.layout.group_window_layout, groupList, this, null);
            groupRecycler.setLayoutManager(new LinearLayoutManager(this));
            groupRecycler.setAdapter(adapter);
            if (groupList.size() >= 10) {
                adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.group_popuwindow_foot_layout, null));
            }
            ViewGroup.LayoutParams layoutParams = groupRecycler.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(this, 300);
            groupRecycler.setLayoutParams(layoutParams);
            groupPopup = new PopupWindow(messageView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, true);
            groupPopup.setFocusable(false);
            groupCloseImage.setOnClickListener(new View.OnClickListener() {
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
        // Back first closes an open group popup, stopping its timers, without finishing; otherwise
        // the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (groupPopup != null) {
                if (groupPopup.isShowing()) {
                    groupPopup.dismiss();
                    ((MyGroupPopuwindowAdapter) groupRecycler.getAdapter()).cancelTimers();
                    return false;
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 拼团
    public void payJoinGroup(String mUmiid) {
        // Joins an existing group (groupType "2"), passing mUmiid as the opened group's id; it
        // uses groupPrice and the same coupon flag as opening a group.
        if (TextUtils.isEmpty(AppConfig.userUmiid)
                || TextUtils.isEmpty(AppConfig.userUtoken)) {
            Intent intent = new Intent(this, LoginByPhoneActivity.class);
            startActivityForResult(intent, AppMessageValues.LOGIN_BY_PHONE);
        } else {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("crid", courseId);
            intent.putExtra("courseType", 1);
            intent.putExtra("courseName", detail.getCoursename());
            intent.putExtra("courseInfo", detail.getCourseinfo());
            intent.putExtra("price", groupPrice);
            intent.putExtra("isJoinGroup", true);
            intent.putExtra("groupType", "2");
            intent.putExtra("openGroupId", mUmiid);//开团id
            if (detailBean.getAppendData().getSpellcluster().getIsCoupons().equals("1")) {
                intent.putExtra("coupons", true);
            }
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra(AppConfig.eventIdKey, source);
            }
            startActivityForResult(intent, 1);
        }
    }

}

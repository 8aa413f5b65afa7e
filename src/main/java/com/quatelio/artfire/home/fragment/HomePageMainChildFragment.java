/*
 * Builds and drives the home page. onCreateView binds the views and list adapters, then lazyLoad
 * sends the first home, event and recommended-course requests. Their replies come back to
 * analysisData keyed by tag, and each tag fills its own section; the first HOME_DATA_URL reply
 * also chains the listen-list, new-people and GET_VERSION requests. The version reply runs the
 * update flow, the shop card, the VIP and new-people popups and the chat entry. Click handlers
 * read homeBeanV5, columnsBean and isVipOrNew, which the replies fill, and before data arrives
 * they fall back to fixed screens or do nothing. Banner colours flow from bColorList through
 * mBannerPosition to the shapes, the BColorListener and "homeColor" posts.
 */
package com.quatelio.artfire.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMManager;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.AliveListActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.adapter.DailyRemmendAdapter;
import com.quatelio.artfire.home.adapter.FreeLimitAdapter;
import com.quatelio.artfire.home.adapter.HomeboutiqueRecycleV5Adapter;
import com.quatelio.artfire.home.adapter.LevelProgressAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemBottomUserWork;
import com.quatelio.artfire.home.adapter.SpacesItemLeftUserWork;
import com.quatelio.artfire.home.activity.AppraisalActivity;
import com.quatelio.artfire.home.activity.ArtFireHeadlineActivity;
import com.quatelio.artfire.home.activity.ArtTeacherActivityNew;
import com.quatelio.artfire.home.activity.BoutiqueListActivity2;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.activity.EnergyPlanActivity;
import com.quatelio.artfire.home.activity.GiftCardActivity;
import com.quatelio.artfire.home.activity.MiniGradeActivity;
import com.quatelio.artfire.home.activity.NewPe0pleTaskActivity;
import com.quatelio.artfire.home.activity.NewPerpleCourseActivity;
import com.quatelio.artfire.home.activity.SeriesListActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.bean.GetVersionBean;
import com.quatelio.artfire.home.bean.HomeBeanV5;
import com.quatelio.artfire.home.bean.NewPeopleUrlBean;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.IMChatActivity;
import com.quatelio.artfire.personalCenter.request.AbsorbedRequest;
import com.quatelio.artfire.personalCenter.request.ProfileRequest;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.activity.ShopHomeActivity;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.ViewPagerIndicator;
import com.quatelio.artfire.utils.XRecyclerView;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenPlayActivity;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
import com.quatelio.artfire.voiceCourse.request.ArtListenApiImpl;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener serves every view registered in wingetListener, and onClick dispatches on the
 * view id. Tagged replies arrive in analysisData. The filter and red-pack results of the event
 * flow arrive in succesCalllback, faildCalllback and errorCalllback.
 */
public class HomePageMainChildFragment extends BaseFragment implements View.OnClickListener, ResponseCallback, ResultCallback {

    /**
     * Main carousel. Its pages come from infos and its click targets from the shownBanners list
     * built in applyBanner.
     */
    @BindView(R.id.banner_home)
    Banner banner;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.ll_button4)
    LinearLayout llButton4;
    @BindView(R.id.ll_button1)
    LinearLayout llButton1;
    @BindView(R.id.ll_button5)
    LinearLayout llButton5;
    @BindView(R.id.ll_button2)
    LinearLayout llButton2;
    @BindView(R.id.ll_button3)
    LinearLayout llButton3;
    @BindView(R.id.tv_home_icon1)
    TextView tvHomeIcon1;
    @BindView(R.id.tv_home_icon2)
    TextView tvHomeIcon2;
    @BindView(R.id.tv_home_icon3)
    TextView tvHomeIcon3;
    @BindView(R.id.tv_home_icon4)
    TextView tvHomeIcon4;
    @BindView(R.id.tv_home_icon5)
    TextView tvHomeIcon5;
    /**
     * Recommended-course list whose rows are the boutiqueList entries refilled on each MY_COURSE
     * reply.
     */
    @BindView(R.id.rv_guess)
    XRecyclerView rvGuess;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    /**
     * Released in onDestroyView, so bound views must not be touched after that.
     */
    Unbinder unbinder;
    /**
     * Issues the home, version, event, new-people, IM-signature and free-VIP requests, passing
     * this fragment as the callback for each one.
     */
    private HomeRequest homeModel;
    /**
     * Image URLs for the main banner. They are kept index-aligned with bColorList and with the
     * shownBanners list that applyBanner builds.
     */
    private List infos = new ArrayList<>();
    /**
     * Milliseconds each main banner page stays up before auto play moves on.
     */
    private int DelayTime = 5000;
    /**
     * Request object for the MY_COURSE call made by loadGuessData.
     */
    private ProfileRequest model;
    /**
     * Parameter map kept across loadGuessData calls. The start, length and isrecommend keys are
     * overwritten on each call.
     */
    private Map<String, String> params1;
    /**
     * Backing list of recycleAdapter. It is replaced in onCreateView before the adapter is built.
     * After that it is only cleared and refilled in place, so the adapter keeps seeing the same
     * instance.
     */
    List<BoutqueListBean.AppendDataBean.ListBean> boutiqueList = new ArrayList<>();
    List<BoutqueListBean.AppendDataBean.ListBean> historyBoutiqueList = new ArrayList<>();
    private HomeboutiqueRecycleV5Adapter recycleAdapter;
    /**
     * Most recent HOME_DATA_URL reply. Button clicks, buttonGo, the daily card, the headline
     * flipper and activity banner clicks all read it, so they act on whatever the last reply held.
     */
    private HomeBeanV5 homeBeanV5;
    @BindView(R.id.cv_shop_home)
    CardView cvShopHome;
    @BindView(R.id.iv_shop_home)
    ImageView ivShopHome;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.cv_activity)
    CardView cvActivity;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.count_down_dtime_home)
    CountdownView countDownDtimeHome;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.iv_vip_new_two)
    ImageView ivVipNewTwo;
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.iv_vip_background)
    ImageView ivVipBackground;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.view_shape1)
    View viewShape1;
    @BindView(R.id.view_shape2)
    View viewShape2;
    @BindView(R.id.view_home_image_bg)
    View viewHomeImageBg;
    @BindView(R.id.tv_home_voice_title)
    TextView tvHomeVoiceTitle;
    @BindView(R.id.level_title)
    TextView levelTitle;
    @BindView(R.id.tv_home_voice_subtitle)
    TextView tvHomeVoiceSubtitle;
    @BindView(R.id.indicator_line)
    ViewPagerIndicator indicatorLine;
    @BindView(R.id.tv_home_voice_more)
    TextView tvHomeVoiceMore;
    @BindView(R.id.tv_home_voice_image)
    ImageView tvHomeVoiceImage;
    @BindView(R.id.iv_home_voice_bg)
    ImageView ivHomeVoiceBg;
    @BindView(R.id.tv_home_voice_flag)
    ImageView tvHomeVoiceFlag;
    @BindView(R.id.tv_home_voice_course_name)
    TextView tvHomeVoiceCourseName;
    @BindView(R.id.iv_home_icon1)
    ImageView ivHomeIcon1;
    @BindView(R.id.iv_home_icon2)
    ImageView ivHomeIcon2;
    @BindView(R.id.iv_home_icon3)
    ImageView ivHomeIcon3;
    @BindView(R.id.iv_home_icon4)
    ImageView ivHomeIcon4;
    @BindView(R.id.iv_home_icon5)
    ImageView ivHomeIcon5;
    @BindView(R.id.tv_home_voice_course_time)
    TextView tvHomeVoiceCourseTime;
    @BindView(R.id.tv_home_voice_course_num)
    TextView tvHomeVoiceCourseNum;
    @BindView(R.id.tv_home_voice_course_price)
    TextView tvHomeVoiceCoursePrice;
    @BindView(R.id.tv_home_voice_course_teacher_name)
    TextView tvHomeVoiceCourseTeacherName;
    @BindView(R.id.ly_voice)
    LinearLayout lyVoice;
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;
    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    @BindView(R.id.ll_view_flipper)
    LinearLayout llViewFlipper;
    @BindView(R.id.rl_course_parent)
    RelativeLayout rlCourseParent;
    @BindView(R.id.tv_like_more)
    TextView tvLikeMore;
    @BindView(R.id.iv_dialy_more)
    ImageView ivDialyMore;
    @BindView(R.id.ll_gruess_parent)
    LinearLayout llGruessParent;
    @BindView(R.id.ll_home_free_limit)
    LinearLayout llHomeFreeLimit;
    @BindView(R.id.list_home_free)
    MyListView listHomeFree;
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.home_pager_level_progress)
    LinearLayout homePagerLevelProgress;
    @BindView(R.id.home_page_daily_remmend)
    LinearLayout llDaily;
    @BindView(R.id.iv_daily)
    ImageView ivDaily;
    @BindView(R.id.tv_daily_buy_sum)
    TextView tvDailyBuySum;
    @BindView(R.id.tv_daily_name)
    TextView tvDailyName;
    @BindView(R.id.tv_daily_teacher)
    TextView tvDailyTeacher;
    @BindView(R.id.tv_daily_introduce)
    TextView tvDailyIntroduce;
    @BindView(R.id.ll_daily_parent)
    LinearLayout llDailyParent;
    @BindView(R.id.rv_daily_remmend)
    RecyclerView rvDailyRemmend;
    /**
     * Horizontal adapter over dailyList, the sub-courses of the daily recommendation.
     */
    DailyRemmendAdapter remmendAdapter;
    /**
     * Filled from the sub-course list of homeBeanV5 by initDailyRemmend. It is cleared first, so a
     * new reply replaces the old entries rather than adding to them.
     */
    private List<HomeBeanV5.AppendDataBean.SubCourseListBean> dailyList;
    @BindView(R.id.rl_home_chat_us)
    RelativeLayout rlHomeChatUs;
    @BindView(R.id.chat_unread)
    View chatUnread;
    @BindView(R.id.new_perple_task_parent)
    LinearLayout llNewPerpleTaskParent;
    @BindView(R.id.img_new_people_vip)
    ImageView imgNewPeopleVip;
    @BindView(R.id.ll_new_person_parent)
    LinearLayout llNewPersonParent;
    @BindView(R.id.rl_task_parent)
    RelativeLayout rlTaskParent;
    @BindView(R.id.rl_free_vip)
    RelativeLayout rlFreeVip;
    @BindView(R.id.cv_vip_new_two)
    CardView cvVipNewTwo;
    @BindView(R.id.tv_series_more)
    TextView tvSeriesMore;
    @BindView(R.id.banner_activity)
    Banner bannerActivity;
    /**
     * Formats prices with exactly two decimals: 9.5 becomes "9.50" and 12 becomes "12.00".
     */
    private DecimalFormat df;

    /**
     * Set true near the end of onCreateView. lazyLoad does nothing until then.
     */
    private boolean isPrepared;

    /**
     * Root of the inflated layout. setBack and onPageSelected search it for the shape views when
     * their bound fields are null.
     */
    private View view;
    /**
     * Index into bColorList of the colour that setBack applies. onPageSelected moves it only to
     * pages that have a non-empty colour, and initBanner resets it to 0 on the first build.
     */
    private int mBannerPosition = 0;
    /**
     * Background colour strings of the main banner pages, one per entry of infos. An empty entry
     * makes the shapes white for that page.
     */
    private ArrayList<String> bColorList;
    /**
     * True until the first initBanner call, which resets mBannerPosition and applies the colour
     * through setBack. Later rebuilds skip this step, so the colour then changes only when a page
     * is selected.
     */
    private boolean isSetBack = true;

    /**
     * Receives the parsed colour int of the banner page being shown, or white when that page has
     * no colour. It is called from onPageSelected and from setBack.
     */
    interface BColorListener {
        void bColor(int bColor);
    }

    /**
     * Stores the single colour receiver. A later call replaces the earlier one, and passing null
     * stops the callbacks.
     */
    public void setBColorListener(BColorListener bColorListener) {
        this.bColorListener = bColorListener;
    }

    /**
     * Null until setBColorListener is called, and every caller checks it before use.
     */
    private BColorListener bColorListener;

    /**
     * The steps are ordered. Views are bound first because every later step touches them. Adapters
     * and their backing lists are built before isPrepared becomes true, and only then does
     * lazyLoad run, since the replies it triggers write into those lists and adapters. The
     * listeners and the permission request come last.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout params are not applied here.
        view = View.inflate(getActivity(), R.layout.home_page_main_child_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Reset for each new view, so the first HOME_DATA_URL reply after each onCreateView chains
        // the follow-up requests again.
        isFirst = true;
        // Static directory shared by two places: downloadApk writes the APK there, and the
        // GET_VERSION branch looks there for an earlier download.
        DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + "/studiodownload";
        // False is the default when nothing is stored. The next line unboxes the result to a
        // boolean.
        Object isDownloaded = SpUtils.get(getActivity(), AppConfig.isDownloadedKey, false);
        // Read once here. The GET_VERSION branch relies on this snapshot even if a download
        // finishes later while the same view is alive.
        this.isDownloaded = (boolean) isDownloaded;
        // Balanced by unregister in onDestroyView. EventBus throws when the same object registers
        // twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        df = new DecimalFormat("0.00");
        homeModel = new HomeRequestImpl();
        // Pixel width used to size the main banner, the activity banner and the VIP popup.
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        model = new AbsorbedRequest();
        params1 = new HashMap<>();
        // Only pull-down refresh is enabled. Load more stays off, and the footer height is fixed
        // at 50.
        smartLayout.setEnableRefresh(true);
        smartLayout.setEnableLoadmore(false);
        smartLayout.setFooterHeight(50);
        // Replaced before the adapter below is built, so the adapter holds this instance.
        boutiqueList = new ArrayList<>();
        rvGuess.addItemDecoration(new SpacesItemBottomUserWork(getActivity(), 10));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGuess.setLayoutManager(linearLayoutManager);
        // From here on boutiqueList must only be cleared and refilled, because a new list object
        // would never reach this adapter.
        recycleAdapter = new HomeboutiqueRecycleV5Adapter(getActivity(), R.layout.boutique_course_item_home_v5, boutiqueList);
        rvGuess.setAdapter(recycleAdapter);
        // The list scrolls as part of svParent instead of on its own.
        rvGuess.setNestedScrollingEnabled(false);

        // The card keeps 14dp of margin on each side and a 2:1 shape. On a 1080px screen where
        // 14dp is 42px, the width is 1080 - 84 = 996 and the height is 996 / 2 = 498.
        ViewGroup.LayoutParams layoutParams = cvBanner.getLayoutParams();
        layoutParams.width = screenWidth - DisplayUtils.dip2px(getActivity(), 14) * 2;
        layoutParams.height = (screenWidth - DisplayUtils.dip2px(getActivity(), 14) * 2) / 2;
        cvBanner.setLayoutParams(layoutParams);
        // The integer steps run left to right and each one truncates: 1080 - 42 = 1038, then / 2 =
        // 519, / 5 = 103, * 4 = 412px high. The shape spans the full screen width.
        if (viewShape1 != null) {
            ViewGroup.LayoutParams layoutParams2 = viewShape1.getLayoutParams();
            layoutParams2.width = screenWidth;
            layoutParams2.height = (screenWidth - DisplayUtils.dip2px(getActivity(), 14)) / 2 / 5 * 4;
            viewShape1.setLayoutParams(layoutParams2);
        }
        // Daily sub-courses scroll sideways with 8 units of spacing between them.
        LinearLayoutManager linearLayoutManagerDaily = new LinearLayoutManager(getActivity());
        linearLayoutManagerDaily.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDailyRemmend.setLayoutManager(linearLayoutManagerDaily);
        rvDailyRemmend.addItemDecoration(new SpacesItemLeftUserWork(getActivity(), 8));
        dailyList = new ArrayList<>();
        remmendAdapter = new DailyRemmendAdapter(R.layout.daily_remmend_adapter, getActivity(), dailyList);
        rvDailyRemmend.setAdapter(remmendAdapter);

        // Level progress items also scroll sideways, and their nested scrolling is turned off
        // below in the same way as rvGuess.
        LinearLayoutManager levelManager = new LinearLayoutManager(getActivity());
        levelManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLevel.setLayoutManager(levelManager);
        rvLevel.addItemDecoration(new SpacesItemLeftUserWork(getActivity(), DisplayUtils.dip2px(getActivity(), 5)));
        // Kept as the same instance. The HOME_DATA_URL branch clears it and refills it for
        // levelAdapter.
        levelProgressBeanList = new ArrayList<>();
        levelAdapter = new LevelProgressAdapter(R.layout.level_progress_adapter, getActivity(), levelProgressBeanList);
        rvLevel.setAdapter(levelAdapter);
        rvLevel.setNestedScrollingEnabled(false);

        // The free-limit ListView gets its data later, through setData in the HOME_DATA_URL
        // branch.
        mFreeLimitAdapter = new FreeLimitAdapter(getActivity());
        listHomeFree.setAdapter(mFreeLimitAdapter);
        // activityImgList and bColorList are created here so that applyActivityBanner and
        // applyBanner can clear and refill them.
        activityImgList = new ArrayList<>();
        bColorList = new ArrayList<>();

        // Setting the flag just before lazyLoad lets this first call pass its isPrepared check
        // when the fragment is already visible.
        isPrepared = true;
        lazyLoad();

        // Registers the refresh, scroll and click listeners. onClick relies on every id it
        // switches on being wired up there.
        wingetListener();

        // If any of the three checks fails, the request below is made with code 1, which
        // onRequestPermissionsResult handles. Nothing happens when all three are already granted.
        if (DisplayUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && DisplayUtils.hasPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                && DisplayUtils.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {

        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
        }
        return view;
    }

    /**
     * Runs the first load only when the view is built, the fragment is visible and isFirst is
     * still true. isFirst stays true until the first HOME_DATA_URL reply is handled, so later
     * visibility changes do not reload data that has already arrived.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }

        // Passing true turns on both loading flags for this first load; refreshes pass false.
        loadHomeData(true);//首页数据
        // The EVENT_LIST reply only triggers initEvent, which reads the deep link from AppConfig
        // rather than from the reply data.
        homeModel.loadEvent(getActivity(), this, "EVENT_LIST", new HashMap<String, String>(), false, false, false, null);
        // Fills the recommended list. Its reply is handled in the MY_COURSE branch.
        loadGuessData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty userUtoken means a session exists. The IM login is redone when the IM user
        // is absent or differs from userUmiid.
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            if (TIMManager.getInstance().getLoginUser() == null || !TIMManager.getInstance().getLoginUser().equals(AppConfig.userUmiid)) {
                // A fresh map is built for each login, so no umiid from an earlier user is carried
                // over. The GET_IM_SIG request runs without any loading UI.
                sigParams = new HashMap<>();
                if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
                    sigParams.put("umiid", AppConfig.userUmiid);
                }
                sigParams.put("utoken", AppConfig.userUtoken);
                homeModel.loginIm(getActivity(), "GET_IM_SIG", sigParams, false, false, false, null);
            }
        }
        // homePageFragmentV5 is set only by the one-argument constructor. Without it, the unread
        // count is not refreshed here.
        if (homePageFragmentV5 != null) homePageFragmentV5.initUnreadCount();
        // This refetch runs only while AppConfig.isLoggedIn is true, and initEvent sets that flag
        // back to false.
        if (AppConfig.isLoggedIn) getNewPeopleActUrl();
    }

    /**
     * Auto play stops while the fragment is paused. It restarts in onVisible, or when initBanner
     * calls start again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Stops the carousel while the fragment is hidden, in the same way as onPause.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Restarts the carousel that onInvisible or onPause stopped. The null check covers calls that
     * arrive before binding or after unbind.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * Dispatches each reply on its tag string, so tags not listed here are ignored. Several
     * branches wrap the whole section in a NullPointerException catch; a missing field then stops
     * that branch's remaining steps, and the exception does not reach the caller.
     */
    @Override
    public void analysisData(String tag, Object data, int requestCode) {
        if (tag.equals("MY_COURSE")) {
            // The list is replaced, not appended to, and the footer is hidden. The guess section
            // is revealed only when at least one course arrived, so an empty result leaves its
            // visibility unchanged.
            BoutqueListBean boutqueListBean = (BoutqueListBean) data;
            try {
                boutiqueList.clear();
                historyBoutiqueList.clear();
                boutiqueList.addAll(boutqueListBean.getAppendData().getList());
                recycleAdapter.notifyDataSetChanged();
                pullToFoot.setVisibility(View.GONE);
                if (boutiqueList.size() > 0 && llGruessParent != null) {

                    llGruessParent.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("EVENT_LIST")) {
            // The reply data is not read here; initEvent works from AppConfig.homeDeepLink.
            initEvent();
        } else if (tag.equals("GET_VERSION")) {
            GetVersionBean versionBean = (GetVersionBean) data;
            // Kept for initVIPWindow and the claim button inside it. They load images from it and
            // switch the VIP card to the common image.
            this.versionBean = versionBean;

            // vipBackImg is optional. When it is absent, the earlier AppConfig values stay in
            // place.
            if (versionBean.getAppendData().getVipBackImg() != null) {
                AppConfig.vipToOpen = versionBean.getAppendData().getVipBackImg().getToOpen();
                AppConfig.vipToRenew = versionBean.getAppendData().getVipBackImg().getToRenew();
            }

            // Only a non-empty URL replaces AppConfig.siteUrl.
            if (!TextUtils.isEmpty(versionBean.getAppendData().getLsurl())) {
                AppConfig.siteUrl = versionBean.getAppendData().getLsurl();
            }
            // The update check runs once per fragment instance because this flag is never reset.
            // Later GET_VERSION replies, from a refresh, the "homeData" event or a VIP claim, skip
            // straight to the UI settings below.
            if (!isShowInstallApk) {
                isShowInstallApk = true;
                // The server version is parsed as a decimal integer and compared with the
                // installed version code. For example, "57" against an installed 56 takes the
                // update path, 56 against 56 clears the download flag, and a lower version does
                // nothing.
                if (Integer.parseInt(versionBean.getAppendData().getVersion()) > DisplayUtils.getVersionCode()) {
                    // This is the same name downloadApk saves under. Version "57" gives
                    // studio57.apk in DOWNLOAD_APK_PATH, so an earlier download is found here.
                    final File file = new File(DOWNLOAD_APK_PATH, "studio" + versionBean.getAppendData().getVersion() + ".apk");
                    // Both the stored flag and the file must be present. A file on disk without
                    // the flag, or the flag without the file, goes to the download path instead.
                    if (isDownloaded && file.exists()) {
                        // With mustupdate 0, the installer opens at once and the activity
                        // finishes. Any other value asks first, and cancelling only closes the
                        // dialog.
                        if (versionBean.getAppendData().getMustupdate() == 0) {
                            installApk(file, true);
                        } else {
                            final MyDialog dialog = new MyDialog(getActivity(), "当前有新的版本，是否安装新版本", "");
                            dialog.show();
                            dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                }
                            });
                            dialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    installApk(file, false);
                                }
                            });
                        }
                    } else {
                        // The flag is cleared because no usable download exists. With mustupdate 0
                        // the update dialog is shown. Otherwise the APK is fetched in the
                        // background on Wi-Fi only; with no progress dialog, downloadFile only
                        // sets the flag and leaves installation to a later check.
                        SpUtils.put(getActivity(), AppConfig.isDownloadedKey, false);
                        if (versionBean.getAppendData().getMustupdate() == 0) {
                            showUpdate(versionBean);
                        } else {
                            if (DisplayUtils.isWifi()) {
                                downloadApk(versionBean.getAppendData().getDownloadurl(), "studio" + versionBean.getAppendData().getVersion() + ".apk", null);
                            }
                        }
                    }
                } else if (Integer.parseInt(versionBean.getAppendData().getVersion()) == DisplayUtils.getVersionCode()) {
                    SpUtils.put(getActivity(), AppConfig.isDownloadedKey, false);
                }
            }
            // mallSwitch 0 hides the shop card. Any other value shows it with the server image, or
            // with the bundled image when no URL is given.
            if (versionBean.getAppendData().getMallSwitch() == 0) {
                if (cvShopHome != null) cvShopHome.setVisibility(View.GONE);
            } else {
                if (cvShopHome != null) cvShopHome.setVisibility(View.VISIBLE);
                if (versionBean.getAppendData().getMallImgUrl() == null || TextUtils.isEmpty(versionBean.getAppendData().getMallImgUrl())) {
                    ivShopHome.setImageResource(R.mipmap.home_shop);
                } else {
                    // Both the placeholder and the error image are the bundled one, so that image
                    // shows while loading and on failure. RESULT caching stores only the final
                    // transformed image on disk.
                    Glide.with(getActivity()).load(versionBean.getAppendData().getMallImgUrl())
                            .placeholder(R.mipmap.home_shop)
                            .error(R.mipmap.home_shop)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .into(ivShopHome);
                }
            }

            // Both flags must be the string "1" for the new-people card; any other combination
            // takes the common VIP branch. isVipOrNew then tells the card's click handler which
            // action to run.
            if (versionBean.getAppendData().getExpVip().getBoxOpen().equals("1") && versionBean.getAppendData().getExpVip().getIsNew().equals("1")) {
                isVipOrNew = 2;
                if (versionBean.getAppendData().getNewPeopleVipImgUrl() == null || TextUtils.isEmpty(versionBean.getAppendData().getNewPeopleVipImgUrl())) {
                    // The long image is used when the shop card is hidden, and the shorter one
                    // when it is shown.
                    if (versionBean.getAppendData().getMallSwitch() == 0) {
                        ivVipNewTwo.setImageResource(R.mipmap.home_new_people_long);
                    } else {
                        ivVipNewTwo.setImageResource(R.mipmap.home_new_people);
                    }
                } else {
                    ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getNewPeopleVipImgUrl(), ivVipNewTwo);
                }
                // The width is the screen minus 28dp, and the height keeps a 69:16 ratio. On a
                // 1080px screen where 28dp is 84px, that gives 996 wide and 996 * 16 / 69 = 230
                // high after integer division.
                ViewGroup.LayoutParams layoutParams = rlFreeVip.getLayoutParams();
                layoutParams.width = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 28);
                layoutParams.height = layoutParams.width * 16 / 69;
                rlFreeVip.setLayoutParams(layoutParams);
                ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getExpImgs().getBackButton(), ivRemark);
                ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getExpImgs().getBackImg(), ivVipBackground);
                rlFreeVip.setVisibility(View.GONE);
                // A guest sees the VIP popup at most once per fragment instance, tracked by
                // VIP_SHOW_WINDOW.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    if (VIP_SHOW_WINDOW == 0) {
                        initVIPWindow();
                        VIP_SHOW_WINDOW = 1;
                    }
                } else {
                    // A logged-in user sees the popup once per umiid, because the key holds a
                    // comma-joined list of umiids that have already seen it. Example: the stored
                    // value is "101" and the current user is "205". Splitting gives ["101"], there
                    // is no match, so the popup shows and the stored value becomes "101,205".
                    String vipUserUmiId = (String) SpUtils.get(getActivity(), AppConfig.vipUserUmiIdKey, "");//读取vip用户Umiid
                    if (vipUserUmiId == null || TextUtils.isEmpty(vipUserUmiId)) {  //umiid集合没有数据添加当前数据,并且显示弹窗
                        // An existing popup is reused while the activity is alive. Otherwise
                        // initVIPWindow builds one and shows it.
                        if (!getActivity().isFinishing() && PopupVIP != null) {
                            PopupVIP.showAtLocation(smartLayout, Gravity.CENTER, 0, 0);
                        } else {
                            initVIPWindow();
                        }
                        // For the first user on this device, the stored list starts with this
                        // umiid alone.
                        SpUtils.put(getActivity(), AppConfig.vipUserUmiIdKey, AppConfig.userUmiid);
                    } else {  //有数据判断umiid是否包含此umiid
                        boolean isExist = false;
                        // Prefixing "" turns a missing value into a string before the split. Empty
                        // pieces are skipped in the loop.
                        String temp = "" + SpUtils.get(getActivity(), AppConfig.vipUserUmiIdKey, "");
                        String[] tempStr = temp.split(",");
                        for (String s : tempStr) {
                            if (!TextUtils.isEmpty(s) && s.equals(AppConfig.userUmiid)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {  //umiid集合没有添加当前umiid并显示弹窗
                            if (!getActivity().isFinishing() && PopupVIP != null) {
                                PopupVIP.showAtLocation(smartLayout, Gravity.CENTER, 0, 0);
                            } else {
                                initVIPWindow();
                            }
                            // Appended with a comma, so later checks split it the same way.
                            SpUtils.put(getActivity(), AppConfig.vipUserUmiIdKey, vipUserUmiId + "," + AppConfig.userUmiid);
                        }
                    }
                }
                // While the popup covers the screen, the status bar uses the transparent colour.
                // Closing the popup restores it through setStatusBar(0).
                if (PopupVIP != null && PopupVIP.isShowing()) {
                    setStatusBar(R.color.transparent_bg);
                }
            } else {   //非新人
                // isVipOrNew 1 makes the card's click open VipActivity. The card shows the common
                // image, in its long form when the shop card is hidden.
                isVipOrNew = 1;
                if (versionBean.getAppendData().getCommonVipImgUrl() == null || TextUtils.isEmpty(versionBean.getAppendData().getCommonVipImgUrl())) {
                    if (versionBean.getAppendData().getMallSwitch() == 0) {
                        ivVipNewTwo.setImageResource(R.mipmap.home_vip_long);
                    } else {
                        ivVipNewTwo.setImageResource(R.mipmap.home_vip);
                    }
                } else {
                    ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getCommonVipImgUrl(), ivVipNewTwo);
                }
                rlFreeVip.setVisibility(View.GONE);
            }
            // AppConfig.isCustomerOpen mirrors customerOpen. The "isShowChat" event is posted only when
            // chat is open.
            if (versionBean.getAppendData().getCustomerOpen() == 0) {   //IM聊天
                rlHomeChatUs.setVisibility(View.GONE);
                AppConfig.isCustomerOpen = false;
            } else {
                rlHomeChatUs.setVisibility(View.VISIBLE);
                AppConfig.isCustomerOpen = true;
                EventBus.getDefault().post(new RecordItem("isShowChat"));
            }
            // The flag is set before the event is posted, because the subscriber reads
            // AppConfig.hasUnreadChat to choose the dot's visibility.
            if (versionBean.getAppendData().getUnReadNum() > 0) {
                AppConfig.hasUnreadChat = true;
                EventBus.getDefault().post(new RecordItem("chatReadCount"));
            } else {
                AppConfig.hasUnreadChat = false;
            }
            // mallSpellRule and customerUmiid are written to AppConfig only when non-empty, so an
            // empty reply keeps the previous values.
            if (versionBean.getAppendData().getMallSpellRule() == null || TextUtils.isEmpty(versionBean.getAppendData().getMallSpellRule())) {

            } else {
                AppConfig.mallSpellRule = versionBean.getAppendData().getMallSpellRule();
            }
            if (versionBean.getAppendData().getCustomerUmiid() == null || TextUtils.isEmpty(versionBean.getAppendData().getCustomerUmiid())) {

            } else {
                AppConfig.customerUmiid = versionBean.getAppendData().getCustomerUmiid();
            }
        } else if (tag.equals("HOME_DATA_URL")) {   //首页

            // One try block covers every section, so a NullPointerException in any step skips all
            // the steps after it for this reply.
            try {
                // Stored before any section is drawn, because initHeadLine and initDailyRemmend
                // read this field rather than a parameter.
                homeBeanV5 = (HomeBeanV5) data;
                applyBanner(homeBeanV5.getAppendData().getBanner());
                initArtListen(homeBeanV5.getAppendData());
                initHeadLine();
                // The daily card is shown only when the recommendation exists.
                if (homeBeanV5.getAppendData().getDailyRecommend() != null) {
                    llDaily.setVisibility(View.VISIBLE);
                    initDailyRemmend(homeBeanV5.getAppendData().getDailyRecommend());
                } else {
                    llDaily.setVisibility(View.GONE);
                }

                // A null or empty activity list hides the activity card.
                if (homeBeanV5.getAppendData().getActivity() == null || homeBeanV5.getAppendData().getActivity().size() <= 0) {
                    cvActivity.setVisibility(View.GONE);
                } else {
                    cvActivity.setVisibility(View.VISIBLE);
                    applyActivityBanner(homeBeanV5.getAppendData().getActivity());
                }
                // Cleared before the check so that an empty reply leaves no stale levels. In that
                // case the section is hidden rather than refreshed.
                levelProgressBeanList.clear();
                if (homeBeanV5.getAppendData().getLevelProgress() == null || homeBeanV5.getAppendData().getLevelProgress().size() <= 0) {
                    homePagerLevelProgress.setVisibility(View.GONE);
                } else {
                    homePagerLevelProgress.setVisibility(View.VISIBLE);
                    levelProgressBeanList.addAll(homeBeanV5.getAppendData().getLevelProgress());
                    levelAdapter.notifyDataSetChanged();
                }
                // Ends the pull-to-refresh animation once the sections above have been drawn.
                if (smartLayout != null) smartLayout.finishRefresh();
                // Positions 0 to 4 fill the five fixed buttons in order, so the list must hold at
                // least five entries. For each button, empty text falls back to a string resource,
                // an empty icon falls back to a bundled image, and an empty colour keeps the
                // current one.
                if (homeBeanV5.getAppendData().getButtons() != null) {
                    if (homeBeanV5.getAppendData().getButtons().get(0) != null) {   //初级课程
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(0).getText())) {
                            tvHomeIcon1.setText(homeBeanV5.getAppendData().getButtons().get(0).getText());
                        } else {
                            tvHomeIcon1.setText(getResources().getString(R.string.string_basic_door));
                        }
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(0).getTextcolor())) {
                            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", such as
                            // "#ff6600". It throws IllegalArgumentException for text it cannot
                            // parse.
                            tvHomeIcon1.setTextColor(Color.parseColor(homeBeanV5.getAppendData().getButtons().get(0).getTextcolor()));
                        }
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(0).getIcon())) {
                            ImageLoader2.loadAutoGif(homeBeanV5.getAppendData().getButtons().get(0).getIcon(), ivHomeIcon1);
                        } else {
                            ivHomeIcon1.setImageResource(R.mipmap.home_icon1);
                        }
                    }

                    if (homeBeanV5.getAppendData().getButtons().get(1) != null) {   //阶段提升
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(1).getText())) {
                            tvHomeIcon2.setText(homeBeanV5.getAppendData().getButtons().get(1).getText());
                        } else {
                            tvHomeIcon2.setText(getResources().getString(R.string.string_stage_increase));
                        }
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(1).getTextcolor())) {
                            tvHomeIcon2.setTextColor(Color.parseColor(homeBeanV5.getAppendData().getButtons().get(1).getTextcolor()));
                        }
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(1).getIcon())) {
                            ImageLoader2.loadAutoGif(homeBeanV5.getAppendData().getButtons().get(1).getIcon(), ivHomeIcon2);
                        } else {
                            ivHomeIcon2.setImageResource(R.mipmap.home_icon2);
                        }
                    }

                    if (homeBeanV5.getAppendData().getButtons().get(2) != null) {   //微课分级
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(2).getText())) {
                            tvHomeIcon3.setText(homeBeanV5.getAppendData().getButtons().get(2).getText());
                        } else {
                            tvHomeIcon3.setText(getResources().getString(R.string.string_mini_grade_course));
                        }
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(2).getTextcolor())) {
                            tvHomeIcon3.setTextColor(Color.parseColor(homeBeanV5.getAppendData().getButtons().get(2).getTextcolor()));
                        }
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(2).getIcon())) {
                            ImageLoader2.loadAutoGif(homeBeanV5.getAppendData().getButtons().get(2).getIcon(), ivHomeIcon3);
                        } else {
                            ivHomeIcon3.setImageResource(R.mipmap.home_icon4);
                        }
                    }

                    if (homeBeanV5.getAppendData().getButtons().get(3) != null) {   //视频课程
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(3).getText())) {
                            tvHomeIcon4.setText(homeBeanV5.getAppendData().getButtons().get(3).getText());
                        } else {
                            tvHomeIcon4.setText(getResources().getString(R.string.string_video_course));
                        }

                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(3).getTextcolor())) {
                            tvHomeIcon4.setTextColor(Color.parseColor(homeBeanV5.getAppendData().getButtons().get(3).getTextcolor()));
                        }
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(3).getIcon())) {
                            ImageLoader2.loadAutoGif(homeBeanV5.getAppendData().getButtons().get(3).getIcon(), ivHomeIcon4);
                        } else {
                            ivHomeIcon4.setImageResource(R.mipmap.home_icon3);
                        }
                    }

                    if (homeBeanV5.getAppendData().getButtons().get(4) != null) {   //在线大师
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(4).getText())) {
                            tvHomeIcon5.setText(homeBeanV5.getAppendData().getButtons().get(4).getText());
                        } else {
                            tvHomeIcon5.setText(getResources().getString(R.string.string_teacher_online));
                        }

                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(4).getTextcolor())) {
                            tvHomeIcon5.setTextColor(Color.parseColor(homeBeanV5.getAppendData().getButtons().get(4).getTextcolor()));
                        }
                        if (!TextUtils.isEmpty(homeBeanV5.getAppendData().getButtons().get(4).getIcon())) {
                            ImageLoader2.loadAutoGif(homeBeanV5.getAppendData().getButtons().get(4).getIcon(), ivHomeIcon5);
                        } else {
                            ivHomeIcon5.setImageResource(R.mipmap.home_icon5);
                        }
                    }
                }
                // The free-limit section needs at least one item, and its list goes straight to
                // mFreeLimitAdapter.
                if (homeBeanV5.getAppendData().getFreeLimit() != null && homeBeanV5.getAppendData().getFreeLimit().size() >= 1) {
                    //限免
                    llHomeFreeLimit.setVisibility(View.VISIBLE);
                    freeLimit = homeBeanV5.getAppendData().getFreeLimit();

                    if (homeBeanV5.getAppendData().getLimitName() != null && !TextUtils.isEmpty(homeBeanV5.getAppendData().getLimitName())) {
                        tvLimitName.setText(homeBeanV5.getAppendData().getLimitName());
                    }

                    // The countdown runs from now to TimeUtils.getEndTime(). With an end time of
                    // 18:00:00 and a current time of 17:30:00, it starts at 1,800,000 ms. It is
                    // started either way; isshowcount only decides whether it is visible.
                    long secondTime = TimeUtils.getEndTime();
                    long currentTime = System.currentTimeMillis();

                    countDownDtimeHome.start(secondTime - currentTime);

                    if (homeBeanV5.getAppendData().getIsshowcount() == 1) {
                        countDownDtimeHome.setVisibility(View.VISIBLE);
                    } else {
                        countDownDtimeHome.setVisibility(View.GONE);
                    }
                    mFreeLimitAdapter.setData(freeLimit);
                    mFreeLimitAdapter.notifyDataSetChanged();
                } else {
                    llHomeFreeLimit.setVisibility(View.GONE);
                }
                // Only the first reply after onCreateView chains these three requests. Refreshes
                // call loadHomeData and versionData themselves, and they skip the listen list and
                // the new-people URL.
                if (isFirst) {
                    loadartData();
                    getNewPeopleActUrl();   //新人
                    versionData();
                    isFirst = false;
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("GET_NEW_PEOPLE_ACT_URL")) {
            try {
                // An empty URL hides the new-people section. A present URL is stored both here and
                // in AppConfig.newPeopleUrl.
                if (TextUtils.isEmpty(((NewPeopleUrlBean) data).getAppendData().getUrl())) {
                    if (llNewPersonParent != null) llNewPersonParent.setVisibility(View.GONE);
                } else {
                    if (llNewPersonParent != null) {
                        llNewPersonParent.setVisibility(View.VISIBLE);
                        newPeopleUrl = ((NewPeopleUrlBean) data).getAppendData().getUrl();
                        AppConfig.newPeopleUrl = ((NewPeopleUrlBean) data).getAppendData().getUrl();
                        ViewGroup.LayoutParams layoutParams = imgNewPeopleVip.getLayoutParams();
                        // The banner image height is a quarter of the screen width minus 12dp:
                        // 1080 - 36 = 1044, and 1044 / 4 = 261px.
                        layoutParams.height = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 12)) / 4;
                        imgNewPeopleVip.setLayoutParams(layoutParams);
                        if (!TextUtils.isEmpty(((NewPeopleUrlBean) data).getAppendData().getNew_people_backimg())) {
                            ImageLoader2.loadSizedUrl(((NewPeopleUrlBean) data).getAppendData().getNew_people_backimg(), imgNewPeopleVip);
                        } else {
                            ImageLoader2.loadSizedUrl("", imgNewPeopleVip);
                        }
                        // The new-people popup is shown on every reply of this kind, but only
                        // while AppConfig.userUmiid is empty.
                        if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                            if (!getActivity().isFinishing() && myPopup != null) {
                                myPopup.showAtLocation(smartLayout, Gravity.CENTER, 0, 0);
                            } else {
                                initNewPopuWindow();
                            }
                        }
                        // Status bar handling is the same as for the VIP popup.
                        if (myPopup != null && myPopup.isShowing()) {
                            setStatusBar(R.color.transparent_bg);
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("GET_VERIFICATION_UTOKEN")) { //领取vip成功
            final MyDialog dialog = new MyDialog(getActivity(), getString(R.string.string_get_vip_success), "");
            dialog.setOne();
            dialog.show();
            dialog.setOk(AppConfig.appContext.getString(R.string.know), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionData();
                    dialog.dismiss();

                }
            });
        } else if (tag.equals("GET_CUSTOMER_CHAT_INFO")) {  //客服聊天
            try {
                JSONObject jsonObject = new JSONObject((String) data);
                if (jsonObject.has("appendData") && jsonObject.getJSONObject("appendData").has("chatId")) {
                    int chatId = jsonObject.getJSONObject("appendData").getInt("chatId");
                    Intent intent = new Intent(getActivity(), IMChatActivity.class);
                    intent.putExtra("chatId", "" + chatId);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FILTER_LIST keeps the first surviving event id, turns it into eventBean and shows its popup;
     * an empty list shows nothing. A successful GET_RED_PACK then acts on that stored eventBean.
     */
    @Override
    public void succesCalllback(String tag, Object data, int requestCode) {
        if (tag.equals("FILTER_LIST")) {
            List<Integer> integerList = ((FilterEvetntBean) data).getAppendData().getList();
            if (integerList != null && integerList.size() > 0) {
                eventBean = EventUtils.getEventFromId(integerList.get(0));
                EventUtils.showPopup(getActivity(), smartLayout, eventBean);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.goToWhat(getActivity(), eventBean);
            }
        }
    }

    /**
     * A failed red-pack request is passed to EventUtils.eventErrorHandle together with the stored
     * event. Filter failures change nothing.
     */
    @Override
    public void faildCalllback(String tag, Call call, Exception e, int requestCode) {
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestCode) {

    }

    /**
     * Server-side error replies are handled the same way as in faildCalllback.
     */
    @Override
    public void errorCalllback(String tag, Object data, int requestCode) {
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    /**
     * The popups are dismissed first, while smartLayout, their anchor, is still bound. Then the
     * views are unbound and the EventBus registration from onCreateView is removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (myPopup != null) {
            myPopup.dismiss();
        }
        if (PopupVIP != null) {
            PopupVIP.dismiss();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A pull-down refresh reloads the home data without loading dialogs and requests the version
     * again. It does not reload the recommended list.
     */
    private void wingetListener() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadHomeData(false);
                versionData();
            }
        });
        // View.OnScrollChangeListener exists only from API 23. On older devices, scrolling does
        // not show the go-top button.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            svParent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The button appears once svParent has scrolled more than 3500 pixels from the
                    // top.
                    if (svParent.getScrollY() > 3500) {
                        ivGoTop.setVisibility(View.VISIBLE);
                    } else {
                        ivGoTop.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        // Each view below routes to onClick, which switches on its id.
        ivGoTop.setOnClickListener(this);
        ivRemark.setOnClickListener(this);
        rlHomeChatUs.setOnClickListener(this);
        llButton1.setOnClickListener(this);
        llNewPerpleTaskParent.setOnClickListener(this);
        llButton2.setOnClickListener(this);
        llButton3.setOnClickListener(this);
        ivDialyMore.setOnClickListener(this);
        llButton4.setOnClickListener(this);
        ivShopHome.setOnClickListener(this);
        ivVipNewTwo.setOnClickListener(this);
        rlTaskParent.setOnClickListener(this);
        llButton5.setOnClickListener(this);
        tvSeriesMore.setOnClickListener(this);
        imgNewPeopleVip.setOnClickListener(this);
        lyVoice.setOnClickListener(this);
        llOnclick.setOnClickListener(this);
        llViewFlipper.setOnClickListener(this);
        rlCourseParent.setOnClickListener(this);
        tvLikeMore.setOnClickListener(this);
        llDailyParent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The smooth scroll is followed by an immediate scrollTo, so the view lands at the top
            // at once.
            case R.id.iv_go_top: //返回顶部
                ivGoTop.setVisibility(View.INVISIBLE); //隐藏
                svParent.smoothScrollTo(0,0);
                svParent.scrollTo(0,0);
                break;
            // columnsBean is set only when the first column has at least one course, so get(0)
            // below has an entry. coursetype "1" opens the course detail; any other value opens
            // the player with the course and column ids.
            case R.id.ll_onclick: //轻听
                if (columnsBean != null) {
                    AnalysysTracker.track(getActivity(), "home_column_click", "data_id#" + columnsBean.getColumnid() + "#int");
                    if (columnsBean.getCoursetype() != null && columnsBean.getCoursetype().equals("1")) {
                        startActivity(new Intent(getActivity(), VoiceCoureseDetailActivity2.class)
                                .putExtra("crid", columnsBean.getCourses().get(0).getCourseid() + ""));
                    } else {
                        startActivity(new Intent(getActivity(), ArtListenPlayActivity.class)
                                .putExtra("courseId", columnsBean.getCourses().get(0).getCourseid() + "")
                                .putExtra("columnsId", columnsBean.getColumnid() + "")
                                .putExtra("crid", columnsBean.getCourses().get(0).getCourseid() + ""));
                    }
                }

                break;
            // A logged-in user claims the free VIP without loading UI. rlFreeVip is hidden, "vip"
            // is posted and a toast confirms the claim; the GET_VERIFICATION_UTOKEN reply then
            // shows its own dialog.
            case R.id.iv_remark:  //免费会员
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    getFreeVIP(false);
                    rlFreeVip.setVisibility(View.GONE);
                    EventBus.getDefault().post(new RecordItem("vip"));
                    ToastHelper.showToast(getActivity(), getString(R.string.string_get_vip_success));
                } else {
                    // This starts from the activity, so the LOGIN_BY_PHONE result returns to the host
                    // activity's onActivityResult, not this fragment's.
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.rl_course_parent:  //新人课程
                startActivity(new Intent(getActivity(), NewPerpleCourseActivity.class));
                break;
            // Nothing happens before the first home reply. The course type must be a numeric
            // string, because the tracking call parses it. "1" opens the boutique detail, "2"
            // opens the series detail, and any other value is only tracked.
            case R.id.ll_daily_parent: //今日推荐
                if (homeBeanV5 == null || homeBeanV5.getAppendData() == null) {
                    return;
                }
                String dailyType = homeBeanV5.getAppendData().getDailyRecommend().getCourseType();
                int dailyCourseId = homeBeanV5.getAppendData().getDailyRecommend().getCourseId();
                String dailyTitle = homeBeanV5.getAppendData().getDailyRecommend().getCourseName();

                AnalysysTracker.track(getActivity(), "home_recommend_click",
                        "data_id#" + dailyCourseId + "#int",
                        "data_type#" + Integer.valueOf(dailyType) + "#int",
                        "title#" + dailyTitle + "#string");

                if (dailyType.equals("1")) {    //精品
                    startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class)
                            .putExtra("crid", "" + dailyCourseId));
                } else if (dailyType.equals("2")) {  //系列
                    startActivity(new Intent(getActivity(), SeriesDetailActivity2.class)
                            .putExtra("crid", "" + dailyCourseId));
                }
                break;
            case R.id.ll_view_flipper: //文字播报
                startActivity(new Intent(getActivity(), ArtFireHeadlineActivity.class));
                break;
            case R.id.rl_task_parent:  //能量计划
                // The energy plan needs a session token. Without one, the login screen is started
                // from the activity with request code 200.
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), 200);
                } else {
                    startActivity(new Intent(getActivity(), EnergyPlanActivity.class));
                }
                break;
            case R.id.new_perple_task_parent: //新人
                startActivity(new Intent(getActivity(), NewPe0pleTaskActivity.class));
                break;
            // Both "more" views share the target of button 0.
            case R.id.tv_like_more:
            case R.id.iv_dialy_more:
                // Without button data, the fallback opens the boutique list with type "2" and the
                // default title of button 0.
                if (homeBeanV5 == null || homeBeanV5.getAppendData() == null
                        || homeBeanV5.getAppendData().getButtons() == null
                        || homeBeanV5.getAppendData().getButtons().get(0) == null) {
                    startActivity(new Intent(getActivity(), BoutiqueListActivity2.class)
                            .putExtra("type", "2")
                            .putExtra("title", getString(R.string.string_basic_door)));
                } else {
                    buttonGo(homeBeanV5.getAppendData().getButtons().get(0).getType(), homeBeanV5.getAppendData().getButtons().get(0).getText());
                }
                break;
            // Follows the same rule as the "more" views, so all three open the same screen.
            case R.id.ll_button1:  //初级课程
                if (homeBeanV5 == null || homeBeanV5.getAppendData() == null
                        || homeBeanV5.getAppendData().getButtons() == null
                        || homeBeanV5.getAppendData().getButtons().get(0) == null) {
                    startActivity(new Intent(getActivity(), BoutiqueListActivity2.class)
                            .putExtra("type", "2")
                            .putExtra("title", getString(R.string.string_basic_door)));
                } else {
                    buttonGo(homeBeanV5.getAppendData().getButtons().get(0).getType(), homeBeanV5.getAppendData().getButtons().get(0).getText());
                }
                break;
            // Each remaining button falls back to its fixed screen when no server button exists at
            // its position. Otherwise buttonGo picks the screen from the server type.
            case R.id.ll_button2: //阶段提升
                if (homeBeanV5 == null || homeBeanV5.getAppendData() == null
                        || homeBeanV5.getAppendData().getButtons() == null
                        || homeBeanV5.getAppendData().getButtons().get(1) == null) {
                    startActivity(new Intent(getActivity(), SeriesListActivity.class)
                            .putExtra("title", getString(R.string.string_stage_increase)));
                } else {
                    buttonGo(homeBeanV5.getAppendData().getButtons().get(1).getType(), homeBeanV5.getAppendData().getButtons().get(1).getText());
                }
                break;
            case R.id.ll_button3: //微课升级
                if (homeBeanV5 == null || homeBeanV5.getAppendData() == null
                        || homeBeanV5.getAppendData().getButtons() == null
                        || homeBeanV5.getAppendData().getButtons().get(2) == null) {
                    startActivity(new Intent(getActivity(), MiniGradeActivity.class));
                } else {
                    buttonGo(homeBeanV5.getAppendData().getButtons().get(2).getType(), homeBeanV5.getAppendData().getButtons().get(2).getText());
                }
                break;
            case R.id.ll_button4:   //视频课程
                if (homeBeanV5 == null || homeBeanV5.getAppendData() == null
                        || homeBeanV5.getAppendData().getButtons() == null
                        || homeBeanV5.getAppendData().getButtons().get(3) == null) {
                    startActivity(new Intent(getActivity(), AliveListActivity.class));
                } else {
                    buttonGo(homeBeanV5.getAppendData().getButtons().get(3).getType(), homeBeanV5.getAppendData().getButtons().get(3).getText());
                }
                break;
            case R.id.ll_button5: //在线大师
                if (homeBeanV5 == null || homeBeanV5.getAppendData() == null
                        || homeBeanV5.getAppendData().getButtons() == null
                        || homeBeanV5.getAppendData().getButtons().get(4) == null) {
                    startActivity(new Intent(getActivity(), ArtTeacherActivityNew.class));
                } else {
                    buttonGo(homeBeanV5.getAppendData().getButtons().get(4).getType(), homeBeanV5.getAppendData().getButtons().get(4).getText());
                }
                break;
            // isVipOrNew is 1 by default and after a claim from the popup, and 2 while the
            // new-people VIP card is shown. For 2, a logged-in user claims with the loading UI on,
            // and a guest goes to login.
            case R.id.iv_vip_new_two:  //新人
                if (isVipOrNew == 1) {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                } else if (isVipOrNew == 2) {  //免费领取vip
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        getFreeVIP(true);
                        EventBus.getDefault().post(new RecordItem("vip"));
                    } else {
                        getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                    }
                }
                break;
            // Needs a session token. newPeopleUrl is the last non-empty URL from
            // GET_NEW_PEOPLE_ACT_URL, and it is routed only when set.
            case R.id.img_new_people_vip:  //新人有礼
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), 200);
                } else {
                    if (!TextUtils.isEmpty(newPeopleUrl)) {
                        UrlRouter.route(getActivity(), newPeopleUrl, true);
                    }
                }
                break;
            case R.id.iv_shop_home:  //商城
                startActivity(new Intent(getActivity(), ShopHomeActivity.class));
                break;
            // The reply is handled in the GET_CUSTOMER_CHAT_INFO branch, which opens
            // IMChatActivity.
            case R.id.rl_home_chat_us:  //联系我们
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    getCustomerChatInfo();
                } else {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), 200);
                }
                break;
            case R.id.tv_series_more:  //系列更多
                startActivity(new Intent(getActivity(), SeriesListActivity.class)
                        .putExtra("title", getString(R.string.string_stage_increase)));
                break;
            // coursetype "1" opens the column's course list. Any other value opens the
            // single-course detail screen.
            case R.id.ly_voice:  //语音
                if (columnsBean != null) {
                    AnalysysTracker.track(getActivity(), "home_column_click", "data_id#" + columnsBean.getColumnid() + "#int");
                    if (columnsBean.getCoursetype() != null && columnsBean.getCoursetype().equals("1")) { //专栏
                        startActivity(new Intent(getActivity(), ArtListenActivity.class)
                                .putExtra("columnid", columnsBean.getColumnid() + ""));
                    } else { //单课
                        startActivity(new Intent(getActivity(), ArtListenListNewDetialsActivity.class)
                                .putExtra("columnsId", columnsBean.getCourses().get(0).getCourseid() + "")
                                .putExtra("crid", columnsBean.getColumnid() + ""));
                    }
                }

                break;
        }
    }


    /**
     * The last free-limit list handed to mFreeLimitAdapter.
     */
    private List<HomeBeanV5.AppendDataBean.FreelimitBean> freeLimit;
    /**
     * Screen width in pixels, read once in onCreateView.
     */
    private int screenWidth;
    private LevelProgressAdapter levelAdapter;
    /**
     * Backing list of levelAdapter, refilled in place by the HOME_DATA_URL branch.
     */
    private List<HomeBeanV5.AppendDataBean.LevelProgressBean> levelProgressBeanList;
    /**
     * Activity banner image URLs, in the same order as the activity list, so a click position maps
     * back to its activity.
     */
    private ArrayList<String> activityImgList;
    private FreeLimitAdapter mFreeLimitAdapter;

    /**
     * Requests the first page (start 0) of recommended courses with length
     * AppConfig.courseDataPageSize. The response arrives as MY_COURSE.
     */
    public void loadGuessData() {  //更多课程
        if (params1 == null) {
            params1 = new HashMap<String, String>();
        }
        // params1 lives as long as the fragment, so an umiid put here stays in later requests even
        // after userUmiid becomes empty.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params1.put("umiid", AppConfig.userUmiid);
        }
        params1.put("isrecommend", "1");
        params1.put("start", "0");
        params1.put("length", AppConfig.courseDataPageSize);
        model.requestProfile(getActivity(), this, ApiUrls.getRecommendedOpenCourseUrl, "MY_COURSE", params1, false, true, false, null);
    }


    /**
     * First column of the latest home reply, or null before any column with courses has arrived.
     * Both listen click handlers skip when it is null. A later reply without columns returns
     * before assigning it, so the older column stays.
     */
    HomeBeanV5.AppendDataBean.ColumnsBean columnsBean;


    /**
     * The buy count is drawn larger than the suffix. With buyNum 256, characters 0 to 3 ("256")
     * get size 12 and the rest gets size 10. The teacher must be present. The sub-course list is
     * read from homeBeanV5, so that field must already hold this reply.
     */
    private void initDailyRemmend(HomeBeanV5.AppendDataBean.DailyRecommendBean dailyRecommend) {

        SpannableString priceSpan = new SpannableString(dailyRecommend.getBuyNum() + getString(R.string.string_person_listen));
        priceSpan.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPixels(12)), 0, String.valueOf(dailyRecommend.getBuyNum()).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPixels(10)), String.valueOf(dailyRecommend.getBuyNum()).length(), priceSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDailyBuySum.setText(priceSpan);
        ImageLoader2.loadSizedUrl(dailyRecommend.getListImg(), ivDaily);
        tvDailyName.setText(dailyRecommend.getCourseName());
        tvDailyIntroduce.setText(dailyRecommend.getDes());
        tvDailyTeacher.setText(getString(R.string.string_teacher) + dailyRecommend.getTeacher().getName());
        dailyList.clear();
        dailyList.addAll(homeBeanV5.getAppendData().getSubCourseList());
        remmendAdapter.notifyDataSetChanged();

    }

    /**
     * The section is hidden when there are no columns or the first column has no courses. A null
     * field anywhere below is caught, and whatever was set before it stays in place.
     */
    private void initArtListen(HomeBeanV5.AppendDataBean appendDataBean) {  //乐听的显示
        try {
            if (appendDataBean.getColumns() == null || appendDataBean.getColumns().size() == 0 || appendDataBean.getColumns().get(0).getCourses().size() == 0) {
                lyVoice.setVisibility(View.GONE);
                return;
            }
            lyVoice.setVisibility(View.VISIBLE);
            // Replaced only when the checks above pass, so the click handlers always see a column
            // with at least one course.
            columnsBean = appendDataBean.getColumns().get(0);
            if (!TextUtils.isEmpty(columnsBean.getBackimg())) {
                // A URL that already carries the resize query is used as given. Otherwise a resize
                // query for a height of 300 is appended.
                if (columnsBean.getBackimg().contains("?x-oss-process=image/resize")) {
                    ImageLoader2.loadSizedUrl(columnsBean.getBackimg(), ivHomeVoiceBg);
                } else {
                    ImageLoader2.loadSizedUrl(columnsBean.getBackimg() + "?x-oss-process=image/resize,h_300", ivHomeVoiceBg);
                }
                ImageLoader2.loadSizedUrl(columnsBean.getBackimg(), ivHomeVoiceBg);
                viewHomeImageBg.setVisibility(View.VISIBLE);
                // mutate() gives this view its own drawable state, so setting alpha to 120 out of
                // 255 does not change other views that share the same background.
                viewHomeImageBg.getBackground().mutate().setAlpha(120);
            }
            // The teacher name is set only when present. Otherwise the text from the previous
            // reply stays.
            if (columnsBean.getCourses() != null && columnsBean.getCourses().get(0).getTeacher() != null && columnsBean.getCourses().get(0).getTeacher().getName() != null && !TextUtils.isEmpty(columnsBean.getCourses().get(0).getTeacher().getName()))
                tvHomeVoiceCourseTeacherName.setText("导师: " + columnsBean.getCourses().get(0).getTeacher().getName());
            if (!TextUtils.isEmpty(columnsBean.getCourses().get(0).getCourselistimage())) {
                ImageLoader2.loadSizedUrl(columnsBean.getCourses().get(0).getCourselistimage(), tvHomeVoiceImage);
            }
            if (!TextUtils.isEmpty(columnsBean.getTitle())) {
                tvHomeVoiceTitle.setText(columnsBean.getTitle());
            }
            if (!TextUtils.isEmpty(columnsBean.getSubtitle())) {
                tvHomeVoiceSubtitle.setText(columnsBean.getSubtitle());
            }
            // Uses the full course name first, then the short name, and leaves the text blank when
            // both are empty.
            if (!TextUtils.isEmpty(columnsBean.getCourses().get(0).getFullcoursename())) {
                tvHomeVoiceCourseName.setText(columnsBean.getCourses().get(0).getFullcoursename());
            } else if (!TextUtils.isEmpty(columnsBean.getCourses().get(0).getCoursename())) {
                tvHomeVoiceCourseName.setText(columnsBean.getCourses().get(0).getCoursename());
            } else {
                tvHomeVoiceCourseName.setText("");
            }
            // Seconds are converted to mm:ss with a UTC formatter, so no time-zone offset is
            // added: 754 s gives "12:34". Hours are not shown, so 3725 s (1 h 2 min 5 s) gives
            // "02:05".
            if (columnsBean.getCourses().get(0).getAudioduration() != 0) { //时间
                final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                final String time = sdf.format(columnsBean.getCourses().get(0).getAudioduration() * 1000);
                tvHomeVoiceCourseTime.setText("时长:" + time);
            } else {
                tvHomeVoiceCourseTime.setText("");
            }
            tvHomeVoiceCourseNum.setText("已有" + columnsBean.getCourses().get(0).getPersoncount() + "人听过");
            // hasbargin 1 shows the bargain price, and any other value the regular price. Both use
            // two decimals, so 19.9 shows as "19.90".
            if (columnsBean.getCourses().get(0).getHasbargin() == 1) {
                tvHomeVoiceCoursePrice.setText("" + df.format(columnsBean.getCourses().get(0).getCoursebarginprice()));
            } else {
                tvHomeVoiceCoursePrice.setText("" + df.format(columnsBean.getCourses().get(0).getCourseprice()));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleared when the first HOME_DATA_URL reply is handled, and set back to true in onCreateView.
     */
    private boolean isFirst = true;
    /**
     * The parent page, or null when the no-argument constructor was used.
     */
    private HomePageFragmentV5 homePageFragmentV5;

    /**
     * Leaves homePageFragmentV5 null, so setBack does nothing and onResume skips the unread-count
     * refresh.
     */
    public HomePageMainChildFragment() {
    }

    /**
     * The parent reference lets onResume refresh the parent's unread count and enables setBack.
     */
    @SuppressLint("ValidFragment")
    public HomePageMainChildFragment(HomePageFragmentV5 homePageFragmentV5) {

        this.homePageFragmentV5 = homePageFragmentV5;
    }

    /**
     * Builds infos and bColorList from the types that have a known image field, and skips any
     * other type. shownBanners keeps exactly the beans that were added, so a carousel position
     * maps back to the right bean. Example: types [1, 7, 2] give two images, and shownBanners
     * holds beans 0 and 2, so a click at position 1 opens bean 2.
     */
    private void applyBanner(List<HomeBeanV5.AppendDataBean.BannerBean> bannerBeans) {
        if (infos == null) {
            infos = new ArrayList<>();
        }
        infos.clear();
        if (bColorList == null) {
            bColorList = new ArrayList<>();
        }
        bColorList.clear();
        List<HomeBeanV5.AppendDataBean.BannerBean> shownBanners = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            //轮播图点击的跳转,type是1的时候需要跳转精品,2表示跳转web页,3表示跳转系列
            if (bannerBeans.get(i).getRecommendationtype() == 1) {
                infos.add(bannerBeans.get(i).getCoursebannerimage());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 2) {
                infos.add(bannerBeans.get(i).getWebbannerimage());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 3) {
                infos.add(bannerBeans.get(i).getCoursebannerimage());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 4) {
                infos.add(bannerBeans.get(i).getSimplebannerimage());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 5) {
                infos.add(bannerBeans.get(i).getActivitybannerimage());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 6) {
                infos.add(bannerBeans.get(i).getColumnbannerimage());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 8) {
                infos.add(bannerBeans.get(i).getVideobannerimage());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 9) {
                infos.add(bannerBeans.get(i).getCepingimage());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 13) {  //VIP
                infos.add(bannerBeans.get(i).getBannerimg());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 14) {  //分销中心
                infos.add(bannerBeans.get(i).getBannerimg());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 15) {  //社区主题跳转
                infos.add(bannerBeans.get(i).getBannerimg());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 16) { //商城跳转
                infos.add(bannerBeans.get(i).getBannerimg());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 17) { //商品列表
                infos.add(bannerBeans.get(i).getBannerimg());
                bColorList.add(bannerBeans.get(i).getBcolor());
            } else if (bannerBeans.get(i).getRecommendationtype() == 18) {  //兑换码
                infos.add(bannerBeans.get(i).getBannerimg());
                bColorList.add(bannerBeans.get(i).getBcolor());
            }
            // bColorList grows only when this bean's type matched above. A longer bColorList
            // therefore means this bean was added, and the two lists stay the same length.
            if (bColorList.size() > shownBanners.size()) {
                shownBanners.add(bannerBeans.get(i));
            }
        }
        try {
            // Failures while building are logged, and the carousel keeps whatever state it had
            // before.
            initBanner(shownBanners);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the carousel and starts it. The click listener captures bannerBean, the
     * shownBanners list from applyBanner, whose indexes match the image positions.
     */
    private void initBanner(final List<HomeBeanV5.AppendDataBean.BannerBean> bannerBean) {
        if (isSetBack) {
            mBannerPosition = 0;
            setBack();
            isSetBack = false;
        }

        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(infos);
        banner.setDelayTime(DelayTime);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                AnalysysTracker.track(getActivity(), "home_banner_click",
                        "data_type#" + bannerBean.get(position).getRecommendationtype() + "#int",
                        "data_id#" + bannerBean.get(position).getSbid() + "#int");
                // Each recommendation type opens its own screen. A type not listed here is only
                // tracked.
                if (bannerBean.get(position).getRecommendationtype() == 1) {    //精品
                    Intent intent = new Intent(getActivity(), BoutiqueDetailActivity.class);
                    intent.putExtra("crid", bannerBean.get(position).getCourseid() + "");
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 3) {    //系列
                    Intent intent = new Intent(getActivity(), SeriesDetailActivity2.class);
                    intent.putExtra("crid", bannerBean.get(position).getSeriesid() + "");
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 2) { //web
                    UrlRouter.route(getActivity(), bannerBean.get(position).getWeburl(), true);
                } else if (bannerBean.get(position).getRecommendationtype() == 6) { //专栏
                    Intent intent = new Intent();
                    // columnType "1" opens the column's list by columnid. Any other value opens
                    // the detail screen with the column id as crid.
                    if (bannerBean.get(position).getColumnType().equals("1")) {
                        intent.setClass(getActivity(), ArtListenActivity.class);
                        intent.putExtra("columnid", bannerBean.get(position).getColumnid() + "");
                    } else {
                        intent.setClass(getActivity(), ArtListenListNewDetialsActivity.class);
                        intent.putExtra("crid", bannerBean.get(position).getColumnid() + "");
                    }
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 8) { //视频
                    // Type 8 passes the video id, cover and ad fields as extras, flagged as
                    // "banner".
                    Intent intent = new Intent(getActivity(), AliyunPlayerActivity.class);
                    intent.putExtra("flag", "banner");
                    intent.putExtra("videoid", bannerBean.get(position).getVideoid()); //阿里云id

                    intent.putExtra("coverurl", bannerBean.get(position).getCoverurl());  //封面图

                    intent.putExtra("adimage", bannerBean.get(position).getAdimage());   //广告图
                    intent.putExtra("adjumpurl", bannerBean.get(position).getAdjumpurl());  //广告跳转地址
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 5) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebAtyActivity.class);
                    intent.putExtra("URL", bannerBean.get(position).getActivityurl());
                    ShareBean shareBean = new ShareBean();
                    if (bannerBean.get(position).getShare() == null || TextUtils.isEmpty(bannerBean.get(position).getShare().getUrl())) {

                    } else {
                        shareBean.setUrl(bannerBean.get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(bannerBean.get(position).getShare().getDesc())) {
                            shareBean.setDesc("学艺术，上画坊！");
                        } else {
                            shareBean.setDesc(bannerBean.get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(bannerBean.get(position).getShare().getHeadimg())) {
                            shareBean.setHeadimg("");
                        } else {
                            shareBean.setHeadimg(bannerBean.get(position).getShare().getHeadimg());
                        }
                        if (TextUtils.isEmpty(bannerBean.get(position).getShare().getTitle())) {
                            shareBean.setTitle("画坊分享");
                        } else {
                            shareBean.setTitle(bannerBean.get(position).getShare().getTitle());
                        }
                    }
                    intent.putExtra("share", shareBean);
                    if (!TextUtils.isEmpty(bannerBean.get(position).getActivityurl()))
                        startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 9) {   //艺术测评
                    // Types 9, 13, 16 and 18 open fixed screens with no extras.
                    startActivity(new Intent(getActivity(), AppraisalActivity.class));
                } else if (bannerBean.get(position).getRecommendationtype() == 13) { //VIP
                    startActivity(new Intent(getActivity(), VipActivity.class));
                } else if (bannerBean.get(position).getRecommendationtype() == 14) {  //分销中心
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        startActivity(new Intent(getActivity(), ExtensionCenterActivity.class));
                    } else {
                        // The distribution centre needs a umiid. A guest goes to login with
                        // LOGIN_BY_PHONE, started from the activity.
                        getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                    }
                } else if (bannerBean.get(position).getRecommendationtype() == 15) {  //社区主题
                    startActivity(new Intent(getActivity(), CommunityThemeActivity.class).putExtra("tagId", "" + bannerBean.get(position).getModuleid()));
                } else if (bannerBean.get(position).getRecommendationtype() == 16) { //商城
                    startActivity(new Intent(getActivity(), ShopHomeActivity.class));
                } else if (bannerBean.get(position).getRecommendationtype() == 17) { //商品详情
                    // The product id is the module id converted to a string.
                    ShopDetailActivity.start(getActivity(), "" + bannerBean.get(position).getModuleid(), "");
                } else if (bannerBean.get(position).getRecommendationtype() == 18) {  //兑换码
                    startActivity(new Intent(getActivity(), GiftCardActivity.class));
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (bColorList != null && bColorList.size() > 0 && !TextUtils.isEmpty(bColorList.get(position))) {
                        mBannerPosition = position;
                        if (view != null) {
                            // The bound shape fields may be null, in which case they are looked up
                            // again from the root view.
                            if (viewShape1 == null) {
                                viewShape1 = view.findViewById(R.id.view_shape1);
                            }
                            if (viewShape2 == null) {
                                viewShape2 = view.findViewById(R.id.view_shape2);
                            }
                        }
                        // Both backgrounds must be GradientDrawable instances, such as shape
                        // drawables, or the cast throws ClassCastException.
                        GradientDrawable mViewShape1 = (GradientDrawable) viewShape1.getBackground();
                        GradientDrawable mViewShape2 = (GradientDrawable) viewShape2.getBackground();
                        mViewShape1.setColor(Color.parseColor(bColorList.get(position)));
                        mViewShape2.setColor(Color.parseColor(bColorList.get(position)));
                        if (bColorListener != null) {
                            bColorListener.bColor(Color.parseColor(bColorList.get(position)));
                        }
                        if (bColorList != null && bColorList.size() > 0) {
                            EventBus.getDefault().post(new RecordItem("homeColor", bColorList.get(position)));
                        }
                    } else {
                        GradientDrawable mViewShape1 = (GradientDrawable) viewShape1.getBackground();
                        GradientDrawable mViewShape2 = (GradientDrawable) viewShape2.getBackground();
                        mViewShape1.setColor(Color.parseColor("#ffffff"));
                        mViewShape2.setColor(Color.parseColor("#ffffff"));
                        if (bColorListener != null) {
                            bColorListener.bColor(Color.parseColor("#ffffff"));
                        }
                        if (bColorList != null && bColorList.size() > 0) {
                            EventBus.getDefault().post(new RecordItem("homeColor", bColorList.get(position)));
                        }
                    }
                } catch (NullPointerException e) {
                    try {
                        e.printStackTrace();
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // start() applies the settings above. The indicator then binds to the carousel's ViewPager
        // with infos.size() pages.
        banner.start();
        indicatorLine.setViewPager(banner.getViewPager(), infos.size(), true);
    }

    /**
     * The card is the screen width minus 28dp, with a 344:80 shape: on a 1080px screen it is 996
     * wide and 996 * 80 / 344 = 231 high. Images come from the activity list in order, and the
     * carousel does not auto play. A click reads the activity of homeBeanV5 at the same position
     * and opens its web page, or does nothing when its URL is empty.
     */
    private void applyActivityBanner(List<HomeBeanV5.AppendDataBean.ActivityBean> activityBean) {
        ViewGroup.LayoutParams layoutParams = cvActivity.getLayoutParams();
        layoutParams.width = screenWidth - DisplayUtils.dip2px(getActivity(), 28);
        layoutParams.height = (screenWidth - DisplayUtils.dip2px(getActivity(), 28)) * 80 / 344;
        cvActivity.setLayoutParams(layoutParams);

        activityImgList.clear();
        for (int i = 0; i < activityBean.size(); i++) {
            activityImgList.add(activityBean.get(i).getActivitylistimage());
        }
        bannerActivity.setBannerStyle(1);
        bannerActivity.setImageLoader(new GlideImageLoader());
        bannerActivity.setImages(activityImgList);
        bannerActivity.isAutoPlay(false);

        bannerActivity.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                AnalysysTracker.track(getActivity(), "home_activity_click",
                        "data_id#" + homeBeanV5.getAppendData().getActivity().get(position).getActivityid() + "#int",
                        "title#" + homeBeanV5.getAppendData().getActivity().get(position).getActivityname() + "#string");
                if (homeBeanV5 == null || homeBeanV5.getAppendData() == null
                        || homeBeanV5.getAppendData().getActivity().get(position).getActivityurl() == null
                        || homeBeanV5.getAppendData().getActivity().get(position).getActivityurl().equals("")) {
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebAtyActivity.class);
                    intent.putExtra("URL", homeBeanV5.getAppendData().getActivity().get(position).getActivityurl());
                    ShareBean shareBean = new ShareBean();
                    // A missing share URL sends an empty ShareBean. Otherwise empty description,
                    // image and title fields get fixed defaults.
                    if (homeBeanV5.getAppendData().getActivity().get(position).getShare() == null
                            || TextUtils.isEmpty(homeBeanV5.getAppendData().getActivity().get(position).getShare().getUrl())) {

                    } else {
                        shareBean.setUrl(homeBeanV5.getAppendData().getActivity().get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(homeBeanV5.getAppendData().getActivity().get(position).getShare().getDesc())) {
                            shareBean.setDesc("学艺术，上画坊！");
                        } else {
                            shareBean.setDesc(homeBeanV5.getAppendData().getActivity().get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(homeBeanV5.getAppendData().getActivity().get(position).getShare().getHeadimg())) {
                            shareBean.setHeadimg("");
                        } else {
                            shareBean.setHeadimg(homeBeanV5.getAppendData().getActivity().get(position).getShare().getHeadimg());
                        }
                        if (TextUtils.isEmpty(homeBeanV5.getAppendData().getActivity().get(position).getShare().getTitle())) {
                            shareBean.setTitle("画坊分享");
                        } else {
                            shareBean.setTitle(homeBeanV5.getAppendData().getActivity().get(position).getShare().getTitle());
                        }
                    }
                    intent.putExtra("share", shareBean);
                    startActivity(intent);
                }
            }
        });
        bannerActivity.start();
    }

    //给轮播图设置背景色
    public void setBack() {
        // Runs only when a parent page was supplied. It paints both shapes with the colour at
        // mBannerPosition, or white when that entry is empty, and notifies the listener.
        // mBannerPosition must be a valid index into bColorList; initBanner ensures this by
        // resetting it to 0 before the first call.
        if (homePageFragmentV5 != null) {
            if (view != null) {
                if (viewShape1 == null) {
                    viewShape1 = view.findViewById(R.id.view_shape1);
                }
                if (viewShape2 == null) {
                    viewShape2 = view.findViewById(R.id.view_shape2);
                }
            }
            if (viewShape1 != null && viewShape2 != null) {
                GradientDrawable mViewShape1 = (GradientDrawable) viewShape1.getBackground();
                GradientDrawable mViewShape2 = (GradientDrawable) viewShape2.getBackground();
                if (mViewShape1 != null && mViewShape2 != null) {
                    if (bColorList != null && bColorList.size() > 0 && !TextUtils.isEmpty(bColorList.get(mBannerPosition))) {
                        mViewShape1.setColor(Color.parseColor(bColorList.get(mBannerPosition)));
                        mViewShape2.setColor(Color.parseColor(bColorList.get(mBannerPosition)));
                        if (bColorListener != null) {
                            bColorListener.bColor(Color.parseColor(bColorList.get(mBannerPosition)));
                        }
                    } else {
                        mViewShape1.setColor(Color.parseColor("#ffffff"));
                        mViewShape2.setColor(Color.parseColor("#ffffff"));
                        if (bColorListener != null) {
                            bColorListener.bColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
            }
            // The "homeColor" post carries that colour, or "#000000" when the entry is empty.
            // Nothing is posted when bColorList is empty.
            if (bColorList != null && bColorList.size() > 0 && !TextUtils.isEmpty(bColorList.get(mBannerPosition))) {
                if (bColorList != null && bColorList.size() > 0) {
                    EventBus.getDefault().post(new RecordItem("homeColor", bColorList.get(mBannerPosition)));
                }
            } else {
                if (bColorList != null && bColorList.size() > 0) {
                    EventBus.getDefault().post(new RecordItem("homeColor", "#000000"));
                }
            }
        }

    }

    /**
     * Headlines form a list of pages, each a list of items. Item 0 fills the first line, its tag
     * and the image; item 1 fills the second line, and further items are ignored. The flipper is
     * emptied and rebuilt on each reply, and it is hidden when isShow is not 1 or there are no
     * pages.
     */
    public void initHeadLine() { //文字跑马灯

        List<List<HomeBeanV5.AppendDataBean.HeadlinesBean.DataListBean>> headList = homeBeanV5.getAppendData().getHeadlines().getDataList();
        if (headList == null || headList.size() == 0 || homeBeanV5.getAppendData() == null || homeBeanV5.getAppendData().getHeadlines().getIsShow() != 1) {
            if (llViewFlipper != null) llViewFlipper.setVisibility(View.GONE);
            return;
        } else {
            if (llViewFlipper != null) llViewFlipper.setVisibility(View.VISIBLE);
        }

        if (viewFlipper != null) viewFlipper.removeAllViews();
        for (int i = 0; i < headList.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.home_page_headline_v5, null);
            TextView tvContent2 = (TextView) view.findViewById(R.id.content2);
            TextView tvContent1 = (TextView) view.findViewById(R.id.content1);
            TextView tvTag1 = (TextView) view.findViewById(R.id.tag1);
            TextView tvTag2 = (TextView) view.findViewById(R.id.tag2);
            ImageView ivImage = (ImageView) view.findViewById(R.id.image);
            List<HomeBeanV5.AppendDataBean.HeadlinesBean.DataListBean> listBean = headList.get(i);
            if (listBean != null) {
                for (int j = 0; j < listBean.size(); j++) {
                    if (j == 0) {
                        // Titles and tags must be non-null, and surrounding spaces are trimmed.
                        tvContent1.setText(listBean.get(j).getTitle().toString().trim());
                        tvTag1.setText(listBean.get(j).getTag().toString().trim());
                        ImageLoader2.loadSizedUrlWithDefaults(listBean.get(j).getUrl(), ivImage);
                    } else if (j == 1) {
                        tvContent2.setText(listBean.get(j).getTitle().toString().trim());
                        tvTag2.setText(listBean.get(j).getTag().toString().trim());
                    }
                }
            }
            // Each page becomes one flipper child, in list order.
            if (viewFlipper != null) viewFlipper.addView(view);
        }
    }

    /**
     * The event chosen by initEvent or by the FILTER_LIST reply. The red-pack callbacks act on it.
     */
    private EventBean.AppendDataBean.ListBean eventBean;

    /**
     * Sets AppConfig.isLoggedIn to false, then looks up the events for AppConfig.homeDeepLink.
     * Filter events go to the server first and come back through succesCalllback as FILTER_LIST.
     * Otherwise the first event is stored, and its popup is shown when EventUtils allows it.
     */
    private void initEvent() {
        AppConfig.isLoggedIn = false;
        List<EventBean.AppendDataBean.ListBean> beanList = EventUtils.getEventList(AppConfig.homeDeepLink);
        if (EventUtils.isFilterEvent(AppConfig.homeDeepLink)) {
            EventUtils.filterEvent(getActivity(), this, beanList, false, false);
        } else {
            if (beanList.size() > 0) {
                eventBean = beanList.get(0);
                if (EventUtils.isShowPopup(eventBean)) {
                    EventUtils.showPopup(getActivity(), smartLayout, eventBean);
                }
            }
        }
    }

    /**
     * Static, so it is shared across instances. onCreateView sets it before any download can
     * start.
     */
    private static String DOWNLOAD_APK_PATH = "";
    /**
     * Snapshot of the stored download flag, taken in onCreateView.
     */
    private boolean isDownloaded;
    /**
     * Makes the update check in the GET_VERSION branch run once per instance.
     */
    private boolean isShowInstallApk;
    private static int LOAD_DATA = 10;

    /**
     * Before launching, the APK must carry this app's package name and signatures. Otherwise it is
     * deleted and the download flag is cleared, so the next check downloads it again. The content
     * URI comes from FileProvider with this authority, which must match the provider declared in
     * the manifest, and the read grant lets the installer open it. isFinish closes the activity
     * after the installer is launched.
     */
    protected void installApk(File file, boolean isFinish) {
        if (!isSignedAsInstalledApp(file)) {
            file.delete();
            SpUtils.put(getActivity(), AppConfig.isDownloadedKey, false);
            return;
        }
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.quatelio.artfire.provider", file);
        Intent update = new Intent(Intent.ACTION_VIEW);
        update.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        update.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        update.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(update);
        if (isFinish) {
            getActivity().finish();
        }

    }

    /**
     * Returns false when the archive cannot be parsed, has a different package name or carries no
     * signatures. Arrays.equals needs the same signatures in the same order as the installed
     * package.
     */
    private boolean isSignedAsInstalledApp(File file) {
        try {
            PackageManager pm = getActivity().getPackageManager();
            String packageName = getActivity().getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !packageName.equals(archive.packageName) || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The prompt text depends on whether DisplayUtils.isWifi() is true. Cancel closes the
     * activity. Confirm shows a non-cancelable horizontal progress dialog and downloads with it,
     * so the finished file is installed and the activity is closed.
     */
    private void showUpdate(final GetVersionBean versionInfo) {
        if (DisplayUtils.isWifi()) {
            final MyDialog dialog = new MyDialog(getActivity(), "当前有新的版本，是否使用WIFI进行更新？", "");
            dialog.show();
            dialog.setCanel("关闭应用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            dialog.setOk("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ProgressDialog progressDlg = new ProgressDialog(getActivity());
                    progressDlg.setTitle("正在下载更新包，请勿关闭本应用");
                    progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDlg.setCancelable(false);
                    progressDlg.show();
                    downloadApk(versionInfo.getAppendData().getDownloadurl(), "studio" + versionInfo.getAppendData().getVersion() + ".apk", progressDlg);

                }
            });

        } else {
            final MyDialog dialog = new MyDialog(getActivity(), "当前有新的版本，是否使用4G进行更新？", "");
            dialog.show();
            dialog.setCanel("关闭应用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            dialog.setOk("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ProgressDialog progressDlg = new ProgressDialog(getActivity());
                    progressDlg.setTitle("正在下载更新包，请勿关闭本应用");
                    progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDlg.setCancelable(false);
                    progressDlg.show();
                    downloadApk(versionInfo.getAppendData().getDownloadurl(), "studio" + versionInfo.getAppendData().getVersion() + ".apk", progressDlg);
                }
            });

        }
    }

    /**
     * Downloads into DOWNLOAD_APK_PATH under fileName. On success the download flag is set, and
     * installation follows only when a progress dialog was given. A background Wi-Fi download
     * therefore just leaves the file for a later check.
     */
    private void downloadApk(String downloadUrl, String fileName, final ProgressDialog progressDlg) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String tag, int requestCode) {

            }

            @Override
            public void downloadFile(File file, int requestCode) {
                SpUtils.put(getActivity(), AppConfig.isDownloadedKey, true);
                if (progressDlg != null) {
                    progressDlg.dismiss();
                    // The installer is launched only if the file is actually on disk.
                    if (file.exists()) {
                        installApk(file, true);
                    }
                }
            }

            @Override
            public void downloadInProgress(float progress, long total) {
                super.downloadInProgress(progress, total);
                if (progressDlg != null) {
                    // Both numbers are shown as kilobyte counts.
                    progressDlg.setProgressNumberFormat("%1d kb/%2d kb");
                    // progress is a fraction and total is a byte count, both shown in KB. With
                    // total 20,480,000 and progress 0.25, the bar stands at 5000 out of 20000.
                    progressDlg.setProgress((int) (progress * total / 1024));
                    progressDlg.setMax((int) total / 1024);
                }
                DebugLog.log("progress", "" + progress);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int requestCode) {

            }

            @Override
            public void downloadErrorFile() {
                // On failure only the dialog closes, and the download flag stays as it was.
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
            }
        }.downloadFile2(downloadUrl, DOWNLOAD_APK_PATH, fileName);
    }

    /**
     * Built by initVIPWindow, reused by the GET_VERSION branch and dismissed in onDestroyView.
     */
    private PopupWindow PopupVIP;
    private View contentViewVIP;
    private ImageView ivVipPopBack;
    private ImageView popImageVIP;
    private ImageView ivGoVIP;
    private RelativeLayout rlVipPopParent;
    /**
     * New-people popup built by initNewPopuWindow and dismissed in onDestroyView.
     */
    private PopupWindow myPopup;
    private TextView tvGo;
    private View contentView;
    private ImageView popImage;
    /**
     * The last non-empty new-people URL. The new-people banner click routes to it.
     */
    private String newPeopleUrl;
    private Map<String, String> sigParams;
    /**
     * 1 means the VIP card opens VipActivity, and 2 means it claims the free VIP. The GET_VERSION
     * branch sets it, and a claim from the popup resets it to 1.
     */
    private int isVipOrNew = 1;
    /**
     * 0 until the guest VIP popup has been shown once, then 1.
     */
    public int VIP_SHOW_WINDOW = 0;
    /**
     * The last GET_VERSION reply, or null before the first one.
     */
    private GetVersionBean versionBean;
    /**
     * Reused across chat requests. umiid and utoken are overwritten only when non-empty, so older
     * values can remain in the map.
     */
    private HashMap<String, String> chatInfoParam;
    private ShopApiImpl shopModel;

    /**
     * Builds the full-screen popup and shows it right away, so callers do not need to show it
     * again; the popup is not focusable. The card is the screen width minus 122dp, with a 714:850
     * shape: 1080 - 366 = 714 wide and 714 * 850 / 714 = 850 high. Its images load only when
     * versionBean has experience images.
     */
    public void initVIPWindow() {
        contentViewVIP = LayoutInflater.from(getActivity()).inflate(R.layout.home_new_vip_popuwindow, null);
        ivVipPopBack = (ImageView) contentViewVIP.findViewById(R.id.iv_vip_pop_back);
        popImageVIP = (ImageView) contentViewVIP.findViewById(R.id.img_close);
        ivGoVIP = (ImageView) contentViewVIP.findViewById(R.id.iv_go);
        rlVipPopParent = (RelativeLayout) contentViewVIP.findViewById(R.id.rl_vip_pop_parent);
        PopupVIP = new PopupWindow(contentViewVIP, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        PopupVIP.setFocusable(false);
        // The cast requires the card's parent in the popup layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlVipPopParent.getLayoutParams();
        layoutParams.width = screenWidth - DisplayUtils.dip2px(getActivity(), 122);
        layoutParams.height = layoutParams.width * 850 / 714;
        rlVipPopParent.setLayoutParams(layoutParams);
        popImageVIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupVIP.dismiss();
                // Closing the popup restores the transparent status bar.
                setStatusBar(0);
            }
        });
        ivGoVIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupVIP.dismiss();
                setStatusBar(0);
                // A logged-in user claims the free VIP, and the home card switches to the common
                // VIP image at once without waiting for GET_VERSION. A guest goes to login
                // instead.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    getFreeVIP(false);
                    rlFreeVip.setVisibility(View.GONE);
                    EventBus.getDefault().post(new RecordItem("vip"));
                    ToastHelper.showToast(getActivity(), getString(R.string.string_get_vip_success));
                    isVipOrNew = 1;
                    if (versionBean != null) {
                        if (versionBean.getAppendData().getCommonVipImgUrl() == null || TextUtils.isEmpty(versionBean.getAppendData().getCommonVipImgUrl())) {
                            ivVipNewTwo.setImageResource(R.mipmap.home_vip);
                        } else {
                            ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getCommonVipImgUrl(), ivVipNewTwo);
                        }
                    } else {
                        ivVipNewTwo.setImageResource(R.mipmap.home_vip);
                    }
                } else {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
            }
        });
        if (versionBean != null && versionBean.getAppendData().getExpImgs() != null) {
            ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getExpImgs().getBounceImg(), ivVipPopBack);  //背景图
            ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getExpImgs().getBounceButton(), ivGoVIP);
        }
        if (PopupVIP != null) {
            PopupVIP.showAtLocation(smartLayout, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * isLoad drives both loading flags, and the reply comes back as GET_VERIFICATION_UTOKEN.
     * utoken is sent as it is, with no emptiness check.
     */
    public void getFreeVIP(boolean isLoad) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            hashMap.put("umiid", AppConfig.userUmiid);
        }
        hashMap.put("client", AppConfig.appType);
        hashMap.put("utoken", AppConfig.userUtoken);
        homeModel.loadFragmentRaw(getActivity(), this, "GET_VERIFICATION_UTOKEN", hashMap, isLoad, isLoad, false, null);

    }

    /**
     * On API 21 and above, the layout is set to draw under the status bar. A value of 0 makes the
     * bar transparent; any other value is a colour resource id and is applied only on API 23 and
     * above.
     */
    protected void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (color == 0) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                    getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(color));
                }
            }
        }
    }

    /**
     * Sends the GET_VERSION request without loading UI, adding umiid only when it is known.
     */
    public void versionData() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        homeModel.loadVersion(getActivity(), this, params, "GET_VERSION", false, false, false, null);
    }

    /**
     * isload drives both loading flags of the HOME_DATA_URL request, and client and version are
     * always sent.
     */
    public void loadHomeData(boolean isload) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }

        //平台
        params.put("client", AppConfig.appType);
        //版本号
        params.put("version", AppConfig.appVersionName);
        if (homeModel != null) {
            homeModel.loadHomeV5(getActivity(), this, "HOME_DATA_URL", params, isload, isload, false, null);
        }
    }

    /**
     * 获取新人活动页URL请求
     */
    public void getNewPeopleActUrl() {
        // Both ids are optional. The reply arrives as GET_NEW_PEOPLE_ACT_URL.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        homeModel.loadNewPeople(getActivity(), this, "GET_NEW_PEOPLE_ACT_URL", params, false, false, false, null);
    }

    /**
     * Builds and shows the guest new-people popup. Both buttons close it and restore the status
     * bar before doing their own action.
     */
    public void initNewPopuWindow() {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.home_new_perple_popuwindow, null);
        popImage = (ImageView) contentView.findViewById(R.id.img_close);
        tvGo = (TextView) contentView.findViewById(R.id.tv_go);

        myPopup = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        myPopup.setFocusable(false);
        popImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopup.dismiss();
                setStatusBar(0);
            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopup.dismiss();
                setStatusBar(0);
                // Started from the activity with request code LOGIN_BY_PHONE, the same code as the other VIP
                // login prompts.
                getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
            }
        });
        if (myPopup != null) {
            myPopup.showAtLocation(smartLayout, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Only request code 1 is handled, and only its first result, the storage permission, is
     * checked. A denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                ToastHelper.showToast(getActivity(), getString(R.string.string_write_permission));
            }
        }
    }

    /**
     * Tracks the click, then opens the screen for the first button whose type equals type; types
     * outside 1 to 7 open nothing. Because the title comes from that first match, two buttons with
     * the same type both use the earlier button's text.
     */
    public void buttonGo(int type, String text) {
        AnalysysTracker.track(getActivity(), "home_module_button_click",
                "title#" + text + "#string", //标题
                "data_type#" + type + "#int"); //跳转页面type
        List<HomeBeanV5.AppendDataBean.ButtonsBean> list = homeBeanV5.getAppendData().getButtons();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (type == list.get(i).getType()) {
                    switch (type) {
                        case 1: //基础
                            startActivity(new Intent(getActivity(), BoutiqueListActivity2.class)
                                    .putExtra("type", "2")
                                    .putExtra("title", list.get(i).getText()));
                            return;
                        case 2: //系列
                            startActivity(new Intent(getActivity(), SeriesListActivity.class)
                                    .putExtra("title", list.get(i).getText()));
                            return;
                        case 3: //微课
                            startActivity(new Intent(getActivity(), MiniGradeActivity.class)
                                    .putExtra("title", list.get(i).getText()));
                            return;
                        case 4: //直播
                            startActivity(new Intent(getActivity(), AliveListActivity.class)
                                    .putExtra("title", list.get(i).getText()));
                            return;
                        case 5: //大师
                            startActivity(new Intent(getActivity(), ArtTeacherActivityNew.class));
                            return;
                        case 6: //web页面
                            UrlRouter.route(getActivity(), list.get(i).getWeburl(), true);
                            return;
                        case 7: //商城
                            startActivity(new Intent(getActivity(), ShopHomeActivity.class));
                            return;
                    }
                }
            }
        }

    }

    private void loadartData() {

        // Sends the GET_HISTORY_DETAILS request without loading UI, passing this fragment as both
        // callbacks.
        ArtListenApiImpl model = new ArtListenApiImpl();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.clear();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put("client", AppConfig.appType);
        requestParams.put("utoken", AppConfig.userUtoken);
        model.loadNewArtList(getActivity(), this, this, "GET_HISTORY_DETAILS", requestParams, false, false, false, null);
    }

    //获取客服聊天信息
    public void getCustomerChatInfo() {
        // The model and the map are created once and reused, and client is set on every call.
        if (shopModel == null) {
            shopModel = new ShopApiImpl();
        }
        if (chatInfoParam == null) {
            chatInfoParam = new HashMap<String, String>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            chatInfoParam.put("umiid", AppConfig.userUmiid);
        }
        chatInfoParam.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            chatInfoParam.put("utoken", AppConfig.userUtoken);
        }
        shopModel.requestCancel(getActivity(), this, ApiUrls.getCustomerChatInfoUrl, "GET_CUSTOMER_CHAT_INFO", chatInfoParam, false, false, false, null);
    }

    /**
     * Without a thread mode, EventBus delivers events on the posting thread. This class posts
     * "chatReadCount" itself from the GET_VERSION branch, so the unread dot follows that reply.
     */
    @Subscribe
    public void onEventMainThread(RecordItem event) {
        // "chatReadCount" toggles the unread dot from AppConfig.hasUnreadChat. "homeData" reloads
        // the home page and the version without the loading flags.
        if (event.getTitle().equals("chatReadCount")) {
            if (AppConfig.hasUnreadChat) {
                chatUnread.setVisibility(View.VISIBLE);
            } else {
                chatUnread.setVisibility(View.GONE);
            }
        } else if (event.getTitle().equals("homeData")) {
            loadHomeData(false);
            versionData();
        }
    }

    /**
     * Adapts the banner library's loader to ImageLoader2. Each path is an entry of infos or
     * activityImgList, converted to a string.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }
}

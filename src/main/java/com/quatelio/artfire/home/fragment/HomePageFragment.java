/*
 * Drives the app's home screen. It binds the layout's views, wires click and scroll listeners,
 * sends requests through HomeRequestImpl and the other request helpers, and fills the banner,
 * course, activity, audio-column and headline sections from the replies. Each reply arrives on a
 * callback method with a tag string, so the order comes from the replies, not the calls.
 * onCreateView runs initView, whose EVENT_LIST reply leads through initEvent and loadHomeData to a
 * HOME_DATA reply, which runs analysisHomeData; that in turn requests GET_VERSION and, the first
 * time only, the recommended courses and the tag list. State is shared through static AppConfig
 * fields and SharedPreferences keys: the URL routing table and its version, per-index skin image
 * names and title colors, the downloaded-update flag and the comma list of users who have seen the
 * VIP popup. Skin images download in parallel and are applied only once the completed count
 * skinNum2 reaches the expected count skinNum.
 */
package com.quatelio.artfire.home.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.imsdk.TIMManager;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.AliveListActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.activity.AppraisalActivity;
import com.quatelio.artfire.home.activity.ArtFireHeadlineActivity;
import com.quatelio.artfire.home.activity.ArtTeacherActivityNew;
import com.quatelio.artfire.home.activity.AtyListActivity;
import com.quatelio.artfire.home.activity.BoutiqueListActivity;
import com.quatelio.artfire.home.activity.BoutiqueListActivity2;
import com.quatelio.artfire.home.activity.ChineseCultureActivity;
import com.quatelio.artfire.home.activity.EnergyPlanActivity;
import com.quatelio.artfire.home.activity.MyCaptureActivity;
import com.quatelio.artfire.home.activity.NewPe0pleTaskActivity;
import com.quatelio.artfire.home.activity.NewPerpleCourseActivity;
import com.quatelio.artfire.home.activity.SearchActivity1;
import com.quatelio.artfire.home.activity.SeriesListActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.home.adapter.FreeLimitAdapter;
import com.quatelio.artfire.home.adapter.HomeAtyAdapter;
import com.quatelio.artfire.home.adapter.HomeExperienceAdapter;
import com.quatelio.artfire.home.adapter.HomeSeriesCourseAdapter;
import com.quatelio.artfire.home.adapter.HomeboutiqueRecycleAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemDecoration;
import com.quatelio.artfire.home.adapter.SpacesItemHomeAty;
import com.quatelio.artfire.home.adapter.SpacesItemHomeExpericence;
import com.quatelio.artfire.home.adapter.SpacesOneItemHomeAty;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.bean.GetVersionBean;
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.home.bean.HomeBeanV5;
import com.quatelio.artfire.home.bean.NewPeopleUrlBean;
import com.quatelio.artfire.home.bean.UrlBaseBean;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity;
import com.quatelio.artfire.personalCenter.activity.PersonalCenterActivity;
import com.quatelio.artfire.personalCenter.request.AbsorbedRequest;
import com.quatelio.artfire.personalCenter.request.ProfileRequest;
import com.quatelio.artfire.note.browse.BrowseRecordDao;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.FileUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.SharedPrefsUtils;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.SwitchView;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.WebViewInjector;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenPlayActivity;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
import com.quatelio.artfire.voiceCourse.request.ArtListenApiImpl;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.IOException;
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
 * Implements several callback interfaces because different request helpers report back through
 * different methods. The homeModel loads deliver to analysisData, while the FILTER_LIST and
 * GET_RED_PACK replies arrive in succesCalllback, faildCalllback or errorCalllback. Every reply is
 * told apart only by its tag string, so a new request needs a matching tag branch here.
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.IsRefreshLinstener, ResponseCallback, ResultCallback {
    @BindView(R.id.search_bar_1_on_search)
    RelativeLayout llSearch;

    @BindView(R.id.list_home_free)
    MyListView listHomeFree;
    @BindView(R.id.recyler_view_experience)
    RecyclerView recylerViewExperience;
    @BindView(R.id.recyler_view_aty)
    RecyclerView recylerViewAty;
    @BindView(R.id.ly_voice)
    RelativeLayout lyVoice;
    @BindView(R.id.iv_go_top)
    ImageView ivGoTop;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.pull_home)
    MyPullToRefreshScrollView pullHome;
    @BindView(R.id.img_home_appraisal)
    ImageView imgHomeAppraisal;
    @BindView(R.id.recycler_view_home_series)
    RecyclerView recyclerViewHomeSeries;
    @BindView(R.id.tv_home_shopping)
    TextView tvHomeShopping;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_home_boutique_include)
    LinearLayout llHomeBoutiqueInclude;
    @BindView(R.id.tv_more_aty)
    TextView tvMoreAty;
    @BindView(R.id.recycle)
    RecyclerView boutiqueRecycle;
    @BindView(R.id.tv_more_experience)
    TextView tvMoreExperience;
    @BindView(R.id.ll_home_experience)
    LinearLayout llHomeExperience;
    @BindView(R.id.ll_home_series_include)
    LinearLayout llHomeSeriesInclude;
    @BindView(R.id.ll_home_aty_new)
    LinearLayout llHomeAtyNew;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;


    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.img_more_aty)
    ImageView imgMoreAty;

    /**
     * The audio-column card views from here down are filled in analysisHomeData from the first
     * column's first course, and they keep their layout defaults when a field is empty.
     */
    @BindView(R.id.tv_home_voice_image)
    ImageView tvHomeVoiceImage;//音频课程图标
    @BindView(R.id.tv_home_voice_flag)
    ImageView tvHomeVoiceFlag;
    @BindView(R.id.tv_home_voice_title)
    TextView tvHomeVoiceTitle;//课程主题
    @BindView(R.id.tv_home_voice_subtitle)
    TextView tvHomeVoiceSubtitle;//副标题
    @BindView(R.id.tv_home_voice_course_name)
    TextView tvHomeVoiceCourseName;//课程名字
    @BindView(R.id.tv_home_voice_course_teacher_name)
    TextView tvHomeVoiceCourseTeacherName;//导师名字
    @BindView(R.id.tv_home_voice_course_time)
    TextView tvHomeVoiceCourseTime;//课程时长
    @BindView(R.id.tv_home_voice_course_num)
    TextView tvHomeVoiceCourseNum;//课程人数
    @BindView(R.id.tv_home_voice_course_price)
    TextView tvHomeVoiceCoursePrice;//课程价格
    @BindView(R.id.tv_home_voice_more)
    TextView tvHomeVoiceMore;//更多


    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.notice)
    ImageView notice;

    @BindView(R.id.tv_boutique_more)
    TextView tvBoutiqueMore;
    @BindView(R.id.img_new_people)
    ImageView imgNewPeople;

    @BindView(R.id.ll_new_perple_vip)
    LinearLayout llNewPerpleVip;
    @BindView(R.id.img_new_people_vip)
    ImageView imgNewPeopleVip;
    @BindView(R.id.ll_new_person_parent)
    LinearLayout llNewPersonParent;
    @BindView(R.id.new_perple_task_parent)
    LinearLayout llNewPerpleTaskParent;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.rl_task_parent)
    RelativeLayout rlTaskParent;
    @BindView(R.id.rl_course_parent)
    RelativeLayout rlCourseParent;

    @BindView(R.id.ll_home_appraisal)
    LinearLayout llHomeAppraisal;
    /**
     * Switch that chooses between two server environments. Its stored state is read in
     * onCreateView and written by wingetListener, which then ends the process.
     */
    @BindView(R.id.switch_view)
    SwitchView switchView;
    @BindView(R.id.tv_up_down)
    TextView tvUpDown;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * The action-area labels and icons are re-colored and re-imaged by setSkin by button index.
     * Titles and images 0 to 7 map onto these views, and where image 6 lands depends on whether
     * the mall entry llHomeShopping is visible.
     */
    @BindView(R.id.tv_home_boutique)
    TextView tvHomeBoutique;//defind titlte的颜色
    @BindView(R.id.view_home_image_bg)
    View viewHomeImageBg;//defind 背景图
    @BindView(R.id.tv_series_more)
    TextView tvSeriesMore;
    @BindView(R.id.tv_appraisal)
    TextView tvAppraisal;
    @BindView(R.id.ll_home_shopping)
    LinearLayout llHomeShopping;
    @BindView(R.id.tv_appraisal1)
    TextView tvAppraisal1;
    /**
     * Icons that setSkin replaces with downloaded skin files: index 0 goes to ivHomeBoutique, 4 to
     * ivHomeBoutique1, 1 to ivHomeTalentpool, 5 to ivHomeTalentpool1, 2 to imgHomeAppraisal1 and 3
     * to ivHomeShopping.
     */
    @BindView(R.id.iv_home_boutique)
    ImageView ivHomeBoutique;
    @BindView(R.id.iv_home_talentpool)
    ImageView ivHomeTalentpool;
    @BindView(R.id.ll_home_boutique)
    LinearLayout llHomeBoutique;
    @BindView(R.id.img_home_appraisal1)
    ImageView imgHomeAppraisal1;
    @BindView(R.id.ll_home_appraisal1)
    LinearLayout llHomeAppraisal1;
    @BindView(R.id.iv_home_shopping)
    ImageView ivHomeShopping;
    @BindView(R.id.ll_home_shopping1)
    LinearLayout llHomeShopping1;
    @BindView(R.id.ll_home_boutique1)
    LinearLayout llHomeBoutique1;
    @BindView(R.id.iv_home_boutique1)
    ImageView ivHomeBoutique1;
    @BindView(R.id.tv_home_boutique1)
    TextView tvHomeBoutique1;
    @BindView(R.id.ll_home_talentpool)
    LinearLayout llHomeTalentpool;
    @BindView(R.id.iv_home_talentpool1)
    ImageView ivHomeTalentpool1;
    @BindView(R.id.ll_home_talentpool1)
    LinearLayout llHomeTalentpool1;
    @BindView(R.id.tv_home_talentpool1)
    TextView tvHomeTalentpool1;
    @BindView(R.id.iv_home_shopping1)
    ImageView ivHomeShopping1;
    @BindView(R.id.tv_home_shopping1)
    TextView tvHomeShopping1;
    @BindView(R.id.tv_home_more)
    TextView tvHomeMore;
    @BindView(R.id.tv_home_talentpool)
    TextView tvHomeTalentpool;//defind
    @BindView(R.id.iv_btn_bg)
    ImageView ivBtnBg;//defind
    @BindView(R.id.ll_btn_bg)
    LinearLayout llBtnBg;//defind背景图
    @BindView(R.id.iv_home_voice_bg)
    ImageView ivHomeVoiceBg;
    /**
     * Unread marker. onResume shows it when AppConfig.unreadCount is non-zero or any cache or
     * media flag is set, and initUnreadCount looks only at the count.
     */
    @BindView(R.id.unread)
    View unread;

    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;


    /**
     * Parameters for the IM signature request. They are rebuilt in onResume each time the IM SDK's
     * logged-in user differs from AppConfig.userUmiid.
     */
    private Map<String, String> sigParams;
    /**
     * Static folder for update packages. It stays empty until onCreateView sets it under external
     * storage. Both the file lookup in the GET_VERSION branch and downloadApk use it, so the two
     * agree on where an update package lives.
     */
    private static String DOWNLOAD_APK_PATH = "";

    /**
     * Two-decimal price format for the audio card; for example 9.9 prints as "9.90" and 12 prints
     * as "12.00".
     */
    private DecimalFormat priceFormat;
    /**
     * Request helper created in initView. Almost every load, including the pull-to-refresh
     * listener, goes through it, so initView has to run before any refresh or reply handling.
     */
    private HomeRequest homeModel;
    /**
     * Screen width in pixels, read once in onCreateView. It sizes the banner to half its value
     * (1080 gives 540) and the skin background in setSkin.
     */
    private int screenWidth;
    //主页面banner轮播
    private List infos = new ArrayList<>();
    //设置轮播的时间段
    private int DelayTime = 3000;
    /**
     * Recommendation list from the last home load. applyBanner removes entries it has no image
     * for, so position n here is the same banner as infos position n, and banner clicks index this
     * list by that position.
     */
    private List<HomeBean.AppendDataBean.RecommendationBean> bannerBean;
    //设置底部标签的长度
    private ViewGroup.MarginLayoutParams marginLayoutParams;
    //    首页限时免费

    FreeLimitAdapter mFreeLimitAdapter;
    //    系列课程
    HomeSeriesCourseAdapter mSeriesCourseAdapter;
    //    一元体验
    HomeExperienceAdapter mHomeExperienceAdapter;
    Unbinder unbinder;
    /**
     * Version reply set only by the GET_VERSIONA branch. The GET_VERSION branch, the skin
     * download, the action-area clicks for indexes 4, 5 and 7, and initVIPWindow all read it, so
     * those steps depend on a GET_VERSIONA reply having arrived first.
     */
    GetVersionBean versionBean;
    @BindView(R.id.count_down_dtime_home)
    CountdownView countDownDtimeHome;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_vip_background)
    ImageView ivVipBackground;
    @BindView(R.id.img_personal_center)
    ImageButton imgPersonalCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.iv_remark)
    ImageView ivRemark;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.rl_free_vip)
    RelativeLayout rlFreeVip;
    @BindView(R.id.ll_home_free_limit)
    LinearLayout llHomeFreeLimit;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.iv_home_voice_play)
    ImageView ivHomeVoicePlay;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.flipper_tv)
    TextView filpperTv;
    @BindView(R.id.ll_view_flipper)
    LinearLayout llViewFlipper;
    private ArrayList<BoutqueListBean.AppendDataBean.ListBean.CoursetagBean> coursetagBeans;
    /**
     * params is shared by the event-list and home-data loads. parseParams goes with the
     * parse-version check, and redPackParmas is created empty in initView.
     */
    private Map<String, String> params, parseParams, redPackParmas;
    List<HomeBeanV5.AppendDataBean.FreelimitBean> freelimitList = new ArrayList<>();
    /**
     * Replaced by the server list on each home load. The series click handler reads it by
     * position, so it must stay the same list handed to mSeriesCourseAdapter.setCourseList.
     */
    List<HomeBean.AppendDataBean.SeriescourseBean> seriescourseList = new ArrayList<>();
    /**
     * initView replaces this with the instance given to recycleAdapter, and MY_COURSE replies
     * append pages to that same instance. Assigning a new list later would leave the adapter
     * showing the old one.
     */
    List<BoutqueListBean.AppendDataBean.ListBean> boutiqueList = new ArrayList<>();//精品课程
    List<HomeBean.AppendDataBean.ActivitysBean> atyListNew;
    /**
     * Cleared and refilled in place on each home load because mHomeExperienceAdapter was built on
     * this exact instance; the item click handler also reads it by position.
     */
    List<HomeBean.AppendDataBean.ExperiencesBean> experiencesBeanList = new ArrayList<>();//0元试听
    private ImageView ivGoVIP;
    private TextView tvGo;

    /**
     * Offset sent with the recommended-course request; it is not changed in this class, so every
     * request asks for the same starting page.
     */
    public String start = "0";
    private SimpleDateFormat dateFormat;

    /**
     * Deep link passed to the host activity. initView routes it once, after the routing table has
     * been loaded into AppConfig.androidInfo.
     */
    private String jumpUrl;
    private String jumpId;

    /**
     * isDownloaded mirrors the stored flag that says an update package has been fully downloaded.
     * isShowInstallApk makes the update check in the GET_VERSION branch run only once per fragment
     * instance, even though versionData is called on each home load.
     */
    private boolean isDownloaded, isShowInstallApk;

    private Map<String, String> paramsNewPeopleUrl;

    /**
     * Built-in routing table used when no saved table exists or the saved one cannot be read. Its
     * JSON "info" list holds entries with a url pattern, a type, a pagename (an activity class
     * name or a web address), a needlogin flag and a param object of name pairs. One type "2"
     * entry instead picks its page from a flagvalue list keyed by the named flag. initView parses
     * it into AppConfig.androidInfo and stores it with version "101".
     */
    public static final String parseInfo = "{\"info\":[{\"url\":\"http://www.host.example/#/myVips\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.VipActivity\",\"needlogin\":1,\"param\":{ }},{\"url\":\"http://www.host.example/*/myVips\", \"type\":\"1\", \"pagename\":\"com.quatelio.artfire.home.activity.VipActivity\", \"needlogin\":1,\"param\":{} },{\"url\":\"http://www.host.example/#/mylesson\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.personalCenter.activity.MyCourseActivity\",\"needlogin\":1,\"param\":{\"id\":\"crid\"}},{\"url\":\"http://www.host.example/#/othersHomepage\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.personalCenter.activity.UserDataActivity\",\"needlogin\":0,\"param\":{\"otherId\":\"umiid\"}},{\"url\":\" http://www.host.example/#/artStoryNewAudio?\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2\",\"needlogin\":0,\"param\":{\"courseid\":\"crid\"}},{\"url\":\"http://www.host.example/#/myDiscount\",\"type\":\"3\",\"pagename\":\"http://www.host.example/course/freecouponapp\"},{\"url\":\"http://www.host.example/#/artistDetail\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.CharacterActivity\",\"needlogin\":0,\"param\":{\"pid\":\"pid\"}},{\"url\":\"http://www.host.example/#/artLessonDetail\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.CharacterWorksDetailsActivity\",\"needlogin\":0,\"param\":{\"workid\":\"workid\"}},{\"url\":\"http://www.host.example/#/specialPeriodDetail\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryDetailsActivity\",\"needlogin\":0,\"param\":{\"periodid\":\"periodid\"}},{\"url\":\"http://www.host.example/#/specialPeriod\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryActivity\",\"needlogin\":0,\"param\":{}},{\"url\":\"http://www.host.example/#/series\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.SeriesListActivity\",\"needlogin\":0,\"param\":{}},{\"url\":\"http://www.host.example/#/newOpen\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.BoutiqueListActivity2\",\"needlogin\":0,\"param\":{}},{\"url\":\"http://www.host.example/#/activitypage\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.WebAtyActivity\",\"needlogin\":0,\"param\":{\"id\" : \"acid\"}},{\"url\":\"http://www.host.example/#/seriesDetail\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.buy.activity.SeriesDetailActivity2\",\"needlogin\":0,\"param\":{\"id\" : \"crid\"}},{\"url\":\"http://www.host.example/#/openDetail\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.buy.activity.BoutiqueDetailActivity\",\"needlogin\":0,\"param\":{\"id\" : \"crid\"}},{\"url\":\"http://www.host.example/#/artStoryNew\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity\",\"needlogin\":0,\"param\":{\"columnId\":\"columnid\"}},{\"url\":\"www.host.example/#/main/home\",\"type\":\"1\", \"pagename\":\"com.quatelio.artfire.home.activity.HomeActivity\", \"needlogin\":0, \"param\":{}},{\"url\":\"www.host.example/#/artStoryOld\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity\",\"needlogin\":0,\"param\":{\"columnId\":\"columnid\"}},{\"url\":\"www.host.example/*/freecoupon\",\"type\":\"3\",\"pagename\":\"http://www.host.example/course/freecouponapp\"},{\"url\":\"www.host.example/*/audioseries\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity\",\"needlogin\":0,\"param\":{\"id\" : \"columnid\"}},{\"url\":\"www.host.example/*/lessonpreview\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.buy.activity.BoutiqueDetailActivity\",\"needlogin\":0,\"param\":{\"crid\" : \"crid\"}},{\"url\":\"www.host.example/*/seriespreview\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.buy.activity.SeriesDetailActivity2\",\"needlogin\":0,\"param\":{\"crsid\" : \"crid\"}},{\"url\":\"www.host.example/*/activitypage\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.WebAtyActivity\",\"needlogin\":0,\"param\":{\"acid\" : \"acid\"}},{\"url\":\"www.host.example/*/lesson\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.HomeActivity\",\"needlogin\":0,\"param\":{}},{\"url\":\"www.host.example/*/opencourse\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.BoutiqueListActivity2\",\"needlogin\":0,\"param\":{}},{\"url\":\"www.host.example/*/serieslist\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.SeriesListActivity\",\"needlogin\":0,\"param\":{}},{\"url\":\"www.host.example/*/wikicategory\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryActivity\",\"needlogin\":0,\"param\":{}},{\"url\":\"www.host.example/*/wikipreview\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryDetailsActivity\",\"needlogin\":0,\"param\":{\"id\":\"periodid\"}},{\"url\":\"www.host.example/*/wikiproductpreview\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.CharacterWorksDetailsActivity\",\"needlogin\":0,\"param\":{\"id\":\"workid\"}},{\"url\":\"www.host.example/*/wikiperson\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.CharacterActivity\",\"needlogin\":0,\"param\":{\"id\":\"pid\"}},{\"url\":\"www.host.example/*/coupon\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.personalCenter.activity.DisCouponActivity\",\"needlogin\":1,\"param\":{}},{\"url\":\"www.host.example/*/audiopreview\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2\",\"needlogin\":0,\"param\":{\"id\":\"crid\"}},{\"url\":\"www.host.example/*/mylist\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.personalCenter.activity.MyCourseActivity\",\"needlogin\":1,\"param\":{\"id\":\"crid\"}},{\"url\":\"www.host.example/*/artistpage\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.home.activity.TalentPoolActivity\",\"needlogin\":0,\"param\":{}},{\"url\":\"www.host.example/*/personalnew\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.personalCenter.activity.UserDataActivity\",\"needlogin\":0,\"param\":{\"id\":\"umiid\"}},{\"url\":\"www.host.example/course/audiopreview\",\"type\":\"1\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2\",\"needlogin\":0,\"param\":{\"id\":\"crid\"}},{\"url\":\"artfire://\",\"flagkey\":\"type\", \"type\":\"2\",\"flagvalue\":[{\"flag\":\"1\",\"pagename\":\"com.quatelio.artfire.buy.activity.BoutiqueDetailActivity\",\"needlogin\":0,\"param\":{\"id\" : \"crid\"}},{\"flag\":\"2\",\"pagename\":\"com.quatelio.artfire.buy.activity.SeriesDetailActivity2\",\"needlogin\":0,\"param\":{\"id\" : \"crid\"}},{\"flag\":\"3\",\"pagename\":\"com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity\",\"needlogin\":0,\"param\":{\"id\" : \"columnid\"}}]}]}";


    private OssHelper ossUtils;
    private ProfileRequest model;
    private Map<String, String> params1;

    /**
     * Newcomer page address from the GET_NEW_PEOPLE_ACT_URL reply. Both newcomer click targets
     * route to it only when it is non-empty, so they do nothing before that reply.
     */
    private String newPeopleUrl;
    private List<BoutqueListBean.AppendDataBean.ListBean> opencourse;
    /**
     * Local copy of the "isShowSkin" preference. setSkin reloads it before applying anything, and
     * the flag only turns true after every skin download has finished.
     */
    private boolean isShowSkin = false;

    /**
     * 皮肤
     */
    String skinPath;
    /**
     * Points at the same folder as skinPath. The back image is saved there under the fixed name
     * "skinBackimg", and the folder cleanups in the GET_VERSIONA branch delete both through either
     * path.
     */
    String skinBackimg;
    /**
     * Expected number of skin downloads, counted in the GET_VERSIONA branch as one per button with
     * an image plus one for the back image.
     */
    int skinNum;
    String skinVersion;
    /**
     * Number of skin downloads that have completed. downloadSkin compares it with skinNum and
     * applies the skin when they become equal.
     */
    int skinNum2;
    private String yzurl;
    private ArtListenApiImpl artistListModel;
    private HashMap<String, String> artParams;
    private ImageView popImage, popImageVIP;

    /**
     * Size of the first recommended-course page, recorded by the MY_COURSE branch while
     * isrecommend is "1".
     */
    private int boutiqueListStartSize;
    private String isrecommend = "1";
    /**
     * True until the first HOME_DATA reply. That reply triggers the recommended-course and tag
     * loads once, so pull-to-refresh reloads do not append the course list again.
     */
    private boolean newFirst = true;

    /**
     * Newcomer login popup and trial-VIP popup. They are built lazily by initNewPopuWindow and
     * initVIPWindow, shown again when they already exist, and dismissed in onDestroy.
     */
    private PopupWindow myPopup, PopupVIP;
    private View contentViewVIP;
    private View contentView;
    private ImageView ivVipPopBack;
    private HomeboutiqueRecycleAdapter recycleAdapter;
    private HomeAtyAdapter homeAtyAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Event chosen for display, either the first of the event list or the first id from a
     * FILTER_LIST reply. GET_RED_PACK replies act on it and are ignored while it is null.
     */
    private EventBean.AppendDataBean.ListBean eventBean;
    /**
     * First audio column of the last home load. It is set only when that column has at least one
     * course, so the two audio click handlers can read course 0; while it is null, those clicks do
     * nothing.
     */
    HomeBean.AppendDataBean.ColumnsBean columnsBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the root view's own layout parameters from the XML are not
        // applied against the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_page_fragment, null);
        // Binding has to come before initView and wingetListener, because both touch the bound
        // fields at once.
        unbinder = ButterKnife.bind(this, view);
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        // Sets static paths other screens read; the APK folder set below must exist before any
        // GET_VERSION reply looks for an update file.
        AppConfig.videoThumbPath = this.getActivity().getFilesDir() + File.separator + "videoThum";
        AppConfig.recordVideoPath = Environment.getExternalStorageDirectory() + File.separator + "quatelioRecordVideo";
        DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + "/yihuodownload";
        // initView creates homeModel and starts the first requests. It has to run before
        // wingetListener installs a refresh listener that calls homeModel.
        initView();
        // Guarded because EventBus throws when the same subscriber registers twice, which can
        // happen if the view is recreated for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loads the last browse record into BrowseRecordDao.
        BrowseRecordDao.loadLastRecord();
        wingetListener();
        pullHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The icon resource id is stored as the view tag because the touch listener casts getTag()
        // to int to compare icons. Without a tag set here, the first drag would fail with a null
        // unboxing.
        ivScan.setImageResource(R.mipmap.home_scan);
        ivScan.setTag(R.mipmap.home_scan);
        // Forces the scan icon to 21dp wide, converted to pixels for the current density.
        ViewGroup.LayoutParams layoutparams = ivScan.getLayoutParams();
        layoutparams.width = DisplayUtils.dip2px(getActivity(), 21);
        ivScan.setLayoutParams(layoutparams);
        imgTitleRight.setVisibility(View.VISIBLE);
        model = new AbsorbedRequest();
        params1 = new HashMap<>();
        opencourse = new ArrayList<BoutqueListBean.AppendDataBean.ListBean>();
        pullHome.setIsRefreshLinstener(this);
        // Restores the environment switch from the stored "SWITCH_UP_DOWN" value: "UP" closes it
        // and "DOWN", also the default, opens it, each with its own label. Any other stored value
        // leaves the switch as the layout defines it.
        String stateUpDown=SharedPrefsUtils.getString2("SWITCH_UP_DOWN","DOWN");
        if(stateUpDown!=null&&stateUpDown.equals("UP")){
            switchView.setOpened(false);
            tvUpDown.setText("线上环境");
        }else if(stateUpDown!=null&&stateUpDown.equals("DOWN")){
            switchView.setOpened(true);
            tvUpDown.setText("线下环境");
        }
        // Starts the audio-list request with this fragment as both callbacks.
        artData();


        return view;
    }

    /**
     * Wires every click target to onClick, the environment switch, pull-to-refresh, and on API 23
     * and up the title fade and the go-top button.
     */
    private void wingetListener() {
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                // Either toggle stores the new environment, finishes the activity and ends the
                // process with System.exit, so nothing more runs in this process and the stored
                // value is what onCreateView reads on the next start.
                SharedPrefsUtils.putString2("SWITCH_UP_DOWN","DOWN");
                getActivity().finish();
                System.exit(0);

            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                SharedPrefsUtils.putString2("SWITCH_UP_DOWN","UP");
                getActivity().finish();
                System.exit(0);
            }
        });
        ivGoTop.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        imgNewPeople.setOnClickListener(this);
        imgPersonalCenter.setOnClickListener(this);
        llHomeBoutique.setOnClickListener(this);
        llHomeBoutique1.setOnClickListener(this);
        tvBoutiqueMore.setOnClickListener(this);
        llHomeAppraisal.setOnClickListener(this);
        llHomeAppraisal1.setOnClickListener(this);
        tvSeriesMore.setOnClickListener(this);
        tvMoreAty.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        ivRemark.setOnClickListener(this);
        llHomeTalentpool.setOnClickListener(this);

        llHomeTalentpool1.setOnClickListener(this);

        tvHomeMore.setOnClickListener(this);
        lyVoice.setOnClickListener(this);
        llOnclick.setOnClickListener(this);
        llHomeShopping.setOnClickListener(this);
        llHomeShopping1.setOnClickListener(this);
        tvMoreExperience.setOnClickListener(this);
        imgNewPeopleVip.setOnClickListener(this);
        rlTaskParent.setOnClickListener(this);
        notice.setOnClickListener(this);
        rlCourseParent.setOnClickListener(this);
        llNewPerpleTaskParent.setOnClickListener(this);
        llViewFlipper.setOnClickListener(this);
        // A pull hides the title bar until isRefresh restores it. It re-verifies the token when
        // logged in and reloads the home data; this load passes pullHome as its last argument,
        // while the other home loads pass null.
        pullHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                rlTitle.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(AppConfig.userUtoken)) {

                    homeModel.loadToken(getActivity(), HomePageFragment.this, "GET_VERIFICATION_UTOKEN", false, false, false, null);
                }
                homeModel.loadHome((Activity) getActivity(), HomePageFragment.this, "HOME_DATA", params, false, false, false, pullHome);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no title
        // fading and no go-top button.
        if (Build.VERSION.SDK_INT >= 23) {
            pullHome.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At the top the title is fully transparent and both icons go back to their
                    // default images and tags.
                    if (scrollY <= 0) {   //设置标题的背景颜色
                        rlTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                        ivScan.setImageResource(R.mipmap.home_scan);
                        ivScan.setTag(R.mipmap.home_scan);
                        notice.setImageResource(R.mipmap.home_notice);
                        notice.setTag(R.mipmap.home_notice);
                    } else if (scrollY > 0 && scrollY <= DisplayUtils.dip2px(getActivity(), 67)) { //滑动距离在67dp以内时，标题背景透明度渐变
                        // Title opacity grows linearly over the first 67dp of scroll. For example,
                        // at density 3 the span is 201 px, so scrollY 100 gives 100 / 201 * 255 ≈
                        // 126.9, cast to alpha 126.
                        float alpha = (float) scrollY / DisplayUtils.dip2px(getActivity(), 67) * 255;
                        rlTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    } else {
                        // Past 67dp the title is fully opaque black.
                        rlTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                        notice.setImageResource(R.mipmap.home_notice);
                        notice.setTag(R.mipmap.home_notice);
                    }

                    //滑动超过一定距离时显示回到顶部按钮
                    if (pullHome.getRefreshableView().getScrollY() > 3500) {
                        // The go-top button shows only after more than 3500 px of scroll and is
                        // hidden again on scrolling back.
                        ivGoTop.setVisibility(View.VISIBLE);
                    } else {
                        ivGoTop.setVisibility(View.GONE);
                    }
                }
            });
            // While the user drags with the default scan icon in place, the title bar is hidden;
            // isRefresh brings it back after a refresh.
            pullHome.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if ((int) ivScan.getTag() == R.mipmap.home_scan) {

                            rlTitle.setVisibility(View.GONE);
                        }
                    }
                    // Returning false lets the scroll view still receive and handle the touch.
                    return false;
                }

            });

        }

    }

    //    刷新的回调
    @Override
    public void isRefresh(boolean b) {
        // Called by the pull-to-refresh view; true brings back the title bar that a pull or drag
        // hid.
        if (b) {
            rlTitle.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Loads the routing table, handles the deep link, sets up adapters and layout managers,
        // and starts the event-list, parse-version and newcomer requests along with token,
        // upload-state, download and integral housekeeping.
        WebViewInjector.preloadPage();

        // Both values come from the host activity's intent, not the fragment arguments.
        jumpUrl = getActivity().getIntent().getStringExtra("jumpUrl");
        jumpId = getActivity().getIntent().getStringExtra("jumpId");
        // An empty stored parse version means no table has been saved yet.
        String isUpdate = SpUtils.getParam(getActivity(), AppConfig.parseVersionSharedName, "").toString();
        isDownloaded = (boolean) SpUtils.getParam(getActivity(), AppConfig.isDownloadedKey, false);
        // First run: the built-in table becomes AppConfig.androidInfo with version "101", and both
        // are saved. A failed save is only logged, so the next start takes this branch again only
        // if the version key is also missing.
        if (TextUtils.isEmpty(isUpdate)) {
            AppConfig.parseVersion = "101";
            AppConfig.androidInfo = GsonUtil.fromJson2(parseInfo, UrlBaseBean.AppendDataBean.AndroidInfoBean.class);
            SpUtils.setParam(getActivity(), AppConfig.parseVersionSharedName, AppConfig.parseVersion);
            try {
                SpUtils.saveObject(getActivity(), AppConfig.parseSharedName, AppConfig.androidInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Later runs read the saved version and the serialized table object.
            AppConfig.parseVersion = SpUtils.getParam(getActivity(), AppConfig.parseVersionSharedName, "").toString();
            try {
                // If reading fails, the built-in table is used again.
                AppConfig.androidInfo = (UrlBaseBean.AppendDataBean.AndroidInfoBean) SpUtils.readObject(getActivity(), AppConfig.parseSharedName);
            } catch (Exception e) {
                e.printStackTrace();
                AppConfig.parseVersion = "101";
                AppConfig.androidInfo = GsonUtil.fromJson2(parseInfo, UrlBaseBean.AppendDataBean.AndroidInfoBean.class);
            }
        }
        // Routing happens only after AppConfig.androidInfo is set by one of the branches above.
        if (!TextUtils.isEmpty(jumpUrl)) {
            parseJumpUrl(jumpUrl);
        }

        // Skin files and the skin back image share the app files folder "skin".
        skinPath = getActivity().getFilesDir().getAbsolutePath() + "/skin";
        skinBackimg = getActivity().getFilesDir().getAbsolutePath() + "/skin";

        priceFormat = new DecimalFormat("0.00");
        // Tag layout parameters sized for the current activity.
        marginLayoutParams = TagViewFactory.smallTagLayoutParams(getActivity());
        homeModel = new HomeRequestImpl();
        AppConfig.filesDirPath = getActivity().getFilesDir().getPath();

        // With no token the stored user info is wiped. In both branches an empty AppConfig.userO1
        // logs the user out.
        if (AppConfig.userUtoken.equals("")) {
            //本地清除用户信息
            SpUtils.clearUserInfo(getActivity());
            if (TextUtils.isEmpty(AppConfig.userO1)) {
                SystemUtils.logout(getActivity());
            }
        }
        else {
            if (TextUtils.isEmpty(AppConfig.userO1)) {
                SystemUtils.logout(getActivity());
            }
        }
        // A non-empty token is checked with the server; the GET_VERSIONA-independent reply
        // GET_VERIFICATION_UTOKEN refreshes the unread marker.
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {

            homeModel.loadToken(getActivity(), HomePageFragment.this, "GET_VERIFICATION_UTOKEN", false, false, false, null);
        }
        //计算banner图高度
        ViewGroup.LayoutParams bannerParams = bannerHome.getLayoutParams();
        // Fixes the banner at a 2:1 ratio; for example, a 1080 px wide screen gives a 540 px tall
        // banner.
        bannerParams.height = screenWidth / 2;
        bannerHome.setLayoutParams(bannerParams);
        mFreeLimitAdapter = new FreeLimitAdapter(getActivity());
        listHomeFree.setAdapter(mFreeLimitAdapter);

        // Horizontal series row with 5dp spacing between items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHomeSeries.setLayoutManager(linearLayoutManager);
        recyclerViewHomeSeries.addItemDecoration(new SpacesItemDecoration(getActivity(), DisplayUtils.dip2px(getActivity(), 5)));
        mSeriesCourseAdapter = new HomeSeriesCourseAdapter(getActivity());
        recyclerViewHomeSeries.setAdapter(mSeriesCourseAdapter);
        // The click reads seriescourseList by position, which matches the adapter because
        // analysisHomeData hands the same list to setCourseList.
        mSeriesCourseAdapter.setOnItemClickListener(new HomeSeriesCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), SeriesDetailActivity2.class);
                intent.putExtra("crid", seriescourseList.get(position).getSeriesid() + "");
                startActivity(intent);

            }
        });

        //体验课程
        mHomeExperienceAdapter = new HomeExperienceAdapter(R.layout.item_home_experience, experiencesBeanList);
        // Three-column vertical grid for the experience courses, spaced 5dp; a click opens the
        // course detail with the course id as "crid".
        recylerViewExperience.setAdapter(mHomeExperienceAdapter);
        experienceGlm = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL,
                false);
        experienceItemDecoration = new SpacesItemHomeExpericence(DisplayUtils.dip2px(getActivity(), 5));
        recylerViewExperience.addItemDecoration(experienceItemDecoration);
        recylerViewExperience.setLayoutManager(experienceGlm);
        mHomeExperienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BoutiqueDetailActivity.class);
                intent.putExtra("crid", experiencesBeanList.get(position).getCourseid() + "");
                startActivity(intent);
            }
        });
        // The adapter receives this exact list; MY_COURSE replies append to it and then notify the
        // adapter.
        boutiqueList = new ArrayList<>();
        recycleAdapter = new HomeboutiqueRecycleAdapter(getActivity(), R.layout.boutique_course_item_home, boutiqueList);
        boutiqueRecycle.setAdapter(recycleAdapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        boutiqueRecycle.setLayoutManager(linearLayoutManager1);
        // Fixed size and no nested scrolling, so the list scrolls with the outer pull-to-refresh
        // view instead of on its own.
        boutiqueRecycle.setHasFixedSize(true);
        boutiqueRecycle.setNestedScrollingEnabled(false);
        atyListNew = new ArrayList<>();
        // The activity adapter holds atyListNew, which analysisHomeData clears and refills in
        // place.
        homeAtyAdapter = new HomeAtyAdapter(getActivity(), atyListNew);
        recylerViewAty.setAdapter(homeAtyAdapter);
        homeAtyAdapter.setOnItemClickListener(new HomeAtyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only an activity with a non-empty URL opens the web page.
                if (atyListNew.get(position).getActivityurl() != null && !atyListNew.get(position).getActivityurl().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebAtyActivity.class);
                    intent.putExtra("URL", atyListNew.get(position).getActivityurl());
                    ShareBean shareBean = new ShareBean();
                    // Share fields are copied only when the activity has a share object with a
                    // URL. Empty description and title fall back to fixed texts, and an empty head
                    // image becomes "". Otherwise an empty ShareBean is still passed as "share".
                    if (atyListNew.get(position).getShare() != null && !TextUtils.isEmpty(atyListNew.get(position).getShare().getUrl())) {
                        shareBean.setUrl(atyListNew.get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(atyListNew.get(position).getShare().getDesc())) {
                            shareBean.setDesc("学艺术，上艺伙！");
                        } else {
                            shareBean.setDesc(atyListNew.get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(atyListNew.get(position).getShare().getHeadimg())) {
                            shareBean.setHeadimg("");
                        } else {
                            shareBean.setHeadimg(atyListNew.get(position).getShare().getHeadimg());
                        }

                        if (TextUtils.isEmpty(atyListNew.get(position).getShare().getTitle())) {
                            shareBean.setTitle("艺伙分享");
                        } else {
                            shareBean.setTitle(atyListNew.get(position).getShare().getTitle());
                        }
                    }
                    intent.putExtra("share", shareBean);
                    startActivity(intent);
                }
            }
        });
//        活动弹窗
        params = new HashMap<>();
        // The EVENT_LIST reply runs initEvent, which leads to the first home-data load, so this
        // request starts the whole home-screen chain.
        homeModel.loadEvent(getActivity(), HomePageFragment.this, "EVENT_LIST", params, true, false, false, null);
//        解析app内部链接，获取解析版本号，然后存本地sp
        parseParams = new HashMap<>();
        // Sends the parse-version check with an empty parameter map.
        homeModel.checkAndroidVersion(getActivity(), this, "GET_PARSE_INFO", parseParams, false, false, false, null);
        getNewPeopleActUrl();
        // 领取红包
        redPackParmas = new HashMap<>();
        dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // Restores the per-user upload state saved under the user's umiid, only when such a map
        // exists.
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && SpUtils.getHashMap(getActivity(), AppConfig.userUmiid) != null) {
            AppConfig.uploadStateMap = SpUtils.getHashMap(getActivity(), AppConfig.userUmiid);
        }
        //        初始化OSS客户端
        ossUtils = new OssHelper();
        // Initializes the OSS client held in ossUtils.
        ossUtils.initClient();

        // Queries the download database for audio downloads still in progress.
        DownloadVoiceDbHelper.getInstance(getActivity()).queryAllDownloading();
        // Fetches a fresh token through CommonRequest.getYouzanToken when no time is saved or
        // TimeUtils says the saved time is outside its valid period. The saved value has to be
        // numeric, since Long.parseLong throws otherwise.
        String youzanTime = SpUtils.getParam(getActivity(), AppConfig.youzanTimeKey, "").toString();
        if (TextUtils.isEmpty(youzanTime)) {
            CommonRequest.getYouzanToken(getActivity());

        } else {
            if (!TimeUtils.isWithinValidPeriod(Long.parseLong(youzanTime))) {
                CommonRequest.getYouzanToken(getActivity());

            }
        }

        // Claims the integral with argument "2" when DisplayUtils says it is due.
        if (DisplayUtils.shouldReceiveIntegral()) {
            CommonRequest.receiveintegral(getActivity(), "2");
        }


    }

    @Override
    public void onClick(View v) {
        // Dispatches every click by view id. Most cases start a screen, some check login first,
        // and the action-area cases read the skin buttons from versionBean.
        switch (v.getId()) {
            case R.id.search_bar_1_on_search:

                startActivity(new Intent(getActivity(), SearchActivity1.class));
                break;
            case R.id.ll_onclick:
                // Course type "1" opens the audio course detail, and anything else opens the
                // player with the column and course ids. Both read course 0, which
                // analysisHomeData guarantees by setting columnsBean only when the first column
                // has courses.
                if (columnsBean != null) {

                    if (columnsBean.getCoursetype() != null && columnsBean.getCoursetype().equals("1")) {
                        startActivity(new Intent(getActivity(), VoiceCoureseDetailActivity2.class).putExtra("crid", columnsBean.getCourses().get(0).getCourseid() + ""));
                    } else {
                        startActivity(new Intent(getActivity(), ArtListenPlayActivity.class).putExtra("courseId", columnsBean.getCourses().get(0).getCourseid() + "").putExtra("columnsId", columnsBean.getColumnid() + "").putExtra("crid", columnsBean.getCourses().get(0).getCourseid() + ""));
                    }
                }
                break;
            case R.id.img_title_right:

                startActivity(new Intent(getActivity(), SearchActivity1.class));
                break;
            // The same list screen serves several entries, told apart by the "type" and "title"
            // extras.
            case R.id.ll_home_boutique:
                Intent isntent1 = new Intent(getActivity(), BoutiqueListActivity2.class);
                isntent1.putExtra("type", "2");
                isntent1.putExtra("title", "轻松入门");
                startActivity(isntent1);

                break;
            case R.id.ll_home_talentpool:

                Intent intent = new Intent(getActivity(), SeriesListActivity.class);

                intent.putExtra("title", getString(R.string.string_stage_increase));
                startActivity(intent);
                break;
            case R.id.ll_home_shopping:
                startActivity(new Intent(getActivity(), ArtListenListNewActivity.class));
                break;
            case R.id.ll_home_appraisal:
                // The appraisal page requires login, checked on AppConfig.userUmiid. The
                // personal-center and newcomer entries check AppConfig.userUtoken instead.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), ArtTeacherActivityNew.class));
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                }
                break;
            case R.id.tv_home_more:
                startActivity(new Intent(getActivity(), BoutiqueListActivity2.class));
                break;
            // Login is checked on userUtoken here. The login screen is started from the activity
            // with request code 200, so its result goes to the activity's onActivityResult, not
            // this fragment's.
            case R.id.img_personal_center:
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class).putExtra("fragment_to", true), 200);
                } else {
                    startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                }
                break;
            // Logged-in users go to the newcomer page only once its address has arrived.
            case R.id.img_new_people:
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class).putExtra("fragment_to", true), 200);
                } else {
                    if (!TextUtils.isEmpty(newPeopleUrl)) {

                        UrlRouter.route(getActivity(), newPeopleUrl, true);
                    }
                }
                break;
            // The notice page is started from the fragment with request code 121, so the
            // fragment's onActivityResult receives it and re-verifies the token to refresh the
            // unread marker.
            case R.id.notice:
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                } else {
                    startActivityForResult(new Intent(getActivity(), NoticeActivity.class), 121);
                }
                break;
            // Started from the activity with request code 0x1001, so the scan result is handled by
            // the activity.
            case R.id.iv_scan:
                //扫描二维码
                getActivity().startActivityForResult(new Intent(getActivity(), MyCaptureActivity.class), 0x1001);

                break;
            // Claims the trial VIP without waiting for the reply: it sends the request, hides the
            // trial box, posts a RecordItem("vip") event and shows the success toast straight
            // away.
            case R.id.iv_remark:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    getFreeVIP();
                    rlFreeVip.setVisibility(View.GONE);
                    EventBus.getDefault().post(new RecordItem("vip"));
                    ToastHelper.showToast(getActivity(), getString(R.string.string_get_vip_success));
                } else {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class).putExtra("fragment_to", true), 200);
                }
                break;
            // Hides the button first, then scrolls the inner scroll view smoothly back to the top.
            case R.id.iv_go_top:
                ivGoTop.setVisibility(View.GONE);
                pullHome.getRefreshableView().smoothScrollTo(0, 0);
                break;
            case R.id.tv_more_aty://更多活动
                Intent atyIntent = new Intent(getActivity(), AtyListActivity.class);
                startActivity(atyIntent);
                break;
            case R.id.tv_boutique_more:
                startActivity(new Intent(getActivity(), BoutiqueListActivity2.class).putExtra("type", "2").putExtra("title", getString(R.string.string_quality_course)));
                break;
            case R.id.tv_more_experience:
                startActivity(new Intent(getActivity(), BoutiqueListActivity.class).putExtra("flag", "experience").putExtra("title", getString(R.string.string_one_experience)));
                break;
            // Same login-then-route flow as the newcomer icon, for the newcomer VIP image.
            case R.id.img_new_people_vip:
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {

                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class).putExtra("fragment_to", true), 200);
                } else {
                    if (!TextUtils.isEmpty(newPeopleUrl)) {

                        UrlRouter.route(getActivity(), newPeopleUrl, true);
                    }
                }
                break;
            case R.id.new_perple_task_parent:
                startActivity(new Intent(getActivity(), NewPe0pleTaskActivity.class));
                break;
            // The energy plan needs a token; without one the login screen opens from the activity
            // with request code 200.
            case R.id.rl_task_parent:


                if (TextUtils.isEmpty(AppConfig.userUtoken)) {

                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class).putExtra("fragment_to", true), 200);
                } else {
                    startActivity(new Intent(getActivity(), EnergyPlanActivity.class));
                }

                break;
            case R.id.rl_course_parent:

                startActivity(new Intent(getActivity(), NewPerpleCourseActivity.class));
                break;
            // Opens the live list without any login check.
            case R.id.ll_home_appraisal1:

                startActivity(new Intent(getActivity(), AliveListActivity.class));


                break;
            case R.id.ll_home_boutique1:

                // Button index 4 of the skin with a non-empty URL opens that URL in the web page.
                // Otherwise, including before versionBean exists, the culture screen opens. The
                // size check keeps get(4) in range, so at least 5 buttons are needed.
                if (versionBean != null && versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size() > 4
                        && !TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(4).getUrl())) {
                    Intent webIntent = new Intent();
                    webIntent.setClass(getActivity(), WebAtyActivity.class);
                    webIntent.putExtra("URL", versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(4).getUrl());

                    startActivity(webIntent);

                } else {
                    startActivity(new Intent(getActivity(), ChineseCultureActivity.class));
                }
                break;
            case R.id.ll_home_talentpool1:
                // Button index 5 needs at least 6 buttons and a non-empty URL; otherwise the click
                // does nothing. When the button has a share object, its fields are copied with the
                // same fallback texts as the activity list.
                if (versionBean != null && versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size() > 5) {
                    if (!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getUrl())) {
                        Intent webIntent = new Intent();
                        webIntent.setClass(getActivity(), WebAtyActivity.class);
                        webIntent.putExtra("URL", versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getUrl());

                        if (versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getShare() != null) {
                            ShareBean bean = new ShareBean();
                            bean.setUrl(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getShare().getUrl());
                            if (TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getShare().getDesc())) {
                                bean.setDesc("学艺术，上艺伙！");
                            } else {
                                bean.setDesc(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getShare().getDesc());
                            }
                            if (TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getShare().getHeadimg())) {
                                bean.setHeadimg("");
                            } else {
                                bean.setHeadimg(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getShare().getHeadimg());
                            }

                            if (TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getShare().getTitle())) {
                                bean.setTitle("艺伙分享");
                            } else {
                                bean.setTitle(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(5).getShare().getTitle());
                            }
                            webIntent.putExtra("share", bean);
                        }
                        startActivity(webIntent);

                    }
                }
                break;
            case R.id.ll_home_shopping1:
                // Button index 7 needs at least 8 buttons and a non-empty URL, or the click does
                // nothing.
                if (versionBean != null && versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size() > 7) {
                    if (!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(7).getUrl())) {
                        Intent webIntent = new Intent();
                        webIntent.setClass(getActivity(), WebAtyActivity.class);
                        webIntent.putExtra("URL", versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(7).getUrl());
                        startActivity(webIntent);

                    }
                }
                break;
            // The headline strip opens the headline list screen.
            case R.id.ll_view_flipper:
                startActivity(new Intent(getActivity(), ArtFireHeadlineActivity.class));
                break;
            case R.id.tv_series_more:

                Intent seriesListIntent = new Intent(getActivity(), SeriesListActivity.class);
                seriesListIntent.putExtra("title", getString(R.string.string_bursting_course));
                startActivity(seriesListIntent);
                break;

            // Course type "1" opens the column screen with the column id; other types open the
            // list detail screen with the first course's and the column's ids.
            case R.id.ly_voice:
                if (columnsBean != null) {
                    if (columnsBean.getCoursetype() != null && columnsBean.getCoursetype().equals("1")) {
                        startActivity(new Intent(getActivity(), ArtListenActivity.class).putExtra("columnid", columnsBean.getColumnid() + ""));
                    } else {
                        startActivity(new Intent(getActivity(), ArtListenListNewDetialsActivity.class).putExtra("columnsId", columnsBean.getCourses().get(0).getCourseid() + "").putExtra("crid", columnsBean.getColumnid() + ""));
                    }
                }
                break;
        }
    }

    /**
     * Main reply handler for homeModel requests. Each tag string picks the branch, and tags with
     * no branch are ignored.
     */
    @Override
    public void analysisData(String tag, Object data, int StatusCode) {
        // Takes the VIP flags from versionBean, not from data, so a GET_VERSIONA reply must have
        // set versionBean before this reply is handled. AppConfig.isVip is parsed from a string
        // and needs a numeric value.
        if (tag.equals("GET_VERSION")) {
            if (versionBean.getAppendData().getVipBackImg() != null) {
                AppConfig.isVip = Integer.parseInt(versionBean.getAppendData().getVipBackImg().getToOpen());
                AppConfig.vipToRenew = versionBean.getAppendData().getVipBackImg().getToRenew();
            }
            // The update check runs once per fragment instance even though every home load calls
            // versionData.
            if (!isShowInstallApk) {
                isShowInstallApk = true;
                GetVersionBean bean = (GetVersionBean) data;
                // Update needed when the server version, parsed as an integer, is above the
                // installed version code. For example, server "120" against a local 118 looks for
                // quatelio120.apk in DOWNLOAD_APK_PATH.
                if (Integer.parseInt(bean.getAppendData().getVersion()) > DisplayUtils.getVersionCode()) {
                    // The file name must match the one downloadApk writes. For example, version
                    // 120 is looked for as quatelio120.apk under DOWNLOAD_APK_PATH.
                    final File file = new File(DOWNLOAD_APK_PATH, "quatelio" + bean.getAppendData().getVersion() + ".apk");
                    // A package counts as ready only if the stored flag says the download finished
                    // and the file is still there.
                    if (isDownloaded && file.exists()) {
                        // mustupdate 0 installs at once and finishes the activity. Any other value
                        // asks first, and installs without finishing the activity.
                        if (bean.getAppendData().getMustupdate() == 0) {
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
                        // Clears the stored flag before a new download, so a half-written file
                        // from an earlier try is not taken as ready.
                        SpUtils.setParam(getActivity(), AppConfig.isDownloadedKey, false);
                        // mustupdate 0 shows the update dialog. Any other value downloads quietly
                        // on Wi-Fi only, with no progress dialog, so downloadApk stores the file
                        // without installing and a later check finds it ready.
                        if (bean.getAppendData().getMustupdate() == 0) {
                            showUpdate(bean);
                        } else {
                            if (DisplayUtils.isWifi()) {
                                downloadApk(bean.getAppendData().getDownloadurl(), "quatelio" + bean.getAppendData().getVersion() + ".apk", null);
                            }
                        }
                    }
                } else if (Integer.parseInt(bean.getAppendData().getVersion()) == DisplayUtils.getVersionCode()) {
                    SpUtils.setParam(getActivity(), AppConfig.isDownloadedKey, false);
                }
            }
            // The trial-VIP box shows only when the server reports both the box open and the user
            // new as "1".
            if (versionBean.getAppendData().getExpVip().getBoxOpen().equals("1") && versionBean.getAppendData().getExpVip().getIsNew().equals("1")) {
                ViewGroup.LayoutParams lp = rlFreeVip.getLayoutParams();
                // Width is the screen minus 28dp, and height keeps a 69:16 ratio with integer
                // division. For example, 1080 px at density 3 gives 1080 − 84 = 996 wide and 996 *
                // 16 / 69 = 230 tall.
                lp.width = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 28);
                lp.height = lp.width * 16 / 69;
                rlFreeVip.setLayoutParams(lp);
                ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getExpImgs().getBackButton(), ivRemark);
                ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getExpImgs().getBackImg(), ivVipBackground);
                rlFreeVip.setVisibility(View.VISIBLE);
                // For a logged-in user the popup shows once per umiid, tracked as a comma list
                // stored under vipUserUmiIdKey.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    String seenUmiids = (String) SpUtils.getParam(getActivity(), AppConfig.vipUserUmiIdKey, "");
                    if ((seenUmiids != null && !TextUtils.isEmpty(seenUmiids))) {
                        String umiids = SpUtils.getParam(getActivity(), AppConfig.vipUserUmiIdKey, "").toString();
                        // Empty pieces from leading or doubled commas are skipped. A match returns
                        // from analysisData at once, so the popup and the status-bar step below
                        // are both skipped.
                        String[] split = umiids.split(",");

                        for (String umiid : split) {
                            if (TextUtils.isEmpty(umiid)) {
                                continue;
                            }
                            if (umiid.equals(AppConfig.userUmiid)) {
                                return;
                            }
                        }
                        // An existing popup is shown again while the activity is alive; otherwise
                        // a new one is built, and initVIPWindow shows it itself.
                        if (!getActivity().isFinishing() && PopupVIP != null) {
                            PopupVIP.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
                        } else {
                            initVIPWindow();
                        }
                        // Appends the current user. For example, stored "a,b" and user c becomes
                        // "a,b,c".
                        SpUtils.setParam(getActivity(), AppConfig.vipUserUmiIdKey, seenUmiids + "," + AppConfig.userUmiid);

                    } else {
                        if (!getActivity().isFinishing() && PopupVIP != null) {
                            PopupVIP.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
                        } else {
                            initVIPWindow();
                        }
                        // First entry in the list, stored without a comma.
                        SpUtils.setParam(getActivity(), AppConfig.vipUserUmiIdKey, AppConfig.userUmiid);

                    }
                } else {
                    // Logged-out users see the popup once per fragment instance, counted by
                    // VIP_SHOW_WINDOW.
                    if (VIP_SHOW_WINDOW == 0) {
                        initVIPWindow();
                        VIP_SHOW_WINDOW = 1;
                    }
                }
                // While the popup is up, the status bar is made transparent; the popup's close and
                // go buttons reset it with setStatusBar(0).
                if (PopupVIP != null && PopupVIP.isShowing()) {
                    setStatusBar(R.color.transparent_bg);
                }
            } else {
                rlFreeVip.setVisibility(View.GONE);
            }
        } else if (tag.equals("GET_VERSIONA")) {
            // Stores the version reply that the GET_VERSION branch and the skin clicks read. A
            // non-empty lsurl replaces AppConfig.siteUrl.
            versionBean = (GetVersionBean) data;
            if (!TextUtils.isEmpty(versionBean.getAppendData().getLsurl())) {
                AppConfig.siteUrl = versionBean.getAppendData().getLsurl();
            }
            FileUtils.fileExists(skinPath);
            // Skin on: if the stored skinVersion equals the server's, the files from an earlier
            // download are applied at once; otherwise the files are downloaded again.
            if (versionBean.getAppendData().getSkin().getIsshow().equals("1")) {
                skinVersion = SpUtils.getParam(getActivity(), "skinVersion", "").toString();
                if (skinVersion.equals(versionBean.getAppendData().getSkin().getVersion())) {
//                    已经请求并且下载好的文件
                    setSkin();
                } else {
//                    需要下载

                    if (versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size() < 3) {
                        // With fewer than 3 action buttons the download is skipped and nothing
                        // stored changes.
                        return;
                    }
                    // The skin is marked not shown until every download finishes, so setSkin does
                    // nothing in between.
                    isShowSkin = false;
                    SpUtils.setParam(getActivity(), "isShowSkin", false);
                    SpUtils.setParam(getActivity(), "skinSelectpagecolor", versionBean.getAppendData().getSkin().getHome().getBanner().getSelectpagecolor());
                    SpUtils.setParam(getActivity(), "skinNormalpagecolor", versionBean.getAppendData().getSkin().getHome().getBanner().getNormalpagecolor());


                    // File.delete cannot remove a folder that still holds files, so
                    // FileUtils2.deleteDir does the real removal. Since skinBackimg is the same
                    // folder, the second block usually finds nothing left.
                    if (FileUtils.fileExists(skinPath)) {
                        File file1 = new File(skinPath);
                        file1.delete();
                        FileUtils2.deleteDir(file1);
                    }
                    if (FileUtils.fileExists(skinBackimg)) {
                        File file1 = new File(skinBackimg);
                        file1.delete();
                        FileUtils2.deleteDir(file1);
                    }
                    // Counts the expected downloads: one per button with an image, plus one more
                    // for the back image below. For example, 8 buttons with 6 images and a back
                    // image give skinNum 7, and setSkin runs after the 7th completed download.
                    for (int i = 0; i < versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size(); i++) {
                        if (!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage())) {
                            skinNum++;
                        }
                    }
                    // The back image is saved under the fixed name "skinBackimg", which setSkin
                    // reads back from skinBackimg + "/skinBackimg".
                    if (!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getBackimg())) {
                        downloadSkin(versionBean.getAppendData().getSkin().getHome().getActionarea().getBackimg(), "skinBackimg");
                        skinNum++;
                    }
                    for (int i = 0; i < versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size(); i++) {
                        if (!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage())) {
                            // A name ending in "gif" keeps the .gif extension, which setSkin uses
                            // to choose the animated loader.
                            if (versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage().endsWith("gif")) {
                                // The file name is saved under the key "image" plus the index, so
                                // setSkin can find it. In this branch the leading "" makes the
                                // time and the random value plain text; for example, index 2 gives
                                // a name ending in "image2.gif".
                                String imagei = "" + System.currentTimeMillis() + Math.random() * 100000 + "image" + i + ".gif";
                                SpUtils.setParam(getActivity(), "image" + i, imagei);
                                downloadSkin(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage(), imagei);
                            } else {
                                // Here the time and the random value are added as numbers before
                                // the text is joined, so the name starts with the text of one
                                // double. It still ends in "image" plus the index and ".jpg", and
                                // the full name is saved under the index key.
                                String image = System.currentTimeMillis() + Math.random() * 100000 + "image" + i + ".jpg";
                                SpUtils.setParam(getActivity(), "image" + i, image);
                                downloadSkin(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage(), image);
                            }
                        } else {
                            // An empty name stops setSkin from loading an image for that index.
                            SpUtils.setParam(getActivity(), "image" + i, "");
                        }
                        // Title color per button index; an empty value leaves that label's color
                        // unchanged in setSkin.
                        if (!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getTitlecolor())) {
                            SpUtils.setParam(getActivity(), "skinTitlecolor" + i, versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getTitlecolor());
                        } else {
                            SpUtils.setParam(getActivity(), "skinTitlecolor" + i, "");
                        }

                    }


                }
            } else {
                // Skin off: removes the files, resets the labels to the default color, clears the
                // background image and removes the stored skin keys, including skinVersion, so the
                // saved version no longer matches the old one.
                if (FileUtils.fileExists(skinPath)) {
                    File file = new File(skinPath);
                    file.delete();
                    FileUtils2.deleteDir(file);
                }

                if (FileUtils.fileExists(skinBackimg)) {
                    File file1 = new File(skinBackimg);
                    file1.delete();
                }
                tvHomeBoutique.setTextColor(getResources().getColor(R.color.text_444));
                tvHomeTalentpool1.setTextColor(getResources().getColor(R.color.text_444));
                tvHomeBoutique1.setTextColor(getResources().getColor(R.color.text_444));
                tvHomeShopping.setTextColor(getResources().getColor(R.color.text_444));
                tvHomeTalentpool.setTextColor(getResources().getColor(R.color.text_444));
                tvAppraisal.setTextColor(getResources().getColor(R.color.text_444));
                tvAppraisal1.setTextColor(getResources().getColor(R.color.text_444));
                tvHomeShopping1.setTextColor(getResources().getColor(R.color.text_444));
                ImageLoader2.loadUrl("", ivBtnBg);
                // Only title colors 0 to 3 are removed here; keys 4 to 7 stay in storage.
                SpUtils.removeParam(getActivity(), "skinTitlecolor0");
                SpUtils.removeParam(getActivity(), "skinTitlecolor1");
                SpUtils.removeParam(getActivity(), "skinTitlecolor2");
                SpUtils.removeParam(getActivity(), "skinTitlecolor3");

                // Default indicator colors; setSkin uses the same values as fallbacks.
                bannerHome.setSelectedResIdColor("#88ffffff");
                bannerHome.setUnselectedResIdColor("#77000000");


                SpUtils.removeParam(getActivity(), "skinSelectpagecolor");

                SpUtils.removeParam(getActivity(), "skinNormalpagecolor");

                SpUtils.removeParam(getActivity(), "isShowSkin");
                SpUtils.removeParam(getActivity(), "skinVersion");


            }
        } else if (tag.equals("HOME_DATA")) {
            // Shows the title and headline strip, then fills every section. The first reply also
            // loads the recommended courses and tag list once.
            rlTitle.setVisibility(View.VISIBLE);
            llViewFlipper.setVisibility(View.VISIBLE);
            analysisHomeData(data);
            if (newFirst) {
                loadData(null, isrecommend);
                loadTagList();
                newFirst = false;
            }
            // Marks the home data as loaded, so a later FILTER_LIST callback does not request it
            // again.
            isRqData = true;
        } else if (tag.equals("GET_VERIFICATION_UTOKEN")) {
            // Both a token check and the trial-VIP claim use this tag, so each refreshes the
            // unread marker.
            initUnreadCount();
        } else if (tag.equals("EVENT_LIST")) {
            // Event list ready: initEvent decides between filtering and loading the home data
            // directly.
            initEvent();
        } else if (tag.equals("GET_NEW_PEOPLE_ACT_URL")) {

            NewPeopleUrlBean bean = (NewPeopleUrlBean) data;
            // An empty URL hides the whole newcomer area.
            if (!TextUtils.isEmpty(bean.getAppendData().getUrl())) {
                newPeopleUrl = bean.getAppendData().getUrl();
                AppConfig.newPeopleUrl = bean.getAppendData().getUrl();
                if (!TextUtils.isEmpty(bean.getAppendData().getIconurl())) {
                    ImageLoader2.loadSizedUrl(bean.getAppendData().getIconurl(), imgNewPeople);
                } else {
                    ImageLoader2.loadSizedUrl("", imgNewPeople);
                }

                ViewGroup.LayoutParams vipLluparams = imgNewPeopleVip.getLayoutParams();
                // Height is a quarter of the screen minus 12dp. For example, 1080 px at density 3
                // gives (1080 − 36) / 4 = 261 px.
                vipLluparams.height = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 12)) / 4;
                imgNewPeopleVip.setLayoutParams(vipLluparams);

                if (!TextUtils.isEmpty(bean.getAppendData().getNew_people_backimg())) {
                    ImageLoader2.loadSizedUrl(bean.getAppendData().getNew_people_backimg(), imgNewPeopleVip);
                } else {
                    ImageLoader2.loadSizedUrl("", imgNewPeopleVip);
                }
                // Only users with no umiid see the newcomer login popup, reusing it when it
                // already exists.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {

                    if (!getActivity().isFinishing() && myPopup != null) {
                        myPopup.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
                    } else {
                        initNewPopuWindow();
                    }
                }
                if (myPopup != null && myPopup.isShowing()) {
                    setStatusBar(R.color.transparent_bg);

                }
                // The small newcomer icon stays hidden in both branches; only the parent area's
                // visibility differs.
                imgNewPeople.setVisibility(View.GONE);
                llNewPersonParent.setVisibility(View.VISIBLE);

            } else {
                imgNewPeople.setVisibility(View.GONE);
                llNewPersonParent.setVisibility(View.GONE);
            }
        } else if (tag.equals("MY_COURSE")) {
            BoutqueListBean bean = (BoutqueListBean) data;
            // Records the first page's size only for the recommended list.
            if (isrecommend != null && isrecommend.equals("1")) {
                boutiqueListStartSize = bean.getAppendData().getList().size();
            }
            // Appends, not replaces, so each reply adds a page to what recycleAdapter already
            // holds.
            boutiqueList.addAll(bean.getAppendData().getList());

            recycleAdapter.notifyDataSetChanged();
            // The section shows as soon as at least one course exists, together with the footer.
            if (boutiqueList == null || (boutiqueList != null && boutiqueList.size() < 1)) {
                llHomeBoutiqueInclude.setVisibility(View.GONE);//精品课程
            } else {
                llHomeBoutiqueInclude.setVisibility(View.VISIBLE);//精品课程
                pullToFoot.setVisibility(View.VISIBLE);
            }
        } else if (tag.equals("TAB_LIST_URL")) {
            // The reply string is kept in AppConfig.allCourseTag.
            AppConfig.allCourseTag = (String) data;
        }
    }

    @Override
    public void succesCalllback(String tag, Object data, int StatusCode) {
        // Filtered-event reply. It loads the home data first unless that has already happened,
        // then shows a popup for the first event id, if any.
        if (tag.equals("FILTER_LIST")) {
            if (!isRqData) loadHomeData();
            FilterEvetntBean bean = (FilterEvetntBean) data;
            List<Integer> list = bean.getAppendData().getList();
            if (list != null && list.size() > 0) {
                eventBean = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(getActivity(), imgTitleRight, eventBean);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            // Red-pack reply: runs the chosen event's follow-up action.
            if (eventBean != null) {

                EventUtils.goToWhat(getActivity(), eventBean);


            }

        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int StatusCode) {
        // On failure the home data is still loaded, so a failed filter does not leave the screen
        // empty.
        if (tag.equals("FILTER_LIST")) {
            if (!isRqData) loadHomeData();
        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {

                EventUtils.eventErrorHandle(eventBean);


            }
        }
    }

    @Override
    public void errorCalllback(String tag, Object data, int StatusCode) {
        // Same fallback as faildCalllback for server-side errors.
        if (tag.equals("FILTER_LIST")) {
            if (!isRqData) loadHomeData();
        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {

                EventUtils.eventErrorHandle(eventBean);


            }
        }
    }

    /**
     * Transport errors reported here are ignored.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int StatusCode) {
    }

    /**
     * Decides how the home data load starts, based on AppConfig.homeDeepLink.
     */
    private void initEvent() {
        List<EventBean.AppendDataBean.ListBean> list;
        // Clears the flag, so onResume reruns this chain only after something sets
        // AppConfig.isLoggedIn again.
        AppConfig.isLoggedIn = false;
        list = EventUtils.getEventList(AppConfig.homeDeepLink);
        // Filter events go through EventUtils.filterEvent. Its FILTER_LIST callbacks then load the
        // home data, so nothing loads here.
        if (EventUtils.isFilterEvent(AppConfig.homeDeepLink)) {
            EventUtils.filterEvent(getActivity(), this, list, false, false);
        } else {
            // Otherwise the home data loads first, then the first event's popup shows if
            // EventUtils allows it.
            loadHomeData();
            if (list.size() > 0) {
                eventBean = list.get(0);
                if (EventUtils.isShowPopup(eventBean)) {
                    EventUtils.showPopup(getActivity(), imgTitleRight, eventBean);
                }
            }
        }
    }

    /**
     * Loads from the network when available. Offline, it parses the cached JSON stored under
     * homeSharedPrefName, and an empty or missing cache leaves the screen unchanged.
     */
    private void loadHomeData() {
        if (DisplayUtils.isNetworkAvailable()) {
            homeModel.loadHome(getActivity(), HomePageFragment.this, "HOME_DATA", params, false, true, false, null);
        } else {
            Object o = SpUtils.getParam(getActivity(), AppConfig.homeSharedPrefName, "");
            if (o != null && !o.equals("")) {
                analysisHomeData(GsonUtil.fromJson2(o.toString(), HomeBean.class));
            }
        }
    }

    /**
     * 分析数据
     *
     * @param data
     */

    private void analysisHomeData(Object data) {
        // Fills every home section from one HomeBean. Each section hides when its list is null or
        // empty.
        HomeBean homeBean = (HomeBean) data;
        // The field and the argument to applyBanner are the same list, so entries that applyBanner
        // removes also disappear from what banner clicks read.
        bannerBean = homeBean.getAppendData().getRecommendation();
        applyBanner(homeBean.getAppendData().getRecommendation());

        // The mall entry shows only with a mall URL, and setSkin uses its visibility to choose
        // where images 6 and 7 go.
        if (TextUtils.isEmpty(homeBean.getAppendData().getYzmallurl())) {
        llHomeShopping.setVisibility(View.GONE);

        } else {
        llHomeShopping.setVisibility(View.VISIBLE);
            yzurl=homeBean.getAppendData().getYzmallurl();
        }
        // Requests GET_VERSION on every home load; the update check inside its reply still runs
        // only once.
        versionData();
        if (homeBean.getAppendData().getFreelimit() == null || homeBean.getAppendData().getFreelimit().size() < 1) {
            llHomeFreeLimit.setVisibility(View.GONE);
        } else {
            freelimitList = homeBean.getAppendData().getFreelimit();
            mFreeLimitAdapter.setData(freelimitList);
            llHomeFreeLimit.setVisibility(View.VISIBLE);
            // Counts down to TimeUtils' end time. For example, an end 10 minutes ahead starts the
            // timer at 600000 ms.
            long endTime = TimeUtils.getCountdownEndTime();
            long nowTime = System.currentTimeMillis();
            countDownDtimeHome.start(endTime - nowTime);
            // The countdown runs either way; isshowcount 1 only makes it visible.
            if (homeBean.getAppendData().getIsshowcount() == 1) {
                countDownDtimeHome.setVisibility(View.VISIBLE);
            } else {
                countDownDtimeHome.setVisibility(View.GONE);
            }
            mFreeLimitAdapter.notifyDataSetChanged();
        }
        if (homeBean.getAppendData().getSeriescourse() == null || homeBean.getAppendData().getSeriescourse().size() < 1) {
            llHomeSeriesInclude.setVisibility(View.GONE);
        } else {
            llHomeSeriesInclude.setVisibility(View.VISIBLE);
            seriescourseList = homeBean.getAppendData().getSeriescourse();
            mSeriesCourseAdapter.setCourseList(seriescourseList);
            mSeriesCourseAdapter.notifyDataSetChanged();
        }
        if (homeBean.getAppendData().getExperiences() == null || homeBean.getAppendData().getExperiences().size() < 1) {
            llHomeExperience.setVisibility(View.GONE);
        } else {
            llHomeExperience.setVisibility(View.VISIBLE);
            // Refilled in place because the experience adapter holds this exact list.
            experiencesBeanList.clear();
            experiencesBeanList.addAll(homeBean.getAppendData().getExperiences());
            mHomeExperienceAdapter.notifyDataSetChanged();
        }
        // Activity layout by item count: 1 or 2 items use a one-row horizontal grid, and 3 or more
        // use two rows.
        if (homeBean.getAppendData().getActivitys() != null && homeBean.getAppendData().getActivitys().size() != 0) {
            if (homeBean.getAppendData().getActivitys().size() < 3) {
                gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL,
                        false);
                // The old decoration is removed first, because RecyclerView keeps every added
                // decoration and the spacing would grow with each reload.
                if (itemDecoration != null) {
                    recylerViewAty.removeItemDecoration(itemDecoration);
                }
                // A single item gets its own spacing class; two items use the shared one with the
                // flag set to true.
                if (homeBean.getAppendData().getActivitys().size() <= 1) {
                    itemDecoration = new SpacesOneItemHomeAty(getActivity(), DisplayUtils.dip2px(getActivity(), 5));
                } else {
                    itemDecoration = new SpacesItemHomeAty(getActivity(), DisplayUtils.dip2px(getActivity(), 5), true);
                }
                recylerViewAty.addItemDecoration(itemDecoration);
                recylerViewAty.setLayoutManager(gridLayoutManager);
            } else {
                gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL,
                        false);
                if (itemDecoration != null) {
                    recylerViewAty.removeItemDecoration(itemDecoration);
                }
                itemDecoration = new SpacesItemHomeAty(getActivity(), DisplayUtils.dip2px(getActivity(), 5), false);
                recylerViewAty.addItemDecoration(itemDecoration);
                recylerViewAty.setLayoutManager(gridLayoutManager);
            }


            // The "more" link shows only with more than 3 activities.
            if (homeBean.getAppendData().getActivitys().size() > 3) {
                tvMoreAty.setVisibility(View.VISIBLE);
                imgMoreAty.setVisibility(View.VISIBLE);
            } else {
                tvMoreAty.setVisibility(View.GONE);
                imgMoreAty.setVisibility(View.GONE);

            }
            atyListNew.clear();
            atyListNew.addAll(homeBean.getAppendData().getActivitys());
            homeAtyAdapter.notifyDataSetChanged();

            llHomeAtyNew.setVisibility(View.VISIBLE);
        } else {
            llHomeAtyNew.setVisibility(View.GONE);
        }
        // Hidden unless a first column exists and has courses, which keeps every get(0) below in
        // range.
        if (homeBean.getAppendData().getColumns() == null || homeBean.getAppendData().getColumns().size() == 0 || homeBean.getAppendData().getColumns().get(0).getCourses().size() == 0) {
            lyVoice.setVisibility(View.GONE);
        } else {

            columnsBean = homeBean.getAppendData().getColumns().get(0);
            lyVoice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(columnsBean.getBackimg())) {
                ImageLoader2.loadSizedUrl(columnsBean.getBackimg(), ivHomeVoiceBg);
                viewHomeImageBg.setVisibility(View.VISIBLE);
                // mutate gives this view its own background state, so the 120-of-255 alpha does
                // not carry over to other views sharing the drawable.
                viewHomeImageBg.getBackground().mutate().setAlpha(120);


            }
            // The teacher line is set only when course 0 has a teacher with a name; otherwise it
            // keeps its earlier text.
            if (columnsBean.getCourses() != null && columnsBean.getCourses().get(0).getTeacher() != null && !TextUtils.isEmpty(columnsBean.getCourses().get(0).getTeacher().getName())) {
                tvHomeVoiceCourseTeacherName.setText("导师: " + columnsBean.getCourses().get(0).getTeacher().getName());
            }
            if (!TextUtils.isEmpty(columnsBean.getCourses().get(0).getCourselistimage())) {
                ImageLoader2.loadSizedUrl(columnsBean.getCourses().get(0).getCourselistimage(), tvHomeVoiceImage);
            }
            if (!TextUtils.isEmpty(columnsBean.getTitle())) {
                tvHomeVoiceTitle.setText(columnsBean.getTitle());
            }
            if (!TextUtils.isEmpty(columnsBean.getSubtitle())) {
                tvHomeVoiceSubtitle.setText(columnsBean.getSubtitle());
            }
            // Prefers the full course name, then the short name, else clears the text.
            if (!TextUtils.isEmpty(columnsBean.getCourses().get(0).getFullcoursename())) {
                tvHomeVoiceCourseName.setText(columnsBean.getCourses().get(0).getFullcoursename());
            } else if (!TextUtils.isEmpty(columnsBean.getCourses().get(0).getCoursename())) {
                tvHomeVoiceCourseName.setText(columnsBean.getCourses().get(0).getCoursename());
            } else {
                tvHomeVoiceCourseName.setText("");
            }
            // Duration in seconds is formatted as minutes and seconds in UTC, so no time-zone
            // offset is added. For example, 125 gives "02:05"; hours are not shown, so 3725 also
            // gives "02:05".
            if (columnsBean.getCourses().get(0).getAudioduration() != 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String simpleTime = sdf.format(columnsBean.getCourses().get(0).getAudioduration() * 1000);
                tvHomeVoiceCourseTime.setText("时长:" + simpleTime);
            } else {
                tvHomeVoiceCourseTime.setText("");
            }
            // Shows the course's person count.
            tvHomeVoiceCourseNum.setText("已有" + columnsBean.getCourses().get(0).getPersoncount() + "人听过");
            // hasbargin 1 shows the bargain price, otherwise the regular price, both with two
            // decimals.
            if (columnsBean.getCourses().get(0).getHasbargin() == 1) {
                tvHomeVoiceCoursePrice.setText(priceFormat.format(columnsBean.getCourses().get(0).getCoursebarginprice()) + "");
            } else {

                tvHomeVoiceCoursePrice.setText(priceFormat.format(columnsBean.getCourses().get(0).getCourseprice()) + "");
            }
        }
        // Headlines are a list of pages, each page showing up to two items; this reads the list
        // without a null check on the headlines object.
        HomeBean.AppendDataBean.HeadlinesFirstBean headlines = homeBean.getAppendData().getHeadlines();
        viewFlipper.setFlipInterval(3000);//设置自动播放频率  ms
        filpperTv.setText("艺伙\n头条");//设置左边textview文字
        List<List<HomeBean.AppendDataBean.HeadlinesBean>> headlinesAll = headlines.getHeadlines();
        if (headlinesAll == null || headlinesAll.size() == 0) {
            llViewFlipper.setVisibility(View.GONE);
        } else {
            llViewFlipper.setVisibility(View.VISIBLE);
            // Removes the old pages first, so a refresh does not add a second copy of every page.
            viewFlipper.removeAllViews();
            for (int i = 0; i < headlinesAll.size(); i++) {
                //构造每个viewflipper item的布局
                View contentView = View.inflate(getActivity(), R.layout.home_page_headline, null);
                TextView textView2 = (TextView) contentView.findViewById(R.id.content2);
                TextView textView1 = (TextView) contentView.findViewById(R.id.content1);
                TextView tag1 = (TextView) contentView.findViewById(R.id.tag1);
                TextView tag2 = (TextView) contentView.findViewById(R.id.tag2);
                ImageView imageView = (ImageView) contentView.findViewById(R.id.image);
                List<HomeBean.AppendDataBean.HeadlinesBean> headlinesS = headlinesAll.get(i);
                if (headlinesS != null) {
                    // Item 0 fills the first line and the page image, item 1 fills the second
                    // line, and further items are ignored.
                    for (int j = 0; j < headlinesS.size(); j++) {
                        if (j == 0) {
                            textView1.setText(headlinesS.get(j).getTitle().toString().trim());
                            tag1.setText(headlinesS.get(j).getTag().toString().trim());
                            ImageLoader2.loadSizedUrlWithDefaults(headlinesS.get(j).getUrl(), imageView);
                        } else if (j == 1) {
                            textView2.setText(headlinesS.get(j).getTitle().toString().trim());
                            tag2.setText(headlinesS.get(j).getTag().toString().trim());
                        }
                    }
                }
                viewFlipper.addView(contentView);
            }
        }
        // Returns to the top after refilling.
        pullHome.getRefreshableView().smoothScrollTo(0, 0);
    }

    /**
     * Sends the version request with the umiid when logged in; the reply arrives in analysisData
     * as GET_VERSION.
     */
    public void versionData() {
        HashMap<String, String> params1 = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params1.put("umiid", AppConfig.userUmiid);

        }

        homeModel.loadVersion(getActivity(), this, params1, "GET_VERSION", false, false, false, null);
    }

    //设置banner图
    private void applyBanner(List<HomeBean.AppendDataBean.RecommendationBean> bannerBean) {
        // Builds infos from the recommendations, using a different image field for each supported
        // type.
        infos.clear();
        for (int i = 0; i < bannerBean.size(); i++) {
            // Each recommendation type takes its image from a different field. Types without a
            // branch here add no image and leave the list, which the banner clicks read by position.
            if (bannerBean.get(i).getRecommendationtype() == 1) {//精品课程
                infos.add(bannerBean.get(i).getCoursebannerimage());
            } else if (bannerBean.get(i).getRecommendationtype() == 2) {//网页
                infos.add(bannerBean.get(i).getWebbannerimage());
            } else if (bannerBean.get(i).getRecommendationtype() == 3) {//系列课程
                infos.add(bannerBean.get(i).getCoursebannerimage());
            } else if (bannerBean.get(i).getRecommendationtype() == 4) {
                infos.add(bannerBean.get(i).getSimplebannerimage());
            } else if (bannerBean.get(i).getRecommendationtype() == 5) {//活动
                infos.add(bannerBean.get(i).getActivitybannerimage());
            } else if (bannerBean.get(i).getRecommendationtype() == 6) {//专栏
                infos.add(bannerBean.get(i).getColumnbannerimage());
            } else if (bannerBean.get(i).getRecommendationtype() == 8) {//video
                infos.add(bannerBean.get(i).getVideobannerimage());
            }else if (bannerBean.get(i).getRecommendationtype() == 9) {//评测
                infos.add(bannerBean.get(i).getCepingimage());
            }else if (bannerBean.get(i).getRecommendationtype() == 13) {//会员
                infos.add(bannerBean.get(i).getBannerimg());
            } else {
                // Removes the entry and steps i back, so the next element, now at the same index,
                // is not skipped. For example, types [1, 7, 2] end as bannerBean [1, 2] with two
                // images, keeping both lists aligned by position.
                bannerBean.remove(i--);
            }
        }
        // The banner is set up again with the new images on every home load.
        initializeBanner();
    }

    /**
     * Sets style, loader, images, interval and click handling, then starts the banner; start has
     * to come last.
     */
    private void initializeBanner() {
        bannerHome.setBannerStyle(1);
        //设置图片加载器
        bannerHome.setImageLoader(new GlideImageLoader());
        //设置图片集合
        bannerHome.setImages(infos);
        //设置轮播的间隔时间
        bannerHome.setDelayTime(DelayTime);
        // A click at position n reads the nth remaining recommendation, which matches the nth
        // image because applyBanner pruned both together.
        bannerHome.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                DebugLog.log("", "dianjidianjidianjidianji====" + position);
                if (bannerBean.get(position).getRecommendationtype() == 1) {
                    Intent intent = new Intent(getActivity(), BoutiqueDetailActivity.class);
                    intent.putExtra("crid", bannerBean.get(position).getCourseid() + "");
                    startActivity(intent);

                } else if (bannerBean.get(position).getRecommendationtype() == 3) {
                    Intent intent = new Intent(getActivity(), SeriesDetailActivity2.class);
                    intent.putExtra("crid", bannerBean.get(position).getSeriesid() + "");
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 2) {
                    // Web recommendations go through UrlRouter with the web URL and the flag set
                    // to true.
                    UrlRouter.route(getActivity(), bannerBean.get(position).getWeburl(), true);

                } else if (bannerBean.get(position).getRecommendationtype() == 6) {

                    Intent intent = new Intent();
                    // Column type "1" opens the column screen with its id; other types open the
                    // list detail screen with the column id as "crid".
                    if (bannerBean.get(position).getColumnType().equals("1")) {
                        intent.setClass(getActivity(), ArtListenActivity.class);
                        intent.putExtra("columnid", bannerBean.get(position).getColumnid() + "");
                    } else {
                        intent.setClass(getActivity(), ArtListenListNewDetialsActivity.class);
                        intent.putExtra("crid", bannerBean.get(position).getColumnid() + "");
                    }
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 8) {
                    // A video opens the player marked as coming from the banner, with the video
                    // id, cover image and ad image and link.
                    Intent intent = new Intent(getActivity(), AliyunPlayerActivity.class);
                    intent.putExtra("flag", "banner");

                    intent.putExtra("videoid", bannerBean.get(position).getVideoid());
                    intent.putExtra("coverurl", bannerBean.get(position).getCoverurl()); //封面图

                    intent.putExtra("adimage", bannerBean.get(position).getAdimage()); //广告中间图片
                    intent.putExtra("adjumpurl", bannerBean.get(position).getAdjumpurl()); //广告跳转url
                    startActivity(intent);

                } else if (bannerBean.get(position).getRecommendationtype() == 5) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebAtyActivity.class);
                    intent.putExtra("URL", bannerBean.get(position).getActivityurl());
                    ShareBean shareBean = new ShareBean();
                    // Share fields are filled the same way as for the activity list, with the same
                    // fallback texts.
                    if (bannerBean.get(position).getShare() != null && !TextUtils.isEmpty(bannerBean.get(position).getShare().getUrl())) {
                        shareBean.setUrl(bannerBean.get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(bannerBean.get(position).getShare().getDesc())) {
                            shareBean.setDesc("学艺术，上艺伙！");
                        } else {
                            shareBean.setDesc(bannerBean.get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(bannerBean.get(position).getShare().getHeadimg())) {
                            shareBean.setHeadimg("");
                        } else {
                            shareBean.setHeadimg(bannerBean.get(position).getShare().getHeadimg());
                        }

                        if (TextUtils.isEmpty(bannerBean.get(position).getShare().getTitle())) {
                            shareBean.setTitle("艺伙分享");
                        } else {
                            shareBean.setTitle(bannerBean.get(position).getShare().getTitle());
                        }
                    }
                    intent.putExtra("share", shareBean);
                    // An activity with no URL does nothing.
                    if (!TextUtils.isEmpty(bannerBean.get(position).getActivityurl())) {
                        startActivity(intent);
                    }
                }else if (bannerBean.get(position).getRecommendationtype() == 9) {
                    // Opens the appraisal screen without a login check.
                    startActivity(new Intent(getActivity(), AppraisalActivity.class));
                }else if (bannerBean.get(position).getRecommendationtype() == 13) {
                    // Requires login, checked on AppConfig.userUmiid.
                    if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                        ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                    }else{
                        // Membership opens only with a umiid; otherwise a login toast shows.
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    }
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        bannerHome.start();
    }

    /**
     * Routes a deep link through UrlRouter with the flag set to true.
     */
    private void parseJumpUrl(String jumpUrl) {
        UrlRouter.route(getActivity(), jumpUrl, true);
    }

    /**
     * Public entry with the same network-or-cache load as loadHomeData.
     */
    public void loadData() {
        if (DisplayUtils.isNetworkAvailable()) {
            homeModel.loadHome(getActivity(), HomePageFragment.this, "HOME_DATA", params, false, true, false, null);
        } else {
            Object o = SpUtils.getParam(getActivity(), AppConfig.homeSharedPrefName, "");
            if (o != null && !o.equals("")) {
                analysisHomeData(GsonUtil.fromJson2(o.toString(), HomeBean.class));
            }
        }
    }

    /**
     * Asks for the newcomer page, adding umiid and utoken only when each is non-empty. The reply
     * GET_NEW_PEOPLE_ACT_URL sets the newcomer address and shows or hides that area.
     */
    public void getNewPeopleActUrl() {
        paramsNewPeopleUrl = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            paramsNewPeopleUrl.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            paramsNewPeopleUrl.put("utoken", AppConfig.userUtoken);
        }
        homeModel.loadNewPeople(getActivity(), this, "GET_NEW_PEOPLE_ACT_URL", paramsNewPeopleUrl, false, false, false, null);
    }

    /**
     * Banner image loader backed by ImageLoader2. Every path is passed as its toString, and infos
     * holds the image addresses.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }


    }

    /**
     * Dismisses both popups so no window stays attached after the fragment is destroyed, and
     * unregisters from EventBus to match the registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myPopup != null) {
            myPopup.dismiss();
        }
        if (PopupVIP != null) {
            PopupVIP.dismiss();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Counter events with value 100 refresh the unread marker; other values are ignored.
     */
    @Subscribe
    public void onEventMainThread(Counter counter) {

        if (counter.getValue() == 100) {
            initUnreadCount();
        }
    }

    /**
     * onResume 时启动 Banner 轮播
     */
    @Override
    public void onResume() {
        // Restarts the banner, logs into IM when needed, refreshes the unread marker, reruns the
        // newcomer and event chain after a login, and rechecks the VIP popup for a new user.
        super.onResume();
        //开始轮播
        bannerHome.startAutoPlay();
//        免密码登录时，判断im是否登录
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            // A new IM signature is requested whenever the IM SDK has no logged-in user or has a
            // different one than AppConfig.userUmiid.
            if (TIMManager.getInstance().getLoginUser() == null || !TIMManager.getInstance().getLoginUser().equals(AppConfig.userUmiid)) {
//        请求签名并且登陆
                sigParams = new HashMap<>();
                sigParams.put("umiid", AppConfig.userUmiid);
                sigParams.put("utoken", AppConfig.userUtoken);
                homeModel.loginIm(getActivity(), "GET_IM_SIG", sigParams, false, false, false, null);
            }
        }
        // Unlike initUnreadCount, the marker here also shows for cache or media flags with no
        // unread messages.
        if (AppConfig.unreadCount != 0 || AppConfig.haveCacheFail || AppConfig.haveCacheSucceeded || AppConfig.haveMediaFail) {
            unread.setVisibility(View.VISIBLE);
        } else {
            unread.setVisibility(View.GONE);
        }


        // AppConfig.isLoggedIn is cleared again by initEvent, so this runs once per login.
        if (AppConfig.isLoggedIn) {
            getNewPeopleActUrl();
            initEvent();
        }
        // Compares the whole stored list with the current umiid. With several users stored, such
        // as "a,b", the two never match, so versionData runs and the GET_VERSION branch then finds
        // the user in the list and returns.
        if (SpUtils.getParam(getActivity(), AppConfig.vipUserUmiIdKey, "") != null && !TextUtils.isEmpty((String) SpUtils.getParam(getActivity(), AppConfig.vipUserUmiIdKey, ""))) {
            if (!TextUtils.isEmpty(AppConfig.userUmiid) && !AppConfig.userUmiid.equals(SpUtils.getParam(getActivity(), AppConfig.vipUserUmiIdKey, ""))) {
                versionData();
            }

        }
    }

    /**
     * onPause 时停止 Banner 轮播
     */
    @Override
    public void onPause() {
        // Stops the banner while the fragment is not visible; onResume starts it again.
        super.onPause();
        //结束轮播
        bannerHome.stopAutoPlay();
    }


    /**
     * Set after the first HOME_DATA reply; the FILTER_LIST callbacks load the home data only while
     * it is false.
     */
    private boolean isRqData;
    /**
     * Decoration currently on the activity list, kept so the next layout change can remove it.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Decoration of the experience grid, added once in initView.
     */
    private RecyclerView.ItemDecoration experienceItemDecoration;
    private GridLayoutManager experienceGlm;


    /**
     * 加载推荐的精品课
     */
    public void loadData(Object tag, String isrecommend) {
        // Loads one page of recommended courses into the reused params1 map, so earlier entries
        // stay unless overwritten. The umiid is added only when logged in. The reply arrives as
        // MY_COURSE and appends to boutiqueList, and the tag argument goes as the request's last
        // argument.
        if (params1 == null) {
            params1 = new HashMap<>();

        }
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params1.put("umiid", AppConfig.userUmiid);
        }
        params1.put("isrecommend", isrecommend);
        params1.put("start", start);
        // The page size is taken from AppConfig.courseDataPageSize.
        params1.put("length", AppConfig.courseDataPageSize);


        // Goes through the ProfileRequest model with the recommended-course URL, not through
        // homeModel.
        model.requestProfile(getActivity(), this, ApiUrls.getRecommendedOpenCourseUrl, "MY_COURSE", params1, false, true, false, tag);
    }

    /**
     * 设置沉浸式状态栏及其颜色
     */
    protected void setStatusBar(int colorId) {
        // On API 21 and up the layout extends under the status bar. Color id 0 makes the bar
        // transparent on any of those versions.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getActivity().getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);

            if (colorId == 0) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Context.getColor(int) exists only from API 23, so on 21 and 22 a non-zero color
                // is not applied.
                getActivity().getWindow().setStatusBarColor(getActivity().getColor(colorId));
            }
        }
    }

    /**
     * Opens the system installer for a downloaded package. A package that fails the signature
     * check is deleted and the downloaded flag is cleared, so the next check downloads again.
     */
    protected void installApk(File file, boolean isFinish) {
        if (!isSignedLikeThisApp(file)) {
            file.delete();
            SpUtils.setParam(getActivity(), AppConfig.isDownloadedKey, false);
            return;
        }
        // ACTION_VIEW with the package MIME type makes the system installer handle the file.
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        // true finishes the activity after the installer starts, as used for mustupdate 0 and for
        // downloads shown with a progress dialog.
        if (isFinish) {
            getActivity().finish();
        }
    }

    /**
     * Accepts a package only if the archive can be read, has signatures and has this app's package
     * name, and its signature array equals the installed app's.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getActivity().getPackageManager();
            String packageName = getActivity().getPackageName();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || !packageName.equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo ownInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so the count and order of signatures must
            // match too.
            return Arrays.equals(archiveInfo.signatures, ownInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the package is rejected.
            return false;
        }
    }


    /**
     * Asks before downloading an update. The only difference between the two branches is the
     * network named in the text. Cancel finishes the activity; confirm shows a progress dialog
     * that cannot be cancelled and starts the download.
     */
    private void showUpdate(final GetVersionBean bean) {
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
                    final ProgressDialog progressDlg = new ProgressDialog(getActivity());
                    progressDlg.setTitle("正在下载更新包，请勿关闭本应用");
                    progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDlg.setCancelable(false);
                    progressDlg.show();
                    // Passing the dialog makes downloadApk install as soon as the file arrives.
                    downloadApk(bean.getAppendData().getDownloadurl(), "quatelio" + bean.getAppendData().getVersion() + ".apk", progressDlg);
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
                    final ProgressDialog progressDlg = new ProgressDialog(getActivity());
                    progressDlg.setTitle("正在下载更新包，请勿关闭本应用");
                    progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDlg.setCancelable(false);
                    progressDlg.show();
                    downloadApk(bean.getAppendData().getDownloadurl(), "quatelio" + bean.getAppendData().getVersion() + ".apk", progressDlg);
                }
            });
        }
    }

    /**
     * 下载APK
     *
     * @param url
     */
    private void downloadApk(String url, final String fileName, final ProgressDialog progressDlg) {
        // Downloads a package into DOWNLOAD_APK_PATH under the given name, updating the dialog if
        // one is given.
        new HttpCallback() {


            @Override
            public void downloadFile(File file, int StatusCode) {
                // Marks the package as downloaded in every case, so the next update check finds it
                // even when it is not installed now.
                SpUtils.setParam(getActivity(), AppConfig.isDownloadedKey, true);
                // Installs at once only when a progress dialog was passed; quiet Wi-Fi downloads
                // just leave the file for later.
                if (progressDlg != null && file.exists()) {
                    installApk(file, true);

                }
            }

            @Override
            public void downloadInProgress(float progress, long total) {
                super.downloadInProgress(progress, total);
                if (progressDlg != null) {
                    progressDlg.setProgressNumberFormat("%1d kb/%2d kb");
                    // Progress and max are shown in kilobytes; with total 20480000 bytes and
                    // progress 0.5, this gives 10000 kb.
                    progressDlg.setProgress((int) (total * progress / 1024.0F));
                    // The cast binds to total before the division, so the long becomes an int
                    // first and is then divided by 1024.
                    progressDlg.setMax((int) total / 1024);
                }
                DebugLog.log("progress", "" + progress);
            }

            @Override
            public <T> void analysisData(String tag, int StatusCode) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception response, int StatusCode) {

            }

            // A failed download only closes the dialog, leaving the stored flag as it was.
            @Override
            public void downloadErrorFile() {
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
            }
        }.downloadFile2(url, DOWNLOAD_APK_PATH, fileName);
    }

    /**
     * Downloads one skin file into skinPath. Each success counts toward skinNum2, and the skin is
     * applied only when the count reaches skinNum.
     */
    private void downloadSkin(String url, final String fileName) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String tag, int StatusCode) {
                DebugLog.log("", "");
            }

            @Override
            public <T> void errorhandle(Call call, Exception response, int StatusCode) {
                DebugLog.log("", "");
            }

            @Override
            public void downloadFile(File file, int StatusCode) {
                skinNum2++;
                if (skinNum2 == skinNum) {
                    // The last download stores the server's skin version and turns the skin on, so
                    // later replies with the same version apply the files without downloading.
                    SpUtils.setParam(getActivity(), "skinVersion", versionBean.getAppendData().getSkin().getVersion());
                    SpUtils.setParam(getActivity(), "isShowSkin", true);
                    setSkin();
                }
            }

        }.downloadFile(url, skinPath, fileName, getActivity());
    }

    /**
     * Applies the stored skin: images by index, the background, title colors and banner indicator
     * colors. It does nothing while "isShowSkin" is false.
     */
    private void setSkin() {
        isShowSkin = (boolean) SpUtils.getParam(getActivity(), "isShowSkin", false);
        if (!isShowSkin) {
            return;
        }
        String image0 = SpUtils.getParam(getActivity(), "image0", "").toString();
        String image1 = SpUtils.getParam(getActivity(), "image1", "").toString();
        String image2 = SpUtils.getParam(getActivity(), "image2", "").toString();
        String image3 = SpUtils.getParam(getActivity(), "image3", "").toString();
        String image4 = SpUtils.getParam(getActivity(), "image4", "").toString();
        String image5 = SpUtils.getParam(getActivity(), "image5", "").toString();
        String image6 = SpUtils.getParam(getActivity(), "image6", "").toString();
        String image7 = SpUtils.getParam(getActivity(), "image7", "").toString();
        // Each image loads only when both its name and its file exist. Names ending in "gif" use
        // the loader that keeps the animation, and others use the no-cache loader.
        if (!TextUtils.isEmpty(image0)) {
            if (FileUtils.fileExists(skinPath + "/" + image0)) {
                if (image0.endsWith("gif")) {
                    ImageLoader2.loadUrlSource(skinPath + "/" + image0, ivHomeBoutique);
                } else {
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + image0, ivHomeBoutique);
                }
            }
        }
        if (!TextUtils.isEmpty(image4)) {
            if (FileUtils.fileExists(skinPath + "/" + image4)) {
                if (image4.endsWith("gif")) {
                    ImageLoader2.loadUrlSource(skinPath + "/" + image4, ivHomeBoutique1);

                } else {
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + image4, ivHomeBoutique1);
                }
            }
        }
        if (!TextUtils.isEmpty(image1)) {
            if (FileUtils.fileExists(skinPath + "/" + image1)) {
                if (image1.endsWith("gif")) {
                    ImageLoader2.loadUrlSource(skinPath + "/" + image1, ivHomeTalentpool);
                } else {
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + image1, ivHomeTalentpool);
                }
            }
        }
        if (!TextUtils.isEmpty(image5)) {
            if (FileUtils.fileExists(skinPath + "/" + image5)) {
                if (image5.endsWith("gif")) {
                    ImageLoader2.loadUrlSource(skinPath + "/" + image5, ivHomeTalentpool1);
                } else {
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + image5, ivHomeTalentpool1);
                }
            }
        }
        if (!TextUtils.isEmpty(image2)) {
            if (FileUtils.fileExists(skinPath + "/" + image2)) {
                if (image2.endsWith("gif")) {
                    ImageLoader2.loadUrlSource(skinPath + "/" + image2, imgHomeAppraisal1);
                } else {
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + image2, imgHomeAppraisal1);
                }
            }
        }
        if (!TextUtils.isEmpty(image3)) {
            if (FileUtils.fileExists(skinPath + "/" + image3)) {
                if (image3.endsWith("gif")) {
                    ImageLoader2.loadUrlSource(skinPath + "/" + image3, ivHomeShopping);
                } else {
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + image3, ivHomeShopping);
                }
            }
        }
        // With the mall entry visible, image 6 goes to imgHomeAppraisal and image 7 to
        // ivHomeShopping1. Without it, image 6 goes to ivHomeShopping1.
        if (llHomeShopping.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(image6)) {
                if (FileUtils.fileExists(skinPath + "/" + image6)) {
                    if (image6.endsWith("gif")) {
                        ImageLoader2.loadUrlSource(skinPath + "/" + image6, imgHomeAppraisal);
                    } else {
                        ImageLoader2.loadUrlNoCache(skinPath + "/" + image6, imgHomeAppraisal);
                    }
                }
            }
            if (!TextUtils.isEmpty(image7)) {
                if (FileUtils.fileExists(skinPath + "/" + image7)) {
                    if (image7.endsWith("gif")) {
                        ImageLoader2.loadUrlSource(skinPath + "/" + image7, ivHomeShopping1);
                    } else {
                        ImageLoader2.loadUrlNoCache(skinPath + "/" + image7, ivHomeShopping1);
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(image6)) {
                if (FileUtils.fileExists(skinPath + "/" + image6)) {
                    if (image6.endsWith("gif")) {
                        ImageLoader2.loadUrlSource(skinPath + "/" + image6, ivHomeShopping1);
                    } else {
                        ImageLoader2.loadUrlNoCache(skinPath + "/" + image6, ivHomeShopping1);
                    }
                }
            }
        }

        // This block runs in both layouts, so when image 7 exists it ends up on ivHomeShopping1
        // even after image 6 was put there.
        if (!TextUtils.isEmpty(image7)) {
            if (FileUtils.fileExists(skinPath + "/" + image7)) {
                if (image7.endsWith("gif")) {
                    ImageLoader2.loadUrlSource(skinPath + "/" + image7, ivHomeShopping1);
                } else {
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + image7, ivHomeShopping1);
                }
            }
        }

        // The background uses the fixed name stored by the download step.
        if (FileUtils.fileExists(skinBackimg + "/skinBackimg")) {
            ImageLoader2.loadUrlNoCache(skinBackimg + "/skinBackimg", ivBtnBg);
            ViewGroup.LayoutParams backparams = ivBtnBg.getLayoutParams();
            // Height is half the screen width; for example, 1080 px gives 540.
            backparams.height = (int) (screenWidth * 0.25 * 2);
            backparams.width = screenWidth;
            ivBtnBg.setLayoutParams(backparams);
        }

        // Color.parseColor throws IllegalArgumentException on text it cannot read, so each stored
        // color must be a color string such as "#RRGGBB".
        if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor0", "").toString())) {
            tvHomeBoutique.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor0", "").toString()));
        }
        if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor4", "").toString())) {
            tvHomeBoutique1.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor4", "").toString()));
        }
        if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor1", "").toString())) {
            tvHomeTalentpool.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor1", "").toString()));
        }
        if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor5", "").toString())) {
            tvHomeTalentpool1.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor5", "").toString()));
        }
        if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor6", "").toString())) {
            tvAppraisal.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor6", "").toString()));
        }
        if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor7", "").toString())) {
            tvHomeShopping1.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor7", "").toString()));
        }
        // Colors 2 and 3 follow the mall entry's visibility, the same as images 6 and 7.
        if (llHomeShopping.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor2", "").toString())) {
                tvAppraisal1.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor2", "").toString()));
            }
            if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor3", "").toString())) {
                tvHomeShopping.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor3", "").toString()));
            }
        } else {
            if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinTitlecolor2", "").toString())) {
                tvHomeShopping.setTextColor(Color.parseColor(SpUtils.getParam(getActivity(), "skinTitlecolor2", "").toString()));
            }
        }


        // Indicator colors apply only when stored; otherwise the banner keeps its current colors.
        if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinSelectpagecolor", "").toString())) {
            bannerHome.setSelectedResIdColor(SpUtils.getParam(getActivity(), "skinSelectpagecolor", "#88ffffff").toString());
        }
        if (!TextUtils.isEmpty(SpUtils.getParam(getActivity(), "skinNormalpagecolor", "").toString())) {
            bannerHome.setUnselectedResIdColor(SpUtils.getParam(getActivity(), "skinNormalpagecolor", "#77000000").toString());
        }

    }

    /**
     * Empty; all loading starts from onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Handles only request code 121 from the notice page, re-verifying the token so the
     * GET_VERIFICATION_UTOKEN reply refreshes the unread marker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121) {
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                homeModel.loadToken(getActivity(), this, "GET_VERIFICATION_UTOKEN", false, false, false, null);
            }
        }

    }


    /**
     * Requests the course tags; the reply string is stored under the TAB_LIST_URL tag.
     */
    public void loadTagList() {
        HashMap<String, String> params = new HashMap<>();
        params.clear();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        // utoken and client are always sent, even when the token is empty; umiid only when set.
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        params.put("type", "0");
        homeModel.loadTags((Activity) getActivity(), HomePageFragment.this, "TAB_LIST_URL", params, false, false, false, null);
    }

    /**
     * Builds the audio-list parameters, adding umiid only when set, and starts the request.
     */
    private void artData() {
        artistListModel = new ArtListenApiImpl();
        artParams = new HashMap<>();
        artParams.clear();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            artParams.put("umiid", AppConfig.userUmiid);
        }
        artParams.put("client", AppConfig.appType);
        artParams.put("utoken", AppConfig.userUtoken);
        artParams.put("start", "0");
        artParams.put("length", "1073741823");
        artistListModel.loadNewArtList(getActivity(), this, this, "GET_HISTORY_DETAILS", artParams, false, false, false, null);
    }

    private void setParseInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("android_version", "118");
            jsonObject.put("android_info", parseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        homeModel.postJsonBody(getActivity(), "GET_PARSE_INFO", jsonObject.toString(), false, false, false, null);
    }

    public void initUnreadCount() {
        // unreadCount 0 hides the marker. The null checks cover calls that arrive from network and
        // event callbacks.
        if (AppConfig.unreadCount == 0) {
            if (unread != null) {
                unread.setVisibility(View.GONE);
            }
        } else {
            if (unread != null) {
                unread.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds and shows the full-screen newcomer login popup; -1 is MATCH_PARENT for both width and
     * height.
     */
    public void initNewPopuWindow() {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.home_new_perple_popuwindow, null);
        popImage = (ImageView) contentView.findViewById(R.id.img_close);
        tvGo = (TextView) contentView.findViewById(R.id.tv_go);

        myPopup = new PopupWindow(contentView, -1, -1, true);
        // Turned non-focusable after construction, so the popup does not take key focus.
        myPopup.setFocusable(false);
        // Close dismisses the popup and gives back the transparent status bar; go also opens login
        // from the activity with request code 200.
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
                getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class).putExtra("fragment_to", true), 200);
            }
        });

        // The popup is shown as soon as it is built, and the title bar is forced visible while it
        // is up.
        if (myPopup != null) {
            myPopup.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
        }
        if (myPopup != null && myPopup.isShowing()) {
            rlTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts trial-VIP popups for logged-out users; 0 lets the GET_VERSION branch show one, after
     * which it is set to 1.
     */
    public int VIP_SHOW_WINDOW = 0;

    /**
     * Builds and shows the full-screen trial-VIP popup. Its images come from versionBean's expImgs
     * only when both exist.
     */
    public void initVIPWindow() {
        contentViewVIP = LayoutInflater.from(getActivity()).inflate(R.layout.home_new_vip_popuwindow, null);
        ivVipPopBack = (ImageView) contentViewVIP.findViewById(R.id.iv_vip_pop_back);
        popImageVIP = (ImageView) contentViewVIP.findViewById(R.id.img_close);
        ivGoVIP = (ImageView) contentViewVIP.findViewById(R.id.iv_go);

        // Same sizing and focus setup as the newcomer popup.
        PopupVIP = new PopupWindow(contentViewVIP, -1, -1, true);
        PopupVIP.setFocusable(false);
        popImageVIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupVIP.dismiss();
                setStatusBar(0);
            }
        });
        ivGoVIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupVIP.dismiss();
                setStatusBar(0);
//                领取试用VIP
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // Same immediate claim as the iv_remark click: request, hide the box, post the
                    // event and show the success toast.
                    getFreeVIP();
                    rlFreeVip.setVisibility(View.GONE);
                    EventBus.getDefault().post(new RecordItem("vip"));
                    ToastHelper.showToast(getActivity(), getString(R.string.string_get_vip_success));
                } else {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class).putExtra("fragment_to", true), 200);
                }
            }
        });
        if (versionBean != null) {

            if (versionBean.getAppendData().getExpImgs() != null) {
                ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getExpImgs().getBounceImg(), ivVipPopBack);
                ImageLoader2.loadSizedUrlAll(versionBean.getAppendData().getExpImgs().getBounceButton(), ivGoVIP);
            }
        }
        if (PopupVIP != null) {
            PopupVIP.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
        }
        if (PopupVIP != null && PopupVIP.isShowing()) {
            rlTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Claims the trial VIP, adding umiid only when set. The request reuses the
     * GET_VERIFICATION_UTOKEN tag, so its reply only refreshes the unread marker.
     */
    public void getFreeVIP() {
        HashMap<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            map.put("umiid", AppConfig.userUmiid);

        }
        map.put("client", AppConfig.appType);
        map.put("utoken", AppConfig.userUtoken);
        homeModel.loadFragmentRaw((Activity) getActivity(), HomePageFragment.this, "GET_VERIFICATION_UTOKEN", map, false, false, false, null);
    }
}

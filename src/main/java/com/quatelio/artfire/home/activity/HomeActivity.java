/*
 * Runs the home screen. onCreate sets storage paths and calls initView, which restores or seeds
 * the URL routing table in AppConfig, wires the section adapters and sends tagged requests through
 * homeModel. Replies come back through analysisData and errorhandle, or through succesCalllback,
 * faildCalllback and errorCalllback, and each one branches on its tag string. Home content comes
 * from a HOME_DATA reply, or from the cached JSON under homeSharedPrefName when offline or
 * failing, and goes into analysisHomeData, which fills the banner, the lists and the voice-course
 * card. Version replies drive APK update prompts, and a GET_VERSIONA reply downloads a skin and
 * applies it through state kept in SharedPreferences keys.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.imsdk.TIMManager;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.adapter.FreeLimitAdapter;
import com.quatelio.artfire.home.adapter.HomeAtyAdapter;
import com.quatelio.artfire.home.adapter.HomeExperienceAdapter;
import com.quatelio.artfire.home.adapter.HomeSeriesCourseAdapter;
import com.quatelio.artfire.home.adapter.HomeboutiqueAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemDecoration;
import com.quatelio.artfire.home.adapter.SpacesItemHomeAty;
import com.quatelio.artfire.home.adapter.SpacesItemHomeExpericence;
import com.quatelio.artfire.home.bean.GetVersionBean;
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.home.bean.HomeBeanV5;
import com.quatelio.artfire.home.bean.NewPeopleUrlBean;
import com.quatelio.artfire.home.bean.UrlBaseBean;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.note.browse.BrowseRecordDao;
import com.quatelio.artfire.personalCenter.activity.PersonalCenterActivity;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.SpUtils;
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
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callback interfaces. The tag string given when a request is made is what later
 * picks the reply branch, so a new request needs a matching tag branch in the callback its model
 * method reports to.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ResponseCallback, ResultCallback {

    /**
     * Raw banner image values handed to the Banner view. applyBanner clears and rebuilds this
     * list, and bannerBean is kept index-aligned with it.
     */
    private List infos = new ArrayList();
    /**
     * Recommendations that actually produced an image in infos, at the same index. Banner click
     * positions index into this list, not into the server list.
     */
    private List<HomeBean.AppendDataBean.RecommendationBean> bannerBean;
    /**
     * Carousel interval passed to setDelayTime in initializeBanner.
     */
    private int DelayTime = 3000;
    /**
     * First column of the last home reply. Both voice-card click targets in onClick read it, and
     * it stays null until a reply has a first column with at least one course.
     */
    HomeBean.AppendDataBean.ColumnsBean columnsBean;
    /**
     * Replaced by reference from each home reply and then handed to mFreeLimitAdapter.setData.
     */
    List<HomeBeanV5.AppendDataBean.FreelimitBean> freelimitList = new ArrayList<>();
    /**
     * Replaced by reference on each home reply and pushed into mSeriesCourseAdapter, so series
     * clicks index the same list the adapter shows.
     */
    List<HomeBean.AppendDataBean.SeriescourseBean> seriescourseList = new ArrayList<>();
    /**
     * Recreated in initView and bound by reference to homeAtyAdapter. analysisHomeData therefore
     * clears and refills it instead of replacing it.
     */
    List<HomeBean.AppendDataBean.ActivitysBean> atyListNew;//活动列表
    List<HomeBean.AppendDataBean.OpencourseBean> boutiqueList = new ArrayList<>();//开放优课列表
    List<HomeBean.AppendDataBean.ExperiencesBean> experiencesBeanList = new ArrayList<>();//体验课列表
    /**
     * Request model created in initView. Every network call in this activity goes through it, with
     * a tag naming the reply branch.
     */
    private HomeRequest homeModel;
    FreeLimitAdapter mFreeLimitAdapter;
    HomeSeriesCourseAdapter mSeriesCourseAdapter;
    HomeboutiqueAdapter mBoutiqueAdapter;
    HomeExperienceAdapter mHomeExperienceAdapter;
    /**
     * Empty map created in initView and shared by the EVENT_LIST and all HOME_DATA requests. It
     * must exist before the first loadHome call.
     */
    private Map<String, String> params;
    private Map<String, String> redPackParmas;
    private HomeAtyAdapter homeAtyAdapter;
    private ImageView titleRightImg;
    /**
     * Two-decimal price format, e.g. 9.9 shows as "9.90" and 12 as "12.00".
     */
    private DecimalFormat df;
    /**
     * Rebuilt on every home reply: one row when there are fewer than three activities, two rows
     * otherwise.
     */
    private GridLayoutManager glm;
    /**
     * Kept so the previous decoration can be removed before a new one is added. Without this,
     * spacing would stack up on every refresh.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.ItemDecoration experienceItemDecoration;
    private GridLayoutManager experienceGlm;
    private OssHelper ossUtils;
    private SimpleDateFormat sdf;

    /**
     * Read once in onCreate. Used for the banner height and the button strip size.
     */
    private int screenWidth;//屏幕宽度
    /**
     * Static reference set in onCreate before initView, which passes it to TagViewFactory.
     */
    public static Context homeContext;
    private ViewGroup.MarginLayoutParams lp;
    /**
     * Event chosen for the popup, set by initEvent or by a FILTER_LIST reply. GET_RED_PACK replies
     * act on it only when it is non-null.
     */
    private EventBean.AppendDataBean.ListBean eventBean;
    /**
     * Set true after the first HOME_DATA reply. The FILTER_LIST callbacks check it so they don't
     * request home data a second time.
     */
    private boolean isRqData;//是否已加载接口
    private Map<String, String> paramsNewPeopleUrl;
    private Map<String, String> sigParams;
    private String newPeopleUrl;
    /**
     * Last cached home JSON read from SharedPreferences. An empty string means nothing was cached.
     */
    private Object homeShared;
    private Map<String, String> parseParams;
    /**
     * Built-in routing table as a JSON string. Each info entry maps a URL pattern to a type, a
     * page class name, a needlogin flag and a param name mapping, and the type "2" entry picks its
     * page from a flagvalue list keyed by flag. It seeds AppConfig.androidInfo on first run or
     * after a failed read, and setParseInfo embeds it whole.
     */
    private String parseInfo = "{\n" +
            "            \"info\": [\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/freecoupon\",\n" +
            "                    \"type\": \"3\",\n" +
            "                    \"pagename\": \"http://www.coursehub.example/course/freecouponapp\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/audioseries\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"id\": \"columnid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/lessonpreview\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.buy.activity.BoutiqueDetailActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"crid\": \"crid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/seriespreview\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.buy.activity.SeriesDetailActivity2\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"crsid\": \"crid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/activitypage\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.home.activity.WebAtyActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"acid\": \"acid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/lesson\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.home.activity.HomeActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {}\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/opencourse\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.home.activity.BoutiqueListActivity2\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {}\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/serieslist\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.home.activity.SeriesListActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {}\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/wikicategory\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {}\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/wikipreview\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.voiceCourse.acitivity.ArtHistoryDetailsActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"id\": \"periodid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/wikiproductpreview\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.voiceCourse.acitivity.CharacterWorksDetailsActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"id\": \"workid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/wikiperson\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.voiceCourse.acitivity.CharacterActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"id\": \"pid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/coupon\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.personalCenter.activity.DisCouponActivity\",\n" +
            "                    \"needlogin\": 1,\n" +
            "                    \"param\": {}\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/audiopreview\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"id\": \"crid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/mylist\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.personalCenter.activity.MyCourseActivity\",\n" +
            "                    \"needlogin\": 1,\n" +
            "                    \"param\": {\n" +
            "                        \"id\": \"crid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/artistpage\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.home.activity.TalentPoolActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {}\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/*/personalnew\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.personalCenter.activity.UserDataActivity\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"id\": \"umiid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"www.coursehub.example/course/audiopreview\",\n" +
            "                    \"type\": \"1\",\n" +
            "                    \"pagename\": \"com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2\",\n" +
            "                    \"needlogin\": 0,\n" +
            "                    \"param\": {\n" +
            "                        \"id\": \"crid\"\n" +
            "                    }\n" +
            "                },\n" +
            "                {\n" +
            "                    \"url\": \"coursehub://\",\n" +
            "                    \"flagkey\": \"type\", \n" +
            "                    \"type\": \"2\",\n" +
            "                    \"flagvalue\": [\n" +
            "                        {\n" +
            "                            \"flag\": \"1\",\n" +
            "                            \"pagename\": \"com.quatelio.artfire.buy.activity.BoutiqueDetailActivity\",\n" +
            "                            \"needlogin\": 0,\n" +
            "                            \"param\": {\n" +
            "                                \"id\" : \"crid\"\n" +
            "                            }   \n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"flag\": \"2\",\n" +
            "                            \"pagename\": \"com.quatelio.artfire.buy.activity.SeriesDetailActivity2\",\n" +
            "                            \"needlogin\": 0,\n" +
            "                            \"param\": {\n" +
            "                                \"id\" : \"crid\"\n" +
            "                            }  \n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"flag\": \"3\",\n" +
            "                            \"pagename\": \"com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity\",\n" +
            "                            \"needlogin\": 0,\n" +
            "                            \"param\": {\n" +
            "                                \"id\" : \"columnid\"\n" +
            "                            }  \n" +
            "                        }\n" +
            "                    ]\n" +
            "          \n" +
            "                }\n" +
            "\n" +
            "            ]\n" +
            "        }";
    /**
     * Copy of the isDownloadedKey preference, read once in initView. An update is installed from
     * disk only when this flag is true and the file exists.
     */
    private boolean isDownloaded;
    /**
     * Reloaded from the "isShowSkin" preference at the start of setSkin. The skin download path
     * sets it false while new files are fetched.
     */
    private boolean isShowSkin = false;
    /**
     * Taken from the launching intent. When non-empty, initView routes it once the routing table
     * is in place.
     */
    private String jumpUrl;
    private String jumpId;
    private FrameLayout flTitleLeft1;
    private boolean getRedPack;

    /**
     * Static reference set in onCreate. initView passes it to bindDevice.
     */
    public static Activity homeActivity;
    @BindView(R.id.iv_btn_bg)
    ImageView ivBtnBg;
    @BindView(R.id.ll_btn_bg)
    LinearLayout llBtnBg;
    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    @BindView(R.id.ly_voice)
    RelativeLayout lyVoice;
    /**
     * Height is set in initView to half the screen width, e.g. 1080 px wide gives a 540 px banner.
     */
    @BindView(R.id.banner_home)
    Banner bannerHome;
    /**
     * Counts down to the day-end time from TimeUtils whenever the free-limit section is shown.
     */
    @BindView(R.id.count_down_dtime_home)
    CountdownView countDownDtimeHome;
    @BindView(R.id.img_home_appraisal)
    ImageView imgHomeAppraisal;
    @BindView(R.id.img_more_aty)
    ImageView imgMoreAty;
    @BindView(R.id.img_new_people)
    ImageView imgNewPeople;
    @BindView(R.id.img_new_people_vip)
    ImageView imgNewPeopleVip;
    @BindView(R.id.img_personal_center)
    ImageButton imgPersonalCenter;
    @BindView(R.id.iv_home_boutique)
    ImageView ivHomeBoutique;
    @BindView(R.id.iv_home_shopping)
    ImageView ivHomeShopping;
    @BindView(R.id.iv_home_talentpool)
    ImageView ivHomeTalentpool;
    @BindView(R.id.iv_home_voice_bg)
    ImageView ivHomeVoiceBg;
    @BindView(R.id.iv_home_voice_play)
    ImageView ivHomeVoicePlay;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.list_home_free)
    MyListView listHomeFree;
    @BindView(R.id.list_view_home_aty)
    MyListView listViewHomeAty;
    @BindView(R.id.list_view_home_boutique)
    MyListView listViewHomeBoutique;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_home_appraisal)
    LinearLayout llHomeAppraisal;
    @BindView(R.id.ll_home_aty)
    LinearLayout llHomeAty;
    @BindView(R.id.ll_home_aty_new)
    LinearLayout llHomeAtyNew;
    @BindView(R.id.ll_home_boutique)
    LinearLayout llHomeBoutique;
    @BindView(R.id.ll_home_boutique_include)
    LinearLayout llHomeBoutiqueInclude;
    @BindView(R.id.ll_home_experience)
    LinearLayout llHomeExperience;
    @BindView(R.id.ll_home_free_limit)
    LinearLayout llHomeFreeLimit;
    @BindView(R.id.ll_home_series_include)
    LinearLayout llHomeSeriesInclude;
    @BindView(R.id.ll_home_shopping)
    LinearLayout llHomeShopping;
    @BindView(R.id.ll_home_talentpool)
    LinearLayout llHomeTalentpool;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.new_perple_task_parent)
    LinearLayout llNewPerpleTaskParent;
    @BindView(R.id.ll_new_person_parent)
    LinearLayout llNewPersonParent;
    /**
     * Its refresh listener sends HOME_DATA and passes this view to the request, where the other
     * loadHome calls pass null.
     */
    @BindView(R.id.pull_home)
    MyPullToRefreshScrollView pullHome;
    @BindView(R.id.recycler_view_home_series)
    RecyclerView recyclerViewHomeSeries;
    /**
     * Gets a new GridLayoutManager and decoration on every home reply, based on the activity
     * count.
     */
    @BindView(R.id.recyler_view_aty)
    RecyclerView recylerViewAty;
    @BindView(R.id.recyler_view_experience)
    RecyclerView recylerViewExperience;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_course_parent)
    RelativeLayout rlCourseParent;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.rl_task_parent)
    RelativeLayout rlTaskParent;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_appraisal)
    TextView tvAppraisal;
    @BindView(R.id.tv_boutique_more)
    TextView tvBoutiqueMore;
    @BindView(R.id.tv_home_boutique)
    TextView tvHomeBoutique;
    @BindView(R.id.tv_home_more)
    TextView tvHomeMore;
    @BindView(R.id.tv_home_shopping)
    TextView tvHomeShopping;
    @BindView(R.id.tv_home_talentpool)
    TextView tvHomeTalentpool;
    @BindView(R.id.tv_home_voice_course_name)
    TextView tvHomeVoiceCourseName;
    @BindView(R.id.tv_home_voice_course_num)
    TextView tvHomeVoiceCourseNum;
    @BindView(R.id.tv_home_voice_course_price)
    TextView tvHomeVoiceCoursePrice;
    @BindView(R.id.tv_home_voice_course_teacher_name)
    TextView tvHomeVoiceCourseTeacherName;
    @BindView(R.id.tv_home_voice_course_time)
    TextView tvHomeVoiceCourseTime;
    @BindView(R.id.tv_home_voice_flag)
    ImageView tvHomeVoiceFlag;
    @BindView(R.id.tv_home_voice_image)
    ImageView tvHomeVoiceImage;
    @BindView(R.id.tv_home_voice_more)
    TextView tvHomeVoiceMore;
    @BindView(R.id.tv_home_voice_subtitle)
    TextView tvHomeVoiceSubtitle;
    @BindView(R.id.tv_home_voice_title)
    TextView tvHomeVoiceTitle;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_look_history_aty)
    TextView tvLookHistoryAty;
    @BindView(R.id.tv_more_aty)
    TextView tvMoreAty;
    @BindView(R.id.tv_more_experience)
    TextView tvMoreExperience;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_series_more)
    TextView tvSeriesMore;
    /**
     * Dot shown by onResume and by the token reply, depending on unreadCount and the cache and
     * media failure flags.
     */
    @BindView(R.id.unread)
    View unread;
    @BindView(R.id.view_home_image_bg)
    View viewHomeImageBg;

    /**
     * Sets the static references and the storage paths before initView, because initView and the
     * later version replies read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeContext = this;
        screenWidth = DisplayUtils.getScreenWidth(this);
        homeActivity = this;

        // Video thumbnails go in the app's internal files directory, while recorded videos go on
        // external storage.
        AppConfig.videoThumbPath=this.getFilesDir()+ File.separator+"videoThum";
        AppConfig.recordVideoPath = Environment.getExternalStorageDirectory() + File.separator + "coursehubRecordVideo";

        // Must be set before any GET_VERSION reply, since both the install lookup and downloadApk
        // build their file paths from it.
        DOWNLOAD_APK_PATH = Environment.getExternalStorageDirectory() + "/coursehubdownload";
        initView();
        // Browse records are cleared every time this activity is created.
        BrowseRecordDao.clearAll();
    }

    /**
     * Sizes the action-button background strip each time the window gains focus, when the layout
     * has real dimensions.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            ViewGroup.LayoutParams params3 = ivBtnBg.getLayoutParams();
            // A quarter of the screen width, e.g. 1080 px gives a strip 270 px high and 1080 px
            // wide.
            double stripHeight= screenWidth*0.25;
            params3.height= (int) stripHeight;
            params3.width = screenWidth ;
            ivBtnBg.setLayoutParams(params3);
        }
    }

    /**
     * Order matters: the routing table is loaded before jumpUrl is routed, and the adapters are
     * bound before the EVENT_LIST request whose reply leads to home data.
     */
    private void initView() {

        // Preloads a web page ahead of any WebView screen.
        WebViewInjector.preloadPage();
        jumpUrl = getIntent().getStringExtra("jumpUrl");
        jumpId = getIntent().getStringExtra("jumpId");

        // An empty value marks a first run with no stored routing table, which decides between the
        // two branches below.
        String parseVersion = SpUtils.get(HomeActivity.this, AppConfig.parseVersionSharedName, "").toString();
        // Stored as a Boolean and defaults to false when the key is absent.
        isDownloaded = (Boolean) SpUtils.get(HomeActivity.this, AppConfig.isDownloadedKey, false);
        // On the first run there is no stored parse version. The embedded parseInfo table becomes
        // AppConfig.androidInfo and is stored under version "3", and later runs read both back. If
        // readObject fails, the built-in table is used again.
        if (TextUtils.isEmpty(parseVersion)){
            AppConfig.parseVersion = "3";
            AppConfig.androidInfo = GsonUtil.fromJson2(parseInfo, UrlBaseBean.AppendDataBean.AndroidInfoBean.class);
            SpUtils.put(HomeActivity.this, AppConfig.parseVersionSharedName, AppConfig.parseVersion);

            try {
                SpUtils.saveObject(HomeActivity.this, AppConfig.parseSharedName, AppConfig.androidInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            AppConfig.parseVersion = SpUtils.get(HomeActivity.this, AppConfig.parseVersionSharedName, "").toString();
            try {
                AppConfig.androidInfo = (UrlBaseBean.AppendDataBean.AndroidInfoBean) SpUtils.readObject(HomeActivity.this, AppConfig.parseSharedName);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback only changes memory. The stored version string and stored object
                // stay as they were, so the next launch tries the same read again.
                AppConfig.parseVersion = "3";
                AppConfig.androidInfo = GsonUtil.fromJson2(parseInfo, UrlBaseBean.AppendDataBean.AndroidInfoBean.class);
            }
        }

        // Routed after AppConfig.androidInfo has been set just above.
        if (!TextUtils.isEmpty(jumpUrl)){
            parseJumpUrl(jumpUrl);
        }

        // Both point at the same "/skin" directory. The background image is the file named
        // skinBackimg inside it, and button images sit beside it under generated names.
        skinPath=getFilesDir().getAbsolutePath()+"/skin";
        skinBackimg=getFilesDir().getAbsolutePath()+"/skin";
        df = new DecimalFormat("0.00");//格式化小数
        // Uses homeContext, which onCreate assigns before calling this method.
        lp = TagViewFactory.smallTagLayoutParams(homeContext);
        homeModel = new HomeRequestImpl();
        // Shared paths other screens read from AppConfig. Voice course files go under "voice" in
        // the internal files directory.
        AppConfig.filesDirPath = this.getFilesDir().getPath();
        AppConfig.voiceCoursePath = this.getFilesDir().getPath() + "/voice";
        // Stored user info is loaded only when userUtoken is empty. In both branches an empty
        // userO1 logs out.
        if (AppConfig.userUtoken.equals("")) {
            SpUtils.loadUserInfo(this);
            if (TextUtils.isEmpty(AppConfig.userO1)) {
                SystemUtils.logout(HomeActivity.this);
            }
        } else {
            if (TextUtils.isEmpty(AppConfig.userO1)) {
                SystemUtils.logout(HomeActivity.this);
            }
        }

        // Token verification runs only with a non-empty userUtoken. Its reply shows or hides the
        // unread dot by unreadCount.
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            homeModel.loadToken(this, HomeActivity.this, "GET_VERIFICATION_UTOKEN", false, false, false, null);
        }

        showTitleCenterView();
        // The left title button opens the scanner. Its result returns to onActivityResult under
        // ZXING_CODE.
        getTitleLeft1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, MyCaptureActivity.class);
                // ZXING_CODE is the request code onActivityResult checks for the scan result.
                HomeActivity.this.startActivityForResult(intent, AppMessageValues.ZXING_CODE);
            }
        });
        // Fixes the back slot to 21 dp wide.
        ViewGroup.LayoutParams params1 = getTitleBack().getLayoutParams();
        params1.width = DisplayUtils.dip2px(this, 21f);
        getTitleBack().setLayoutParams(params1);

        titleRightImg = getTitleRightImg();
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.title_search);
        titleRightImg.setOnClickListener(HomeActivity.this);
        // The banner is half as tall as the screen is wide.
        ViewGroup.LayoutParams params = bannerHome.getLayoutParams();
        params.height = screenWidth / 2;
        bannerHome.setLayoutParams(params);


        // The free-limit list is empty until analysisHomeData calls setData on this adapter.
        mFreeLimitAdapter = new FreeLimitAdapter(HomeActivity.this);
        listHomeFree.setAdapter(mFreeLimitAdapter);

        // Horizontal series strip with 5 dp spacing between cards.
        LinearLayoutManager ll = new LinearLayoutManager(HomeActivity.this);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHomeSeries.setLayoutManager(ll);
        recyclerViewHomeSeries.addItemDecoration(new SpacesItemDecoration(HomeActivity.this, DisplayUtils.dip2px(HomeActivity.this, 5f)));
        mSeriesCourseAdapter = new HomeSeriesCourseAdapter(HomeActivity.this);
        recyclerViewHomeSeries.setAdapter(mSeriesCourseAdapter);
        // Position indexes seriescourseList, which analysisHomeData keeps in step with the adapter
        // through setCourseList.
        mSeriesCourseAdapter.setOnItemClickListener(new HomeSeriesCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HomeActivity.this, SeriesDetailActivity2.class);
                intent.putExtra("crid", seriescourseList.get(position).getSeriesid() + "");
                startActivity(intent);
            }
        });

        // The adapter is built on experiencesBeanList itself, so analysisHomeData must clear and
        // addAll that same list for updates to appear.
        mHomeExperienceAdapter = new HomeExperienceAdapter(R.layout.item_home_experience, experiencesBeanList);
        recylerViewExperience.setAdapter(mHomeExperienceAdapter);
        // Two-column vertical grid for experience courses.
        experienceGlm = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        experienceItemDecoration = new SpacesItemHomeExpericence(DisplayUtils.dip2px(HomeActivity.this, 5f));
        recylerViewExperience.addItemDecoration(experienceItemDecoration);
        recylerViewExperience.setLayoutManager(experienceGlm);
        // Each experience item opens course details with its courseid as the "crid" extra.
        mHomeExperienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomeActivity.this, BoutiqueDetailActivity.class);
                intent.putExtra("crid", experiencesBeanList.get(position).getCourseid() + "");
                startActivity(intent);
            }
        });
        boutiqueList = new ArrayList<>();
        listViewHomeBoutique.setAdapter(mBoutiqueAdapter);

        // Recreated before the adapter takes it. From here on only clear and addAll keep the
        // adapter and this list in step.
        atyListNew = new ArrayList<>();
        homeAtyAdapter = new HomeAtyAdapter(HomeActivity.this, atyListNew);
        recylerViewAty.setAdapter(homeAtyAdapter);
        homeAtyAdapter.setOnItemClickListener(new HomeAtyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items with a null or empty activity URL do nothing on click.
                if (atyListNew.get(position).getActivityurl() != null && !atyListNew.get(position).getActivityurl().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, WebAtyActivity.class);
                    intent.putExtra("URL", atyListNew.get(position).getActivityurl());
                    ShareBean bean = new ShareBean();
                    // The share bean is filled only when the share object exists and has a
                    // non-empty URL. Otherwise an empty ShareBean is still passed as "share".
                    if (atyListNew.get(position).getShare() != null) {
                        if (!TextUtils.isEmpty(atyListNew.get(position).getShare().getUrl())) {
                            bean.setUrl(atyListNew.get(position).getShare().getUrl());
                            if (TextUtils.isEmpty(atyListNew.get(position).getShare().getDesc())) {
                                bean.setDesc("学艺术，上课堂！");
                            } else {
                                bean.setDesc(atyListNew.get(position).getShare().getDesc());
                            }

                            if (TextUtils.isEmpty(atyListNew.get(position).getShare().getHeadimg())) {
                                bean.setHeadimg("");
                            } else {
                                bean.setHeadimg(atyListNew.get(position).getShare().getHeadimg());
                            }

                            if (TextUtils.isEmpty(atyListNew.get(position).getShare().getTitle())) {
                                bean.setTitle("课堂分享");
                            } else {
                                bean.setTitle(atyListNew.get(position).getShare().getTitle());
                            }
                        }
                    }

                    intent.putExtra("share", bean);
                    startActivity(intent);
                }
            }
        });

        // The EVENT_LIST reply, or its failure in errorhandle, is what leads to the first home
        // data load.
        this.params = new HashMap<>();
        homeModel.loadEvent(this, HomeActivity.this, "EVENT_LIST", this.params, true, false, false, null);

        // Sends checkAndroidVersion under the GET_PARSE_INFO tag with an empty parameter map.
        parseParams = new HashMap<>();
        homeModel.checkAndroidVersion(this, HomeActivity.this, "GET_PARSE_INFO", parseParams, false, false, false, null);
        // Fetches the new-people entry, which analysisData uses to show or hide that block.
        getNewPeopleActUrl();
        redPackParmas = new HashMap<>();
        // Date pattern such as 2024.01.31 for this field.
        sdf = new SimpleDateFormat("yyyy.MM.dd");
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            // uploadStateMap is replaced only when a map is stored under the userUmiid key.
            if ((Map) SpUtils.getMap(HomeActivity.this, AppConfig.userUmiid) != null) {
                AppConfig.uploadStateMap = (Map) SpUtils.getMap(HomeActivity.this, AppConfig.userUmiid);
            }

        }
        // The OSS client is created and initialised once per activity creation.
        ossUtils = new OssHelper();
        ossUtils.initClient();
        DownloadVoiceDbHelper.getInstance(this).queryAllDownloading();
        // The stored value is a millisecond timestamp string. A token is requested when none is
        // stored or when the stamp is not from today, and a non-numeric stored value makes
        // Long.parseLong throw NumberFormatException.
        String youzanTime = SpUtils.get(HomeActivity.this, AppConfig.youzanTimeKey, "").toString();
        if (TextUtils.isEmpty(youzanTime)){
            CommonRequest.getYouzanToken(this);
        }else{
            if (!TimeUtils.isToday(Long.parseLong(youzanTime))){
                CommonRequest.getYouzanToken(this);
            }
        }
        // Device binding happens only when DisplayUtils reports the target device.
        if(DisplayUtils.isTargetDevice()){
            UserRequests.bindDevice(homeActivity);
        }

    }

    /**
     * Same logic as loadHomeData, exposed publicly. Online, it requests HOME_DATA. Offline, it
     * parses the cached JSON, and with nothing cached the screen stays as it is.
     */
    public void loadData(){
        if (DisplayUtils.isNetworkAvailable()) {
            homeModel.loadHome(this, HomeActivity.this, "HOME_DATA", params, false, true, false, null);
        } else {
            homeShared = SpUtils.get(HomeActivity.this, AppConfig.homeSharedPrefName, "");
            if (homeShared != null && !homeShared.equals("")) {
                analysisHomeData(GsonUtil.fromJson2(homeShared.toString(), HomeBean.class));
            }
        }
    }

    /**
     * Only non-empty identifiers are sent, so a logged-out user sends an empty map. Called from
     * initView, from onResume after a login, and from onNewIntent on logout.
     */
    private void getNewPeopleActUrl() {
        paramsNewPeopleUrl = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            paramsNewPeopleUrl.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            paramsNewPeopleUrl.put("utoken", AppConfig.userUtoken);
        }
        homeModel.loadNewPeople(this, HomeActivity.this, "GET_NEW_PEOPLE_ACT_URL", paramsNewPeopleUrl,
                false, false, false, null);
    }

    /**
     * Banner auto-play resumes here and stops in onPause, so the carousel runs only while the
     * screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();

        bannerHome.startAutoPlay();
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            // The IM signature is requested for a non-empty userUtoken when the IM login user is
            // missing or differs from userUmiid, so switching accounts fetches a new one.
            if (TIMManager.getInstance().getLoginUser() == null
                    || !TIMManager.getInstance().getLoginUser().equals(AppConfig.userUmiid)) {
                sigParams = new HashMap<>();
                sigParams.put("umiid", AppConfig.userUmiid);
                sigParams.put("utoken", AppConfig.userUtoken);
                homeModel.loginIm(this, "GET_IM_SIG", sigParams, false, false, false, null);
            }
        }
        // The unread dot is hidden only when unreadCount is 0 and haveCacheFail, haveCacheSucceeded and
        // haveMediaFail are all false.
        if (AppConfig.unreadCount == 0 && AppConfig.haveCacheFail == false && AppConfig.haveCacheSucceeded == false && !AppConfig.haveMediaFail) {
            unread.setVisibility(View.GONE);
        } else {
            unread.setVisibility(View.VISIBLE);
        }
        // initEvent resets isLoggedIn to false, so this refresh runs once per login rather than on
        // every resume.
        if (AppConfig.isLoggedIn) {
            getNewPeopleActUrl();
            initEvent();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerHome.stopAutoPlay();
    }

    /**
     * Sends the listed views' clicks to onClick and the list item clicks to onItemClick. Views not
     * listed here, such as tv_look_history_aty, still register this activity but have no case in
     * onClick.
     */
    @Override
    public void wingetListener() {
        imgNewPeople.setOnClickListener(HomeActivity.this);
        imgPersonalCenter.setOnClickListener(HomeActivity.this);
        llHomeBoutique.setOnClickListener(HomeActivity.this);
        tvBoutiqueMore.setOnClickListener(HomeActivity.this);
        llHomeAppraisal.setOnClickListener(HomeActivity.this);
        tvSeriesMore.setOnClickListener(HomeActivity.this);
        tvLookHistoryAty.setOnClickListener(HomeActivity.this);
        tvMoreAty.setOnClickListener(HomeActivity.this);
        listViewHomeBoutique.setOnItemClickListener(HomeActivity.this);
        listViewHomeAty.setOnItemClickListener(this);
        llHomeTalentpool.setOnClickListener(HomeActivity.this);
        tvHomeMore.setOnClickListener(HomeActivity.this);
        lyVoice.setOnClickListener(HomeActivity.this);
        llOnclick.setOnClickListener(HomeActivity.this);
        llHomeShopping.setOnClickListener(HomeActivity.this);
        tvMoreExperience.setOnClickListener(HomeActivity.this);
        imgNewPeopleVip.setOnClickListener(HomeActivity.this);
        rlTaskParent.setOnClickListener(HomeActivity.this);
        rlCourseParent.setOnClickListener(HomeActivity.this);
        llNewPerpleTaskParent.setOnClickListener(HomeActivity.this);
        pullHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // A pull reloads only the home data, with the fifth argument true where the normal
                // loads pass false.
                homeModel.loadHome(HomeActivity.this, HomeActivity.this, "HOME_DATA", params, true, true, false, pullHome);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reads the first course of columnsBean. analysisHomeData sets that field only when
            // the first column has at least one course.
            case R.id.ll_onclick:
                startActivity(new Intent(HomeActivity.this, VoiceCoureseDetailActivity2.class)
                        .putExtra("crid", columnsBean.getCourses().get(0).getCourseid() + ""));
                break;
            case R.id.img_title_right://搜索
                startActivity(new Intent(HomeActivity.this, SearchActivity1.class));
                break;
            case R.id.ll_home_boutique:
                startActivity(new Intent(HomeActivity.this, BoutiqueListActivity2.class));
                break;
            case R.id.ll_home_talentpool:
                startActivity(new Intent(HomeActivity.this, ArtTeacherActivityNew.class));
                break;
            // Opens the mall page only after analysisHomeData has stored a non-empty yzurl.
            // Otherwise the tap does nothing.
            case R.id.ll_home_shopping:
                if (!TextUtils.isEmpty(yzurl)) {
                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, WebAtyActivity.class);
                    intent.putExtra("URL", yzurl);
                    startActivity(intent);
                }
                break;
            case R.id.ll_home_appraisal:
                startActivity(new Intent(HomeActivity.this, AppraisalActivity.class));
                break;
            case R.id.tv_home_more:
                startActivity(new Intent(HomeActivity.this, BoutiqueListActivity2.class));
                break;
            case R.id.img_personal_center:
                // An empty userUtoken counts as logged out here and in the branches below, which
                // open the login screen instead.
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivity(new Intent(HomeActivity.this, LoginByPhoneActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, PersonalCenterActivity.class));
                }
                break;
            case R.id.img_new_people://新人有礼
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivity(new Intent(HomeActivity.this, LoginByPhoneActivity.class));
                } else {
                    // When logged in but no new-people URL has arrived yet, the tap does nothing.
                    if (!TextUtils.isEmpty(newPeopleUrl)) {
                        UrlRouter.route(HomeActivity.this, newPeopleUrl, true);
                    }

                }
                break;
            case R.id.tv_more_aty:
                startActivity(new Intent(HomeActivity.this, AtyListActivity.class));
                break;
            case R.id.tv_boutique_more:
                startActivity(new Intent(HomeActivity.this, BoutiqueListActivity2.class));
                break;
            case R.id.tv_more_experience:
                startActivity(new Intent(HomeActivity.this, BoutiqueListActivity.class).putExtra("flag", "experience"));
                break;
            case R.id.img_new_people_vip:
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivity(new Intent(HomeActivity.this, LoginByPhoneActivity.class));
                } else {
                    if (!TextUtils.isEmpty(newPeopleUrl)) {
                        UrlRouter.route(HomeActivity.this, newPeopleUrl, true);
                    }

                }

                break;
            case R.id.new_perple_task_parent:
                startActivity(new Intent(HomeActivity.this, NewPe0pleTaskActivity.class));
                break;
            case R.id.rl_task_parent:
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivity(new Intent(HomeActivity.this, LoginByPhoneActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, EnergyPlanActivity.class));
                }

                break;
            case R.id.rl_course_parent:
                startActivity(new Intent(HomeActivity.this, NewPerpleCourseActivity.class));
                break;
            case R.id.tv_series_more:
                startActivity(new Intent(HomeActivity.this, SeriesListActivity.class));
                break;
            // Opens the column's listen page only after a home reply has set columnsBean.
            case R.id.ly_voice:
                if (columnsBean != null) {
                    startActivity(new Intent(HomeActivity.this, ArtListenActivity.class)
                            .putExtra("columnid", columnsBean.getColumnid() + ""));
                }
                break;
        }
    }

    /**
     * Handles AdapterView item clicks from the list views this activity registered with.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Responds only when the clicked list's adapter is mBoutiqueAdapter. It indexes
        // boutiqueList by position to get the course id.
        if (parent.getAdapter() == mBoutiqueAdapter) {//开放优课
            Intent intent = new Intent(HomeActivity.this, BoutiqueDetailActivity.class);
            intent.putExtra("crid", boutiqueList.get(position).getCourseid() + "");
            startActivity(intent);
        }
    }

    /**
     * Routes ResponseCallback replies by tag. Tags without a branch here are ignored.
     */
    @Override
    public void analysisData(String tag, Object data, int requestId) {
        if (tag.equals("GET_VERSION")) {
            // The flag latches after the first GET_VERSION reply, so later home refreshes that
            // send the request again never prompt a second time.
            if (!isShowInstallApk) {
                isShowInstallApk = true;
                GetVersionBean versionInfo = (GetVersionBean) data;
                // The server version string is parsed as an integer and compared with the
                // installed versionCode, e.g. "120" against 118 takes the update path. A
                // non-numeric string throws NumberFormatException.
                if (Integer.parseInt(versionInfo.getAppendData().getVersion()) > DisplayUtils.getVersionCode()) {
                    // Expected APK name, e.g. version "120" gives coursehub120.apk in
                    // DOWNLOAD_APK_PATH.
                    File file = new File(DOWNLOAD_APK_PATH, "coursehub" + versionInfo.getAppendData().getVersion() + ".apk");
                    // Requires both the stored download flag and the file on disk. If either is
                    // missing, the update is downloaded again.
                    if (isDownloaded && file.exists()) {
                        // With mustupdate 0, installApk is called straight away and finishes the
                        // activity. Any other value asks first and keeps the activity on install.
                        if (versionInfo.getAppendData().getMustupdate() == 0) {//非强制更新
                            installApk(file, true);
                        } else {
                            MyDialog dialog = new MyDialog(HomeActivity.this, "当前有新的版本，是否安装新版本", "");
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
                        // Clears the stale flag. With mustupdate 0, showUpdate asks the user;
                        // otherwise the download is silent and happens only on Wi-Fi.
                        SpUtils.put(HomeActivity.this, AppConfig.isDownloadedKey, false);
                        if (versionInfo.getAppendData().getMustupdate() == 0) {//非强制更新
                            showUpdate(versionInfo);
                        } else {
                            // The silent download passes no progress dialog, so downloadFile only
                            // records isDownloadedKey. The install then happens on a later
                            // GET_VERSION reply.
                            if (DisplayUtils.isWifiConnected()) {
                                downloadApk(versionInfo.getAppendData().getDownloadurl(),
                                        "coursehub" + versionInfo.getAppendData().getVersion() + ".apk", null);
                            }
                        }
                    }
                } else if (Integer.parseInt(versionInfo.getAppendData().getVersion()) == DisplayUtils.getVersionCode()) {
                    SpUtils.put(HomeActivity.this, AppConfig.isDownloadedKey, false);
                }
            }
        } else if (tag.equals("GET_VERSIONA")) {
            versionBean = (GetVersionBean) data;
            if (!TextUtils.isEmpty(versionBean.getAppendData().getLsurl())) {
                AppConfig.siteUrl = versionBean.getAppendData().getLsurl();
            }
            FileUtils.fileExists(skinPath);
            // "1" turns the skin on. Any other value takes the removal branch below.
            if (versionBean.getAppendData().getSkin().getIsshow().equals("1")) {



                // A stored version different from the server's triggers a fresh download. The same
                // version just reapplies stored files through setSkin.
                skinVersion = SpUtils.get(HomeActivity.this,"skinVersion", "").toString();
                if(!skinVersion.equals(versionBean.getAppendData().getSkin().getVersion())){
                    // With fewer than three buttons the method returns here, leaving the previous
                    // skin files and preferences as they are.
                    if (versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size()<3){
                        return;
                    }
                    // The skin is switched off and the banner indicator colors are stored before
                    // downloads start. setSkin then shows nothing until every file has arrived.
                    isShowSkin=false;
                    SpUtils.put(HomeActivity.this,"isShowSkin",false);
                    SpUtils.put(HomeActivity.this,"skinSelectpagecolor",versionBean.getAppendData().getSkin().getHome().getBanner().getSelectpagecolor());
                    SpUtils.put(HomeActivity.this,"skinNormalpagecolor",versionBean.getAppendData().getSkin().getHome().getBanner().getNormalpagecolor());

                    // skinPath and skinBackimg name the same directory, so both blocks clear the
                    // one folder that holds the old skin.
                    if(FileUtils.fileExists(skinPath)){
                        File file = new File(skinPath);
                        file.delete();
                        FileUtils2.deleteDirectory(file);
                    }
                    if(FileUtils.fileExists(skinBackimg)){
                        File file = new File(skinBackimg);
                        file.delete();
                        FileUtils2.deleteDirectory(file);
                    }
                    // skinNum counts the non-empty button images plus the background image below.
                    // downloadFile compares downloadedSkinNum with it before storing skinVersion and
                    // turning the skin on.
                    skinNum=0;
                    downloadedSkinNum=0;
                    // Example: four buttons of which three have images, plus a background image,
                    // give skinNum 4. The skin is enabled after the fourth completed download.
                    for (int j=0;j<versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size();j++){
                        if (!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(j).getImage())){
                            skinNum++;
                        }
                    }

                    // The background image is saved under the fixed name skinBackimg, which
                    // setSkin looks for.
                    if(!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getBackimg())){
                        downloadSkin(versionBean.getAppendData().getSkin().getHome().getActionarea().getBackimg(),"skinBackimg");
                        skinNum++;
                    }

                    // Each button image gets a file name made of the current time, a random number
                    // and its index, ending in .gif or .jpg to match the URL. The name is stored
                    // under "image"+index so setSkin can find the file.
                    for (int i=0;i<versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().size();i++){
                        if (!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage())){

                            if(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage().endsWith("gif")){
                                String n=""+System.currentTimeMillis()+Math.random()*100000+"image"+i+".gif";
                                SpUtils.put(HomeActivity.this,"image"+i, n);
                                downloadSkin(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage(),n);
                            }else{
                                String m=System.currentTimeMillis()+Math.random()*100000+"image"+i+".jpg";
                                SpUtils.put(HomeActivity.this,"image"+i, m);
                                downloadSkin(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getImage(),m);
                            }
                        }else{
                            // An empty stored name makes setSkin skip that button.
                            SpUtils.put(HomeActivity.this,"image"+i, "");
                        }

                        // Title colors are stored per button index. An empty string makes setSkin
                        // keep the default color.
                        if(!TextUtils.isEmpty(versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getTitlecolor())){
                            SpUtils.put(HomeActivity.this,"skinTitlecolor"+i, versionBean.getAppendData().getSkin().getHome().getActionarea().getButtons().get(i).getTitlecolor());
                        }else{
                            SpUtils.put(HomeActivity.this,"skinTitlecolor"+i,"");
                        }
                    }
                }else{
                    // Same version as before, so the files and preferences from the earlier
                    // download are reused.
                    setSkin();
                }
            }else {
                // Skin disabled: the folder is deleted, the label colors go back to
                // R.color.text_444 and the skin preference keys are removed.
                if(FileUtils.fileExists(skinPath)){
                    File file = new File(skinPath);
                    file.delete();
                }
                if(FileUtils.fileExists(skinBackimg)){
                    File file = new File(skinBackimg);
                    file.delete();
                }
                tvHomeBoutique.setTextColor(getResources().getColor(R.color.text_444));
                tvAppraisal.setTextColor(getResources().getColor(R.color.text_444));
                tvHomeTalentpool.setTextColor(getResources().getColor(R.color.text_444));
                tvHomeShopping.setTextColor(getResources().getColor(R.color.text_444));



                // Passing an empty URL replaces whatever skin background ivBtnBg was showing.
                ImageLoader2.loadUrl("", ivBtnBg);
                SpUtils.remove(HomeActivity.this,"skinTitlecolor0");
                SpUtils.remove(HomeActivity.this,"skinTitlecolor1");
                SpUtils.remove(HomeActivity.this,"skinTitlecolor2");
                SpUtils.remove(HomeActivity.this,"skinTitlecolor3");

                // These are the same default indicator colors setSkin passes as fallbacks.
                bannerHome.setSelectedResIdColor("#88ffffff");
                bannerHome.setUnselectedResIdColor("#77000000");

                SpUtils.remove(HomeActivity.this,"skinSelectpagecolor");
                SpUtils.remove(HomeActivity.this,"skinNormalpagecolor");

                SpUtils.remove(HomeActivity.this,"isShowSkin");
                // Removing skinVersion means the next reply with the skin on downloads everything
                // again.
                SpUtils.remove(HomeActivity.this,"skinVersion");


            }
        } else if (tag.equals("HOME_DATA")) {
            // Online home reply. Fills every section and sends a new GET_VERSION request.
            analysisHomeData(data);

            // Set only here, so cached data shown offline or after a failure leaves the
            // FILTER_LIST callbacks free to load again.
            isRqData = true;
            // A logged-out user (empty userUtoken) gets the login popup after every home data
            // reply, pull refreshes included.
            if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                initNewPopuWindow();
            }

        } else if (tag.equals("GET_VERIFICATION_UTOKEN")) {
            if (AppConfig.unreadCount != 0) {
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
            }
        } else if (tag.equals("EVENT_LIST")) {
            // The event list has arrived, so home loading and the popup choice happen in
            // initEvent.
            initEvent();
        } else if (tag.equals("GET_NEW_PEOPLE_ACT_URL")) {
            NewPeopleUrlBean bean = (NewPeopleUrlBean) data;
            // A non-empty URL shows the large new-people block, and the small icon is always
            // hidden. An empty URL hides both. The URL is also copied into AppConfig.newPeopleUrl.
            if (!TextUtils.isEmpty(bean.getAppendData().getUrl())) {
                newPeopleUrl = bean.getAppendData().getUrl();
                AppConfig.newPeopleUrl = bean.getAppendData().getUrl();
                if (!TextUtils.isEmpty(bean.getAppendData().getIconurl())) {
                    ImageLoader2.loadSizedUrl(bean.getAppendData().getIconurl(), imgNewPeople);
                } else {
                    ImageLoader2.loadSizedUrl("", imgNewPeople);
                }

                // The banner height leaves 12 dp of margin and takes a quarter of the rest, e.g.
                // 1080 px at density 3 gives (1080 - 36) / 4 = 261 px.
                ViewGroup.LayoutParams params = imgNewPeopleVip.getLayoutParams();
                params.height = (DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(HomeActivity.this, 12f)) / 4;
                imgNewPeopleVip.setLayoutParams(params);
                if (!TextUtils.isEmpty(bean.getAppendData().getNew_people_backimg())) {
                    ImageLoader2.loadSizedUrl(bean.getAppendData().getNew_people_backimg(), imgNewPeopleVip);
                } else {
                    ImageLoader2.loadSizedUrl("", imgNewPeopleVip);
                }
                imgNewPeople.setVisibility(View.GONE);
                llNewPersonParent.setVisibility(View.VISIBLE);
            } else {
                imgNewPeople.setVisibility(View.GONE);
                llNewPersonParent.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Filled by the GET_VERSIONA reply. downloadSkin's callback reads the skin version from it
     * once all files are down.
     */
    GetVersionBean versionBean;
    /**
     * Downloads one skin file into skinPath under the given name. Only downloadFile counts toward
     * skinNum, and errors are only logged, so one failed file keeps the skin off until the next
     * version reply.
     */
    private void downloadSkin(String url, String filename){
        HttpCallback httpCallback= new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int requestId) {
                DebugLog.log("","");
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int requestId) {
                DebugLog.log("","");
            }

            // When the count reaches skinNum, the server skin version is stored, isShowSkin is set
            // true and the skin is applied.
            @Override
            public void downloadFile(File file, int requestId) {
                downloadedSkinNum++;
                if (downloadedSkinNum==skinNum){
                    SpUtils.put(HomeActivity.this,"skinVersion", versionBean.getAppendData().getSkin().getVersion());
                    SpUtils.put(HomeActivity.this,"isShowSkin",true);
                    setSkin();
                }
            }
        };
        // Starts the download with this callback and the activity as the last argument.
        httpCallback.downloadFile(url,skinPath,filename,this);
    }

    /**
     * Decides between server-side event filtering and loading home data directly.
     */
    private void initEvent() {
        // Cleared first, so onResume calls this method again only after another login sets the
        // flag.
        AppConfig.isLoggedIn = false;
        List<EventBean.AppendDataBean.ListBean> list = EventUtils.getEventList(AppConfig.homeDeepLink);
        // On the filter path home data isn't loaded here. The FILTER_LIST callbacks call
        // loadHomeData while isRqData is still false.
        if (EventUtils.isFilterEvent(AppConfig.homeDeepLink)) {
            EventUtils.filterEvent(HomeActivity.this, list, false, false);
        } else {
            loadHomeData();
            // Only the first event is considered, and its popup appears only when
            // EventUtils.isShowPopup allows it.
            if (list.size() > 0) {
                eventBean = list.get(0);
                if (EventUtils.isShowPopup(eventBean)) {
                    EventUtils.showPopup(HomeActivity.this, titleRightImg, eventBean);
                }
            }
        }
    }

    /**
     * Wi-Fi and mobile differ only in the prompt text. Cancel finishes the activity, and OK shows
     * a non-cancelable progress dialog and downloads with it.
     */
    private void showUpdate(final GetVersionBean versionInfo) {
        if (DisplayUtils.isWifiConnected()) {//wifi可用
            final MyDialog dialog = new MyDialog(HomeActivity.this, "当前有新的版本，是否使用WIFI进行更新？", "");
            dialog.show();
            // Here cancel closes this activity rather than just the dialog.
            dialog.setCanel("关闭应用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            // Because a progress dialog is passed, downloadFile installs the APK as soon as it
            // arrives.
            dialog.setOk("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ProgressDialog progressDlg = new ProgressDialog(HomeActivity.this);
                    progressDlg.setTitle("正在下载更新包，请勿关闭本应用");
                    progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDlg.setCancelable(false);
                    progressDlg.show();
                    downloadApk(versionInfo.getAppendData().getDownloadurl(),
                            "coursehub" + versionInfo.getAppendData().getVersion() + ".apk", progressDlg);
                }
            });
        } else {
            final MyDialog dialog = new MyDialog(HomeActivity.this, "当前有新的版本，是否使用4G进行更新？", "");
            dialog.show();
            dialog.setCanel("关闭应用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setOk("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ProgressDialog progressDlg = new ProgressDialog(HomeActivity.this);
                    progressDlg.setTitle("正在下载更新包，请勿关闭本应用");
                    progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDlg.setCancelable(false);
                    progressDlg.show();
                    downloadApk(versionInfo.getAppendData().getDownloadurl(),
                            "coursehub" + versionInfo.getAppendData().getVersion() + ".apk", progressDlg);
                }
            });
        }
    }

    /**
     * Installs through an ACTION_VIEW intent for the APK mime type. With isCanel true, this
     * activity finishes after the installer starts.
     */
    protected void installApk(File file, boolean isCanel) {
        // A missing file, or one that fails the signature check, is deleted and the download flag
        // cleared. The next version reply then downloads it again.
        if (!file.exists() || !hasOwnSignature(file)) {
            file.delete();
            SpUtils.put(HomeActivity.this, AppConfig.isDownloadedKey, false);
            return;
        }
        Intent installApk = new Intent();
        installApk.setAction(Intent.ACTION_VIEW);
        installApk.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(installApk);
        if (isCanel) {
            finish();
        }
    }

    /**
     * Accepts an archive only when the platform can parse it, it has signatures, its package name
     * equals this app's, and its signature array equals the installed app's.
     */
    private boolean hasOwnSignature(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element in order. A null array on
            // the installed side returns false.
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Failure branches for ResponseCallback requests. Other tags are ignored.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestId) {
        // A failed home request falls back to the cached JSON. With nothing cached, the screen is
        // left as it was.
        if (tag.equals("HOME_DATA")) {
            homeShared = SpUtils.get(HomeActivity.this, AppConfig.homeSharedPrefName, "");
            if (homeShared != null && !homeShared.equals("")) {
                analysisHomeData(GsonUtil.fromJson2(homeShared.toString(), HomeBean.class));
            }
        }  else if (tag.equals("EVENT_LIST")) {
            // A failed event request still loads home data, so the screen isn't left empty.
            loadHomeData();
        }
    }

    /**
     * Online, it requests HOME_DATA. Offline, it parses the cached home JSON, and an empty cache
     * leaves the views untouched.
     */
    private void loadHomeData() {
        if (DisplayUtils.isNetworkAvailable()) {
            homeModel.loadHome(this, HomeActivity.this, "HOME_DATA", params, false, true, false, null);
        } else {
            homeShared = SpUtils.get(this, AppConfig.homeSharedPrefName, "");
            if (homeShared != null && !homeShared.equals("")) {
                analysisHomeData(GsonUtil.fromJson2(homeShared.toString(), HomeBean.class));
            }
        }
    }

    /**
     * Casts the reply to HomeBean and updates each section. A section is hidden when its list is
     * null or empty.
     */
    private void analysisHomeData(Object data) {
        HomeBean homeBean = (HomeBean) data;
        // Banner contents are rebuilt before the other sections.
        applyBanner(homeBean.getAppendData().getRecommendation());
        if (TextUtils.isEmpty(homeBean.getAppendData().getYzmallurl())) {
            llHomeShopping.setVisibility(View.GONE);
        } else {
            llHomeShopping.setVisibility(View.VISIBLE);
            yzurl = homeBean.getAppendData().getYzmallurl();
        }

        // A version check is sent on every home update. The isShowInstallApk latch limits the
        // prompt to the first reply.
        homeModel.loadVersion(this, HomeActivity.this, new HashMap<String, String>(), "GET_VERSION", false, false, false, null);


        // Free-limit section. Its countdown restarts from the time left until TimeUtils' day end,
        // e.g. two hours before that point it starts at two hours.
        if (homeBean.getAppendData().getFreelimit() == null || homeBean.getAppendData().getFreelimit().size() < 1) {
            llHomeFreeLimit.setVisibility(View.GONE);
        } else {
            freelimitList = homeBean.getAppendData().getFreelimit();
            mFreeLimitAdapter.setData(freelimitList);
            llHomeFreeLimit.setVisibility(View.VISIBLE);
            long s = TimeUtils.getDayEndMillis();
            long now = System.currentTimeMillis();
            countDownDtimeHome.start(s - now);
            // Only isshowcount 1 shows the countdown. Any other value hides it while it keeps
            // running.
            if (homeBean.getAppendData().getIsshowcount() == 1) {
                countDownDtimeHome.setVisibility(View.VISIBLE);
            } else {
                countDownDtimeHome.setVisibility(View.GONE);
            }
            mFreeLimitAdapter.notifyDataSetChanged();
        }
        // The series strip hides when the list is null or empty. Otherwise the new list is passed
        // to the adapter.
        if (homeBean.getAppendData().getSeriescourse() == null || homeBean.getAppendData().getSeriescourse().size() < 1) {
            llHomeSeriesInclude.setVisibility(View.GONE);
        } else {
            llHomeSeriesInclude.setVisibility(View.VISIBLE);
            seriescourseList = homeBean.getAppendData().getSeriescourse();
            mSeriesCourseAdapter.setCourseList(seriescourseList);
            mSeriesCourseAdapter.notifyDataSetChanged();
        }
        // Opencourse items update boutiqueList, which onItemClick indexes.
        if (homeBean.getAppendData().getOpencourse() == null || homeBean.getAppendData().getOpencourse().size() < 1) {
            llHomeBoutiqueInclude.setVisibility(View.GONE);
        } else {
            llHomeBoutiqueInclude.setVisibility(View.VISIBLE);
            boutiqueList = homeBean.getAppendData().getOpencourse();
            if (mBoutiqueAdapter != null) {
                mBoutiqueAdapter.notifyDataSetChanged();
            }
        }
        // Clear and addAll keep the list object the experience adapter was built with.
        if (homeBean.getAppendData().getExperiences() == null || homeBean.getAppendData().getExperiences().size() < 1) {
            llHomeExperience.setVisibility(View.GONE);
        } else {
            llHomeExperience.setVisibility(View.VISIBLE);
            experiencesBeanList.clear();
            experiencesBeanList.addAll(homeBean.getAppendData().getExperiences());
            mHomeExperienceAdapter.notifyDataSetChanged();
        }
        // Activity strip: fewer than three items use one horizontal row, three or more use two
        // rows. The "more" link appears only above three, so exactly three items fill two rows
        // with no link.
        if (homeBean.getAppendData().getActivitys() == null || homeBean.getAppendData().getActivitys().size() == 0) {
            llHomeAtyNew.setVisibility(View.GONE);
        } else {
            if (homeBean.getAppendData().getActivitys().size() < 3) {
                glm = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
                if (itemDecoration != null) {
                    recylerViewAty.removeItemDecoration(itemDecoration);
                }
                itemDecoration = new SpacesItemHomeAty(HomeActivity.this, DisplayUtils.dip2px(HomeActivity.this, 5f), true);
                recylerViewAty.addItemDecoration(itemDecoration);
                recylerViewAty.setLayoutManager(glm);
            } else {
                glm = new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false);
                if (itemDecoration != null) {
                    recylerViewAty.removeItemDecoration(itemDecoration);
                }
                itemDecoration = new SpacesItemHomeAty(HomeActivity.this, DisplayUtils.dip2px(HomeActivity.this, 5f), false);
                recylerViewAty.addItemDecoration(itemDecoration);
                recylerViewAty.setLayoutManager(glm);
            }
            if (homeBean.getAppendData().getActivitys().size() > 3) {
                tvMoreAty.setVisibility(View.VISIBLE);
                imgMoreAty.setVisibility(View.VISIBLE);
            } else {
                tvMoreAty.setVisibility(View.GONE);
                imgMoreAty.setVisibility(View.GONE);
            }
            // The adapter holds atyListNew by reference, so the list is refilled in place.
            atyListNew.clear();
            atyListNew.addAll(homeBean.getAppendData().getActivitys());
            homeAtyAdapter.notifyDataSetChanged();
            llHomeAtyNew.setVisibility(View.VISIBLE);
        }
        // The voice card shows the first column only when that column has at least one course. All
        // card fields below read that first course.
        if (homeBean.getAppendData().getColumns() == null || homeBean.getAppendData().getColumns().size() == 0 ||
                homeBean.getAppendData().getColumns().get(0).getCourses().size() == 0) {
            lyVoice.setVisibility(View.GONE);
        } else {
            lyVoice.setVisibility(View.VISIBLE);
            columnsBean = homeBean.getAppendData().getColumns().get(0);
            if (!TextUtils.isEmpty(columnsBean.getBackimg())) {
                ImageLoader2.loadSizedUrl(columnsBean.getBackimg(), ivHomeVoiceBg);
                viewHomeImageBg.setVisibility(View.VISIBLE);
                // Alpha 120 out of 255 dims the background image. mutate keeps this change off
                // other users of the same drawable.
                viewHomeImageBg.getBackground().mutate().setAlpha(120);
            }
            // The teacher line keeps its old text when there is no teacher name.
            if (columnsBean.getCourses() != null && columnsBean.getCourses().get(0).getTeacher() != null &&
                    !TextUtils.isEmpty(columnsBean.getCourses().get(0).getTeacher().getName())) {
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
            // Uses the full course name, then the short name, then an empty string.
            if (!TextUtils.isEmpty(columnsBean.getCourses().get(0).getFullcoursename())) {
                tvHomeVoiceCourseName.setText(columnsBean.getCourses().get(0).getFullcoursename());
            } else if (!TextUtils.isEmpty(columnsBean.getCourses().get(0).getCoursename())) {
                tvHomeVoiceCourseName.setText(columnsBean.getCourses().get(0).getCoursename());
            } else {
                tvHomeVoiceCourseName.setText("");
            }
            // Duration is in seconds, turned into milliseconds and formatted as minutes and
            // seconds, e.g. 185 gives 185000 ms and shows as 03:05.
            if (columnsBean.getCourses().get(0).getAudioduration() != 0) {
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                String durationText = sdf.format(columnsBean.getCourses().get(0).getAudioduration() * 1000);
                tvHomeVoiceCourseTime.setText("时长:" + durationText);
            } else {
                tvHomeVoiceCourseTime.setText("");
            }

            // Listener count text built from personcount.
            tvHomeVoiceCourseNum.setText("已有" + columnsBean.getCourses().get(0).getPersoncount() + "人听过");
            // hasbargin 1 shows the bargain price, anything else the regular price, both with two
            // decimals.
            if (columnsBean.getCourses().get(0).getHasbargin() == 1) {
                tvHomeVoiceCoursePrice.setText("" + df.format(columnsBean.getCourses().get(0).getCoursebarginprice()));
            } else {
                tvHomeVoiceCoursePrice.setText("" + df.format(columnsBean.getCourses().get(0).getCourseprice()));
            }
        }

    }

    /**
     * Picks one image per recommendation by its type: 1 and 3 use the course image, 2 web, 4
     * simple, 5 activity, 6 column and 8 video. Other types add nothing.
     */
    private void applyBanner(List<HomeBean.AppendDataBean.RecommendationBean> banners) {
        infos.clear();
        bannerBean = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            if (banners.get(i).getRecommendationtype() == 1) {//单个课裎推荐
                infos.add(banners.get(i).getCoursebannerimage());
            } else if (banners.get(i).getRecommendationtype() == 2) {//web推荐
                infos.add(banners.get(i).getWebbannerimage());
            } else if (banners.get(i).getRecommendationtype() == 3) {
                infos.add(banners.get(i).getCoursebannerimage());
            } else if (banners.get(i).getRecommendationtype() == 4) {
                infos.add(banners.get(i).getSimplebannerimage());
            } else if (banners.get(i).getRecommendationtype() == 5) {//活动铺推荐
                infos.add(banners.get(i).getActivitybannerimage());
            } else if (banners.get(i).getRecommendationtype() == 6) {
                infos.add(banners.get(i).getColumnbannerimage());
            } else if (banners.get(i).getRecommendationtype() == 8) {
                infos.add(banners.get(i).getVideobannerimage());
            }
            // bannerBean grows only when infos grew, which keeps the indices aligned, e.g. types
            // 1, 7, 2 give two images and bannerBean holds the first and third items.
            if (infos.size() > bannerBean.size()) {
                bannerBean.add(banners.get(i));
            }
        }
        // The Banner view is reconfigured and restarted on every home update.
        initializeBanner();
    }

    /**
     * Configures the carousel style, image loader, images, interval and click handling.
     */
    private void initializeBanner() {
        // Style 1 is one of the Banner library's built-in indicator styles.
        bannerHome.setBannerStyle(1);
        bannerHome.setImageLoader(new GlideImageLoader());
        bannerHome.setImages(infos);
        //设置轮播时间
        bannerHome.setDelayTime(DelayTime);
        //设置事件
        bannerHome.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                DebugLog.log("", "dianjidianjidianjidianji====" + position);
                // Each type opens its own screen. Type 4 shows an image but does nothing on click.
                if (bannerBean.get(position).getRecommendationtype() == 1) {//单个课程 1
                    Intent intent = new Intent(HomeActivity.this, BoutiqueDetailActivity.class);
                    intent.putExtra("crid", bannerBean.get(position).getCourseid() + "");
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 3) {//系列课程3
                    Intent intent = new Intent(HomeActivity.this, SeriesDetailActivity2.class);
                    intent.putExtra("crid", bannerBean.get(position).getSeriesid() + "");
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 2) {//网页2
                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, WebAtyActivity.class);
                    intent.putExtra("URL", bannerBean.get(position).getWeburl());
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 6) {//声课6

                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, ArtListenActivity.class);
                    intent.putExtra("columnid", bannerBean.get(position).getColumnid() + "");
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 8) {//视频8
                    Intent intent = new Intent(HomeActivity.this, AliyunPlayerActivity.class);
                    intent.putExtra("flag", "banner");
                    intent.putExtra("videoid", bannerBean.get(position).getVideoid());
                    intent.putExtra("coverurl", bannerBean.get(position).getCoverurl());
                    intent.putExtra("adimage", bannerBean.get(position).getAdimage());
                    intent.putExtra("adjumpurl", bannerBean.get(position).getAdjumpurl());
                    startActivity(intent);
                } else if (bannerBean.get(position).getRecommendationtype() == 5) {//活动铺5

                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, WebAtyActivity.class);
                    intent.putExtra("URL", bannerBean.get(position).getActivityurl());
                    ShareBean bean = new ShareBean();
                    if (bannerBean.get(position).getShare() != null) {
                        if (!TextUtils.isEmpty(bannerBean.get(position).getShare().getUrl())) {
                            bean.setUrl(bannerBean.get(position).getShare().getUrl());
                            if (TextUtils.isEmpty(bannerBean.get(position).getShare().getDesc())) {
                                bean.setDesc("学艺术，上课堂！");
                            } else {
                                bean.setDesc(bannerBean.get(position).getShare().getDesc());
                            }

                            if (TextUtils.isEmpty(bannerBean.get(position).getShare().getHeadimg())) {
                                bean.setHeadimg("");
                            } else {
                                bean.setHeadimg(bannerBean.get(position).getShare().getHeadimg());
                            }

                            if (TextUtils.isEmpty(bannerBean.get(position).getShare().getTitle())) {
                                bean.setTitle("课堂分享");
                            } else {
                                bean.setTitle(bannerBean.get(position).getShare().getTitle());
                            }
                        }
                    }

                    intent.putExtra("share", bean);
                    // Activity banners open only with a non-empty activity URL. The share bean is
                    // filled the same way as for the activity strip.
                    if (!TextUtils.isEmpty(bannerBean.get(position).getActivityurl())) {
                        startActivity(intent);
                    }
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        bannerHome.start();
    }

    /**
     * ResultCallback success branch for event filtering and the red-pack request.
     */
    @Override
    public void succesCalllback(String tag, Object data, int requestId) {
        if (tag.equals("FILTER_LIST")) {
            // Home data loads here only if no HOME_DATA reply has been handled yet.
            if (!isRqData) {
                loadHomeData();
            }
            // The popup uses the first event id the filter returned. A null or empty list shows no
            // popup.
            List<Integer> list = ((FilterEvetntBean) data).getAppendData().getList();
            if (list != null && list.size() > 0) {
                eventBean = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(HomeActivity.this, titleRightImg, eventBean);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            // A red-pack success takes the user to eventBean's target.
            if (eventBean != null) {
                EventUtils.goToWhat(HomeActivity.this, eventBean);
            }
        }
    }

    /**
     * Failure of either request is handled the same way as in errorCalllback: filtering still
     * loads home data, and a red-pack failure goes to the event error handler.
     */
    @Override
    public void faildCalllback(String tag, Call call, Exception e, int requestId) {
        if (tag.equals("FILTER_LIST")) {
            if (!isRqData) {
                loadHomeData();
            }
        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    /**
     * Error-reply branch. Same actions as faildCalllback.
     */
    @Override
    public void errorCalllback(String tag, Object data, int requestId) {
        if (tag.equals("FILTER_LIST")) {
            if (!isRqData) {
                loadHomeData();
            }
        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast. 0 means none yet.
     */
    private long exitTime = 0;

    /**
     * Adapter for the Banner library's loader interface. It passes each image value as a string to
     * ImageLoader2.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // The path is converted with toString, so a null entry in infos throws here.
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }

    /**
     * Back key handling that needs two presses within two seconds to exit.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 0 ms shows the toast, a press at 1500 ms exits, and a press at
            // 2500 ms instead shows the toast again and resets the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastHelper.showToast(HomeActivity.this, "  再按一次退出程序  ");
                exitTime = System.currentTimeMillis();
            } else {
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Latch so the version prompt logic runs once per activity instance.
     */
    private boolean isShowInstallApk;
    /**
     * Static folder for downloaded APKs. Empty until onCreate sets it.
     */
    private static String DOWNLOAD_APK_PATH = "";

    /**
     * Downloads the APK into DOWNLOAD_APK_PATH. Success always records isDownloadedKey, but
     * installs right away only when a progress dialog was given.
     */
    private void downloadApk(String downloadurl, String filename, final ProgressDialog progressDlg) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int requestId) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int requestId) {
            }

            @Override
            public void downloadErrorFile() {
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
            }

            @Override
            public void downloadFile(File file, int requestId) {
                // The flag lets a later GET_VERSION reply install from disk without downloading
                // again.
                SpUtils.put(HomeActivity.this, AppConfig.isDownloadedKey, true);
                if (progressDlg != null && file.exists()) {
                    installApk(file, true);
                }
            }

            @Override
            public void downloadInProgress(float progress, long total) {
                super.downloadInProgress(progress, total);
                if (progressDlg != null) {
                    progressDlg.setProgressNumberFormat("%1d kb/%2d kb");
                    // Progress is treated as a fraction of total bytes, shown in kilobytes, e.g.
                    // 0.5 of 2,048,000 bytes shows 1000 of 2000 kb.
                    progressDlg.setProgress((int) (progress * total / 1024));
                    progressDlg.setMax((int) (total) / 1024);
                }
                DebugLog.log("progress", progress + "");
            }
        };
        httpCallback.downloadFile2(downloadurl, DOWNLOAD_APK_PATH, filename);
    }

    /**
     * Applies the stored skin only while isShowSkin is true. Button images come from file names
     * under the "image0" to "image3" keys, loaded as animations when they end in gif and without
     * cache otherwise.
     */
    private void setSkin() {
        // The stored flag is read here, so a skin finished by downloadSkin appears only after it
        // has set the flag.
        isShowSkin=(Boolean) SpUtils.get(HomeActivity.this,"isShowSkin", false);
        if(!isShowSkin){
            return;
        }
        String skinImage0= SpUtils.get(HomeActivity.this,"image0","").toString();
        String skinImage1= SpUtils.get(HomeActivity.this,"image1","").toString();
        String skinImage2= SpUtils.get(HomeActivity.this,"image2","").toString();
        String skinImage3= SpUtils.get(HomeActivity.this,"image3","").toString();
        // Image 0 goes to the boutique button and image 1 to the talent pool button. A missing
        // file is skipped.
        if (!TextUtils.isEmpty(skinImage0)){
            if (FileUtils.fileExists(skinPath+"/"+skinImage0)){

                if (skinImage0.endsWith("gif")){
                    ImageLoader2.loadUrlSource(skinPath + "/" + skinImage0, ivHomeBoutique);
                }else{
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + skinImage0, ivHomeBoutique);
                }
            }
        }
        if (!TextUtils.isEmpty(skinImage1)){
            if (FileUtils.fileExists(skinPath+"/"+skinImage1)){

                if (skinImage1.endsWith("gif")){
                    ImageLoader2.loadUrlSource(skinPath + "/" + skinImage1, ivHomeTalentpool);
                }else{
                    ImageLoader2.loadUrlNoCache(skinPath + "/" + skinImage1, ivHomeTalentpool);
                }
            }
        }
        // The mapping depends on the shopping entry being visible. With it hidden, image 2 goes to
        // the appraisal button, so the result depends on whether analysisHomeData has run first.
        if (llHomeShopping.getVisibility()==View.VISIBLE){
            if (!TextUtils.isEmpty(skinImage2)){
                if (FileUtils.fileExists(skinPath+"/"+skinImage2)){

                    if (skinImage2.endsWith("gif")){
                        ImageLoader2.loadUrlSource(skinPath + "/" + skinImage2, ivHomeShopping);
                    }else{
                        ImageLoader2.loadUrlNoCache(skinPath + "/" + skinImage2, ivHomeShopping);
                    }
                }
            }
            if (!TextUtils.isEmpty(skinImage3)){
                if (FileUtils.fileExists(skinPath+"/"+skinImage3)){

                    if (skinImage3.endsWith("gif")){
                        ImageLoader2.loadUrlSource(skinPath + "/" + skinImage3, imgHomeAppraisal);
                    }else{
                        ImageLoader2.loadUrlNoCache(skinPath + "/" + skinImage3, imgHomeAppraisal);
                    }
                }
            }
        }else{
            // Without the shopping entry, the third stored image goes to appraisal and image 3 is
            // not used.
            if (!TextUtils.isEmpty(skinImage2)){
                if (FileUtils.fileExists(skinPath+"/"+skinImage2)){

                    if (skinImage2.endsWith("gif")){
                        ImageLoader2.loadUrlSource(skinPath + "/" + skinImage2, imgHomeAppraisal);
                    }else{
                        ImageLoader2.loadUrlNoCache(skinPath + "/" + skinImage2, imgHomeAppraisal);
                    }
                }
            }
        }

        // The background file has the fixed name that downloadSkin gives it inside the skin
        // folder.
        if(FileUtils.fileExists(skinBackimg+"/skinBackimg")){
            ImageLoader2.loadUrlNoCache(skinBackimg+"/skinBackimg", ivBtnBg);
        }
        // Title colors go through Color.parseColor, which throws IllegalArgumentException for a
        // malformed stored value.
        if (!TextUtils.isEmpty(SpUtils.get(HomeActivity.this,"skinTitlecolor0","").toString())){
            tvHomeBoutique.setTextColor(Color.parseColor(SpUtils.get(HomeActivity.this,"skinTitlecolor0","").toString()));
        }
        if (!TextUtils.isEmpty(SpUtils.get(HomeActivity.this,"skinTitlecolor1","").toString())) {
            tvHomeTalentpool.setTextColor(Color.parseColor(SpUtils.get(HomeActivity.this, "skinTitlecolor1", "").toString()));
        }

        if (llHomeShopping.getVisibility()==View.VISIBLE){
            if (!TextUtils.isEmpty(SpUtils.get(HomeActivity.this,"skinTitlecolor2","").toString())) {
                tvHomeShopping.setTextColor(Color.parseColor(SpUtils.get(HomeActivity.this, "skinTitlecolor2", "").toString()));
            }
            if (!TextUtils.isEmpty(SpUtils.get(HomeActivity.this,"skinTitlecolor3","").toString())) {
                tvAppraisal.setTextColor(Color.parseColor(SpUtils.get(HomeActivity.this, "skinTitlecolor3", "").toString()));
            }
        }else{
            if (!TextUtils.isEmpty(SpUtils.get(HomeActivity.this,"skinTitlecolor2","").toString())) {
                tvAppraisal.setTextColor(Color.parseColor(SpUtils.get(HomeActivity.this, "skinTitlecolor2", "").toString()));
            }
        }

        // Banner indicator colors change only when the stored values are non-empty.
        if(!TextUtils.isEmpty(SpUtils.get(HomeActivity.this,"skinSelectpagecolor","").toString())){
            bannerHome.setSelectedResIdColor(SpUtils.get(HomeActivity.this,"skinSelectpagecolor","#88ffffff").toString());
        }

        if(!TextUtils.isEmpty(SpUtils.get(HomeActivity.this,"skinNormalpagecolor","").toString())) {
            bannerHome.setUnselectedResIdColor(SpUtils.get(HomeActivity.this, "skinNormalpagecolor", "#77000000").toString());
        }

    }

    /**
     * Skin folder path set in initView. It is the same directory as skinBackimg.
     */
    String skinPath;
    String skinBackimg;
    /**
     * Counts finished skin downloads. It is reset to 0 before each new skin download.
     */
    int downloadedSkinNum;
    /**
     * Number of skin files expected: the buttons with images plus the background image.
     */
    int skinNum;
    /**
     * Mall URL from the latest home reply. Kept when a later reply has no mall URL, though the
     * entry is then hidden.
     */
    private String yzurl;
    /**
     * Skin version read from preferences during a GET_VERSIONA reply, compared with the server's
     * value.
     */
    String skinVersion;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZXING_CODE matches the scan request. resultCode ZXING_IMAGE_RESULT carries "code". Other results use
        // result_type: 1 routes result_string, 2 shows the parse-failure toast, and other values
        // are ignored.
        if (requestCode == AppMessageValues.ZXING_CODE) {//扫描二维码返回
            if (data != null) {
                Bundle bundle = data.getExtras();
                // A result with no extras is ignored.
                if (bundle == null) {
                    return;
                }
                if (resultCode == AppMessageValues.ZXING_IMAGE_RESULT) {
                    String response = bundle.getString("code");
                    if (!TextUtils.isEmpty(response)) {
                        parseQr(response);
                    }
                } else {
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        parseQr(result);
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(HomeActivity.this, R.string.parsing_qr_code_failed, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Sends the scanned text to UrlRouter with the same true flag used for jumpUrl and the
     * new-people link.
     */
    private void parseQr(String response) {
        UrlRouter.route(HomeActivity.this, response, true);
    }

    /**
     * Handles re-delivery to the existing home screen, for example after logout.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent below return the new intent rather than the one that first
        // started the activity.
        setIntent(intent);
        // Only a "logout" extra equal to "logout" triggers the login popup, shown when no token
        // remains, and a fresh new-people request.
        if (getIntent().getStringExtra("logout") != null && getIntent().getStringExtra("logout").equals("logout")) {
            if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                initNewPopuWindow();
            }
            getNewPeopleActUrl();
        }
    }

    /**
     * Routes the launch jumpUrl the same way scanned codes are routed.
     */
    private void parseJumpUrl(String jumpUrl) {
        UrlRouter.route(HomeActivity.this, jumpUrl, true);
    }

    /**
     * Builds a JSON body with the user ids, client type, a fixed android_version and the whole
     * parseInfo string as one string value, then posts it under GET_PARSE_INFO.
     */
    private void setParseInfo() {
        JSONObject homeAct = new JSONObject();
        try {
            homeAct.put("umiid", AppConfig.userUmiid);
            homeAct.put("utoken", AppConfig.userUtoken);
            homeAct.put("client", AppConfig.appType);
            // Sent as the fixed string "13", not read from the device.
            homeAct.put("android_version", "13");
            // The table goes in as a string, so it arrives as escaped text inside the body, not as
            // a nested object.
            homeAct.put("android_info", parseInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws JSONException, the body is still posted with the fields added before it.
        homeModel.postJsonBody(this, "GET_PARSE_INFO", homeAct.toString(), false, false, false, null);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Returns no title text. initView sets up the title area itself.
     */
    @Override
    public String setTitle() {
        return null;
    }


    /**
     * Anchor view for the new-user popup.
     */
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    private ImageView popImage;
    private TextView tvGo;
    private PopupWindow myPopup;

    /**
     * Builds a new full-screen login prompt on each call. Close dismisses it, and the go button
     * dismisses it and opens the phone login screen.
     */
    private void initNewPopuWindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.home_new_perple_popuwindow, null);

        popImage = (ImageView) view.findViewById(R.id.img_close);
        tvGo = (TextView) view.findViewById(R.id.tv_go);
        // Created focusable, then switched to non-focusable on the next line.
        myPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        myPopup.setFocusable(false);
        popImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopup.dismiss();
            }
        });
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopup.dismiss();
                startActivity(new Intent(HomeActivity.this, LoginByPhoneActivity.class));
            }
        });
        // Skips showing when the activity is finishing, so no window is attached to an activity
        // that is going away.
        if (!isFinishing()) {
            myPopup.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * No cleanup beyond the base class. The static homeContext and homeActivity keep their values
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

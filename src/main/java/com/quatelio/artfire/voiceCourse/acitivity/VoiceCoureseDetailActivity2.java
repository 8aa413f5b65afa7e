/*
 * Shows one audio course, picked by the "crid" extra, with its covers, player controls, content
 * modules, buy bar and discussions. Requests go out through requestHelper under a string flag, and
 * each reply comes back to analysisData, which branches on that flag. Playback runs through the
 * bound PlayServer binder and the shared MusicPlayerManager player. Progress and state come back
 * as StatusInfo events on EventBus, which drive the seek bar, the play icon and the cover banner.
 * The purchased flag, set while parsing the course, decides whether play, download and manuscript
 * actions go ahead. AppConfig's current play item and index decide whether a tap toggles the
 * running track or starts this one.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.ImagePicker.activity.ImagePagerAddDesActivity;
import com.quatelio.artfire.ImagePicker.bean.ImagePagerAddDesBean;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.ShareBean2;
import com.quatelio.artfire.goToClass.activity.SendToDiscussActivity;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.note.browse.BrowseRecordDao;
import com.quatelio.artfire.personalCenter.adapter.VoiceDiscussAdapter;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.Md5Util;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshListView;
import com.quatelio.artfire.voiceCourse.adapter.ArtHistoryCharacterAdapter;
import com.quatelio.artfire.voiceCourse.adapter.SpacesItemDecorationVoice;
import com.quatelio.artfire.voiceCourse.adapter.VoiceArtMotionAdapter;
import com.quatelio.artfire.voiceCourse.adapter.VoiceArtWork2Adapter;
import com.quatelio.artfire.voiceCourse.adapter.VoiceArtWorkAdapter;
import com.quatelio.artfire.voiceCourse.adapter.VoiceArtistAdapter;
import com.quatelio.artfire.voiceCourse.adapter.VoicePeriodAdapter;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.bean.ManuscriptBean;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;
import com.quatelio.artfire.voiceCourse.bean.VoiceResourceBean;
import com.quatelio.artfire.voiceCourse.download.VoiceDownloadThread;
import com.quatelio.artfire.voiceCourse.holder.StatusInfo;
import com.quatelio.artfire.voiceCourse.request.ShareRequestApi;
import com.quatelio.artfire.voiceCourse.request.VoiceCourseRequestImpl;
import com.quatelio.artfire.voiceCourse.service.PlayServer;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youzan.spiderman.g.g;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * Acts as the callback target for every request it sends (ResponseCallback), for its own clicks,
 * and for item taps from the two horizontal RecyclerView adapters built for artist and work
 * modules.
 */
public class VoiceCoureseDetailActivity2 extends BaseActivity implements View.OnClickListener, ResponseCallback, VoiceArtWork2Adapter.OnItemClickListener, VoiceArtistAdapter.OnItemClickListener {

    /**
     * Flags are only keys: each is handed to requestHelper with a request and compared with equals
     * in analysisData to pick the parsing branch.
     */
    private static final String GET_VOICE_CURSE_DETAIL = "GET_VOICE_CURSE_DETAIL";
    private static final String GET_DISCUSS_LIST = "GET_DISCUSS_LIST";
    private static final String GET_DISCUSS_HOT_LIST = "GET_DISCUSS_HOT_LIST";
    /**
     * Used by submitShareOrder; when its reply arrives, analysisData reloads the discussion list,
     * the hot list and the course detail.
     */
    private static final String FAVORDISCU = "FAVORDISCU";
    private static final String GET_MANUSCRIPT = "GET_MANUSCRIPT";
    /**
     * Its branch in analysisData reads appendData.ispayed from the reply text and reloads the
     * course detail only when that value is "1".
     */
    private static final String COURSE_BUY_ORDER = "COURSE_BUY_ORDER";
    private ShareRequestApi requestHelper;

    /**
     * Current course id. onNewIntent and openCharacterWork replace it, and every request reads it
     * when sent. It also becomes playInfo.title, which is compared with
     * AppConfig.currentPlayItem.title to tell whether this course is the one playing.
     */
    private String crid;
    private Banner banner;
    private ImageView playImage;
    private LinearLayout recommendLayout, manuscriptLayout, downloadLayout, sendDiscussLayout, shareFreeLayout,
            worksLayout, hotLayout, customModelLayout, courseIntroLayout;
    private RelativeLayout manuscriptRelativeLayout;
    private TextView rightTitleTv, durationTv, voiceDurationTv, courseIntroTv, sendDiscussTv, discussCountTv,
            shareFreeListenTv, checkWorkTv, currDurationTv, backColumnTv;
    private SeekBar seekBar;
    /**
     * Built again each time the manuscript is shown. The image-download callback reuses it so that
     * re-rendering sees images that have since been cached.
     */
    private HtmlImageGetter htmlImageGetter;

    /**
     * Each request clears and refills its own map, so keys from an earlier call (for example umiid
     * after a logout) do not carry over.
     */
    private Map<String, String> courseParams;
    private Map<String, String> hotParams;
    private Map<String, String> discussParams;
    private Map<String, String> manuscriptParams;

    /**
     * Formats milliseconds as "mm:ss" in UTC so the value reads as elapsed time with no local zone
     * offset. For example, 125000 ms gives "02:05".
     */
    private SimpleDateFormat timeFormat;
    /**
     * Two fixed decimals for every price shown or passed on; 9.9 becomes "9.90" and 20 becomes
     * "20.00".
     */
    private DecimalFormat priceFormat;

    private VoiceDiscussAdapter hotDiscussAdapter, discussAdapter;
    private VoiceArtWorkAdapter artWorkAdapter;
    private VoiceArtWork2Adapter artWork2Adapter;
    private ArtHistoryCharacterAdapter characterAdapter;
    private VoiceArtistAdapter artistAdapter;
    private VoiceArtMotionAdapter motionAdapter;
    private VoicePeriodAdapter periodAdapter;
    private MyListView hotListView, workListView, artistListView, motionListView, periodListView;
    /**
     * thumbUrls feeds the banner slides; coverUrls holds the full-size images in the same order.
     * Both are cleared and refilled only when a detail reply has covers.
     */
    private ArrayList<String> thumbUrls, coverUrls;
    private List<DiscussBean.AppendDataBean> discussList, hotDiscussList;
    private List<VoiceCoureseDetailBean.AppendDataBean.ModulesBean.ContentBean> workContentList, artistContentList,
            motionContentList, periodContentList;

    String fromSource;
    private ImageView rightImageView;
    /**
     * Null until the first detail reply. Some click paths check it for null, while others
     * (download, buy, manuscript flow) expect it to be loaded already.
     */
    private VoiceCoureseDetailBean.AppendDataBean courseDetail;
    private int screenWidth;
    /**
     * audioPath is the local mp3 path when the downloaded copy exists, else the network URL; an
     * empty value means no recording. priceText and columnPriceText hold formatted prices for the
     * course and its column.
     */
    private String headImgUrl, audioPath, durationText, teacherName, priceText,
            columnPriceText, localAudioVersion, localTrackVersion;
    private TextView titleTv;
    private ShareBean shareBean, freeShareBean;

    /**
     * Shared player instance; fetched again before playback actions so this field points at the
     * current player.
     */
    private MediaPlayer mediaPlayer = MusicPlayerManager.getPlayer();
    private DownloadVoiceDbHelper downloadDbHelper;
    /**
     * Describes this course as a play-list entry. analysisData fills it, and playAudio puts it
     * into AppConfig.playList.
     */
    private ShareBean2 playInfo;
    private String imageCacheDir;
    private String imageFileName;
    /**
     * Null until onServiceConnected runs; playback calls do nothing while it is null.
     */
    private PlayServer.PlayBinder playServiceBinder;
    private TextView manuscriptCloseTv, manuscriptContentTv;
    private View manuscriptMaskView;

    /**
     * True when the course itself is paid, or when its column package is paid, as decided in
     * analysisData.
     */
    private boolean purchased;//是否购买
    public int hasAuthority;//是否有查看权限


    /**
     * Offset of the next discussion page as a string. "0" makes the discussion reply replace the
     * list instead of appending to it.
     */
    private String pageStart;
    /**
     * Set only when a free audition is started from the play button. onEventMainThread uses it to
     * offer the subscribe dialog when playback reaches the end.
     */
    private boolean autoPlayFlag;
    /**
     * Milliseconds between automatic banner slides.
     */
    private int bannerDelay = 10000;
    /**
     * Scroll distance at which the sticky tab bar appears. It stays 0 until onWindowFocusChanged
     * measures it, and the scroll listener does nothing while it is 0.
     */
    private int headerOffset;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.btn_info)
    TextView btnInfo;
    @BindView(R.id.btn_disc)
    TextView btnDisc;
    @BindView(R.id.btn_info_line)
    View btnInfoLine;
    @BindView(R.id.btn_disc_line)
    View btnDiscLine;
    private ListView listView;
    private View headerView, footerView;
    @BindView(R.id.lv_discuss)
    MyPullToRefreshListView lvDiscuss;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.ll_bottom)
    FrameLayout llBottom;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;//加载全部
    @BindView(R.id.tv_alone_buy)
    TextView tvAloneBuy; //单购
    @BindView(R.id.tv_free_audition)
    TextView tvFreeAudition; //免费试听
    @BindView(R.id.tv_column_buy)
    TextView tvColumnBuy; //栏目包购买
    @BindView(R.id.ll_not_buy_bottom)
    LinearLayout llNotBuyBottom; //未购买底部
    @BindView(R.id.ll_column_bottom)
    LinearLayout llColumnBottom; //栏目包底部
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;//vip


    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_share_friends)
    TextView tvShareFriends;
    @BindView(R.id.amount)
    TextView amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first so the layout exists before ButterKnife binds the @BindView
        // fields to it.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        crid = getIntent().getStringExtra("crid");
        fromSource = getIntent().getStringExtra(AppConfig.eventIdKey);

        // The service is both started and bound. Started, it keeps running after onDestroy
        // unbinds, so playback can outlive this screen.
        Intent intent = new Intent(this, PlayServer.class);
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        // Needed for onEventMainThread to get StatusInfo events; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initViews();

    }

    private void initViews() {
        // Header and footer are inflated without a parent. The header becomes the first row of the
        // discussion ListView, so the whole course page scrolls with the discussions.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_voice_courese_head, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_foot, null);
        // The footer shows that there is nothing more to load; analysisData attaches it once a
        // page comes back empty.
        footerView.findViewById(R.id.pull_to_foot).setVisibility(View.VISIBLE);

        listView = lvDiscuss.getRefreshableView();
        // The header is added before setAdapter (below), the order that older ListView versions
        // require.
        listView.addHeaderView(headerView);

        /*头部*/
        banner = (Banner) headerView.findViewById(R.id.img_banner);
        currDurationTv = (TextView) headerView.findViewById(R.id.tv_curr_duration);
        manuscriptLayout = (LinearLayout) headerView.findViewById(R.id.ll_manuscript);
        playImage = (ImageView) headerView.findViewById(R.id.img_play);
        durationTv = (TextView) headerView.findViewById(R.id.tv_duration);
        downloadLayout = (LinearLayout) headerView.findViewById(R.id.ll_download);
        manuscriptRelativeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_manuscript);
        voiceDurationTv = (TextView) headerView.findViewById(R.id.tv_voice_duration);
        courseIntroTv = (TextView) headerView.findViewById(R.id.tv_course_introduction);
        courseIntroLayout = (LinearLayout) headerView.findViewById(R.id.ll_course_introduction);

        recommendLayout = (LinearLayout) headerView.findViewById(R.id.ll_recommend);
        sendDiscussTv = (TextView) headerView.findViewById(R.id.tv_send_discuss);
        sendDiscussLayout = (LinearLayout) headerView.findViewById(R.id.ll_send_discuss);
        backColumnTv = (TextView) headerView.findViewById(R.id.tv_back_column);
        shareFreeLayout = (LinearLayout) headerView.findViewById(R.id.ll_share_free_listen);
        shareFreeListenTv = (TextView) headerView.findViewById(R.id.tv_share_free_listen);
        worksLayout = (LinearLayout) headerView.findViewById(R.id.ll_check_work);
        checkWorkTv = (TextView) headerView.findViewById(R.id.tv_check_work);
        hotLayout = (LinearLayout) headerView.findViewById(R.id.ll_hot);
        hotListView = (MyListView) headerView.findViewById(R.id.hot_list_view);

        discussCountTv = (TextView) headerView.findViewById(R.id.tv_discuss_list);
        // The second right-hand title text opens the full-screen player. analysisData shows it
        // only when the course has cover-track entries.
        rightTitleTv = getTitleRight2Tv();
        rightTitleTv.setText("全屏");

        customModelLayout = (LinearLayout) headerView.findViewById(R.id.ll_custom_model);
        seekBar = (SeekBar) headerView.findViewById(R.id.sbr);
        seekBar.setPadding(0, 0, 0, 0);
        // Pull-to-refresh stays off until requestDiscussList or requestHotDiscuss turn on
        // pull-from-end loading.
        lvDiscuss.setMode(PullToRefreshBase.Mode.DISABLED);
        titleTv = (TextView) findViewById(R.id.tv_title_text);
        rightImageView = getTitleRightImg();
        rightImageView.setOnClickListener(this);


        screenWidth = DisplayUtils.getScreenWidth(this);

        // Sets the banner height to the screen width, so covers show in a square box.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.height = screenWidth;
        banner.setLayoutParams(params);
        banner.setBannerAnimation(Transformer.ZoomOut);

        coverUrls = new ArrayList<>();
        thumbUrls = new ArrayList<>();

        playInfo = new ShareBean2();
        timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        priceFormat = new DecimalFormat("0.00");

        hotDiscussList = new ArrayList<>();
        hotDiscussAdapter = new VoiceDiscussAdapter(this, hotDiscussList);
        hotListView.setAdapter(hotDiscussAdapter);

        discussList = new ArrayList<>();
        discussAdapter = new VoiceDiscussAdapter(this, discussList);
        lvDiscuss.setAdapter(discussAdapter);

        workContentList = new ArrayList<>();
        // The work adapter receives the course id as it stands at this point.
        artWorkAdapter = new VoiceArtWorkAdapter(this, workContentList, crid);

        artistContentList = new ArrayList<>();
        characterAdapter = new ArtHistoryCharacterAdapter(this, artistContentList);

        motionContentList = new ArrayList<>();
        motionAdapter = new VoiceArtMotionAdapter(this, motionContentList);

        periodContentList = new ArrayList<>();
        periodAdapter = new VoicePeriodAdapter(this, periodContentList);

        // These four lists are made in code and added to customModelLayout only when a matching
        // module arrives. They are reused on every reload, which works because analysisData first
        // calls removeAllViews, so none still has a parent when added again.
        workListView = new MyListView(this);
        artistListView = new MyListView(this);
        motionListView = new MyListView(this);
        periodListView = new MyListView(this);

        workListView.setPadding(DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 8), DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 8));
        artistListView.setPadding(DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 8), DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 8));
        motionListView.setPadding(DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 8), DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 8));
        periodListView.setPadding(DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 8), DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 8));

        workListView.setBackgroundColor(getResources().getColor(R.color.white));
        artistListView.setBackgroundColor(getResources().getColor(R.color.white));
        motionListView.setBackgroundColor(getResources().getColor(R.color.white));
        periodListView.setBackgroundColor(getResources().getColor(R.color.white));

        workListView.setAdapter(artWorkAdapter);
        artistListView.setAdapter(characterAdapter);
        motionListView.setAdapter(motionAdapter);
        periodListView.setAdapter(periodAdapter);

        requestHelper = new VoiceCourseRequestImpl();
        courseParams = new HashMap<>();
        hotParams = new HashMap<>();
        discussParams = new HashMap<>();
        manuscriptParams = new HashMap<>();

        pageStart = "0";

        // Course details load for everyone; hot and paged discussions load only for a logged-in
        // user, who is also the only one shown the write-discussion button.
        requestCourseDetail();
        imageCacheDir = getCacheDir().getAbsolutePath() + "/voiceImg";

        if (DisplayUtils.isLoggedIn()) {
            sendDiscussTv.setVisibility(View.VISIBLE);
            requestHotDiscuss();
            requestDiscussList(null);
        } else {
            sendDiscussTv.setVisibility(View.GONE);
        }


        bindListeners();
        // analysisData uses this helper, so it must be set before the detail reply is handled.
        downloadDbHelper = DownloadVoiceDbHelper.getInstance(this);
    }

    private void bindListeners() {
        rightTitleTv.setOnClickListener(this);
        playImage.setOnClickListener(this);
        manuscriptLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        sendDiscussTv.setOnClickListener(this);

        //底部
        //课程购买
        tvColumnBuy.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        tvAloneBuy.setOnClickListener(this);
        amount.setOnClickListener(this);

        //顶部
        btnInfo.setOnClickListener(this);
        btnDisc.setOnClickListener(this);

        backColumnTv.setOnClickListener(this);
        shareFreeListenTv.setOnClickListener(this);
        checkWorkTv.setOnClickListener(this);

        lvDiscuss.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from offset "0", so the reply replaces the list, and hides
                // the no-more footer.
                pullToFoot.setVisibility(View.GONE);
                pageStart = "0";
                requestDiscussList(lvDiscuss);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next offset is the number of discussions already in the main list; hot
                // discussions are kept apart and not counted.
                pageStart = discussList.size() + "";
                requestDiscussList(lvDiscuss);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek reaches the player only when this course is the current play item and
                // AppConfig.currentIndex is 1; otherwise only the bar moves. Progress is in
                // milliseconds because the bar's max is the duration times 1000.
                if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(crid) && AppConfig.currentIndex == 1) {
                    currDurationTv.setText(timeFormat.format(seekBar.getProgress()));
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }
                }
            }
        });

        periodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the period screen with the period id converted to a string.
                startActivity(new Intent(VoiceCoureseDetailActivity2.this, ArtHistoryDetailsActivity.class).putExtra("periodid", periodContentList.get(position).getPeriodid() + ""));
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header's getTop() goes negative as it scrolls away, so its absolute value is
                // the scroll distance. Example with headerOffset 600, send-discussion top 2000 and
                // 46dp = 138px: a distance of 500 hides the tab bar, 700 selects the info tab, and
                // 1900 (at least 1862) selects the discussion tab.
                if (listView.getChildCount() > 0) {
                    if (headerView != null) {
                        if (sendDiscussLayout != null && headerOffset != 0) {
                            if (Math.abs(headerView.getTop()) > headerOffset
                                    && Math.abs(headerView.getTop()) < sendDiscussLayout.getTop() - DisplayUtils.dp2px(VoiceCoureseDetailActivity2.this, 46)) {//简介
                                btnInfo.setTextColor(getResources().getColor(R.color.text_ccab86));
                                btnInfoLine.setVisibility(View.VISIBLE);
                                btnDisc.setTextColor(getResources().getColor(R.color.text_999));
                                btnDiscLine.setVisibility(View.GONE);
                                llHead.setVisibility(View.VISIBLE);
                            } else if (Math.abs(headerView.getTop()) >= sendDiscussLayout.getTop() - DisplayUtils.dp2px(VoiceCoureseDetailActivity2.this, 46)) {//讨论
                                btnInfo.setTextColor(getResources().getColor(R.color.text_999));
                                btnInfoLine.setVisibility(View.GONE);
                                btnDisc.setTextColor(getResources().getColor(R.color.text_ccab86));
                                btnDiscLine.setVisibility(View.VISIBLE);
                                llHead.setVisibility(View.VISIBLE);
                            } else {
                                llHead.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });

        workListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCharacterWork(position);
            }
        });
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured on focus because view positions are only valid after layout. The bar
            // appears 41dp before the recommend section reaches the top, and the value is measured
            // again on each focus gain.
            headerOffset = recommendLayout.getTop() - DisplayUtils.dp2px(this, 41);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onPause, so slides only advance while the screen is in
        // front.
        banner.startAutoPlay();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The screen is reused for the new course id: details reload, and discussions restart from
        // offset "0" for logged-in users. getIntent and fromSource keep their earlier values.
        crid = intent.getStringExtra("crid");
        requestCourseDetail();
        pageStart = "0";
        if (DisplayUtils.isLoggedIn()) {
            sendDiscussTv.setVisibility(View.VISIBLE);
            requestHotDiscuss();
            requestDiscussList(null);
        } else {
            sendDiscussTv.setVisibility(View.GONE);
        }
    }

    //课程详情
    private void requestCourseDetail() {
        // Login fields are added only when set, so a logged-out request carries just the course
        // id.
        courseParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            courseParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            courseParams.put("utoken", AppConfig.userUtoken);
        }
        courseParams.put("courseid", crid);
        requestHelper.postForm(this, GET_VOICE_CURSE_DETAIL, courseParams, false, false, true, null);
    }

    //讨论
    private void requestDiscussList(Object obj) {
        // Clears an earlier end-of-list state before each page, removing the footer and turning
        // pull-up back on; analysisData adds the footer again if the new page is empty.
        listView.removeFooterView(footerView);
        lvDiscuss.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        discussParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            discussParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            discussParams.put("utoken", AppConfig.userUtoken);
        }
        discussParams.put("courseid", crid);
        // The same id is sent under both the courseid and crid keys.
        discussParams.put("crid", crid);
        discussParams.put("ordertype", "1");
        discussParams.put("direction", "1");
        discussParams.put("length", AppConfig.discussListPageSize);
        // start is an item offset, not a page number. With 20 items loaded, a pull-up sends "20".
        // The page size comes from AppConfig.discussListPageSize.
        discussParams.put("start", pageStart);
        // A pull triggers this with the list view as the last argument; every other caller passes
        // null.
        requestHelper.getForm(this, GET_DISCUSS_LIST, discussParams, false, false, false, obj);
    }

    //热门讨论
    private void requestHotDiscuss() {
        // Also turns on pull-from-end, so a hot-list reload alone is enough to allow loading more
        // discussions.
        lvDiscuss.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        hotParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            hotParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            hotParams.put("utoken", AppConfig.userUtoken);
        }
        hotParams.put("crid", crid);
        requestHelper.putForm(this, GET_DISCUSS_HOT_LIST, hotParams, false, false, false, null);
    }

    //稿件
    private void requestManuscript() {
        manuscriptParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            manuscriptParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            manuscriptParams.put("utoken", AppConfig.userUtoken);
        }
        manuscriptParams.put("courseid", crid);
        // Only called from the manuscript click when purchased is true; the reply is shown by
        // showManuscript.
        requestHelper.queryForm(this, GET_MANUSCRIPT, manuscriptParams, true, true, false, null);
    }

    // 初始化banner
    private void initBanner() {
        // Runs on every detail reply that has covers, resetting images, delay and click handling.
        // A tap opens the full-size pager at the tapped index, with each cover's description.
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(thumbUrls);
        banner.setDelayTime(bannerDelay);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ArrayList<ImagePagerAddDesBean> imgUrls = new ArrayList<ImagePagerAddDesBean>();
                // Built from courseDetail covers in the same order as thumbUrls, so the tapped
                // banner position matches the pager index.
                for (int i = 0; i < courseDetail.getCovers().size(); i++) {
                    ImagePagerAddDesBean bean = new ImagePagerAddDesBean();
                    bean.setUrl(courseDetail.getCovers().get(i).getImgurl());
                    bean.setDes(courseDetail.getCovers().get(i).getDesc());
                    bean.setShowSaveImg(true);
                    imgUrls.add(bean);
                }
                Intent intent = new Intent(VoiceCoureseDetailActivity2.this, ImagePagerAddDesActivity.class);
                intent.putExtra("EXTRA_IMAGE_INDEX", position);
                intent.putExtra("EXTRA_IMAGE_URLS", imgUrls);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        banner.start();
    }

    /**
     * Banner image loader: paths ending in "gif" go through loadSizedUrlAsBitmap, and every other
     * path through the loader with placeholders.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path.toString().endsWith("gif")) {
                ImageLoader2.loadSizedUrlAsBitmap(path.toString(), imageView);
            } else {
                ImageLoader2.loadSizedUrlBothPlaceholdersAlt(path.toString(), imageView);
            }
        }
    }

    /**
     * Builds the white module heading row with 14dp side and 5dp vertical padding, placed under
     * each module's divider line.
     */
    private TextView createTextView(String title) {
        TextView textView = new TextView(this);
        textView.setBackgroundColor(getResources().getColor(R.color.white));
        textView.setPadding(DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 5)
                , DisplayUtils.dp2px(this, 14), DisplayUtils.dp2px(this, 5));
        textView.setText(title);

        return textView;
    }

    @Override
    public void analysisData(String flag, Object obj, int code) {

        if (flag.equals(GET_VOICE_CURSE_DETAIL)) {//课程详情
            // Clears module rows from any earlier reply so they are not duplicated, and detaches
            // the reused list views so they can be added again below.
            customModelLayout.removeAllViews();
            rightImageView.setVisibility(View.VISIBLE);
            // The player is shared across screens; if it is already playing this course, the icon
            // shows the stop state at once.
            if (mediaPlayer.isPlaying()) {
                if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(crid)) {
                    playImage.setImageResource(R.mipmap.stop_voice_detail);
                }
            }

            VoiceCoureseDetailBean coureseDetailBean = (VoiceCoureseDetailBean) obj;
            courseDetail = coureseDetailBean.getAppendData();
            titleTv.setText(courseDetail.getCoursename());

            // Records a browse entry keyed by the current time in milliseconds, with a fixed type
            // code, the course name and crid.
            BrowseRecordDao.saveRecord(System.currentTimeMillis() + "", "31", courseDetail.getCoursename(), crid);

            /*处理banner大小图*/
            if (courseDetail.getCovers() != null && courseDetail.getCovers().size() > 0) {
                thumbUrls.clear();
                coverUrls.clear();
                // The first cover becomes the head image for downloads and the artwork of the
                // play-list entry. With no covers both become "", and the banner is not rebuilt,
                // so it keeps its earlier images.
                headImgUrl = courseDetail.getCovers().get(0).getImgurl();
                playInfo.imagePath = courseDetail.getCovers().get(0).getImgurl();
                for (int i = 0; i < courseDetail.getCovers().size(); i++) {
                    coverUrls.add(courseDetail.getCovers().get(i).getImgurl());
                    thumbUrls.add(courseDetail.getCovers().get(i).getThumbimgurl());
                }
                initBanner();
            } else {
                headImgUrl = "";
                playInfo.imagePath = "";
            }
            playInfo.setMediaType("1");
            if (courseDetail.getCovertrack() != null && courseDetail.getCovertrack().size() > 0) {
                rightTitleTv.setVisibility(View.VISIBLE);
            } else {
                rightTitleTv.setVisibility(View.GONE);
            }
            /*判断是否下载过*/
            if (downloadDbHelper.isExistAndDownload(crid)) {
                FileInfo fileInfo = downloadDbHelper.queryFromCourseid(crid);
                localAudioVersion = fileInfo.getAudioversion();
                localTrackVersion = fileInfo.getTrackversion();
                /*判断audioversion是否有变化*/
                if (!TextUtils.isEmpty(localAudioVersion) && !TextUtils.isEmpty(courseDetail.getAudioversion()) && !localAudioVersion.equals(courseDetail.getAudioversion())) {
                    downloadDbHelper.deleteData(crid);
                    FileUtils2.deleteFile(AppConfig.voiceCoursePath + "/" + crid + ".mp3");
                    List<VoiceResourceBean> list = downloadDbHelper.queryResourceFromVoice(crid);
                    if (list != null && list.size() > 0) {
                        for (int k = 0; k < list.size(); k++) {
                            FileUtils2.deleteFile(list.get(k).getLocaPath());
                        }
                    }
                    downloadDbHelper.deleteResourceFromVoice(crid);
                }

            }
            // A file in the AppConfig.voiceCoursePath directory named after the course id is
            // preferred to the network URL. That same name is used when queuing a download and
            // when clearing a stale copy.
            File file = new File(AppConfig.voiceCoursePath, courseDetail.getCourseid() + ".mp3");
            // This check runs after the purge above, so a stale copy just deleted is never chosen
            // and playback falls back to the URL.
            if (file.exists()) {
                audioPath = file.getAbsolutePath();
            } else {
                audioPath = courseDetail.getAudiourl();
            }
            playInfo.url = audioPath;

            if (courseDetail.getTeacher() != null && !TextUtils.isEmpty(courseDetail.getTeacher().getName())) {
                playInfo.description = courseDetail.getTeacher().getName();
                teacherName = courseDetail.getTeacher().getName();
            } else {
                playInfo.description = "";
                teacherName = "";
            }

            // The duration arrives in seconds. For 125 s the bar max is 125000 ms and durationText
            // is "02:05", which playInfo, the download record and the full-screen player all
            // receive.
            seekBar.setMax(courseDetail.getAudioduration() * 1000);
            Date date = new Date(courseDetail.getAudioduration() * 1000);
            durationText = timeFormat.format(date);
            durationTv.setText(courseDetail.getAudioduration() / 60 + ":" + courseDetail.getAudioduration() % 60);
            voiceDurationTv.setText(getString(R.string.voice_duration) + durationText);
            if (!TextUtils.isEmpty(courseDetail.getCourseinfo())) {
                courseIntroTv.setText(courseDetail.getCourseinfo());
            } else {
                courseIntroTv.setText(getResources().getString(R.string.not_recommend));
            }

            /*查看作品*/
            if (courseDetail.getWorks() != null && courseDetail.getWorks().size() > 0) {
                worksLayout.setVisibility(View.VISIBLE);
            } else {
                worksLayout.setVisibility(View.GONE);
            }

            /*加载模块*/
            if (courseDetail.getModules() != null && courseDetail.getModules().size() > 0) {
                for (int i = 0; i < courseDetail.getModules().size(); i++) {
                    if (courseDetail.getModules().get(i).getType().equals("1") && courseDetail.getModules().get(i).getContent().size() > 0) {
                        //画家
                        customModelLayout.addView(LayoutInflater.from(this).inflate(R.layout.voice_line, null));
                        customModelLayout.addView(createTextView(courseDetail.getModules().get(i).getTitle()));
                        artistContentList.clear();
                        artistContentList.addAll(courseDetail.getModules().get(i).getContent());
                        // Fewer than 3 artists use the vertical artistListView; 3 or more get a
                        // new horizontal RecyclerView whose taps go to onItemClick5.
                        if (courseDetail.getModules().get(i).getContent().size() < 3) {
                            customModelLayout.addView(artistListView);
                            characterAdapter.notifyDataSetChanged();
                        } else {
                            RecyclerView recyclerView = new RecyclerView(this);
                            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
                            recyclerView.setPadding(0, DisplayUtils.dp2px(this, 8F), 0, 0);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.addItemDecoration(new SpacesItemDecorationVoice(this, DisplayUtils.dp2px(this, 5f)));
                            artistAdapter = new VoiceArtistAdapter(this, artistContentList);
                            artistAdapter.setItemClickListener(this);
                            recyclerView.setAdapter(artistAdapter);
                            customModelLayout.addView(recyclerView);

                        }
                    } else if (courseDetail.getModules().get(i).getType().equals("2") && courseDetail.getModules().get(i).getContent().size() > 0) {
                        //画作
                        customModelLayout.addView(LayoutInflater.from(this).inflate(R.layout.voice_line, null));
                        customModelLayout.addView(createTextView(courseDetail.getModules().get(i).getTitle()));
                        workContentList.clear();
                        workContentList.addAll(courseDetail.getModules().get(i).getContent());
                        // Same split for works: 2 works use workListView, whose taps call
                        // openCharacterWork, while 5 works get a horizontal RecyclerView whose
                        // taps arrive in onItemClick6.
                        if (courseDetail.getModules().get(i).getContent().size() < 3) {
                            customModelLayout.addView(workListView);
                            artWorkAdapter.notifyDataSetChanged();
                        } else {
                            RecyclerView recyclerView = new RecyclerView(this);
                            recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
                            recyclerView.setPadding(0, DisplayUtils.dp2px(this, 8F), 0, 0);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.addItemDecoration(new SpacesItemDecorationVoice(this, DisplayUtils.dp2px(this, 1)));
                            artWork2Adapter = new VoiceArtWork2Adapter(this, workContentList);
                            artWork2Adapter.setOnItemClickListener(this);
                            recyclerView.setAdapter(artWork2Adapter);
                            customModelLayout.addView(recyclerView);

                        }

                    } else if (courseDetail.getModules().get(i).getType().equals("4") && courseDetail.getModules().get(i).getContent().size() > 0) {
                        //时期
                        customModelLayout.addView(LayoutInflater.from(this).inflate(R.layout.voice_line, null));
                        customModelLayout.addView(createTextView(courseDetail.getModules().get(i).getTitle()));
                        customModelLayout.addView(periodListView);
                        periodContentList.clear();
                        periodContentList.addAll(courseDetail.getModules().get(i).getContent());
                        periodAdapter.notifyDataSetChanged();

                    } else if (courseDetail.getModules().get(i).getType().equals("3") && courseDetail.getModules().get(i).getContent().size() > 0) {
                        customModelLayout.addView(LayoutInflater.from(this).inflate(R.layout.voice_line, null));
                        customModelLayout.addView(createTextView(courseDetail.getModules().get(i).getTitle()));
                        customModelLayout.addView(motionListView);
                        motionContentList.clear();
                        motionContentList.addAll(courseDetail.getModules().get(i).getContent());
                        motionAdapter.notifyDataSetChanged();
                    }
                }
            }

            // No column id means a standalone course. If unpaid it shows the sign-up bar with the
            // discount price when hasbargin is 1, for example "¥19.90报名" for 19.9.
            if (TextUtils.isEmpty(courseDetail.getColumn().getColumnid())) {//非栏目包
                backColumnTv.setVisibility(View.GONE);
                shareFreeLayout.setVisibility(View.GONE);
                llColumnBottom.setVisibility(View.GONE);
                if (courseDetail.getIspayed() == 0) {//未购买
                    purchased = false;
                    llNotBuyBottom.setVisibility(View.VISIBLE);
                    if (courseDetail.getHasbargin() == 1) {//有优惠
                        priceText = priceFormat.format(courseDetail.getCoursebarginprice());
                        amount.setText("¥" + priceFormat.format(courseDetail.getCoursebarginprice())+"报名");
                    } else {//没有优惠
                        priceText = priceFormat.format(courseDetail.getCourseprice());
                        amount.setText("¥" + priceFormat.format(courseDetail.getCourseprice())+"报名");
                    }
                } else {//已购买
                    purchased = true;
                    llNotBuyBottom.setVisibility(View.GONE);
                }
            } else {//栏目包
                // Inside a column package the column id is stored on playInfo, and the
                // back-to-column link is shown.
                playInfo.setMediaInfo(courseDetail.getColumn().getColumnid());
                backColumnTv.setVisibility(View.VISIBLE);
                // Unpaid column: the column bar is shown, and a single-course buy button appears
                // only when canbuy is "1" and the course itself is unpaid.
                if (courseDetail.getColumn().getIspayed() == 0) {
                    shareFreeLayout.setVisibility(View.GONE);
                    llNotBuyBottom.setVisibility(View.GONE);
                    llColumnBottom.setVisibility(View.VISIBLE);
                    if (courseDetail.getIspayed() == 0) {//课程未购买
                        purchased = false;
                        if (courseDetail.getCanbuy().equals("1")) {//可以单购
                            tvAloneBuy.setVisibility(View.VISIBLE);
                            if (courseDetail.getHasbargin() == 1) {//有优惠
                                priceText = priceFormat.format(courseDetail.getCoursebarginprice());
                                tvAloneBuy.setText("单购¥" + priceFormat.format(courseDetail.getCoursebarginprice()));
                            } else {//没有优惠
                                priceText = priceFormat.format(courseDetail.getCourseprice());
                                tvAloneBuy.setText("单购¥" + priceFormat.format(courseDetail.getCourseprice()));
                            }
                        } else {
                            tvAloneBuy.setVisibility(View.GONE);
                        }
                    } else {//已购买
                        purchased = true;
                        tvAloneBuy.setVisibility(View.GONE);
                    }

                    // Column price uses the discount price when the column's hasbargin is 1.
                    // columnPriceText is reused later by the dialogs and pay screens.
                    if (courseDetail.getColumn().getHasbargin() == 1) {//有优惠
                        columnPriceText = priceFormat.format(courseDetail.getColumn().getBarginprice());
                        tvColumnBuy.setText("¥" + priceFormat.format(courseDetail.getColumn().getBarginprice())+"报名");
                    } else {//没有优惠
                        columnPriceText = priceFormat.format(courseDetail.getColumn().getPrice());
                        tvColumnBuy.setText("¥" + priceFormat.format(courseDetail.getColumn().getPrice())+"报名");
                    }
                    tvVipPrice.setText("¥" + priceFormat.format(courseDetail.getColumn().getVipPrice()));

                } else {//已购买
                    purchased = true;
                    llColumnBottom.setVisibility(View.GONE);
                    llNotBuyBottom.setVisibility(View.GONE);
                    shareFreeLayout.setVisibility(View.VISIBLE);
                }
            }

            // shareBean is rebuilt only when the reply has a share URL; otherwise it keeps the
            // value from an earlier reply, or stays null. Empty desc and title fall back to fixed
            // texts, and an empty head image becomes "".
            if (courseDetail.getShare() != null && courseDetail.getShare().getUrl() != null) {
                shareBean = new ShareBean();
                shareBean.setUrl(courseDetail.getShare().getUrl());
                // The poster fields are set only for courses in a column package that have at
                // least one cover.
                if (!TextUtils.isEmpty(courseDetail.getColumn().getColumnid()) && courseDetail.getCovers() != null && courseDetail.getCovers().size() > 0) {
                    shareBean.setPosterHeadimg(courseDetail.getCovers().get(0).getThumbimgurl());
                    shareBean.setType(4);
                    shareBean.setTeacherName(teacherName);
                    shareBean.setCourseName(courseDetail.getCoursename());
                    shareBean.setSubtitle(courseDetail.getColumn().getSubtitle());
                }
                if (TextUtils.isEmpty(courseDetail.getShare().getDesc())) {
                    shareBean.setDesc("学艺术，上艺伙！");
                } else {
                    shareBean.setDesc(courseDetail.getShare().getDesc());
                }
                if (TextUtils.isEmpty(courseDetail.getShare().getHeadimg())) {
                    shareBean.setHeadimg("");
                } else {
                    shareBean.setHeadimg(courseDetail.getShare().getHeadimg());
                }
                if (TextUtils.isEmpty(courseDetail.getShare().getTitle())) {
                    shareBean.setTitle("艺伙分享");
                } else {
                    shareBean.setTitle(courseDetail.getShare().getTitle());
                }
            }
            // The free-listening invite exists only for courses in a column, so for a standalone
            // course freeShareBean stays as it was and the share-free tap ignores it while it is
            // null.
            if (!TextUtils.isEmpty(courseDetail.getColumn().getColumnid())) {
                freeShareBean = new ShareBean();
                freeShareBean.setTitle(AppConfig.userUmalias + "邀请您免费收听" + courseDetail.getCoursename());
                if (courseDetail.getShare() == null || TextUtils.isEmpty(courseDetail.getShare().getDesc())) {
                    freeShareBean.setDesc("学艺术，上艺伙！");
                } else {
                    freeShareBean.setDesc(courseDetail.getShare().getDesc());
                }
                if (courseDetail.getShare() == null || TextUtils.isEmpty(courseDetail.getShare().getHeadimg())) {
                    freeShareBean.setHeadimg("");
                } else {
                    freeShareBean.setHeadimg(courseDetail.getShare().getHeadimg());
                }
                // The invite sign is built from userUmid, userUmiid, columnid and buytime
                // concatenated with no separators. It is then hex upper-cased and appended as the
                // sign query parameter next to fromuser and courseid.
                String srcUrl = Md5Util.md5Hex(AppConfig.userUmid + AppConfig.userUmiid + courseDetail.getColumn().getColumnid() + courseDetail.getColumn().getBuytime());
                freeShareBean.setUrl(ApiUrls.auditionActivityUrl + "fromuser=" + AppConfig.userUmiid + "&courseid=" + courseDetail.getCourseid() + "&sign=" + srcUrl.toUpperCase());
            }
            // playInfo.title holds crid, which is the identity later compared with
            // AppConfig.currentPlayItem.title; the other fields carry the course name, duration
            // text and start time for the player.
            playInfo.title = crid;
            playInfo.thumbPath = courseDetail.getCoursename();
            playInfo.tag = durationText;
            playInfo.fileName = courseDetail.getCoursestarttime() + "";
            hasAuthority = courseDetail.getHasauthority();

        } else if (flag.equals(GET_DISCUSS_HOT_LIST)) {//热门讨论列表
            // The hot list is replaced as a whole each time; the hot section is shown only when at
            // least one entry came back.
            hotDiscussList.clear();
            DiscussBean discussBean = (DiscussBean) obj;
            hotDiscussList.addAll(discussBean.getAppendData());
            if (hotDiscussList.size() > 0) {
                hotLayout.setVisibility(View.VISIBLE);
            } else {
                hotLayout.setVisibility(View.GONE);
            }
            hotDiscussAdapter.notifyDataSetChanged();

        } else if (flag.equals(GET_DISCUSS_LIST)) {//讨论列表
            // An offset of "0" replaces the list. An empty page turns off pull-up and shows the
            // end-of-list footer, which requestDiscussList removes again on the next request.
            if (pageStart.equals("0")) {
                discussList.clear();
            }
            DiscussBean discussBean = (DiscussBean) obj;
            if (discussBean.getAppendData().size() == 0) {
                lvDiscuss.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToFoot.setVisibility(View.VISIBLE);
                listView.addFooterView(footerView);
            }
            discussList.addAll(discussBean.getAppendData());
            if (discussList.size() > 0) {
                discussCountTv.setVisibility(View.VISIBLE);
            } else {
                discussCountTv.setVisibility(View.GONE);
            }
            discussAdapter.notifyDataSetChanged();
        } else if (flag.equals(FAVORDISCU)) {
            // After a share order, all three requests reload so the purchase state and discussions
            // reflect the server's answer.
            requestDiscussList(null);
            requestHotDiscuss();
            requestCourseDetail();
        } else if (flag.equals(GET_MANUSCRIPT)) {//稿件
            ManuscriptBean manuscriptBean = (ManuscriptBean) obj;
            // The article HTML is kept in manuscriptText, because image downloads re-render from
            // it later.
            manuscriptText = manuscriptBean.getAppendData().getArticle();
            showManuscript();
        } else if (flag.equals(COURSE_BUY_ORDER)) {
            JSONObject jsonObject;

            try {
                // A reply without appendData, or text that is not JSON, throws JSONException here;
                // it is printed and nothing reloads.
                jsonObject = new JSONObject(obj.toString());
                JSONObject appendDataJson = jsonObject.getJSONObject("appendData");
                if (appendDataJson.has("ispayed")){
                    if(appendDataJson.getString("ispayed").equals("1")){
                        requestCourseDetail();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Supplies manuscript images to Html.fromHtml. Only sources starting with "http" are handled.
     * A cached file is decoded and centred across the screen width less 56dp: with a 1080px
     * screen, a 600px image and 56dp = 168px, the bounds run from 156 to 756.
     */
    private final class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String s) {
            Drawable drawable;
            if (s.startsWith("http")) {
                // imageFileName is a shared field set just before downloadImage reads it, so this
                // order must be kept; each call overwrites the name from the previous image.
                imageFileName = ImageUtil.getFileName(s);
                File file = new File(imageCacheDir, imageFileName);
                if (file.exists()) {
                    drawable = ImageUtil.bitmapToDrawable(ImageUtil.loadSampledBitmap(file.getAbsolutePath()));
                    if (drawable != null) {
                        drawable.setBounds((screenWidth - drawable.getIntrinsicWidth() - DisplayUtils.dp2px(VoiceCoureseDetailActivity2.this, 56)) / 2, 0, drawable.getIntrinsicWidth() + (screenWidth - drawable.getIntrinsicWidth() - DisplayUtils.dp2px(VoiceCoureseDetailActivity2.this, 56)) / 2, drawable.getIntrinsicHeight());
                    }
                } else {
                    // A missing image returns null, so it is left out for now; the download
                    // callback renders the manuscript again and this getter is called once more,
                    // now finding the cached file.
                    downloadImage(s);
                    return null;
                }
            } else {
                return null;
            }
            return drawable;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_right:
                // The share popup always opens. A logged-in user who has not bought a course
                // marked share-to-open also sends the share order.
                new SharePopup(this, shareBean);
                if (!purchased && DisplayUtils.isLoggedIn() && courseDetail != null && courseDetail.getSharetoopen() == 1) {
                    submitShareOrder();
                }
                break;
            case R.id.ll_manuscript:
                if (purchased) {
                    requestManuscript();
                } else {
                    ToastHelper.showToast(this, getString(R.string.not_payed_not_look_manuscript));
                }
                break;
            case R.id.img_play:
                // Play needs a login. Buyers play at once. Non-buyers of share-to-open courses get
                // the share dialog. Free courses start an audition with autoPlayFlag set. Anyone
                // else gets a toast.
                if (DisplayUtils.isLoggedIn()) {
                    if (purchased) {//已购买
                        autoPlayFlag = false;
                        mediaPlayer = MusicPlayerManager.getPlayer();
                        if (!TextUtils.isEmpty(audioPath)) {
                            // The column id goes into AppConfig before playback starts.
                            AppConfig.columnsId = courseDetail.getColumn().getColumnid();
                            playAudio();
                        } else {
                            ToastHelper.showToast(this, getString(R.string.unrecorded_speech));
                        }
                    } else {//未购买
                        if (courseDetail != null && courseDetail.getSharetoopen() == 1) {
                            showShareDialog();
                        } else {
                            if (courseDetail != null && courseDetail.getIsfree() == 1) {
                                autoPlayFlag = true;
                                playFreeAudition();
                            } else {
                                autoPlayFlag = false;
                                ToastHelper.showToast(this, "您未购买该课程");
                            }
                        }
                    }
                } else {
                    autoPlayFlag = false;
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }
                break;
            case R.id.tv_title_right2://全屏
                // Same gate as play, except a free course opens the full-screen player directly;
                // every path that opens it needs a recorded audioPath.
                if (DisplayUtils.isLoggedIn()) {
                    if (purchased) {//已购买
                        if (!TextUtils.isEmpty(audioPath)) {
                            openFullScreenPlayer();
                        } else {
                            ToastHelper.showToast(this, getString(R.string.unrecorded_speech));
                        }
                    } else {//未购买
                        if (courseDetail != null && courseDetail.getSharetoopen() == 1) {
                            showShareDialog();
                        } else {
                            if (courseDetail != null && courseDetail.getIsfree() == 1) {
                                if (!TextUtils.isEmpty(audioPath)) {
                                    openFullScreenPlayer();
                                } else {
                                    ToastHelper.showToast(this, getString(R.string.unrecorded_speech));
                                }
                            } else {
                                ToastHelper.showToast(this, "您未购买该课程");
                            }
                        }
                    }
                } else {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }
                break;
            case R.id.ll_download:
                if (purchased) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setCourseid(crid);
                    fileInfo.setUrl(courseDetail.getAudiourl());
                    fileInfo.setFileName(crid + ".mp3");
                    fileInfo.setCourseName(courseDetail.getCoursename());
                    fileInfo.setDuration(durationText);
                    fileInfo.setTeacher(teacherName);
                    fileInfo.setHeadImgUrl(headImgUrl);
                    fileInfo.setStartTime(courseDetail.getCoursestarttime() + "");
                    // Size is given in whole megabytes by integer division: 5242880 bytes gives
                    // "5", and 1000000 bytes gives "0".
                    fileInfo.setFilesize(Long.parseLong(courseDetail.getFilesize()) / 1024 / 1024 + "");
                    fileInfo.setAudioversion(courseDetail.getAudioversion());
                    fileInfo.setTrackversion(courseDetail.getTrackversion());
                    fileInfo.setColumnId(courseDetail.getColumn().getColumnid());

                    // An existing task only shows a toast. Otherwise the record is inserted before
                    // the download thread starts, so the thread and later isExist checks can find
                    // it.
                    if (downloadDbHelper.isExist(fileInfo)) {
                        ToastHelper.showToast(this, getString(R.string.have_download_task));
                    } else {
                        fileInfo.setState(-1);
                        downloadDbHelper.insertData(fileInfo);
                        VoiceDownloadThread downloadThread = new VoiceDownloadThread(fileInfo, downloadDbHelper);
                        downloadThread.start();
                        ToastHelper.showToast(this, getString(R.string.add_download_que));
                    }
                } else {
                    ToastHelper.showToast(this, getString(R.string.not_payed_not_download));
                }
                break;
            case R.id.tv_send_discuss: // 写讨论
                Intent intent = new Intent();
                intent.setClass(VoiceCoureseDetailActivity2.this, SendToDiscussActivity.class);
                intent.putExtra("curid", crid);
                intent.putExtra("flag", "voiceCourse");
                // Request code 5: when the send screen returns result 1, onActivityResult reloads
                // discussions from offset "0".
                startActivityForResult(intent, 5);
                break;

            //单购
            case R.id.tv_alone_buy:
                buyCourse();

                break;
            //栏目包
            case R.id.tv_column_buy:
                buyColumn();
                break;

            //vip
            case R.id.rl_vip:
                // Needs only umiid, not utoken. If AppConfig.isVip is 0 it opens VipActivity with
                // code 200; otherwise it opens the pay screen with code 1 and the column VIP
                // price.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    if (AppConfig.isVip == 0) {
                        startActivityForResult(new Intent(this, VipActivity.class), 200);
                    } else {
                        Intent vipIntent = new Intent(this, PayActivity.class);
                        vipIntent.putExtra("crid", crid);
                        vipIntent.putExtra("courseType", 3);
                        vipIntent.putExtra("courseName", courseDetail.getCoursename());
                        vipIntent.putExtra("courseInfo", courseDetail.getCourseinfo());
                        if (AppConfig.isVip == 0) {//非vip
                            vipIntent.putExtra("price", columnPriceText);
                        } else {//vip
                            vipIntent.putExtra("price", priceFormat.format(courseDetail.getColumn().getVipPrice()));
                        }
                        if (!TextUtils.isEmpty(fromSource)) {
                            vipIntent.putExtra(AppConfig.eventIdKey, fromSource);
                        }
                        startActivityForResult(vipIntent, 1);
                    }
                } else {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }
                break;

            //顶部
            case R.id.btn_info:
                // Selects the info tab and scrolls to -(headerOffset + 1), one pixel past the
                // lower edge of the info range used by the scroll listener, so onScroll keeps the
                // same tab.
                btnInfo.setTextColor(getResources().getColor(R.color.text_ccab86));
                btnInfoLine.setVisibility(View.VISIBLE);
                btnDisc.setTextColor(getResources().getColor(R.color.text_999));
                btnDiscLine.setVisibility(View.GONE);
                llHead.setVisibility(View.VISIBLE);
                if (listView.getChildCount() > 0) {
                    listView.setSelectionFromTop(1, -(headerOffset + 1));
                }
                break;
            case R.id.btn_disc:
                // Scrolls to the distance the scroll listener treats as the start of the
                // discussion range, the send-discussion top less 46dp.
                btnInfo.setTextColor(getResources().getColor(R.color.text_999));
                btnInfoLine.setVisibility(View.GONE);
                btnDisc.setTextColor(getResources().getColor(R.color.text_ccab86));
                btnDiscLine.setVisibility(View.VISIBLE);
                llHead.setVisibility(View.VISIBLE);
                if (listView.getChildCount() > 0) {
                    listView.setSelectionFromTop(1, -(sendDiscussLayout.getTop() - DisplayUtils.dp2px(this, 46)));
                }
                break;

            case R.id.tv_back_column:
                if (courseDetail != null && courseDetail.getColumn() != null) {
                    startActivity(new Intent(this, ArtListenActivity.class).putExtra("columnid", courseDetail.getColumn().getColumnid() + ""));
                }
                break;

            case R.id.tv_share_free_listen:
                if (freeShareBean != null) {
                    new SharePopup(this, freeShareBean);
                }
                break;
            case R.id.amount:
                buyCourse();
                break;

            case R.id.tv_check_work:
                // Opens only the first listed work; the link is visible only when works exist.
                startActivity(new Intent(this, CharacterWorksDetailsActivity.class).putExtra("workid", courseDetail.getWorks().get(0).getWorkid()));
                break;
            default:
                break;
        }
    }

    //单购
    private void buyCourse() {
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
            Intent aloneIntent = new Intent(this, PayActivity.class);
            aloneIntent.putExtra("crid", crid);
            aloneIntent.putExtra("courseType", 3);
            aloneIntent.putExtra("courseName", courseDetail.getCoursename());
            aloneIntent.putExtra("courseInfo", courseDetail.getCourseinfo());
            if (AppConfig.isVip == 0) {//非vip
                aloneIntent.putExtra("price", columnPriceText);
            } else {//vip
                aloneIntent.putExtra("price", priceFormat.format(courseDetail.getColumn().getVipPrice()));
            }
            if (!TextUtils.isEmpty(fromSource)) {
                aloneIntent.putExtra(AppConfig.eventIdKey, fromSource);
            }
            startActivityForResult(aloneIntent, 1);

        } else {
            startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
        }

    }

    //栏目包
    private void buyColumn() {
        // Same login rule as buyCourse, but pays for the column: its id goes in as "crid" with
        // type 4.
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
            Intent columnIntent = new Intent(this, PayActivity.class);
            columnIntent.putExtra("crid", courseDetail.getColumn().getColumnid() + "");
            columnIntent.putExtra("courseType", 4);
            columnIntent.putExtra("courseName", courseDetail.getCoursename());
            columnIntent.putExtra("courseInfo", courseDetail.getCourseinfo());
            if (AppConfig.isVip == 0) {//非vip
                columnIntent.putExtra("price", columnPriceText);
            } else {//vip
                columnIntent.putExtra("price", priceFormat.format(courseDetail.getColumn().getVipPrice()));
            }
            if (!TextUtils.isEmpty(fromSource)) {
                columnIntent.putExtra(AppConfig.eventIdKey, fromSource);
            }
            startActivityForResult(columnIntent, 1);
        } else {
            startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
        }

    }

    /**
     * Builds the JSON body for the share order. ct is the current time in milliseconds. wasi is
     * the upper-cased result of g.a over a fixed prefix, the teacher's umiid and that same ct. A
     * JSONException is printed and the body is sent with the fields added so far. courseDetail and
     * its teacher must be loaded.
     */
    private void submitShareOrder() {
        JSONObject json = new JSONObject();
        try {
            json.put("umiid", AppConfig.userUmiid);
            json.put("utoken", AppConfig.userUtoken);
            json.put("client", AppConfig.appType);
            json.put("paytype", "2");
            json.put("ordertype", "2");
            json.put("crid", crid);
            json.put("wantsharetoopen", "1");
            Long tt = System.currentTimeMillis();
            json.put("ct", tt + "");
            String str = "SIGN_SALT_PLACEHOLDER" + courseDetail.getTeacher().getUmiid() + tt;
            String md5Str = g.a(str);
            json.put("wasi", md5Str.toUpperCase());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        requestHelper.postText(this, FAVORDISCU, json.toString(), true, true, false, null);
    }

    private void playAudio() {

        // If this course is already the current item at index 1, play toggles between pause and
        // resume. Otherwise the global play list is replaced by this course alone and track 0
        // starts. Nothing happens while the binder is null.
        if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(crid) && AppConfig.currentIndex == 1) {
            if (playServiceBinder != null) {
                playServiceBinder.togglePlayPause();
            }
        } else {
            AppConfig.playList.clear();
            AppConfig.playList.add(playInfo);
            if (AppConfig.playList.size() > 0 && playServiceBinder != null) {
                playServiceBinder.playTrack(0);
            }
        }
    }

    private void openFullScreenPlayer() {
        // Pauses the shared player first, so the full-screen player does not start while this
        // course is still playing, and resets the play icon.
        if (MusicPlayerManager.getPlayer().isPlaying()) {
            MusicPlayerManager.getPlayer().pause();
            AppConfig.isUploading = false;
            playImage.setImageResource(R.mipmap.play_voice_detail);
        }
        Intent intent = new Intent(this, FullScreenPlayActivity.class);
        // The full-screen player gets the network URL and the raw cover-track list, plus the
        // version and size data a download from that screen needs; durationMs is the duration in
        // seconds times 1000.
        intent.putExtra("mp3url", courseDetail.getAudiourl());
        intent.putExtra("duration", durationText);
        intent.putExtra("imgList", courseDetail.getCovertrack());
        intent.putExtra("courseid", crid);
        intent.putExtra("columnid", courseDetail.getColumn().getColumnid() + "");
        intent.putExtra("courseName", courseDetail.getCoursename());
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("headImgUrl", headImgUrl);
        intent.putExtra("startTime", courseDetail.getCoursestarttime() + "");
        intent.putExtra("filesize", Long.parseLong(courseDetail.getFilesize()) / 1024 / 1024 + "");
        intent.putExtra("trackversion", courseDetail.getTrackversion());
        intent.putExtra("audioversion", courseDetail.getAudioversion());
        intent.putExtra("durationMs", courseDetail.getAudioduration() * 1000);
        startActivity(intent);
    }

    /**
     * 系统服务连接器
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playServiceBinder = (PlayServer.PlayBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Subscribe
    public void onEventMainThread(StatusInfo statusInfo) {
        if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(crid) && AppConfig.currentIndex == 1) {
            if (statusInfo.getIndex() == 1) {
                currDurationTv.setText(timeFormat.format(statusInfo.getTotal()));
                seekBar.setProgress(statusInfo.getTotal());
                // Offers the subscribe dialog when a free audition reaches the bar's max and this
                // screen is the top activity.
                if (autoPlayFlag && seekBar.getMax() == seekBar.getProgress() && AppConfig.currentPlayItem.title.equals(crid) && SystemUtils.isTopActivity("com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2")) {
                    showSubscribeDialog();
                }
                if (AppConfig.currentPlayItem.title.equals(crid) && courseDetail != null) {
                    if (courseDetail.getCovertrack() != null && courseDetail.getCovertrack().size() > 0) {
                        for (int i = 0; i < courseDetail.getCovertrack().size(); i++) {
                            // Chooses the first cover-track entry the position has passed by at
                            // most 1100 ms. At location 30000, progress 30800 matches (800), but
                            // 31200 does not (1200). The cover with the same imageid is then shown
                            // at banner index j + 1.
                            if (statusInfo.getTotal() > courseDetail.getCovertrack().get(i).getLocation()
                                    && statusInfo.getTotal() - courseDetail.getCovertrack().get(i).getLocation() <= 1100) {
                                for (int j = 0; j < courseDetail.getCovers().size(); j++) {
                                    if (courseDetail.getCovers().get(j).getImageid().equals(courseDetail.getCovertrack().get(i).getImageid())) {
                                        banner.setCurrentPositon(j+1);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            } else if (statusInfo.getIndex() == 3) {
                if (statusInfo.getFlagOne()) {
                    playImage.setImageResource(R.mipmap.stop_voice_detail);
                    // While playing, a course with cover-track entries turns banner autoplay off
                    // so slides follow the audio; without them, and on pause, autoplay resumes.
                    if (courseDetail != null && courseDetail.getCovertrack() != null && courseDetail.getCovertrack().size() > 0) {
                        banner.isAutoPlay(false);
                    } else {
                        banner.isAutoPlay(true);
                        banner.startAutoPlay();
                    }
                } else {
                    playImage.setImageResource(R.mipmap.play_voice_detail);
                    banner.isAutoPlay(true);
                    banner.startAutoPlay();
                }
            } else if (statusInfo.getIndex() == 4) {
                if (statusInfo.getFlagOne()) {
                    showBasePopupwindow();
                } else {
                    hidePopupwindow();
                }
            }
        }
        if(statusInfo.getIndex() == 6){
            // Checked for any current item: when the label equals crid, the icon, the time text
            // and the banner autoplay are reset.
            if(crid.equals(statusInfo.getLabel())){
                playImage.setImageResource(R.mipmap.play_voice_detail);
                currDurationTv.setText(durationText);
                banner.isAutoPlay(true);
                banner.startAutoPlay();
            }
        }
    }

    private void playFreeAudition() {
        // When this course is already loaded, the button just toggles. Otherwise the buy dialog
        // appears, and its cancel button starts the audition for a logged-in user.
        if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(crid) && AppConfig.currentIndex == 1) {
            if (playServiceBinder != null) {
                AppConfig.columnsId = courseDetail.getColumn().getColumnid();
                playServiceBinder.togglePlayPause();
            }
        } else {
            showBuyDialog();
        }
    }

    /**
     * Logged in, the left button reads as free audition and plays through playAudio; logged out,
     * it only closes. The right button buys the column at columnPriceText per year.
     */
    private void showBuyDialog() {
        final MyDialog dialog = new MyDialog(this, "想要了解更多西方艺术史?", "订阅专栏每天听见西方传世名画的故事!");
        dialog.show();
        if (DisplayUtils.isLoggedIn()) {
            dialog.setCanel(getString(R.string.free_audition), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mediaPlayer = MusicPlayerManager.getPlayer();
                    if (!TextUtils.isEmpty(audioPath)) {
                        AppConfig.columnsId = courseDetail.getColumn().getColumnid();
                        playAudio();
                    } else {
                        ToastHelper.showToast(VoiceCoureseDetailActivity2.this, getString(R.string.unrecorded_speech));
                    }
                }
            });
        } else {
            dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setOk("订阅¥" + columnPriceText + "/年", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                buyColumn();
            }
        });
    }

    /**
     * Shown when a free audition ends: one button only closes, the other buys the column.
     */
    private void showSubscribeDialog() {
        final MyDialog dialog = new MyDialog(this, "想要了解更多西方艺术史?", "订阅专栏每天听见西方传世名画的故事!");
        dialog.show();
        dialog.setCanel(getString(R.string.think), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk("订阅¥" + columnPriceText + "/年", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                buyColumn();
            }
        });
    }

    /**
     * Confirming opens the share popup and sends the share order.
     */
    private void showShareDialog() {
        final MyDialog dialog = new MyDialog(this, "该音频课分享后可以免费收听，是否前往分享？", "");
        dialog.show();
        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk(getString(R.string.share), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                new SharePopup(VoiceCoureseDetailActivity2.this, shareBean);
                submitShareOrder();
            }
        });
    }

    //歷史人物
    @Override
    public void onItemClick5(View view, int position) {
        // Opens the person screen with the artist's pid and name, taken from the same list the
        // RecyclerView adapter shows.
        startActivity(new Intent(this, CharacterActivity.class).putExtra("pid", artistContentList.get(position).getPid()).putExtra("cname", artistContentList.get(position).getCname()));
    }

    //歷史人物作品
    @Override
    public void onItemClick6(View view, int position) {
        openCharacterWork(position);
    }

    /**
     * If the work links to courses and the first of them is this course, or if it links to none,
     * the work detail screen opens. Otherwise this screen switches to that course as onNewIntent
     * does: crid "12" with a linked course 15 reloads everything for "15". crid must parse as an
     * int.
     */
    private void openCharacterWork(int position) {
        if (workContentList.get(position).getCourses() != null && workContentList.get(position).getCourses().size() > 0) {
            if (workContentList.get(position).getCourses().get(0).getCourseid() == Integer.parseInt(crid)) {
                startActivity(new Intent(this, CharacterWorksDetailsActivity.class).putExtra("workid", workContentList.get(position).getWorkid() + ""));
            } else {
                crid = workContentList.get(position).getCourses().get(0).getCourseid() + "";
                requestCourseDetail();
                pageStart = "0";
                if (DisplayUtils.isLoggedIn()) {
                    sendDiscussTv.setVisibility(View.VISIBLE);
                    requestHotDiscuss();
                    requestDiscussList(null);
                } else {
                    sendDiscussTv.setVisibility(View.GONE);
                }
            }
        } else {
            startActivity(new Intent(this, CharacterWorksDetailsActivity.class).putExtra("workid", workContentList.get(position).getWorkid() + ""));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 with result 2 reloads the details; code 5 with result 1 reloads discussions from
        // the start; code 7 always does; returning from login reloads the details. Other codes,
        // including 200 from VipActivity, do nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    requestCourseDetail();
                }
                break;
            case 5://讨论
                if (resultCode == 1) {
                    pageStart = "0";
                    requestDiscussList(null);
                    requestHotDiscuss();
                }
                break;
            case 7:
                pageStart = "0";
                requestDiscussList(null);
                requestHotDiscuss();
                break;
            case AppMessageValues.LOGIN_BY_PHONE://登录回来更新课程信息
                requestCourseDetail();
                break;
            default:
                break;

        }
    }

    /**
     * Last fetched manuscript HTML; null until the first manuscript reply.
     */
    private String manuscriptText;

    private void showManuscript() {
        // A new full-screen, focusable popup is built on each call and shown at the bottom of the
        // window; the close text and the mask view both dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.manuscript, null);
        manuscriptCloseTv = (TextView) view.findViewById(R.id.tv_close);
        manuscriptContentTv = (TextView) view.findViewById(R.id.tv_content);
        manuscriptMaskView = view.findViewById(R.id.v_view);

        htmlImageGetter = new HtmlImageGetter();
        manuscriptContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The later LinkMovementMethod replaces the first; it extends ScrollingMovementMethod, so
        // the text both scrolls and follows links.
        manuscriptContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        if (manuscriptText != null && !TextUtils.isEmpty(manuscriptText)) {
            manuscriptContentTv.setText(Html.fromHtml(manuscriptText, htmlImageGetter, null));
        }
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAtLocation(titleTv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        manuscriptCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        manuscriptMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void downloadImage(String pathUrl) {
        // Downloads into imageCacheDir under the imageFileName that the getter set last. On
        // completion the whole manuscript is rendered again, which asks the getter for every image
        // and so picks up the new file.
        new HttpCallback() {

            @Override
            public void downloadFile(File file, int requestType) {
                if (manuscriptText != null && !TextUtils.isEmpty(manuscriptText)) {
                    manuscriptContentTv.setText(Html.fromHtml(manuscriptText, htmlImageGetter, null));
                }
            }

            @Override
            public <T> void analysisData(String json, int requestType) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int requestType) {

            }

        }.downloadFile(pathUrl, imageCacheDir, imageFileName, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bindService and register calls made in onCreate.
        unbindService(serviceConnection);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void errorhandle(String action, Call call, Exception e, int id) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_voice_courese_detail2;
    }

    @Override
    public String setTitle() {
        // No fixed title; analysisData sets the course name into the title view.
        return null;
    }

    @Override
    public void wingetListener() {

    }
}

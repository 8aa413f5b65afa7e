/*
 * Shows one audio course and drives its playback. onCreate reads the intent extras, builds the
 * header inside the discussion list, binds PlayServer and posts a course-detail request;
 * analysisData then fills the header, price, share data and purchase state, and starts the
 * discussion list for buyers. Playback goes through the binder and the shared MusicPlayerManager
 * player, while AppConfig.playList, currentPlayItem, currentIndex, columnsId and isLoop are shared
 * with the service and with other screens. Progress and track changes come back as StatusInfo
 * events on EventBus, which is registered in onCreate and unregistered in onDestroy together with
 * the service unbinding. Throughout, a course is identified by comparing its id string with the
 * title of AppConfig.currentPlayItem.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.vod.common.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.ImagePicker.activity.ImagePagerAddDesActivity;
import com.quatelio.artfire.ImagePicker.bean.ImagePagerAddDesBean;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.adapter.GlobalPlayAdapter;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ShareBean2;
import com.quatelio.artfire.goToClass.activity.SendToDiscussActivity;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.adapter.VoiceDiscussAdapter;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyGrayDialog;
import com.quatelio.artfire.views.MyPullToRefreshListView;
import com.quatelio.artfire.voiceCourse.download.VoiceDownloadThread;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewCourseBean;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.bean.VoiceCoureseDetailBean;
import com.quatelio.artfire.voiceCourse.bean.VoiceResourceBean;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every header and title-bar click through onClick, and every network result through the
 * ResponseCallback methods analysisData and errorhandle, told apart by the request mark string
 * passed to the request helper.
 */
public class ArtListenPlayActivity extends BaseActivity implements OnClickListener, ResponseCallback {
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.btn_disc)
    TextView btnDisc;
    @BindView(R.id.btn_disc_line)
    View btnDiscLine;
    @BindView(R.id.btn_info)
    TextView btnInfo;
    @BindView(R.id.btn_info_line)
    View btnInfoLine;
    @BindView(R.id.img_share)
    ImageView imgTitleRight2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.lv_discuss)
    MyPullToRefreshListView lvDiscuss;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;

    /**
     * courseId is the course on screen and changes when another track is chosen from the popup or
     * the service moves on. intentCourseId comes from the separate "courseId" extra and is only
     * compared with the playing title. audioSource holds the downloaded file path when the file
     * exists, otherwise the remote URL.
     */
    private String courseId, columnsId, audioSource, buyRefish, localAudioVersion, localTrackVersion, intentCourseId;
    /**
     * Paging offset for the discussion request, kept as a string. "0" means the first page, which
     * makes analysisData clear the list before adding the new rows.
     */
    private String discussStart = "0";
    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * Null until onServiceConnected runs, because bindService delivers the binder asynchronously
     * after onCreate returns.
     */
    private PlayServer.PlayBinder playBinder;
    /**
     * isPurchased is rebuilt on every detail response from the column or course payment flags.
     * isFreeListen is set only on the play-click path for a free, unpurchased course.
     */
    private boolean isPurchased, isFreeListen;
    private ImageView imgPlay, imgNext, imgPrevious, imgLoop;
    private PopupWindow playPopup;
    private DownloadVoiceDbHelper downloadDbHelper;
    private VoiceDiscussAdapter discussAdapter;
    private GlobalPlayAdapter playAdapter;
    private ListView popupListView, discussListView;
    private ArrayList<String> bannerUrls;
    private List<DiscussBean.AppendDataBean> discussList;
    /**
     * Course list passed in the "list" extra. When it is null the screen was opened for a single
     * course, so startPlayback replaces the shared playlist with currentItem alone.
     */
    private ArrayList<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean> playList;
    private Map<String, String> discussParams, courseParams;
    private ShareRequestApi requestHelper;
    /**
     * bannerDelay is in milliseconds, so slides change every 10 seconds. scrollThreshold stays 0
     * until the window first gains focus, and the scroll listener does nothing while it is 0.
     */
    private int screenWidth, bannerDelay = 10000, sectionOffset, scrollThreshold;
    public int hasAuthority;
    /**
     * Always two decimals, so a price of 9.9 is shown as "9.90" and 12 as "12.00".
     */
    private DecimalFormat priceFormat;
    /**
     * price is the bargain price when the column has one, otherwise the regular price.
     * durationText is the formatted audio length reused in FileInfo, currentItem.tag and the
     * finished-track label.
     */
    private String price, durationText, teacherName;
    private ShareBean shareBean;
    /**
     * Rebuilt on every detail response as the playlist entry for this course. preparePlayList also
     * reuses this field as its loop variable, but the detail response replaces it afterwards.
     */
    private ShareBean2 currentItem;
    private VoiceCoureseDetailBean.AppendDataBean courseDetail;
    private SimpleDateFormat timeFormat;
    private String defaultPrice;

    private View headerView, footerView;
    private TextView tvIntroduction, tvTxtSpeak, tvSendDiscuss, tvList, tvVoiceDuration, tvDuration, tvCurrDuration;
    TextView tvSpeak;
    LinearLayout llIntroParent;
    LinearLayout llList;
    private LinearLayout llText, llDownload, llDiscuss, popupContent;
    private WebView webView;
    private SeekBar seekBar;
    private Banner bannerView;

    /**
     * Receives the PlayServer binder; nothing is cleared when the service disconnects.
     */
    private ServiceConnection playConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playBinder = (PlayServer.PlayBinder) service;
            // The navigation icons are only refreshed when the course this screen was opened for
            // is the one playing. Previous is dimmed at position 0 and Next at the last index:
            // with three shared items, position 2 meets 2 >= 3 - 1, so Next shows the normal icon.
            if ((intentCourseId != null) && (intentCourseId.equals(AppConfig.currentPlayItem.getTitle()))) {
                if (playBinder.position == 0) {
                    imgPrevious.setImageResource(R.mipmap.previous_song_normal);
                } else {
                    imgPrevious.setImageResource(R.mipmap.previous_song_highlight);
                }
                if (playBinder.position >= AppConfig.playList.size() - 1) {
                    imgNext.setImageResource(R.mipmap.next_song_normal);
                } else {
                    imgNext.setImageResource(R.mipmap.next_song_highlight);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light status-bar flag exists only from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // "crid" is the course whose detail is requested. "courseId" is stored separately in
        // intentCourseId and only compared against the item that is playing.
        courseId = getIntent().getStringExtra("crid");
        columnsId = getIntent().getStringExtra("columnsId");
        buyRefish = getIntent().getStringExtra("buyRefish");
        intentCourseId = getIntent().getStringExtra("courseId");
        // Starting lastCourseId at the opening course means later track switches reload the detail
        // only when the id actually changes.
        lastCourseId = courseId;
        priceFormat = new DecimalFormat("0.00");
        timeFormat = new SimpleDateFormat("mm:ss");
        mediaPlayer = MusicPlayerManager.getPlayer();
        playList = (ArrayList<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean>) getIntent().getSerializableExtra("list");

        isShowTitle(false);

        // Builds the header views (imgPrevious, imgNext, seekBar and others) that preparePlayList
        // and the service callback touch later in this method.
        initHeaderAndList();

        requestHelper = new VoiceCourseRequestImpl();
        discussParams = new HashMap<>();
        courseParams = new HashMap<>();

        context = this;
        bannerUrls = new ArrayList<>();

        // Registered before the detail request and the binding, so StatusInfo events posted by the
        // service reach onEventMainThread from the start.
        EventBus.getDefault().register(this);
        initPlayPopup();

        // Starting the service as well as binding keeps it running after onDestroy unbinds, so
        // audio can keep playing when this screen closes.
        Intent playIntent = new Intent(this, PlayServer.class);
        startService(playIntent);
        bindService(playIntent, playConnection, BIND_AUTO_CREATE);

        // The first load passes true for both view-status flags. Later reloads from payment
        // results, track changes and events pass false.
        loadCourseDetail(true);

        downloadDbHelper = DownloadVoiceDbHelper.getInstance(this);

        // Runs while the detail request is still pending, because it needs only the intent extras
        // and the shared AppConfig state.
        preparePlayList();
    }

    private void initHeaderAndList() {
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_art_listen_play_head, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_foot, null);
        // The footer is prepared visible here but is only attached when a discussion page comes
        // back empty.
        footerView.findViewById(R.id.pull_to_foot).setVisibility(View.VISIBLE);

        discussListView = lvDiscuss.getRefreshableView();
        // The header is added before setAdapter, since ListView on older Android releases rejects
        // header views added after an adapter is set.
        discussListView.addHeaderView(headerView);
        bindHeaderViews();

        // Pulling stays off until the first discussion request; loadDiscussList switches it to
        // PULL_FROM_END.
        lvDiscuss.setMode(PullToRefreshBase.Mode.DISABLED);

        discussList = new ArrayList<>();
        discussAdapter = new VoiceDiscussAdapter(ArtListenPlayActivity.this, discussList);
        lvDiscuss.setAdapter(discussAdapter);

        webView.getSettings().setSavePassword(false);
        // Mixed-content mode exists only from API 21 and lets an HTTPS article page load HTTP
        // resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // Links tapped inside the article go to UrlRouter first. Returning its isHandled value
        // makes the WebView load the URL itself only when the router did not take it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return UrlRouter.route((Activity) context, url, true).isHandled();
            }
        });
    }

    private void bindHeaderViews() {
        tvIntroduction = (TextView) headerView.findViewById(R.id.tv_course_introduction);
        llIntroParent = (LinearLayout) headerView.findViewById(R.id.ll_course_introduction_parent);
        llText = (LinearLayout) headerView.findViewById(R.id.ll_text);
        tvSpeak = (TextView) headerView.findViewById(R.id.tv_speak);
        imgPrevious = (ImageView) headerView.findViewById(R.id.img_pre);
        imgNext = (ImageView) headerView.findViewById(R.id.img_next);
        tvTxtSpeak = (TextView) headerView.findViewById(R.id.tv_txt_speak);
        llDownload = (LinearLayout) headerView.findViewById(R.id.ll_download);
        tvSendDiscuss = (TextView) headerView.findViewById(R.id.tv_send_discuss);
        llDiscuss = (LinearLayout) headerView.findViewById(R.id.ll_discuss);
        webView = (WebView) headerView.findViewById(R.id.web_view_boutique_detail);
        tvList = (TextView) headerView.findViewById(R.id.tv_list);
        seekBar = (SeekBar) headerView.findViewById(R.id.sbr);
        // Removes the default padding so the seek bar track lines up with the edges of the header.
        seekBar.setPadding(0, 0, 0, 0);
        imgPlay = (ImageView) headerView.findViewById(R.id.img_play);
        llList = (LinearLayout) headerView.findViewById(R.id.ll_list);
        tvVoiceDuration = (TextView) headerView.findViewById(R.id.tv_voice_duration);
        tvDuration = (TextView) headerView.findViewById(R.id.tv_duration);
        tvCurrDuration = (TextView) headerView.findViewById(R.id.tv_curr_duration);
        bannerView = (Banner) headerView.findViewById(R.id.img_banner);

        // The banner width is the screen width minus 28 pixels (not dp), with a 3:2 ratio. On a
        // 1080 px screen that gives 1052 × 701, because 1052 * 2 / 3 truncates to 701.
        screenWidth = DisplayUtils.getScreenWidth(this);
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        params.width = screenWidth - 28;
        params.height = params.width * 2 / 3;
        bannerView.setLayoutParams(params);
        bannerView.setBannerAnimation(Transformer.ZoomOut);

        bindClickListeners();
    }

    /**
     * Wires the header controls. The title-bar buttons and the pull-refresh listener are set in
     * wingetListener.
     */
    private void bindClickListeners() {
        amount.setOnClickListener(this);
        llBottom.setOnClickListener(this);
        imgPrevious.setOnClickListener(this);
        imgNext.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        tvSendDiscuss.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        llList.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag seeks only when this course is the current item and currentIndex is 1.
                // The bar's max is the duration in milliseconds, so for a 300 s track a drop at
                // mid-bar calls seekTo(150000).
                if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(courseId)
                        && AppConfig.currentIndex == 1) {
                    tvCurrDuration.setText(TimeUtils.formatDuration(seekBar.getProgress(), ":", ""));
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }
                }
            }
        });

        discussListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Shows the sticky tab bar llHead by scroll distance, using the absolute, negative
                // top of the header. With scrollThreshold 400, llDiscuss at 1500 and 46 dp = 138
                // px, a distance between 400 and 1362 highlights the info tab, 1362 or more
                // highlights the discussion tab, and 400 or less hides the bar.
                if (discussListView.getChildCount() > 0 && headerView != null
                        && llDiscuss != null && scrollThreshold != 0) {
                    if (Math.abs(headerView.getTop()) > scrollThreshold
                            && Math.abs(headerView.getTop()) < (llDiscuss.getTop() - DisplayUtils.dip2px(context, 46))) {
                        btnInfo.setTextColor(getResources().getColor(R.color.text_ccab86));
                        btnInfoLine.setVisibility(View.VISIBLE);
                        btnDisc.setTextColor(getResources().getColor(R.color.text_999));
                        btnDiscLine.setVisibility(View.GONE);
                        llHead.setVisibility(View.VISIBLE);
                    } else if (Math.abs(headerView.getTop()) >= (llDiscuss.getTop() - DisplayUtils.dip2px(context, 46))) {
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
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay is restarted on every return, since playback events may have switched it off.
        bannerView.startAutoPlay();
        hidePopupwindow();
    }

    /**
     * Sets the title-bar listeners and the paging behaviour of the discussion list.
     */
    @Override
    public void wingetListener() {
        btnInfo.setOnClickListener(this);
        btnDisc.setOnClickListener(this);
        imgTitleRight2.setOnClickListener(this);
        llClose.setOnClickListener(this);

        lvDiscuss.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullToFoot.setVisibility(View.GONE);
                // A pull-down restarts from offset "0". A pull-up asks from the current count, so
                // after 20 rows the next request uses start "20".
                discussStart = "0";
                loadDiscussList(lvDiscuss);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                discussStart = discussList.size() + "";
                loadDiscussList(lvDiscuss);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_play:
                // The "no" tags set by preparePlayList block Previous and Next while another
                // course is playing. Pressing play here clears them so navigation works once this
                // course takes over.
                if (imgNext.getTag() != null && imgNext.getTag().equals("no") || imgPrevious.getTag() != null && imgPrevious.getTag().equals("no")) {
                    imgNext.setTag("yes");
                    imgPrevious.setTag("yes");
                }
                if (DisplayUtils.isLoggedIn()) {
                    // When the user is logged in but has not bought the course, a share-to-unlock
                    // course shows the share dialog, a free course goes through handlePlayClick
                    // with isFreeListen on, and any other course only shows a toast. Buyers play
                    // at once when an audio source is known.
                    if (!isPurchased) {
                        if ((courseDetail != null) && (courseDetail.getSharetoopen() == 1)) {
                            showShareToUnlockDialog();
                        } else if ((courseDetail != null) && (courseDetail.getIsfree() == 1)) {
                            isFreeListen = true;
                            handlePlayClick();
                        } else {
                            isFreeListen = false;
                            ToastHelper.showToast(this, "您未购买该课程");
                        }
                    } else {
                        isFreeListen = false;
                        mediaPlayer = MusicPlayerManager.getPlayer();
                        if (!TextUtils.isEmpty(audioSource)) {
                            // Without a column list this course is treated as a single item, so
                            // the shared column id is set from the intent value before playback.
                            if (playList == null) {
                                AppConfig.columnsId = columnsId;
                            }
                            startPlayback();
                        } else {
                            ToastHelper.showToast(this, getString(R.string.unrecorded_speech));
                        }
                    }
                } else {
                    isFreeListen = false;
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }
                // Refreshes the navigation icons from the binder position with the same rule as
                // the service callback.
                if (playBinder != null) {
                    if (playBinder.position == 0) {
                        imgPrevious.setImageResource(R.mipmap.previous_song_normal);
                    } else {
                        imgPrevious.setImageResource(R.mipmap.previous_song_highlight);
                    }
                    if (playBinder.position >= AppConfig.playList.size() - 1) {
                        imgNext.setImageResource(R.mipmap.next_song_normal);
                    } else {
                        imgNext.setImageResource(R.mipmap.next_song_highlight);
                    }
                }
                hidePopupwindow();
                break;

            case R.id.ll_bottom:
                // Pays for this course id and picks the VIP price for VIP users. It reads
                // courseDetail, so the detail response must have arrived first. Unlike
                // goToPayment, it does not check for login first.
                startActivityForResult(new Intent(context, PayActivity.class)
                        .putExtra("crid", courseId).putExtra("courseType", 4)
                        .putExtra("courseName", courseDetail.getCoursename())
                        .putExtra("courseInfo", courseDetail.getCourseinfo())
                        .putExtra("price", AppConfig.isVip == 0 ? price : priceFormat
                                .format(courseDetail.getColumn().getVipPrice())), 1);
                break;

            case R.id.rl_vip:
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                } else {
                    // Non-VIP users are sent to the VIP screen with request 200, whose 2033 result
                    // reloads the detail. VIP users go straight to payment with the VIP price.
                    if (AppConfig.isVip == 0) {
                        Intent intent = new Intent(this, VipActivity.class);
                        startActivityForResult(intent, 200);
                    } else {
                        startActivityForResult(new Intent(context, PayActivity.class)
                                .putExtra("crid", courseId).putExtra("courseType", 4)
                                .putExtra("courseName", courseDetail.getCoursename())
                                .putExtra("courseInfo", courseDetail.getCourseinfo())
                                .putExtra("price", AppConfig.isVip == 0 ? defaultPrice : priceFormat
                                        .format(courseDetail.getColumn().getVipPrice())), 1);
                    }
                }
                break;

            case R.id.amount:
                goToPayment();
                break;

            case R.id.img_share:
                if (shareBean != null) {
                    new SharePopup(this, shareBean);
                }
                // For an unpurchased share-to-unlock course, tapping share also posts the unlock
                // request. Its "FAVORDISCU" response reloads the detail.
                if (!isPurchased && DisplayUtils.isLoggedIn() && courseDetail != null
                        && (courseDetail.getSharetoopen() == 1)) {
                    submitShareUnlock();
                }
                break;

            case R.id.ll_close:
                finish();
                break;

            case R.id.btn_info:
                btnInfo.setTextColor(getResources().getColor(R.color.text_ccab86));
                btnInfoLine.setVisibility(View.VISIBLE);
                btnDisc.setTextColor(getResources().getColor(R.color.text_999));
                btnDiscLine.setVisibility(View.GONE);
                llHead.setVisibility(View.VISIBLE);
                if (discussListView.getChildCount() > 0) {
                    // Puts adapter position 1 at scrollThreshold + 25 px above the list top. That
                    // is past the threshold the scroll listener checks, so the info tab stays
                    // highlighted.
                    discussListView.setSelectionFromTop(1, -(scrollThreshold + 25));
                }
                break;

            case R.id.btn_disc:
                btnInfo.setTextColor(getResources().getColor(R.color.text_999));
                btnInfoLine.setVisibility(View.GONE);
                btnDisc.setTextColor(getResources().getColor(R.color.text_ccab86));
                btnDiscLine.setVisibility(View.VISIBLE);
                llHead.setVisibility(View.VISIBLE);
                if (discussListView.getChildCount() > 0) {
                    // Puts the list at llDiscuss.top minus 38 dp. That is beyond the listener's
                    // llDiscuss.top minus 46 dp boundary, so the discussion tab stays highlighted
                    // after the scroll.
                    discussListView.setSelectionFromTop(1, -(llDiscuss.getTop() - DisplayUtils.dip2px(context, 38)));
                }
                break;

            case R.id.ll_list:
                // An empty shared list only shows a toast. Otherwise the window is dimmed to 0.7
                // alpha, which the popup's dismiss listener sets back to 1.0.
                if (AppConfig.playList != null && AppConfig.playList.size() <= 0) {
                    ToastUtil.showToast(context, getString(R.string.string_no_list));
                    return;
                }
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                this.getWindow().setAttributes(lp);
                popupContent.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
                playPopup.showAtLocation(rlLayout, Gravity.BOTTOM, 0, 0);
                // The playing item is marked checked only while the player is actually playing;
                // otherwise the marks stay as they were.
                if ((MusicPlayerManager.getPlayer().isPlaying())&& !TextUtils.isEmpty(AppConfig.currentPlayItem.title)) {
                    for (int i = 0; i < AppConfig.playList.size(); i++) {
                        if (AppConfig.playList.get(i).getTitle().equals(AppConfig.currentPlayItem.title)) {
                            AppConfig.playList.get(i).setChecked(true);
                        } else {
                            AppConfig.playList.get(i).setChecked(false);
                        }
                    }
                }
                if (playAdapter != null) {
                    playAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.ll_download:
                // Only buyers can download. The file is stored as courseId + ".mp3", which is the
                // same name analysisData checks to prefer the local copy.
                if (isPurchased) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setCourseid(courseId);
                    fileInfo.setUrl(courseDetail.getAudiourl());
                    fileInfo.setFileName(courseId + ".mp3");
                    fileInfo.setCourseName(courseDetail.getCoursename());
                    fileInfo.setDuration(durationText);
                    fileInfo.setTeacher(teacherName);
                    fileInfo.setHeadImgUrl(courseDetail.getCourselistimage());
                    fileInfo.setStartTime(courseDetail.getCoursestarttime() + "");
                    // getFilesize must be a byte count in numeric form; Long.parseLong throws
                    // otherwise. It is cut down to whole megabytes, so 5,767,168 bytes becomes
                    // "5".
                    fileInfo.setFilesize((Long.parseLong(courseDetail.getFilesize()) / 1024) / 1024 + "");
                    fileInfo.setAudioversion(courseDetail.getAudioversion());
                    fileInfo.setTrackversion(courseDetail.getTrackversion());
                    fileInfo.setColumnId(courseDetail.getColumn().getColumnid());

                    // A course already in the download table only shows a toast. A new one is
                    // stored with state -1 before its download thread starts.
                    if (downloadDbHelper.isExist(fileInfo)) {
                        ToastHelper.showToast(this, getString(R.string.have_download_task));
                    } else {
                        fileInfo.setState(-1);
                        downloadDbHelper.insertData(fileInfo);
                        VoiceDownloadThread voiceDownload = new VoiceDownloadThread(fileInfo, downloadDbHelper);
                        voiceDownload.start();
                        ToastHelper.showToast(this, getString(R.string.add_download_que));
                    }
                } else {
                    ToastHelper.showToast(this, getString(R.string.not_payed_not_download));
                }

                break;

            case R.id.img_pre:
                // A "no" tag makes the press do nothing. Without the binder, the press is ignored
                // as well.
                if (imgPrevious.getTag() != null && imgPrevious.getTag().equals("no")) {
                } else {
                    if (playBinder != null) {
                        playBinder.playPrevious();
                    }
                }
                break;

            case R.id.img_next:
                if (imgNext.getTag() != null && imgNext.getTag().equals("no")) {
                } else {
                    if (playBinder != null) {
                        playBinder.playNext();
                    }
                }
                break;

            case R.id.tv_send_discuss:
                Intent intent = new Intent();
                intent.setClass(this, SendToDiscussActivity.class);
                intent.putExtra("curid", courseId);
                intent.putExtra("flag", "voiceCourse");
                // Request code 5 comes back in onActivityResult, where result 1 reloads the
                // discussion list from offset 0.
                startActivityForResult(intent, 5);
                break;
        }
    }

    /**
     * Builds the playlist popup over AppConfig.playList once. Its list, loop button and close
     * actions act on the shared list, the binder and AppConfig.isLoop.
     */
    private void initPlayPopup() {

        playAdapter = new GlobalPlayAdapter(this, false);
        playAdapter.updateData();
        playPopup = new PopupWindow(this);
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_globalplay, null);

        popupContent = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        popupListView = (ListView) contentView.findViewById(R.id.lv_play);
        imgLoop = (ImageView) contentView.findViewById(R.id.img_loop);

        if (AppConfig.isLoop) {
            imgLoop.setImageResource(R.mipmap.loop_select);
        } else {
            imgLoop.setImageResource(R.mipmap.loop_unselect);
        }
        // More than five items cap the list at 250 dp so that the popup scrolls instead of
        // growing.
        if (AppConfig.playList.size() > 5) {
            ViewGroup.LayoutParams lp = popupListView.getLayoutParams();
            lp.height = DisplayUtils.dip2px(this, 250);
            popupListView.setLayoutParams(lp);
        }
        popupListView.setAdapter(playAdapter);
        playPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        playPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        playPopup.setBackgroundDrawable(new BitmapDrawable());
        playPopup.setFocusable(true);
        playPopup.setOutsideTouchable(false);
        playPopup.setContentView(contentView);
        RelativeLayout parent = (RelativeLayout) contentView.findViewById(R.id.parent);
        Button closeButton = (Button) contentView.findViewById(R.id.item2);

        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the item that is already current, with currentIndex 1, toggles play and
                // pause. Any other item starts through the binder, moves courseId to that item's
                // title and reloads the detail only if the id changed, then closes the popup.
                if (AppConfig.playList.size() > position) {
                    if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(AppConfig.playList.get(position).title) && AppConfig.currentIndex == 1) {
                        if (playBinder != null) {
                            playBinder.togglePlayPause();
                        }
                    } else {
                        playBinder.playTrack(position);
                        if ((MusicPlayerManager.getPlayer().isPlaying()) && !TextUtils.isEmpty(AppConfig
                                .playList.get(position).getTitle())) {
                            for (int i = 0; i < AppConfig.playList.size(); i++) {
                                if (AppConfig.playList.get(i).getTitle().equals(AppConfig.playList.get(position).getTitle())) {
                                    AppConfig.playList.get(i).setChecked(true);
                                } else {
                                    AppConfig.playList.get(i).setChecked(false);
                                }
                            }
                        }
                        courseId = AppConfig.playList.get(position).getTitle();
                        if (!lastCourseId.equals(courseId)) {
                            loadCourseDetail(false);
                            lastCourseId = courseId;
                        }
                        playPopup.dismiss();
                        popupContent.clearAnimation();
                    }
                }
            }
        });

        parent.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                playPopup.dismiss();
                popupContent.clearAnimation();
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                playPopup.dismiss();
                popupContent.clearAnimation();
            }
        });

        // The icon is set from the value before it flips, so the image and the flag always end up
        // in agreement.
        imgLoop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isLoop) {
                    imgLoop.setImageResource(R.mipmap.loop_unselect);
                } else {
                    imgLoop.setImageResource(R.mipmap.loop_select);
                }
                AppConfig.isLoop = !AppConfig.isLoop;

            }
        });

        // Undoes the 0.7 dimming applied when the popup was opened.
        playPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }


    @Override
    public void analysisData(String requestMark, Object t, int id) {
        // Course-detail result. It rebuilds currentItem, the header texts, the banner, the article
        // view, the share data, the price and the purchase state in that order.
        if (requestMark.equals("GET_VOICE_CURSE_DETAIL")) {
            currentItem = new ShareBean2();
            VoiceCoureseDetailBean bean = (VoiceCoureseDetailBean) t;
            courseDetail = bean.getAppendData();
            tvVipPrice.setText("¥" + priceFormat.format(courseDetail.getColumn().getVipPrice()));
            // Switches to the pause icon when this course is already playing, for example when the
            // screen is reopened during playback.
            if (mediaPlayer.isPlaying() && !TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(courseId)) {
                imgPlay.setImageResource(R.mipmap.stop_voice_detail);
            }
            if (courseDetail.getFullcoursename() != null && !courseDetail.getFullcoursename().equals("")) {
                tvCourseName.setText(courseDetail.getFullcoursename());
            } else {
                tvCourseName.setText("");
            }
            tvTeacher.setText(getString(R.string.string_teacher) + (courseDetail.getTeacher() != null ? courseDetail.getTeacher().getName() : ""));
            if (!TextUtils.isEmpty(courseDetail.getCourseinfo())) {
                tvIntroduction.setText(courseDetail.getCourseinfo());
            } else {
                tvIntroduction.setText(getResources().getString(R.string.not_recommend));
            }
            // The first cover's full image becomes the playlist artwork, while the banner gets
            // every cover's thumbnail URL.
            if ((courseDetail.getCovers() != null)&& (courseDetail.getCovers().size() > 0)) {
                bannerUrls.clear();
                currentItem.imagePath = courseDetail.getCovers().get(0).getImgurl();
                for (int i = 0; i < courseDetail.getCovers().size(); i++) {
                    bannerUrls.add(courseDetail.getCovers().get(i).getThumbimgurl());
                }
                initBanner();
            } else {
                currentItem.imagePath = "";
            }
            if (courseDetail.getTeacher() != null && !TextUtils.isEmpty(courseDetail.getTeacher()
                    .getName())) {
                currentItem.description = courseDetail.getTeacher().getName();
                teacherName = courseDetail.getTeacher().getName();
            } else {
                currentItem.description = "";
                teacherName = "";
            }
            currentItem.setMediaType("2");
            currentItem.setMediaInfo(courseDetail.getColumn().getColumnid());
            // 本地已下载的音频版本与服务端不一致时，删除旧文件和资源
            if (downloadDbHelper.isExistAndDownload(courseId)) {
                FileInfo fileInfo = downloadDbHelper.queryFromCourseid(courseId);
                localAudioVersion = fileInfo.getAudioversion();
                localTrackVersion = fileInfo.getTrackversion();
                // The old download is removed only when both versions are non-empty and differ. An
                // empty local or server version leaves the files in place.
                if (!TextUtils.isEmpty(localAudioVersion) && !TextUtils.isEmpty(courseDetail.getAudioversion())
                        && !localAudioVersion.equals(courseDetail.getAudioversion())) {
                    downloadDbHelper.deleteData(courseId);
                    FileUtils2.deleteFile(AppConfig.voiceCoursePath + "/" + courseId + ".mp3");
                    List<VoiceResourceBean> beans = downloadDbHelper.queryResourceFromVoice(courseId);
                    if (beans != null && beans.size() > 0) {
                        for (int i = 0; i < beans.size(); i++) {
                            FileUtils2.deleteFile(beans.get(i).getLocaPath());
                        }
                    }
                    downloadDbHelper.deleteResourceFromVoice(courseId);
                }
            }
            // Checked after any stale file has been deleted, so a removed download falls back to
            // the remote URL.
            File mFile = new File(AppConfig.voiceCoursePath, courseDetail.getCourseid() + ".mp3");
            if (mFile.exists()) {
                audioSource = mFile.getAbsolutePath();
            } else {
                audioSource = courseDetail.getAudiourl();
            }

            // The duration arrives in seconds. A 125 s track gives a seek bar max of 125000 and a
            // tvDuration text of "2:5", since minutes and seconds are not zero-padded.
            seekBar.setMax(courseDetail.getAudioduration() * 1000);
            Date date = new Date(courseDetail.getAudioduration() * 1000);
            durationText = TimeUtils.formatDuration(courseDetail.getAudioduration() * 1000, ":", "");
            tvVoiceDuration.setText(getString(R.string.voice_duration) + ":" + TimeUtils.formatDuration(courseDetail.getAudioduration() * 1000, ":", ""));
            tvDuration.setText(courseDetail.getAudioduration() / 60 + ":" + courseDetail.getAudioduration() % 60);

            // title holds courseId because playback matches items by comparing titles. thumbPath
            // holds the course name and fileName holds the start time.
            currentItem.title = courseId;
            currentItem.thumbPath = courseDetail.getCoursename();
            currentItem.tag = durationText;
            currentItem.url = courseDetail.getAudiourl();
            currentItem.fileName = courseDetail.getCoursestarttime() + "";
            hasAuthority = courseDetail.getHasauthority();

            // The article loads in the WebView only for a logged-in user whose column or course is
            // paid. Every other case shows the tvTxtSpeak text instead.
            if ((courseDetail.getArticle() != null) && (!courseDetail.getArticle().equals(""))) {
                if (DisplayUtils.isLoggedIn()) {
                    if (courseDetail.getColumn().getIspayed() != 1) {
                        if (courseDetail.getIspayed() == 1) {
                            tvTxtSpeak.setText(getString(R.string.string_more_txt));
                            webView.setVisibility(View.VISIBLE);
                            tvTxtSpeak.setVisibility(View.GONE);
                            webView.loadUrl(courseDetail.getArticle());
                        } else {
                            tvTxtSpeak.setText(getString(R.string.string_more_txt));
                            webView.setVisibility(View.GONE);
                            tvTxtSpeak.setVisibility(View.VISIBLE);
                        }
                    } else {
                        webView.setVisibility(View.VISIBLE);
                        tvTxtSpeak.setVisibility(View.GONE);
                        webView.loadUrl(courseDetail.getArticle());
                    }
                } else {
                    tvTxtSpeak.setText(getString(R.string.string_more_txt));
                    webView.setVisibility(View.GONE);
                    tvTxtSpeak.setVisibility(View.VISIBLE);
                }
            } else {
                tvTxtSpeak.setText(getString(R.string.string_more_txt));
                tvTxtSpeak.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
            // Sharing is offered only when a share URL exists. Poster fields are filled only when
            // a column id and at least one cover exist, and empty descriptions or titles get fixed
            // defaults.
            if (courseDetail.getShare() != null && (courseDetail.getShare().getUrl() != null) && !courseDetail.getShare().getUrl().equals("")) {
                imgTitleRight2.setVisibility(View.VISIBLE);
                shareBean = new ShareBean();
                shareBean.setUrl(courseDetail.getShare().getUrl());
                if (!TextUtils.isEmpty(courseDetail.getColumn().getColumnid()) && (courseDetail.getCovers() != null) && (courseDetail
                        .getCovers().size() > 0)) {
                    shareBean.setPosterHeadimg(courseDetail.getCovers().get(0).getThumbimgurl());
                    shareBean.setType(4);
                    shareBean.setTeacherName(teacherName);
                    shareBean.setCourseName(courseDetail.getCoursename());
                    shareBean.setSubtitle(courseDetail.getColumn().getSubtitle());
                }
                if (TextUtils.isEmpty(courseDetail.getShare().getDesc())) {
                    shareBean.setDesc("学艺术，上画途！");
                } else {
                    shareBean.setDesc(courseDetail.getShare().getDesc());
                }
                if (TextUtils.isEmpty(courseDetail.getShare().getHeadimg())) {
                    shareBean.setHeadimg("");
                } else {
                    shareBean.setHeadimg(courseDetail.getShare().getHeadimg());
                }
                if (TextUtils.isEmpty(courseDetail.getShare().getTitle())) {
                    shareBean.setTitle("画途分享");
                } else {
                    shareBean.setTitle(courseDetail.getShare().getTitle());
                }
            } else {
                imgTitleRight2.setVisibility(View.GONE);
            }
            // A paid column counts as owning every course in it; otherwise the course's own
            // payment flag decides. Buyers get the discussion button instead of the bottom
            // purchase bar.
            if (courseDetail.getColumn().getIspayed() == 1) {
                isPurchased = true;
                llBottom.setVisibility(View.GONE);
                tvSendDiscuss.setVisibility(View.VISIBLE);
            } else {
                if (courseDetail.getIspayed() == 1) {
                    isPurchased = true;
                    llBottom.setVisibility(View.GONE);
                    tvSendDiscuss.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                    tvSendDiscuss.setVisibility(View.GONE);
                    isPurchased = false;
                }
            }
            if (courseDetail.getColumn().getHasbargin() == 1) {
                price = priceFormat.format(courseDetail.getColumn().getBarginprice());
            } else {
                price = priceFormat.format(courseDetail.getColumn().getPrice());
            }
            amount.setText(getString(R.string.string_money) + price + "报名");
            // Only buyers load discussions. Others see the buy-to-view prompt in tvSpeak.
            if (isPurchased) {
                loadDiscussList(null);
            } else {
                tvSpeak.setText(getString(R.string.string_buy_look));
                tvSpeak.setVisibility(View.VISIBLE);
            }
        } else if (requestMark.equals("GET_DISCUSS_LIST")) {
            if (discussStart.equals("0")) {
                discussList.clear();
            }
            DiscussBean discussBean = (DiscussBean) t;
            // An empty page ends paging by turning off pulling and attaching the footer.
            // loadDiscussList removes the footer before each request, so it is never attached
            // twice.
            if (discussBean.getAppendData().size() == 0) {
                lvDiscuss.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToFoot.setVisibility(View.VISIBLE);
                discussListView.addFooterView(footerView);
            }
            tvSpeak.setVisibility(View.GONE);
            discussList.addAll(discussBean.getAppendData());
            // The no-discussion text is set only when the whole list is empty, not when a later
            // page comes back empty.
            if (discussList.size() <= 0) {
                tvNomore.setText(getString(R.string.string_no_speak));
            }
            int sumCount = discussList.size();
            discussAdapter.notifyDataSetChanged();
        } else if (requestMark.equals("FAVORDISCU")) {
            // Share-unlock result: the detail is fetched again so that the purchase flags are read
            // anew.
            loadCourseDetail(false);
        }
    }

    /**
     * Pulling is turned back on before each request so the next page can be pulled. tag is null
     * for the first load and for reloads, and lvDiscuss for pull-refresh requests.
     */
    private void loadDiscussList(Object tag) {
        discussListView.removeFooterView(footerView);
        lvDiscuss.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        discussParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            discussParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            discussParams.put("utoken", AppConfig.userUtoken);
        }
        discussParams.put("courseid", courseId);
        // The same course id is sent under both courseid and crid.
        discussParams.put("crid", courseId);
        discussParams.put("ordertype", "1");
        discussParams.put("direction", "1");
        discussParams.put("length", AppConfig.discussListPageSize);
        discussParams.put("start", discussStart);
        requestHelper.getForm(this, "GET_DISCUSS_LIST", discussParams, false, false, false, tag);
    }

    private void loadCourseDetail(boolean loadViewStatus) {
        // Refreshes the navigation icons from the binder position before the request, because a
        // reload usually follows a track change.
        if (playBinder != null) {
            if (playBinder.position == 0) {
                imgPrevious.setImageResource(R.mipmap.previous_song_normal);
            } else {
                imgPrevious.setImageResource(R.mipmap.previous_song_highlight);
            }
            if (playBinder.position >= AppConfig.playList.size() - 1) {
                imgNext.setImageResource(R.mipmap.next_song_normal);
            } else {
                imgNext.setImageResource(R.mipmap.next_song_highlight);
            }
        }
        courseParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            courseParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            courseParams.put("utoken", AppConfig.userUtoken);
        }
        courseParams.put("courseid", courseId);
        requestHelper.postForm(this, "GET_VOICE_CURSE_DETAIL", courseParams, loadViewStatus, loadViewStatus, true, null);
    }

    /**
     * Called again on every detail response that has covers. The banner shows thumbnails, while a
     * tap opens the pager with the full images and their descriptions, starting at the tapped
     * position.
     */
    private void initBanner() {
        bannerView.setBannerStyle(1);
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setImages(bannerUrls);
        bannerView.setDelayTime(bannerDelay);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ArrayList list = new ArrayList();
                for (int i = 0; i < courseDetail.getCovers().size(); i++) {
                    ImagePagerAddDesBean bean = new ImagePagerAddDesBean();
                    bean.setUrl(courseDetail.getCovers().get(i).getImgurl());
                    bean.setDes(courseDetail.getCovers().get(i).getDesc());
                    bean.setShowSaveImg(true);
                    list.add(bean);
                }
                Intent intent = new Intent(context, ImagePagerAddDesActivity.class);
                intent.putExtra("EXTRA_IMAGE_INDEX", position);
                intent.putExtra("EXTRA_IMAGE_URLS", list);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        bannerView.start();
    }

    /**
     * The share button opens the share popup when share data exists, then posts the unlock request
     * right away.
     */
    private void showShareToUnlockDialog() {
        final MyGrayDialog dialog = new MyGrayDialog(this, "该音频课分享后可以免费收听，是否前往分享？", "");
        dialog.show();
        dialog.setCanel(getString(R.string.cencel), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk(getString(R.string.share), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (shareBean != null) {
                    new SharePopup((Activity) context, shareBean);
                }
                submitShareUnlock();
            }
        });
    }

    /**
     * Builds the unlock request body. The same millisecond value goes into ct and into the input
     * of the wasi value: a constant string followed by the teacher's umiid and the time, with the
     * result of g.a upper-cased. It needs courseDetail and its teacher to be loaded; a
     * JSONException is only printed and the body is still sent.
     */
    private void submitShareUnlock() {
        JSONObject json = new JSONObject();
        try {
            json.put("umiid", AppConfig.userUmiid);
            json.put("utoken", AppConfig.userUtoken);
            json.put("client", AppConfig.appType);
            json.put("paytype", "2");
            json.put("ordertype", "2");
            json.put("crid", courseId);
            json.put("wantsharetoopen", "1");
            Long time = System.currentTimeMillis();
            json.put("ct", time + "");
            // 请求签名：盐值 + 讲师 id + 时间戳
            json.put("wasi", g.a("SIGN_SALT_PLACEHOLDER" + courseDetail.getTeacher().getUmiid() + time)
                    .toUpperCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestHelper.postText((Activity) context, "FAVORDISCU", json.toString(), false, false, false, null);
    }

    /**
     * Free-listen path: if this course is current with currentIndex 1 it toggles play and pause,
     * otherwise the purchase dialog offers a free audition.
     */
    private void handlePlayClick() {
        if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(courseId) && AppConfig.currentIndex == 1) {
            if (playBinder != null) {
                if (playList == null) {
                     AppConfig.columnsId = columnsId;
                }
                playBinder.togglePlayPause();
            }
        } else {
            showPurchaseDialog();
        }
    }

    private void startPlayback() {
        if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(courseId) && AppConfig.currentIndex == 1) {
            if (playBinder != null) {
                playBinder.togglePlayPause();
            }
        } else {
            // With a column list, plays this course's index in the shared playlist, or index 0
            // when it is not there. For titles ["11","12","13"] and courseId "12" the loop breaks
            // at 1, so playTrack(1) runs. Without a list, the shared list becomes just
            // currentItem.
            if (playList != null && playList.size() > 0) {
                int i;
                boolean isExit = false;
                for (i = 0; i < AppConfig.playList.size(); i++) {
                    if (courseId != null && AppConfig.playList.get(i).getTitle().equals(courseId)) {
                        isExit = true;
                        break;
                    }
                }
                if (!isExit) {
                    if (AppConfig.playList.size() > 0) {
                        if (playBinder != null) {
                            playBinder.playTrack(0);
                        }
                    }
                } else {
                    if (AppConfig.playList.size() > 0) {
                        if (playBinder != null) {
                            playBinder.playTrack(i);
                        }
                    }
                }
            } else {
                AppConfig.playList.clear();
                AppConfig.playList.add(currentItem);
                if (AppConfig.playList.size() > 0) {
                    if (playBinder != null) {
                        playBinder.playTrack(0);
                    }
                }
            }
        }
        AppConfig.isUploading = false;
    }

    /**
     * Last course whose detail was requested. The playlist click and the index-5 event compare
     * against it to avoid duplicate reloads.
     */
    private String lastCourseId = "-1";

    /**
     * Request failures are ignored here, so the screen keeps whatever it showed before.
     */
    @Override
    public void errorhandle(String requestMark, Call call, Exception e, int id) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the binding is released; the started service keeps running.
        unbindService(playConnection);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Banner image loader: paths ending in "gif" are loaded as a bitmap, and every other path uses
     * the sized loader with both placeholders.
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
     * Logged-in users get a free-audition button that starts playback. Without a column list both
     * navigation icons are dimmed, since the list holds a single item. The confirm button goes to
     * payment with the current price.
     */
    private void showPurchaseDialog() {
        MyGrayDialog dialog = new MyGrayDialog(this, "该音频课为收费课程，购买后可收听该专栏内所有课程！", "");
        dialog.show();
        if (DisplayUtils.isLoggedIn()) {
            dialog.setCanel(getString(R.string.free_audition), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mediaPlayer = MusicPlayerManager.getPlayer();
                    if (!TextUtils.isEmpty(audioSource)) {
                        if (playList == null) {
                            AppConfig.columnsId = columnsId;
                            imgPrevious.setImageResource(R.mipmap.previous_song_normal);
                            imgNext.setImageResource(R.mipmap.next_song_normal);
                        }
                        startPlayback();
                    } else {
                        ToastHelper.showToast(context, getString(R.string.unrecorded_speech));
                    }
                }
            });
        } else {
            dialog.setCanel(getString(R.string.cencel), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setOk("¥" + price + "报名", new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goToPayment();
            }
        });
    }

    /**
     * Missing credentials send the user to phone login first, whose result reloads the detail.
     * Otherwise it pays for the whole column, using its column id as crid, at the VIP or regular
     * price.
     */
    private void goToPayment() {
        if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
            startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
        } else {
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("crid", "" + courseDetail.getColumn().getColumnid());
            intent.putExtra("courseType", 4);
            intent.putExtra("courseName", courseDetail.getCoursename());
            intent.putExtra("courseInfo", courseDetail.getCourseinfo());
            intent.putExtra("price", AppConfig.isVip == 0 ? price : priceFormat.format(courseDetail.getColumn().getVipPrice()));
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Events for this course, with currentIndex 1, are handled by index: 1 updates the progress
     * from getTotal in milliseconds, 3 sets the play or pause state from flagOne, and 4 only
     * updates the check marks. For any other course only index 5 is handled, and index 6 is
     * checked for every event at the end.
     */
    @Subscribe
    public void onEventMainThread(final StatusInfo status) {
        if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(courseId) && AppConfig.currentIndex == 1) {
            if (status.getIndex() == 1) {
                tvCurrDuration.setText(TimeUtils.formatDuration(status.getTotal(), ":", ""));
                seekBar.setProgress(status.getTotal());
                if (isFreeListen && (seekBar.getMax() == seekBar.getProgress()) && AppConfig.currentPlayItem.title.equals
                        (courseId)) {
                    if (SystemUtils.isTopActivity("com.quatelio.artfire.voiceCourse.acitivity.ArtListenPlayActivity")) {
                    }
                }
                // Moves the banner to the cover linked to a track point once playback is past that
                // point by at most 1100 ms. At a location of 30000, a total of 30500 differs by
                // 500 and switches the slide, while 31200 differs by 1200 and does not. Cover
                // index j is passed as banner position j + 1.
                if (AppConfig.currentPlayItem.title.equals(courseId) && (courseDetail != null) && (courseDetail.getCovertrack() != null) && (courseDetail.getCovertrack().size() > 0)) {
                    for (int i = 0; i < courseDetail.getCovertrack().size(); i++) {
                        if ((status.getTotal() > courseDetail.getCovertrack().get(i).getLocation()) && ((status.getTotal() - courseDetail.getCovertrack().get(i).getLocation()) <= 1100)) {
                            for (int j = 0; j < courseDetail.getCovers().size(); j++) {
                                if (courseDetail.getCovers().get(j).getImageid().equals(courseDetail.getCovertrack().get(i).getImageid())) {
                                    bannerView.setCurrentPositon(j + 1);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            } else if (status.getIndex() == 3) {
                if (status.getFlagOne()) {
                    if (AppConfig.playList != null && AppConfig.playList.size() > 0) {
                        for (int j = 0; j < AppConfig.playList.size(); j++) {
                            if (AppConfig.playList.get(j).getTitle().equals(AppConfig.currentPlayItem.title)) {
                                AppConfig.playList.get(j).setChecked(true);
                            } else {
                                AppConfig.playList.get(j).setChecked(false);
                            }
                        }
                    }
                    imgPlay.setImageResource(R.mipmap.stop_voice_detail);
                    // While playing, a course with track points keeps autoplay off so that
                    // progress alone drives the slides. Without track points the banner keeps
                    // sliding on its timer.
                    if ((courseDetail != null) && (courseDetail.getCovertrack() != null)&& (courseDetail.getCovertrack().size() > 0)) {
                        bannerView.isAutoPlay(false);
                    } else {
                        bannerView.isAutoPlay(true);
                        bannerView.startAutoPlay();
                    }
                } else {
                    imgPlay.setImageResource(R.mipmap.play_voice_detail);
                    if (AppConfig.playList != null && AppConfig.playList.size() > 0) {
                        for (int j = 0; j < AppConfig.playList.size(); j++) {
                            if (AppConfig.playList.get(j).getTitle().equals(AppConfig.currentPlayItem.title)) {
                                AppConfig.playList.get(j).setChecked(false);
                            }
                        }
                    }
                    bannerView.isAutoPlay(true);
                    bannerView.startAutoPlay();
                }
            } else if (status.getIndex() == 4) {
                if (status.getFlagOne()) {
                    if (AppConfig.playList != null && AppConfig.playList.size() > 0) {
                        for (int j = 0; j < AppConfig.playList.size(); j++) {
                            if (AppConfig.playList.get(j).getTitle().equals(AppConfig.currentPlayItem.title)) {
                                AppConfig.playList.get(j).setChecked(true);
                            } else {
                                AppConfig.playList.get(j).setChecked(false);
                            }
                        }
                    }
                } else {
                    if (AppConfig.playList != null && AppConfig.playList.size() > 0) {
                        for (int j = 0; j < AppConfig.playList.size(); j++) {
                            if (AppConfig.playList.get(j).getTitle().equals(AppConfig.currentPlayItem.title)) {
                                AppConfig.playList.get(j).setChecked(false);
                            }
                        }
                    }
                }
            }
        } else {
            // Index 5 follows the service to a new track. The flags set the Previous and Next
            // icons, courseId becomes the playing title, and the detail and check marks are
            // reloaded only when the id changed.
            if (status.getIndex() == 5) {
                if (status.getFlagTwo()) {
                    imgPrevious.setImageResource(R.mipmap.previous_song_highlight);
                } else {
                    imgPrevious.setImageResource(R.mipmap.previous_song_normal);
                }
                if (status.getFlagThree()) {
                    imgNext.setImageResource(R.mipmap.next_song_highlight);
                } else {
                    imgNext.setImageResource(R.mipmap.next_song_normal);
                }
                courseId = AppConfig.currentPlayItem.getTitle();
                if (!lastCourseId.equals(courseId)) {
                    loadCourseDetail(false);
                    lastCourseId = courseId;
                    for (int i = 0; i < AppConfig.playList.size(); i++) {
                        if (AppConfig.playList.get(i).getTitle().equals(courseId)) {
                            AppConfig.playList.get(i).setChecked(true);
                        } else {
                            AppConfig.playList.get(i).setChecked(false);
                        }
                    }
                }
            }
        }
        // Index 6 applies only when its label equals this course. It clears the check mark, shows
        // the play icon, resets the time text to the full duration and resumes banner autoplay.
        if (status.getIndex() == 6 && courseId.equals(status.getLabel())) {
            if (AppConfig.playList != null && AppConfig.playList.size() > 0) {
                for (int i = 0; i < AppConfig.playList.size(); i++) {
                    if (AppConfig.playList.get(i).getTitle().equals(status.getLabel())) {
                        AppConfig.playList.get(i).setChecked(false);
                    }
                }
            }
            imgPlay.setImageResource(R.mipmap.play_voice_detail);
            tvCurrDuration.setText(durationText);
            bannerView.isAutoPlay(true);
            bannerView.startAutoPlay();

        }
    }

    /**
     * Subscription prompt whose confirm button goes through goToPayment with the current price.
     */
    private void showSubscribeDialog() {
        MyDialog dialog = new MyDialog(this, "想要了解更多西方艺术史?", "订阅专栏每天听见西方传世名画的故事!");
        dialog.show();
        dialog.setCanel(getString(R.string.think), new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk("订阅¥" + price + "/年", new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goToPayment();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is payment. Result 2 passes 200 back to the caller and reloads quietly, while
        // 2033 reloads with the loading flags on.
        if (requestCode == 1) {
            if (resultCode == 2) {
                setResult(200);
                loadCourseDetail(false);
            }
            if (resultCode == 2033) {
                loadCourseDetail(true);
            }
        } else if (requestCode == 5) {
            if (resultCode == 1) {
                discussStart = "0";
                if (isPurchased) {
                    loadDiscussList(null);
                } else {
                    tvSpeak.setText(getString(R.string.string_buy_look));
                    tvSpeak.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 7) {
            discussStart = "0";
            if (isPurchased) {
                loadDiscussList(null);
            } else {
                tvSpeak.setText(getString(R.string.string_buy_look));
                tvSpeak.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 200) {
            if (resultCode == 2033) {
                loadCourseDetail(true);
            }
        } else if (requestCode == AppMessageValues.LOGIN_BY_PHONE) {
            setResult(200);
            loadCourseDetail(false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Child positions are only valid after layout, so the threshold is computed here. With
            // llText at 900 px and 41 dp = 123 px, the threshold becomes 777.
            scrollThreshold = llText.getTop() - DisplayUtils.dip2px(this, 41);
        }
    }

    @Override
    public String setTitle() {
        // Returns null for the base activity's title.
        return null;
    }

    @Override
    public int setLayoutId() {
        // Layout passed to the base activity.
        return (R.layout.activity_art_listen_play);
    }

    /**
     * Copies the intent's course list into AppConfig.playList, then dims and blocks Previous and
     * Next when a different course is playing. The "m:s" tag is not padded, so 185 s becomes
     * "3:5".
     */
    private void preparePlayList() {
        if (playList != null && playList.size() > 0) {
            if (AppConfig.playList != null && AppConfig.playList.size() > 0) {
                // An existing shared list is rebuilt only when the column id is non-null and at
                // least one holds: the stored column is set and differs, isRefreshing is on, or
                // buyRefish is "0". Switching to a new column also stops the current playback.
                if (columnsId != null && (!AppConfig.columnsId.equals("") && !AppConfig.columnsId.equals(columnsId) || AppConfig.isRefreshing || (buyRefish != null && buyRefish.equals("0")))) {
                    if (!AppConfig.columnsId.equals("") && !AppConfig.columnsId.equals(columnsId)) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                    }
                    AppConfig.isUploading = false;
                    AppConfig.playList.clear();
                    for (int i = 0; i < playList.size(); i++) {
                        currentItem = new ShareBean2();
                        currentItem.setTitle(playList.get(i).getCourseId() + "");
                        currentItem.setThumbPath(playList.get(i).getFullcoursename());
                        currentItem.setTag(playList.get(i).getDuration() / 60 + ":" + playList.get(i).getDuration() % 60);
                        // During a refresh rebuild, the item that is playing keeps its check mark;
                        // every other item starts unchecked.
                        if (AppConfig.isRefreshing) {
                            if (mediaPlayer.isPlaying()) {
                                if (AppConfig.currentPlayItem.getTitle().equals(playList.get(i).getCourseId() + "")) {
                                    currentItem.setChecked(true);
                                } else {
                                    currentItem.setChecked(false);
                                }
                            } else {
                                currentItem.setChecked(false);
                            }
                        } else {
                            currentItem.setChecked(false);
                        }
                        currentItem.setMediaType("2");
                        currentItem.setUrl(playList.get(i).getUrl());
                        currentItem.setDescription(playList.get(i).getTeacherName());
                        currentItem.setMediaInfo(playList.get(i).getColumnId());
                        AppConfig.playList.add(currentItem);
                    }
                    AppConfig.columnsId = columnsId;
                    // isRefreshing is set after a rebuild, so the next screen opened with a list
                    // rebuilds again even for the same column.
                    AppConfig.isRefreshing = true;
                }
            } else {
                // An empty or missing shared list is built from scratch with nothing checked, and
                // this branch also stores each course's start time in fileName.
                AppConfig.playList.clear();
                for (int i = 0; i < playList.size(); i++) {
                    currentItem = new ShareBean2();
                    currentItem.setTitle(playList.get(i).getCourseId() + "");
                    currentItem.setThumbPath(playList.get(i).getFullcoursename());
                    currentItem.setTag(playList.get(i).getDuration() / 60 + ":" + playList.get(i)
                            .getDuration() % 60);
                    currentItem.setChecked(false);
                    currentItem.setFileName(String.valueOf(playList.get(i).getCoursestarttime()));
                    currentItem.setMediaType("2");
                    currentItem.setUrl(playList.get(i).getUrl());
                    currentItem.setDescription(playList.get(i).getTeacherName());
                    currentItem.setMediaInfo(playList.get(i).getColumnId());
                    AppConfig.playList.add(currentItem);
                }
                AppConfig.columnsId = columnsId;
            }
        }
        // Opening this screen while another course plays dims both navigation icons and tags them
        // "no". onClick then ignores them until play is pressed here.
        if (intentCourseId != null && !intentCourseId.equals(AppConfig.currentPlayItem.getTitle())) {
            imgPrevious.setImageResource(R.mipmap.previous_song_normal);
            imgPrevious.setTag("no");
            imgNext.setImageResource(R.mipmap.next_song_normal);
            imgNext.setTag("no");
        }
    }
}

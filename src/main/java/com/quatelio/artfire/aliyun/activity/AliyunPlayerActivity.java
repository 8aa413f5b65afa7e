/*
 * Plays one video on a SurfaceView, either from a local path passed in the intent or online by
 * video id using temporary STS credentials fetched from the server, with gesture, quality, speed
 * and offline-cache controls. onCreate reads the extras and wires adapters and the download
 * listener. Each time the surface is created, a fresh player is built, its listeners attached, and
 * preparePlayback picks the source; the player's onPrepared fills the quality list and, when
 * startOnPrepared is set, starts playback and a one-second progress loop on progressHandler.
 * Touches on the root layout pass through onTouch to a GestureDetector whose onScroll maps drags
 * to seeking, volume or window brightness. Picking a quality in the cache panel asks the shared
 * download manager to prepare the media; DownloadListener then confirms with the user and queues
 * the file together with a record that the cache panel later looks up by video id.
 */
package com.quatelio.artfire.aliyun.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.manager.DownloadManager;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.aliyun.adapter.QualityCacheAdapter;
import com.quatelio.artfire.aliyun.adapter.QualityListAdapter;
import com.quatelio.artfire.aliyun.net.VodRequestApi;
import com.quatelio.artfire.aliyun.net.VodRequestApiImpl;
import com.quatelio.artfire.aliyun.bean.AliyunVodBean;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OrientationManager;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.voiceCourse.acitivity.DownloadVoiceActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 阿里云-播放视频
 */
public class AliyunPlayerActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener, ResponseCallback {


    /**
     * The views below are bound by ButterKnife from the layout returned by setLayoutId; onCreate
     * uses lvQuality and lvQualityCache right after super.onCreate, so binding must already be
     * done by then.
     */
    @BindView(R.id.m_surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.seekbar_progress)
    SeekBar seekbarProgress;
    @BindView(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @BindView(R.id.tv_total_duration)
    TextView tvTotalDuration;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.img_photograph)
    ImageView imgPhotograph;
    @BindView(R.id.img_lock)
    ImageView imgLock;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_orientation)
    ImageView imgOrientation;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.lv_quality)
    ListView lvQuality;
    @BindView(R.id.ll_lv_quality)
    RelativeLayout llLvQuality;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_cover_close)
    ImageView imgCoverClose;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.speed_1)
    LinearLayout speed1;
    @BindView(R.id.speed_2)
    LinearLayout speed2;
    @BindView(R.id.speed_3)
    LinearLayout speed3;
    @BindView(R.id.speed_4)
    LinearLayout speed4;
    @BindView(R.id.speed_5)
    LinearLayout speed5;
    @BindView(R.id.speed_point_1)
    ImageView speedPoint1;
    @BindView(R.id.speed_point_2)
    ImageView speedPoint2;
    @BindView(R.id.speed_point_3)
    ImageView speedPoint3;
    @BindView(R.id.speed_point_4)
    ImageView speedPoint4;
    @BindView(R.id.speed_point_5)
    ImageView speedPoint5;
    @BindView(R.id.gesture_progress_layout)
    RelativeLayout gestureProgressLayout;
    @BindView(R.id.gesture_bright_layout)
    RelativeLayout gestureBrightLayout;
    @BindView(R.id.gesture_volume_layout)
    RelativeLayout gestureVolumeLayout;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    @BindView(R.id.btn_layout)
    RelativeLayout btnLayout;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.img_close2)
    ImageView imgClose2;
    @BindView(R.id.lv_quality_cache)
    ListView lvQualityCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.tv_cache_title)
    TextView tvCacheTitle;
    @BindView(R.id.tv_my_cache)
    TextView tvMyCache;
    @BindView(R.id.tv_speed_1)
    TextView tvSpeed1;
    @BindView(R.id.tv_speed_2)
    TextView tvSpeed2;
    @BindView(R.id.tv_speed_3)
    TextView tvSpeed3;
    @BindView(R.id.tv_speed_4)
    TextView tvSpeed4;
    @BindView(R.id.tv_speed_5)
    TextView tvSpeed5;
    @BindView(R.id.geture_tv_progress_time)
    TextView getureTvProgressTime;
    @BindView(R.id.gesture_iv_progress)
    ImageView gestureIvProgress;
    @BindView(R.id.geture_tv_bright_percentage)
    TextView getureTvBrightPercentage;
    @BindView(R.id.gesture_iv_player_bright)
    ImageView gestureIvPlayerBright;
    @BindView(R.id.gesture_iv_player_volume)
    ImageView gestureIvPlayerVolume;
    @BindView(R.id.geture_tv_volume_percentage)
    TextView getureTvVolumePercentage;
    /**
     * Values for gestureMode; 0 means no mode chosen yet, which is the initial value and what
     * ACTION_UP resets it to.
     */
    private static final int GESTURE_PROGRESS = 1; // 手势代表的状态：调节进度
    private static final int GESTURE_VOLUME = 2; // 手势代表的状态：调节声音
    private static final int GESTURE_BRIGHTNESS = 3;// 手势代表的状态：调节亮度
    /**
     * These four are updated only by onTouch and measure raw finger travel in pixels for the whole
     * touch, independent of what the GestureDetector decides.
     */
    float touchStartX; // 上一次触摸点X坐标
    float touchStartY; // 上一次触摸点Y坐标
    float scrollDistanceX; // 累计滑动距离X
    float scrollDistanceY; // 累计滑动距离Y
    long touchDownTime;
    boolean gestureConsumed; // 滑动距离超过阈值后为true，不再交给手势识别
    private String flag;   // 播放来源标记：banner、class、recordCourse、previewCourse、notUpload 等
    /**
     * Banner extras: adImageUrl fills the cover image shown for the "banner" flag, and a tap on
     * that image routes to adJumpUrl.
     */
    private String adImageUrl;
    private String adJumpUrl;
    /**
     * Player state snapshot taken when the play button is tapped and in pausePlayback;
     * resumePlayback reads it back.
     */
    private IAliyunVodPlayer.PlayerState playerState;
    /**
     * Null until the surface is first created; surfaceCreated stops and releases any previous
     * instance and assigns a new one, so callbacks and handlers always reach the newest player
     * through this field.
     */
    private AliyunVodPlayer vodPlayer;
    /**
     * When non-empty this is handed to AliyunLocalSource; when empty, playback falls back to the
     * STS path with videoId.
     */
    private String playUrl;
    /**
     * Used both as the vid for STS playback and as the id that the cache panel looks up in
     * DownloadDao, which matches because downloads are stored under the vid taken from stsSource.
     */
    private String videoId;
    /**
     * Current display size in pixels; onScroll divides drag distances by these to turn finger
     * travel into seek offsets and brightness changes.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Toggled by the lock button; while true onScroll returns before doing anything, so seek,
     * volume and brightness gestures are all ignored.
     */
    private boolean locked;
    private VodRequestApi requestSender;
    /**
     * Cleared and refilled before every STS request so values from an earlier request never leak
     * into the next.
     */
    private Map<String, String> requestParams;
    private AliyunVodBean stsBean;
    /**
     * Static, so every instance of this activity shares it, but onCreate assigns a new empty one,
     * so credentials never carry over between launches. It holds the vid and credentials once
     * analysisData fills them, plus the quality chosen for a download.
     */
    private static AliyunVidSts stsSource;
    /**
     * Display labels of the qualities the current media offers, in definitionKeys order. The same
     * list instance backs both adapters, so refilling it in onPrepared and notifying both keeps
     * the playback and cache lists identical.
     */
    private List<String> qualityNames;
    private QualityListAdapter qualityAdapter;
    private QualityCacheAdapter cacheQualityAdapter;
    /**
     * A quality key such as "HD" from the intent, not a label; it is turned into a label through
     * qualityLabels before comparing with list entries or showing it in the local-cache dialog.
     */
    private String defaultQuality;
    /**
     * Index into qualityNames of the quality playing now; the quality list click ignores a tap on
     * this index.
     */
    private int selectedQualityIndex;
    private MyDialog cacheDialog;
    private OrientationManager orientationHelper;    //自动重力感应的工具类
    /**
     * Both in milliseconds, refreshed by updateProgress once a second while playing; the gestures
     * use them as the base for seeking.
     */
    private int currentPosition;
    private int duration;
    /**
     * Obtained from the application context, so it outlives this activity; the listener registered
     * in onCreate is removed in onDestroy.
     */
    private AliyunDownloadManager downloadManager;
    private DownloadListener downloadListener;
    private AudioManager audioManager;
    /**
     * 最大声音
     */
    private int maxVolume;
    /**
     * 当前声音大小
     */
    private int volume;
    /**
     * 当前亮度大小
     */
    private float brightness;
    /**
     * Brightness (0–255 scale) captured when a left-side vertical drag begins; onScroll computes
     * each new brightness from this and the total drag distance since the finger went down, rather
     * than adding up small steps.
     */
    private float gestureStartBrightness;
    /**
     * 当前手势的模式：{@link #GESTURE_PROGRESS},{@link #GESTURE_BRIGHTNESS}
     * {@link #GESTURE_VOLUME}
     */
    private int gestureMode = 0;
    private GestureDetector gestureDetector;
    /**
     * Set true by onDown so the first onScroll of a drag chooses the gesture mode; onScroll clears
     * it, so the mode stays fixed for the rest of that drag.
     */
    private boolean firstScroll = false;
    private String videoName;   //视频名称
    /**
     * Fixed display order for qualities; onPrepared walks this list so the quality menu always
     * follows it no matter what order the player reports.
     */
    private List<String> definitionKeys = new ArrayList<>();            //清晰度的key
    /**
     * Quality keys reported by the player's media info after each prepare; its first entry is
     * treated as the quality now playing.
     */
    private List<String> mediaQualities = new ArrayList<>();            //视频支持的清晰度
    /**
     * Key to label map; findQualityKey performs the reverse lookup when the user taps a label.
     */
    private Map<String, String> qualityLabels = new HashMap<>();        //不同清晰度的文字
    /**
     * Applied again in every onPrepared, so a chosen speed survives re-preparing the player, for
     * example after the surface is recreated.
     */
    private float playSpeed = 1;        //播放速度
    /**
     * Set by the local/online choice dialog and read again on later prepares; onPrepared shows the
     * cache entry only while this is 0.
     */
    private int playSource;  //0：在线播放，1：本地播放
    private String coverUrl;
    /**
     * Set true only when the cache panel finds a download record whose file exists; nothing in
     * this class sets it back to false, and while it is true the cache quality list just shows a
     * toast.
     */
    private boolean isCached;   //是否已缓存到本地
    /**
     * Becomes true when either button of the local/online dialog is pressed, so the dialog keeps
     * appearing on each prepare until the user answers it once.
     */
    private boolean sourceDialogShown;
    /**
     * Course metadata from the intent, copied into the download record; empty values are replaced
     * with fixed defaults when a download is queued.
     */
    private String courseType;
    private String courseName;
    private String miniCourseName;

    /**
     * Only reads extras and sets up state here; the player itself is not created until the surface
     * exists, in the SurfaceHolder callback set up by initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the video area covers the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        orientationHelper = OrientationManager.getInstance(getApplicationContext());
        flag = getIntent().getStringExtra("flag");
        courseType=getIntent().getStringExtra("courseType");
        courseName=getIntent().getStringExtra("courseName");
        miniCourseName=getIntent().getStringExtra("miniCourseName");
        videoName = getIntent().getStringExtra("videoName");
        playUrl = getIntent().getStringExtra("url");
        videoId = getIntent().getStringExtra("videoid");
        coverUrl = getIntent().getStringExtra("coverurl");
        adImageUrl = getIntent().getStringExtra("adimage");
        adJumpUrl = getIntent().getStringExtra("adjumpurl");
        defaultQuality = getIntent().getStringExtra("quality");
        requestSender = new VodRequestApiImpl();
        requestParams = new HashMap<>();
        // A fresh credential holder per launch means the first online prepare of each launch
        // always goes through the STS request.
        stsSource = new AliyunVidSts();
        qualityNames = new ArrayList<>();
        // Both adapters share qualityNames, so they show the same labels at the same positions and
        // a list position can be mapped back to a key the same way in either list.
        qualityAdapter = new QualityListAdapter(this, qualityNames);
        lvQuality.setAdapter(qualityAdapter);
        cacheQualityAdapter = new QualityCacheAdapter(this, qualityNames);
        lvQualityCache.setAdapter(cacheQualityAdapter);
        // The size is measured here and again in onConfigurationChanged, so after rotation the
        // gesture math uses the current width and height.
        initScreenSize();
        // If the system brightness setting is missing the exception is only logged and brightness
        // keeps its previous value, which is 0 on first launch.
        readScreenBrightness();
        initViews();
        downloadManager = AliyunDownloadManager.getInstance(AppConfig.appContext);
        downloadListener = new DownloadListener();
        // The manager calls this listener back for media prepared for download; the listener is
        // removed in onDestroy to match this registration.
        downloadManager.addDownloadInfoListener(downloadListener);
    }

    /**
     * Sets the title and placeholder cover, routes root touches to the gesture code, reads audio
     * limits, installs the surface callback that drives the player lifecycle, chooses between the
     * ad cover and the "more" button, and fills the quality key and label tables.
     */
    private void initViews() {
        isShowTitle(false);
        if (!TextUtils.isEmpty(videoName)) {
            tvTitleName.setText(videoName);
        }
        if (!TextUtils.isEmpty(coverUrl)) {
            // For the "notUpload" flag the placeholder is loaded with loadUrl; any other flag uses
            // loadSizedUrlError.
            if (!TextUtils.isEmpty(flag) && flag.equals("notUpload")) {
                ImageLoader2.loadUrl(coverUrl, imgDefault);
            } else {
                ImageLoader2.loadSizedUrlError(coverUrl, imgDefault);
            }
        }
        // The detector only sees what onTouch forwards; once a touch has moved past the threshold
        // in onTouch, the rest of it is no longer forwarded.
        gestureDetector = new GestureDetector(this, this);
        // onDown returns false, so onTouch also returns false for ACTION_DOWN and the view's own
        // touch handling must claim the gesture; being long-clickable (and clickable through the
        // click listener) makes it do so, which keeps MOVE and UP events arriving here.
        rlRoot.setLongClickable(true);
        gestureDetector.setIsLongpressEnabled(true);
        rlRoot.setOnTouchListener(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Volume gestures move in whole steps within 0..maxVolume of the music stream.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //初始化播放器
        mSurfaceView.setZOrderOnTop(false);
        // The player's lifetime follows the surface: each surfaceCreated builds and prepares a new
        // player bound to the new holder, and surfaceDestroyed does nothing.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                // Keeps the screen awake for as long as this surface is shown.
                holder.setKeepScreenOn(true);
                // A previous player still exists when the surface is recreated; it is stopped and
                // released before being replaced, so only one player ever renders.
                if (vodPlayer != null) {
                    vodPlayer.stop();
                    vodPlayer.release();
                }
                initPlayer();
                vodPlayer.setDisplay(holder);
                // Preparing does not start playback unless startOnPrepared is set; after the first
                // surface creation the video waits for the play button.
                preparePlayback();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The SurfaceHolder contract calls surfaceCreated before surfaceChanged, so
                // vodPlayer has been assigned by the time this runs.
                vodPlayer.surfaceChanged();
            }
        });
        //是否播放的时候直接显示封面
        if (!TextUtils.isEmpty(flag) && flag.equals("banner")) {  //banner,封面和更多只一个显示
            // For banners the ad cover replaces the "more" button; every other flag shows "more"
            // and hides the cover.
            llMore.setVisibility(View.GONE);
            rlCover.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(adImageUrl)) {
                ImageLoader2.loadSizedUrlError(adImageUrl, imgCover);
            }
        } else {
            llMore.setVisibility(View.VISIBLE);
            rlCover.setVisibility(View.GONE);
        }
        // Labels come from string resources; findQualityKey depends on every label here being
        // different so that each label maps back to a single key.
        qualityLabels.put("FD", getString(R.string.alivc_fd_definition));
        qualityLabels.put("LD", getString(R.string.alivc_ld_definition));
        qualityLabels.put("SD", getString(R.string.alivc_sd_definition));
        qualityLabels.put("HD", getString(R.string.alivc_hd_definition));
        qualityLabels.put("2K", getString(R.string.alivc_k2_definition));
        qualityLabels.put("4K", getString(R.string.alivc_k4_definition));
        qualityLabels.put("OD", getString(R.string.alivc_od_definition));
        // Lowest to highest in list order; initViews runs once per onCreate, so this list is
        // filled only once per instance.
        definitionKeys.add("FD");
        definitionKeys.add("LD");
        definitionKeys.add("SD");
        definitionKeys.add("HD");
        definitionKeys.add("2K");
        definitionKeys.add("4K");
        definitionKeys.add("OD");
    }

    /**
     * 获得当前屏幕亮度的值
     */
    private void readScreenBrightness() {
        ContentResolver cr = getContentResolver();
        // SCREEN_BRIGHTNESS is on a 0–255 scale; the brightness gesture works on that scale and
        // divides by 255 only when writing the window attribute.
        try {
            brightness = Settings.System.getFloat(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes all control clicks to onClick and sets up the cover swipe, the seek bar, and both
     * quality lists.
     */
    @Override
    public void wingetListener() {
        llBack.setOnClickListener(this);
        llMore.setOnClickListener(this);
        imgLock.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        imgPhotograph.setOnClickListener(this);
        imgOrientation.setOnClickListener(this);
        rlRoot.setOnClickListener(this);
        tvQuality.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        speed1.setOnClickListener(this);
        speed2.setOnClickListener(this);
        speed3.setOnClickListener(this);
        speed4.setOnClickListener(this);
        speed5.setOnClickListener(this);
        llCache.setOnClickListener(this);
        imgClose2.setOnClickListener(this);
        llLvQuality.setOnClickListener(this);
        // A null listener still makes these panels clickable, so taps on their background are
        // consumed there instead of falling through to rlRoot and toggling the controls.
        rlMore.setOnClickListener(null);
        rlCache.setOnClickListener(null);
        imgCoverClose.setOnClickListener(this);
        tvMyCache.setOnClickListener(this);
        imgCover.setOnClickListener(this);
        // Compares only the down and up Y positions: releasing more than 4 pixels above the press
        // point (for example down at 300, up at 290) hides the cover. It returns true for every
        // event, so the cover keeps all touches that reach it.
        rlCover.setOnTouchListener(new View.OnTouchListener() {
            float downY;
            float upY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        upY = motionEvent.getY();
                        if (downY - upY > 4) {    //向上滑动，关闭封面显示
                            rlCover.setVisibility(View.GONE);
                            rlCover.setAnimation(AnimationUtils.makeOutAnimation(AliyunPlayerActivity.this, true));
                        }
                        break;
                }
                return true;
            }
        });
        // Seeking happens only when the thumb is released, not while dragging; progress is in
        // milliseconds because updateProgress sets the maximum to the duration.
        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (vodPlayer != null) {
                    vodPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
        // Closes the list and restores the controls first, then switches only if a different row
        // was tapped and the player is Paused, Started or Error. In any other state the tap is
        // dropped and the highlighted row stays unchanged. The button text changes only in
        // onChangeQualitySuccess.
        lvQuality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                llLvQuality.setVisibility(View.GONE);
                setBottomControlsVisible(true);
                if (selectedQualityIndex == position) {
                    return;
                }
                if (vodPlayer != null && (vodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused ||
                        vodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started ||
                        vodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Error)) { //播放暂停，播放开始，播放错误都可切换
                    selectedQualityIndex = position;
                    qualityAdapter.setSelectedIndex(position);
                    qualityAdapter.notifyDataSetChanged();
                    // Maps the tapped label back to its key for the player, for example the label
                    // stored for "HD" gives "HD".
                    vodPlayer.changeQuality(findQualityKey(qualityLabels, qualityNames.get(position)));
                }

            }
        });

        // Reuses stsSource, so the vid and credentials that analysisData filled in go into the
        // download request along with the chosen quality. The loading dialog stays up until
        // DownloadListener.onPrepared dismisses it.
        lvQualityCache.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isCached) {
                    ToastHelper.showToast(AliyunPlayerActivity.this, "该视频已下载");
                } else {
                    ExitableLoadingDialog.getInstance().show(AliyunPlayerActivity.this);
                    stsSource.setQuality(findQualityKey(qualityLabels, qualityNames.get(position)));
                    downloadManager.prepareDownloadMedia(stsSource);
                }
            }
        });
    }

    /**
     * Builds a new player and attaches its listeners; all UI updates tied to playback happen in
     * these callbacks.
     */
    private void initPlayer() {
        vodPlayer = new AliyunVodPlayer(this);
        vodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Builds qualityNames by walking definitionKeys in order and adding the label of
                // each key the media offers; the break stops after one match per key. Example:
                // media ["HD","LD"] gives labels in the order LD, HD.
                mediaQualities = vodPlayer.getMediaInfo().getQualities();
                vodPlayer.setPlaySpeed(playSpeed);
                qualityNames.clear();
                for (int i = 0; i < definitionKeys.size(); i++) {
                    for (int j = 0; j < mediaQualities.size(); j++) {
                        if (mediaQualities.get(j).equals(definitionKeys.get(i))) {
                            qualityNames.add(qualityLabels.get(mediaQualities.get(j)));
                            break;
                        }
                    }
                }
                //默认清晰度调节
                if (mediaQualities.size() > 0) {
                    // The first reported quality is taken as the one playing. Continuing the
                    // example, media ["HD","LD"] shows the HD label and selects index 1, the
                    // position of HD in [LD, HD]. If no label matches, selectedQualityIndex keeps
                    // its previous value.
                    tvQuality.setText(qualityLabels.get(mediaQualities.get(0)));
                    for (int i = 0; i < qualityNames.size(); i++) {
                        if (!TextUtils.isEmpty(qualityLabels.get(mediaQualities.get(0))) && qualityLabels.get(mediaQualities.get(0)).equals(qualityNames.get(i))) {//相同的选中
                            selectedQualityIndex = i;
                            qualityAdapter.setSelectedIndex(i);
                        }
                    }
                }
                qualityAdapter.notifyDataSetChanged();
                cacheQualityAdapter.notifyDataSetChanged();
                //defaultQuality 是清晰度的key，需转成文字再比较
                if (!TextUtils.isEmpty(flag) && flag.equals("class") && playSource == 0) {  //小节课在线播放时可缓存
                    // Only class videos played online offer caching; the cache list preselects the
                    // row whose label matches defaultQuality's label, and nothing is preselected
                    // when there is no match.
                    llCache.setVisibility(View.VISIBLE);
                    for (int i = 0; i < qualityNames.size(); i++) {
                        if (!TextUtils.isEmpty(defaultQuality) && !TextUtils.isEmpty(qualityLabels.get(defaultQuality)) && qualityLabels.get(defaultQuality).equals(qualityNames.get(i))) {//相同的选中
                            cacheQualityAdapter.setSelectedIndex(i);
                        }
                    }
                } else {
                    llCache.setVisibility(View.GONE);
                    // The "local" label doubles as a marker: onClick refuses to open the quality
                    // menu while the button shows it.
                    tvQuality.setText(getString(R.string.string_local));
                }
                // startOnPrepared is set only by the play button when the player was Idle, Stopped
                // or Completed. It is cleared after every prepare, so a later prepare caused by a
                // new surface does not start playback on its own.
                if (startOnPrepared) {
                    vodPlayer.start();
                    updateProgress();
                    setBottomControlsVisible(false);
                    imgPlay.setImageResource(R.mipmap.vod_play_stop);
                }
                startOnPrepared = false;
            }
        });
        //第一帧显示后隐藏默认封面
        vodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // The placeholder cover stays visible until real video frames are drawn.
                imgDefault.setVisibility(View.GONE);
                DebugLog.log("play", "onFirstFrameStart");
            }
        });

        vodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int arg0, int arg1, String msg) {
            }
        });
        vodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // The state is now Completed, so the next play tap re-prepares through
                // preparePlayback with auto-start instead of calling start.
                imgPlay.setImageResource(R.mipmap.vod_play_start);  //播放结束，停止进度更新
                cancelProgressUpdate();
            }
        });

        vodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                DebugLog.log("play", "onSeekComplete");
            }
        });

        vodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                DebugLog.log("play", "onStopped");
            }
        });
        vodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String quality) {
                DebugLog.log("切换成功===", quality);
                // The player reports a key, so it is turned into a label here.
                tvQuality.setText(qualityLabels.get(quality));
            }

            @Override
            public void onChangeQualityFail(int i, String s) {
                DebugLog.log("===", "切换失败");
            }
        });
    }

    /**
     * Chooses the source. For class, recordCourse and previewCourse with both a path and a video
     * id, the user picks local or online once and that choice is reused. With only a path it plays
     * locally, and otherwise it goes online. Any other flag plays the path if one is given, and
     * otherwise plays online by video id; for example a banner with no path goes through STS.
     */
    private void preparePlayback() {
        if (!TextUtils.isEmpty(flag) && (flag.equals("class") || flag.equals("recordCourse") || flag.equals("previewCourse"))) {  //小节课、录播课或预览课（有本地连接，有videoId）
            if (!TextUtils.isEmpty(playUrl) && !TextUtils.isEmpty(videoId)) {
                // 只在第一次prepare时询问
                if (!sourceDialogShown) {
                    // The dialog is asynchronous: nothing is prepared until one of its buttons is
                    // pressed, and each button records playSource before preparing.
                    final MyDialog dialog = new MyDialog(AliyunPlayerActivity.this, "该视频已有本地缓存(" + qualityLabels.get(defaultQuality) + ")，是否播放？本地播放不耗费流量", "");
                    dialog.show();
                    dialog.setCanel("在线播放", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playSource = 0;
                            dialog.dismiss();
                            sourceDialogShown = true;
                            prepareWithSts(); // 原视频id播放
                        }
                    });
                    dialog.setOk("本地播放", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playSource = 1;
                            dialog.dismiss();
                            sourceDialogShown = true;
                            AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                            alsb.setSource(playUrl);
                            vodPlayer.prepareAsync(alsb.build());
                        }
                    });
                } else {
                    // 第二次往后直接用已选的source
                    if (playSource == 1) {
                        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                        alsb.setSource(playUrl);
                        vodPlayer.prepareAsync(alsb.build());
                    } else {
                        prepareWithSts();
                    }
                }
            } else if (!TextUtils.isEmpty(playUrl)) {
                AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                alsb.setSource(playUrl);
                vodPlayer.prepareAsync(alsb.build());
            } else {
                prepareWithSts();
            }
        } else if (!TextUtils.isEmpty(playUrl)) {   //本地路径播放
            AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            alsb.setSource(playUrl);
            vodPlayer.prepareAsync(alsb.build());
        } else {
            prepareWithSts();
        }
    }

    /**
     * Prepares immediately when access key id, secret and token are all present; otherwise it
     * requests them, and analysisData stores them and prepares. The first online playback of a
     * launch therefore takes two asynchronous steps, and later prepares reuse the stored
     * credentials.
     */
    private void prepareWithSts() {
        if (stsSource != null && !TextUtils.isEmpty(stsSource.getAcId()) && !TextUtils.isEmpty(stsSource.getAkSceret()) && !TextUtils.isEmpty(stsSource.getSecurityToken())) {
            vodPlayer.prepareAsync(stsSource);
        } else {
            requestParams.clear();
            // User id and token are sent only when present; "type" is always sent.
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) { // userUmiid == 用户id
                requestParams.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) { // userUtoken == 用户token
                requestParams.put("utoken", AppConfig.userUtoken);
            }
            requestParams.put("type", "2");
            //请求STS凭证
            requestSender.fetchVodInfo(this, "GET_STS_AUTHO", requestParams, true, true, false, null);
        }
    }

    /**
     * Handles only the STS task: copies the credentials and videoId into stsSource and prepares
     * whatever player vodPlayer holds when the reply arrives.
     */
    @Override
    public void analysisData(String taskKey, Object data, int type) {
        if (taskKey.equals("GET_STS_AUTHO")) {
            stsBean = (AliyunVodBean) data;
            stsSource.setVid(videoId);
            stsSource.setAcId(stsBean.getAppendData().getAccessKeyId());
            stsSource.setAkSceret(stsBean.getAppendData().getAccessKeySecret());
            stsSource.setSecurityToken(stsBean.getAppendData().getSecurityToken());
            vodPlayer.prepareAsync(stsSource);
        }
    }

    /**
     * Reads the default display's current pixel size, which reflects the present orientation.
     */
    private void initScreenSize() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * 根据播放器状态来进行进度更新
     */
    private void updateProgress() {
        if (vodPlayer.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Started)
                ||  vodPlayer.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Replay)
                || vodPlayer.getPlayerState().equals(IAliyunVodPlayer.PlayerState.Completed)) {
            currentPosition = (int) vodPlayer.getCurrentPosition();
            DebugLog.log(AppConfig.logTag, "cu=" + currentPosition + ",d=" + duration);
            // Seconds are rounded up, so 59400 ms shows as 60 seconds.
            tvCurrentPosition.setText(TimeUtils.formatTime((int) Math.ceil(currentPosition / 1000d)));
            duration = (int) vodPlayer.getDuration();
            tvTotalDuration.setText(TimeUtils.formatTime((int) Math.ceil(duration / 1000d)));
            int bufferProgress = vodPlayer.getBufferingPosition();
            seekbarProgress.setMax(duration);
            seekbarProgress.setSecondaryProgress(bufferProgress);
            // Within the last second the bar is drawn full: with duration 60000 and position 59400
            // the gap of 600 is under 1000, so progress is set to 60000.
            if (duration - currentPosition < 1000) {
                seekbarProgress.setProgress(duration);
            } else {
                seekbarProgress.setProgress(currentPosition);
            }
        }
        scheduleProgressUpdate();
    }

    /**
     * Created during construction on the main thread, so updateProgress runs there and can touch
     * views.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateProgress();
        }
    };

    /**
     * Removing the pending message before sending a new one keeps at most one tick queued, so
     * repeated calls never start parallel loops.
     */
    private void scheduleProgressUpdate() {
        progressHandler.removeMessages(0);
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void cancelProgressUpdate() {
        progressHandler.removeMessages(0);
    }

    /**
     * Handed from the play button to onPrepared: true means start playback as soon as the
     * re-prepared media is ready.
     */
    public boolean startOnPrepared = false;

    /**
     * One dispatcher for all control clicks, switched on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_my_cache:
                startActivity(new Intent(AliyunPlayerActivity.this, DownloadVoiceActivity.class));
                break;
            case R.id.img_cover:    //广告
                // The ad cover is clickable but routes only when a jump URL was passed in.
                if (!TextUtils.isEmpty(adJumpUrl)) {
                    UrlRouter.route(this, adJumpUrl, true);
                }
                break;
            case R.id.img_cover_close:
                rlCover.setVisibility(View.GONE);
                rlCover.setAnimation(AnimationUtils.makeOutAnimation(this, true));
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_play:
                // Play button: Idle, Stopped and Completed re-prepare with auto-start; Started
                // pauses; Paused resumes; any other state, such as Prepared after the surface set
                // the player up, starts directly and begins the progress loop. Pausing does not
                // cancel that loop, which is why the resume branch does not restart it.
                playerState = vodPlayer.getPlayerState();
                if ((playerState == IAliyunVodPlayer.PlayerState.Idle ||
                        playerState == IAliyunVodPlayer.PlayerState.Stopped ||
                        playerState == IAliyunVodPlayer.PlayerState.Completed)) {
                    //播放视频
                    startOnPrepared = true;
                    preparePlayback();
                    imgPlay.setImageResource(R.mipmap.vod_play_stop);
                } else if (playerState == IAliyunVodPlayer.PlayerState.Started) {
                    //暂停
                    vodPlayer.pause();
                    imgPlay.setImageResource(R.mipmap.vod_play_start);
                } else if (playerState == IAliyunVodPlayer.PlayerState.Paused) {
                    //继续播放
                    vodPlayer.resume();
                    setBottomControlsVisible(false);
                    imgPlay.setImageResource(R.mipmap.vod_play_stop);
                } else {
                    vodPlayer.start();
                    updateProgress();
                    setBottomControlsVisible(false);
                    imgPlay.setImageResource(R.mipmap.vod_play_stop);
                }
                break;
            case R.id.img_close2:
                rlCache.setVisibility(View.GONE);
                break;
            case R.id.img_orientation:
                // Orientation changes are handed to the helper; onConfigurationChanged then
                // measures the screen again.
                orientationHelper.toggleOrientation();
                break;
            case R.id.ll_more:
                rlMore.setVisibility(View.VISIBLE);
                setBottomControlsVisible(false);
                break;
            case R.id.tv_quality:
                // Once onPrepared has shown the "local" label, this button no longer opens the
                // quality menu.
                if (!tvQuality.getText().toString().contains(getString(R.string.string_local))) {
                    if (llLvQuality.getVisibility() == View.VISIBLE) {
                        llLvQuality.setVisibility(View.GONE);
                        setBottomControlsVisible(true);
                    } else {
                        llLvQuality.setVisibility(View.VISIBLE);
                        setBottomControlsVisible(false);
                    }
                }
                break;
            case R.id.ll_lv_quality:
                llLvQuality.setVisibility(View.GONE);
                setBottomControlsVisible(true);
                break;
            case R.id.img_close:
                rlMore.setVisibility(View.GONE);
                break;
            case R.id.speed_1:
                setPlaySpeed(0.5f);
                break;
            case R.id.speed_2:
                setPlaySpeed(1f);
                break;
            case R.id.speed_3:
                setPlaySpeed(1.25f);
                break;
            case R.id.speed_4:
                setPlaySpeed(1.5f);
                break;
            case R.id.speed_5:
                setPlaySpeed(2f);
                break;
            case R.id.ll_cache:
                rlMore.setVisibility(View.GONE);
                rlCache.setVisibility(View.VISIBLE);
                // A video counts as cached only if a record exists for videoId and the file at its
                // path exists; a record whose file is gone shows the same download prompt as no
                // record.
                AliDownloadBean bean = DownloadDao.findById(videoId);
                if (bean == null) {
                    tvCacheTitle.setText("点击下方清晰度，进行下载");
                    tvMyCache.setBackgroundResource(R.drawable.my_cache);
                } else {
                    if (FileUtils2.isFileExists(bean.path)) {
                        tvCacheTitle.setText("您已缓存当前视频");
                        isCached = true;
                        tvMyCache.setBackgroundResource(R.drawable.gold_white_5);
                    } else {
                        tvCacheTitle.setText("点击下方清晰度，进行下载");
                        tvMyCache.setBackgroundResource(R.drawable.my_cache);
                    }
                }
                break;
            case R.id.img_lock:
                // Locking hides the play, snapshot and progress controls and the title, and
                // onScroll ignores drags while locked; tapping again restores them.
                locked = !locked;
                setControlsHidden(locked);
                if (locked) {
                    imgLock.setImageResource(R.mipmap.vod_play_lock);
                } else {
                    imgLock.setImageResource(R.mipmap.vod_play_unlock);
                }
                break;
            case R.id.rl_root:
                // The visibility of rlTitle2 is the marker for whether the control overlay is
                // showing, so a tap on the video toggles the whole overlay.
                if (rlTitle2.getVisibility() == View.VISIBLE) {    //蒙板显示，隐藏蒙板
                    setBottomControlsVisible(false);
                } else {
                    setBottomControlsVisible(true);
                }
                break;
            case R.id.img_photograph:
                // snapShot may return null, in which case nothing is saved.
                Bitmap bitmap = vodPlayer.snapShot();
                if (bitmap != null) {
                    ImageUtil.saveBitmapToGallery(this, bitmap);
                }
                break;
        }
    }

    /**
     * 设置是否显示所有外围控件
     */
    private void setControlsHidden(boolean hidded) {
        // Touches only the controls that lock mode covers; btnLayout, rlTitle2 and imgOrientation
        // are left to setBottomControlsVisible.
        if (hidded) {
            progressLayout.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
            imgPhotograph.setVisibility(View.GONE);
            isShowTitle(false);   //隐藏标题栏
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.VISIBLE);
            imgPhotograph.setVisibility(View.VISIBLE);
            isShowTitle(true);
        }
    }

    /**
     * Shows or hides the overlay group as a whole: progress row, button row, top bar and
     * orientation button.
     */
    private void setBottomControlsVisible(boolean visible) {
        if (!visible) {
            progressLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.GONE);
            rlTitle2.setVisibility(View.GONE);
            imgOrientation.setVisibility(View.GONE);
        } else {
            imgOrientation.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.VISIBLE);
            rlTitle2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing if the speed is unchanged or there is no player yet, so the indicator never
     * moves without the player actually changing speed. The exact float comparisons work because
     * callers pass only 0.5, 1, 1.25, 1.5 and 2, all exactly representable; each maps to indicator
     * 1–5, the same order as speed_1 to speed_5.
     */
    private void setPlaySpeed(float speed) {
        if (playSpeed == speed) return;
        if (vodPlayer != null) {
            playSpeed = speed;
            vodPlayer.setPlaySpeed(speed);
            if (speed == 0.5) {
                updateSpeedIndicator(1);
            } else if (speed == 1) {
                updateSpeedIndicator(2);
            } else if (speed == 1.25) {
                updateSpeedIndicator(3);
            } else if (speed == 1.5) {
                updateSpeedIndicator(4);
            } else if (speed == 2) {
                updateSpeedIndicator(5);
            }
        }
    }

    /**
     * Highlights one row (index 1–5) in the accent color with its point shown, and resets the rest
     * to white with their points hidden; any other index changes nothing.
     */
    private void updateSpeedIndicator(int index) {
        switch (index) {
            case 1:
                tvSpeed1.setTextColor(getResources().getColor(R.color.text_f56123));
                tvSpeed2.setTextColor(getResources().getColor(R.color.white));
                tvSpeed3.setTextColor(getResources().getColor(R.color.white));
                tvSpeed4.setTextColor(getResources().getColor(R.color.white));
                tvSpeed5.setTextColor(getResources().getColor(R.color.white));
                speedPoint1.setVisibility(View.VISIBLE);
                speedPoint2.setVisibility(View.GONE);
                speedPoint3.setVisibility(View.GONE);
                speedPoint4.setVisibility(View.GONE);
                speedPoint5.setVisibility(View.GONE);
                break;
            case 2:
                tvSpeed1.setTextColor(getResources().getColor(R.color.white));
                tvSpeed2.setTextColor(getResources().getColor(R.color.text_f56123));
                tvSpeed3.setTextColor(getResources().getColor(R.color.white));
                tvSpeed4.setTextColor(getResources().getColor(R.color.white));
                tvSpeed5.setTextColor(getResources().getColor(R.color.white));
                speedPoint1.setVisibility(View.GONE);
                speedPoint2.setVisibility(View.VISIBLE);
                speedPoint3.setVisibility(View.GONE);
                speedPoint4.setVisibility(View.GONE);
                speedPoint5.setVisibility(View.GONE);
                break;
            case 3:
                tvSpeed1.setTextColor(getResources().getColor(R.color.white));
                tvSpeed2.setTextColor(getResources().getColor(R.color.white));
                tvSpeed3.setTextColor(getResources().getColor(R.color.text_f56123));
                tvSpeed4.setTextColor(getResources().getColor(R.color.white));
                tvSpeed5.setTextColor(getResources().getColor(R.color.white));
                speedPoint1.setVisibility(View.GONE);
                speedPoint2.setVisibility(View.GONE);
                speedPoint3.setVisibility(View.VISIBLE);
                speedPoint4.setVisibility(View.GONE);
                speedPoint5.setVisibility(View.GONE);
                break;
            case 4:
                tvSpeed1.setTextColor(getResources().getColor(R.color.white));
                tvSpeed2.setTextColor(getResources().getColor(R.color.white));
                tvSpeed3.setTextColor(getResources().getColor(R.color.white));
                tvSpeed4.setTextColor(getResources().getColor(R.color.text_f56123));
                tvSpeed5.setTextColor(getResources().getColor(R.color.white));
                speedPoint1.setVisibility(View.GONE);
                speedPoint2.setVisibility(View.GONE);
                speedPoint3.setVisibility(View.GONE);
                speedPoint4.setVisibility(View.VISIBLE);
                speedPoint5.setVisibility(View.GONE);
                break;
            case 5:
                tvSpeed1.setTextColor(getResources().getColor(R.color.white));
                tvSpeed2.setTextColor(getResources().getColor(R.color.white));
                tvSpeed3.setTextColor(getResources().getColor(R.color.white));
                tvSpeed4.setTextColor(getResources().getColor(R.color.white));
                tvSpeed5.setTextColor(getResources().getColor(R.color.text_f56123));
                speedPoint1.setVisibility(View.GONE);
                speedPoint2.setVisibility(View.GONE);
                speedPoint3.setVisibility(View.GONE);
                speedPoint4.setVisibility(View.GONE);
                speedPoint5.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The helper receives the activity on every start and stops listening in onStop.
        orientationHelper.setActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here records the prior state in playerState before the activity goes out of
        // view.
        pausePlayback();
        orientationHelper.stopListening();
    }

    @Override
    protected void onDestroy() {
        // The progress messages are cancelled along with stopping and releasing the player, so no
        // queued updateProgress runs after the activity is destroyed.
        vodPlayer.stop();//停止播放视频
        vodPlayer.release();//释放播放资源
        cancelProgressUpdate();
        downloadManager.removeDownloadInfoListener(downloadListener);
        super.onDestroy();
    }


    /**
     * Acts on the state saved by pausePlayback: Started leads to start and Paused to pause.
     */
    private void resumePlayback() {
        if (playerState == IAliyunVodPlayer.PlayerState.Paused) {
            vodPlayer.pause();
        } else if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            vodPlayer.start();
        }
    }

    private void pausePlayback() {
        // The state is saved before pausing, so it reads Started if the video was playing when
        // this was called.
        playerState = vodPlayer.getPlayerState();
        if (vodPlayer.isPlaying()) {
            vodPlayer.pause();
            imgPlay.setImageResource(R.mipmap.vod_play_start);
        }
    }


    //屏幕配置变化时交给方向工具类处理
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientationHelper.onConfigurationChanged();
        initScreenSize();
    }


    /**
     * Tracks raw finger travel alongside the GestureDetector. Once travel exceeds 20 pixels on
     * either axis by the time of ACTION_UP, the UP returns true and never reaches the detector or
     * the view's click handling, so a drag does not also toggle the controls. Example: moves of 15
     * then 10 pixels right add up to 25, which is over 20.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Every new touch starts its seek from the last position read by the progress
                // loop.
                seekTarget = currentPosition;
                gestureConsumed = false;
                touchStartX = event.getX();
                touchStartY = event.getY();
                scrollDistanceX = 0;
                scrollDistanceY = 0;
                touchDownTime = System.currentTimeMillis();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Lifting the finger ends the gesture: the mode is reset and all three feedback
                // panels are hidden.
                gestureMode = 0;
                gestureVolumeLayout.setVisibility(View.GONE);
                gestureBrightLayout.setVisibility(View.GONE);
                gestureProgressLayout.setVisibility(View.GONE);
                long now = System.currentTimeMillis();

                if (scrollDistanceX > 20 || scrollDistanceY > 20) {
                    gestureConsumed = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Absolute steps are summed, so back-and-forth motion counts fully toward the
                // threshold.
                scrollDistanceX += Math.abs(event.getX() - touchStartX);
                scrollDistanceY += Math.abs(event.getY() - touchStartY);
                touchStartX = event.getX();
                touchStartY = event.getY();
                break;
        }

        // Applies only to the ACTION_UP that set it; the next ACTION_DOWN clears it again.
        if (gestureConsumed) return true;

        return gestureDetector.onTouchEvent(event);
    }


    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false keeps onTouch returning false for ACTION_DOWN, which leaves the root
        // view's own click handling working.
        firstScroll = true;
        return false;
    }

    int seekTarget;  //视频的快进和快退的位置 (当前的位置)

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (locked) {
            return false;
        }

        float mOldX = e1.getX(), mOldY = e1.getY();
        float x = e2.getX();
        float y = e2.getY();

        if (firstScroll) {
            // The first scroll event decides the mode: mainly horizontal means seek, mainly
            // vertical means volume or brightness depending on which half of the screen the touch
            // began in.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                //滑动速度大于0为倒退，小于0为前进（快进模式）
                gestureProgressLayout.setVisibility(View.VISIBLE);
                gestureVolumeLayout.setVisibility(View.GONE);
                gestureBrightLayout.setVisibility(View.GONE);
                gestureMode = GESTURE_PROGRESS;
            } else {
                // The side is judged from the down point (e1), not the current finger position,
                // against the current screen width.
                if (mOldX > screenWidth / 2) {//手势在屏幕的右边
                    gestureVolumeLayout.setVisibility(View.VISIBLE);
                    gestureBrightLayout.setVisibility(View.GONE);
                    gestureProgressLayout.setVisibility(View.GONE);
                    gestureMode = GESTURE_VOLUME;
                } else {//手势在屏幕的左边
                    gestureBrightLayout.setVisibility(View.VISIBLE);
                    gestureVolumeLayout.setVisibility(View.GONE);
                    gestureProgressLayout.setVisibility(View.GONE);
                    gestureMode = GESTURE_BRIGHTNESS;
                    gestureStartBrightness = brightness;
                }
            }
        }


        if (gestureMode == GESTURE_PROGRESS) {
            // Steps smaller than 2 dp leave seekTarget unchanged but still seek to it again; the
            // offset always comes from the total distance between the down point and the current
            // finger.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                // 滑过整个屏幕宽度对应总时长的0.25
                if (distanceX >= DisplayUtils.dpToPx(this, 2f)) {//快退
                    gestureIvProgress.setImageResource(R.mipmap.souhu_player_backward);

                    // Example: duration 600000 ms, screen width 1920, finger 480 pixels from the
                    // down point gives 600000 × 0.25 × 480 / 1920 = 37500 ms, a jump of 37.5
                    // seconds from currentPosition.
                    double offset = duration * 0.25 * (mOldX - x) / screenWidth;
                    seekTarget = (int) (currentPosition - offset);
                } else if (distanceX <= -DisplayUtils.dpToPx(this, 2f)) {//快进
                    gestureIvProgress.setImageResource(R.mipmap.souhu_player_forward);

                    double offset = duration * 0.25 * (x - mOldX) / screenWidth;
                    seekTarget = (int) (currentPosition + offset);
                }

                // The target is clamped to 0..duration before both the bar and the player are set.
                if (seekTarget < 0) {
                    seekTarget = 0;
                }

                if (seekTarget > duration) {
                    seekTarget = duration;
                }

                seekbarProgress.setProgress(seekTarget);
                // The player seeks on each qualifying scroll event, not once when the finger
                // lifts.
                vodPlayer.seekTo(seekTarget);
                getureTvProgressTime.setText(TimeUtils.formatTime(seekTarget / 1000) + "/" + TimeUtils.formatTime(duration / 1000));
            }
        } else if (gestureMode == GESTURE_VOLUME) {
            // Re-reads the stream volume on each event, so changes made elsewhere, such as
            // hardware keys, are taken into account.
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                // Each qualifying event moves the volume by exactly one step, upward moves raising
                // it and downward moves lowering it, kept within 0..maxVolume.
                if (distanceY >= DisplayUtils.dpToPx(this, 2f)) {
                    if (volume < maxVolume) {
                        volume++;
                    }
                    gestureIvPlayerVolume.setImageResource(R.mipmap.souhu_player_volume);

                } else if (distanceY <= -DisplayUtils.dpToPx(this, 2f)) {
                    if (volume > 0) {
                        volume--;
                        if (volume == 0) {
                            gestureIvPlayerVolume.setImageResource(R.mipmap.souhu_player_silence);
                        }
                    }
                }
                // Integer percentage, for example volume 7 of 15 gives 46%; flags 0 means the
                // system volume panel is not shown.
                int percentage = (volume * 100) / maxVolume;
                getureTvVolumePercentage.setText(percentage + "%");
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        } else if (gestureMode == GESTURE_BRIGHTNESS) {
            gestureIvPlayerBright.setImageResource(R.mipmap.souhu_player_bright);
            // A 20 pixel dead zone around the down point: smaller vertical travel leaves
            // brightness as it is.
            float delt = 20;

            //上滑
            if (mOldY - y > delt) {
                // 向上滑动,亮度增加
                brightness = gestureStartBrightness + (255 - gestureStartBrightness) * (mOldY - y) / screenHeight;
                getureTvBrightPercentage.setText(Math.round(brightness * 100 / 255) + "%");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = brightness / 255.0f;
                getWindow().setAttributes(lp);
            } else if (y - mOldY > delt) {// 向下滑动,亮度减小
                // Downward moves lower brightness in proportion to the value at gesture start. The
                // int cast truncates, so the value always stays a whole number.
                brightness = (int) (gestureStartBrightness - (gestureStartBrightness * (y - mOldY) / screenHeight));
                getureTvBrightPercentage.setText(Math.round(brightness * 100 / 255) + "%");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = brightness / 255.0f;
                getWindow().setAttributes(lp);
            }
        }
        firstScroll = false;
        // Returning false leaves the touch result to onTouch; the detector's answer is not used to
        // consume scrolls.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public int setLayoutId() {
        // Layout for this screen, supplied to the base activity.
        return R.layout.activity_aliyun_player;
    }

    @Override
    public String setTitle() {
        return null;
    }


    /**
     * 根据清晰度文字查找对应的清晰度key
     *
     * @param map   存放的所有清晰度的集合
     * @param value 清晰度文字
     * @return key，找不到时为null
     */
    public static String findQualityKey(Map<String, String> map, String value) {
        String key;
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            key = iterator.next();
            if (map.get(key).equals(value)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public void errorhandle(String taskKey, Call call, Exception e, int type) {
    }

    /**
     * Receives download-manager callbacks; only onPrepared acts, the others log or do nothing.
     */
    private class DownloadListener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {
            // Dismisses the loading dialog shown by the cache list click, whether or not a match
            // is found below.
            ExitableLoadingDialog.getInstance().dismiss(AliyunPlayerActivity.this);
            for (int i = 0; i < list.size(); i++) {
                final AliyunDownloadMediaInfo aliyunDownloadMediaInfo = list.get(i);
                // Only the entry whose quality equals the one picked in the cache list is offered;
                // the break stops after the first match, and when nothing matches no dialog
                // appears.
                if (aliyunDownloadMediaInfo.getQuality().equals(stsSource.getQuality())) {   //选择的下载清晰度
                    rlCache.setVisibility(View.GONE);
                    String alterTitle = "您确认缓存当前" + qualityLabels.get(stsSource.getQuality()) + "的视频?";
                    String size = FileUtils2.formatFileSize(aliyunDownloadMediaInfo.getSize());
                    cacheDialog = new MyDialog(AliyunPlayerActivity.this, alterTitle, "视频大小:" + size);
                    cacheDialog.show();
                    cacheDialog.setCanel(getResources().getString(R.string.cencel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cacheDialog.dismiss();
                        }
                    });
                    cacheDialog.setOk(getResources().getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cacheDialog.dismiss();
                            // Builds a new download request from the prepared entry instead of
                            // passing that entry on, with the file saved as the vid plus ".mp4"
                            // inside the app's video cache directory.
                            AliyunDownloadMediaInfo downloadMediaInfo = new AliyunDownloadMediaInfo();
                            downloadMediaInfo.setVid(aliyunDownloadMediaInfo.getVid());
                            downloadMediaInfo.setQuality(aliyunDownloadMediaInfo.getQuality());
                            downloadMediaInfo.setSavePath(AppConfig.videoCacheDir + File.separator + aliyunDownloadMediaInfo.getVid() + ".mp4");
                            downloadMediaInfo.setFormat(aliyunDownloadMediaInfo.getFormat());
                            downloadMediaInfo.setEncripted(1);
                            // The record's id is the vid, which came from videoId through
                            // stsSource, so the cache panel's DownloadDao.findById(videoId) later
                            // finds it and checks that the file at this path exists.
                            AliDownloadBean downloadBean = new AliDownloadBean();
                            downloadBean.id = aliyunDownloadMediaInfo.getVid();
                            downloadBean.appName = aliyunDownloadMediaInfo.getTitle();
                            downloadBean.appIcon = aliyunDownloadMediaInfo.getCoverUrl();
                            downloadBean.appSize = aliyunDownloadMediaInfo.getSize();
                            downloadBean.downloadState = DownloadManager.STATE_NONE;
                            downloadBean.path = downloadMediaInfo.getSavePath();
                            // Missing course metadata is replaced with fixed placeholder values so
                            // the record is never stored with empty names.
                            if (!TextUtils.isEmpty(courseType)){
                                downloadBean.courseType = courseType;
                            }else{
                                downloadBean.courseType = "1";
                            }
                            if (!TextUtils.isEmpty(courseName)){
                                downloadBean.courseName = courseName;
                            }else{
                                downloadBean.courseName = "课程名称";
                            }
                            if (!TextUtils.isEmpty(miniCourseName)){
                                downloadBean.miniCourseName = miniCourseName;
                            }else{
                                downloadBean.miniCourseName = "小节名称";
                            }
                            downloadBean.time = aliyunDownloadMediaInfo.getDuration();
                            // Assigns the same path as the request's save path again, so the
                            // record and the download point to one file.
                            downloadBean.path = AppConfig.videoCacheDir + File.separator + aliyunDownloadMediaInfo.getVid() + ".mp4";
                            downloadBean.format = aliyunDownloadMediaInfo.getFormat();
                            downloadBean.quality = aliyunDownloadMediaInfo.getQuality();
                            // Queuing goes through the app's own DownloadManager singleton with
                            // both the request and its record; the toast only confirms it was
                            // queued.
                            DownloadManager.getInstance().startDownload(downloadMediaInfo, downloadBean);
                            ToastHelper.showToast(AliyunPlayerActivity.this, getString(R.string.add_download_que));
                        }
                    });
                    break;
                }
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            DebugLog.log("", "");
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
            DebugLog.log(AppConfig.logTag, aliyunDownloadMediaInfo.getProgress() + "," +
                    aliyunDownloadMediaInfo.getSize());
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            DebugLog.log("", "");
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            DebugLog.log("", "");
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i, String s, String s1) {
            DebugLog.log("", "");
        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        }
    }
}

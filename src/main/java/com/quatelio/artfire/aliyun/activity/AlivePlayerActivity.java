/*
 * Runs a live-class room from server state. onCreate reads the extras, builds one AliyunVodPlayer,
 * and requests both the room info and the first page of chat history. Responses come back through
 * analysisData keyed by request tag, and showLiveInfo switches the screen on the live status: a
 * countdown before the start, the pull stream while live, and seekable playback afterwards.
 * progressTask and countDownTimer keep calling back until they are cancelled, so onDestroy stops
 * both before releasing the player. The chat list grows at its end with older pages and at its
 * front with the user's own messages.
 */
package com.quatelio.artfire.aliyun.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.ChatMessageAdapter;
import com.quatelio.artfire.aliyun.bean.ALiHostoryBean;
import com.quatelio.artfire.aliyun.bean.AliBeginBean;
import com.quatelio.artfire.aliyun.net.AliyunRequestApi;
import com.quatelio.artfire.aliyun.net.AliyunRequestApiImpl;
import com.quatelio.artfire.aliyun.upload.InputDialog;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.heartanim.HiPraise;
import com.quatelio.artfire.heartanim.HiPraiseAnimationView;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.HorizentalCenterListView;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 直播间：课程形式 1、3 的直播课。未开播时倒计时（老师可开始直播），直播中播放拉流，结束后播放回放
 * （可拖动、可调倍速）；下方是聊天记录（上拉加载更早的），可发言、点赞（飘赞花）、关注主播。
 * Extras: crid, classId, seriesid, isTeacher, mAutoPlay, tagId.
 */
public class AlivePlayerActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.img_personal_1)
    ImageView imgPersonal1;
    @BindView(R.id.img_personal_2)
    ImageView imgPersonal2;
    @BindView(R.id.img_personal_3)
    ImageView imgPersonal3;
    @BindView(R.id.img_personal_4)
    ImageView imgPersonal4;
    @BindView(R.id.see_person)
    LinearLayout seePerson;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.listen_person_sum)
    TextView listenPersonSum;
    @BindView(R.id.m_surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_is_focus)
    TextView tvIsFocus;
    @BindView(R.id.rl_top_data)
    RelativeLayout rlTopData;
    @BindView(R.id.img_orientation)
    ImageView imgOrientation;
    @BindView(R.id.liver_img)
    ImageView liverImg;
    @BindView(R.id.message_lv)
    MyListView pullToLvSl;
    @BindView(R.id.pull_to_sl)
    MyPullToRefreshScrollView pullToSl;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_screen_back)
    ImageView ivScreenBack;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    @BindView(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @BindView(R.id.seekbar_progress)
    SeekBar seekbarProgress;
    @BindView(R.id.tv_total_duration)
    TextView tvTotalDuration;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.gesture_iv_player_volume)
    ImageView gestureIvPlayerVolume;
    @BindView(R.id.geture_tv_volume_percentage)
    TextView getureTvVolumePercentage;
    @BindView(R.id.gesture_volume_layout)
    RelativeLayout gestureVolumeLayout;
    @BindView(R.id.gesture_iv_player_bright)
    ImageView gestureIvPlayerBright;
    @BindView(R.id.geture_tv_bright_percentage)
    TextView getureTvBrightPercentage;
    @BindView(R.id.gesture_bright_layout)
    RelativeLayout gestureBrightLayout;
    @BindView(R.id.gesture_iv_progress)
    ImageView gestureIvProgress;
    @BindView(R.id.geture_tv_progress_time)
    TextView getureTvProgressTime;
    @BindView(R.id.gesture_progress_layout)
    RelativeLayout gestureProgressLayout;
    @BindView(R.id.ll_liver_start)
    LinearLayout llLiverStart;
    @BindView(R.id.praise_animation)
    HiPraiseAnimationView mHiPraiseAnimationView;
    @BindView(R.id.rl_zan_num)
    RelativeLayout rlZanNum;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.loading_pbar)
    ProgressBar loadingPbar;
    @BindView(R.id.surface_bg)
    ImageView surfaceBg;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_speed_1)
    TextView tvSpeed1;
    @BindView(R.id.speed_point_1)
    ImageView speedPoint1;
    @BindView(R.id.tv_speed_2)
    TextView tvSpeed2;
    @BindView(R.id.speed_point_2)
    ImageView speedPoint2;
    @BindView(R.id.tv_speed_3)
    TextView tvSpeed3;
    @BindView(R.id.speed_point_3)
    ImageView speedPoint3;
    @BindView(R.id.tv_speed_4)
    TextView tvSpeed4;
    @BindView(R.id.speed_point_4)
    ImageView speedPoint4;
    @BindView(R.id.tv_speed_5)
    TextView tvSpeed5;
    @BindView(R.id.speed_point_5)
    ImageView speedPoint5;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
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
    @BindView(R.id.tv_cache_title)
    TextView tvCacheTitle;
    @BindView(R.id.lv_quality_cache)
    ListView lvQualityCache;
    @BindView(R.id.tv_my_cache)
    TextView tvMyCache;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.img_send_mini_work)
    ImageView imgSendMiniWork;
    @BindView(R.id.sv_bottom_edit)
    LinearLayout svBottomEdit;
    @BindView(R.id.img_reward_class)
    ImageView imgRewardClass;
    @BindView(R.id.lv_quality)
    HorizentalCenterListView lvQuality;
    @BindView(R.id.ll_lv_quality)
    RelativeLayout llLvQuality;

    /**
     * Values of getLiveStatus: 0 before the class starts, 1 while live, 2 after it ends;
     * showLiveInfo and the play button branch on them.
     */
    private static final int STATUS_NOT_STARTED = 0;
    private static final int STATUS_LIVING = 1;
    private static final int STATUS_ENDED = 2;

    /**
     * Comes from the "crid" extra and is sent as "crid" with every request through userParams.
     */
    private String courseId;
    private String classId;
    private String seriesId;
    private boolean isTeacher;
    /**
     * Comes from "mAutoPlay"; it only decides whether an ended class starts its playback as soon
     * as the room info arrives.
     */
    private boolean autoPlay;
    private AliyunRequestApi aliyunRequest;
    private AliyunVodPlayer vodPlayer;
    /**
     * Null until the first room-info response; onClick, focusLiver and giveLike check it before
     * use.
     */
    private AliBeginBean.AppendDataBean liveInfo;
    /**
     * Newest first: sendMessage inserts at index 0, each history page is appended, and loadHistory
     * pages from the last element's id.
     */
    private ArrayList<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> chatList;
    private ChatMessageAdapter chatAdapter;
    /**
     * Chat info from the latest history page; sendMessage raises its total for each message sent
     * from here.
     */
    private ALiHostoryBean.AppendDataBean.ChatInfoBean chatInfo;
    private CountDownTimer countDownTimer;
    /**
     * Quality names of the prepared media; positions in the quality picker index this list.
     */
    private List<String> qualities = new ArrayList<>();
    private float playSpeed = 1;
    private boolean isFullScreen;
    /**
     * Decoded once in onCreate and reused for every floating heart.
     */
    private Bitmap praiseBitmap;
    /**
     * Schedules progressTask; play and onDestroy remove pending posts, so only one chain of the
     * task runs at a time.
     */
    private final Handler progressHandler = new Handler();

    /**
     * 回放时每秒刷新一次进度条和时间。
     */
    private final Runnable progressTask = new Runnable() {
        // Reposts itself every second whether or not the player is playing, so the loop runs until
        // it is removed; while playing, a position of 75000 ms sets the bar to 75000 and formats
        // 75 seconds for the label.
        @Override
        public void run() {
            if (vodPlayer != null && vodPlayer.isPlaying()) {
                seekbarProgress.setMax((int) vodPlayer.getDuration());
                // Max and progress are both in milliseconds, which is the unit onStopTrackingTouch
                // hands to seekTo.
                seekbarProgress.setProgress((int) vodPlayer.getCurrentPosition());
                tvCurrentPosition.setText(TimeUtils.formatDuration((int) (vodPlayer.getCurrentPosition() / 1000)));
                tvTotalDuration.setText(TimeUtils.formatDuration((int) (vodPlayer.getDuration() / 1000)));
            }
            progressHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(false);
        courseId = getIntent().getStringExtra("crid");
        classId = getIntent().getStringExtra("classId");
        seriesId = getIntent().getStringExtra("seriesid");
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        autoPlay = getIntent().getBooleanExtra("mAutoPlay", false);
        aliyunRequest = new AliyunRequestApiImpl();
        praiseBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.short_play_video_praise_yes);

        chatList = new ArrayList<>();
        chatAdapter = new ChatMessageAdapter(this, chatList);
        pullToLvSl.setAdapter(chatAdapter);
        // Pulling up at the bottom of the chat fetches the next older page.
        pullToSl.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadHistory();
            }
        });

        // The player and chat adapter must exist before the two requests below, whose responses
        // call play and notify the adapter.
        initPlayer();
        loadLiveInfo();
        loadHistory();
    }

    private void initPlayer() {
        vodPlayer = new AliyunVodPlayer(this);
        // With auto-play on, play only calls prepareAsync and no separate start call follows it.
        vodPlayer.setAutoPlay(true);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Hands each newly created surface to the player, so video shows again whenever
                // the surface is rebuilt.
                vodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                vodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        vodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                loadingPbar.setVisibility(View.GONE);
                // Refilled on every prepare, since a new URL can bring a different quality list.
                qualities.clear();
                if (vodPlayer.getMediaInfo() != null && vodPlayer.getMediaInfo().getQualities() != null) {
                    qualities.addAll(vodPlayer.getMediaInfo().getQualities());
                }
                // The quality label is hidden when the media offers no qualities and otherwise
                // shows the first entry.
                tvQuality.setVisibility(qualities.isEmpty() ? View.GONE : View.VISIBLE);
                if (!qualities.isEmpty()) {
                    tvQuality.setText(qualities.get(0));
                }
            }
        });
        vodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                surfaceBg.setVisibility(View.GONE);
                // The play icon shows the pause image while playing and the start image when
                // paused or finished.
                imgPlay.setImageResource(R.mipmap.vod_play_stop);
            }
        });
        vodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                imgPlay.setImageResource(R.mipmap.vod_play_start);
            }
        });
        vodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int arg0, int arg1, String msg) {
                // Any player error hides the spinner and shows the player's own message.
                loadingPbar.setVisibility(View.GONE);
                ToastHelper.showToast(AlivePlayerActivity.this, msg);
            }
        });
        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released, not while dragging.
                vodPlayer.seekTo(seekBar.getProgress());
            }
        });
        lvQuality.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions line up with qualities because the picker's adapter is built from this
                // same list in onClick.
                vodPlayer.changeQuality(qualities.get(position));
                tvQuality.setText(qualities.get(position));
                llLvQuality.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a fresh map on each call, so callers can add keys. umiid and classId are left out
     * when empty, while utoken, client and crid are always put.
     */
    private HashMap<String, String> userParams() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        params.put("crid", courseId);
        if (!TextUtils.isEmpty(classId)) {
            params.put("classId", classId);
        }
        return params;
    }

    private void loadLiveInfo() {
        HashMap<String, String> params = userParams();
        if (!TextUtils.isEmpty(seriesId)) {
            params.put("seriesid", seriesId);
        }
        aliyunRequest.fetchBeginInfo(this, null, "LIVE_HOMEPAGE", params, true, false, false, null);
    }

    /**
     * 每页 AppConfig.listPageSize 条；已有记录时以最后一条的 id 取更早的一页。
     */
    private void loadHistory() {
        HashMap<String, String> params = userParams();
        params.put("length", AppConfig.listPageSize);
        // Module type 1 is also sent with likes and messages in submitRecord.
        params.put("moduleType", "1");
        if (!chatList.isEmpty()) {
            params.put("infoid", chatList.get(chatList.size() - 1).getId() + "");
        }
        aliyunRequest.fetchHistory(this, this, "LIVE_HOSTORY_URL", params, false, false, false, null);
    }

    /**
     * type 1 点赞，2 发言（msg）。
     */
    private void submitRecord(String type, String message) {
        HashMap<String, String> params = userParams();
        params.put("moduleType", "1");
        params.put("type", type);
        if (message != null) {
            params.put("msg", message);
        }
        aliyunRequest.submitRecord(this, "GOOD_OR_SEND_MESSAGE", params, false, false, false, null);
    }

    @Override
    public void analysisData(String tag, Object data, int code) {
        // Both the room info and the teacher's start request land here, so starting a class
        // re-renders the room with its new status.
        if ("LIVE_HOMEPAGE".equals(tag) || "BEGIN_LIVE".equals(tag)) {
            AliBeginBean bean = (AliBeginBean) data;
            if (bean.getAppendData() == null) {
                return;
            }
            showLiveInfo(bean.getAppendData());
        } else if ("LIVE_HOSTORY_URL".equals(tag)) {
            // Ends the refresh spinner before any check, so an empty page still stops it;
            // errorhandle does the same when the request fails.
            pullToSl.onRefreshComplete();
            ALiHostoryBean history = (ALiHostoryBean) data;
            if (history == null || history.getAppendData() == null || history.getAppendData().getChatInfo() == null) {
                return;
            }
            chatInfo = history.getAppendData().getChatInfo();
            if (chatInfo.getData() != null) {
                chatList.addAll(chatInfo.getData());
                chatAdapter.notifyDataSetChanged();
            }
        } else if ("FOCUS_USER".equals(tag)) {
            // Only reached after focusLiver, which requires liveInfo; following is one-way because
            // focusLiver ignores taps once followed.
            liveInfo.setIsFocus(1);
            tvIsFocus.setText(R.string.focus);
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int code) {
        if ("LIVE_HOSTORY_URL".equals(tag)) {
            pullToSl.onRefreshComplete();
        }
    }

    private void showLiveInfo(AliBeginBean.AppendDataBean info) {
        liveInfo = info;
        ImageLoader2.loadCircleAvatar(info.getLiverHeadImg(), liverImg);
        ImageLoader2.loadSizedUrl(info.getCoverUrl(), surfaceBg);
        tvIsFocus.setText(info.getIsFocus() == 1 ? R.string.focus : R.string.not_focus);
        // The follow button is hidden when the viewer is the host.
        tvIsFocus.setVisibility(TextUtils.equals(info.getLiverUmiid(), AppConfig.userUmiid) ? View.GONE : View.VISIBLE);
        ivVip.setVisibility(info.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        listenPersonSum.setText(info.getPersonCount() + "");
        tvZanNum.setText(info.getPraiseNum() + "");
        // Shows up to four viewer avatars; slots beyond the list's size are hidden.
        ImageView[] personViews = {imgPersonal1, imgPersonal2, imgPersonal3, imgPersonal4};
        for (int i = 0; i < personViews.length; i++) {
            if (info.getPersonList() != null && i < info.getPersonList().size()) {
                personViews[i].setVisibility(View.VISIBLE);
                ImageLoader2.loadCircleAvatar(info.getPersonList().get(i).getHeadimg(), personViews[i]);
            } else {
                personViews[i].setVisibility(View.GONE);
            }
        }
        // A timer from an earlier response is cancelled first, so two timers never tick into the
        // same labels.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Before the start only the countdown shows, plus the start button for a teacher; the seek
        // bar and speed button show only after the end.
        llTime.setVisibility(info.getLiveStatus() == STATUS_NOT_STARTED ? View.VISIBLE : View.GONE);
        llLiverStart.setVisibility(info.getLiveStatus() == STATUS_NOT_STARTED && isTeacher ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(info.getLiveStatus() == STATUS_ENDED ? View.VISIBLE : View.GONE);
        llMore.setVisibility(info.getLiveStatus() == STATUS_ENDED ? View.VISIBLE : View.GONE);
        switch (info.getLiveStatus()) {
            case STATUS_NOT_STARTED:
                // Both times come from the server, so the device clock does not enter the
                // remaining time.
                startCountDown(info.getStartTime() - info.getServerTime());
                break;
            case STATUS_LIVING:
                play(info.getPullUrl());
                break;
            case STATUS_ENDED:
                // Without auto-play, an ended class waits for the play button, whose last branch
                // prepares the playback URL.
                if (autoPlay) {
                    play(info.getPlaybackUrl());
                }
                break;
        }
    }

    /**
     * 开播时间已过而老师还没开始时停在 0，不再刷新。
     */
    private void startCountDown(long remaining) {
        // A remaining time of -5000 ms shows all zeros and starts no timer.
        showCountDown(Math.max(0, remaining));
        if (remaining <= 0) {
            return;
        }
        countDownTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showCountDown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showCountDown(0);
                // Refetches the room so its new status can switch the screen, for example to the
                // stream once the teacher has started.
                loadLiveInfo();
            }
        };
        countDownTimer.start();
    }

    private void showCountDown(long millis) {
        long seconds = millis / 1000;
        // 90061000 ms is 90061 s, shown as day "1", hour "01", minute "01" and second "01"; only
        // the day count is unpadded.
        tvDay.setText(String.valueOf(seconds / 86400));
        tvHour.setText(String.format("%02d", seconds % 86400 / 3600));
        tvMinute.setText(String.format("%02d", seconds % 3600 / 60));
        tvSecond.setText(String.format("%02d", seconds % 60));
    }

    private void play(String url) {
        // An empty URL leaves the spinner hidden and the player untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        loadingPbar.setVisibility(View.VISIBLE);
        AliyunLocalSource.AliyunLocalSourceBuilder builder = new AliyunLocalSource.AliyunLocalSourceBuilder();
        builder.setSource(url);
        vodPlayer.prepareAsync(builder.build());
        // Removing first keeps a single progress loop when play is called again.
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_play:
                // Tapping play does nothing before the room info arrives or before the class
                // starts.
                if (liveInfo == null || liveInfo.getLiveStatus() == STATUS_NOT_STARTED) {
                    return;
                }
                if (vodPlayer.isPlaying()) {
                    vodPlayer.pause();
                    imgPlay.setImageResource(R.mipmap.vod_play_start);
                } else if (vodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
                    vodPlayer.resume();
                    imgPlay.setImageResource(R.mipmap.vod_play_stop);
                } else if (vodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Completed) {
                    vodPlayer.replay();
                    imgPlay.setImageResource(R.mipmap.vod_play_stop);
                } else {
                    // Any other state, such as before the first prepare or after an error,
                    // prepares the URL that matches the current status.
                    play(liveInfo.getLiveStatus() == STATUS_LIVING ? liveInfo.getPullUrl() : liveInfo.getPlaybackUrl());
                }
                break;
            case R.id.ll_liver_start:
                // The answer comes back tagged "BEGIN_LIVE", which analysisData handles like room
                // info.
                aliyunRequest.fetchDetail(this, this, "BEGIN_LIVE", userParams(), true, true, false, null);
                break;
            case R.id.tv_is_focus:
                focusLiver();
                break;
            case R.id.img_orientation:
                setFullScreen(!isFullScreen);
                break;
            case R.id.iv_screen_back:
                if (isFullScreen) {
                    setFullScreen(false);
                } else {
                    finish();
                }
                break;
            case R.id.tv_quality:
                llLvQuality.setVisibility(View.VISIBLE);
                lvQuality.setAdapter(new ArrayAdapter<>(this, R.layout.item_textview, R.id.textView, qualities));
                break;
            case R.id.ll_lv_quality:
                llLvQuality.setVisibility(View.GONE);
                break;
            case R.id.ll_more:
                rlMore.setVisibility(View.VISIBLE);
                break;
            case R.id.img_close:
                rlMore.setVisibility(View.GONE);
                break;
            case R.id.speed_1:
                // The five rows map to 0.5, 1, 1.25, 1.5 and 2 times speed, and the index picks
                // which row is highlighted.
                setPlaySpeed(0.5f, 0);
                break;
            case R.id.speed_2:
                setPlaySpeed(1f, 1);
                break;
            case R.id.speed_3:
                setPlaySpeed(1.25f, 2);
                break;
            case R.id.speed_4:
                setPlaySpeed(1.5f, 3);
                break;
            case R.id.speed_5:
                setPlaySpeed(2f, 4);
                break;
            case R.id.rl_zan_num:
                giveLike();
                break;
            case R.id.sv_bottom_edit:
                showInputDialog();
                break;
        }
    }

    private void setPlaySpeed(float speed, int index) {
        playSpeed = speed;
        vodPlayer.setPlaySpeed(speed);
        TextView[] texts = {tvSpeed1, tvSpeed2, tvSpeed3, tvSpeed4, tvSpeed5};
        ImageView[] points = {speedPoint1, speedPoint2, speedPoint3, speedPoint4, speedPoint5};
        for (int i = 0; i < texts.length; i++) {
            // Only the chosen row turns orange and shows its dot; the panel closes after each
            // pick.
            texts[i].setTextColor(getResources().getColor(i == index ? R.color.text_f56123 : R.color.white));
            points[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        rlMore.setVisibility(View.GONE);
    }

    /**
     * 全屏时只留播放器，聊天区、顶部信息和输入栏隐藏。
     */
    private void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        // Full screen requests landscape and leaving it requests portrait, so turning the device
        // does not switch modes by itself.
        setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int others = fullScreen ? View.GONE : View.VISIBLE;
        rlTopData.setVisibility(others);
        pullToSl.setVisibility(others);
        svBottomEdit.setVisibility(others);
        rlZanNum.setVisibility(others);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llParent.getLayoutParams();
        // The player area is 211 dp tall in portrait and fills the screen in full screen.
        params.height = fullScreen ? RelativeLayout.LayoutParams.MATCH_PARENT : DisplayUtils.dp2px(this, 211);
        llParent.setLayoutParams(params);
    }

    private void focusLiver() {
        // Taps are ignored until the room info arrives and once the host is already followed.
        if (liveInfo == null || liveInfo.getIsFocus() == 1) {
            return;
        }
        if (!DisplayUtils.isLogin()) {
            ToastHelper.showToast(this, getString(R.string.plase_login));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("targetumiid", liveInfo.getLiverUmiid());
            jsonObject.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with the "FOCUS_USER" tag and this activity as callback, so analysisData marks the
        // host followed on success.
        new TalentPoolApiImpl().loadByType(this, "FOCUS_USER", jsonObject.toString(), false, false, false, null);
    }

    private void giveLike() {
        // The heart floats and the count rises locally before the server is told, and the like is
        // sent even before the room info has arrived.
        mHiPraiseAnimationView.addPraise(new HiPraise(praiseBitmap));
        if (liveInfo != null) {
            liveInfo.setPraiseNum(liveInfo.getPraiseNum() + 1);
            tvZanNum.setText(liveInfo.getPraiseNum() + "");
        }
        submitRecord("1", null);
    }

    private void showInputDialog() {
        // Login is judged here by a non-empty user id, while focusLiver asks DisplayUtils.isLogin.
        if (TextUtils.isEmpty(AppConfig.userUmiid)) {
            ToastHelper.showToast(this, getString(R.string.plase_login));
            return;
        }
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setOnSendListener(new InputDialog.OnSendListener() {
            @Override
            public void onSend(String message) {
                sendMessage(message);
            }
        });
        inputDialog.show();
    }

    /**
     * 自己的发言先放到列表最前面，再发给服务器。
     */
    private void sendMessage(String message) {
        // Keeps the local total in step with the message added below.
        if (chatInfo != null) {
            chatInfo.setTotal(chatInfo.getTotal() + 1);
        }
        ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX messageBean = new ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX();
        messageBean.setName(AppConfig.userUmalias);
        messageBean.setHeadimg(AppConfig.userUmsmallpic);
        messageBean.setContent(message);
        messageBean.setSendtime(System.currentTimeMillis());
        if (isTeacher) {
            // Role 3 marks a teacher's own message; for other users the role is left unset.
            messageBean.setRole(3);
        }
        chatList.add(0, messageBean);
        chatAdapter.notifyDataSetChanged();
        submitRecord("2", message);
    }

    @Override
    public void onBackPressed() {
        // Back leaves full screen first, and a second press leaves the room.
        if (isFullScreen) {
            setFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is not resumed automatically; the play button later finds the Paused state and
        // calls resume.
        if (vodPlayer != null && vodPlayer.isPlaying()) {
            vodPlayer.pause();
            imgPlay.setImageResource(R.mipmap.vod_play_start);
        }
    }

    @Override
    protected void onDestroy() {
        // The progress loop and the countdown are stopped before the player is released, because
        // the loop reads vodPlayer and the countdown's finish refetches the room.
        progressHandler.removeCallbacks(progressTask);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (vodPlayer != null) {
            vodPlayer.stop();
            vodPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_alive_player;
    }

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    public void wingetListener() {
        // Only these 16 views report clicks to onClick; a view responds only if it is listed here
        // and also has a case there.
        View[] clickable = {imgPlay, llLiverStart, tvIsFocus, imgOrientation, ivScreenBack, tvQuality, llLvQuality, llMore, imgClose,
                speed1, speed2, speed3, speed4, speed5, rlZanNum, svBottomEdit};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
    }
}

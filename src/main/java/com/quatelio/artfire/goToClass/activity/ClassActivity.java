/*
 * Shows one course as a scrolling lesson stream, with a countdown in the list header until the
 * start time and then chat items loaded either from a per-course SQLite table or, when that table
 * has no rows, from the chat-record endpoint. Every network reply comes back through analysisData
 * or succesCalllback, keyed by a method-tag string. The reply handlers fill the chat list, the
 * video-link popup, the rating footer, note counts, tip orders and text results. Listening time is
 * timed from each onStart, reported in onStop and added to shared preferences in onDestroy, along
 * with the last scroll position. canExit compares that time with the summed voice durations to
 * decide whether leaving is allowed or a rating prompt appears first. EventBus delivers the order
 * and note events, so the registration in onCreate is paired with the unregister in onDestroy.
 */
package com.quatelio.artfire.goToClass.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.OrderActivityLauncher;
import com.quatelio.artfire.buy.bean.BoutiqueDetailRewardBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.goToClass.adapter.ClassAdapter;
import com.quatelio.artfire.goToClass.adapter.VideoListAdapter;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.bean.ClassNoteBean;
import com.quatelio.artfire.goToClass.bean.ClassVideoBean;
import com.quatelio.artfire.goToClass.bean.RatingBean;
import com.quatelio.artfire.goToClass.bean.TurnTextBean;
import com.quatelio.artfire.goToClass.database.ClassInfoTable;
import com.quatelio.artfire.goToClass.model.NoteItem;
import com.quatelio.artfire.goToClass.guide.GuideNotePopup;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.note.activity.TurnTextActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.RatingBar;
import com.quatelio.artfire.views.RewardView;

import java.text.DecimalFormat;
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
 * 课程详情 课程讨论聊天
 */

@SuppressWarnings("ALL")
public class ClassActivity extends BaseActivity implements View.OnClickListener
        , AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ResponseCallback
        , ResultCallback, ClassAdapter.OnPlayStateListener, ClassAdapter.OnPlaybackListener,
        RewardView.OnRewardItemClickListener {
    /**
     * These views are injected by ButterKnife. initViews dereferences them right after
     * super.onCreate returns, so they must already be bound by then.
     */
    @BindView(R.id.class_view)
    RelativeLayout classView;
    @BindView(R.id.img_reward_class)
    ImageButton imgRewardClass;
    @BindView(R.id.iv_class_clickcount_direction)
    ImageView ivClassClickcountDirection;
    @BindView(R.id.iv_iv)
    ImageView ivIv;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.ll_class_clickcount)
    LinearLayout llClassClickcount;
    @BindView(R.id.lv_class)
    ListView lvClass;
    @BindView(R.id.rl_class_joindiscuss)
    RelativeLayout rlClassJoindiscuss;
    @BindView(R.id.rl_class_location)
    RelativeLayout rlClassLocation;
    @BindView(R.id.rl_class_video_list)
    RelativeLayout rlClassVideoList;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.tl_ts)
    RelativeLayout tlTs;
    @BindView(R.id.tv_class_clickcount)
    TextView tvClassClickcount;


    /**
     * Stays null until a GET_VIDEO_LIST reply with at least one item runs initVideoPopup. That
     * same branch is the one that makes the video-list row visible.
     */
    private PopupWindow videoPopup = null;
    ListView videoListView;
    VideoListAdapter videoAdapter;
    /**
     * A single request object shared with ClassAdapter. Each request passes this activity as the
     * callback plus a method tag, and the reply is dispatched on that tag.
     */
    com.quatelio.artfire.goToClass.request.ClassApi presenter;
    private LinearLayout popupLayout;
    /**
     * When it is non-empty, the list scrolls to the chat item with the same groupchatid after
     * loading, instead of to the saved scroll position.
     */
    String groupChatId; // 讨论对应的消息id
    /**
     * The same list instance is handed to ClassAdapter's constructor. Changes are made here,
     * followed by notifyDataSetChanged.
     */
    List<ClassBean.AppendDataBean.ListBean> chatList;
    ArrayList<ClassVideoBean.AppendDataBean.ListBean> videoList;
    FrameLayout titleLeftLayout;
    TextView titleText;
    ClassAdapter classAdapter;
    public String title, clickCount;
    View headView, footerView;
    public String courseType;
    String courseId;
    private LinearLayout timeLayout;
    private CountDownTimer countDownTimer;
    private TextView dayText, hourText, minuteText, secondText, timeNoticeText;
    private boolean isOpen, isTeacher;
    private String startTime;
    private String seriesId;
    String notice;
    RelativeLayout titleRightLayout;
    private PopupWindow markPopup;
    TextView popSubmit, popCancel;
    RatingBar popRatingBar;
    TextView markText;
    float myScore;
    private MediaPlayer mediaPlayer;
    private Context context;
    double scrollX, scrollY;
    DecimalFormat decimalFormat;
    RatingBar currentRatingBar;
    TextView allowableText, headerNoticeText, currentRatingText;
    private View activityView;
    /**
     * Updated to the first visible position whenever scrolling stops. It is persisted in onDestroy
     * under userUmiid + courseId and restored only when the chat comes from the local table.
     */
    int savedPosition = 0;
    RatingBean ratingBean;
    /**
     * A value above 0 sends both discussion entry points to CommunityThemeActivity instead of
     * DiscussActivity.
     */
    private int tagId = 0;
    LinearLayout markLayout;
    View classMarkView;
    RewardView rewardView;
    String teacherName, teacherUmiid, teacherIcon;
    BoutiqueDetailRewardBean rewardBean;
    private String orderId;
    public String seriesName;
    private IWXAPI wxApi;
    BoutiqueDetailRewardBean.AppendDataBean.O2Bean orderInfo;
    private Handler payHandler;
    ShareBean shareBean;
    Map<String, String> noteParams;
    /**
     * Reset in every onStart, so onStop, canExit and onDestroy measure only the time since the
     * most recent start.
     */
    private long startTimeMillis;
    /**
     * totalVoiceDuration is the sum of voiceduration over items with contenttype "4". studySeconds
     * is the listening time read back from preferences.
     */
    private int totalVoiceDuration, studySeconds;
    /**
     * Holds "1" once the stored time has reached the voice total, which stops onDestroy from
     * adding further time.
     */
    private String studyFlag;
    /**
     * Reported by the adapter through onPlaybackChanged. They drive whether the rl_position jump
     * button shows and where it scrolls to.
     */
    int anchorHeight, anchorPosition;
    boolean isPositionVisible = false;
    boolean isLoading;
    ClassNoteBean noteBean;
    /**
     * Keyed by groupchatid. It is filled from the GET_CLASS_NOTE reply, updated by NoteItem events
     * and handed to the adapter for note counts.
     */
    Map<String, ClassNoteBean.AppendDataBean.ListBean> noteMap;
    private EventBean.AppendDataBean.ListBean eventBean;
    /**
     * Set in initViews when the first course-chat event has when == 0 and may be shown. The popup
     * itself is shown only once the GET_VIDEO_LIST reply arrives, and the flag is cleared then.
     */
    private boolean eventPopupShown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppConfig.currentIndex = -1;
        // Stops any audio still playing from MusicPlayerManager before this screen's adapter can
        // start its own.
        MusicPlayerManager.stopPlayback();
        // Registered before any request is sent so that order and note events reach the two
        // onEventMainThread methods. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        // Must run after initViews, which creates presenter, noteParams and noteMap and reads
        // courseId.
        loadClassNote();
    }

    private void initViews() {
        noteMap = new HashMap<>();
        startTimeMillis = System.currentTimeMillis();
        getTitleRightImg().setVisibility(View.VISIBLE);
        getTitleRightImg().setImageResource(R.mipmap.more_black);
        footerView = getLayoutInflater().inflate(R.layout.class_footer_view, null);
        activityView = getLayoutInflater().inflate(R.layout.activity_class, null);
        titleRightLayout = (RelativeLayout) findViewById(R.id.rl_title_right);
        titleLeftLayout = (FrameLayout) findViewById(R.id.title_left1);
        chatList = new ArrayList<>();
        videoList = new ArrayList<>();
        presenter = new com.quatelio.artfire.goToClass.request.ClassApiImpl();
        noteParams = new HashMap<>();
        headView = getLayoutInflater().inflate(R.layout.class_head_view, null);
        // The launching intent must carry extras. coursetype is dereferenced with equals below,
        // and startTime is parsed as milliseconds when the course is not open.
        groupChatId = getIntent().getExtras().getString("groupchatid");
        isTeacher = getIntent().getBooleanExtra("isTacher", false);
        courseId = getIntent().getExtras().getString("crid");
        tagId = getIntent().getExtras().getInt("tagId");
        startTime = getIntent().getStringExtra("startTime");
        title = getIntent().getExtras().getString("tit");
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        clickCount = getIntent().getExtras().getString("clickcount");
        courseType = getIntent().getExtras().getString("coursetype");
        seriesId = getIntent().getExtras().getString("seriesid");
        teacherName = getIntent().getExtras().getString("teacherName"); // 讲师姓名
        teacherUmiid = getIntent().getExtras().getString("teacherUmiid"); // 讲师id
        teacherIcon = getIntent().getExtras().getString("teacherIcon"); // 讲师头像
        notice = getIntent().getExtras().getString("notice"); // 讨论区公告
        seriesName = getIntent().getStringExtra("seriesname"); // 课程系列名称
        /*
         * 下边是加载界面数据
         * */
        mediaPlayer = new MediaPlayer();
        classAdapter = new ClassAdapter(this, chatList, presenter, seriesId, courseId, teacherUmiid); // 实例化适配器
        // The header is added before setAdapter, so it takes list position 0 and chat items start
        // at list position 1.
        lvClass.addHeaderView(headView);
        lvClass.setAdapter(classAdapter);
        classAdapter.setPlayStateListener(this);
        classAdapter.setPlayListener(this);

        // Only course type 1 offers sharing. The second title button is shown and wired only when
        // the intent's share bean exists and has a non-empty URL.
        if (courseType.equals("1")) {
            shareBean = new ShareBean();
            shareBean = (ShareBean) getIntent().getSerializableExtra("share");
            if (shareBean != null) {
                if (!TextUtils.isEmpty(shareBean.getUrl())) {
                    getTitleRightImg2().setVisibility(View.VISIBLE);
                    getrlTitleRight2().setOnClickListener(this);
                }

            }
        }
        titleText = (TextView) findViewById(R.id.tv_title_text);
        titleText.setText(title);
        tvClassClickcount.setText("听课" + clickCount + "人次");

        /*
         * 下边是绑定监听*/
        lvClass.setOnScrollListener(this);
        llClassClickcount.setOnClickListener(this);
        rlClassVideoList.setOnClickListener(this);
        rlClassJoindiscuss.setOnClickListener(this);
        titleRightLayout.setOnClickListener(this);
        rlClassLocation.setOnClickListener(this);
        titleLeftLayout.setOnClickListener(this);

        // Stored as "seconds#flag", for example "150#0", which splits into 150 seconds and flag
        // "0". A value without '#' is ignored, and a non-numeric first part makes parseInt throw.
        String difTime = SpUtils.get(this, AppConfig.userUmiid + courseId + "time1", "").toString(); // 在SharedPreferences中保存的时间
        if (!TextUtils.isEmpty(difTime)) {
            String[] timeSplit = difTime.split("#");
            if (timeSplit.length > 1) {
                studySeconds = Integer.parseInt(timeSplit[0]); // 已经在SharedPreferences中存的时间，即已经听课时长
                studyFlag = timeSplit[1]; // flag为1，表示听课时长大于知识点时长
            }

        }
        currentRatingText = (TextView) footerView.findViewById(R.id.tv_footer_currently_rating); // 当前评分
        currentRatingBar = (RatingBar) footerView.findViewById(R.id.rb_currently_rating);
        allowableText = (TextView) footerView.findViewById(R.id.tv_allowable_evaluation);
        markLayout = (LinearLayout) footerView.findViewById(R.id.ll_mark);
        classMarkView = footerView.findViewById(R.id.view_class);
        /*
         *       讨论区须知
         * */
        headerNoticeText = (TextView) headView.findViewById(R.id.tv_class_header_notice);
        if (!TextUtils.isEmpty(notice)) {
            headerNoticeText.setText(notice);
        }
        // With a series id this passes the series id as the main id and courseId as the second
        // argument, for example ("s9", "c3"). Without one it passes courseId and an empty string.
        // If tagId is not above 0, it opens DiscussActivity instead.
        footerView.findViewById(R.id.tv_explain).setOnClickListener(new View.OnClickListener() { // 参加讨论
            @Override
            public void onClick(View view) {
                if (tagId > 0) {
                    CommunityThemeActivity.getInstance(context, tagId + "", courseType + "", (seriesId != null && !TextUtils.isEmpty(seriesId)) ? seriesId : courseId + "", (seriesId != null && !TextUtils.isEmpty(seriesId)) ? courseId : "");
                } else {
                    Intent intent = new Intent(ClassActivity.this, DiscussActivity.class);
                    if (seriesId != null && !TextUtils.isEmpty(seriesId)) {
                        intent.putExtra("seriesid", seriesId + "");
                    }
                    intent.putExtra("crid", courseId).putExtra("isTeacher", isTeacher);
                    startActivity(intent);
                }
            }
        });
        // Shows the tlTs notice overlay, which hides again when tapped through the tl_ts case of
        // onClick.
        headView.findViewById(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tlTs.setVisibility(View.VISIBLE);
            }
        });
        // Opens the rating popup with flag "0", so cancelling only dismisses it. Both rating entry
        // points are disabled once GET_RATING_DATA reports the user's own score.
        markLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLog.log("", "");
                showMarkPopup("0");
            }
        });
        classMarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMarkPopup("0");
            }
        });
        // Events for the course-chat deep link either go through EventUtils.filterEvent with this
        // activity as the callback, or the first event is marked here and shown later.
        List<EventBean.AppendDataBean.ListBean> eventBeans = EventUtils.getEventList(AppConfig.courseChatDeepLink);
        if (EventUtils.isFilterEvent(AppConfig.courseChatDeepLink)) {
            EventUtils.filterEvent(this, eventBeans, false, false);
        } else {
            if (eventBeans.size() > 0) {
                eventBean = eventBeans.get(0);
                if (eventBean.getWhen() == 0) {
                    if (EventUtils.isShowPopup(eventBean)) {
                        eventPopupShown = true;
                    }
                }
            }
        }
        // Created without an app id, then registered with AppConfig.wechatAppId. A failed
        // registration is not logged or handled here.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        if (wxApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        initPayHandler();
        // Re-runs the anchor check from onScrollStateChanged. For example, with first visible 3,
        // last visible 10 and anchor 5, the test 3 < 7 and 5 < 10 hides the button; with anchor 12
        // it shows only while isPositionVisible.
        lvClass.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ToastHelper.showToast(ClassActivity.this, "");
                if (lvClass.getFirstVisiblePosition() < anchorPosition + 2 && anchorPosition < lvClass.getLastVisiblePosition()) {
                    rlPosition.setVisibility(View.GONE);
                } else {
                    if (isPositionVisible) {
                        rlPosition.setVisibility(View.VISIBLE);
                    } else {
                        rlPosition.setVisibility(View.GONE);
                    }
                }
            }
        });
        // An open course loads the chat at once, and a future start time starts the countdown. A
        // closed course whose start time has already passed takes neither path here.
        if (!isOpen) { //课程是否已经开始
            if (Long.valueOf(startTime) > System.currentTimeMillis()) {
                showCountDown();
            }
        } else {
            loadChatHistory();
            llClass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始倒计时
     */
    private void showCountDown() {
        // Looks up the countdown views in the list header, which was inflated in initViews.
        timeLayout = (LinearLayout) headView.findViewById(R.id.ll_time);
        dayText = (TextView) headView.findViewById(R.id.tv_day);// 显示天数
        hourText = (TextView) headView.findViewById(R.id.tv_hour);// 显示小时
        minuteText = (TextView) headView.findViewById(R.id.tv_minute);// 显示分钟
        secondText = (TextView) headView.findViewById(R.id.tv_second);
        timeNoticeText = (TextView) headView.findViewById(R.id.tv_time_notice);
        timeNoticeText.setText("本次课程将于" + TimeUtils.format(startTime, "yyyy-MM-dd HH:mm") + "开始");
        // Checks the start time again, because the timer's length must be positive.
        if (startTime != null && System.currentTimeMillis() < Long.valueOf(startTime)) {
            timeLayout.setVisibility(View.VISIBLE);
            llClass.setVisibility(View.GONE);
            // Runs from now until startTime and ticks once per second.
            countDownTimer = new CountDownTimer(Long.valueOf(startTime) - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long day = 0;
                    long hour = 0;
                    long minute = 0;
                    long second = 0;
                    // Splits the remaining time into units. For example, 90,061,000 ms gives day
                    // 1, hour 25 − 24 = 1, minute 1501 − 1440 − 60 = 1 and second 90061 − 86400 −
                    // 3600 − 60 = 1.
                    day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    hour = millisUntilFinished / (60 * 60 * 1000) - day * 24;
                    minute = millisUntilFinished / (60 * 1000) - day * 24 * 60 - hour * 60;
                    second = millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
                    // Each unit is zero-padded to two digits, so 7 shows as "07" and 123 days
                    // stays "123".
                    dayText.setText(String.valueOf(day).length() == 1 ? ("0" + String.valueOf(day)) : String.valueOf(day));
                    hourText.setText(String.valueOf(hour).length() == 1 ? ("0" + String.valueOf(hour)) : String.valueOf(hour));
                    minuteText.setText(String.valueOf(minute).length() == 1 ? ("0" + String.valueOf(minute)) : String.valueOf(minute));
                    secondText.setText(String.valueOf(second).length() == 1 ? ("0" + String.valueOf(second)) : String.valueOf(second));
                    // The chat loads when a tick lands on 0:00:00:00 or when the countdown finishes.
                    if (day == 0 && hour == 0 && minute == 0 && second == 0) { // 时间到，显示课程内容
                        // Cancelling stops the timer before its onFinish, so this path loads the
                        // chat only once.
                        countDownTimer.cancel();
                        timeLayout.setVisibility(View.GONE);
                        llClass.setVisibility(View.VISIBLE);
                        loadChatHistory();
                    }

                }

                @Override
                public void onFinish() {
                    timeLayout.setVisibility(View.GONE);
                    llClass.setVisibility(View.VISIBLE);
                    loadChatHistory();
                }
            }.start();
        } else {
            // Reached when the start time has already passed. The list is shown here, but the chat
            // is not loaded.
            timeLayout.setVisibility(View.GONE);
            llClass.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the guide logic run only on the first window focus of this activity instance.
     */
    boolean isFirstFocus = true;
    int noteGuideCount = 0;
    GuideNotePopup noteGuide;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFirstFocus) {
            isFirstFocus = false;
            // The guide has been shown this many times across launches. Counts 0, 1 and 2 show it
            // and store count + 1, so from the fourth entry on it no longer appears.
            noteGuideCount = (int) SpUtils.get(this, "CREATE_NOTE_GUIDE", 0);
            if (noteGuideCount < 3) {
                SpUtils.put(this, "CREATE_NOTE_GUIDE", noteGuideCount + 1);
                noteGuide = new GuideNotePopup(this, classView);
                noteGuide.show();
            }
        }

    }

    /*
     * 课程评分
     * */
    private void showMarkPopup(final String flag) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.mark_popup, null);
        popCancel = (TextView) contentView.findViewById(R.id.tv_pop_cencel);
        popSubmit = (TextView) contentView.findViewById(R.id.tv_pop_submit);
        markText = (TextView) contentView.findViewById(R.id.tv_mark_text);
        popRatingBar = (RatingBar) contentView.findViewById(R.id.rb_pop);
        // Full steps keep the rating to whole stars 1–5, which match the five text branches below.
        popRatingBar.setStepSize(RatingBar.StepSize.Full);
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        markPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        markPopup.setFocusable(false);
        popRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Kept in a field that submitRating reads. A value of 0 means no star has been
                // chosen.
                myScore = ratingCount;
                if (ratingCount == 1) {
                    markText.setText("非常不满意，课程内容各方面都很差");
                } else if (ratingCount == 2) {
                    markText.setText("不满意，课程内容比较差");
                } else if (ratingCount == 3) {
                    markText.setText("一般，课程内容还需改进");
                } else if (ratingCount == 4) {
                    markText.setText("比较满意，课程内容仍可改善");
                } else if (ratingCount == 5) {
                    markText.setText("非常满意，各方面都很优秀");
                }
            }
        });
        // Replaces the empty listener set above. It resets myScore so the next open requires a
        // fresh choice.
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myScore = 0;
                if (flag.equals("1")) {
                    markPopup.dismiss();
                    finish();
                    return;
                }
                markPopup.dismiss();
            }
        });
        popSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting with no star only shows a toast, and the popup stays open.
                if (myScore == 0) {
                    ToastHelper.showTopToast(ClassActivity.this, "您还没有打分");
                } else {
                    submitRating();
                }
            }
        });
        markPopup.showAtLocation(classView, Gravity.CENTER, 0, 0);
    }

    private void submitRating() {
        Map<String, String> ratingMap = new HashMap<>();
        ratingMap.put("umiid", AppConfig.userUmiid);
        ratingMap.put("utoken", AppConfig.userUtoken);
        ratingMap.put("courseid", courseId);
        // The float score is sent in string form, for example 4.0 becomes "4.0". The reply returns
        // under GET_RATING.
        ratingMap.put("score", myScore + "");
        presenter.setRating(this, ApiUrls.gradeCourseUrl, this, "GET_RATING", ratingMap, true, true, false, null);
    }

    private void loadChatHistory() {
        /**
         * 读取数据库历史数据
         */
        ClassInfoTable classInfoTable = new ClassInfoTable();
        // Each course has its own table, whose name is tableName followed by courseId.
        classInfoTable.createTable(courseId);
        String sql = "select * from " + ClassInfoTable.tableName + courseId + " order by messageId";
        Cursor cursor = ClassInfoTable.getDatabase().rawQuery(sql, null);
        // On a fresh cursor, the first moveToNext lands on row one. If there are no rows, the else
        // branch falls back to the network request.
        if (cursor != null && cursor.moveToNext()) {
            do {
                ClassBean.AppendDataBean.ListBean getListBean = new ClassBean.AppendDataBean.ListBean();
                getListBean.setBody(cursor.getString(cursor.getColumnIndex("body")));
                getListBean.setGroupchatid(cursor.getString(cursor.getColumnIndex("groupchatid")));
                getListBean.setUsericon(cursor.getString(cursor.getColumnIndex("usericon")));
                getListBean.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                getListBean.setContenttype(cursor.getString(cursor.getColumnIndex("contenttype")));
                getListBean.setUmiid(cursor.getString(cursor.getColumnIndex("umiid")));
                getListBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                getListBean.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                getListBean.setGcrid(cursor.getString(cursor.getColumnIndex("gcrid")));
                getListBean.setCourseid(cursor.getString(cursor.getColumnIndex("courseid")));
                getListBean.setFileurl1(cursor.getString(cursor.getColumnIndex("fileurl1")));
                getListBean.setFileurl2(cursor.getString(cursor.getColumnIndex("fileurl2")));
                getListBean.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
                getListBean.setThumbimagename(cursor.getString(cursor
                        .getColumnIndex("thumbimagename")));
                getListBean.setContent(cursor.getString(cursor.getColumnIndex("content")));
                getListBean.setVoiceduration(cursor.getString(cursor.getColumnIndex("voiceduration")));
                getListBean.setMessageId(cursor.getString(cursor.getColumnIndex("messageId")));
                getListBean.setImageWidth(cursor.getString(cursor.getColumnIndex("imageWidth")));
                getListBean.setImageHeight(cursor.getString(cursor.getColumnIndex("imageHeight")));

                getListBean.setLinktitle(cursor.getString(cursor.getColumnIndex("linktitle")));
                getListBean.setLinkurl(cursor.getString(cursor.getColumnIndex("linkurl")));
                getListBean.setLinktype(cursor.getString(cursor.getColumnIndex("linktype")));

                getListBean.setVideoid(cursor.getString(cursor.getColumnIndex("videoid")));
                getListBean.setVideowidth(cursor.getString(cursor.getColumnIndex("videowidth")));
                getListBean.setVideoheight(cursor.getString(cursor.getColumnIndex("videoheight")));
                getListBean.setVideosize(cursor.getString(cursor.getColumnIndex("videosize")));
                getListBean.setVideoduration(cursor.getString(cursor.getColumnIndex("videoduration")));
                getListBean.setVideotitle(cursor.getString(cursor.getColumnIndex("videotitle")));
                getListBean.setCoverurl(cursor.getString(cursor.getColumnIndex("coverurl")));
                getListBean.setVideodesc(cursor.getString(cursor.getColumnIndex("videodesc")));
                getListBean.setVideocateid(cursor.getString(cursor.getColumnIndex("videocateid")));
                getListBean.setVideotag(cursor.getString(cursor.getColumnIndex("videotag")));
                getListBean.setVideostatus(cursor.getString(cursor.getColumnIndex("videostatus")));
                if (cursor.getString(cursor.getColumnIndex("contenttype")).equals("7")) {//视频
                    getListBean.setVideourl(cursor.getString(cursor.getColumnIndex("videostatus")));
                }
                chatList.add(getListBean);
            } while (cursor.moveToNext());
            cursor.close();
            // The footer is added only when history exists. The network path adds it only when the
            // reply is non-empty.
            lvClass.addFooterView(footerView);
            classAdapter.notifyDataSetChanged();

            // Sums the voice lengths. For example, voice items of 30, 45 and 60 seconds give 135.
            // A null or non-numeric duration makes parseInt throw.
            for (int i = chatList.size() - 1; i >= 0; i--) {
                if (chatList.get(i).getContenttype().equals("4")) {
                    totalVoiceDuration += Integer.parseInt(chatList.get(i).getVoiceduration()); // 语音总时长，即知识点总时长
                }
            }
            // The saved position is restored only on this local path, and only when no groupChatId
            // was passed in.
            savedPosition = (int) SpUtils.get(this, AppConfig.userUmiid + courseId, 0);
            if (!TextUtils.isEmpty(groupChatId)) {
                // The loop does not stop at the first match, so the last matching item is the one
                // selected. The network path instead returns at the first match.
                for (int i = 0; i < chatList.size(); i++) {
                    if (chatList.get(i).getGroupchatid().equals(groupChatId)) {
                        lvClass.setSelectionFromTop(i, 0);
                    }
                }
            } else {
                lvClass.setSelection(savedPosition);
            }

        } else {
            if (cursor != null) {
                cursor.close();
            }
            // Requests chat records for the course. The reply arrives as GET_HISTORY_CHAT_URL_PER.
            Map<String, String> paraMap = new HashMap<>();
            paraMap.put("umiid", AppConfig.userUmiid);
            paraMap.put("utoken", AppConfig.userUtoken);
            paraMap.put("direction", "2");
            paraMap.put("crid", courseId);
            presenter.requestChatData(this, ApiUrls.groupChatRecordUrl, this, "GET_HISTORY_CHAT_URL_PER", paraMap, true, true, false, null);
        }
        // The video-link list is requested on both the local and network paths. Its reply,
        // GET_VIDEO_LIST, also releases the deferred event popup.
        Map<String, String> videoMap = new HashMap<>();
        videoMap.put("umiid", AppConfig.userUmiid);
        videoMap.put("utoken", AppConfig.userUtoken);
        videoMap.put("direction", "2");
        videoMap.put("crid", courseId);
        videoMap.put("linktype", "2");
        presenter.requestChatData(this, ApiUrls.groupChatRecordLinkUrl, this, "GET_VIDEO_LIST", videoMap, false, false, false, null);
        // The rating footer is loaded every time the chat loads.
        loadRatingData();
    }

    private void loadRatingData() {
        Map<String, String> ratingDataMap = new HashMap<>();
        ratingDataMap.put("courseid", courseId);
        ratingDataMap.put("umiid", AppConfig.userUmiid);
        ratingDataMap.put("utoken", AppConfig.userUtoken);
        presenter.requestRating(this, ApiUrls.getCourseGradeUrl, this, "GET_RATING_DATA", ratingDataMap, false, false, false, null);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_class;
    }

    @Override
    public String setTitle() {
        // Returns null because the title text is set directly from the intent in initViews.
        return null;
    }

    @Override
    public void wingetListener() {
        // Routes the notice overlay, the reward button and the jump-to-playing button to onClick.
        tlTs.setOnClickListener(this);
        imgRewardClass.setOnClickListener(this);
        rlPosition.setOnClickListener(this);
    }


    /**
     * 请求成功回调，按 methodtag 分别处理
     */
    @Override
    public void analysisData(String methodtag, Object json, int id) {
        // Server items are appended after any existing rows. The voice total below is added onto
        // totalVoiceDuration, not reset first.
        if (methodtag.equals("GET_HISTORY_CHAT_URL_PER")) {
            chatList.addAll(((ClassBean) json).getAppendData().getList());
            classAdapter.notifyDataSetChanged();
            if (chatList.size() > 0) {
                lvClass.addFooterView(footerView);
            }
            for (int i = chatList.size() - 1; i >= 0; i--) {
                if (chatList.get(i).getContenttype().equals("4")) {
                    totalVoiceDuration += Integer.parseInt(chatList.get(i).getVoiceduration()); // 语音总时长，即知识点总时长
                }
            }
            if (!TextUtils.isEmpty(groupChatId)) {
                for (int i = 0; i < chatList.size(); i++) {
                    if (chatList.get(i).getGroupchatid().equals(groupChatId)) {
                        lvClass.setSelectionFromTop(i, 0);
                        // This return leaves analysisData entirely after the first matching item.
                        return;
                    }
                }
            }
        } else if (methodtag.equals("GET_VIDEO_LIST")) {
            if (eventPopupShown) {
                eventPopupShown = false;
                EventUtils.showPopup(this, tvClassClickcount, eventBean);
            }
            ClassVideoBean classVideoBean = (ClassVideoBean) json;
            // Items are appended to videoList, so a second reply would add to the list and rebuild
            // the popup with the combined list.
            if (classVideoBean.getAppendData().getList().size() > 0) {
                videoList.addAll(classVideoBean.getAppendData().getList());
                rlClassVideoList.setVisibility(View.VISIBLE);
                initVideoPopup();
            } else {
                rlClassVideoList.setVisibility(View.GONE);
            }

        } else if (methodtag.equals("mp3")) {
            // The "mp3" tag makes the adapter play its current queue.
            classAdapter.playList(classAdapter.playQueue);

        } else if (methodtag.equals("GET_RATING_DATA")) {
            ratingBean = (RatingBean) json;
            // A score of 0 shows the "no rating" text. Any other score is shown to one decimal
            // place, so 4.26 appears as "4.3".
            if (ratingBean.getAppendData().getScore() == 0) {
                currentRatingText.setText(getResources().getString(R.string.text_currently_rating) + getResources().getString(R.string.text_no_rating));
            } else {
                currentRatingText.setText(getResources().getString(R.string.text_currently_rating) + String.format("%.1f", ratingBean.getAppendData().getScore()));
            }
            // A non-zero score of the user's own disables both rating entry points and shows that
            // score in the footer stars.
            if (ratingBean.getAppendData().getMyscore() != 0) {
                markLayout.setEnabled(false);
                classMarkView.setEnabled(false);
                currentRatingBar.setStar(ratingBean.getAppendData().getMyscore());
                allowableText.setText("您已评分");
            } else {
                // Runs the exit check with flag "0", which shows the rating dialog once enough has
                // been listened to. Its return value is not used here.
                canExit("0");

            }
        } else if (methodtag.equals("GET_RATING")) {
            if (markPopup != null) {
                markPopup.dismiss();
            }
            // When the event's trigger is when == 1 and its path is the recommend-list deep link,
            // the event popup is shown and the rating is not reloaded. In every other case the
            // footer is refreshed.
            if (eventBean != null && eventBean.getWhen() == 1) {
                if (eventBean.getWhatpath().equals(AppConfig.recommendListDeepLink)) {
                    eventBean.setCourseId(courseId);
                    if (EventUtils.isShowPopup(eventBean)) {
                        EventUtils.showPopup(this, tvClassClickcount, eventBean);
                    }
                }
            } else {
                loadRatingData();
            }
        } else if (methodtag.equals("COURSE_BUY_ORDER")) {
            // orderId is kept for the later order screen. The handler message fills the payment
            // request from orderInfo, which is assigned just before the message is sent.
            rewardBean = GsonUtil.fromJson2(json.toString(), BoutiqueDetailRewardBean.class);
            orderInfo = rewardBean.getAppendData().getO2();
            orderId = orderInfo.getOrderid();
            Message payMessage = new Message();
            payMessage.what = 0x10004;
            payHandler.sendMessage(payMessage);
        } else if (methodtag.equals("AFFIRM_ORDER")) {
            try {
                JSONObject rewardObj = new JSONObject(json.toString());

                // A message of "1" counts as success and closes the reward view. A JSONException
                // is only printed.
                if (rewardObj.getString("message").equals("1")) {
                    ToastHelper.showToast(this, " 打赏成功 ");
                    rewardView.close();

                } else {
                    ToastHelper.showToast(this, " 获取信息失败请稍后再试 ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (methodtag.equals("GET_TURN_TEXT")) {
            DebugLog.log("", "");
            // Opens TurnTextActivity with the content text from the reply.
            turnTextBean = GsonUtil.fromJson2(json.toString(), TurnTextBean.class);
            startActivity(new Intent(this, TurnTextActivity.class).putExtra("content", turnTextBean.getAppendData().getContent()));
        } else if (methodtag.equals("GET_CLASS_NOTE")) {
            noteBean = GsonUtil.fromJson2(json.toString(), ClassNoteBean.class);
            if (noteBean.getAppendData().getList().size() > 0) {
                // Notes are indexed by groupchatid. If two notes share an id, the later one
                // replaces the earlier one.
                for (int i = 0; i < noteBean.getAppendData().getList().size(); i++) {
                    noteMap.put(noteBean.getAppendData().getList().get(i).getGroupchatid(), noteBean.getAppendData().getList().get(i));
                }
            }
            // The map is passed to the adapter even when it is empty.
            classAdapter.setNoteCounts(noteMap);
        }
    }

    boolean isLoadingData = false;
    TurnTextBean turnTextBean;

    @Override
    public void onClick(View view) {
        switch (view.getId()) { // 点击事件 打赏
            case R.id.img_reward_class:
                // Each tap builds a new RewardView. Picking an amount calls back into
                // OnRewardItemClick.
                rewardView = new RewardView(ClassActivity.this, classView, teacherName, teacherUmiid, teacherIcon);
                rewardView.show();
                rewardView.setOnRewardItemClickListener(this);
                break;
            case R.id.rl_class_video_list:
                // The popup exists only after a non-empty video list has arrived, and this row is
                // made visible only then.
                popupLayout.startAnimation(AnimationUtils.loadAnimation(ClassActivity.this, R.anim.activity_translate_in)); // 动画
                videoPopup.showAtLocation(classView, Gravity.BOTTOM, 0, 0);// 设置PopupWindow显示在底部
                break;
            /**
             * 设置学习人次显示或隐藏
             */
            case R.id.ll_class_clickcount:
                if (tvClassClickcount.getVisibility() == View.VISIBLE) {
                    tvClassClickcount.setVisibility(View.GONE);
                    ivClassClickcountDirection.setImageDrawable(getResources().getDrawable(R.mipmap.right_icon));
                } else {
                    tvClassClickcount.setVisibility(View.VISIBLE);
                    ivClassClickcountDirection.setImageDrawable(getResources().getDrawable(R.mipmap.left_icon));
                }
                break;
            case R.id.rl_position:
                // Adding 1 skips the header row. The offset centres the item: with a 1000 px list
                // and a 200 px item it is 500 − 100 = 400 px from the top.
                lvClass.setSelectionFromTop(anchorPosition + 1, lvClass.getHeight() / 2 - anchorHeight / 2);
                break;
            case R.id.rl_class_location:
                lvClass.setSelection(locationPosition);
                break;
            case R.id.tl_ts:
                tlTs.setVisibility(View.GONE);
                break;
            case R.id.rl_class_joindiscuss:
                if (tagId > 0) {

                    CommunityThemeActivity.getInstance(context, tagId + "", courseType + "", (seriesId != null && !TextUtils.isEmpty(seriesId)) ? seriesId : courseId + "", (seriesId != null && !TextUtils.isEmpty(seriesId)) ? courseId : "");

                } else {
                    // Hides the notice overlay before leaving the screen.
                    tlTs.setVisibility(View.GONE);
                    Intent intent = new Intent(ClassActivity.this, DiscussActivity.class);
                    if (seriesId != null && !TextUtils.isEmpty(seriesId)) {
                        intent.putExtra("seriesid", seriesId + "");
                    }
                    intent.putExtra("crid", courseId).putExtra("isTeacher", isTeacher);
                    startActivity(intent);
                }
                break;
            case R.id.title_left1:
                // Playback stops even when canExit then keeps the screen open.
                classAdapter.stopPlayback();
                if (canExit("1")) {
                    finish();
                }

                break;

            case R.id.rl_title_right2:
                // shareBean is non-null here, because this button is wired only when it had a URL.
                new SharePopup(ClassActivity.this, shareBean);

                break;
            case R.id.rl_title_right:
                startActivity(new Intent(this, ClassMoreInfoActivity.class).putExtra("crid", courseId).putExtra("coursetype", courseType));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    int locationPosition;
    /**
     * 滚动停止时记录位置，并判断定位按钮是否显示
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Only the idle state records a position. The anchor check after the switch runs on every
        // scroll-state change.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: // 滚动
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // 停止 判断一些view是否显示
                if (chatList != null) {
                    scrollX = lvClass.getScrollX();
                    scrollY = lvClass.getScrollY();
                    savedPosition = lvClass.getFirstVisiblePosition();
                }
                break;
        }
        if (lvClass.getFirstVisiblePosition() < anchorPosition + 2 && anchorPosition < lvClass.getLastVisiblePosition()) {
            rlPosition.setVisibility(View.GONE);
        } else {
            if (isPositionVisible) {
                rlPosition.setVisibility(View.VISIBLE);
            } else {
                rlPosition.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 监听屏幕滚动
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the default back handling from running, so
        // the screen stays open while a rating prompt shows.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MusicPlayerManager.stopPlayback();
            if (canExit("1")) {
                return super.onKeyDown(keyCode, event);
            } else {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    MyDialog ratingDialog;

    /**
     * Returns true when leaving is allowed. Returning false tells callers not to finish, while
     * this method may show or close a prompt.
     */
    private boolean canExit(String flag) {
        // Once the user has a score, exiting is always allowed.
        if (ratingBean != null && ratingBean.getAppendData().getMyscore() != 0) {
            return true;
        } else {
            // Elapsed seconds since the last onStart are added to the stored listening time, which
            // is left unchanged.
            // Example: 100 stored, entered 50 s ago, gives 150. Against a voice total of 120 the
            // exit is blocked and a rating prompt shows instead. A total of 0 never blocks exit.
            int currentSeconds = (int) (studySeconds + (System.currentTimeMillis() - startTimeMillis) / 1000); // 加上从进入课程到现在的时长
            if (currentSeconds >= totalVoiceDuration && totalVoiceDuration > 0) {
                // An open rating dialog is only dismissed. An open rating popup is dismissed and
                // the activity finishes. Otherwise the exit dialog is shown with the caller's
                // flag.
                if (ratingDialog != null && ratingDialog.isShow()) {
                    ratingDialog.dismiss();
                } else if (markPopup != null && markPopup.isShowing()) {
                    markPopup.dismiss();
                    finish();
                } else {
                    showExitDialog(flag);
                }
                return false;
            } else {
                return true;
            }
        }
    }

    /*
     * 视频list弹窗*/
    private void initVideoPopup() {
        // Builds the popup from the current videoList. It is called only when that list is
        // non-empty.
        videoAdapter = new VideoListAdapter(videoList, this);
        videoPopup = new PopupWindow(ClassActivity.this);
        View view = this.getLayoutInflater().inflate(R.layout.item_class_popupwindows_videos, null);
        ((TextView) view.findViewById(R.id.tv_num)).setText("视频列表(" + videoList.size() + ")");
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        videoListView = (ListView) view.findViewById(R.id.lv_video);
        // Lists of more than four items have their height set to 200 dp. Shorter lists keep the
        // height from the layout.
        if (videoList.size() > 4) {
            ViewGroup.LayoutParams layoutParams = videoListView.getLayoutParams();
            layoutParams.height = DisplayUtils.dpToPx(ClassActivity.this, 200);
            videoListView.setLayoutParams(layoutParams);
        }
        videoListView.setAdapter(videoAdapter);
        videoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        videoPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        videoPopup.setBackgroundDrawable(new BitmapDrawable());
        videoPopup.setFocusable(true);
        videoPopup.setOutsideTouchable(false);
        videoPopup.setContentView(view);
        videoListView.setOnItemClickListener(this);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button closeButton = (Button) view.findViewById(R.id.item2);
        // Tapping the backdrop or the close button dismisses the popup and clears the slide-in
        // animation started in onClick.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                videoPopup.dismiss();
                popupLayout.clearAnimation();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                videoPopup.dismiss();
                popupLayout.clearAnimation();
            }
        });

    }

    /**
     * 视频list点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Stops chat audio before opening the link. position indexes videoList directly, because
        // the popup's list has no header.
        if (classAdapter != null) {
            classAdapter.stopPlayback();
        }
        Intent intent = new Intent(ClassActivity.this, WebAtyActivity.class);
        intent.putExtra("URL", videoList.get(position).getLinkurl());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 triggers a rating reload, and other codes are ignored.
        if (requestCode == 1000) {
            loadRatingData();
        }
    }

    @Override
    public void onPlaybackChanged(int hasPlayPosition, boolean isNowItem, int playing) { // 播放Voice滚动
        int firstVisiblePosition = lvClass.getFirstVisiblePosition();
        // isNowItem decides whether the jump button may show. The third argument is stored as the
        // item height used to centre the jump.
        isPositionVisible = isNowItem;
        this.anchorHeight = playing;
        this.anchorPosition = hasPlayPosition;
    }

    @Override
    public void onPlayStateChanged(int position, boolean isPlay) { // 监听播放状态
    }

    @Override
    public void errorhandle(String methodtag, Call request, Exception e, int id) {
    }

    @Override
    public void succesCalllback(String methodtag, Object json, int requestID) {
        // FILTER_LIST takes the first returned event id and shows that event's popup at once when
        // its when is 0.
        if (methodtag.equals("FILTER_LIST")) {
            List<Integer> lists = ((FilterEvetntBean) json).getAppendData().getList();
            if (lists != null && lists.size() > 0) {
                eventBean = EventUtils.getEventFromId(lists.get(0));
                if (eventBean.getWhen() == 0) {
                    EventUtils.showPopup(this, tvClassClickcount, eventBean);
                }
            }
        } else if (methodtag.equals("GET_RED_PACK")) {
            // GET_RED_PACK follows the current event's target when an event is set.
            if (eventBean != null) {
                EventUtils.goToWhat(this, eventBean);
            }

        }
    }


    @Override
    public void errorCalllback(String methodtag, Object json, int requestID) {
        // Both failure callbacks ignore FILTER_LIST. For GET_RED_PACK they pass the current event
        // to EventUtils.eventErrorHandle.
        if (methodtag.equals("FILTER_LIST")) {

        } else if (methodtag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    @Override
    public void faildCalllback(String methodtag, Call request, Exception e, int requestID) {
        if (methodtag.equals("FILTER_LIST")) {

        } else if (methodtag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }


    /*
     *打赏点击事件  获取订单信息
     * */
    @Override
    public void OnRewardItemClick(String sumPrice) {
        // Builds the tip order as JSON. Course type 1 sends crid, type 2 sends crid and crsid, and
        // other types send neither. The reply returns as COURSE_BUY_ORDER.
        JSONObject jo = new JSONObject();
        try {
            jo.put("umiid", AppConfig.userUmiid);
            jo.put("utoken", AppConfig.userUtoken);
            jo.put("client", AppConfig.appType);
            jo.put("paytype", "2");
            jo.put("ordertype", "1");
            jo.put("receiveumiid", teacherUmiid);
            jo.put("sumprice", sumPrice);
            if (courseType.equals("1")) {
                jo.put("crid", courseId);
            }
            if (courseType.equals("2")) {
                jo.put("crid", courseId);
                jo.put("crsid", seriesId);
            }


        } catch (JSONException e) {
            // A JSONException is only printed, and the possibly partial object is still posted.
            e.printStackTrace();
        }
        presenter.postJsonData(this, "COURSE_BUY_ORDER", jo.toString(), true, true, false, null);
    }


    /**
     * 初始化微信支付
     */
    private void initPayHandler() {
        // Created on the thread running onCreate, so handleMessage runs on the main thread.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // Message 0x10004 is sent only from the COURSE_BUY_ORDER reply, after
                    // orderInfo has been set.
                    case 0x10004:
                        DebugLog.log("CoursePayAct", "调用微信APP发起支付");
                        PayReq req = new PayReq();
                        req.appId = AppConfig.wechatAppId;
                        req.partnerId = orderInfo.getMchid();
                        req.prepayId = orderInfo.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = orderInfo.getNoncestr();
                        req.timeStamp = orderInfo.getTimestamp();
                        req.sign = orderInfo.getSign();
                        // extData carries "class", the same title that
                        // onEventMainThread(RecordItem) checks before it opens the order screen.
                        req.extData = "class"; // optional
                        if (wxApi.sendReq(req)) {
                            Log.i("CoursePayAct", "调用true");
                        } else {
                            Log.i("CoursePayAct", "调用fail");
                        }
                        break;
                }
            }
        };

    }

    @Subscribe
    public void onEventMainThread(RecordItem RecordItem) {
        if (RecordItem.getTitle().equals("class")) {
            // Opens the order screen for the orderId from the latest COURSE_BUY_ORDER reply.
            // orderId is null if no order has been created yet.
            OrderActivityLauncher.start(this, orderId);
        }
    }

    @Subscribe
    public void onEventMainThread(NoteItem noteItem) {
        ClassNoteBean.AppendDataBean.ListBean content = noteItem.getNote();
        if (noteMap != null) {
            // An existing entry's count goes up by one, for example from 2 to 3. A new groupchatid
            // is inserted with a count of 1, and the list is then redrawn.
            if (noteMap.containsKey(content.getGroupchatid())) {
                int currentNum = noteMap.get(content.getGroupchatid()).getNotecount();
                noteMap.get(content.getGroupchatid()).setNotecount(currentNum + 1);
            } else {
                content.setNotecount(1);
                noteMap.put(content.getGroupchatid(), content);
            }
            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the session clock, so time while the screen is stopped is not counted.
        startTimeMillis = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the milliseconds since the most recent onStart for this course and series.
        CommonRequest.submitClassDrua(this, courseType, (System.currentTimeMillis() - startTimeMillis), courseId, seriesId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        EventBus.getDefault().unregister(this);
        // Saved so the next visit to this course restores this scroll position when the chat comes
        // from the local table.
        SpUtils.put(ClassActivity.this, AppConfig.userUmiid + courseId, savedPosition); // 将滚动position存储起来，在打开这个课程时，直接定到这个position处
        // Once "#1" has been stored, later sessions add nothing more to the stored time.
        if (TextUtils.isEmpty(studyFlag) || !studyFlag.equals("1")) { // flag为1，表示听课时长大于知识点时长
            // Only the time since the last onStart is added. For example, 100 stored plus 40 s
            // gives 140, which against a 120 s voice total is saved as "140#1". A voice total of 0
            // always saves "#1".
            studySeconds = (int) (studySeconds + (System.currentTimeMillis() - startTimeMillis) / 1000); // 加上从进入课程到退出时的时长
            if (studySeconds >= totalVoiceDuration) {
                SpUtils.put(ClassActivity.this, AppConfig.userUmiid + courseId + "time1", studySeconds + "#1");

            } else {
                SpUtils.put(ClassActivity.this, AppConfig.userUmiid + courseId + "time1", studySeconds + "#0");

            }
        }
    }

    /**
     * 评分退出dialog
     */
    public void showExitDialog(final String flag) {
        // flag "0" only dismisses the dialog on "exit", while "1" finishes the activity. The
        // rating button passes the same flag on to the star popup.
        ratingDialog = new MyDialog(ClassActivity.this, "您的评分会让老师做的更好", "");
        ratingDialog.show();
        ratingDialog.setCanel("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingDialog.dismiss();
                if (flag.equals("0")) {

                } else if (flag.equals("1")) { //返回时的评分弹窗
                    finish();
                }
            }
        });
        ratingDialog.setOk("星级评分", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingDialog.dismiss();
                showMarkPopup(flag);
            }
        });

    }

    private void loadClassNote() {
        // noteParams is a reused field, so it is cleared before being filled again. The reply
        // returns as GET_CLASS_NOTE.
        noteParams.clear();
        noteParams.put("umiid", AppConfig.userUmiid);
        noteParams.put("utoken", AppConfig.userUtoken);
        noteParams.put("crid", courseId + "");
        presenter.requestRaw(this, ApiUrls.listGroupClassroomWithNoteUrl, this, "GET_CLASS_NOTE", noteParams, false, true, false, null);

    }
}

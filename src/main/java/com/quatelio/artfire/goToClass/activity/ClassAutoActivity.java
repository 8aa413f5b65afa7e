/*
 * Runs one course lesson as a timed chat: lesson messages come from the server or a per-course
 * SQLite table, and rows reach the screen by being added to displayList, the list the
 * ClassAutoAdapter is built over. Before the start time a header countdown runs; from the start
 * until one day later playHandler copies messages from classList into displayList one by one at
 * delays set by content type, and after that the whole lesson is shown at once. Server replies
 * arrive in analysisData or succesCalllback keyed by the tag passed with each request, so a new
 * request needs a matching branch there. Alongside run a side chat panel (paged history, sending,
 * and live TIM custom messages for roomName), a star rating that canLeave may ask for before exit,
 * and a reward payment path from OnRewardItemClick through payHandler and IWXAPI to the RecordItem
 * event.
 */
package com.quatelio.artfire.goToClass.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.bean.ALiHostoryBean;
import com.quatelio.artfire.aliyun.net.AliyunRequestApi;
import com.quatelio.artfire.aliyun.net.AliyunRequestApiImpl;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.OrderActivityLauncher;
import com.quatelio.artfire.buy.bean.BoutiqueDetailRewardBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.goToClass.adapter.ClassAutoAdapter;
import com.quatelio.artfire.goToClass.adapter.ClassHistoryAdapter;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.goToClass.bean.ClassHistoryBean;
import com.quatelio.artfire.goToClass.bean.ClassNoteBean;
import com.quatelio.artfire.goToClass.bean.RatingBean;
import com.quatelio.artfire.goToClass.bean.TurnTextBean;
import com.quatelio.artfire.goToClass.database.ClassInfoTable;
import com.quatelio.artfire.goToClass.model.NoteItem;
import com.quatelio.artfire.goToClass.fragment.CommentBottomSheetDialogFragment;
import com.quatelio.artfire.goToClass.fragment.WorkFragment;
import com.quatelio.artfire.goToClass.guide.GuideNotePopup;
import com.quatelio.artfire.goToClass.request.ClassApi;
import com.quatelio.artfire.goToClass.request.ClassApiImpl;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.note.activity.TurnTextActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.RatingBar;
import com.quatelio.artfire.views.RewardView;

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
 * analysisData handles the lesson, link list, rating, note, order, text and chat-history tags,
 * while succesCalllback, faildCalllback and errorCalllback handle FILTER_LIST and GET_RED_PACK;
 * each dispatches on the tag string given when the request was made. The adapter reports playback
 * through onPlayChanged and onPlayStateChanged, and the reward view reports amounts through
 * OnRewardItemClick.
 */
public class ClassAutoActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, TIMMessageListener, ResponseCallback, ResultCallback, ClassAutoAdapter.ItemPlayListener, ClassAutoAdapter.PlayStateListener, RewardView.OnRewardItemClickListener {
    TextView currentRatingText;
    RatingBar currentRatingBar;
    RelativeLayout titleRightLayout;
    FrameLayout titleLeftLayout;
    TextView titleText;
    @BindView(R.id.but_send)
    Button butSend;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_send_message_sv)
    ScrollView etSendMessageSv;
    @BindView(R.id.rl_count)
    RelativeLayout rlCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.iv_scroll_top)
    ImageView ivScrollTop;
    @BindView(R.id.tv_scroll_down)
    TextView tvScrollDown;
    @BindView(R.id.ll_scroll_down)
    LinearLayout llScrollDown;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.iv_scroll_down)
    ImageView ivScrollDown;
    @BindView(R.id.rl_content_parent)
    RelativeLayout llContentParent;
    @BindView(R.id.class_view)
    RelativeLayout classView;
    @BindView(R.id.img_reward_class)
    ImageView imgRewardClass;//打赏
    @BindView(R.id.tv_class_clickcount)
    TextView tvClassClickcount;
    @BindView(R.id.iv_class_clickcount_direction)
    ImageView ivClassClickcountDirection;
    @BindView(R.id.ll_class_clickcount)
    LinearLayout llClassClickcount;
    /**
     * Lesson list. headView sits at list position 0, so adapter index i is drawn at list position
     * i + 1; the +1 in the scroll and getChildAt calls further down comes from this.
     */
    @BindView(R.id.lv_class)
    ListView lvClass;
    /**
     * Bar that jumps back to the item the adapter reports as playing; its visibility is recomputed
     * when a scroll stops and on every layout change of the list.
     */
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.rl_class_video_list)
    RelativeLayout rlClassVideoList;
    String announcement;//课程解读
    TextView headerNoticeText;
    /**
     * In auto-play mode the full lesson from the server; playHandler copies its items into
     * displayList in order, so during play displayList holds its first items.
     */
    List<ClassBean.AppendDataBean.ListBean> classList;
    /**
     * Rows the adapter draws; each path that adds to it notifies the adapter afterwards.
     */
    List<ClassBean.AppendDataBean.ListBean> displayList;
    ClassApi classApi;
    /**
     * Reused for every note request; loadClassNotes clears it first.
     */
    Map<String, String> noteParams;
    View footerView;
    View markView;
    View headView;
    private View contentView;
    public String title;
    public String clickCount;
    private String startTime;
    public String courseType;
    public String seriesName;
    /**
     * Adapter index and pixel height of the item whose playback the adapter last reported through
     * onPlayStateChanged; used to decide when rlPosition shows and where it scrolls to.
     */
    int anchorPosition;
    int anchorHeight;
    /**
     * First visible list position, updated when a scroll comes to rest, saved to SpUtils under
     * userUmiid + courseId in onDestroy and restored when the lesson list is filled.
     */
    int firstVisibleIndex = 0;
    double scrollPosX;
    double scrollPosY;
    /**
     * Holds the isStart flag of the last onPlayStateChanged; rlPosition is shown only while this
     * is true and the playing item is off screen.
     */
    boolean showNewNotice = false;
    //新手指导显示次数
    int guideShowCount = 0;
    GuideNotePopup explainPopup;
    /**
     * Lets the guide check in onWindowFocusChanged run once per activity instance, on the first
     * time the window gains focus.
     */
    boolean guideAllowed = true;
    private String roomName;
    ShareBean shareBean;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    //聊天记录
    boolean historyShown = true;
    private HashMap<String, String> sendParams;
    /**
     * Query for chat history pages, kept between calls: after the first page the load-more
     * listener puts infoid, the id of the last loaded entry, and every later loadHistory sends it.
     */
    private HashMap<String, String> chatParams;
    private ArrayList<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> historyList;
    private ClassHistoryAdapter historyAdapter;
    private InputMethodManager inputManager;
    private CommentBottomSheetDialogFragment commentFragment;
    private String seriesId;
    /**
     * Sum of voice message lengths in seconds; only loadLocalRecords adds to it, so on the other
     * paths it stays 0 and canLeave lets the user leave freely.
     */
    private int totalVoiceSeconds;
    /**
     * Seconds studied in earlier visits, read from the "seconds#flag" record in SpUtils; onDestroy
     * adds this visit and writes the record back.
     */
    private int studiedSeconds;
    private long enterTime;
    /**
     * Flag half of that record; when it is "1" onDestroy leaves the record untouched.
     */
    private String finishedFlag;
    /**
     * Note data keyed by groupchatid, filled from the GET_CLASS_NOTE reply and updated by NoteItem
     * events, which change notecount.
     */
    Map<String, ClassNoteBean.AppendDataBean.ListBean> noteMap;
    //标记课程老师
    private boolean isTeacher;
    String groupChatId;//根据消息跳转的定位
    private CountDownTimer countDownTimer;
    private LinearLayout timeLayout;
    private TextView dayText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    /**
     * From the intent; when false the countdown path is taken whatever the start time is.
     */
    private boolean isOpen;
    private TextView timeNoticeText;
    /**
     * Star score picked in the rating popup; 0 means none and blocks submitting. The field
     * outlives each popup, which is why cancel resets it.
     */
    float selectedScore;
    String courseId;
    private String classId;
    MyDialog ratingDialog;
    TextView allowableEvalText;
    //打赏
    String teacherName;
    String teacherUmiid;
    String teacherIcon;
    private ClassHistoryBean historyBean;
    private ALiHostoryBean.AppendDataBean.ChatInfoBean chatInfo;
    //连接阿里api
    private AliyunRequestApi aliyunRequest;
    private PopupWindow popupWindow;
    //评分控件
    LinearLayout markLayout;
    TextView cancelButton;
    TextView submitButton;
    TextView markText;
    RatingBar popupRatingBar;
    ClassAutoAdapter adapter;
    BoutiqueDetailRewardBean rewardData;
    /**
     * Payment fields from the last COURSE_BUY_ORDER reply; payHandler reads them, so they must be
     * set before its message is sent.
     */
    BoutiqueDetailRewardBean.AppendDataBean.O2Bean orderData;
    private IWXAPI wxApi;
    private Handler payHandler;
    RewardView rewardView;
    /**
     * Order id from the same reply, opened by the RecordItem handler once the payment screen
     * returns.
     */
    private String orderId;//微信支付orderid
    @Override
    public int setLayoutId() {
        return R.layout.activity_auto_class;
    }

    /**
     * initViews writes the title into tv_title_text itself.
     */
    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进入直播间时，停止播放音频
        AppConfig.currentIndex = -1;
        MusicPlayerManager.stopPlayback();
        // Registered here and unregistered in onDestroy; the two @Subscribe handlers below receive
        // the payment-return and new-note events.
        EventBus.getDefault().register(this);
        // initViews must run first: the note reply and incoming IM messages use adapter, noteMap,
        // historyList and historyAdapter, all created there.
        initViews();
        loadClassNotes();
        loginIm();
    }

    private void initViews() {
        noteMap = new HashMap<>();
        chatParams = new HashMap<>();
        aliyunRequest = new AliyunRequestApiImpl();
        // Start of the study span; onStart sets it again, and onStop, onDestroy and canLeave
        // measure from it.
        enterTime = System.currentTimeMillis();
        //更多
        getTitleRightImg().setVisibility(View.VISIBLE);
        getTitleRightImg().setImageResource(R.mipmap.more_black);
        footerView = getLayoutInflater().inflate(R.layout.class_auto_footer_view, null);
        contentView = getLayoutInflater().inflate(R.layout.activity_class, null);
        titleRightLayout = (RelativeLayout) findViewById(R.id.rl_title_right);
        titleLeftLayout = (FrameLayout) findViewById(R.id.title_left1);
        sendParams = new HashMap<>();
        classList = new ArrayList<ClassBean.AppendDataBean.ListBean>();
        displayList = new ArrayList<ClassBean.AppendDataBean.ListBean>();
        classApi = new ClassApiImpl();
        noteParams = new HashMap<>();
        headView = getLayoutInflater().inflate(R.layout.class_auto_head_view, null);
        //承接根据消息跳转到当前页面
        groupChatId = getIntent().getExtras().getString("groupchatid");
        isTeacher = getIntent().getBooleanExtra("isTacher", false);
        courseId = getIntent().getExtras().getString("crid");
        title = getIntent().getExtras().getString("tit");
        classId = getIntent().getExtras().getString("classId");
        clickCount = getIntent().getExtras().getString("clickcount");
        courseType = getIntent().getExtras().getString("coursetype");
        seriesId = getIntent().getExtras().getString("seriesid");
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        teacherName = getIntent().getExtras().getString("teacherName");
        teacherUmiid = getIntent().getExtras().getString("teacherUmiid");
        teacherIcon = getIntent().getExtras().getString("teacherIcon");
        announcement = getIntent().getExtras().getString("notice");
        seriesName = getIntent().getStringExtra("seriesname");
        startTime = getIntent().getStringExtra("startTime");
        adapter = new ClassAutoAdapter(this, displayList, classApi, seriesId, courseId, teacherUmiid, classId);
        //存放头部的listview
        lvClass.addHeaderView(headView);
        lvClass.setAdapter(adapter);
        //点击事件取消输入框
        lvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // inputManager is assigned in initHistoryList at the end of initViews, before any
                // item click can arrive.
                if (inputManager.isActive()) {
                    //动态隐藏软键盘
                    inputManager.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
                }
            }
        });
        adapter.setItemPlayListener(this);
        adapter.setPlayStateListener(this);
        //coursetype为1时才有分享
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
        //标题
        titleText = (TextView) findViewById(R.id.tv_title_text);
        titleText.setText(title);
        tvClassClickcount.setText("听课" + clickCount + "人次");
        lvClass.setOnScrollListener(this);
        llClassClickcount.setOnClickListener(this);
        titleRightLayout.setOnClickListener(this);
        llContentParent.setOnClickListener(this);
        ivHistory.setOnClickListener(this);
        tvCount.setOnClickListener(this);
        butSend.setOnClickListener(this);
        ivScrollTop.setOnClickListener(this);
        ivWork.setOnClickListener(this);
        llScrollDown.setOnClickListener(this);
        titleLeftLayout.setOnClickListener(this);
        //获取已学习时长
        String studyRecord = SpUtils.get(ClassAutoActivity.this, AppConfig.userUmiid + courseId + "time1", "").toString();
        if (!TextUtils.isEmpty(studyRecord)) {
            String[] parts = studyRecord.split("#");
            if (parts.length > 1) {
                studiedSeconds = Integer.parseInt(parts[0]);
                finishedFlag = parts[1];
            }
        }
        // Footer views are looked up now, but the footer joins the list only after lesson rows
        // exist.
        currentRatingText = (TextView) footerView.findViewById(R.id.tv_footer_currently_rating);
        currentRatingBar = (RatingBar) footerView.findViewById(R.id.rb_currently_rating);
        allowableEvalText = (TextView) footerView.findViewById(R.id.tv_allowable_evaluation);
        markLayout = (LinearLayout) footerView.findViewById(R.id.ll_mark);
        markView = footerView.findViewById(R.id.view_class);
        //获取课程解读
        headerNoticeText = (TextView) headView.findViewById(R.id.tv_class_header_notice);
        if (!TextUtils.isEmpty(announcement)) {
            headerNoticeText.setText(announcement);
        }
        headView.findViewById(R.id.tv_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused; onWindowFocusChanged may already
                // have built one.
                if (explainPopup == null) {
                    explainPopup = new GuideNotePopup(ClassAutoActivity.this, classView);
                }
                explainPopup.show();
            }
        });
        //倒计时布局
        if (!isOpen || Long.valueOf(startTime) > System.currentTimeMillis()) {
            //开课前，进行倒计时,初始化时间
            initCountDown();
        } else {
            if (System.currentTimeMillis() - Long.valueOf(startTime) >= dayMillis) {
                loadLocalRecords();
            } else {
                loadRemoteRecords();
            }
        }
        //评分
        markLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag "0": cancelling the popup opened from here only closes it.
                showRatingPopup("0");
            }
        });
        markView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingPopup("0");
            }
        });
        //判断有没有弹窗优惠券，活动什么的
        List<EventBean.AppendDataBean.ListBean> list = EventUtils.getEventList(AppConfig.courseChatDeepLink);
        if (EventUtils.isFilterEvent(AppConfig.courseChatDeepLink)) {
            EventUtils.filterEvent(this, list, false, false);
        } else {
            if (list.size() > 0) {
                pendingEvent = list.get(0);
                if (pendingEvent.getWhen() == 0 && EventUtils.isShowPopup(pendingEvent)) {
                    showEventPopup = true;
                }
            }
        }//获取IWXAPI实例
        // IWXAPI is registered with AppConfig.wechatAppId and payHandler is built here, before any
        // reward payment can be requested.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        if (wxApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        initPayHandler();
        lvClass.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ToastHelper.showToast(ClassAutoActivity.this, "");
                // Same visibility rule as onScrollStateChanged. Example: anchorPosition 5 with
                // positions 4 to 10 visible gives 4 < 7 and 5 < 10, so the bar hides; scrolled to
                // 8 to 14, 8 < 7 fails and the bar shows when showNewNotice is true.
                if (lvClass.getFirstVisiblePosition() < anchorPosition+2 && anchorPosition < lvClass.getLastVisiblePosition()) {
                    rlPosition.setVisibility(View.GONE);
                } else {
                    if (showNewNotice) {
                        rlPosition.setVisibility(View.VISIBLE);
                    } else {
                        rlPosition.setVisibility(View.GONE);
                    }
                }
            }
        });
        //初始化聊天室
        initHistoryList();
        //获取历史消息
        loadHistory();
    }

    /**
     * Builds the chat history panel and the comment sheet. Load-more asks for the next page with
     * the id of the last loaded entry as infoid; with nothing loaded it ends load-more without a
     * request.
     */
    private void initHistoryList() {
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        commentFragment = new CommentBottomSheetDialogFragment();
        commentFragment.setParams(this, courseId, classId);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvHistory.setLayoutManager(llm);
        historyList = new ArrayList<>();
        historyAdapter = new ClassHistoryAdapter(R.layout.class_history_adapter, historyList);
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setLoadMoreView(new CustomLoadMoreView());
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (historyList != null && historyList.size() > 0) {
                    chatParams.put("infoid", historyList.get(historyList.size() - 1).getId() + "");
                    loadHistory();
                } else {
                    historyAdapter.loadMoreEnd(false);
                }
            }
        }, rvHistory);
    }

    //查看并初始化倒计时
    private void initCountDown() {
        // Fills the countdown header. The timer runs only when startTime is set and still ahead;
        // otherwise the digits stay hidden and only the start notice shows.
        timeLayout = (LinearLayout) headView.findViewById(R.id.ll_time);
        dayText = (TextView) headView.findViewById(R.id.tv_day);
        hourText = (TextView) headView.findViewById(R.id.tv_hour);
        minuteText = (TextView) headView.findViewById(R.id.tv_minute);
        secondText = (TextView) headView.findViewById(R.id.tv_second);
        timeNoticeText = (TextView) headView.findViewById(R.id.tv_time_notice);
        timeNoticeText.setText("本次课程将于" + TimeUtils.format(startTime, "yyyy-MM-dd HH:mm") + "开始");
        if (startTime == null || System.currentTimeMillis() >= Long.valueOf(startTime)) {
            timeLayout.setVisibility(View.GONE);
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            // Counts down startTime minus now, ticking every 1000 ms.
            countDownTimer = new CountDownTimer(Long.valueOf(startTime) - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //获取天数
                    long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                    //获取小时
                    long hour = (millisUntilFinished / (1000 * 60 * 60) - day * 24);
                    //获取分钟
                    long minute = ((millisUntilFinished / (1000 * 60)) - day * 24 * 60 - hour * 60);
                    //获取秒
                    long second = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
                    // Pads one digit with a zero: 5 shows "05", 12 shows "12", and a day count
                    // above 99 keeps all its digits.
                    dayText.setText(String.valueOf(day).length() == 1 ? "0" + String.valueOf(day) : String.valueOf(day));
                    hourText.setText(String.valueOf(hour).length() == 1 ? "0" + String.valueOf(hour) : String.valueOf(hour));
                    minuteText.setText(String.valueOf(minute).length() == 1 ? "0" + String.valueOf(minute) : String.valueOf(minute));
                    secondText.setText(String.valueOf(second).length() == 1 ? "0" + String.valueOf(second) : String.valueOf(second));
                    //判断时间是否剩余0,全部为0即跳转相应的回放直播
                    if (day == 0 && hour == 0 && minute == 0 && second == 0) {
                        countDownTimer.cancel();
                        timeLayout.setVisibility(View.GONE);
                        if (System.currentTimeMillis() - Long.valueOf(startTime) >= dayMillis) {
                            loadLocalRecords();
                        } else {
                            loadRemoteRecords();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Reached when no tick fell under one second (the time left was a whole
                    // number of seconds), so the end runs the all-zero path here.
                    onTick(0);
                }
            }.start();
        }
    }

    /**
     * The guide runs on the first focus gain; the sizing block runs on the first call of any kind,
     * when views have been measured.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && guideAllowed) {
            guideAllowed = false;
            //显示新手指导
            //最多显示３次
            guideShowCount = (int) SpUtils.get( ClassAutoActivity.this, "CREATE_NOTE_GUIDE", 0);
            if (guideShowCount < 3) {
                SpUtils.put(ClassAutoActivity.this, "CREATE_NOTE_GUIDE", guideShowCount + 1);
                explainPopup = new GuideNotePopup(this, classView);
                explainPopup.show();
            }
        }
        if (layoutAdjusted) {
            //宽与高的度数
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llFunction.getLayoutParams();
            // Moves llFunction up from the input box by twice the box height plus a quarter
            // screen, and sizes the history list to a 3.5th of screen width and a quarter of its
            // height; on a 1080 × 1920 screen that is 308 × 480 px. getTop and getHeight only hold
            // real values after layout, which is why this waits for a focus change.
            layoutParams.topMargin = etSendMessageSv.getTop() - etSendMessageSv.getHeight() * 2 - DisplayUtils.getScreenHeight(ClassAutoActivity.this) / 4;
            llFunction.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvHistory.getLayoutParams();
            params.width = (int) (DisplayUtils.getScreenWidth(this) / 3.5);
            params.height = DisplayUtils.getScreenHeight(this) / 4;
            rvHistory.setLayoutParams(params);
            layoutAdjusted = false;
        }
    }

    /**
     * 评分
     */
    private void showRatingPopup(final String flag) {
        //引入布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.mark_popup, null);
        // Flag "1" means the popup came from a leave attempt, so cancel also finishes the
        // activity; "0" only closes it. Each call inflates a new popup and rebinds the shared view
        // fields to it.
        cancelButton = (TextView) contentView.findViewById(R.id.tv_pop_cencel);
        submitButton = (TextView) contentView.findViewById(R.id.tv_pop_submit);
        markText = (TextView) contentView.findViewById(R.id.tv_mark_text);
        popupRatingBar = (RatingBar) contentView.findViewById(R.id.rb_pop);
        // Full steps keep ratings whole, matching the 1 to 5 text branches below.
        popupRatingBar.setStepSize(RatingBar.StepSize.Full);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //创建一个popwindow弹出框，宽度和高度为自己定义的值
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        //不获取焦点
        popupWindow.setFocusable(false);
        popupRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Stored for submitRating; a value outside 1 to 5 leaves the text as it was.
                selectedScore = ratingCount;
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
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset because selectedScore outlives the popup; without it the next popup could
                // submit the previous score without a tap.
                selectedScore = 0;
                if (flag.equals("1")) {
                    popupWindow.dismiss();
                    finish();
                } else {
                    popupWindow.dismiss();
                }
            }
        });
        //数据确定
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting with 0 only shows a toast; otherwise the GET_RATING reply in
                // analysisData closes the popup.
                if (selectedScore == 0) {
                    ToastHelper.showTopToast(ClassAutoActivity.this, "您还没有打分");
                } else {
                    submitRating();
                }
            }
        });
        //居中显示
        popupWindow.showAtLocation(classView, Gravity.CENTER, 0, 0);
    }

    /**
     * 提交评分
     */
    private void submitRating() {
        // The float score goes out as text, so 4.0f becomes "4.0".
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("courseid", courseId);
        params.put("score", selectedScore + "");
        classApi.setRating(this, ApiUrls.gradeCourseUrl, this, "GET_RATING", params, true, true, false, null);
    }

    /**
     * 获取本地的聊天记录
     */
    private void loadLocalRecords() {
        // Rows come from the per-course table, named ClassInfoTable.tableName followed by
        // courseId, in messageId order.
        new ClassInfoTable().createTable(courseId);
        String sql = "select * from " + ClassInfoTable.tableName + courseId + " order by messageId";
        Cursor cursor = ClassInfoTable.getDatabase().rawQuery(sql, null);
        // With at least one row, every row becomes a ListBean column by column; with none, the
        // cursor is closed and the lesson is requested from the server under
        // GET_HISTORY_CHAT_URL_PER, answered in analysisData.
        if (cursor != null && cursor.moveToNext()) {
            do {
                ClassBean.AppendDataBean.ListBean listBean = new ClassBean.AppendDataBean.ListBean();
                listBean.setBody(cursor.getString(cursor.getColumnIndex("body")));
                listBean.setGroupchatid(cursor.getString(cursor.getColumnIndex("groupchatid")));
                listBean.setUsericon(cursor.getString(cursor.getColumnIndex("usericon")));
                listBean.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                listBean.setContenttype(cursor.getString(cursor.getColumnIndex("contenttype")));
                listBean.setUmiid(cursor.getString(cursor.getColumnIndex("umiid")));
                listBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                listBean.setGroupid(cursor.getString(cursor.getColumnIndex("groupid")));
                listBean.setGcrid(cursor.getString(cursor.getColumnIndex("gcrid")));
                listBean.setCourseid(cursor.getString(cursor.getColumnIndex("courseid")));
                listBean.setFileurl1(cursor.getString(cursor.getColumnIndex("fileurl1")));
                listBean.setFileurl2(cursor.getString(cursor.getColumnIndex("fileurl2")));
                listBean.setNickname(cursor.getString(cursor.getColumnIndex("nickname")));
                listBean.setThumbimagename(cursor.getString(cursor.getColumnIndex("thumbimagename")));
                listBean.setContent(cursor.getString(cursor.getColumnIndex("content")));
                listBean.setVoiceduration(cursor.getString(cursor.getColumnIndex("voiceduration")));
                listBean.setMessageId(cursor.getString(cursor.getColumnIndex("messageId")));
                listBean.setImageWidth(cursor.getString(cursor.getColumnIndex("imageWidth")));
                listBean.setImageHeight(cursor.getString(cursor.getColumnIndex("imageHeight")));
                listBean.setLinktitle(cursor.getString(cursor.getColumnIndex("linktitle")));
                listBean.setLinkurl(cursor.getString(cursor.getColumnIndex("linkurl")));
                listBean.setLinktype(cursor.getString(cursor.getColumnIndex("linktype")));
                listBean.setVideoid(cursor.getString(cursor.getColumnIndex("videoid")));
                listBean.setVideowidth(cursor.getString(cursor.getColumnIndex("videowidth")));
                listBean.setVideoheight(cursor.getString(cursor.getColumnIndex("videoheight")));
                listBean.setVideosize(cursor.getString(cursor.getColumnIndex("videosize")));
                listBean.setVideoduration(cursor.getString(cursor.getColumnIndex("videoduration")));
                listBean.setVideotitle(cursor.getString(cursor.getColumnIndex("videotitle")));
                listBean.setCoverurl(cursor.getString(cursor.getColumnIndex("coverurl")));
                listBean.setVideodesc(cursor.getString(cursor.getColumnIndex("videodesc")));
                listBean.setVideocateid(cursor.getString(cursor.getColumnIndex("videocateid")));
                listBean.setVideotag(cursor.getString(cursor.getColumnIndex("videotag")));
                listBean.setVideostatus(cursor.getString(cursor.getColumnIndex("videostatus")));
                if (cursor.getString(cursor.getColumnIndex("contenttype")).equals("7")) {
                    listBean.setVideourl(cursor.getString(cursor.getColumnIndex("videostatus")));
                }
                displayList.add(listBean);
            } while (cursor.moveToNext());
            cursor.close();
            // Footer only when rows exist, as in showClassList and playHandler.
            lvClass.addFooterView(footerView);
            adapter.notifyDataSetChanged();
            // Adds every voice row's length in seconds, so rows of 30 and 45 give 75;
            // voiceduration must be numeric text or parseInt throws.
            for (int i = displayList.size() - 1; i >= 0; i--) {
                if (displayList.get(i).getContenttype().equals("4")) {
                    totalVoiceSeconds = Integer.parseInt(displayList.get(i).getVoiceduration()) + totalVoiceSeconds;
                }
            }
            // Restore: a groupchatid from a message jump wins over the saved first visible
            // position. If several rows match, the last match sets the position.
            firstVisibleIndex = (int) SpUtils.get(this, AppConfig.userUmiid + courseId, 0);
            if (!TextUtils.isEmpty(groupChatId)) {
                for (int i = 0; i < displayList.size(); i++) {
                    if (displayList.get(i).getGroupchatid().equals(groupChatId)) {
                        lvClass.setSelectionFromTop(i, 0);
                    }
                }
            } else {
                lvClass.setSelection(firstVisibleIndex);
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            Map<String, String> params = new HashMap<>();
            params.put("umiid", AppConfig.userUmiid);
            params.put("utoken", AppConfig.userUtoken);
            params.put("direction", "2");
            params.put("crid", courseId);
            params.put("classId", classId);
            classApi.requestChatData(this, ApiUrls.groupChatRecordUrl, this, "GET_HISTORY_CHAT_URL_PER", params, true, true, false, null);
        }
        // Runs on both branches: the link list request and the rating load.
        Map<String, String> params1 = new HashMap<>();
        params1.put("umiid", AppConfig.userUmiid);
        params1.put("utoken", AppConfig.userUtoken);
        params1.put("direction", "2");
        params1.put("crid", courseId);
        params1.put("linktype", "2");
        classApi.requestChatData(this, ApiUrls.groupChatRecordLinkUrl, this, "GET_VIDEO_LIST", params1, false, false, false, null);
        loadRatingData();
    }

    /**
     * 获取远程的聊天纪录
     */
    private void loadRemoteRecords() {
        // The table is queried and the cursor closed without reading rows; the lesson comes from
        // the server. Its reply tag differs from the one in loadLocalRecords, but analysisData
        // handles both tags the same way.
        new ClassInfoTable().createTable(courseId);
        String sql = "select * from " + ClassInfoTable.tableName + courseId + " order by messageId";
        Cursor cursor = ClassInfoTable.getDatabase().rawQuery(sql, null);
        if (cursor != null) {
            cursor.close();
        }
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("direction", "2");
        params.put("classId", classId);
        params.put("crid", courseId);
        classApi.requestChatData(this, ApiUrls.groupChatRecordUrl, this, "AUTO_HISTORY_CHAT_URL_PER", params, true, true, false, null);
        Map<String, String> params1 = new HashMap<>();
        params1.put("umiid", AppConfig.userUmiid);
        params1.put("utoken", AppConfig.userUtoken);
        params1.put("direction", "2");
        params1.put("crid", courseId);
        params1.put("linktype", "2");
        classApi.requestChatData(this, ApiUrls.groupChatRecordLinkUrl, this, "GET_VIDEO_LIST", params1, false, false, false, null);
        loadRatingData();
    }

    /**
     * Reply tag GET_RATING_DATA; this runs after each lesson load, after a rating is submitted
     * with no when-1 pending event, and for request code 1000 in onActivityResult.
     */
    private void loadRatingData() {
        Map<String, String> params2 = new HashMap<>();
        params2.put("courseid", courseId);
        params2.put("umiid", AppConfig.userUmiid);
        params2.put("utoken", AppConfig.userUtoken);
        classApi.requestRating(this, ApiUrls.getCourseGradeUrl, this, "GET_RATING_DATA", params2, false, false, false, null);
    }

    /**
     * Reward icon and rlPosition clicks both go to onClick.
     */
    @Override
    public void wingetListener() {
        imgRewardClass.setOnClickListener(this);
        rlPosition.setOnClickListener(this);
    }

    /**
     * ratingBean is null until the first GET_RATING_DATA reply; canLeave treats null as not rated.
     */
    RatingBean ratingBean;
    ClassNoteBean classNoteBean;
    private boolean showEventPopup;
    private EventBean.AppendDataBean.ListBean pendingEvent;
    TurnTextBean turnTextBean;

    /**
     * Central reply handler; each branch matches one request tag.
     */
    @Override
    public void analysisData(String loadRequest, Object data, int id) {
        if (loadRequest.equals("GET_HISTORY_CHAT_URL_PER") || loadRequest.equals("AUTO_HISTORY_CHAT_URL_PER")) {
            // A start a day or more ago shows every row at once; otherwise rows go to classList
            // and auto-play starts or catches up.
            if (System.currentTimeMillis() - Long.valueOf(startTime) >= dayMillis) {
                showClassList(data);
            } else {
                classList.addAll(((ClassBean) data).getAppendData().getList());
                //已准备进入自动播放模式
                if (Long.valueOf(startTime) + 3000 > System.currentTimeMillis()) {
                    if (classList != null && classList.size() > 0) {
                        playHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playIndex = 0;
                                playHandler.sendEmptyMessage(1);
                            }
                        }, defaultVoiceMillis);
                    }
                } else if (Long.valueOf(startTime) < System.currentTimeMillis()) {
                    if (classList.size() > 0) {
                        //已经进入录播直播课程，但没有全部播放，不能刷新整个数据，只刷新应该呈现的那部分
                        long time = 0;
                        long timeleave = System.currentTimeMillis() - Long.valueOf(startTime);
                        for (int i = 0; i < classList.size(); i++) {
                            if (classList.get(i).getContenttype().equals("1")) {
                                if (classList.get(i).getBody().length() * charMillis < 2000) {
                                    time = time + 2000;
                                } else if (classList.get(i).getBody().length() * charMillis > 20000) {
                                    time = time + 20000;
                                } else {
                                    time = time + classList.get(i).getBody().length() * charMillis;
                                }
                            } else if (classList.get(i).getContenttype().equals("2")) {
                                time = time + imageMillis;
                            } else if (classList.get(i).getContenttype().equals("4")) {
                                time = time + (classList.get(i).getVoiceduration() != null ? Long.valueOf(classList.get(i).getVoiceduration()) * 1000 : defaultVoiceMillis) + 2000;
                            } else if (classList.get(i).getContenttype().equals("5")) {
                                time = time + videoMillis;
                            } else {
                                time = time + defaultMillis;
                            }
                            // Reaching the last item without a match shows all rows at once.
                            // Example: 9000 ms elapsed with text of 5 chars (2000), voice of 4 s
                            // (6000), an image (5000) and more text gives running totals 2000,
                            // 8000, 13000, so at index 2 the test holds and playIndex becomes 1.
                            if (i >= classList.size() - 1) {
                                showClassList(data);
                            } else {

                                if (timeleave < time && i > 0) {
                                    playIndex = i - 1;
                                    Log.e("TTTT", "TTTT" + playIndex);
                                    // Message 2 is queued rather than handled inline, so it runs
                                    // after this reply returns.
                                    playHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            playHandler.sendEmptyMessage(2);
                                        }
                                    }, 0);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else if (loadRequest.equals("GET_VIDEO_LIST")) {
            // Shows the deferred event popup once; the flag is cleared first.
            if (showEventPopup) {
                showEventPopup = false;
                EventUtils.showPopup(this, tvClassClickcount, pendingEvent);
            }
        } else if (loadRequest.equals("mp3")) {
            adapter.playList(adapter.playQueue);
        } else if (loadRequest.equals("GET_RATING_DATA")) {
            // Score 0 shows the no-rating text; otherwise one decimal, so 4.26 shows "4.3". A
            // myscore of 0 runs canLeave("0"), which may open the quit dialog once enough has been
            // listened to; a non-zero myscore locks the footer and shows the user's stars.
            ratingBean = (RatingBean) data;
            if (ratingBean.getAppendData().getScore() == 0) {
                currentRatingText.setText(getResources().getString(R.string.text_currently_rating) + getResources().getString(R.string.text_no_rating));
            } else {
                currentRatingText.setText(getResources().getString(R.string.text_currently_rating) + String.format("%.1f", ratingBean.getAppendData().getScore()));
            }
            if (ratingBean.getAppendData().getMyscore() == 0) {
                canLeave("0");
            } else {
                markLayout.setEnabled(false);
                markView.setEnabled(false);
                currentRatingBar.setStar(ratingBean.getAppendData().getMyscore());
                allowableEvalText.setText("您已评分");
            }
        } else if (loadRequest.equals("GET_RATING")) {
            // After submitting: a pending when-1 event for recommendListDeepLink gets the course
            // id and may pop up; with no when-1 pending event, ratings reload, which locks the
            // footer.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (pendingEvent != null && pendingEvent.getWhen() == 1) {
                if (pendingEvent.getWhatpath().equals(AppConfig.recommendListDeepLink)) {
                    pendingEvent.setCourseId(courseId);
                    if (EventUtils.isShowPopup(pendingEvent)) {
                        EventUtils.showPopup(this, tvClassClickcount, pendingEvent);
                    }
                }
            } else {
                loadRatingData();
            }
        } else if (loadRequest.equals("COURSE_BUY_ORDER")) {//打赏
            // Payment data goes to payHandler as message 65540, the code its handleMessage checks;
            // the two must match.
            rewardData = GsonUtil.fromJson2(data.toString(), BoutiqueDetailRewardBean.class);
            //微信支付
            orderData = rewardData.getAppendData().getO2();
            orderId=orderData.getOrderid();
            Message message = new Message();
            message.what = 65540;
            payHandler.sendMessage(message);
        }
        else if (loadRequest.equals("AFFIRM_ORDER")) {
            // A message of "1" reports success and closes the reward view; JSON errors are only
            // logged.
            try {
                JSONObject jsonObject = new JSONObject(data.toString());
                if (jsonObject.getString("message").equals("1")) {
                    ToastHelper.showToast(ClassAutoActivity.this, " 打赏成功 ");
                    rewardView.close();
                } else {
                    ToastHelper.showToast(ClassAutoActivity.this, " 获取信息失败请稍后再试 ");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (loadRequest.equals("GET_TURN_TEXT")) {
            DebugLog.log("","");
            turnTextBean = GsonUtil.fromJson2(data.toString(), TurnTextBean.class);
            startActivity(new Intent(ClassAutoActivity.this, TurnTextActivity.class).putExtra("content", turnTextBean.getAppendData().getContent()));
        } else if (loadRequest.equals("GET_CLASS_NOTE")) {
            // Entries with the same groupchatid replace earlier ones; the map goes to the adapter
            // even when empty.
            classNoteBean = GsonUtil.fromJson2(data.toString(), ClassNoteBean.class);
            if (classNoteBean.getAppendData().getList().size() > 0) {
                for (int i = 0; i < classNoteBean.getAppendData().getList().size(); i++) {
                    noteMap.put(classNoteBean.getAppendData().getList().get(i).getGroupchatid(), classNoteBean.getAppendData().getList().get(i));
                }
            }
            adapter.setNoteCounts(noteMap);
        } else if (loadRequest.equals("LIVE_HOSTORY_URL")) {
            // roomName set here is what onNewMessages compares conversation peers against, so live
            // messages are not added until this reply has arrived. A page of zero entries ends
            // paging; a null data list leaves the paging state as it was.
            ALiHostoryBean aLiHostoryBean = (ALiHostoryBean) data;
            this.roomName = aLiHostoryBean.getAppendData().getChatInfo().getRoomname();
            this.chatInfo = aLiHostoryBean.getAppendData().getChatInfo();
            tvCount.setText(chatInfo.getTotal() + "");
            if (aLiHostoryBean.getAppendData().getChatInfo().getData() != null) {
                List<ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX> historyBeanDatas = aLiHostoryBean.getAppendData().getChatInfo().getData();
                //展示历史内容
                historyList.addAll(historyBeanDatas);
                if (historyBeanDatas.size() == 0) {
                    historyAdapter.loadMoreEnd(true);
                } else {
                    historyAdapter.loadMoreComplete();
                }
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String loadRequest, Call call, Exception e, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back button: playback stops first; the activity finishes only when canLeave allows,
            // otherwise canLeave has shown or closed a dialog.
            case R.id.title_left1:
                adapter.stopPlaying();
                if (canLeave("1")) {
                    finish();
                }
                break;
            case R.id.rl_title_right:
                startActivity(new Intent(this, ClassMoreInfoActivity.class).putExtra("crid", courseId).putExtra("coursetype", courseType));
                break;
            case R.id.rl_title_right2: //打开分享界面
                new SharePopup(this, shareBean);
                break;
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
                // Centres the playing item: position anchorPosition + 1 for the header, with a top
                // offset of half the list height minus half the item height, so 1200 and 200 give
                // 500.
                lvClass.setSelectionFromTop(anchorPosition+1, lvClass.getHeight()/2-anchorHeight/2);
                break;
            case R.id.iv_scroll_top:
                lvClass.smoothScrollToPosition(0);
                lvClass.setSelectionFromTop(0, 0);
                break;
            case R.id.ll_scroll_down:
                // Clears the unread count; goes to the playing item during auto-play (playIndex
                // not -1), else to the last row.
                unreadCount = 0;
                tvScrollDown.setVisibility(View.INVISIBLE);
                if (playIndex != -1) {
                    lvClass.smoothScrollToPosition(playIndex);
                    lvClass.setSelectionFromTop(playIndex, 0);
                } else {
                    lvClass.smoothScrollToPosition(displayList.size() - 1);
                    lvClass.setSelectionFromTop(displayList.size() - 1, 0);
                }
                break;
            case R.id.tv_count:
                //评论弹窗
                Bundle bundle = new Bundle();
                // The sheet instance from initHistoryList is reused with fresh arguments on each
                // tap.
                bundle.putString("mid", "");
                commentFragment.setArguments(bundle);
                commentFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_history:
                if (historyShown) {
                    tvCount.setVisibility(View.INVISIBLE);
                    ivHistory.setImageResource(R.mipmap.class_switch_on);
                    rvHistory.setVisibility(View.INVISIBLE);
                    historyShown = false;
                } else {
                    tvCount.setAnimation(AnimationUtils.makeInAnimation(this, false));
                    tvCount.setVisibility(View.VISIBLE);
                    ivHistory.setImageResource(R.mipmap.class_switch_off);
                    rvHistory.setAnimation(AnimationUtils.makeInAnimation(this, false));
                    rvHistory.setVisibility(View.VISIBLE);
                    historyShown = true;
                }
                break;
            case R.id.iv_work:
                startActivity(new Intent(ClassAutoActivity.this, WorkActivity.class)
                        .putExtra(WorkFragment.PARAM_CRID, courseId + "")
                        .putExtra(WorkFragment.PARAM_CLASSID, classId)
                        .putExtra(WorkFragment.PARAM_SERIESID, seriesId)
                        .putExtra("isTeacher", isTeacher ? "1" : "0"));
                break;
            case R.id.but_send:
                // Text is trimmed, so whitespace-only input is refused.
                String message = etMessage.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    ToastHelper.showToast(this, getString(R.string.can_not_empty));
                } else {
                    sendMessage(message);
                    etMessage.setText("");
                }
                break;
            case R.id.img_reward_class:
                if (inputManager.isActive()) {
                    //动态隐藏软键盘
                    inputManager.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
                }
                showRewardDialog();
                break;
        }
    }

    /**
     * Shows the message at once at the top of the history and bumps the count, then sends it; role
     * 3 marks the teacher's own messages. onNewMessages skips messages from this umiid, so the
     * echo is not added a second time.
     */
    public void sendMessage(String message) {
        if (chatInfo != null) {
            chatInfo.setTotal(chatInfo.getTotal() + 1);
            tvCount.setText(chatInfo.getTotal() + "");
        }
        ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX messageBean = new ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX();
        messageBean.setName(AppConfig.userUmalias);
        messageBean.setContent(message + "");
        if (!TextUtils.isEmpty(teacherUmiid) && teacherUmiid.equals(AppConfig.userUmiid)) {
            messageBean.setRole(3);
        }
        //获取头像
        messageBean.setHeadimg(AppConfig.userUmsmallpic);
        historyList.add(0, messageBean);
        //展示历史内容
        historyAdapter.notifyDataSetChanged();
        //发送留言，调用接口，发送到服务器端
        sendMessageRequest(message);
        inputManager.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
    }

    /**
     * A new RewardView per call; its amount taps reach OnRewardItemClick.
     */
    public void showRewardDialog() {
        //显示打赏
        rewardView = new RewardView(this, classView, teacherName, teacherUmiid, teacherIcon);
        rewardView.show();
        rewardView.setOnRewardItemClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * loginIm runs on every resume as well as in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loginIm();
    }

    /**
     * scrollState 0 is the idle state, when the first visible position is saved. The bar rule is
     * the same as in the layout listener in initViews.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //如果停止滑动，记录滑动距离和首个可见位置
        if (scrollState == 0 && displayList != null) {
            scrollPosX = lvClass.getScrollX();
            scrollPosY = lvClass.getScrollY();
            firstVisibleIndex = lvClass.getFirstVisiblePosition();
        }
        if (lvClass.getFirstVisiblePosition() < anchorPosition+2 && anchorPosition < lvClass.getLastVisiblePosition()) {
            rlPosition.setVisibility(View.GONE);
        } else {
            if (showNewNotice) {
                rlPosition.setVisibility(View.VISIBLE);
            } else {
                rlPosition.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Back key: audio stops, and false is returned to keep the activity open when canLeave
     * refuses.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //停止播放音频
            MusicPlayerManager.stopPlayback();
            if (canLeave("1")) {
                return super.onKeyDown(keyCode, event);
            } else {
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 判断听完语音是否评论完指定内容
     */
    private boolean canLeave(String flag) {
        // Leaving is allowed once the user has a score. Otherwise, with listened time at or over a
        // non-zero total, it returns false after closing an open quit dialog, or closing the
        // rating popup and finishing, or opening the quit dialog with the same flag. Example: a
        // total of 75 s with 165 s studied blocks leaving; a total of 0 never does.
        if (ratingBean != null && ratingBean.getAppendData().getMyscore() != 0) {
            return true;
        } else {
            // Adds the seconds since enterTime to the stored study time, which is left unchanged.
            // Example: 120 s stored plus 45 s here gives 165.
            int seconds = (int) (studiedSeconds + (System.currentTimeMillis() - enterTime) / 1000);
            if (seconds >= totalVoiceSeconds && totalVoiceSeconds > 0) {
                if (ratingDialog != null && ratingDialog.isShow()) {
                    ratingDialog.dismiss();
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        finish();
                    } else {
                        showQuitDialog(flag);
                    }
                }
                return false;
            } else {
                //课程没学完可以正常退出
                return true;
            }
        }
    }

    /**
     * One-shot flag for the sizing block in onWindowFocusChanged.
     */
    private boolean layoutAdjusted = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 1000 refresh the rating.
        if (requestCode == 1000) {
            loadRatingData();
        }
    }

    @Override
    public void succesCalllback(String loadRequest, Object data, int requestCode) {
        // FILTER_LIST: the first returned id becomes pendingEvent and pops up now when its when
        // value is 0. GET_RED_PACK continues into that event's target.
        if (loadRequest.equals("FILTER_LIST")) {
            List<Integer> eventIds = ((FilterEvetntBean) data).getAppendData().getList();
            if (eventIds != null && eventIds.size() > 0) {
                pendingEvent = EventUtils.getEventFromId(eventIds.get(0));
                if (pendingEvent.getWhen() == 0) {
                    EventUtils.showPopup(this, tvClassClickcount, pendingEvent);
                }
            }
        } else if (loadRequest.equals("GET_RED_PACK")) {
            if (pendingEvent != null) {
                EventUtils.goToWhat(this, pendingEvent);
            }
        }
    }

    @Override
    public void faildCalllback(String loadRequest, Call call, Exception e, int requestCode) {
        // Only GET_RED_PACK failures go to EventUtils; FILTER_LIST failures are ignored.
        if (loadRequest.equals("FILTER_LIST")) {

        } else if (loadRequest.equals("GET_RED_PACK")) {
            if (pendingEvent != null) {
                EventUtils.eventErrorHandle(pendingEvent);
            }
        }
    }

    @Override
    public void errorCalllback(String loadRequest, Object data, int requestCode) {
        // Error replies are handled the same way as failures.
        if (loadRequest.equals("FILTER_LIST")) {

        } else if (loadRequest.equals("GET_RED_PACK")) {
            if (pendingEvent != null) {
                EventUtils.eventErrorHandle(pendingEvent);
            }
        }
    }

    @Override
    public void OnRewardItemClick(String sum) {
        // Builds the reward order; the reply arrives as COURSE_BUY_ORDER in analysisData. If a put
        // throws, the error is logged and the partly filled object is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("umiid", AppConfig.userUmiid);
            object.put("utoken", AppConfig.userUtoken);
            object.put("client", AppConfig.appType);
            object.put("paytype", "2");
            object.put("ordertype", "1");//课程打赏为１

            object.put("receiveumiid", teacherUmiid);
            object.put("sumprice", sum);//金额
            object.put("crid", courseId);//小班课id
            object.put("crsid", seriesId);//系列课id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        classApi.postJsonData(this, "COURSE_BUY_ORDER", object.toString(), true, true, false, null);
    }

    //微信支付
    private void initPayHandler() {
        // The no-argument Handler runs on the thread that builds it, here the main thread from
        // onCreate. On the code sent by the COURSE_BUY_ORDER branch it fills a PayReq from
        // orderData and hands it to IWXAPI; extData "class" is the same text the RecordItem
        // handler checks.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 65540) {
                    DebugLog.log("CoursePayAct", "调用微信APP发起支付");
                    PayReq request = new PayReq();
                    request.appId = AppConfig.wechatAppId;
                    request.partnerId = orderData.getMchid();
                    request.prepayId = orderData.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = orderData.getNoncestr();
                    request.timeStamp = orderData.getTimestamp();
                    request.sign = orderData.getSign();
                    request.extData = "class";
                    // The result of sendReq is only logged.
                    if (wxApi.sendReq(request)) {
                        Log.i("CoursePayAct", "调用true");
                    } else {
                        Log.i("CoursePayAct", "调用fail");
                    }
                }
            }
        };
    }


    /**
     * Title "class" sends the user to the order page for orderId from the last reward order.
     */
    @Subscribe
    public void onEventMainThread(RecordItem item) {//支付结束后个当前页传过来的消息，判断是哪个页面回调回来的消息
        if (item.getTitle().equals("class")) {
            OrderActivityLauncher.start(this, orderId);
        }
    }

    /**
     * A known groupchatid gets its notecount raised by one, say 2 to 3; a new one is added with a
     * count of 1. The adapter is then redrawn.
     */
    @Subscribe
    public void onEventMainThread(NoteItem item) {//新增笔记后消息
        ClassNoteBean.AppendDataBean.ListBean note = item.getNote();
        if (noteMap != null) {
            if (noteMap.containsKey(note.getGroupchatid())) {
                int notecount = noteMap.get(note.getGroupchatid()).getNotecount();
                notecount = notecount + 1;
                noteMap.get(note.getGroupchatid()).setNotecount(notecount);
            } else {
                note.setNotecount(1);
                noteMap.put(note.getGroupchatid(), note);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports the time since enterTime; onStart resets it, so each visible span is reported once.
     * Five minutes on screen sends 300,000 ms.
     */
    @Override
    protected void onStop() {
        super.onStop();
        CommonRequest.submitClassDrua(this, courseType, System.currentTimeMillis() - enterTime, courseId, seriesId);
    }

    @Override
    public void onStart() {
        super.onStart();
        enterTime = System.currentTimeMillis();
    }

    /**
     * Teardown in order: timer, EventBus, pending playHandler work, IM listener, saved position,
     * study record.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        playHandler.removeCallbacksAndMessages(null);
        TIMManager.getInstance().removeMessageListener(this);
        SpUtils.put(ClassAutoActivity.this, AppConfig.userUmiid + courseId, firstVisibleIndex);
        // Unless the record is already marked "1", this visit's seconds since enterTime are added:
        // 120 + 50 = 170 against a total of 150 writes "170#1", against 200 writes "170#0". With a
        // total of 0 any value writes "#1".
        if (TextUtils.isEmpty(finishedFlag) || !finishedFlag.equals("1")) {
            studiedSeconds = (int) (studiedSeconds + (System.currentTimeMillis() - enterTime) / 1000);
            if (studiedSeconds >= totalVoiceSeconds) {
                SpUtils.put(ClassAutoActivity.this, AppConfig.userUmiid + courseId + "time1", studiedSeconds + "#1");
            } else {
                SpUtils.put(ClassAutoActivity.this, AppConfig.userUmiid + courseId + "time1", studiedSeconds + "#0");
            }
        }
    }

    /**
     * Auto-play state machine. Message 1 shows classList[playIndex] and advances; 2 shows
     * everything up to a catch-up point; 3 waits the current item's duration and then sends 1; 4
     * ends play. Messages and delayed tasks all pass through this handler, so
     * removeCallbacksAndMessages(null) stops play in one call.
     */
    private Handler playHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // playIndex is in range here: 3 sends 1 only when playIndex is below the size,
                    // and the start path uses 0 after checking that the list is not empty.
                    displayList.add(classList.get(playIndex));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int first = lvClass.getFirstVisiblePosition();
                            int last = lvClass.getLastVisiblePosition();
                            if (playIndex >= first && playIndex <= last) {
                                // The +1 skips the header. Example: playIndex 7 with first visible
                                // 5 gives child 3, list position 8.
                                View view = lvClass.getChildAt(playIndex + 1 - first);
                                adapter.getView(playIndex, view, lvClass);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    // A new row below the screen raises the unread badge instead of scrolling; a
                    // visible one is followed and the badge cleared.
                    if (lvClass.getLastVisiblePosition() < playIndex) {
                        unreadCount++;
                        tvScrollDown.setText(getString(R.string.string_new_notice) + "(" + unreadCount + ")");
                        tvScrollDown.setVisibility(View.VISIBLE);
                        tvScrollDown.setVisibility(View.VISIBLE);
                    } else {
                        lvClass.smoothScrollToPosition(playIndex);
                        lvClass.setSelectionFromTop(playIndex, 0);
                        tvScrollDown.setVisibility(View.INVISIBLE);
                        unreadCount = 0;
                    }
                    // Advance, then 3 schedules the next item.
                    playIndex++;
                    playHandler.sendEmptyMessage(3);
                    break;
                case 2:
                    // Adds items 0 to playIndex and leaves playIndex one past them: playIndex 1
                    // adds items 0 and 1 and becomes 2.
                    for (int i = 0; i < classList.size(); i++) {
                        if (playIndex == i) {
                            displayList.add(classList.get(i));
                            playIndex++;
                            break;
                        } else {
                            if (playIndex > i) {
                                displayList.add(classList.get(i));
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int first = lvClass.getFirstVisiblePosition();
                            int last = lvClass.getLastVisiblePosition();
                            if (playIndex >= first && playIndex <= last) {
                                View view = lvClass.getChildAt(playIndex + 1 - first);
                                adapter.getView(playIndex, view, lvClass);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    lvClass.smoothScrollToPosition(playIndex);
                    lvClass.setSelectionFromTop(playIndex, 0);
                    playHandler.sendEmptyMessage(3);
                    break;
                case 3:
                    // Waits for the current item, then sends 1: text 200 ms per character within
                    // 2000 to 20000 (5 chars give 2000, 30 give 6000, 150 give 20000); voice its
                    // seconds × 1000 + 1850, or 2000 + 1850 without a duration; image and video
                    // 5000 − 150; others 3000 − 150. Once playIndex equals the size, 4 follows
                    // after 2000 ms.
                    if (playIndex <= classList.size() - 1) {
                        if (classList != null && classList.size() > 0) {
                            if (classList.get(playIndex).getContenttype().equals("1")) {
                                if (classList.get(playIndex).getBody().length() * charMillis < 2000) {
                                    playHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            playHandler.sendEmptyMessage(1);
                                        }
                                    }, 2000);
                                } else if (classList.get(playIndex).getBody().length() * charMillis > 20000) {
                                    playHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            playHandler.sendEmptyMessage(1);
                                        }
                                    }, 20000);
                                } else {
                                    playHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            playHandler.sendEmptyMessage(1);
                                        }
                                    }, classList.get(playIndex).getBody().length() * charMillis);
                                }
                            } else if (classList.get(playIndex).getContenttype().equals("4")) {
                                playHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        playHandler.sendEmptyMessage(1);
                                    }
                                }, (classList.get(playIndex).getVoiceduration() != null ? Long.valueOf(classList.get(playIndex).getVoiceduration()) * 1000 : defaultVoiceMillis) + 1850);
                            } else if (classList.get(playIndex).getContenttype().equals("2")) {
                                playHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        playHandler.sendEmptyMessage(1);
                                    }
                                }, imageMillis - lagMillis);
                            } else if (classList.get(playIndex).getContenttype().equals("5")) {
                                playHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        playHandler.sendEmptyMessage(1);
                                    }
                                }, videoMillis - lagMillis);
                            } else {
                                playHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        playHandler.sendEmptyMessage(1);
                                    }
                                }, defaultMillis - lagMillis);
                            }
                        }

                    } else if (playIndex == classList.size()) {
                        //最后一条消息执行完毕
                        playHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playHandler.sendEmptyMessage(4);
                            }
                        }, defaultVoiceMillis);
                    }
                    break;
                // End of play: the footer goes in when there are rows, remaining callbacks are
                // dropped, and the unread or scroll rule runs once more.
                case 4:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (displayList.size() > 0) {
                                lvClass.addFooterView(footerView);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                    //停止播放
                    playHandler.removeCallbacksAndMessages(null);
                    if (lvClass.getLastVisiblePosition() < playIndex) {
                        unreadCount++;
                        tvScrollDown.setText(getString(R.string.string_new_notice) + "(" + unreadCount + ")");
                        tvScrollDown.setVisibility(View.VISIBLE);
                    } else {
                        lvClass.smoothScrollToPosition(playIndex);
                        lvClass.setSelectionFromTop(playIndex, 0);
                        unreadCount = 0;
                        tvScrollDown.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //默认语音时长
    private long defaultVoiceMillis = 2000;
    /**
     * Times in milliseconds: 86,400,000 is one day for the mode choice; defaultVoiceMillis 2000 is
     * the start delay, voice fallback and end delay; charMillis is per text character; lagMillis
     * 150 is taken off image, video and default waits. playIndex −1 means auto-play has not
     * started.
     */
    private long dayMillis = 1000 * 60 * 60 * 24;
    //每个字时长
    private long charMillis = 200;
    //图片时长
    private long imageMillis = 5000;
    //消息时长
    private long defaultMillis = 3000;
    //视频时长
    private long videoMillis = 5000;
    //提前量
    private long lagMillis = 150;
    //未读条数
    private int unreadCount = 0;
    //当前正在播放的序号
    private int playIndex = -1;

    @Override
    public void onPlayChanged(int position, boolean isStart) {
    }

    /**
     * Only stores the report; rlPosition is rechecked on the next scroll stop or layout change.
     */
    @Override
    public void onPlayStateChanged(int position, boolean isStart, int height) {
        int first = lvClass.getFirstVisiblePosition();
        showNewNotice = isStart;
        anchorHeight = height;
        anchorPosition = position;
    }

    /**
     * Exit closes the dialog and finishes only for flag "1"; the rating choice passes the flag on
     * to the popup, so cancelling there also finishes for "1".
     */
    public void showQuitDialog(final String flag) {
        ratingDialog = new MyDialog(this, "您的评分会让老师做的更好", "");
        ratingDialog.show();
        ratingDialog.setCanel("退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingDialog.dismiss();
                if (flag.equals("0")) {
                } else if (flag.equals("1")) {
                    finish();
                }
            }
        });
        ratingDialog.setOk("星级评分", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratingDialog.dismiss();
                showRatingPopup(flag);
            }
        });
    }

    /**
     * The GET_CLASS_NOTE reply fills noteMap and hands it to the adapter.
     */
    private void loadClassNotes() {
        noteParams.clear();
        //登陆用户的信息
        noteParams.put("umiid", AppConfig.userUmiid);
        noteParams.put("utoken", AppConfig.userUtoken);
        noteParams.put("crid", courseId + "");
        noteParams.put("classId", classId + "");
        classApi.requestRaw(this, ApiUrls.listGroupClassroomWithNoteUrl, this, "GET_CLASS_NOTE", noteParams, false, true, false, null);
    }

    /**
     * Appends the whole reply, adds the footer once rows exist, then restores the position as
     * loadLocalRecords does. A saved position of 12 with no groupchatid selects list position 12.
     */
    public void showClassList(Object data) {
        displayList.addAll(((ClassBean) data).getAppendData().getList());

        adapter.notifyDataSetChanged();
        if (displayList.size() > 0) {
            lvClass.addFooterView(footerView);
        }
        firstVisibleIndex = (int) SpUtils.get(this, AppConfig.userUmiid + courseId, 0);
        if (!TextUtils.isEmpty(groupChatId)) {
            for (int i = 0; i < displayList.size(); i++) {
                if (displayList.get(i).getGroupchatid().equals(groupChatId)) {
                    lvClass.setSelectionFromTop(i, 0);
                }
            }
        } else {
            lvClass.setSelection(firstVisibleIndex);
        }
    }

    /**
     * umiid is sent only when set. Each page asks for AppConfig.listPageSize items.
     */
    public void loadHistory() {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            chatParams.put("umiid", AppConfig.userUmiid);
        }
        chatParams.put("client", AppConfig.appType);
        chatParams.put("utoken", AppConfig.userUtoken);
        // infoid, once set by the load-more listener, stays in chatParams and selects the next
        // page.
        chatParams.put("crid", courseId);
        chatParams.put("length", AppConfig.listPageSize);
        chatParams.put("moduleType", "2");
        chatParams.put("classId", classId);
        aliyunRequest.fetchHistory(this, this, "LIVE_HOSTORY_URL", chatParams, false, false, false, null);
    }

    /**
     * 发送消息
     */
    private void sendMessageRequest(String message) {
        // The same map is reused, so each send overwrites the previous values; the reply tag is
        // GOOD_OR_SEND_MESSAGE.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            sendParams.put("umiid", AppConfig.userUmiid);
        }
        sendParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            sendParams.put("utoken", AppConfig.userUtoken);
        }
        sendParams.put("crid", courseId);
        sendParams.put("moduleType", "2");
        sendParams.put("classId", classId);
        sendParams.put("type", "2");
        sendParams.put("msg", message);
        if (classId != null && !TextUtils.isEmpty(classId)) {
            sendParams.put("classId", classId);
        }
        aliyunRequest.submitRecord(this, "GOOD_OR_SEND_MESSAGE", sendParams, false, false, false, null);
    }

    private HomeRequestImpl homeRequest;

    private void loginIm() {
        //ＩＭ登陆(与app合一)
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            //聊天室消息接收，获取到操作句柄
            homeRequest = new HomeRequestImpl();
            // The IM signature is requested only when no user is logged in, or a different one is.
            // The message listener is replaced on every call, including each onResume.
            if (TIMManager.getInstance().getLoginUser() == null || !TIMManager.getInstance().getLoginUser().equals(AppConfig.userUmiid)) {
                HashMap<String, String> taskParam = new HashMap<>();
                taskParam.put("umiid", AppConfig.userUmiid);
                taskParam.put("utoken", AppConfig.userUtoken);
                // The signature reply arrives under the GET_IM_SIG tag.
                homeRequest.loginIm(this, "GET_IM_SIG", taskParam, false, false, false, null);
            }
        }
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }


    /**
     * Scans every element of every incoming message. Only Custom elements with a JSON payload, in
     * a conversation whose peer equals roomName, of type "4" and with a content umiid other than
     * the user's, are added to the top of the history with the count raised. An empty payload
     * returns true at once and the rest of the batch is not read; JSON errors are logged and the
     * scan goes on.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage timMessage : list) {
            for (int i = 0; i < timMessage.getElementCount(); ++i) {
                TIMElem elem = timMessage.getElement(i);
                //获取当前元素的类型
                TIMElemType elemType = elem.getType();
                if (elemType == TIMElemType.Custom) {
                    TIMCustomElem customElem = (TIMCustomElem) elem;
                    byte[] ext = customElem.getData();
                    if (ext == null || ext.length == 0) {
                        return true;
                    }
                    // Bytes decode with the default charset, UTF-8 on Android.
                    String extension = new String(ext);
                    try {
                        JSONObject jsonObject = new JSONObject(extension);
                        if (timMessage.getConversation().getPeer() != null && !TextUtils.isEmpty(timMessage.getConversation().getPeer()) && timMessage.getConversation().getPeer().equals(roomName)) {
                            if (jsonObject.has("type")) {

                                switch (String.valueOf(jsonObject.get("type"))) {
                                    case "4":
                                        JSONObject messageContent = jsonObject.getJSONObject("content");
                                        //判断处理不是自己发送的消息
                                        if (!String.valueOf(messageContent.getInt("umiid")).equals(AppConfig.userUmiid)) {
                                            if (chatInfo != null) {
                                                chatInfo.setTotal(chatInfo.getTotal() + 1);
                                                tvCount.setText(chatInfo.getTotal() + "");
                                            }
                                            ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX messageBean = new ALiHostoryBean.AppendDataBean.ChatInfoBean.DataBeanX();
                                            messageBean.setRole(messageContent.getInt("role"));
                                            messageBean.setName(messageContent.getString("name"));
                                            messageBean.setHeadimg(messageContent.getString("headimg"));
                                            messageBean.setContent(messageContent.getString("content"));
                                            historyList.add(0, messageBean);
                                            //展示历史内容
                                            historyAdapter.notifyDataSetChanged();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }
}

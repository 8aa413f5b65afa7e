/*
 * Shows the detail page of a series or class the user already owns, filling its views from a
 * SeriesDetailBean given to the constructor or restored from saved state. onCreateView binds the
 * views, runs bindSeriesInfo through initViews, builds the reward-record popup and prepares the
 * WeChat pay client and its handler. User actions arrive in onClick. Network replies come back
 * through analysisData by tag: a reward order goes to payHandler to start payment, record pages
 * are appended to the popup list, and course info picks which screen to open. Audio playback
 * shares the player from MusicPlayerManager and the AppConfig.currentIndex and isUploading flags
 * with other screens, and a downloaded clip reaches togglePlayback through onComplete.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AlivePlayerActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.RewardRecoredAdapter;
import com.quatelio.artfire.buy.bean.RewardRecoredBean;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.buy.bean.SeriesRewardBean;
import com.quatelio.artfire.buy.activity.AllStudentActivity;
import com.quatelio.artfire.buy.request.SeriesMinutiaApi;
import com.quatelio.artfire.buy.request.SeriesMinutiaApiImpl;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.UserRequests;
import com.quatelio.artfire.global.network.FileDownloadCallback;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.views.RewardView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves as the listener for view clicks, network replies (analysisData and
 * errorhandle), file-download progress and reward amount picks, so each callback tells its events
 * apart by view id or tag.
 */
public class purchasedSeriesInfoFragment extends BaseFragment implements View.OnClickListener, ResponseCallback, FileDownloadCallback, RewardView.OnRewardItemClickListener {
    @BindView(R.id.tv_progres)
    TextView tvProgres;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.img_new_update)
    ImageView imgNewUpdate;
    @BindView(R.id.iv_live_state)
    ImageView ivLiveState;
    @BindView(R.id.tv_which_period)
    TextView tvWhichPeriod;
    @BindView(R.id.new_update_title)
    TextView newUpdateTitle;
    @BindView(R.id.new_update_context)
    TextView newUpdateContext;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.img_recommend_background)
    ImageView imgRecommendBackground;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.tv_recommend_content)
    TextView tvRecommendContent;
    @BindView(R.id.teacher_icon)
    ImageView teacherIcon;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.tv_teacher_introduction)
    CheckOverSizeTextView tvTeacherIntroduction;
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
    @BindView(R.id.tv_course_know)
    TextView tvCourseKnow;
    @BindView(R.id.tv_reward_num)
    TextView tvRewardNum;
    @BindView(R.id.tv_reward_record)
    TextView tvRewardRecord;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.ll_recommend_read)
    LinearLayout llRecommendRead;
    @BindView(R.id.ll_new_update_course)
    LinearLayout llNewUpdateCourse;
    @BindView(R.id.ll_course_know)
    LinearLayout llCourseKnow;
    @BindView(R.id.ll_apply_number)
    LinearLayout llApplyNumber;
    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    @BindView(R.id.ll_teach_recommend)
    LinearLayout llTeachRecommend;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Created in initViews with the pattern "0.00", so a reward total of "12.5" shows as ¥12.50
     * and "8" as ¥8.00.
     */
    DecimalFormat moneyFormat;

    /**
     * The adapter, list and pull-to-refresh container all belong to the popup view built in
     * initRecordPopup, not to the fragment layout.
     */
    RewardRecoredAdapter rewardRecordAdapter;
    MyListView recordListView;
    MyPullToRefreshScrollView recordRefreshScrollView;

    private Unbinder unbinder;
    /**
     * Set by bindSeriesInfo. The teacher icon click, the reward dialog and the extras for the
     * class screen read it later, so those paths need bindSeriesInfo to have run first.
     */
    private SeriesDetailBean.AppendDataBean.BaseBean baseBean;


    /**
     * Holds the eight avatar slots in display order, so student i from the detail bean is drawn
     * into slot i.
     */
    private List<ImageView> personalImages;


    RewardView rewardView;
    Map<String, String> paramMap;
    SeriesRewardBean rewardBean;
    /**
     * Filled from the COURSE_BUY_ORDER reply before the pay message is posted, so payHandler
     * always finds the order fields of the latest reply when it builds the payment request.
     */
    SeriesRewardBean.AppendDataBean.O2Bean o2Bean;
    /**
     * The same list instance is handed to rewardRecordAdapter. Its size is also the offset for the
     * next page request, so it must only grow by appending.
     */
    List<RewardRecoredBean.AppendDataBean.RewardlistBean> rewardRecords;
    private IWXAPI wxApi;
    private Handler payHandler;
    RewardRecoredBean rewardRecordBean;
    private String orderId;

    /**
     * Taken from MusicPlayerManager when the recommend image is clicked, so togglePlayback,
     * startPlayback and onComplete need that click to have happened first.
     */
    private MediaPlayer mediaPlayer;
    private File mp3File;
    private String voiceUrl;
    /**
     * Tells togglePlayback whether a stopped player should resume at its position (true) or
     * prepare the file from the start (false).
     */
    private boolean paused;
    private boolean isTeacher;

    private SeriesMinutiaApi courseInfoRequest;

    /**
     * Formats millisecond values as minutes and seconds. initViews sets its zone to UTC so 75000
     * ms prints "01:15" and not a time shifted by the device zone. Past an hour the minutes wrap,
     * so 3,700,000 ms prints "01:40".
     */
    private SimpleDateFormat timeFormat=new SimpleDateFormat("mm:ss");
    private Handler progressHandler=new Handler();
    /**
     * Writes the player position into tvTime1 and posts itself again one second later. It keeps
     * running until removeCallbacks is called on pause, on completion or in onPause.
     */
    private Runnable progressRunnable=new Runnable() {
        @Override
        public void run() {
            tvTime1.setText(timeFormat.format(mediaPlayer.getCurrentPosition()));


            progressHandler.postDelayed(progressRunnable, 1000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchased__series_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // After recreation the saved bean replaces the constructor value only when it is present.
        // courseId falls back to its current value when the key is missing.
        if (savedInstanceState != null) {

            if (savedInstanceState.getParcelable("SeriesDetailBean")!=null) {
                seriesDetail = savedInstanceState.getParcelable("SeriesDetailBean");
            }
            courseId = savedInstanceState.getString("crid", courseId);

        }
        // initViews must come first. It creates rewardRecords and calls bindSeriesInfo, and
        // initRecordPopup then passes that same list to the adapter.
        initViews();
        initRecordPopup();
        // The client is created with no app id and then registered with the configured one.
        // payHandler is built here so it exists before any order reply can arrive.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        if (wxApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        initPayHandler();
        return view;
    }

    private String courseId;
    private SeriesDetailBean seriesDetail;
    /**
     * A fragment built this way has no courseId or seriesDetail of its own, so it relies on
     * onCreateView restoring them from saved state before bindSeriesInfo reads seriesDetail.
     */
    public purchasedSeriesInfoFragment() {

    }

    /**
     * s is the course id used for the all-students screen, reward record paging and reward
     * requests.
     */
    public purchasedSeriesInfoFragment(String s, SeriesDetailBean seriesDetailBean) {
        courseId = s;
        seriesDetail = seriesDetailBean;
    }

    private void initViews() {
        moneyFormat = new DecimalFormat("0.00");
        // The zone is set before bindSeriesInfo runs, because the voice duration shown there goes
        // through the same formatter as the playback position.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        llReward.setVisibility(View.VISIBLE);
        paramMap = new HashMap<>();
        rewardRecords = new ArrayList<>();
        personalImages = new ArrayList<>();
        personalImages.add(imgPersonal1);
        personalImages.add(imgPersonal2);
        personalImages.add(imgPersonal3);
        personalImages.add(imgPersonal4);
        personalImages.add(imgPersonal5);
        personalImages.add(imgPersonal6);
        personalImages.add(imgPersonal7);
        personalImages.add(imgPersonal8);
        imgRecommend.setOnClickListener(this);
        llOnclick.setOnClickListener(this);

        tvProgres.setOnClickListener(this);
        tvLookMore.setOnClickListener(this);
        imgPersonalMore.setOnClickListener(this);
        ivReward.setOnClickListener(this);
        tvRewardRecord.setOnClickListener(this);
        bindSeriesInfo();

        // baseBean is read when the click happens, not when the listener is set, so it reflects
        // the last bindSeriesInfo call.
        teacherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeLauncher.startUserHome(getActivity(), baseBean.getTeacher().getUmiid()+"");
            }
        });
    }


    /**
     * Both values are final so the anonymous listener can capture them. A later call for the same
     * slot replaces the earlier listener.
     */
    private void setStudentClickListener(final int i, final int umiid) {
        personalImages.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    UserHomeLauncher.startUserHome(getActivity(), umiid + "");

            }
        });
    }

    /**
     * Fills each section from the base part of the detail bean: reward total, latest course,
     * recommended reading, teacher, enrolled students and course notes. Sections whose data is
     * missing are hidden or keep their layout defaults.
     */
    public void bindSeriesInfo() {
        baseBean = seriesDetail.getAppendData().getBase();
        // The total arrives as a string and is parsed to a double, so only non-null, non-empty
        // values are shown.
        if (baseBean.getRewardnumber() != null && !baseBean.getRewardnumber().equals(""))
            tvRewardNum.setText("¥" + moneyFormat.format(Double.valueOf(baseBean.getRewardnumber())));
        // The latest-course block shows only when seriesstate is 0 and the list has at least one
        // entry, and then only its first element is used.
        if (baseBean.getSeriesstate() == 0 && baseBean.getNewupdatecourse() != null && baseBean.getNewupdatecourse().size() > 0) {
            llNewUpdateCourse.setVisibility(View.VISIBLE);
            SeriesDetailBean.AppendDataBean.BaseBean.NewupdatecourseBean newupdatecourseBean = baseBean.getNewupdatecourse().get(0);
            if (newupdatecourseBean.getCourseheadimage() != null)
                ImageLoader2.loadSizedUrlError(newupdatecourseBean.getCourseheadimage(), imgNewUpdate);
            if (newupdatecourseBean.getCoursename() != null)
                newUpdateTitle.setText(newupdatecourseBean.getCoursename());
            if (newupdatecourseBean.getCourseinfo() != null)
                newUpdateContext.setText(newupdatecourseBean.getCourseinfo());
            // The label depends on crsType. For type 2, live courses (form 1) use the live-start
            // prefix and all others the video-start prefix. For type 1, form 1 gets the live
            // prefix, form 3 the video prefix, and any other form only a "yyyy-MM-dd" date. Any
            // other crsType leaves the label unchanged. dateTimeFormat is a field initializer, so
            // it is ready before this runs.
            if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
                //class
                //直播课显示“开始直播时间”，录播课显示“开播时间”
                if (newupdatecourseBean.getCourseform() == 1) {
                    //live
                    String startTime = dateTimeFormat.format(new Date(newupdatecourseBean.getCoursestarttime()));
                    tvWhichPeriod.setText(getString(R.string.string_begin_alive_time) + startTime);
                } else
                    tvWhichPeriod.setText(getString(R.string.string_open_video_time)+dateTimeFormat.format(new Date(newupdatecourseBean.getCoursestarttime())));
            } else if (seriesDetail.getAppendData().getBase().getCrsType() == 1) {
                //series
                if (newupdatecourseBean.getCourseform() == 1)
                    //显示“开始直播时间”
                {
                    String startTime = dateTimeFormat.format(new Date(newupdatecourseBean.getCoursestarttime()));

                    tvWhichPeriod.setText(getResources().getString(R.string.string_begin_alive_time) + startTime);
                }
                else if (newupdatecourseBean.getCourseform() == 3){
                    tvWhichPeriod.setText(getString(R.string.string_open_video_time)+dateTimeFormat.format(new Date(newupdatecourseBean.getCoursestarttime())));
                }
                else
                    tvWhichPeriod.setText(TimeUtils.formatTime(newupdatecourseBean.getCoursestarttime() + "", "yyyy-MM-dd"));
            }
            // The live-state icon depends on the course form: form 1 picks the icon by livestate,
            // form 2 hides it, and form 3 shows the list icon.
            if (newupdatecourseBean.getCourseform() == 1) {
                //开课方式 1：直播2：录播3：列表
                switch (newupdatecourseBean.getLivestate()) {
                    case 0:
                        //0:预告1：正在直播2：回放
                        ivLiveState.setImageResource(R.mipmap.live_preview);
                        break;

                    case 1:
                        ivLiveState.setImageResource(R.mipmap.live_being);

                        break;


                    case 2:
                        ivLiveState.setImageResource(R.mipmap.live_playback);

                        break;
                }
                // The icon is made visible even when livestate is outside 0 to 2, and in that case
                // it keeps whatever image it already had.
                ivLiveState.setVisibility(View.VISIBLE);
            } else if (newupdatecourseBean.getCourseform() == 2) {
                ivLiveState.setVisibility(View.GONE);

            }
            else if (newupdatecourseBean.getCourseform() == 3) {
                ivLiveState.setImageResource(R.mipmap.video_list);
                ivLiveState.setVisibility(View.VISIBLE);

            }
        } else {


            llNewUpdateCourse.setVisibility(View.GONE);

        }
        // Only the first recommended entry is shown. Its voice URL is stored for the play click,
        // so with no entries voiceUrl stays null and that click does nothing.
        if (baseBean.getRecommendguidance() != null && baseBean.getRecommendguidance().size() > 0) {
            SeriesDetailBean.AppendDataBean.BaseBean.RecommendguidanceBean recommend=baseBean.getRecommendguidance().get(0);

            llRecommendRead.setVisibility(View.VISIBLE);
            if (recommend.getTitle() != null)
                tvRecommendTitle.setText(recommend.getTitle());
            if (recommend.getSubtitle() != null)
                tvRecommendContent.setText(recommend.getSubtitle());
            ImageLoader2.loadSizedUrl(recommend.getImageurl(), imgRecommendBackground);
            tvSize.setText(FileUtils2.formatFileSize(recommend.getVoicefilesize()));
            // The duration is in seconds and is scaled to milliseconds for timeFormat, so 90 shows
            // " | 01:30".
            Date date=new Date(recommend.getVoiceduration()*1000);
            String time=timeFormat.format(date);
            tvTotalTime.setText(" | "+time);
            voiceUrl = recommend.getVoiceurl();

        } else {
            llRecommendRead.setVisibility(View.GONE);
        }
        // The "look more" toggle becomes visible only when the introduction text view reports an
        // overflow. With no teacher at all it is hidden.
        if (baseBean.getTeacher() != null && baseBean.getTeacher().getIcon() != null) {
            ImageLoader2.loadCircleAvatar(baseBean.getTeacher().getIcon(), teacherIcon);
        }
        if (baseBean.getTeacher() != null && baseBean.getTeacher().getName() != null) {

            teacherName.setText(baseBean.getTeacher().getName());
        }
        if (baseBean.getTeacher() != null) {
            if (baseBean.getTeacher().getIntroduce() != null) {
                tvTeacherIntroduction.setText(baseBean.getTeacher().getIntroduce());

                tvTeacherIntroduction.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                    @Override
                    public void onChanged(boolean b) {
                        if (b) {
                            tvLookMore.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }else {
            tvLookMore.setVisibility(View.GONE);
        }

        tvPersonNumber.setText("已有" + baseBean.getStudentcount() + "人报名");
        if (baseBean.getStudents() != null) {
            // Stops after index 7, so a list of ten students fills just the eight slots and still
            // gives each one its own click target.
            for (int i = 0; i < baseBean.getStudents().size(); i++) {
                ImageLoader2.loadCircleAvatar(baseBean.getStudents().get(i).getIcon(), personalImages.get(i));
                setStudentClickListener(i, baseBean.getStudents().get(i).getUmiid());
                if (i == 7) break;
            }
        }
        // An empty or missing notes string falls back to a fixed resource text.
        if (baseBean.getSeriestips() != null && !baseBean.getSeriestips().equals("")) {

            tvCourseKnow.setText(baseBean.getSeriestips());
        } else {
            tvCourseKnow.setText(getResources().getString(R.string.not_know));

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Dispatches a successful reply on its tag. Each branch parses the raw response text itself.
     */
    @Override
    public void analysisData(String tag, Object object, int i) {
        // Keeps the parsed order and posts message 0x00010004, which equals the 65540 that
        // payHandler checks, so the pay request is built on the handler's thread.
        if (tag.equals("COURSE_BUY_ORDER")) {
            rewardBean = GsonUtil.fromJson2(object.toString(), SeriesRewardBean.class);
            o2Bean = rewardBean.getAppendData().getO2();
            orderId = o2Bean.getOrderid();
            Message msg = new Message();
            msg.what = 0x00010004;
            payHandler.sendMessage(msg);

        } else if (tag.equals("GET_REWARD_RECORED")) {
            // An empty page means the end of the records, so pulling to load more is turned off.
            // Otherwise the page is appended and the list refreshed.
            rewardRecordBean = GsonUtil.fromJson2(object.toString(), RewardRecoredBean.class);

            if (rewardRecordBean.getAppendData().getRewardlist().size() == 0) {
                recordRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            else {
                rewardRecords.addAll(rewardRecordBean.getAppendData().getRewardlist());
                rewardRecordAdapter.notifyDataSetChanged();
            }
        }else if (tag.equals("GET_COURSE_INFO")){
            // Fields read with getString or getInt are required, and a missing one throws
            // JSONException, which is printed and leaves the screen unchanged. notice and
            // recordlasttime are optional, defaulting to null and 0.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(object.toString());
                String notice = null;
                if (jsonObject.getJSONObject("appendData").has("notice")) {

                    notice = jsonObject.getJSONObject("appendData").getString("notice");
                }
                String teacherName = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                String teacherUmiid = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                String teacherIcon = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("icon");
                String courseName = jsonObject.getJSONObject("appendData").getString("coursename");
                String state = jsonObject.getJSONObject("appendData").getString("crstate");
                String shares = jsonObject.getJSONObject("appendData").getString("share");
                String courseRecordState = jsonObject.getJSONObject("appendData").getString("courserecordstate");
                int clickCount = jsonObject.getJSONObject("appendData").getInt("clickcount");
                Long recordLastTime = 0l;
                if (jsonObject.getJSONObject("appendData").has("recordlasttime")) {
                    recordLastTime = jsonObject.getJSONObject("appendData").getLong("recordlasttime");
                }
                String startTimeValue = jsonObject.getJSONObject("appendData").getString("starttime");

                // The local timestamp is stored under the first latest-course id plus
                // "series_lasttime", defaulting to 0. When the server value is newer it is saved
                // and every row of that course's table ("ClassInfo" + user id + course id) is
                // deleted, if the table exists.
                long time = (long) SpUtils.get(getActivity(), seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid() + "series_lasttime", Long.parseLong("0"));
                if (recordLastTime> time) {//录播课网络时间大于本地，则删除
                    SpUtils.put(getActivity(), seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid() + "series_lasttime", recordLastTime);
                    // The first time through, a writable database is opened and kept in the
                    // database field for later checks. Both branches then run the same existence
                    // check and delete.
                    if (database == null) {
                        database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid(), database)) {
                            SQLiteDatabase db = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                            db.execSQL("delete from " + "ClassInfo" + AppConfig.userUmiid + seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid());
                        }
                    } else {
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid(), database)) {
                            SQLiteDatabase db = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                            db.execSQL("delete from " + "ClassInfo" + AppConfig.userUmiid + seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid());
                        }
                    }
                }
                // isTeacher is reset for each response and set true only when jurisdiction is
                // present and contains the current user.
                isTeacher=false;
                if (jsonObject.getJSONObject("appendData").has("jurisdiction")){
                if (jsonObject.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)){

                    isTeacher=true;
                }else {
                    isTeacher=false;

                }}
                // Only when crstate is "0" and the user is a teacher does courserecordstate
                // matter: "0" opens the recording screen, while "2" and "1" just show a status
                // toast. Every other case falls through to the class screen.
                if(state.equals("0")&&isTeacher&&courseRecordState.equals("0")) {//正在录制

                    //courseId获取是第一话的id
                    Intent intent=new Intent();
                    intent.putExtra("crid", seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid()+"");

                    intent.setClass(getActivity(), RecordCourseActivity.class);
                    startActivity(intent);

                }else if(state.equals("0")&&isTeacher&&courseRecordState.equals("2")){//正在上传数据
                    ToastHelper.showTopToast(getActivity(),getString(R.string.releaseing));
                }else if(state.equals("0")&&isTeacher&&courseRecordState.equals("1")){//正在整理数据
                    ToastHelper.showTopToast(getActivity(),getString(R.string.data_tidy));
                }
                else {
                    // Builds the class screen intent from both the series bean and the reply.
                    // isOpen is true only when the first latest course has publish state 1 and
                    // record state 3.
                    Intent intent = new Intent();
                    intent.putExtra("seriesid", baseBean.getSeriesid() + "");
                    intent.putExtra("crid", seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid() + "");
                    intent.putExtra("tit", courseName);
                    intent.putExtra("clickcount", clickCount + "");
                    intent.putExtra("isTacher", isTeacher);
                    intent.putExtra("coursetype", "2");//判断是系列课还是单节课
                    intent.putExtra("teacherName", teacherName);//老师信息
                    intent.putExtra("teacherUmiid", teacherUmiid);
                    intent.putExtra("teacherIcon", teacherIcon);
                    intent.putExtra("notice", notice);
                    intent.putExtra("startTime", startTimeValue);
                    intent.putExtra("isOpen", seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCoursepublishstate()==1&&seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourserecordstate()==3?true:false);

                    intent.putExtra("seriesname",seriesDetail.getAppendData().getBase().getSeriesname());

                    // Type 1 opens ClassActivity. Type 2 also passes classId and opens
                    // ClassAutoActivity.
                    if (seriesDetail.getAppendData().getBase().getCrsType()==1) {//系列课
                        intent.setClass(getActivity(), ClassActivity.class);
                    }else if (seriesDetail.getAppendData().getBase().getCrsType()==2){
                        intent.putExtra("classId",seriesDetail.getAppendData().getClassId());
                        intent.setClass(getActivity(), ClassAutoActivity.class);
                    }
                    startActivity(intent);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The handler is created in onCreateView on the main thread. It reads o2Bean when the message
     * arrives, so the order must be stored before the message is sent, as analysisData does.
     */
    private void initPayHandler() {
        this.payHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // Fills the request from the stored order fields with the fixed package value and
                // an extData tag, then hands it to the WeChat client. The result of sendReq is
                // only logged.
                if (message.what == 65540) {
                    DebugLog.log("CoursePayAct", "调用微信APP发起支付");
                    PayReq payReq = new PayReq();
                    payReq.appId = AppConfig.wechatAppId;
                    payReq.partnerId = purchasedSeriesInfoFragment.this.o2Bean.getMchid();
                    payReq.prepayId = purchasedSeriesInfoFragment.this.o2Bean.getPrepayid();
                    payReq.packageValue = "Sign=WXPay";
                    payReq.nonceStr = purchasedSeriesInfoFragment.this.o2Bean.getNoncestr();
                    payReq.timeStamp = purchasedSeriesInfoFragment.this.o2Bean.getTimestamp();
                    payReq.sign = purchasedSeriesInfoFragment.this.o2Bean.getSign();
                    payReq.extData = "rewardBoutique";
                    if (purchasedSeriesInfoFragment.this.wxApi.sendReq(payReq)) {
                        Log.i("CoursePayAct", "调用true");
                    } else {
                        Log.i("CoursePayAct", "调用fail");
                    }

                }
            }
        };
    }

    /**
     * Failed requests are ignored. The screen, the popup and any pull state stay as they were.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int i) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Needs a logged-in user and at least one latest-course entry. Forms 1 and 3 open the
            // player directly with autoplay off. Any other form first requests course info, and
            // the choice of screen is made in analysisData under GET_COURSE_INFO.
            case R.id.ll_onclick:
                if (DisplayUtils.isLoggedIn()) {
                    //课程类型1、直播课程2、直播录播课程3、视频（列表）课程
                    if ( seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseform()==1||seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseform()==3) {
                        Intent intent = new Intent(getActivity(), AlivePlayerActivity.class);
                        intent.putExtra("crid", seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid()+"");
                        if (seriesDetail.getAppendData().getBase().getCrsType()==2){
                            intent.putExtra("classId",seriesDetail.getAppendData().getClassId());
                        }
                        intent.putExtra("seriesid",baseBean.getSeriesid()+"");
                        intent.putExtra("mAutoPlay",false);//不是自动播放
                        startActivity(intent);
                    } else
                        requestCourseInfo(seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid()+"");
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                }
                break;
            case R.id.tv_look_more:
                // The current label text decides the direction. Expanding shows the whole
                // introduction, and collapsing calls hide(3) and restores the look-more label.
                if (tvLookMore.getText().toString().equals(getString(R.string.look_more))) {
                    tvTeacherIntroduction.displayAll();
                    tvLookMore.setText(getString(R.string.look_hide));
                } else {
                    tvLookMore.setText(getString(R.string.look_more));
                    tvTeacherIntroduction.hide(3);

                }
                break;
            case R.id.img_personal_more:
                // Opens the full student list for this courseId with the flag "series".
                Intent studentsIntent = new Intent();
                studentsIntent.setClass(getActivity(), AllStudentActivity.class);
                studentsIntent.putExtra("crid", courseId);
                studentsIntent.putExtra("flag", "series");
                startActivity(studentsIntent);
                break;

            case R.id.img_recommend:
                //播放文章音频
                if (!DisplayUtils.isLoggedIn()){
                    startActivity(new Intent(getActivity(), LoginByPhoneActivity.class));
                    return;
                }
                // A guest is sent to login before the shared player is fetched. The file name
                // comes from the URL and the file is kept under the app files folder in "map3".
                mediaPlayer= MusicPlayerManager.getPlayer();
                if (!TextUtils.isEmpty(voiceUrl)){
                    String name=ImageUtil.getFileName(voiceUrl);
                    String localPath=getActivity().getFilesDir().getAbsolutePath()+"/map3/";
                    mp3File=new File(localPath,name);
                    // A cached file plays at once. Otherwise it is downloaded under the tag
                    // "downloadMp3", and onComplete starts playback when the download ends.
                    if (mp3File.exists())
                    togglePlayback();
                    else {
                        tvProgres.setVisibility(View.VISIBLE);
                        UserRequests.downloadMedia(voiceUrl,name,"downloadMp3",localPath,getActivity(),this);
                    }
                }
                break;

            case R.id.iv_reward:
                // The dialog is built fresh on each click with the teacher's details. The chosen
                // amount comes back through OnRewardItemClick.
                rewardView = new RewardView(getContext(), llContent, baseBean.getTeacher().getName(), baseBean.getTeacher().getUmid(), baseBean.getTeacher().getIcon());
                rewardView.show();
                rewardView.setOnRewardItemClickListener(this);
                break;
            case R.id.tv_reward_record:
                // Each opening requests the next page from the current record count. Records
                // already loaded stay in the list, so reopening appends instead of reloading.
                if (recordPopup != null) {
                    recordPopup.showAtLocation(llContent, Gravity.CENTER, 0, 0);
                    loadRewardRecords();
                }
                break;


        }
    }

    @Override
    public void onComplete(String tag, File file, int total) {
        // Only the audio download tag is handled. Playback uses the mp3File path set in onClick,
        // not the file argument.
        if (tag.equals("downloadMp3")){
            tvProgres.setVisibility(View.GONE);
            togglePlayback();
        }
    }

    @Override
    public void onFailure(String message) {
        // The failure message replaces the progress text and stays visible.
        tvProgres.setText(message);
    }

    @Override
    public void onDownloadStart() {
        tvProgres.setVisibility(View.VISIBLE);

    }



    private void togglePlayback() {
        // Works as a small state machine. If the player is playing and currentIndex is 1, this
        // page takes the player over: it stops the current audio and starts its own file. If it is
        // playing otherwise, it pauses and keeps the position. If it is stopped after a pause, it
        // resumes. Otherwise it prepares the file from the start.
        if (mediaPlayer.isPlaying()){
            //当其他页面在播放的时候，点击跳转到播放页面播放
            if (AppConfig.currentIndex==1){
                // Sets currentIndex to 2 and clears isUploading before restarting, so other
                // screens see that this page now owns the player.
                AppConfig.currentIndex=2;
                AppConfig.isUploading=false;
                ((BaseActivity)getActivity()).hidePopupwindow();
                mediaPlayer.stop();
                startPlayback();
            }else {
                // The ticker is removed before pausing so the shown time freezes at the pause
                // point.
                progressHandler.removeCallbacks(progressRunnable);
                mediaPlayer.pause();
                imgRecommend.setImageResource(R.mipmap.play_button);
                paused=true;
            }
        }else {
            if (paused){
                AppConfig.currentIndex=2;
                mediaPlayer.start();
                imgRecommend.setImageResource(R.mipmap.play_stop);
                progressHandler.post(progressRunnable);
                paused=false;
            }
            else
            startPlayback();
        }
    }

    private void startPlayback() {
        // The player is shared, so it is reset before any new source is set. If setDataSource
        // fails, the error is only printed and prepareAsync is still called.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(mp3File.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Preparation runs asynchronously. Start, the ownership flags and the ticker are applied
        // only once the prepared callback fires.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //播放器准备就绪时，关闭最近播放语音条
                ((BaseActivity)getActivity()).hidePopupwindow();
                AppConfig.isUploading=false;
                AppConfig.currentIndex=2;
                mediaPlayer.start();
                progressHandler.post(progressRunnable);
                imgRecommend.setImageResource(R.mipmap.play_stop);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion, currentIndex is set to -1 and paused stays false, so the next
                // click prepares the file from the start.
                AppConfig.currentIndex=-1;
                progressHandler.removeCallbacks(progressRunnable);
                imgRecommend.setImageResource(R.mipmap.play_button);
            }
        });
    }

    //播放结束或者不可见了
    @Override
    public void onPause() {
        // Leaving the page stops the shared player and resets the button, the time and the paused
        // flag, so coming back starts fresh and not from a pause.
        super.onPause();
        MusicPlayerManager.stopPlayback();
        paused=false;
        imgRecommend.setImageResource(R.mipmap.play_button);
        tvTime1.setText("00:00");


        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Used by bindSeriesInfo for course start times. As a field initializer it is ready before
     * onCreateView.
     */
    private SimpleDateFormat dateTimeFormat=new SimpleDateFormat("MM月dd日 HH:mm:ss");

    PopupWindow recordPopup = null;

    private void initRecordPopup() {
        // The popup covers the whole screen and takes focus, so while it shows it receives the
        // touches.
        View view = getActivity().getLayoutInflater().inflate(R.layout.pop_reward_recored, null);
        recordPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        recordPopup.setBackgroundDrawable(new BitmapDrawable());
        recordPopup.setFocusable(true);
        recordPopup.setOutsideTouchable(false);

        final TextView tvNum = view.findViewById(R.id.tv_num);
        final LinearLayout ll = view.findViewById(R.id.ll);
        LinearLayout llParent = view.findViewById(R.id.ll_parent);
        // A tap on the outer layer dismisses the popup. The inner layer gets an empty click
        // handler so taps on its content are consumed and do not close it.
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordPopup != null && recordPopup.isShowing())
                    recordPopup.dismiss();
            }
        });
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        recordListView = view.findViewById(R.id.list_reward_recored);
        recordRefreshScrollView = view.findViewById(R.id.scorll_reward_recored);
        // Pulling from the bottom loads the next page. analysisData disables this once an empty
        // page arrives.
        recordRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        recordRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {


                loadRewardRecords();
            }
        });

        rewardRecordAdapter = new RewardRecoredAdapter(getActivity(), rewardRecords);
        recordListView.setAdapter(rewardRecordAdapter);
    }

    private void loadRewardRecords() {
        // The offset is the number of records already held, sent as a string. After 20 records,
        // the next request passes "20".
        CommonRequest.loadRewardRecored(getActivity(), this, rewardRecords.size() + "", courseId, recordRefreshScrollView);

    }

    @Override
    public void OnRewardItemClick(String number) {
        // The chosen amount is sent with this course id and the teacher's umiid. The reply comes
        // back through analysisData.
        CommonRequest.reward(getActivity(), this, number, courseId, seriesDetail.getAppendData().getBase().getTeacher().getUmiid());
    }

    private void requestCourseInfo(String courseId) {
        // Builds its own parameter map with the course id, the user's id and token, and a fixed
        // method type. The reply is tagged GET_COURSE_INFO.
        courseInfoRequest = new SeriesMinutiaApiImpl();
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("crid", courseId);
        paramMap.put("umiid", AppConfig.userUmiid);
        paramMap.put("utoken", AppConfig.userUtoken);
        paramMap.put("methodtype", "1");
        // classId is added only when it is non-empty.
        if (!TextUtils.isEmpty(seriesDetail.getAppendData().getClassId())) {
            paramMap.put("classId", seriesDetail.getAppendData().getClassId());
        }
        courseInfoRequest.loadSeriesMinutiaDetails(getActivity(), this, "GET_COURSE_INFO", paramMap, true, true, true, null);

    }
    /**
     * Opened lazily by the GET_COURSE_INFO branch of analysisData the first time a stale course
     * table needs clearing.
     */
    private SQLiteDatabase database = null;


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreateView reads, so a recreated fragment gets back the same
        // bean and course id.
        outState.putParcelable("SeriesDetailBean",seriesDetail);
        outState.putString("crid",courseId);
    }
}

/*
 * Shows the introduction tab for a series course the user has not bought. It fills the
 * latest-lesson, audio-guide, teacher, enrolled-student, notice and price views from a
 * SeriesDetailBean passed in through setSeriesData or restored from saved state. onCreateView
 * binds the views, then initViews attaches listeners and calls bindSeriesInfo, which also prepares
 * priceText and shareBean for later taps. Tapping the latest lesson does one of three things:
 * opens a player, asks the server for course details (the reply arrives in analysisData and routes
 * to a recording or class screen), or offers purchase through goToPay. The audio guide is
 * downloaded once into app storage and played on the shared MusicPlayerManager player, while
 * progressUpdater refreshes the elapsed time every second.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AlivePlayerActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.AllStudentActivity;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.buy.request.SeriesMinutiaApi;
import com.quatelio.artfire.buy.request.SeriesMinutiaApiImpl;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.UserRequests;
import com.quatelio.artfire.global.network.FileDownloadCallback;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.views.MyDialog;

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
 * 简介界面
 */
public class UnpurchasedSeriesinfoFragment extends BaseFragment implements View.OnClickListener, ResponseCallback, FileDownloadCallback {


    @BindView(R.id.img_new_update)
    ImageView imgNewUpdate;
    @BindView(R.id.new_update_title)
    TextView newUpdateTitle;
    @BindView(R.id.new_update_context)
    TextView newUpdateContext;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.tv_progres)
    TextView tvProgres;
    @BindView(R.id.tv_recommend_content)
    TextView tvRecommendContent;
    @BindView(R.id.img_recommend_background)
    ImageView imgRecommendBackground;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.tv_course_know)
    TextView tvCourseKnow;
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
    @BindView(R.id.teacher_name)
    TextView teacherName;
    /**
     * This view reports through its listener whether the teacher introduction overflows.
     * bindSeriesInfo uses that report to reveal tvLookMore, and onClick switches between
     * displayAll and hide(3).
     */
    @BindView(R.id.tv_teacher_introduction)
    CheckOverSizeTextView tvTeacherIntroduction;
    @BindView(R.id.ll_teach_recommend)
    LinearLayout llTeachRecommend;
    @BindView(R.id.tv_which_period)
    TextView tvWhichPeriod;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.ll_recommend_read)
    LinearLayout llRecommendRead;
    @BindView(R.id.iv_live_state)
    ImageView ivLiveState;
    @BindView(R.id.ll_new_update_course)
    LinearLayout llNewUpdateCourse;
    @BindView(R.id.teacher_icon)
    ImageView teacherIcon;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    @BindView(R.id.ll_course_know)
    LinearLayout llCourseKnow;
    @BindView(R.id.ll_apply_number)
    LinearLayout llApplyNumber;
    /**
     * Holds the eight avatar views in slot order, so student i in the series list maps to
     * personalImages.get(i). initViews fills it before bindSeriesInfo indexes into it.
     */
    private List<ImageView> personalImages;

    /**
     * Set when the user pauses the guide audio, so the next tap resumes with start instead of
     * preparing again. Completion leaves it untouched and onPause clears it.
     */
    private boolean paused;
    /**
     * Shared player fetched from MusicPlayerManager on each audio tap. It is assigned nowhere
     * else, so togglePlayback, preparePlayer and progressUpdater rely on that tap having happened.
     */
    private MediaPlayer player;
    /**
     * Local copy of the guide audio, stored under the app files directory in a map3 folder and
     * named after the file name in voiceUrl. preparePlayer reads it.
     */
    private File mp3File;
    private String voiceUrl;
    /**
     * Passed to the player and class screens. analysisData recomputes it from the jurisdiction
     * object of each course-info response.
     */
    private boolean isTeacher;

    /**
     * Must be set by setSeriesData before onCreateView runs, or restored from the saved Bundle,
     * because bindSeriesInfo reads it immediately.
     */
    private SeriesDetailBean seriesDetail;
    Unbinder binder;
    ShareBean shareBean;
    /**
     * Two-decimal price string chosen in bindSeriesInfo and sent to the pay screen when isVip is
     * 0.
     */
    private String priceText;
    private SeriesMinutiaApi presenter;
    private int screenWidth;
    private DecimalFormat priceFormat;
    /**
     * Posts progressUpdater once playback starts; callbacks are removed on pause, completion and
     * onPause.
     */
    private Handler handler = new Handler();
    /**
     * Opened lazily in analysisData the first time a newer recording timestamp requires clearing a
     * cached course table, then reused.
     */
    private SQLiteDatabase database = null;
    private SeriesDetailBean.AppendDataBean.BaseBean baseBean;
    private SeriesDetailBean.AppendDataBean.BaseBean.CourselistBean courseListBean;
    /**
     * Formats the player's elapsed milliseconds for tvTime1; a position of 65000 reads "01:05".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private String crid;

    /**
     * Only stores the values and rebinds nothing, so calling it after the view exists does not
     * refresh the screen. The stored crid is later sent to the all-students screen.
     */
    public void setSeriesData(SeriesDetailBean seriesDetail, String crid) {
        this.seriesDetail = seriesDetail;
        this.crid = crid;
    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unpurchased_series_info, container, false);
        binder = ButterKnife.bind(this, view);
        // The keys read here match those written in onSaveInstanceState, so the fragment can
        // rebuild after recreation without setSeriesData being called again.
        if (savedInstanceState != null) {
            seriesDetail = savedInstanceState.getParcelable("SeriesDetailBean");
            crid = savedInstanceState.getString("crid");
        }
        // Must run after ButterKnife.bind, because it attaches listeners to the bound views and
        // fills them through bindSeriesInfo.
        initViews();
        return view;
    }

    private void initViews() {
        presenter = new SeriesMinutiaApiImpl();
        priceFormat = new DecimalFormat("0.00");
        // Pinned to UTC because it formats durations rather than clock times. In a zone offset by
        // 5:30, a position of 0 would otherwise print "30:00".
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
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
        imgPersonalMore.setOnClickListener(this);
        if (tvLookMore != null)
            tvLookMore.setOnClickListener(this);
        // bindSeriesInfo assigns baseBean here. The teacher-icon listener below reads baseBean
        // only when tapped, so it always sees the bound data.
        bindSeriesInfo();
        teacherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the teacher's user page only when the series has a teacher with an umiid.
                // The umiid is turned into a string by concatenating it with "".
                if (baseBean.getTeacher() != null && baseBean.getTeacher().getUmiid() != null) {
                    UserHomeLauncher.startUserHome(getActivity(), "" + baseBean.getTeacher().getUmiid());
                }

            }
        });
    }

    /**
     * Captures umiid as a final value so each avatar keeps the student it was bound with. The slot
     * index must be below eight, because personalImages has eight entries.
     */
    private void setStudentClickListener(int i, final int umiid) {
        personalImages.get(i).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(getActivity(), "" + umiid);
            }
        });
    }

    /**
     * 绑定信息
     */
    public void bindSeriesInfo() {
        // Click handlers, goToPay and analysisData all read baseBean later, so this assignment has
        // to come before any of them runs.
        baseBean = seriesDetail.getAppendData().getBase();
        // The latest-lesson card appears only when seriesstate is 0 and at least one new course
        // exists. Only the first course in that list is shown.
        if (baseBean.getSeriesstate() == 0 && baseBean.getNewupdatecourse() != null && baseBean.getNewupdatecourse().size() > 0) {
            llNewUpdateCourse.setVisibility(View.VISIBLE);
            SeriesDetailBean.AppendDataBean.BaseBean.NewupdatecourseBean course = baseBean.getNewupdatecourse().get(0);
            if (course.getCourseheadimage() != null) {
                ImageLoader2.loadSizedUrlError(course.getCourseheadimage(), imgNewUpdate);
            }
            if (course.getCoursename() != null) {
                newUpdateTitle.setText(course.getCoursename());
            }
            if (course.getCourseinfo() != null) {
                newUpdateContext.setText(course.getCourseinfo());
            }
            if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {//系列课（自动直播）
                if (course.getCourseform() == 1) {//（1.有直播  2.无直播  3.视频列表 ）
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                    String startTime = format.format(new Date(course.getCoursestarttime()));
                    tvWhichPeriod.setText(getString(R.string.string_begin_alive_time) + startTime);
                } else {
                    // dateFormat is a field declared at the end of the class. Field initializers
                    // run when the fragment is constructed, so it is ready before any view is
                    // bound.
                    tvWhichPeriod.setText(getString(R.string.string_open_video_time) + dateFormat.format(new Date(course.getCoursestarttime())));
                }

            } else if (seriesDetail.getAppendData().getBase().getCrsType() == 1) {
                if (course.getCourseform() == 1) {//（1.有直播  2.无直播  3.视频列表 ）
                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                    String startTime = format.format(new Date(course.getCoursestarttime()));
                    tvWhichPeriod.setText(getResources().getString(R.string.string_begin_alive_time) + startTime);
                } else if (course.getCourseform() == 3) {
                    tvWhichPeriod.setText(getString(R.string.string_open_video_time) + dateFormat.format(new Date(course.getCoursestarttime())));
                } else {
                    tvWhichPeriod.setText(TimeUtils.formatTimestamp(course.getCoursestarttime() + "", "yyyy-MM-dd"));
                }
            }

            // Runs after the crsType branches above and writes tvWhichPeriod again for course
            // forms 1, 2 and 3, so for those forms this text is what stays visible. Form 2 shows
            // only a year-month-day date, and form 3 shows the bare month-day-time without a
            // prefix.
            if (course.getCourseform() == 1) {
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                String startTime = format.format(new Date(course.getCoursestarttime()));
                tvWhichPeriod.setText(getResources().getString(R.string.string_begin_alive_time) + startTime);
            } else if (course.getCourseform() == 2) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String startTime = format.format(new Date(course.getCoursestarttime()));
                tvWhichPeriod.setText(startTime);
            } else if (course.getCourseform() == 3) {
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                String startTime = format.format(new Date(course.getCoursestarttime()));
                tvWhichPeriod.setText(startTime);
            }

            // For live courses the badge follows livestate 0, 1 or 2. Any other livestate keeps
            // the view's current image but still makes it visible.
            if (course.getCourseform() == 1) {
                switch (course.getLivestate()) {
                    case 0:
                        ivLiveState.setImageResource(R.mipmap.live_preview);
                        break;
                    case 1:
                        ivLiveState.setImageResource(R.mipmap.live_being);
                        break;
                    case 2:
                        ivLiveState.setImageResource(R.mipmap.live_playback);
                        break;
                }
                ivLiveState.setVisibility(View.VISIBLE);
            } else if (course.getCourseform() == 2) {
                ivLiveState.setVisibility(View.GONE);
            } else if (course.getCourseform() == 3) {
                ivLiveState.setImageResource(R.mipmap.video_list);
                ivLiveState.setVisibility(View.VISIBLE);
            }

        } else {
            llNewUpdateCourse.setVisibility(View.GONE);
        }
        // Only the first guidance entry feeds the audio card, and its voiceurl is kept in voiceUrl
        // for the play button.
        if (baseBean.getRecommendguidance() != null && baseBean.getRecommendguidance().size() > 0) {
            SeriesDetailBean.AppendDataBean.BaseBean.RecommendguidanceBean guidance = baseBean.getRecommendguidance().get(0);
            llRecommendRead.setVisibility(View.VISIBLE);
            if (guidance.getTitle() != null) {
                tvRecommendTitle.setText(guidance.getTitle());
            }
            if (guidance.getSubtitle() != null) {
                tvRecommendContent.setText(guidance.getSubtitle());
            }
            ImageLoader2.loadSizedUrl(guidance.getImageurl(), imgRecommendBackground);
            tvSize.setText(FileUtils2.formatSize(guidance.getVoicefilesize()));
            // Treats voiceduration as seconds. A value of 125 becomes 125000 ms and, formatted as
            // mm:ss in UTC, prints "02:05". Durations of an hour or more show only the minutes
            // within the hour, so 3725 also prints "02:05".
            Date date = new Date(guidance.getVoiceduration() * 1000);
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = format.format(date);
            tvTotalTime.setText(" | " + time);
            voiceUrl = guidance.getVoiceurl();
        } else {
            llRecommendRead.setVisibility(View.GONE);
        }

        if (null != baseBean.getTeacher() && baseBean.getTeacher().getIcon() != null) {
            ImageLoader2.loadCircleAvatar(baseBean.getTeacher().getIcon(), teacherIcon);
        }
        if (null != baseBean.getTeacher() && baseBean.getTeacher().getName() != null) {
            teacherName.setText(baseBean.getTeacher().getName());
        }
        if (null != baseBean.getTeacher() && baseBean.getTeacher().getIntroduce() != null) {
            tvTeacherIntroduction.setText(baseBean.getTeacher().getIntroduce());
            // The listener only ever shows tvLookMore; it never hides it again when the text fits.
            tvTeacherIntroduction.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                @Override
                public void onChanged(boolean isOverSize) {
                    if (isOverSize) {
                        if (tvLookMore != null)
                            tvLookMore.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /*报名人数*/
        tvPersonNumber.setText("已有" + baseBean.getStudentcount() + "人报名");
        // Fills at most eight avatars, because the loop breaks after index 7. A list of 12
        // students loads slots 0 to 7; a list of 3 leaves slots 3 to 7 untouched. The "more" icon
        // opens the full list.
        if (baseBean.getStudents() != null) {
            for (int i = 0; i < baseBean.getStudents().size(); i++) {
                ImageLoader2.loadCircleAvatar(baseBean.getStudents().get(i).getIcon(), personalImages.get(i));
                setStudentClickListener(i, baseBean.getStudents().get(i).getUmiid());
                if (i == 7) break;
            }
        }
        /*课程须知*/
        if (baseBean.getSeriestips() != null && !baseBean.getSeriestips().equals("")) {
            tvCourseKnow.setText(baseBean.getSeriestips());
        } else {//暂无!
            tvCourseKnow.setText(getResources().getString(R.string.not_know));
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // hasbargin is compared with the string "1" and must be non-null. With a bargain price of
        // 12.5, priceText becomes "12.50"; otherwise seriesprice is formatted the same way.
        if (baseBean.getHasbargin().equals("1")) {//有限时折扣
            priceText = decimalFormat.format(baseBean.getSeriesbarginprice());//现价就是  显示限时折扣价格
        } else {//无限时折扣
            priceText = decimalFormat.format(baseBean.getSeriesprice());
        }

        // shareBean stays null unless the series has a share URL. A missing description or title
        // falls back to fixed text, and a missing share image falls back to an empty string.
        if (baseBean.getShare() != null && baseBean.getShare().getUrl() != null) {
            shareBean = new ShareBean();
            shareBean.setUrl(baseBean.getShare().getUrl());
            if (!TextUtils.isEmpty(baseBean.getSeriesheadimage())) {
                shareBean.setPosterHeadimg(baseBean.getSeriesheadimage());
            }
            if (TextUtils.isEmpty(baseBean.getShare().getDesc())) {
                shareBean.setDesc("学艺术，上画友！");
            } else {
                shareBean.setDesc(baseBean.getShare().getDesc());
            }
            if (TextUtils.isEmpty(baseBean.getShare().getHeadimg())) {
                shareBean.setHeadimg("");
            } else {
                shareBean.setHeadimg(baseBean.getShare().getHeadimg());
            }
            if (TextUtils.isEmpty(baseBean.getShare().getTitle())) {
                shareBean.setTitle("画友分享");
            } else {
                shareBean.setTitle(baseBean.getShare().getTitle());
            }
            // Promotion details are attached only when isEarn is 1 and a user umiid is present;
            // they copy the share explanation and earnMoney into the bean.
            if (seriesDetail.getAppendData().getIsEarn() == 1) {
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    shareBean.setExtension(true);
                    shareBean.setShareExplain(seriesDetail.getAppendData().getBase().getShare().getShareExplain());
                    shareBean.setExtensionMoney(seriesDetail.getAppendData().getEarnMoney());
                }
            }
        }
    }


    /**
     * 对课程信息请求重新封装
     */
    private void requestCourseInfo(String crid) {
        // Builds the GET_COURSE_INFO request from the current umiid and utoken with methodtype
        // "1". classId is added only when the series carries one. The reply comes back through
        // analysisData under the same tag.
        Map<String, String> data = new HashMap<>();
        data.put("crid", crid);
        data.put("umiid", AppConfig.userUmiid);
        data.put("utoken", AppConfig.userUtoken);
        data.put("methodtype", "1");
        if (!TextUtils.isEmpty(seriesDetail.getAppendData().getClassId())) {
            data.put("classId", seriesDetail.getAppendData().getClassId());
        }
        presenter.loadSeriesMinutiaDetails(getActivity(), this,
                "GET_COURSE_INFO", data, true, true, true, null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the view fields must not be touched after this.
        binder.unbind();
    }

    /**
     * Request errors are ignored here, so a failed course-info call leaves the user on this screen
     * with nothing opened.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestType) {
    }

    @Override
    public void analysisData(String tag, Object information, int requestType) {
        // Only GET_COURSE_INFO replies are handled. Each field below is read from appendData. A
        // missing required key throws JSONException, which is caught at the end, so no screen
        // opens.
        if (tag.equals("GET_COURSE_INFO")) {
            try {
                JSONObject json = new JSONObject(information.toString());
                String topouceTitle = null;
                if (json.getJSONObject("appendData").has("notice")) {
                    topouceTitle = json.getJSONObject("appendData").getString("notice");
                }
                String teacherName = json.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                String teacherUmiid = json.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                String teacherIcon = json.getJSONObject("appendData").getJSONObject("teacher").getString("icon");
                String tit = json.getJSONObject("appendData").getString("coursename");
                String state = json.getJSONObject("appendData").getString("crstate");//课程状态
                String livestate = json.getJSONObject("appendData").getString("courserecordstate");
                int clickcount = json.getJSONObject("appendData").getInt("clickcount");
                // recordlasttime is optional and defaults to 0. Because the stored value also
                // defaults to 0, the cache check below is skipped when the key is absent.
                Long crlt = 0l;
                if (json.getJSONObject("appendData").has("recordlasttime")) {
                    crlt = json.getJSONObject("appendData").getLong("recordlasttime");
                }

                String starttime = json.getJSONObject("appendData").getString("starttime");
                // The course id comes from the first new-update course of the series, not from the
                // reply, so this handler assumes that list still has an entry.
                String courseId = seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid() + "";
                // Uses a per-course key; course 42, for example, uses "42series_lasttime". When
                // the server reports a newer recording time, the new time is saved and the table
                // named ClassInfo plus the umiid plus the course id is emptied.
                long time = (long) SpUtils.get(getActivity(), courseId + "series_lasttime", Long.parseLong("0"));
                if (crlt > time) {
                    SpUtils.put(getActivity(), courseId + "series_lasttime", crlt);
                    // The database handle is opened once and kept in the field. In both branches,
                    // rows are deleted only when the table exists.
                    if (database == null) {
                        database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + courseId, database)) {
                            MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase().execSQL("delete from " + "ClassInfo" + AppConfig.userUmiid + courseId);//清空该课程
                        }
                    } else {
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + courseId, database)) {
                            MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase().execSQL("delete from " + "ClassInfo" + AppConfig.userUmiid + courseId);//清空该课程
                        }
                    }
                }
                // isTeacher is reset for each response and set true only when "jurisdiction" is
                // present and keyed by the current umiid value.
                isTeacher = false;
                if (json.getJSONObject("appendData").has("jurisdiction")) {
                    if (json.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {
                        isTeacher = true;
                    } else {
                        isTeacher = false;
                    }
                }
                // Routing by crstate and courserecordstate works as follows. For crstate "0" and a
                // teacher, record state "0" opens the recording screen, while "2" and "1" only
                // show a toast. Every other combination, including every non-teacher, opens a
                // class screen.
                if (state.equals("0") && isTeacher && livestate.equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("crid", courseId);
                    intent.setClass(getActivity(), RecordCourseActivity.class);
                    startActivity(intent);
                } else if (state.equals("0") && isTeacher && livestate.equals("2")) {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.releaseing));
                } else if (state.equals("0") && isTeacher && livestate.equals("1")) {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.data_tidy));
                } else {
                    // isOpen becomes true only when the first new-update course has publish state
                    // 1 and record state 3.
                    boolean isOpen = false;
                    Intent intent = new Intent();
                    intent.putExtra("seriesid", baseBean.getSeriesid() + "");
                    intent.putExtra("crid", courseId);
                    intent.putExtra("tit", tit);
                    intent.putExtra("clickcount", clickcount + "");//观课人数
                    // This extra is keyed "isTacher", whereas the player intent built in onClick
                    // uses the key "isTeacher".
                    intent.putExtra("isTacher", isTeacher);
                    intent.putExtra("coursetype", 2 + "");
                    intent.putExtra("teacherName", teacherName);
                    intent.putExtra("teacherUmiid", teacherUmiid);
                    intent.putExtra("teacherIcon", teacherIcon);
                    intent.putExtra("notice", topouceTitle);
                    intent.putExtra("startTime", starttime);
                    if (seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCoursepublishstate() == 1
                            && seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourserecordstate() == 3) {
                        isOpen = true;
                    }
                    intent.putExtra("isOpen", isOpen);
                    intent.putExtra("seriesname", seriesDetail.getAppendData().getBase().getSeriesname());

                    // crsType 1 opens ClassActivity. crsType 2 also passes classId and opens
                    // ClassAutoActivity.
                    if (seriesDetail.getAppendData().getBase().getCrsType() == 1) {
                        intent.setClass(getActivity(), ClassActivity.class);
                    } else if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
                        intent.putExtra("classId", seriesDetail.getAppendData().getClassId());
                        intent.setClass(getActivity(), ClassAutoActivity.class);
                    }
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_onclick:
                clickMode = 1;
                // Free courses (isfree 1) play directly for logged-in users; any other course
                // shows a confirmation dialog whose buy button calls goToPay. As elsewhere, the
                // first new-update course is used.
                if (seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getIsfree() == 1) {//免费-可直接观看

                    if (DisplayUtils.isLoggedIn()) {
                        // Course forms 1 and 3 open AlivePlayerActivity with auto-play off. Any
                        // other form, such as 2, fetches course info first and continues in
                        // analysisData.
                        if (seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseform() == 1
                                || seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseform() == 3) {
                            Intent intent = new Intent(getActivity(), AlivePlayerActivity.class);
                            intent.putExtra("crid", seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid() + "");
                            intent.putExtra("isTeacher", isTeacher);
                            if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
                                intent.putExtra("classId", seriesDetail.getAppendData().getClassId());
                            }
                            intent.putExtra("seriesid", baseBean.getSeriesid() + "");
                            intent.putExtra("mAutoPlay", false);
                            startActivity(intent);
                        } else {
                            requestCourseInfo(seriesDetail.getAppendData().getBase().getNewupdatecourse().get(0).getCourseid() + "");

                        }
                    } else {
                        // A logged-out user tapping a free course only gets a toast here, whereas
                        // the audio button and goToPay open the login screen.
                        ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                    }
                } else {
                    final MyDialog dialog = new MyDialog(getActivity(), "", getString(R.string.buy_class));
                    dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOk(getString(R.string.buy), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToPay(null);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }


                break;
            case R.id.tv_look_more:
                // The toggle state is read from the button text. While it reads look_more, the
                // full introduction is shown and the label flips; otherwise the text collapses
                // back to three lines.
                if (tvLookMore.getText().toString().equals(getString(R.string.look_more))) {
                    tvTeacherIntroduction.displayAll();
                    if (tvLookMore != null)
                        tvLookMore.setText(getString(R.string.look_hide));
                } else {
                    if (tvLookMore != null)
                        tvLookMore.setText(getString(R.string.look_more));
                    tvTeacherIntroduction.hide(3);
                }

                break;
            case R.id.tv_share_friends:
                // Opens the share popup with the shareBean built in bindSeriesInfo.
                new SharePopup(getActivity(), shareBean);
                break;
            case R.id.img_personal_more:
                Intent intent = new Intent();
                intent.setClass(getActivity(), AllStudentActivity.class);
                intent.putExtra("crid", crid);
                intent.putExtra("flag", "series");
                startActivity(intent);
                break;
            case R.id.img_recommend:
                if (!DisplayUtils.isLoggedIn()) {
                    // Login is started from the host activity for a result, so the login result is
                    // delivered to the activity rather than to this fragment.
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                } else {
                    // Fetches the shared player on every tap. Because the local file is named
                    // after the URL's file name, later taps find it and skip the download.
                    player = MusicPlayerManager.getPlayer();
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        String fileName = ImageUtil.getFileName(voiceUrl);
                        String dirPath = getActivity().getFilesDir().getAbsolutePath() + "/map3/";
                        mp3File = new File(dirPath, fileName);
                        if (mp3File.exists()) {
                            togglePlayback();
                        } else {
                            // Shows the progress label while downloading. onComplete hides it and
                            // starts playback; onFailure writes the error into the same label.
                            tvProgres.setVisibility(View.VISIBLE);
                            UserRequests.downloadMedia(voiceUrl, fileName, "downloadMp3", dirPath,
                                    getActivity(), this);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onComplete(String tag, File file, int requestCode) {
        // Only the downloadMp3 tag triggers playback, matching the tag used when the download was
        // started.
        if (tag.equals("downloadMp3")) {
            tvProgres.setVisibility(View.GONE);
            togglePlayback();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        // Download errors are shown in the progress label itself. onDownloadStart shows it.
        tvProgres.setText(errorMsg);
    }

    @Override
    public void onDownloadStart() {
        tvProgres.setVisibility(View.VISIBLE);
    }

    /**
     * Handles three player states. If the player is playing and AppConfig.currentIndex is 1, this
     * screen takes over: it sets the global flags, hides the activity popup and restarts with this
     * file. If it is playing otherwise, it pauses and stops progress updates. A paused player
     * resumes in place, and an idle one is prepared from the file.
     */
    private void togglePlayback() {
        if (player.isPlaying()) {
            if (AppConfig.currentIndex == 1) {
                AppConfig.currentIndex = 2;
                AppConfig.isUploading = false;
                ((BaseActivity) getActivity()).hidePopupwindow();
                player.stop();
                preparePlayer();
            } else {
                handler.removeCallbacks(progressUpdater);
                player.pause();
                imgRecommend.setImageResource(R.mipmap.play_button);
                paused = true;
            }
        } else if (paused) {
            AppConfig.currentIndex = 2;
            player.start();
            imgRecommend.setImageResource(R.mipmap.play_stop);
            handler.post(progressUpdater);
            paused = false;
        } else {
            preparePlayer();
        }
    }

    /**
     * Resets the shared player before loading this file, so any previous source is dropped.
     * Preparation is asynchronous and playback starts only in onPrepared. An IOException from
     * setDataSource is only printed, and prepareAsync still runs.
     */
    private void preparePlayer() {
        player.reset();
        try {
            player.setDataSource(mp3File.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.prepareAsync();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once prepared, it claims the shared player by setting currentIndex to 2, starts
                // playing and posts progressUpdater for the elapsed-time label.
                AppConfig.isUploading = false;
                ((BaseActivity) getActivity()).hidePopupwindow();
                AppConfig.currentIndex = 2;
                player.start();
                handler.post(progressUpdater);
                imgRecommend.setImageResource(R.mipmap.play_stop);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion sets currentIndex to -1 and stops the updater. paused stays false, so
                // the next tap prepares the file again from the start.
                AppConfig.currentIndex = -1;
                handler.removeCallbacks(progressUpdater);
                imgRecommend.setImageResource(R.mipmap.play_button);
            }
        });
    }

    /**
     * Re-posts itself every 1000 ms until removeCallbacks runs on pause, completion or onPause. It
     * reads player, so it must only be posted after player is assigned.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            tvTime1.setText(timeFormat.format(player.getCurrentPosition()));
            handler.postDelayed(progressUpdater, 1000);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops shared playback and resets the button, timer label and paused
        // flag, so returning always starts the guide from the beginning.
        MusicPlayerManager.stopPlayback();
        imgRecommend.setImageResource(R.mipmap.play_button);
        tvTime1.setText("00:00");
        handler.removeCallbacks(progressUpdater);
        paused = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that onCreateView reads back.
        outState.putParcelable("SeriesDetailBean", seriesDetail);
        outState.putString("crid", crid);
    }

    /**
     * 跳转支付界面，未登录时跳转登录界面
     */
    public void goToPay(String chashId) {
        // Treats the user as logged out when either umiid or utoken is empty, and opens the login
        // screen through the host activity.
        if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
            getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
        } else {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            // Casts the host to SeriesDetailActivity2 to read its courseId and extraId, so this
            // method works only when the fragment sits in that activity.
            intent.putExtra("crid", ((SeriesDetailActivity2) getActivity()).courseId);
            intent.putExtra("courseType", 2);
            intent.putExtra("courseName", baseBean.getSeriesname());
            intent.putExtra("courseInfo", baseBean.getSeriesinfo());
            // Uses priceText when isVip is 0, otherwise the VIP price formatted to two
            // decimals. For example, 9.9 becomes "9.90".
            if (null != seriesDetail && AppConfig.isVip == 0) {
                intent.putExtra("price", priceText);
            } else {
                intent.putExtra("price", priceFormat.format(Double.valueOf(seriesDetail.getAppendData().getBase().getVipPrice())));
            }
            if (!TextUtils.isEmpty(((SeriesDetailActivity2) getActivity()).extraId)) {
                intent.putExtra(AppConfig.eventIdKey, ((SeriesDetailActivity2) getActivity()).extraId);
            }
            // Started from the fragment with request code 1, so the pay result returns to this
            // fragment's onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    private int clickMode = 1;//点击方式
    /**
     * Month-day-time format used for the open-video start time in bindSeriesInfo. Unlike
     * timeFormat, it keeps the device time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");

}

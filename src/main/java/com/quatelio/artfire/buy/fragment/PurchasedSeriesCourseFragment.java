/*
 * Shows the lessons inside a purchased series course and sends a tapped lesson to the right player
 * or classroom screen. The series detail bean comes from the constructor or from the saved Bundle.
 * It controls the teacher-only add row, the announcement banner and the small-class name, and it
 * supplies the classId sent for small-class (crsType 2) requests. loadSeriesCourseSection fills
 * minutiaList through the "SERIES_COURSE_SECTION" branch of analysisData. A tap either opens the
 * player directly or calls loadCourseInfo, whose "GET_COURSE_INFO" reply picks recording, a toast
 * or a classroom screen. requestParams and selectedPosition are shared between the tap and that
 * later reply.
 */
package com.quatelio.artfire.buy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AlivePlayerActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.SeriesMinListAdapter;
import com.quatelio.artfire.buy.request.SeriesMinutiaApi;
import com.quatelio.artfire.buy.request.SeriesMinutiaApiImpl;
import com.quatelio.artfire.buy.activity.EditMiDataActivity;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.buy.bean.SeriesMinutiaListBean;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.views.MyListView;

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
 * 系列课下的所有小课
 */
public class PurchasedSeriesCourseFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {
    // 适配器
    private SeriesMinListAdapter seriesAdapter;
    // 系列课下所有小课 列表集合
    private List<SeriesMinutiaListBean.AppendDataBean.ListBean> minutiaList;
    // 排序规则
    private String sortDirection;
    //列表的课程个数
    private int totalSize;
    // 请求者
    private SeriesMinutiaApi requester;
    //请求参数
    private Map<String, String> requestParams;
    // 系列课id
    private String courseId;
    // 点击的条目位置
    int selectedPosition = 0;
    /**
     * Opened lazily on the first detail reply whose recordlasttime is newer than the stored one,
     * then kept in this field so later replies reuse it to check whether the per-course cache
     * table exists.
     */
    private SQLiteDatabase database = null;
    //是否是老师
    private boolean isTeacher;
    /**
     * Sort toggle; a tap flips sortDirection between "1" and "2" and reloads the list.
     */
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_crannouncement)
    TextView tvCrannouncement;
    @BindView(R.id.tv_mini_classname)
    TextView tvMiniClassname;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    /**
     * Opens the lesson editor through onClick; its container rlAdd is hidden when the series
     * bean's isTeacher flag is "0".
     */
    @BindView(R.id.add_course)
    RelativeLayout addCourse;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.lv_mylist)
    MyListView lvMylist;

    /**
     * Holds the bindings made in onCreateView until onDestroyView releases them.
     */
    Unbinder binding;
    //数据详情
    private SeriesDetailBean seriesDetail;
    //老师id
    private String teacherUmiid;
    // 公告
    private String announcement;
    //系列学习的人数
    private int studentCount;

    /**
     * When the system recreates the fragment with this constructor, every field must come from the
     * saved Bundle, because setupViews dereferences seriesDetail.
     */
    public PurchasedSeriesCourseFragment() {
    }

    /**
     * Copies the teacher umiid, the paid announcement and the student count out of the bean, so
     * seriesDetail and its nested appendData, base, payed and teacher objects must be non-null.
     */
    @SuppressLint("ValidFragment")
    public PurchasedSeriesCourseFragment(String courseId, SeriesDetailBean seriesDetail) {
        this.courseId = courseId;
        this.seriesDetail = seriesDetail;
        teacherUmiid = seriesDetail.getAppendData().getBase().getTeacher().getUmiid();
        announcement = seriesDetail.getAppendData().getPayed().getSeriesannouncement();
        studentCount = seriesDetail.getAppendData().getBase().getStudentcount();
    }

    /**
     * Nothing is deferred here; the list request goes out from setupViews when the view is
     * created.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Binds views and registers with EventBus before setupViews runs. With a saved Bundle,
     * courseId and teacherUmiid fall back to their current values when absent, while announcement
     * and studentCount fall back to null and 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchased__series_course, container, false);
        binding = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("SeriesDetailBean") != null) {
                seriesDetail = savedInstanceState.getParcelable("SeriesDetailBean");
            }
            courseId = savedInstanceState.getString("crid", courseId);
            teacherUmiid = savedInstanceState.getString("umiid", teacherUmiid);
            announcement = savedInstanceState.getString("announcement");
            studentCount = savedInstanceState.getInt("studentCount");
        }
        setupViews();
        return view;
    }

    // 初始化界面
    private void setupViews() {
        // An isTeacher string of "0" hides the add-lesson row and any other value shows it; this
        // flag comes from the series bean, not from the jurisdiction check in analysisData.
        if (seriesDetail.getAppendData().getBase().getIsTeacher().equals("0")){
            rlAdd.setVisibility(View.GONE);
        }else {
            rlAdd.setVisibility(View.VISIBLE);
        }
        // Every view creation resets to direction "2" and a zero count, so a toggled order does
        // not survive view recreation.
        totalSize = 0;
        sortDirection = "2";
        if (!TextUtils.isEmpty(announcement)) {
            tvCrannouncement.setVisibility(View.VISIBLE);
            tvCrannouncement.setText("公告：" + announcement);
        } else {
            tvCrannouncement.setVisibility(View.GONE);
        }
        addCourse.setOnClickListener(this);
        lvMylist.setFocusable(false);
        lvMylist.setFocusableInTouchMode(false);
        // minutiaList is never reassigned after this point; analysisData clears and refills this
        // same list and then notifies the adapter.
        minutiaList = new ArrayList<>();
        seriesAdapter = new SeriesMinListAdapter(getActivity(), this, minutiaList,
                seriesDetail.getAppendData().getBase().getIsTeacher(), courseId, seriesDetail.getAppendData().getBase().getCrsType(), seriesDetail.getAppendData().getClassId(), teacherUmiid);
        lvMylist.setAdapter(seriesAdapter);
        // 请求类
        requester = new SeriesMinutiaApiImpl();
        // 请求参数对象
        requestParams = new HashMap<>();
        // 初始化课程列表
        loadSeriesCourseSection();
        // 点击排序事件
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns "1" into "2" and any other value, including "2", into "1", then requests
                // the list again in the new order.
                if (sortDirection.equals("1")) {
                    sortDirection = "2";
                } else {
                    sortDirection = "1";
                }
                loadSeriesCourseSection();
            }
        });
        // listview的条目点击事件
        lvMylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Marks the lesson as read under the key user umiid + seriesIsReadKey + course id,
                // then refreshes the adapter so the row can redraw.
                SpUtils.put(getActivity(), AppConfig.userUmiid+AppConfig.seriesIsReadKey+minutiaList.get(position).getCourseid(), true);
                seriesAdapter.notifyDataSetChanged();
                // Stored because the GET_COURSE_INFO reply later reads the tapped row through
                // selectedPosition; a second tap before that reply changes which row is read.
                selectedPosition = position;
                // Course forms 1 and 3 open the player directly with autoplay off and skip the
                // detail request; every other form goes through loadCourseInfo.
                if (minutiaList.get(selectedPosition).getCourseform() == 1 || minutiaList.get(selectedPosition).getCourseform() == 3) {
                    Intent intent = new Intent(getActivity(), AlivePlayerActivity.class);
                    intent.putExtra("crid", "" + minutiaList.get(selectedPosition).getCourseid());
                    intent.putExtra("tagId", seriesDetail.getAppendData().getTagId());
                    // Holds whatever the last GET_COURSE_INFO reply set, and false if no reply has
                    // arrived yet.
                    intent.putExtra("isTeacher", isTeacher);
                    if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
                        intent.putExtra("classId", seriesDetail.getAppendData().getClassId());
                    }
                    intent.putExtra("seriesid", "" + minutiaList.get(selectedPosition).getSeriesid());
                    intent.putExtra("mAutoPlay", false);
                    startActivity(intent);
                } else {
                    loadCourseInfo(minutiaList.get(position).getCourseid() + "");
                }
            }
        });

        // 小班课时显示班级名称
        if (seriesDetail.getAppendData().getBase().getCrsType() == 2 && !TextUtils.isEmpty(seriesDetail.getAppendData().getClassName())) {
            tvMiniClassname.setVisibility(View.VISIBLE);
            tvMiniClassname.setText(seriesDetail.getAppendData().getClassName());
        } else {
            tvMiniClassname.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化 更新课程列表
     */
    private void loadSeriesCourseSection() {
        // The map is shared with loadCourseInfo, so clearing it drops crid and methodtype; classId
        // is added only for crsType 2.
        requestParams.clear();
        requestParams.put("crsid", courseId);
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("direction", sortDirection);
        if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
            requestParams.put("classId", seriesDetail.getAppendData().getClassId());
        }
        // The reply comes back through analysisData tagged "SERIES_COURSE_SECTION".
        requester.loadSeriesMinutia(getActivity(), this, "SERIES_COURSE_SECTION", requestParams, false, false, false, null);
    }

    /**
     * 获取当前课程详情
     */
    private void loadCourseInfo(String id) {
        requestParams.clear();
        requestParams.put("crid", id);
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("methodtype", "1");
        if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
            requestParams.put("classId", seriesDetail.getAppendData().getClassId());
        }
        // Tagged "GET_COURSE_INFO"; unlike the list load, it passes true for all three flags.
        requester.loadSeriesMinutiaDetails(getActivity(), this, "GET_COURSE_INFO", requestParams, true, true, true, null);
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops RecordItem events from reloading the list once the bound views are
        // gone.
        super.onDestroyView();
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求返回的数据
     */
    @SuppressLint("ShowToast")
    @Override
    public void analysisData(String message, Object result, int code) {
        // The result is cast to SeriesMinutiaListBean; totalsize is stored apart from the list, so
        // getTotalSize reports the server count rather than minutiaList.size().
        if (message.equals("SERIES_COURSE_SECTION")) {
            SeriesMinutiaListBean listBean = (SeriesMinutiaListBean) result;
            totalSize = listBean.getAppendData().getTotalsize();
            minutiaList.clear();
            minutiaList.addAll(listBean.getAppendData().getList());
            seriesAdapter.notifyDataSetChanged();
        }
        if (message.equals("GET_COURSE_INFO")) {
            try {
                // The result is parsed from its string form. Only notice and recordlasttime are
                // optional; any other missing key throws JSONException, which is printed, and no
                // screen is opened.
                JSONObject jsonObject = new JSONObject(result.toString());
                String notice = null;
                if (jsonObject.getJSONObject("appendData").has("notice")) {
                    notice = jsonObject.getJSONObject("appendData").getString("notice");
                }
                String teacherName = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                String teacherUmiid = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                String teacherIcon = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("icon");
                String courseName = jsonObject.getJSONObject("appendData").getString("coursename");
                String crstate = jsonObject.getJSONObject("appendData").getString("crstate");
                String share = jsonObject.getJSONObject("appendData").getString("share");
                String courserecordState = jsonObject.getJSONObject("appendData").getString("courserecordstate");
                int clickcount = jsonObject.getJSONObject("appendData").getInt("clickcount");
                // Defaults to 0, so a reply without recordlasttime never beats a stored value of 0
                // or more and never clears the cache.
                Long lastTime = 0l;
                if (jsonObject.getJSONObject("appendData").has("recordlasttime")) {
                    lastTime = jsonObject.getJSONObject("appendData").getLong("recordlasttime");
                }
                String startTime = jsonObject.getJSONObject("appendData").getString("starttime");
                // The stored value is keyed by course id + "series_lasttime". Example: stored 1000
                // and reply 1500, so 1500 is saved and the table ClassInfo + user umiid + course
                // id is emptied; a later reply of 1500 leaves the table untouched.
                long savedLastTime = (long) SpUtils.get(getActivity(), minutiaList.get(selectedPosition).getCourseid() + "series_lasttime", Long.parseLong("0"));
                if (lastTime > savedLastTime) {
                    SpUtils.put(getActivity(), minutiaList.get(selectedPosition).getCourseid() + "series_lasttime", lastTime);
                    //清空本地课程数据表
                    if (database == null) {
                        // On the first pass the writable database is opened and kept. Both
                        // branches then delete all rows only when the per-user, per-course table
                        // exists.
                        database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + minutiaList.get(selectedPosition).getCourseid(), database)) {
                            SQLiteDatabase dataBase = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                            dataBase.execSQL("delete from ClassInfo" + AppConfig.userUmiid + minutiaList.get(selectedPosition).getCourseid());
                        }
                    } else {
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + minutiaList.get(selectedPosition).getCourseid(), database)) {
                            SQLiteDatabase dataBase = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                            dataBase.execSQL("delete from ClassInfo" + AppConfig.userUmiid + minutiaList.get(selectedPosition).getCourseid());
                        }
                    }

                }
                //判断是否有老师权限
                isTeacher = false;
                // True only when appendData has a jurisdiction object with the current user's
                // umiid as a key; otherwise false.
                if (jsonObject.getJSONObject("appendData").has("jurisdiction")) {
                    //通过当前用户umiid判断权限
                    if (jsonObject.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {
                        isTeacher = true;
                    } else {
                        isTeacher = false;
                    }
                }
                //老师点击未录制

                if (crstate.equals("0") && isTeacher && courserecordState.equals("0")) {
                    Intent intentNo = new Intent();
                    intentNo.putExtra("crid", "" + minutiaList.get(selectedPosition).getCourseid());
                    intentNo.setClass(getActivity(), RecordCourseActivity.class);
                    startActivity(intentNo);
                }
                //老师点击发布中
                else if (crstate.equals("0") && isTeacher && courserecordState.equals("2")) {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.releaseing));
                }
                //老师点击待整理
                else if (crstate.equals("0") && isTeacher && courserecordState.equals("1")) {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.data_tidy));
                } else {
                    //游客，老师，学生 点击已发布
                    Intent intentNo = new Intent();
                    intentNo.putExtra("seriesid", "" + minutiaList.get(selectedPosition).getSeriesid());
                    intentNo.putExtra("crid", "" + minutiaList.get(selectedPosition).getCourseid());
                    intentNo.putExtra("tit", courseName);
                    intentNo.putExtra("clickcount", clickcount + "");
                    intentNo.putExtra("isTacher", isTeacher);
                    intentNo.putExtra("coursetype", "2");
                    intentNo.putExtra("teacherName", teacherName);
                    intentNo.putExtra("teacherUmiid", teacherUmiid);
                    intentNo.putExtra("teacherIcon", teacherIcon);
                    intentNo.putExtra("notice", notice);
                    intentNo.putExtra("startTime", startTime);
                    // Computed from the tapped list row, not the detail reply; it needs both
                    // publish state "1" and record state "3".
                    boolean isOpen = minutiaList.get(selectedPosition).getCoursepublishstate().equals("1") && minutiaList.get(selectedPosition).getCourserecordstate().equals("3");
                    intentNo.putExtra("isOpen", isOpen);
                    intentNo.putExtra("seriesname", seriesDetail.getAppendData().getBase().getSeriesname());
                    intentNo.putExtra("tagId", seriesDetail.getAppendData().getTagId());
                    //根据课程类型做不同的跳转
                    if (seriesDetail.getAppendData().getBase().getCrsType() == 1) {
                        intentNo.setClass(getActivity(), ClassActivity.class);
                    } else if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
                        intentNo.putExtra("classId", seriesDetail.getAppendData().getClassId());
                        intentNo.setClass(getActivity(), ClassAutoActivity.class);
                    }

                    startActivity(intentNo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns "1" or "2" once setupViews has run, and null before that.
     */
    public String getSortDirection() {
        return sortDirection;
    }

    /**
     * Server-reported total from the last list reply; 0 until a reply arrives.
     */
    public int getTotalSize() {
        return totalSize;
    }

    /**
     * Failures are ignored, so the list keeps its previous contents.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_course:
                Intent intent = new Intent();
                intent.setClass(getActivity(), EditMiDataActivity.class);
                // Create mode "1" with empty title, time and intro; the series id travels as crid,
                // and classId is added only for small-class series.
                intent.putExtra("type", "1");
                intent.putExtra("title", "");
                intent.putExtra("time", "");
                intent.putExtra("intro", "");
                intent.putExtra("crid", courseId);
                if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
                    intent.putExtra("classId", seriesDetail.getAppendData().getClassId());
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reloads only for RecordItem events whose title is this class's simple name; events with
     * other titles are ignored.
     */
    @Subscribe
    public void onEventMainThread(RecordItem event) {
        if (event.getTitle().equals("PurchasedSeriesCourseFragment")) {
            loadSeriesCourseSection();
        }
    }

    /**
     * Writes the same keys that onCreateView reads back, so a recreated fragment can rebuild
     * without the constructor arguments.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SeriesDetailBean", seriesDetail);
        outState.putString("crid", courseId);
        outState.putString("umiid", teacherUmiid);
        outState.putString("announcement", announcement);
        outState.putInt("studentCount", studentCount);
    }
}

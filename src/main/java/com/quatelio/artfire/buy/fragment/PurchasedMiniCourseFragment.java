/*
 * Shows the mini courses of one purchased series as a list and opens the right screen when one is
 * tapped. Launch extras are read in onCreateView before initView runs, because initView depends on
 * them. The list request's response refills courseList in place, which the adapter shares. Tapping
 * an item either opens AlivePlayerActivity directly or sends a course-info request. That response,
 * routed by tag through analysisData, chooses RecordCourseActivity, a toast, or ClassAutoActivity.
 * Between tap and response, selectedPosition carries the tapped index, and a RecordItem event can
 * trigger a reload.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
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

public class PurchasedMiniCourseFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.lv_mylist)
    MyListView lvMylist;
    private SeriesMinListAdapter adapter;
    /**
     * The same list object is handed to the adapter in initView, so it is cleared and refilled
     * rather than replaced; a new list would not reach the adapter.
     */
    private List<SeriesMinutiaListBean.AppendDataBean.ListBean> courseList;
    private String seriesCourseId;
    /**
     * Total reported by the most recent list response; 0 until the first one arrives.
     */
    private int totalSize;
    /**
     * Holds "1" or "2" and is sent as the "direction" parameter; initView starts it at "1".
     */
    private String sortDirection;
    @BindView(R.id.add_course)
    RelativeLayout addCourse;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    Unbinder unbinder;
    private String classId;
    @BindView(R.id.tv_crannouncement)
    TextView tvCrannouncement;
    private String announcement;
    private SeriesMinutiaApi courseRequester;
    /**
     * A single map shared by both request methods, each of which clears it before filling its own
     * keys.
     */
    private Map<String, String> params;
    /**
     * Index of the last tapped row, read later by the course-info response to find the matching
     * list entry.
     */
    int selectedPosition = 0;
    /**
     * Stays null until a course-info response first carries a newer record time.
     */
    private SQLiteDatabase database = null;
    /**
     * Copied from the "isTeacher" extra; initView calls equals on it, so the extra must be
     * present.
     */
    private String teacherFlag;
    private String userId;
    /**
     * Set from the most recent course-info response and false before any; forms 1 and 3 pass this
     * value to the player without a fresh request.
     */
    private boolean isTeacher;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;

    private String seriesName;
    private SeriesDetailBean seriesDetail;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchased__series_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so events only reach
        // the fragment while its view exists.
        EventBus.getDefault().register(this);
        classId = getActivity().getIntent().getStringExtra(PurchasedSeriesGradeFragment.gradeCridKey);
        seriesCourseId = getActivity().getIntent().getStringExtra("crid");
        announcement = getActivity().getIntent().getStringExtra("seriesannouncement");
        userId = getActivity().getIntent().getStringExtra("umiid");
        teacherFlag = getActivity().getIntent().getStringExtra("isTeacher");
        seriesName = getActivity().getIntent().getStringExtra("seriesname");
        initView();
        return view;
    }

    private void initView() {
        // Only the exact value "0" hides the add area; any other flag value shows it.
        if (teacherFlag.equals("0"))
            rlAdd.setVisibility(View.GONE);
        else
            rlAdd.setVisibility(View.VISIBLE);
        totalSize = 0;
        sortDirection = "1";
        if (!TextUtils.isEmpty(announcement)) {
            tvCrannouncement.setVisibility(View.VISIBLE);
            tvCrannouncement.setText("公告：" + announcement);
        } else {
            tvCrannouncement.setVisibility(View.GONE);
        }
        addCourse.setOnClickListener(this);
        lvMylist.setFocusable(false);
        lvMylist.setFocusableInTouchMode(false);

        courseList = new ArrayList<>();
        // The adapter gets this fragment and the shared course list, so row changes appear after
        // notifyDataSetChanged.
        adapter = new SeriesMinListAdapter(getActivity(), this, courseList, teacherFlag, seriesCourseId, 2, classId, userId);
        lvMylist.setAdapter(adapter);
        courseRequester = new SeriesMinutiaApiImpl();
        params = new HashMap<>();
        // The first load uses direction "1"; later loads come from the sort toggle or a RecordItem
        // event.
        requestSeriesCourses();
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the direction ("1" to "2", anything else to "1") and reloads the
                // whole list from the server with it.
                if(sortDirection.equals("1")){
                    sortDirection="2";
                    requestSeriesCourses();
                }else {
                    sortDirection="1";
                    requestSeriesCourses();
                }
            }
        });
        //列表点击事件
        lvMylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // The read flag is keyed by AppConfig.userUmiid + seriesIsReadKey + course id.
                // The list is redrawn after it is stored.
                SpUtils.put(getActivity(), AppConfig.userUmiid + AppConfig
                        .seriesIsReadKey + courseList.get(position).getCourseid(), true);
                adapter.notifyDataSetChanged();
                selectedPosition = position;
                // Forms 1 and 3 open the player directly with mAutoPlay false, so no course-info
                // request is made for them.
                if (courseList.get(selectedPosition).getCourseform() == 1 || courseList.get(selectedPosition).getCourseform() == 3) {
                    Intent intent = new Intent(getActivity(), AlivePlayerActivity.class);
                    intent.putExtra("crid", "" + courseList.get(selectedPosition).getCourseid());
                    intent.putExtra("isTeacher", isTeacher);
                    intent.putExtra("classId", classId);
                    intent.putExtra("seriesid", "" + courseList.get(selectedPosition).getSeriesid());
                    intent.putExtra("mAutoPlay", false);
                    startActivity(intent);
                    return;
                }
                // For other forms, navigation continues in analysisData once the "GET_COURSE_INFO"
                // response arrives, using selectedPosition set above.
                requestCourseInfo("" + courseList.get(position).getCourseid());
            }
        });

    }

    private void requestSeriesCourses() {
        // Clearing first keeps keys from requestCourseInfo, such as "crid" and "methodtype", out
        // of this request.
        params.clear();
        params.put("crsid", seriesCourseId);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("direction", sortDirection);
        params.put("classId", classId);
        // The tag "SERIES_COURSE_SECTION" is what analysisData matches to route the response to
        // its list branch.
        courseRequester.loadSeriesMinutia(getActivity(), this, "SERIES_COURSE_SECTION", params, false, false, false, null);
    }

    //请求课程信息
    private void requestCourseInfo(String cid) {
        // Clearing first drops the "crsid" and "direction" keys left by requestSeriesCourses.
        params.clear();
        params.put("crid", cid);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("methodtype", "1");
        params.put("classId", classId);
        // The "GET_COURSE_INFO" tag selects the course-info branch of analysisData.
        courseRequester.loadSeriesMinutiaDetails(getActivity(), this, "GET_COURSE_INFO", params, true, true, true, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released and the event subscription is dropped together, so a later RecordItem
        // cannot call requestSeriesCourses without a view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void analysisData(String tag, Object resultObject, int id) {
        // Responses are dispatched by tag; any tag other than these two is ignored.
        if (tag.equals("SERIES_COURSE_SECTION")) {
            SeriesMinutiaListBean seriesMinutiaListBean = (SeriesMinutiaListBean) resultObject;
            totalSize = seriesMinutiaListBean.getAppendData().getTotalsize();
            // The old rows are dropped before the new page is added, so a re-sort replaces the
            // list rather than appending to it.
            courseList.clear();
            courseList.addAll(seriesMinutiaListBean.getAppendData().getList());
            adapter.notifyDataSetChanged();
        } else if (tag.equals("GET_COURSE_INFO")) {
            try {
                // The course-info result is handled as raw JSON text rather than a bean, and every
                // field below is read from "appendData".
                JSONObject jsonObject = new JSONObject(resultObject.toString());
                String notice = null;
                // "notice" is optional; when absent, null is still put into the intent.
                if (jsonObject.getJSONObject("appendData").has("notice")) {
                    notice = jsonObject.getJSONObject("appendData").getString("notice");
                }
                // Required keys are read with getString or getInt, so a missing one throws
                // JSONException; the catch below swallows it and nothing is launched.
                String teacherName = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                String teacherUmiid = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                String teacherIcon = jsonObject.getJSONObject("appendData").getJSONObject("teacher").getString("icon");
                String title = jsonObject.getJSONObject("appendData").getString("coursename");
                final String crState = jsonObject.getJSONObject("appendData").getString("crstate");
                jsonObject.getJSONObject("appendData").getString("share");
                String recordStatus = jsonObject.getJSONObject("appendData").getString("courserecordstate");
                int clickCount = jsonObject.getJSONObject("appendData").getInt("clickcount");//点击量
                // A missing "recordlasttime" counts as 0, which can never exceed the stored time.
                Long courserecordlasttime = 0L;
                if (jsonObject.getJSONObject("appendData").has("recordlasttime"))
                    courserecordlasttime = jsonObject.getJSONObject("appendData").getLong("recordlasttime");
                String starttime = jsonObject.getJSONObject("appendData").getString("starttime");//课程开始时间
                // The stored time is kept per course under the course id followed by
                // "series_lasttime", defaulting to 0 when nothing has been saved.
                long localTime = (Long) SpUtils.get(getActivity(), courseList.get(selectedPosition).getCourseid() + "series_lasttime", Long.valueOf(Long.parseLong("0")));
                // Only a newer server time triggers the update. Example: server 1500 and stored
                // 1000 means store 1500 and clear the table, while server 1000 and stored 1000
                // changes nothing.
                if (courserecordlasttime > localTime) {
                    SpUtils.put(getActivity(), courseList.get(selectedPosition).getCourseid() + "series_lasttime", courserecordlasttime);
                    // The database is opened on first need and kept in the field. Both branches
                    // then clear the table named "ClassInfo" + AppConfig.userUmiid + course id,
                    // but only if it exists.
                    if (database == null) {
                        database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + courseList.get(selectedPosition).getCourseid(), database)) {
                            MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase().execSQL("delete from ClassInfo" + AppConfig.userUmiid + courseList.get(selectedPosition).getCourseid());
                        }
                    } else {
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + courseList.get(selectedPosition).getCourseid(), database)) {
                            MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase().execSQL("delete from ClassInfo" + AppConfig.userUmiid + courseList.get(selectedPosition).getCourseid());
                        }
                    }
                }
                // isTeacher is reset for each response. It becomes true when "jurisdiction" is
                // present and has a key equal to AppConfig.userUmiid.
                isTeacher = false;
                if (jsonObject.getJSONObject("appendData").has("jurisdiction")) {
                    if (jsonObject.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {
                        isTeacher = true;
                    } else {
                        isTeacher = false;
                    }
                }
                // A teacher of a course whose crstate is "0" is routed by record status: "0" opens
                // the recorder, and "2" or "1" only shows a toast. Every other case, such as a
                // non-teacher, another crstate or status "3", opens ClassAutoActivity.
                if (crState.equals("0") && isTeacher && recordStatus.equals("0")) {//录播
                    Intent courseIntent = new Intent();
                    courseIntent.putExtra("crid", "" + courseList.get(selectedPosition).getCourseid());
                    courseIntent.setClass(getActivity(), RecordCourseActivity.class);
                    startActivity(courseIntent);
                } else if (crState.equals("0") && isTeacher && recordStatus.equals("2")) {
                    ToastHelper.show(getActivity(), getString(R.string.releaseing));
                } else if (crState.equals("0") && isTeacher && recordStatus.equals("1")) {
                    ToastHelper.show(getActivity(), getString(R.string.data_tidy));
                } else {
                    Intent courseintent = new Intent();
                    courseintent.putExtra("seriesid", "" + courseList.get(selectedPosition).getSeriesid());
                    courseintent.putExtra("crid", "" + courseList.get(selectedPosition).getCourseid());
                    courseintent.putExtra("tit", title);
                    courseintent.putExtra("clickcount", "" + clickCount);
                    courseintent.putExtra("isTacher", isTeacher);
                    courseintent.putExtra("coursetype", "2");
                    courseintent.putExtra("teacherName", teacherName);
                    courseintent.putExtra("teacherUmiid", teacherUmiid);
                    courseintent.putExtra("teacherIcon", teacherIcon);
                    courseintent.putExtra("notice", notice);
                    courseintent.putExtra("startTime", starttime);
                    // isOpen comes from the tapped list entry, not this response, and is true only
                    // when its publish state is "1" and its record state is "3".
                    courseintent.putExtra("isOpen", (courseList.get(selectedPosition).getCoursepublishstate().equals("1") && courseList.get(selectedPosition).getCourserecordstate().equals("3")) ? true : false);
                    courseintent.putExtra("seriesname", seriesName);
                    courseintent.putExtra("classId", classId);
                    courseintent.setClass(getActivity(), ClassAutoActivity.class);
                    startActivity(courseintent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * Returns the direction last sent with the list request, "1" or "2".
     */
    public String getSortDirection() {
        return sortDirection;
    }

    /**
     * Returns the total from the last list response, 0 before one arrives.
     */
    public int getTotalSize() {
        return totalSize;
    }

    @Override
    public void onClick(View v) {
        // Only the add-course view registers this listener, so it is the only id handled.
        switch (v.getId()) {
            case R.id.add_course:
                // The editor opens with type "1" and empty title, time and intro, and receives the
                // series id under the key "crid".
                Intent intent = new Intent();
                intent.setClass(getActivity(), EditMiDataActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("title", "");
                intent.putExtra("time", "");
                intent.putExtra("intro", "");
                intent.putExtra("crid", seriesCourseId);
                intent.putExtra("classId", classId);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(RecordItem event) {
        // Only events titled "PurchasedSeriesCourseFragment" reload the list; any other RecordItem
        // is ignored.
        if (event.getTitle().equals("PurchasedSeriesCourseFragment")) {
            requestSeriesCourses();
        }
    }
}

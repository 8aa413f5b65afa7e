/*
 * Shows the course list of a series that has not been bought, and routes taps to the player, a
 * course screen, login or payment. setSeriesInfo must run before the view is built; onCreateView
 * restores saved state, then initViews creates the formatter, list, adapter and handlers, and
 * buildCourseList fills the rows and works out prices. A free course tapped by a logged-in user
 * either opens the player at once or sends GET_COURSE_INFO, whose reply analysisData handles using
 * clickedPosition. Paid courses open a buy dialog that calls goToPay, which also serves group
 * buying when given a group id.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AlivePlayerActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.UnSeriesMinListAdapter;
import com.quatelio.artfire.buy.request.SeriesMinutiaApi;
import com.quatelio.artfire.buy.request.SeriesMinutiaApiImpl;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.buy.bean.SeriesBean;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.db.MyDBHelper;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未购系列课-同步课列表
 *
 */
public class UnpurchasedSeriesCourseFragment extends BaseFragment implements ResponseCallback {
    /**
     * Bound by ButterKnife in onCreateView together with the three views below, and released in
     * onDestroyView.
     */
    @BindView(R.id.lv_mylist)
    MyListView lvMylist;

    // 系列课详情
	private SeriesDetailBean seriesDetail;
	private String seriesId;
	private String teacherUmiid;
	private String announcement;
	private int studentCount;
	
	private boolean isTeacher=false;

	private List<SeriesBean> courseList; // 同步课列表数据
	private UnSeriesMinListAdapter courseAdapter;
    Unbinder unbinder;
    @BindView(R.id.tv_crannouncement)
    TextView tvCrannouncement;
    @BindView(R.id.tv_mini_classname)
    TextView tvMiniClassname;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    private SeriesMinutiaApi requestHelper;
    private Map<String, String> params;
    /**
     * Reset to 0 in initViews and set to the number of series courses in buildCourseList; read
     * through getCourseCount.
     */
    private int courseCount;
    /**
     * Starts as "2" in initViews and flips between "1" and "2" on each sort tap; read through
     * getSortOrder.
     */
    private String sortOrder;

    /**
     * seriesDetail must hold appendData, base and teacher, because the teacher id and student
     * count are read from it here and initViews reads it later; announcement is always set to a
     * fixed literal.
     */
    public void setSeriesInfo(SeriesDetailBean seriesDetail, String seriesId){
		this.seriesId=seriesId;
        this.seriesDetail=seriesDetail;
        this.teacherUmiid = seriesDetail.getAppendData().getBase().getTeacher().getUmiid();//教师id
        this.announcement = "我是公告";//系列公告
        studentCount = seriesDetail.getAppendData().getBase().getStudentcount();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_unpurchased__series_course,container,false);
        unbinder = ButterKnife.bind(this, view);
        // announcement and studentCount are read without defaults, so missing keys give null and
        // 0.
        if (savedInstanceState!=null){
            if (savedInstanceState.getParcelable("SeriesDetailBean")!=null){
                seriesDetail=savedInstanceState.getParcelable("SeriesDetailBean");
            }
            seriesId=savedInstanceState.getString("crid",seriesId);
            teacherUmiid=savedInstanceState.getString("umiid",teacherUmiid);
            announcement=savedInstanceState.getString("announcement");
            studentCount=savedInstanceState.getInt("studentCount");
        }
        // initViews must run first because buildCourseList uses priceFormat, seriesBase,
        // courseList and courseAdapter, which initViews creates.
        initViews();
        buildCourseList();
        return view;
	}

	/** 加载同步课列表 **/
	private void buildCourseList() {
	    // The group price is parsed as a double and formatted with two decimals, so a value of 9.9
	    // becomes "9.90".
	    spellPrice = String.valueOf(priceFormat.format(Double.valueOf(seriesDetail.getAppendData().getBase().getSpellcluster().getSpellprice())));
        // The bargain price is used when hasbargin equals "1" and the regular price otherwise;
        // goToPay sends this as the normal price.
        if (seriesBase.getHasbargin().equals("1")){
            seriesPrice=priceFormat.format(seriesBase.getSeriesbarginprice());
        }else {
            seriesPrice=priceFormat.format(seriesBase.getSeriesprice());
        }
        // A null or empty course list leaves courseList empty and courseCount at 0.
        if(seriesBase.getCourselist() != null && seriesBase.getCourselist().size() > 0){
            courseCount = seriesBase.getCourselist().size();
            List<SeriesDetailBean.AppendDataBean.BaseBean.CourselistBean> courselist = seriesBase.getCourselist();
            for (int i = 0; i < courselist.size(); i++) {
                SeriesBean series = new SeriesBean();
                series.setName(courselist.get(i).getCoursename());
                series.setInfo(courselist.get(i).getCourseinfo());
                series.setIsfree(courselist.get(i).getIsfree());
                series.setCourseform(courselist.get(i).getCourseform());
                series.setLivestate(courselist.get(i).getLivestate());
                // These two states are stored as strings because analysisData compares them with
                // "1" and "3" to set isOpen.
                series.setCoursepublishstate(""+courselist.get(i).getCoursepublishstate());
                series.setCourserecordstate(""+courselist.get(i).getCourserecordstate());
                series.setCoursestarttime(courselist.get(i).getCoursestarttime());
                series.setRoomname(courselist.get(i).getRoomname());
                series.setCourseheadimage(courselist.get(i).getCourseheadimage());
                series.setSerieId(seriesId);
                series.setCourseId(""+courselist.get(i).getCourseid());
                // Period is the 1-based position in server order, so the third course gets "3";
                // reversing the list does not renumber it.
                series.setPeriod(""+(i+1));
                courseList.add(series);
            }
            courseAdapter.notifyDataSetChanged();
        }

	}

    private DecimalFormat priceFormat;
    private SeriesDetailBean.AppendDataBean.BaseBean seriesBase;
    private void initViews() {
        // The "0.00" pattern always gives two decimals, for example 12.5 becomes "12.50".
        priceFormat=new DecimalFormat("0.00");
        seriesBase=seriesDetail.getAppendData().getBase();
        courseCount = 0;
        sortOrder = "2";
        // An empty or null announcement hides the notice line.
        if (!TextUtils.isEmpty(announcement)){
            tvCrannouncement.setVisibility(View.VISIBLE);
            tvCrannouncement.setText("公告："+announcement);
        }else {
            tvCrannouncement.setVisibility(View.GONE);
        }
        lvMylist.setFocusable(false);
        lvMylist.setFocusableInTouchMode(false);
        //加载同步课列表
        courseList = new ArrayList<SeriesBean>();
        courseAdapter = new UnSeriesMinListAdapter(getActivity(),this, courseList,seriesDetail.getAppendData().getBase().getCrsType());
        lvMylist.setAdapter(courseAdapter);
        requestHelper = new SeriesMinutiaApiImpl();
        params = new HashMap<>();
        // 改变排序方式
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1" becomes "1".
                if (sortOrder.equals("1"))
                    sortOrder = "2";
                else
                    sortOrder = "1";
                // After reversing, the pending index is mirrored so it still names the same
                // course; with 5 rows, index 1 becomes 5 - 1 - 1 = 3.
                Collections.reverse(courseList);
                clickedPosition = courseList.size() - 1 - clickedPosition;
                courseAdapter.notifyDataSetChanged();
            }
        });
        lvMylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only isfree equal to 1 allows opening the course; any other value offers the
                // series for purchase.
                if (courseList.get(position).getIsfree() == 1){
                    if (DisplayUtils.isLoggedIn()){
                        selectedCourse = courseList.get(position);
                        // Course forms 1 and 3 open the player with no server request, so
                        // clickedPosition is not updated on this path.
                        if (selectedCourse.getCourseform() == 1||selectedCourse.getCourseform() == 3){
                        Intent intent = new Intent(getActivity(), AlivePlayerActivity.class);
                        intent.putExtra("crid", "" + selectedCourse.getCourseId());
                        intent.putExtra("isTeacher",isTeacher);
                        // classId is added only for crsType 2, as in requestCourseInfo and the
                        // class screen intent.
                        if (seriesDetail.getAppendData().getBase().getCrsType()==2){
                            intent.putExtra("classId",seriesDetail.getAppendData().getClassId());
                        }
                        intent.putExtra("seriesid","" + seriesBase.getSeriesid());
                        intent.putExtra("mAutoPlay",false);
                        startActivity(intent);
                        } else {
                            // analysisData reads the course back by this index. The sort toggle
                            // moves the index with the course while GET_COURSE_INFO is pending.
                            clickedPosition=position;
                            requestCourseInfo(""+selectedCourse.getCourseId());
                        }
                    } else {
                        // Started through the host activity with LOGIN_BY_PHONE, so the login
                        // result goes to the activity rather than this fragment.
                        getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                    }
                } else {
                    // Cancel only closes the dialog; buy calls goToPay with null, which is the
                    // normal purchase rather than a group purchase.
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
            }
        });
        // The class name line is shown only for crsType 2 with a non-empty class name.
        if(seriesDetail.getAppendData().getBase().getCrsType()==2&&
                !TextUtils.isEmpty(seriesDetail.getAppendData().getClassName())){
            tvMiniClassname.setVisibility(View.VISIBLE);
            tvMiniClassname.setText(seriesDetail.getAppendData().getClassName());
        } else {
            tvMiniClassname.setVisibility(View.GONE);
        }
    }

    /**
     * Set on a free, logged-in tap and used to choose between the player and the course-info
     * request.
     */
    private SeriesBean selectedCourse;

    /**
     * The shared params map is cleared first so keys from an earlier request are not sent again;
     * umiid and utoken are added here without an emptiness check.
     */
    private void requestCourseInfo(String crid){
        params.clear();
        params.put("crid", crid);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("methodtype", "1");
        if (seriesDetail.getAppendData().getBase().getCrsType()==2){
            params.put("classId",seriesDetail.getAppendData().getClassId());
        }
        // The "GET_COURSE_INFO" tag is what analysisData matches to handle the reply.
        requestHelper.loadSeriesMinutiaDetails(getActivity(), this, "GET_COURSE_INFO", params, true, true, true, null);
    }

	@Override
	protected void lazyLoad() {

	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Failures are ignored, so a failed course-info request opens nothing.
     */
    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int index) {

    }

    /**
     * Both prices are filled by buildCourseList and read by goToPay.
     */
    private String spellPrice, seriesPrice;

    /**
     * Opened on the first reply that needs it and reused for later replies.
     */
    private SQLiteDatabase database = null;

    @Override
	public void analysisData(String requestTag, Object response, int index) {
    	// notice and recordlasttime are optional, but every other appendData key is read with a
    	// getter that throws JSONException when the key is missing; the catch only prints the
    	// trace, so nothing opens.
    	if(requestTag.equals("GET_COURSE_INFO")){
            try {
                JSONObject json = new JSONObject(response.toString());
                String notice = null;
                if (json.getJSONObject("appendData").has("notice")){
                    notice = json.getJSONObject("appendData").getString("notice");
                }
                String name = json.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                String umiid = json.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                String icon = json.getJSONObject("appendData").getJSONObject("teacher").getString("icon");
                String courseName = json.getJSONObject("appendData").getString("coursename");
                String crstate = json.getJSONObject("appendData").getString("crstate");
                json.getJSONObject("appendData").getString("share");
                String state = json.getJSONObject("appendData").getString("courserecordstate");
                int clickcount = json.getJSONObject("appendData").getInt("clickcount");
                // Stays 0 when the reply has no recordlasttime, so the stored time is then never
                // exceeded.
                Long lasttime = Long.valueOf(0);
                if (json.getJSONObject("appendData").has("recordlasttime")){
                    lasttime = json.getJSONObject("appendData").getLong("recordlasttime");
                }
                String startTime=json.getJSONObject("appendData").getString("starttime");
                Long lastTime = Long.parseLong("0");

                // The server's record time is compared with the one stored under courseId +
                // "series_lasttime"; with 100 stored and 150 received, 150 is stored and the
                // course's ClassInfo table is emptied, while a later 150 changes nothing.
                lastTime = (Long)SpUtils.get(getActivity(), courseList.get(clickedPosition).getCourseId() + "series_lasttime", lastTime);
                if (lasttime > lastTime){
                    SpUtils.put(getActivity(), courseList.get(clickedPosition).getCourseId() + "series_lasttime", lasttime);
                    // The first time, the writable database is opened and kept; both branches then
                    // delete the rows only if the per-user, per-course table exists.
                    if (database==null){
                        database = MyDBHelper.getInstance(AppConfig.appContext).getWritableDatabase();
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + courseList.get(clickedPosition).getCourseId(), database)) {
                            MyDBHelper.getInstance(AppConfig.appContext)
                                    .getWritableDatabase()
                                    .execSQL("delete from ClassInfo" + AppConfig.userUmiid + courseList.get(clickedPosition).getCourseId());
                        }
                    } else {
                        if (MyDBHelper.tabIsExist("ClassInfo" + AppConfig.userUmiid + courseList.get(clickedPosition).getCourseId(), database)) {
                            MyDBHelper.getInstance(AppConfig.appContext)
                                    .getWritableDatabase()
                                    .execSQL("delete from ClassInfo" + AppConfig.userUmiid + courseList.get(clickedPosition).getCourseId());
                        }
                    }
                }

                // isTeacher is reset for each response and set true only when jurisdiction is
                // present and contains the current user. The player extra also uses it.
                isTeacher=false;
                if (json.getJSONObject("appendData").has("jurisdiction")){
                    if (json.getJSONObject("appendData").getJSONObject("jurisdiction").has(AppConfig.userUmiid)) {
                        isTeacher=true;
                    } else {
                        isTeacher=false;
                    }
                }

                // For a teacher on a course whose crstate is "0", record state "0" opens the
                // recorder, and "2" or "1" only shows the releaseing or data_tidy toast; every
                // other case opens the class screen.
                if (crstate.equals("0") && isTeacher && state.equals("0")){
                    Intent intent = new Intent();
                    intent.putExtra("crid", "" + courseList.get(clickedPosition).getCourseId());
                    intent.setClass(getActivity(), RecordCourseActivity.class);
                    startActivity(intent);
                } else if (crstate.equals("0") && isTeacher && state.equals("2")){
                    ToastHelper.showToast(getActivity(),getString(R.string.releaseing));
                } else if (crstate.equals("0") && isTeacher && state.equals("1")){
                    ToastHelper.showToast(getActivity(),getString(R.string.data_tidy));
                } else {
                    // The key "isTacher" is spelled that way here, so the class screens must read
                    // it under that name.
                    Intent intent = new Intent();
                    intent.putExtra("seriesid","" + courseList.get(clickedPosition).getSerieId());
                    intent.putExtra("crid","" + courseList.get(clickedPosition).getCourseId());
                    intent.putExtra("tit", courseName);
                    intent.putExtra("clickcount","" + clickcount);
                    intent.putExtra("isTacher", isTeacher);
                    intent.putExtra("coursetype", "2");
                    intent.putExtra("teacherName", name);
                    intent.putExtra("teacherUmiid", umiid);
                    intent.putExtra("teacherIcon", icon);
                    intent.putExtra("notice", notice);
                    intent.putExtra("startTime",startTime);
                    // isOpen is true only when the tapped row's publish state is "1" and its
                    // record state is "3".
                    intent.putExtra("isOpen",courseList.get(clickedPosition).getCoursepublishstate().equals("1")&&
                            courseList.get(clickedPosition).getCourserecordstate().equals("3")?true:false);
                    intent.putExtra("seriesname",seriesDetail.getAppendData().getBase().getSeriesname());
                    // crsType 1 opens ClassActivity, and crsType 2 opens ClassAutoActivity with
                    // the classId extra.
                    if (seriesDetail.getAppendData().getBase().getCrsType()==1){
                        intent.setClass(getActivity(), ClassActivity.class);
                    } else if (seriesDetail.getAppendData().getBase().getCrsType()==2){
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
     * Set on the non-player click path, before the request is sent, and moved by the sort toggle.
     */
    int clickedPosition = 0; // 点击部分的position

    public String getSortOrder() {
        return sortOrder;
    }

    public int getCourseCount() {
        return courseCount;
    }

    /**
     * 去支付
     * @param group 拼团cid
     */
    public void goToPay(String group) {
        // Both umiid and utoken must be non-empty, otherwise the login screen opens and no payment
        // starts.
        if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
            getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
            return;
        }

        Intent intent = new Intent(getActivity(), PayActivity.class);
        // The host activity must be SeriesDetailActivity2, since its courseId and extraId fields
        // are read through a cast.
        intent.putExtra("crid", ((SeriesDetailActivity2)getActivity()).courseId);
        intent.putExtra("courseType", 2);
        intent.putExtra("courseName", seriesBase.getSeriesname());
        intent.putExtra("courseInfo", seriesBase.getSeriesinfo());
        // A non-null group means a group purchase at spellPrice; "open" sends groupType "1", and
        // any other value sends groupType "2" with that value as openGroupId.
        if (group != null){
            intent.putExtra("price",spellPrice);
            intent.putExtra("isJoinGroup",true);
            // The coupons extra is added only when the group-buy settings have isCoupons equal to
            // "1".
            if (null != seriesDetail && seriesDetail.getAppendData().getBase().getSpellcluster().getIsCoupons().equals("1")){
                intent.putExtra("coupons",true);
            }
            if (group.equals("open")){
                intent.putExtra("groupType","1");
            } else {
                intent.putExtra("groupType","2");
                intent.putExtra("openGroupId",group);
            }
        }else {
            // Uses seriesPrice only when isVip is 0. Otherwise the formatted VIP price is
            // sent.
            if (null != seriesDetail && AppConfig.isVip == 0){
                intent.putExtra("price", seriesPrice);
            } else {
                intent.putExtra("price", priceFormat.format(Double.valueOf(seriesDetail.getAppendData().getBase().getVipPrice())));
            }
        }
        // The event id is passed on only when the host activity's extraId is non-empty.
        if (!TextUtils.isEmpty(((SeriesDetailActivity2)getActivity()).extraId)){
            intent.putExtra(AppConfig.eventIdKey,((SeriesDetailActivity2)getActivity()).extraId);
        }
        // Started from the fragment with request code 1, so the result comes back to this
        // fragment, unlike the login screen.
        startActivityForResult(intent,1);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same keys that onCreateView reads when restoring.
        outState.putParcelable("SeriesDetailBean",seriesDetail);
        outState.putString("crid",seriesId);
        outState.putString("umiid",teacherUmiid);
        outState.putString("announcement",announcement);
        outState.putInt("studentCount",studentCount);
    }
}

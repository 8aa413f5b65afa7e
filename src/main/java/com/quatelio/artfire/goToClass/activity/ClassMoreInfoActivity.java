/*
 * Shows extra details for a classroom. On creation it wires a member grid and a see-all row, then
 * sends one request for the classroom named in the launching Intent and fills the name,
 * announcement, synopsis and, for course type "1", the member list from the reply. The request
 * gets this activity as its ResponseCallback, so a reply arrives in analysisData and a failure in
 * errorhandle. The grid adapter shows the same members list that onItemClick indexes, so a tapped
 * cell maps straight to its member.
 */
package com.quatelio.artfire.goToClass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.AllStudentActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.adapter.MemberGridAdapter;
import com.quatelio.artfire.goToClass.bean.ClassMoreInfoBean;
import com.quatelio.artfire.goToClass.request.ClassMoreInfoApi;
import com.quatelio.artfire.goToClass.request.ClassMoreInfoApiImpl;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ClassMoreInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,ResponseCallback {


    @BindView(R.id.ll_course_student)
    LinearLayout llCourseStudent;
    @BindView(R.id.gv_student)
    MyGridView gvStudent;
    @BindView(R.id.ll_course_notice)
    LinearLayout llCourseNotice;
    @BindView(R.id.ll_course_name)
    LinearLayout llCourseName;
    @BindView(R.id.rl_course_notice_edit)
    RelativeLayout rlCourseNoticeEdit;
    @BindView(R.id.tv_course_notice)
    TextView tvCourseNotice;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_student_membernum)
    TextView tvCourseStudentMembernum;
    @BindView(R.id.rl_class_moreinfo_see_all)
    RelativeLayout rlClassMoreinfoSeeAll;
    @BindView(R.id.ll_course_synopsis)
    LinearLayout llCourseSynopsis;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tv_course_synopsis)
    TextView tvCourseSynopsis;

    ClassMoreInfoBean classInfo;
    MemberGridAdapter memberAdapter;
    List<ClassMoreInfoBean.AppendDataBean.MemberBean> members;
    Map<String, String> params;
    ClassMoreInfoApi request;
    String classId;
    String courseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData uses bound views such as gvStudent and rlClassMoreinfoSeeAll, so it has to run
        // after super.onCreate.
        loadData();
    }

    private void loadData() {
        params = new HashMap<>();
        members = new ArrayList<>();
        // The adapter keeps this list instance; analysisData adds to it and calls
        // notifyDataSetChanged, so replacing the list instead of changing it would leave the grid
        // showing the old one.
        memberAdapter = new MemberGridAdapter(this, members);
        gvStudent.setAdapter(memberAdapter);
        gvStudent.setFocusable(false);
        gvStudent.setOnItemClickListener(this);
        rlClassMoreinfoSeeAll.setOnClickListener(this);
        request = new ClassMoreInfoApiImpl();
        // getExtras() is used directly, so the launching Intent must carry extras; a missing crid
        // leaves classId null, and it is still sent as a parameter.
        classId = getIntent().getExtras().getString("crid");
        // coursetype must be present, because analysisData calls equals on it and that throws on
        // null.
        courseType = getIntent().getExtras().getString("coursetype");
        params.put("crid", classId);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("methodtype", "2");
        // The tag passed here is the one analysisData and errorhandle receive; the boolean flags
        // and the trailing null go to the request implementation unchanged.
        request.requestMoreInfo(this, ApiUrls.classroomPageUrl, this,"GET_CLASSROOM_MORE_INFO",params,true,true,false,null);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_more);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_class_more_info;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        DebugLog.log("", response.toString());
        // The cast assumes the request delivers a ClassMoreInfoBean for this tag; any other type
        // throws ClassCastException here.
        classInfo = (ClassMoreInfoBean) response;

        if (!TextUtils.isEmpty(classInfo.getAppendData().getCrname()))
            tvCourseName.setText(classInfo.getAppendData().getCrname());
        if (!TextUtils.isEmpty(classInfo.getAppendData().getCrname()))
            tvCourseName.setText(classInfo.getAppendData().getCrname());
        // An empty value skips setText, so the text already in the layout stays visible.
        if (!TextUtils.isEmpty(classInfo.getAppendData().getCrannouncement()))
            tvCourseNotice.setText(classInfo.getAppendData().getCrannouncement());
        if (!TextUtils.isEmpty(classInfo.getAppendData().getCourseinfo()))
            tvCourseSynopsis.setText(classInfo.getAppendData().getCourseinfo());
        // the student list is shown only for course type "1"
        if(courseType.equals("1")){
            if (!TextUtils.isEmpty(classInfo.getAppendData().getMembernum()))
                tvCourseStudentMembernum.setText("学员列表" + "(" + classInfo.getAppendData().getMembernum() + ")");
            // members is never cleared, so a second reply would append its members after those of
            // the first.
            members.addAll(classInfo.getAppendData().getMember());
            memberAdapter.notifyDataSetChanged();
            rlClassMoreinfoSeeAll.setVisibility(View.VISIBLE);
            llCourseStudent.setVisibility(View.VISIBLE);
        }else{
            rlClassMoreinfoSeeAll.setVisibility(View.GONE);
            llCourseStudent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same members list the adapter shows; concatenation with "" turns
        // the umiid into a String.
        UserHomeLauncher.startUserHome(ClassMoreInfoActivity.this,"" + members.get(position).getUmiid());
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_class_moreinfo_see_all:
                // Passes the crid this screen loaded and a flag of "boutique" to the full student
                // list.
                startActivity(new Intent(this,AllStudentActivity.class).putExtra("crid",classId).putExtra("flag","boutique"));
            break;
        }
    }

}

/*
 * Shows a paged list of students chosen by the "flag" extra, and opens a student's home page when
 * a row is tapped. Paging state depends on the flag: "boutique" counts pages in pageNo, while
 * "series" and "mini" send a start offset equal to the number of students already loaded. A pull
 * from the end advances that state and calls loadStudents again. Results come back through the
 * ResponseCallback methods: analysisData merges them into students and pushes the list to the
 * adapter, and errorhandle rolls back the page counter.
 */
package com.quatelio.artfire.buy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.Adapter.AllStudentAdapter;
import com.quatelio.artfire.buy.request.StudentListApi;
import com.quatelio.artfire.buy.request.StudentListApiImpl;
import com.quatelio.artfire.buy.bean.AllStudentBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 全部学员页面
 *
 */
public class AllStudentActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_sl)
    MyPullToRefreshScrollView pullToSl;
    @BindView(R.id.lv_all_student)
    MyListView lvAllStudent;
    private AllStudentAdapter adapter;
    /**
     * The item click handler indexes into this list by row position, so it must stay in step with
     * what the adapter shows.
     */
    List<AllStudentBean> students;
    /**
     * Page number for "boutique" only. It starts at 1, goes up on each pull and comes back down in
     * errorhandle.
     */
    private int pageNo=1;
    /**
     * Offset for "series" and "mini", kept as a string. A pull sets it to students.size(), so
     * after 20 students are loaded the next request sends start "20".
     */
    private String start = "0";
    private Map<String, String> params;
    private StudentListApi requester; //发送学员请求
    private String flag,crid,classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crid = getIntent().getStringExtra("crid");
        // flag is required, because every branch of loadStudents, onRefresh and analysisData calls
        // flag.equals on it.
        flag = getIntent().getStringExtra("flag");
        classId = getIntent().getStringExtra("classId");
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        students = new ArrayList<>();
        // Only pulling from the end is enabled, so the list grows by loading later pages and is
        // never refreshed from the top.
        pullToSl.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new AllStudentAdapter(this);
        lvAllStudent.setAdapter(adapter);
        requester = new StudentListApiImpl();
        params = new HashMap<>();
        // The first load passes a null pull view because there is no pull gesture to finish.
        loadStudents(null);
        lvAllStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The umiid of the student at the tapped position is turned into a string by
                // concatenating it with "".
                UserHomeLauncher.startUserHome(AllStudentActivity.this, students.get(position).getUmiid() + "");
            }
        });
    }

    /**
     * 加载学员列表
     */
    private void loadStudents(Object pullView) {
        // The params map is shared between calls. Clearing it stops keys from one branch, such as
        // classId, from leaking into another request.
        params.clear();
        // "boutique" sends crid, pageSize and pageNo. The other two flags send crsid, length and
        // start. Any other flag value sends no request at all.
        if(flag.equals("boutique")) {/**班级类*/
            params.put("crid", crid);
            params.put("pageSize", AppConfig.allStudentPageSize);
            params.put("pageNo", pageNo + "");
            requester.loadStudentList(this, "GET_ALL_STUDENT", params, true, true, true, pullView);
        }else if(flag.equals("series")) {/**系列*/
            params.put("crsid", crid);
            params.put("length", AppConfig.allStudentPageSize);
            params.put("start", start);
            requester.loadStudentDetails(this, "SERIES_ALL_STUDENT", params, true, true, true, pullView);
        }else if(flag.equals("mini")) {/**小型类*/
            params.put("crsid", crid);
            params.put("length", AppConfig.allStudentPageSize);
            params.put("start", start);
            params.put("classId", classId);
            requester.loadStudentDetails(this, "SERIES_ALL_STUDENT", params, true, true, true, pullView);
        }
    }


    @Override
    public String setTitle() {
        return getResources().getString(R.string.student_list);
    }

    @Override
    public void wingetListener() {

        pullToSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if(flag.equals("boutique")) {/**班级类*/
                    pageNo++;
                }else if(flag.equals("series")||flag.equals("mini")) {/**系列*/
                    start = students.size()+"";
                }
                loadStudents(pullToSl);
            }
        });

    }

    /**
     * 学员列表回调
     */
    @Override
    public void analysisData(String tag, Object result, int id) {
        List<AllStudentBean> all = (List<AllStudentBean>) result;
        // An empty page shows the footer and disables pulling, which ends paging for this screen.
        if(all.size()==0){
            pullToFoot.setVisibility(View.VISIBLE);
            pullToSl.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        // Under this condition the response replaces the list. In every other case, including all
        // "mini" responses, it is appended to the list.
        if ((flag.equals("boutique")&&pageNo == 0)||(flag.equals("series")&&start.equals("0"))){
            students=all;
        }else{
            students.addAll(all);
        }
        // The adapter receives the same list reference that the click handler reads.
        adapter.setData(students);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        if(flag.equals("boutique")) {/**班级类*/
            // Undoing the increment makes the next pull ask for the same page again. "series" and
            // "mini" need no rollback because their offset is recomputed from students.size().
            pageNo--;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_all_student;
    }
}

/*
 * Shows a paged vertical list of talent-pool teachers, with a job filter popup, follow actions and
 * a title-bar button that opens JoinArtActivity. Every request goes through the requester, and its
 * reply returns to analysisData or errorhandle under a string tag: talent-pool pages, follow
 * results or the job list. teacherList backs the adapter and also sets the paging offset, so
 * clearing it restarts paging from zero. The job list is fetched the first time the filter is
 * tapped, and its reply opens the popup. A follow change made on a teacher's home page is written
 * back into its row in onActivityResult.
 */
package com.quatelio.artfire.home.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.ArtTeacherAdapter;
import com.quatelio.artfire.home.adapter.JobAdapter;
import com.quatelio.artfire.home.bean.JobBean;
import com.quatelio.artfire.home.bean.TalentPoolBean;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtTeacherActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.recycler_view_teacher)
    RecyclerView recyclerViewTeacher;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    private HomeRequester model;
    private Map<String, String> params;
    private ArtTeacherAdapter mAdapter;
    private List<TalentPoolBean.AppendDataBean.ListBean> teacherList;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Row index of the last follow request. The FOCUS_USER reply carries no position, so
     * analysisData reads the row from here.
     */
    private int focusPosi;
    private JSONObject jsonObject;
    /**
     * Row opened in UserHomeActivity, so the follow state that comes back can be applied to that
     * row.
     */
    private int goToUserHomePosition;
    /**
     * Offset sent as "start". analysisData compares it with "0" to choose between replacing and
     * appending the adapter's data.
     */
    private String start = "0";
    private List<String> jobList;//职业
    /**
     * Starts empty so the popup's grid adapter can be built before any job list arrives. The
     * GET_JOB_LIST reply replaces the whole array.
     */
    private String[] jobs = new String[0];//职业数组
    /**
     * Null until the user picks a job, and it then persists across later pages. The "all" entry
     * sends no filter.
     */
    private String jobselect;
    private PopupWindow pop;
    private LinearLayout popupRoot;
    private GridView gvJob;
    private JobAdapter jobAdapter;
    private Map<String, String> getJobListParams;
    private TextView tvTitleRight;

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_teacher;
    }


    @Override
    public String setTitle() {
        return getString(R.string.art_teacher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void wingetListener() {
        tvSelect.setOnClickListener(this);
    }

    private void init() {
        tvTitleRight = getTitleRightTv();
        tvTitleRight.setText(R.string.join_art);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setOnClickListener(this);
        teacherList = new ArrayList<>();
        jobList = new ArrayList<>();
        // The adapter is given this same list instance, so code below mutates teacherList and then
        // only notifies the adapter.
        mAdapter = new ArtTeacherAdapter(R.layout.item_art_teacher, teacherList, 0);
        mAdapter.disableLoadMoreIfNotFullPage(recyclerViewTeacher);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more needs no page counter, because loadData takes the offset from the rows
                // already held.
                loadData(mAdapter);
            }
        }, recyclerViewTeacher);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToUserHomePosition = position;
                Intent intent = new Intent(ArtTeacherActivity.this, UserHomeActivity.class);
                intent.putExtra("umiid", "" + teacherList.get(position).getUmiid());
                // Request code 100 is matched in onActivityResult, which also requires result code
                // 100.
                startActivityForResult(intent, 100);

            }
        });

        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewTeacher.setLayoutManager(mLinearLayoutManager);
        recyclerViewTeacher.setAdapter(mAdapter);
        model = new TalentPoolApiImpl();
        params = new HashMap<>();
        getJobListParams = new HashMap<>();

        // Loads the first page with a null tag. The popup is built right after with the
        // still-empty jobs array.
        loadData(null);
        initPopupwindow();
    }

    /**
     * 获取数据
     */
    private void loadData(Object tag) {
        // The offset equals the number of rows held. With 40 rows loaded the next request sends
        // start "40", and after the filter clears the list it sends "0".
        start = "" + teacherList.size();
        // The map is reused across requests, so it is cleared first. Otherwise an old jobselect
        // would stay after switching back to "all".
        params.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        if (!TextUtils.isEmpty(jobselect) && !jobselect.equals(getString(R.string.all))) {
            params.put("jobselect", jobselect);
        }

        params.put("ordertype", "1");
        params.put("direction", "1");
        params.put("start", start);
        params.put("length", AppConfig.allStudentPageSize);
        // The reply arrives in analysisData under GET_TALENT_POOL_DATA, and a failure arrives in
        // errorhandle.
        model.loadByParams(this, "GET_TALENT_POOL_DATA", params, true, true, true, tag);
    }

    /**
     * 关注用户
     */
    public void focusUser(int focusPosi) {
        // Logged-out users get a toast and no request, and focusPosi is left unchanged.
        if (!DisplayUtils.isLoggedIn()) {
            ToastHelper.showToast(ArtTeacherActivity.this, getString(R.string.plase_login));
            return;
        }
        this.focusPosi = focusPosi;
        jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("utoken", AppConfig.userUtoken);
            // If the index is out of range, targetumiid is left out but the request is still sent.
            if (teacherList.size() > focusPosi) {
                jsonObject.put("targetumiid", "" + teacherList.get(focusPosi).getUmiid());
            }
            jsonObject.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.loadByType(this, "FOCUS_USER", jsonObject.toString(), true, true, false, null);
    }

    private void getJobList() {
        getJobListParams.clear();
        getJobListParams.put("type", "1");
        // The reply is handled in the GET_JOB_LIST branch, which builds jobs and opens the popup.
        model.loadRecords(ArtTeacherActivity.this, "GET_JOB_LIST", getJobListParams, true, true, false, null);
    }

    private void initPopupwindow() {
        View popupRootView = getLayoutInflater().inflate(R.layout.activity_job_select2, null);
        popupRoot = popupRootView.findViewById(R.id.popup_root);
        gvJob = popupRootView.findViewById(R.id.gv_job);
        pop = new PopupWindow();
        // The popup covers the whole screen. Tapping popupRoot, the area around the grid,
        // dismisses it.
        pop.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        pop.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setContentView(popupRootView);
        jobAdapter = new JobAdapter(this.getApplicationContext(), jobs);
        gvJob.setAdapter(jobAdapter);
        gvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pop.dismiss();
                // Reads the choice before the reload, and loadData sends it with this request and
                // with every later page.
                jobselect = jobs[position];
                // Emptying the list makes loadData compute start "0", so the reply takes the
                // setNewData branch and rows from the old filter do not mix in.
                teacherList.clear();
                mAdapter.notifyDataSetChanged();
                start = "0";
                loadData(null);
            }
        });
        popupRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    /**
     * 显示职业列表
     */
    private void showPopupwindow() {
        // GET_JOB_LIST replaces jobs with a new array, so the adapter has to be given the current
        // reference before it is shown.
        jobAdapter.setJobs(jobs);
        jobAdapter.notifyDataSetChanged();
        pop.showAsDropDown(tvSelect);
    }

    @Override
    public void analysisData(String tag, Object data, int page) {
        if (tag.equals("GET_TALENT_POOL_DATA")) {
            TalentPoolBean talentPoolBean = (TalentPoolBean) data;
            // A page shorter than the requested length is the last one. With length 20, a reply of
            // 13 rows ends load-more. allStudentPageSize must be a numeric string.
            if (talentPoolBean.getAppendData().getList().size() < Integer.parseInt(AppConfig.allStudentPageSize)) {
                // The true argument to loadMoreEnd hides the end-of-list footer instead of showing
                // it.
                mAdapter.loadMoreEnd(true);
            }
            teacherList.addAll(talentPoolBean.getAppendData().getList());
            // Only the first page goes through setNewData. Later pages have already been appended
            // to the shared list, so a notify is enough.
            if (start.equals("0")) {
                mAdapter.setNewData(teacherList);
            } else {
                mAdapter.notifyDataSetChanged();
            }

        } else if (tag.equals("FOCUS_USER")) {
            // Marks the row as followed only if it is still in range after any reload.
            if (teacherList.size() > focusPosi) {
                teacherList.get(focusPosi).setIsfocus(1);
                mAdapter.notifyItemChanged(focusPosi);
            }

        } else if (tag.equals("GET_JOB_LIST")) {//职业列表
            // The list is rebuilt from scratch on each reply, so entries never pile up.
            jobList.clear();
            JobBean jobBean = (JobBean) data;
            // The order matters because grid positions index jobs directly: "all" first, then the
            // server's jobs, then a fixed last entry. Three server jobs give 5 entries, and
            // position 0 clears the filter.
            jobList.add(getString(R.string.all));
            jobList.addAll(jobBean.getAppendData().getList());
            jobList.add("其他");
            jobs = jobList.toArray(new String[jobList.size()]);
            showPopupwindow();
        }
    }

    @Override
    public void errorhandle(String tag, Call e, Exception data, int page) {
        if ("GET_TALENT_POOL_DATA".equals(tag)) {
            // Only talent-pool failures reset the load-more footer so it can be retried. Follow
            // and job-list failures are ignored here.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select:
                // A successful fetch always leaves at least two entries, so an empty list means no
                // job list has been received yet.
                if (jobList.size() == 0) {
                    getJobList();
                } else {
                    showPopupwindow();
                }
                break;
            case R.id.tv_title_right:
                if (!DisplayUtils.isLoggedIn()) {
                    ToastHelper.showToast(ArtTeacherActivity.this, getString(R.string.plase_login));
                    return;
                }
                startActivity(new Intent(this, JoinArtActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == 100) {
            if (data != null && teacherList.size() > goToUserHomePosition) {
                // If the result has no isFocus extra, the row is set to 0.
                teacherList.get(goToUserHomePosition).setIsfocus(data.getIntExtra("isFocus", 0));
                mAdapter.notifyItemChanged(goToUserHomePosition);
            }
        }
    }
}

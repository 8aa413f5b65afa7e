/*
 * Shows a grid of job names fetched with the GET_JOB_LIST request and returns the one tapped. If
 * the tapped entry is the trailing 其他 item, it returns text typed into a dialog instead. initView
 * starts the request, and the ResponseCallback methods then fill jobs and set the adapter. Until
 * one of them runs, the grid has no adapter, so onItemClick cannot fire. The activity's own launch
 * intent is reused as the result intent.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.JobAdapter;
import com.quatelio.artfire.home.bean.JobBean;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.views.InputDialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Lets the user pick a job from a list loaded from the server, or type one in. The choice goes
 * back to the caller under the extra NEW_DATA with result code EDIT_JOB on both paths.
 */
public class JobSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener, ResponseCallback {

    @BindView(R.id.gv_job)
    GridView gvJob;

    private JobAdapter jobAdapter;
    private List<String> jobList;
    private HomeRequester model;
    private Map<String, String> params;
    /**
     * Array copy of jobList; a grid position indexes directly into it.
     */
    String[] jobs;
    String job;
    @Override
    public int setLayoutId() {
        return R.layout.activity_job_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void wingetListener() {

    }

    private void initView() {
        // model, params and jobList are created before the request starts because both callbacks
        // write into jobList.
        model = new TalentPoolApiImpl();
        params = new HashMap<>();
        jobList = new ArrayList<>();
        getJobList();
        gvJob.setOnItemClickListener(this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.job);
    }

    /**
     * 获取职业
     */
    private void getJobList() {
        // The map is shared between calls, so it is emptied before each request; this request
        // sends no parameters.
        params.clear();
        model.loadRecords(this, "GET_JOB_LIST", params, true, true, false, null);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // The highlight is set before branching, so the tapped entry stays selected even if the
        // dialog is cancelled.
        jobAdapter.setSelectedIndex(position);
        if (jobs[position].equals("其他")) {
            final InputDialogView lindialog = new InputDialogView(this, new InputDialogView.MyInterface() {
                @Override
                public void method(final String strnew) {
                    Log.i("", "");
                        // Because getIntent() is returned, the result also carries every extra the
                        // caller sent, such as job.
                        Intent resultIntent = getIntent();
                        resultIntent.putExtra("NEW_DATA", strnew);
                        setResult(AppMessageValues.EDIT_JOB, resultIntent);
                        finish();
                }
            });
            lindialog.show();

            // Cancel only closes the dialog; the activity stays open, and this path sets no
            // result.
            lindialog.setCanel("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lindialog.dismiss();
                }
            });
        } else {
            Intent resultIntent = getIntent();
            resultIntent.putExtra("NEW_DATA", jobs[position]);
            setResult(AppMessageValues.EDIT_JOB, resultIntent);
            finish();
        }
    }

    @Override
    public void analysisData(String tag, Object json, int other) {
            jobList.clear();
            // The tag is not checked, so every successful response is cast to JobBean.
            JobBean jobBean = (JobBean) json;
            jobList.addAll(jobBean.getAppendData().getList());
            // Example: a server list of A and B becomes jobs A, B, 其他, so tapping position 2 opens
            // the input dialog.
            jobList.add("其他");
            jobs = jobList.toArray(new String[jobList.size()]);
            jobAdapter = new JobAdapter(getApplicationContext(), jobs);
            gvJob.setAdapter(jobAdapter);
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("job") != null) {
                    job = getIntent().getExtras().getString("job");
                    // The loop scans every entry, so with duplicate names the last match stays
                    // selected. A job not in the list, such as free text entered earlier, never
                    // triggers setSelectedIndex.
                    for (int i = 0; i < jobs.length; i++) {
                        if (job.equals(jobs[i])) {
                            jobAdapter.setSelectedIndex(i);
                        }
                    }
                }
            }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int other) {
        // Without the server list, still offer the manual entry option.
        jobList.clear();
        // jobs then has length 1, so position 0 is the only item and it opens the input dialog.
        jobList.add("其他");
        jobs = jobList.toArray(new String[jobList.size()]);
        jobAdapter = new JobAdapter(getApplicationContext(), jobs);
        gvJob.setAdapter(jobAdapter);
    }


}

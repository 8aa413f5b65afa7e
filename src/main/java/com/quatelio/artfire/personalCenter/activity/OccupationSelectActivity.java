/*
 * Lets the user pick a job or an industry from a grid and returns the choice to the calling
 * screen. The intent's "type" extra picks the source: industries come from a string resource at
 * once, while jobs are fetched from the server and the grid is filled when analysisData or
 * errorhandle calls back. A "job" extra marks the matching entry as selected. Tapping an entry, or
 * typing text after tapping the "其他" entry, sets a result code for the type and finishes the
 * activity with the text under NEW_DATA.
 */
package com.quatelio.artfire.personalCenter.activity;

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

public class OccupationSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener,ResponseCallback {

    @BindView(R.id.gv_job)
    GridView gvJob;
    /**
     * Labels currently shown in the grid; onItemClick reads the tapped label from it by position,
     * so it must match the adapter's contents.
     */
    String[] items;
    private JobAdapter adapter;
    private List<String> jobList;
    private HomeRequester presenter;
    private Map<String, String> params;
    String selectedJob;
    String type;//type=1是职业，type=2是行业

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches of initByType use gvJob, so the view must already be bound at this point.
        initByType();
    }

    private void initByType() {
        // Callers must pass "type" as "1" or "2"; with any other value no adapter or items are set
        // up.
        type=getIntent().getStringExtra("type");
        if(type.equals("1")){
            getTitleText().setText(getString(R.string.job));
            presenter = new TalentPoolApiImpl();
            params = new HashMap<>();
            jobList = new ArrayList<>();
            // For jobs the adapter and items are created only when the response reaches
            // analysisData, or errorhandle on a failure.
            requestJobList();
        }else if(type.equals("2")){
            getTitleText().setText(getString(R.string.text_industry));
            items = getResources().getStringArray(R.array.industry);
            adapter = new JobAdapter(getApplicationContext(),items);
            gvJob.setAdapter(adapter);
            //传参选中
            if(getIntent().getExtras()!=null&&(getIntent().getExtras().getString("job")!=null)){
                selectedJob=getIntent().getExtras().getString("job");
                // Every matching index is passed to setSelectedIndex, so with duplicate labels the
                // last match is the one left selected.
                for(int i=0;i<items.length;i++){
                    if(selectedJob.equals(items[i])){
                        adapter.setSelectedIndex(i);
                    }
                }
            }
        }
        // Set for both types; for jobs the grid stays empty until a callback installs an adapter,
        // so no click can arrive earlier.
        gvJob.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedIndex(position);
        //选其他
        if(items[position].equals("其他")){
            //输入框回调
            final InputDialogView dialog = new InputDialogView(this, new InputDialogView.MyInterface() {
                @Override
                public void method(String params) {
                    Log.i("","");
                    // The launching intent is reused as the result, so its own extras go back
                    // along with NEW_DATA.
                    Intent intent=getIntent();
                    intent.putExtra("NEW_DATA",params);
                    if(type.equals("1")){
                        setResult(AppMessageValues.EDIT_JOB,intent);
                    }else if(type.equals("2")){
                        setResult(AppMessageValues.EDIT_INDUSTRY,intent);
                    }
                    finish();
                }
            });
            dialog.show();
            // Cancel only closes the dialog, leaving the activity open with the tapped entry
            // highlighted.
            dialog.setCanel("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }else {
            Intent intent=getIntent();
            intent.putExtra("NEW_DATA",items[position]);
            if(type.equals("1")){
                setResult(AppMessageValues.EDIT_JOB,intent);
            }else if(type.equals("2")){
                setResult(AppMessageValues.EDIT_INDUSTRY,intent);
            }
            finish();
        }
    }

    /**
     * Passing this as the callback routes the reply to analysisData or errorhandle; params is
     * cleared so no earlier values are sent.
     */
    private void requestJobList() {
        params.clear();
        presenter.loadRecords(this, "GET_JOB_LIST", params, true, true, false, null);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_job_select;
    }

    @Override
    public String setTitle() {
        // The visible title is set from the type in initByType instead.
        return "";
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String requestTag, Object response, int id) {
        // Clearing first keeps a repeated response from stacking entries; for example, a server
        // list of A and B yields items A, B, 其他 with length 3.
        jobList.clear();
        jobList.addAll(((JobBean) response).getAppendData().getList());
        jobList.add("其他");
        items=jobList.toArray(new String[jobList.size()]);
        adapter = new JobAdapter(getApplicationContext(),items);
        gvJob.setAdapter(adapter);
        //传参选中
        if(getIntent().getExtras()!=null&&(getIntent().getExtras().getString("job")!=null)){
            selectedJob=getIntent().getExtras().getString("job");
            for(int i=0;i<items.length;i++){
                if(selectedJob.equals(items[i])){
                    adapter.setSelectedIndex(i);
                }
            }
        }
    }

    @Override
    public void errorhandle(String requestTag, Call call, Exception error, int id) {
        // Without the server list, still offer the manual entry option.
        jobList.clear();
        jobList.add("其他");
        items=jobList.toArray(new String[jobList.size()]);
        adapter = new JobAdapter(getApplicationContext(),items);
        gvJob.setAdapter(adapter);
    }
}

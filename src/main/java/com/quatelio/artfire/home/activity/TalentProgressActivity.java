/*
 * Shows the progress of an application, either to the talent pool or as a teacher, from a progress
 * bean passed in the launching intent. initView reads the 'data' and 'type' extras and picks the
 * title and intro text by type. It then feeds the bean to a list adapter and adjusts three views
 * from the first progress step only. wingetListener routes taps on two entries to onClick, which
 * opens either the user home page for the stored id or the talent pool screen.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.adapter.ProgressAdapter;
import com.quatelio.artfire.home.bean.JoinArtProgressBean;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.MyListView;

/**
 * 进度
 */
public class TalentProgressActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_progress_tit)
    TextView tvProgressTit;
    @BindView(R.id.tv_progress_introduce)
    TextView tvProgressIntroduce;
    @BindView(R.id.tv_progress_order)
    TextView tvProgressOrder;
    @BindView(R.id.tv_progress_join_userdata)
    TextView tvProgressJoinUserdata;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.lv_progress)
    MyListView lvProgress;
    @BindView(R.id.tv_talent_progress_jointalentpool)
    TextView tvTalentProgressJointalentpool;
    ProgressAdapter progressAdapter;
    /**
     * Set once in initView from the intent and shared with the adapter; the header views read only
     * its first progress step.
     */
    JoinArtProgressBean datas;
    /**
     * Compared as a string, so "1" and "2" are the meaningful values.
     */
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Requires the intent to carry a 'type' string and a 'data' bean whose progress list has at
     * least one entry, because element 0 drives the header views.
     */
    private void initView() {
        datas = (JoinArtProgressBean) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        // Only "1" (talent pool) and "2" (teacher) set the title and intro; any other type leaves
        // whatever text the layout gives them. For example, "2" shows the teacher title with the
        // teacher description.
        if(type.equals("1")){
            tvProgressTit.setText(getResources().getString(R.string.art_talent_pool));
            tvProgressIntroduce.setText(getResources().getString(R.string.text_progress_talent_pool_des));
        }else if(type.equals("2")){
            tvProgressTit.setText(getResources().getString(R.string.text_quatelio_teacher));
            tvProgressIntroduce.setText(getResources().getString(R.string.text_progress_quatelio_teacher_des));


        }
        //进度列表适配
        progressAdapter = new ProgressAdapter(TalentProgressActivity.this,datas);

        // The list shows every progress step through the adapter, while the views below react only
        // to the first step.
        lvProgress.setAdapter(progressAdapter);
        //展示第一条的说明，为空时隐藏
        if(datas.getAppendData().getProgress().get(0).getStep_desc()!=null && !TextUtils.isEmpty(datas.getAppendData().getProgress().get(0).getStep_desc())){
            tvProgressOrder.setText(datas.getAppendData().getProgress().get(0).getStep_desc());
        }else{
            // GONE rather than INVISIBLE, so the empty description takes no space above the list.
            tvProgressOrder.setVisibility(View.GONE);
        }
        //第一条的 step_type 为 2 时，显示资料入口
        if(datas.getAppendData().getProgress().get(0).getStep_type()==2)
            tvProgressJoinUserdata.setVisibility(View.VISIBLE);
        //第一条的 step_type 为 4 时，隐藏“加入人才库”
        if(datas.getAppendData().getProgress().get(0).getStep_type()==4)
            tvTalentProgressJointalentpool.setVisibility(View.GONE);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_progress);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_talent_progress;
    }

    @Override
    public void wingetListener() {
        // Both taps go to this activity's onClick, which tells them apart by view id.
        tvProgressJoinUserdata.setOnClickListener(TalentProgressActivity.this);
        tvTalentProgressJointalentpool.setOnClickListener(TalentProgressActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_progress_join_userdata:

                // Opens the user home page for the id stored in AppConfig.userUmiid.
                UserHomeLauncher.startUserHome(TalentProgressActivity.this, AppConfig.userUmiid);

                break;
            case R.id.tv_talent_progress_jointalentpool://加入人才库
                // Starts the talent pool screen on top of this one without finishing it, so back
                // returns here.
                startActivity(new Intent(TalentProgressActivity.this,TalentPoolActivity.class));

                break;
        }
    }
}

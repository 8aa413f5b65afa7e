/*
 * Shows a paged three-column grid of talent-pool entries and the state of the teacher application.
 * Two requests go out when the screen opens, each tagged; analysisData branches on the tag.
 * "GET_TALENT_POOL_DATA" pages append to talentPoolList, and load-more uses the list size as the
 * next offset. "JOIN_TECHER" sets the teacher button's text and enabled state and reveals llDs.
 * Returning from the teacher application screen (request 1002) re-requests the progress, so the
 * button reflects any change.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.ApplicantProgressRequester;
import com.quatelio.artfire.home.model.StringRequester;
import com.quatelio.artfire.home.model.TalentPoolRequester;
import com.quatelio.artfire.home.model.TalentPoolRequesterImpl;
import com.quatelio.artfire.home.adapter.SpaceItemDecoration;
import com.quatelio.artfire.home.adapter.TalentPoolAdapter;
import com.quatelio.artfire.home.bean.JoinArtProgressBean;
import com.quatelio.artfire.home.bean.TalentPoolBean;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TalentPoolActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener, ResponseCallback, TalentPoolAdapter.OnItemClickListener {

    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.rv_talent_poll)
    RecyclerView rvTalentPoll;
    @BindView(R.id.pull_talent_pool)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_join_art)
    TextView tvJoinArt;
    @BindView(R.id.tv_join_teacher)
    TextView tvJoinTeacher;
    @BindView(R.id.tv_join_teacher_progress)
    TextView tvJoinTeacherProgress;
    @BindView(R.id.ll_ds)
    LinearLayout llDs;
    /**
     * Created in initView; onLoadmore uses it and must not run before that.
     */
    TalentPoolRequester talentPoolModel;

    /**
     * Backing list shared with talentPoolAdapter; it only grows, and its size is the offset for
     * the next page.
     */
    List<TalentPoolBean.AppendDataBean.ListBean> talentPoolList;
    TalentPoolAdapter talentPoolAdapter;

    /**
     * Last teacher-progress reply; passed as-is to TalentProgressActivity.
     */
    JoinArtProgressBean joinArtProgressBeanTeacher;
    StringRequester joinArtModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Pull-down refresh is off, so pages are only appended, never reloaded.
        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnLoadmoreListener(this);
        talentPoolList = new ArrayList<>();
        // The grid refuses vertical scrolling, so the RecyclerView itself never scrolls.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTalentPoll.addItemDecoration(new SpaceItemDecoration(10));
        talentPoolAdapter = new TalentPoolAdapter(this, talentPoolList);
        rvTalentPoll.setAdapter(talentPoolAdapter);
        rvTalentPoll.setLayoutManager(gridLayoutManager);
        talentPoolAdapter.setOnItemClickListener(this);
        talentPoolModel = new TalentPoolRequesterImpl();
        // First page starts at offset "0" and passes no refresh layout.
        talentPoolModel.loadTalentPool(this, "GET_TALENT_POOL_DATA", "0", true, true, false, null);
        initProgress();
    }

    /**
     * Reuses a single requester; called on create and after returning from the teacher application
     * screen.
     */
    public void initProgress() {
        if (joinArtModel == null) {
            joinArtModel = new ApplicantProgressRequester();
        }
        joinArtModel.request(this, "JOIN_TECHER", "2", false, false, false, null);
    }


    @Override
    public String setTitle() {
        return getResources().getString(R.string.join_quatelio);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_talent_pool;
    }

    @Override
    public void wingetListener() {
        tvJoinArt.setOnClickListener(this);
        tvJoinTeacher.setOnClickListener(this);
        tvJoinTeacherProgress.setOnClickListener(this);
    }

    @Override
    public void analysisData(String tag, Object data, int resultType) {
        if (tag.equals("GET_TALENT_POOL_DATA")) {
            TalentPoolBean talentPoolBean = (TalentPoolBean) data;
            // An empty page means the end: load-more is turned off and the "no more" label shown,
            // though the empty list is still appended below.
            if (talentPoolBean.getAppendData().getList().size() == 0) {
                mRefreshLayout.setEnableLoadmore(false);
                tvNomore.setVisibility(View.VISIBLE);
            }
            // The total from each reply overwrites the count label.
            tvNum.setText(talentPoolBean.getAppendData().getTotalsize() + "");
            // Appends rather than replaces, so with 30 items loaded the next load-more asks for
            // offset "30".
            talentPoolList.addAll(talentPoolBean.getAppendData().getList());
            talentPoolAdapter.notifyDataSetChanged();
        }else if (tag.equals("JOIN_TECHER")){
            joinArtProgressBeanTeacher = (JoinArtProgressBean) data;
            // isartist 1 marks the user as already settled: the button is grayed and disabled.
            if (joinArtProgressBeanTeacher.getAppendData().getIsartist() == 1) {
                tvJoinTeacher.setText("已经入驻");
                tvJoinTeacher.setBackground(getResources().getDrawable(R.drawable.gray_round_hollow));
                tvJoinTeacher.setEnabled(false);
            }
            // The progress check runs after the isartist check, so it can override that button
            // state.
            if (joinArtProgressBeanTeacher.getAppendData().getProgress().size() > 0) {
                // Only the first progress entry decides; step type 5 or 6 re-enables the button,
                // and any other type disables it and shows that step's title.
                if (joinArtProgressBeanTeacher.getAppendData().getProgress().get(0).getStep_type() == 5 || joinArtProgressBeanTeacher.getAppendData().getProgress().get(0).getStep_type() == 6) {
                    tvJoinTeacher.setEnabled(true);
                } else {
                    tvJoinTeacher.setEnabled(false);
                    tvJoinTeacher.setBackground(getResources().getDrawable(R.drawable.gray_round_hollow));
                    tvJoinTeacher.setTextColor(getResources().getColor(R.color.text_999));
                    tvJoinTeacher.setText(joinArtProgressBeanTeacher.getAppendData().getProgress().get(0).getStep_title());
                }
            } else {
                // With no progress entries there is nothing to view, so the progress link is
                // hidden.
                tvJoinTeacherProgress.setVisibility(View.GONE);
            }
            // The section stays hidden until the first progress reply arrives.
            llDs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Passes the refresh layout here, unlike the first load.
        talentPoolModel.loadTalentPool(this, "GET_TALENT_POOL_DATA", talentPoolList.size() + "", true, false, false, mRefreshLayout);
    }

    @Override
    public void onItemClickTalentPool(View v, int position) {
        // Positions map one-to-one onto talentPoolList because the adapter shares that list.
        UserHomeLauncher.startUserHome(this, talentPoolList.get(position).getUmiid() + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join_art://入驻
                // An empty AppConfig.userUtoken sends the user to phone login first.
                if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                    startActivity(new Intent(this, LoginByPhoneActivity.class));
                } else {
                    startActivity(new Intent(this, JoinArtActivity.class));
                }
                break;
            case R.id.tv_join_teacher://老师入驻
                // Request code 1002 is matched in onActivityResult to refresh the progress.
                startActivityForResult(new Intent(this, ApplyQuateLioActivity.class).putExtra("type", "2"), 1002);
                break;
            case R.id.tv_join_teacher_progress://老师查看进度
                // The progress bean travels as an Intent extra; before the first progress reply it
                // is null.
                startActivity(new Intent(this, TalentProgressActivity.class).putExtra("type", "2").putExtra("data", joinArtProgressBeanTeacher));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Progress is refreshed whatever the result code, since the application may have changed
        // it.
        if (requestCode == 1002) {
            initProgress();
        }
    }
}

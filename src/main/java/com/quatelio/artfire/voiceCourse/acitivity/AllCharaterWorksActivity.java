/*
 * Shows one category's works as a three-column grid and pages them in from the server ten at a
 * time. init reads the pid and category name from the launching intent, wires the adapter and the
 * pull view, and sends the first request; each pull from the end sends another whose start is the
 * count already held. Replies arrive in analysisData, which appends to the works list the adapter
 * draws from, or shows the footer when a page is empty. Tapping a work opens its first course or,
 * if it has none, the work's own details.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.SpaceItemDecoration2;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.voiceCourse.adapter.AllCharaterWorksAdapter;
import com.quatelio.artfire.voiceCourse.bean.AllCharaterWorksBean;
import com.quatelio.artfire.voiceCourse.request.CharacterWorksApi;
import com.quatelio.artfire.voiceCourse.request.CharacterWorksApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllCharaterWorksActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, ResponseCallback, AllCharaterWorksAdapter.AllCharaterWorksItemClickListener {

    @BindView(R.id.rv_all_works_recyclerview)
    RecyclerView rvAllWorksRecyclerview;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    String categoryName;
    AllCharaterWorksAdapter adapter;
    Map<String, String> params;
    CharacterWorksApi requester;
    AllCharaterWorksBean response;
    /**
     * Shared with the adapter and grown by analysisData; its size is the offset for the next page.
     */
    List<AllCharaterWorksBean.AppendDataBean.ListBean> works;
    String pid;

    @Override
    public int setLayoutId() {
        return R.layout.activity_all_charater_works;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        works = new ArrayList<>();
        pid = getIntent().getStringExtra("pid");
        categoryName = getIntent().getStringExtra("cname");
        // If the cname extra is absent, string concatenation makes the title start with "null".
        tvTitleText.setText(categoryName+" 作品");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        rvAllWorksRecyclerview.addItemDecoration(new SpaceItemDecoration2(3));
        adapter = new AllCharaterWorksAdapter(this, works, DisplayUtils.getScreenWidth(this));
        adapter.setOnItemClickListener(this);
        rvAllWorksRecyclerview.setLayoutManager(layoutManager);
        rvAllWorksRecyclerview.setAdapter(adapter);
        // The grid doesn't scroll itself: the pull view around it scrolls it and, pulled up at its end, asks for the next page.
        PullToRefreshBase pullWorks = (PullToRefreshBase) findViewById(R.id.pull_all_works);
        pullWorks.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullWorks.setOnRefreshListener(this);
        requester = new CharacterWorksApiImpl();
        params = new HashMap<>();
        params.put("pid", pid);
        // works is still empty here, so the first page starts at 0.
        params.put("start", works.size()+"");
        params.put("length", "10");
        requester.loadCharacterWorks(this, this, ApiUrls.getProductUrl, "GET_CHARACTER_ALL_WORKS", params, true, true, true, null);
    }

    @Override
    public void analysisData(String tag, Object data, int requestCode) {
        // Only one kind of request is sent from this screen, so the data is cast without checking
        // the tag.
        response = (AllCharaterWorksBean) data;
        // A non-empty page is appended; an empty or missing list instead reveals the footer, and
        // since works did not grow, the next pull asks from the same offset again.
        if (response.getAppendData().getList()!=null && response.getAppendData().getList().size()>0){
            works.addAll(response.getAppendData().getList());
            adapter.notifyDataSetChanged();            
        }else{
            //没有新数据
            pullToFoot.setVisibility(View.VISIBLE);
            
        }
    }

    @Override
    public void wingetListener() {

    }


    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestCode) {

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A fresh map is built per request, with start taken from works.size(): after two full
        // pages of 10, start is 20.
        params = new HashMap<>();
        params.put("pid", pid);
        params.put("start", works.size()+"");
        params.put("length", "10");
        // Unlike the first load, the pulled view is passed along with the request.
        requester.loadCharacterWorks(this, this, ApiUrls.getProductUrl, "GET_CHARACTER_ALL_WORKS", params, true, true, true, refreshView);
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Works linked to courses open the detail of their first course by its id; others open the
        // work detail, with workid sent as a string extra.
        if (works.get(position).getCourses() != null && works.get(position).getCourses().size() > 0) {
            startActivity(new Intent(this, VoiceCoureseDetailActivity2.class).putExtra("crid", works.get(position).getCourses().get(0).getCourseid()));
        } else {
            startActivity(new Intent(this, CharacterWorksDetailsActivity.class).putExtra("workid", works.get(position).getWorkid() + ""));
        }

    }
}

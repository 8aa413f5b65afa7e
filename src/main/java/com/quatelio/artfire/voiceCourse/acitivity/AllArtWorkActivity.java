/*
 * Shows a three-column grid of artworks for the period in the "periodid" and "title" intent
 * extras, paged through pull-to-refresh. requestList asks ArtListApiImpl for 12 rows from
 * startIndex, with this activity as the callback. analysisData clears works when startIndex is
 * "0", appends the page, turns off pull-up when hasrest is not 1, and notifies the adapter.
 * Pull-down restarts at offset 0, while pull-up continues at the current list size. A tapped
 * artwork opens its first course's detail if it has courses, and its work detail otherwise.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.SpaceItemDecoration2;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.adapter.AllArtWorksAdapter;
import com.quatelio.artfire.voiceCourse.bean.AllArtWorkBean;
import com.quatelio.artfire.voiceCourse.request.ArtListApi;
import com.quatelio.artfire.voiceCourse.request.ArtListApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllArtWorkActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, ResponseCallback, AllArtWorksAdapter.AllArtWorksItemClickListener {


    @BindView(R.id.rv_all_artwork)
    RecyclerView            rvAllArtwork;
    @BindView(R.id.pull_all_artwork)
    MyPullToRefreshScrollView pullAllArtwork;
    String title;
    ArtListApi presenter;
    Map                                      params;
    /**
     * Shared with AllArtWorksAdapter, so this list is changed in place and never replaced.
     */
    List<AllArtWorkBean.AppendDataBean.ListBean> works;
    AllArtWorkBean                              bean;
    AllArtWorksAdapter                          adapter;
    String periodId;
    /**
     * "0" means a first page; analysisData uses it to choose between clearing the list and
     * appending to it.
     */
    private String startIndex;

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        startIndex = "0";
        title =getIntent().getStringExtra("title");
        periodId = getIntent().getStringExtra("periodid");
        ((TextView) findViewById(R.id.tv_title_text)).setText(title+"的艺术品");
        presenter =new ArtListApiImpl();
        works =new ArrayList<>();
        // With vertical scrolling off, the grid leaves all scrolling to the surrounding
        // pull-to-refresh view.
        GridLayoutManager  staggeredGridLayoutManager = new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvAllArtwork.addItemDecoration(new SpaceItemDecoration2(3));
        adapter = new AllArtWorksAdapter(this, works);
        rvAllArtwork.setLayoutManager(staggeredGridLayoutManager);
        rvAllArtwork.setAdapter(adapter);
        // Clicks come back to onItemClick, which indexes into works by position.
        adapter.setOnItemClickListener( this);
        requestList(null);
        pullAllArtwork.setMode(PullToRefreshBase.Mode.BOTH);
        pullAllArtwork.setOnRefreshListener(this);

    }

    private void requestList(Object object) {
        params = new HashMap();
        params.put("periodid", periodId);
        params.put("start", startIndex);
        // The page size is 12: with full pages, pull-up sends start "12", then "24", and so on.
        params.put("length", "12");
        presenter.loadArtList(this, this, ApiUrls.getProductOfPeriodUrl, "GET_ART_WORKS_LIST", params,true,true,true,object);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int number) {
    }

    @Override
    public void analysisData(String tag, Object o, int number) {
        // Tag and number are not checked; every response is taken to be an AllArtWorkBean.
        bean = (AllArtWorkBean) o;
        if (startIndex.equals("0")) {
            works.clear();
        }
        works.addAll(bean.getAppendData().getList());

        // Any hasrest other than 1 drops pull-up, leaving only pull-down refresh.
        if (bean.getAppendData().getHasrest()!=1){
            pullAllArtwork.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        startIndex="0";
        // Re-enables pull-up in case an earlier final page turned it off.
        pullAllArtwork.setMode(PullToRefreshBase.Mode.BOTH);
        requestList(pullAllArtwork);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The offset is the current row count, turned into a string.
        startIndex=works.size()+"";
        requestList(pullAllArtwork);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_all_art_work;
    }

    @Override
    public String setTitle() {
        return null;
    }



    @Override
    public void onItemClick(View v,int  position) {

        // A work with a non-empty courses list opens course detail, passing its first course id as
        // "crid"; a null or empty list falls through to the work detail.
        if(works.get(position).getCourses() !=null && works.get(position).getCourses().size()>0){
            startActivity(new Intent(this, VoiceCoureseDetailActivity2.class).putExtra("crid", works.get(position).getCourses().get(0).getCourseid()));
        }
        else{
            // The work id is sent as a string under "workid".
            startActivity(new Intent(this,CharacterWorksDetailsActivity.class).putExtra("workid",works.get(position).getWorkid()+""));
        }


    }
}

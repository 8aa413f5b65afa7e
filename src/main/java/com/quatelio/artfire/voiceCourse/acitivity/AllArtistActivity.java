/*
 * Shows a three-column grid of artists for the period given by the "periodid" and "title" intent
 * extras, loaded in pages of 12 through ArtListApiImpl. Responses arrive in analysisData because
 * this activity is passed as the callback. A start of "0" replaces the artists list, and any other
 * start appends to it. Pull-down resets the offset to 0 and re-enables pull-up, pull-up requests
 * from the current list size, and a hasrest other than 1 leaves only pull-down. The adapter reads
 * the same list instance, so each change is followed by notifyDataSetChanged.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.SpaceItemDecoration2;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.adapter.AllArtistAdapter;
import com.quatelio.artfire.voiceCourse.bean.AllArtistBean;
import com.quatelio.artfire.voiceCourse.request.ArtListApi;
import com.quatelio.artfire.voiceCourse.request.ArtListApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllArtistActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, ResponseCallback {

    @BindView(R.id.rv_all_artist_recyclerview)
    RecyclerView              rvAllArtistRecyclerview;
    @BindView(R.id.pull_all_artist)
    MyPullToRefreshScrollView pullAllArtist;
    String title;
    ArtListApi presenter;
    Map                                    params;
    /**
     * The adapter holds this list, so it is cleared and refilled but not reassigned.
     */
    List<AllArtistBean.AppendDataBean.ListBean> artists;
    AllArtistBean                              bean;
    AllArtistAdapter                           adapter;
    String periodId;
    /**
     * Offset sent as "start"; "0" marks a fresh load.
     */
    private String startIndex;
    @Override
    public void wingetListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views, so it follows super.onCreate.
        initView();
    }

    private void initView() {
        startIndex = "0";
        title =getIntent().getStringExtra("title");
        periodId = getIntent().getStringExtra("periodid");
        ((TextView) findViewById(R.id.tv_title_text)).setText(title + "的艺术家");
        presenter =new ArtListApiImpl();
        artists =new ArrayList<>();

        // A grid of 3 columns with vertical scrolling off, so the surrounding pull view does the
        // scrolling.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 3,OrientationHelper.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvAllArtistRecyclerview.addItemDecoration(new SpaceItemDecoration2(3));
        adapter = new AllArtistAdapter(this, artists);
        rvAllArtistRecyclerview.setLayoutManager(staggeredGridLayoutManager);
        rvAllArtistRecyclerview.setAdapter(adapter);
        // The first request passes null; refreshes pass pullAllArtist as the last loadArtList
        // argument.
        requestList(null);
        pullAllArtist.setMode(PullToRefreshBase.Mode.BOTH);
        pullAllArtist.setOnRefreshListener(this);
    }

    private void requestList(Object object) {
        params = new HashMap();
        params.put("periodid", periodId);
        params.put("start", startIndex);
        params.put("length", "12");
        presenter.loadArtList(this, this, ApiUrls.getArtistOfPeriodUrl, "GET_ALL_ARTIST_LIST", params,true,true,true,object);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int number) {
    }

    @Override
    public void analysisData(String tag, Object o, int number) {
        bean = (AllArtistBean) o;
        // For example, pull-down sets "0", so the page replaces the list; pull-up with 12 rows
        // held sets "12", so the page is appended.
        if (startIndex.equals("0")) {
            artists.clear();
        }
        artists.addAll(bean.getAppendData().getList());

        if (bean.getAppendData().getHasrest()!=1){
            // Any hasrest but 1, such as 0, turns off pull-up.
            pullAllArtist.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        startIndex="0";
        // Restores pull-up, which a final page may have disabled.
        pullAllArtist.setMode(PullToRefreshBase.Mode.BOTH);
        requestList(pullAllArtist);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        startIndex=artists.size()+"";
        requestList(pullAllArtist);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_all_artist;
    }

    @Override
    public String setTitle() {
        return null;
    }



}

/*
 * Shows a paged, pull-to-refresh list of art motions for the period given by the "periodid" and
 * "title" intent extras. initView wires the adapter to the motions list and sends the first
 * request. requestList sends periodid, start and length through ArtListApiImpl with this activity
 * as the callback, so responses land in analysisData. That method replaces the list when
 * startIndex is "0", appends otherwise, and turns off pull-up once hasrest is not 1. Tapping a row
 * with non-empty info opens a MyTextDialog showing that info.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.views.MyTextDialog;
import com.quatelio.artfire.voiceCourse.adapter.AllArtMotionAdapter;
import com.quatelio.artfire.voiceCourse.bean.AllArtMotionBean;
import com.quatelio.artfire.voiceCourse.request.ArtListApi;
import com.quatelio.artfire.voiceCourse.request.ArtListApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AllArtMotionActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, ResponseCallback {

    @BindView(R.id.list_art_motion)
    MyListView listArtMotion;
    @BindView(R.id.pull_all_motion)
    MyPullToRefreshScrollView pullAllMotion;
    String title;
    ArtListApi presenter;
    Map                                      params;
    /**
     * This is the same instance handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    List<AllArtMotionBean.AppendDataBean.ListBean> motions;
    AllArtMotionBean                              bean;
    AllArtMotionAdapter                           adapter;
    String periodId;
    /**
     * Row offset sent as "start"; the value "0" also tells analysisData to replace the list rather
     * than append to it.
     */
    private String startIndex;
    @Override
    public void wingetListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound view fields, so it runs after super.onCreate.
        initView();
    }

    private void initView() {
        startIndex="0";
        periodId = getIntent().getStringExtra("periodid");
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title_text)).setText(title + "的艺术运动");
        presenter = new ArtListApiImpl();
        motions = new ArrayList<>();
        adapter = new AllArtMotionAdapter(this, motions);
        listArtMotion.setAdapter(adapter);
        listArtMotion.setOnItemClickListener(this);
        // The first load passes null as the last loadArtList argument; the pull handlers pass the
        // pull view instead.
        requestList(null);
        pullAllMotion.setMode(PullToRefreshBase.Mode.BOTH);
        pullAllMotion.setOnRefreshListener(this);
    }

    private void requestList(Object object) {
        params = new HashMap();
        params.put("periodid", periodId);
        params.put("start", startIndex);
        // The page length here is AppConfig.dataSize, not the "12" used by the sibling lists.
        params.put("length", AppConfig.dataSize);
        presenter.loadArtList(this, this, ApiUrls.getGenreOfPeriodUrl, "GET_ALL_MOTION_LIST", params,true,true,true,object);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int number) {
    }

    @Override
    public void analysisData(String tag, Object o, int number) {
        bean = (AllArtMotionBean) o;
        if (startIndex.equals("0")) {
            motions.clear();
        }
        motions.addAll(bean.getAppendData().getList());

        // Any hasrest other than 1, such as 0, leaves only pull-down, so no further page is
        // requested.
        if (bean.getAppendData().getHasrest()!=1){
            pullAllMotion.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        startIndex="0";
        // Restores pull-up, which analysisData may have turned off when the data ran out.
        pullAllMotion.setMode(PullToRefreshBase.Mode.BOTH);
        requestList(pullAllMotion);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The offset equals the rows already held: with 20 loaded, the next request sends start
        // "20".
        startIndex=motions.size()+"";
        requestList(pullAllMotion);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_all_art_motion;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

      // TextUtils.isEmpty is true for both null and "", so rows without info open nothing.
      if(!TextUtils.isEmpty(motions.get(position).getInfo())){
          MyTextDialog dialog =new MyTextDialog(this,motions.get(position).getInfo());
          dialog.show();
      }
    }
}

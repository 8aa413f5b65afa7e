/*
 * Lists one course's cached videos and titles the screen with the course name. The course name and
 * type come from the launching intent and are used to query the download store with flag false;
 * the sibling screen for cached videos passes true. The adapter also receives the root layout. On
 * destroy the shared download manager's observers are cleared.
 */
package com.quatelio.artfire.aliyun.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.manager.DownloadManager;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.aliyun.adapter.CacheAdapter;
import com.quatelio.artfire.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CacheActivity extends BaseActivity{

    @BindView(R.id.m_list_view)
    ListView mListView;
    @BindView(R.id.ll_root)
    LinearLayoutCompat llRoot;


    private CacheAdapter adapter;

    private String courseName;
    private String courseType;
    private List<AliDownloadBean> videoList;

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either extra may be null. The title then keeps the layout's default text, and the null
        // values go unchanged into the query.
        courseName = getIntent().getStringExtra("courseName");
        courseType = getIntent().getStringExtra("courseType");

        initViews();
    }

    private void initViews() {

        titleView = findViewById(R.id.tv_title_text);
        if (!TextUtils.isEmpty(courseName)) {
            titleView.setText(courseName);
        }

        // The activity creates this list and hands it to the adapter, so the adapter reads the
        // same instance the query filled.
        videoList = new ArrayList<>();
        videoList.addAll(DownloadDao.queryByCourse(false, courseName, courseType));
        adapter = new CacheAdapter(this, videoList, llRoot);
        mListView.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and acts on the process-wide manager returned by
        // getInstance.
        DownloadManager.getInstance().clearObservers();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_cache;
    }

    @Override
    public String setTitle() {
        // Returns null because the header text is set directly in initViews from courseName.
        return null;
    }

    @Override
    public void wingetListener() {

    }
}

/*
 * Lists one course's cached videos, queried from the download store with flag true, and titles the
 * screen with the course name from the launching intent. Tapping a row starts the player with flag
 * haveCache and passes the item's local path, name and icon. The click handler reads these from
 * the same list the adapter was built on, so the row position indexes that list directly.
 */
package com.quatelio.artfire.aliyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.aliyun.adapter.HaveCacheAdapter;
import com.quatelio.artfire.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HaveCacheActivity extends BaseActivity{

    @BindView(R.id.m_list_view)
    ListView mListView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private HaveCacheAdapter adapter;

    private String courseName;
    private String courseType;
    private List<AliDownloadBean> videoList;

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are supplied by the caller. A missing or empty name leaves the layout's
        // default title, and null values go unchanged into the query.
        courseName = getIntent().getStringExtra("courseName");
        courseType = getIntent().getStringExtra("courseType");

        initViews();
    }

    private void initViews() {

        titleView = findViewById(R.id.tv_title_text);
        if (!TextUtils.isEmpty(courseName)) {
            titleView.setText(courseName);
        }

        videoList = new ArrayList<>();
        // The flag is true here, while the cache-list screen passes false for the same course name
        // and type.
        videoList.addAll(DownloadDao.queryByCourse(true, courseName, courseType));
        // The adapter gets this list instance and the root layout, so videoList and the displayed
        // rows share one list.
        adapter = new HaveCacheAdapter(this, videoList, llRoot);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position is used as an index into videoList without translation. This lines
                // up because the list view has no header added here and its adapter holds this
                // same list.
                startActivity(new Intent(HaveCacheActivity.this, AliyunPlayerActivity.class)
                        .putExtra("flag","haveCache")
                        .putExtra("url",videoList.get(position).path)
                        .putExtra("videoName",videoList.get(position).appName)
                        .putExtra("coverurl",videoList.get(position).appIcon));
            }
        });

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_have_cache;
    }

    @Override
    public String setTitle() {
        // Returns null because the header text is filled in initViews from courseName.
        return null;
    }

    @Override
    public void wingetListener() {

    }
}

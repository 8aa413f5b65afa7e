/*
 * Lists the videos recorded as uploaded. It reads a map stored under
 * AppConfig.uploadedEndVideoListKey through SpUtils and shows the map's values in a ListView via
 * UploadHistoryAdapter. The list is built once in onCreate, so it does not change while the screen
 * stays open.
 */
package com.quatelio.artfire.aliyun.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.adapter.UploadHistoryAdapter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.recordCourse.bean.PickVideoLocalSharedBean;
import com.quatelio.artfire.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadHistoryActivity extends BaseActivity {
    @BindView(R.id.my_list_view)
    ListView myListView;
    private List<PickVideoLocalSharedBean> records;
    private UploadHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //已上传数据
        loadUploadHistory();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_upload_history;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getString(R.string.upload_history);
    }

    private void loadUploadHistory() {
        // A null map leaves records empty, so the adapter gets an empty list rather than null.
        // Each value is added through raw types with no type check, in the map's iteration order.
        Map uploadedVideoEndListMap = SpUtils.getMap(UploadHistoryActivity.this, AppConfig.uploadedEndVideoListKey);
        records = new ArrayList<>();
        if (uploadedVideoEndListMap != null) {
            for (Object entry : uploadedVideoEndListMap.entrySet()) {
                ((List) records).add(((Map.Entry) entry).getValue());
            }
        }
        adapter = new UploadHistoryAdapter(this, records);
        myListView.setAdapter(adapter);
    }
}

/*
 * Shows the user's study history as a list that loads 20 entries at a time. initViews builds the
 * adapter over records and requests the first page. Pulling from the end of the scroll view
 * requests the next page, and analysisData appends its entries. The offset sent is the number of
 * records already held, and paging is switched off when the server reports no more. Tapping an
 * entry opens StudyHistoryDetailsActivity for that entry's time.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.note.model.StatisticsApi;
import com.quatelio.artfire.note.model.StatisticsApiImpl;
import com.quatelio.artfire.note.adapter.HistoricalRecordsAdapter;
import com.quatelio.artfire.note.bean.HistoricalRecordsBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HistoricalRecordsActivity extends BaseActivity implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener,ResponseCallback{

    @BindView(R.id.list_historical_records)
    MyListView listHistoricalRecords;
    @BindView(R.id.scroll_historical_records)
    MyPullToRefreshScrollView scrollHistoricalRecords;


    StatisticsApi statisticsApi;
    /**
     * Reused for every request and cleared before it is refilled.
     */
    Map<String,String> requestParams;
    HistoricalRecordsAdapter adapter;
    HistoricalRecordsBean historyResult;
    String startOffset = "0";
    /**
     * Backing list of the adapter. It only grows, and its size is the paging offset.
     */
    List<HistoricalRecordsBean.AppendDataBean.ListBean> records;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        requestParams = new HashMap<>();
        records = new ArrayList<>();
        statisticsApi = new StatisticsApiImpl();
        adapter = new HistoricalRecordsAdapter(this,records);
        listHistoricalRecords.setAdapter(adapter);
        listHistoricalRecords.setOnItemClickListener(this);
        // Only pulling from the end is enabled, so a pull loads more entries instead of reloading.
        scrollHistoricalRecords.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrollHistoricalRecords.setOnRefreshListener(this);
        // The first load passes no loading view.
        loadRecords(null);

    }

    private void loadRecords(View loadingView) {
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        // start is the number of entries already loaded: after two full pages it is "40", sent
        // with length "20".
        requestParams.put("start", ""+records.size());
        requestParams.put("length","20");
        statisticsApi.request(this,this, "NOTE_STATISTICS_LIST",requestParams,true,true,false,loadingView);
    }

    @Override
    public String setTitle() {
        return this.getResources().getString(R.string.text_history_learning);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_historical_records;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry's time is sent as the string extra "time".
        startActivity(new Intent(this,StudyHistoryDetailsActivity.class).putExtra("time",records.get(position).getTime()+""));
    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        String result = object.toString();
        historyResult = GsonUtil.fromJson2(result,HistoricalRecordsBean.class);
        records.addAll(historyResult.getAppendData().getList());
        // The adapter holds this same list, so notifying it is enough to show the new entries.
        adapter.notifyDataSetChanged();
        // A hasrest of 0 turns pull-to-refresh off, so no further page is requested.
        if(historyResult.getAppendData().getHasrest()==0){
            scrollHistoricalRecords.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The scroll view itself is passed as the loading view for this request.
        loadRecords(scrollHistoricalRecords);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

}

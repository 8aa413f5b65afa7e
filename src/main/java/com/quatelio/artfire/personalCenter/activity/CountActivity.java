/*
 * Shows a paged list of daily statistics inside a pull-to-refresh scroll view. requestCountList
 * builds the request from startIndex, selectedType and the "where" extra, and analysisData appends
 * each returned page to countList, which the adapter shows. Pull-down and a filter choice clear
 * the list and restart from offset 0. Pull-up asks from the current row count, and an empty page
 * turns off pull-up and shows the footer. Tapping a row opens CountDetailActivity only when no
 * "where" extra was given.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.CountAdapter;
import com.quatelio.artfire.personalCenter.bean.CountBean;
import com.quatelio.artfire.personalCenter.request.CountApi;
import com.quatelio.artfire.personalCenter.request.CountRequest;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.CountPopWindow;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 统计列表
 */
public class CountActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback {
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;

    CountAdapter countAdapter;
    List<CountBean.AppendDataBean.ListBean> countList;

    /**
     * 是否是首次加载
     */
    private boolean firstLoad = true;
    private Map<String, String> params;
    /**
     * Kept as a string because it is put into params directly.
     */
    private String startIndex = "0";      //请求的起始位置，第一次从0开始

    @BindView(R.id.pull_to_scrooll_count)
    MyPullToRefreshScrollView pullToScroollCount;

    /**
     * Holds the "where" extra. The value "extension" switches the module sent, and any non-empty
     * value turns off row taps.
     */
    private String whereFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        whereFrom = getIntent().getStringExtra("where");
        initViews();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_count;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_daily_statistics);
    }

    CountApi countApi;

    private void initViews() {
        // The filter button gets its text and listener here but starts hidden.
        getTitleRightTv().setVisibility(View.GONE);
        getTitleRightTv().setText(getResources().getString(R.string.text_screening));
        getTitleRightTv().setOnClickListener(this);
        popWindow = new CountPopWindow(this);
        countList = new ArrayList<>();
        params = new HashMap<>();
        countApi = new CountRequest();
        countAdapter = new CountAdapter(this, countList);
        lvCount.setAdapter(countAdapter);
        // The first load passes a null pullView. Pull gestures pass the scroll view instead.
        requestCountList(null);

        pullToScroollCount.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToFoot.setVisibility(View.GONE);
                startIndex = "0";
                // Clearing here, together with a startIndex of "0", makes the reply the first page
                // of a fresh list.
                countList.clear();
                countAdapter.notifyDataSetChanged();
                requestCountList(pullToScroollCount);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The offset is the number of rows already loaded, so 10 rows ask from "10".
                startIndex = countList.size() + "";
                requestCountList(pullToScroollCount);
            }
        });

        lvCount.setOnItemClickListener(this);

        popWindow.setOnSelectItemListener(new CountPopWindow.OnSelectItemListener() {
            @Override
            public void selectItem(int type) {
                // Stored before requesting because requestCountList reads selectedType when it
                // builds params.
                selectedType = type;
                startIndex = "0";
                countList.clear();
                countAdapter.notifyDataSetChanged();
                // Mode goes back to BOTH in case an earlier empty page limited it to pull-down
                // only.
                pullToScroollCount.setMode(PullToRefreshBase.Mode.BOTH);
                pullToFoot.setVisibility(View.GONE);
                // Both filter values make the same call; they differ only in the moneyjudge key
                // that requestCountList adds for 0.
                if (type == 0)
                    requestCountList(null);
                else if (type == 1)
                    requestCountList(null);
            }
        });
    }

    @Override
    public void wingetListener() {

    }

    /**
     * 请求统计列表
     */
    private void requestCountList(Object pullView) {
        // Every request re-enables pull-up, and analysisData narrows it again if this page comes
        // back empty.
        pullToScroollCount.setMode(PullToRefreshBase.Mode.BOTH);
        params.clear();
        // Filter 0 sends moneyjudge "0"; other filters leave the key out.
        if (selectedType == 0)
            params.put("moneyjudge", "0");
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("start", startIndex);
        params.put("length", AppConfig.defaultPageSize);
        params.put("direction", "1");

        // 从 "extension" 入口进入时查询 module 2，否则查询 module 1
        if (whereFrom != null && !TextUtils.isEmpty(whereFrom) && whereFrom.equals("extension"))
            params.put("module", "2");
        else
            params.put("module", "1");

        // Uses tag COUNT_LIST with this activity as callback. pullView is null for the first load
        // and for filter changes, and is the scroll view for pull gestures.
        countApi.fetchCount(this, this, ApiUrls.listUserDayStatisticsUrl, "COUNT_LIST", params, true, true, true, pullView);
    }

    @BindView(R.id.lv_count)
    MyListView lvCount;
    /**
     * 筛选弹窗
     */
    CountPopWindow popWindow;

    @Override
    public void analysisData(String tag, Object result, int id) {
        firstLoad = false;
        CountBean bean = (CountBean) result;
        // An empty page ends paging: only pull-down stays available and the footer becomes
        // visible.
        if (bean.getAppendData().getList().size() == 0) {
            pullToScroollCount.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToFoot.setVisibility(View.VISIBLE);
        }
        // The text is chosen before this page is added: with no rows yet it is the no-data text,
        // otherwise the end-of-list text.
        if (countList.size() == 0)
            tvNomore.setText("暂时没有数据");
        else
            tvNomore.setText("已经拉到底了！");
        if (startIndex.equals("0")) {
            // Pages are appended in either case, and callers clear countList before asking from
            // offset 0.
            countList.addAll(bean.getAppendData().getList());
        } else {
            countList.addAll(bean.getAppendData().getList());
        }
        countAdapter.notifyDataSetChanged();
    }

    /**
     * 筛选弹窗中选中的项
     */
    int selectedType = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 统计详情
        if (whereFrom == null || TextUtils.isEmpty(whereFrom)) {
            Intent intent = new Intent(getApplicationContext(), CountDetailActivity.class);
            intent.putExtra("time", DisplayUtils.formatNumber(countList.get(position).getTime()) + "");
            intent.putExtra("total", DisplayUtils.formatNumber(countList.get(position).getTotalmoney()) + "");
            intent.putExtra("buyout", DisplayUtils.formatNumber(countList.get(position).getBuyoutmoney()) + "");
            intent.putExtra("devide", DisplayUtils.formatNumber(countList.get(position).getDevidemoney()) + "");
            intent.putExtra("reward", DisplayUtils.formatNumber(countList.get(position).getRewardmoney()) + "");
            intent.putExtra("title", countList.get(position).getTitle());
            startActivity(intent);
        }
    }

    /**
     * Failed requests leave the list and the pull mode as they were.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception exception, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击筛选
            case R.id.tv_title_right:
                // The popup is anchored to the title bar's right-side container.
                popWindow.showPopupWindow(findViewById(R.id.rl_title_right));
                break;
        }
    }
}

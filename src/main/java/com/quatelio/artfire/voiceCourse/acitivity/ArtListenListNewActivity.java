/*
 * Lists art listening entries page by page, loading each page from the server and appending it to
 * one shared list that backs the adapter. onCreate binds the views and reads an optional coupon
 * id, then initViews builds the adapter and footer and starts the first load. Every load goes
 * through loadHistory, which takes the page offset from how many items are already held. Results
 * come back in analysisData under the request code they were sent with. Pull-to-refresh empties
 * the list so the next load starts again from zero, while load-more keeps the list and continues
 * from its end.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.voiceCourse.adapter.ArtListenAdapter2;
import com.quatelio.artfire.voiceCourse.bean.ArtListenListNewBean;
import com.quatelio.artfire.voiceCourse.request.ArtListenApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * As the ResponseCallback passed to the request, it receives parsed results in analysisData and
 * failures in errorhandle.
 */
public class ArtListenListNewActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.lv_bl)
    ListView lvBl;
    private Context context;
    private ArtListenAdapter2 adapter;
    private HashMap<String, String> params;
    private ArtListenListNewBean bean;
    /**
     * The adapter holds this same list, so it is only changed in place and followed by
     * notifyDataSetChanged; its size is also the paging offset.
     */
    private ArrayList<ArtListenListNewBean.AppendDataBean.ListBean> dataList;
    private TextView noMoreText;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Footer row taken from the pull_to_foot layout; it is shown only when a load adds nothing to
     * a list that already has items.
     */
    private LinearLayout pullToFootLayout;
    private ArtListenApiImpl request;
    /**
     * Taken from the "couponid" extra and may be null; it is sent with a request only when it is
     * non-empty.
     */
    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        couponId = getIntent().getStringExtra("couponid");
        initViews();
    }

    private void initViews() {
        context = this;
        mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        mRefreshLayout.setFooterHeight(50);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        params = new HashMap<>();
        request = new ArtListenApiImpl();
        dataList = new ArrayList<>();
        adapter = new ArtListenAdapter2(context, dataList);
        lvBl.setAdapter(adapter);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pull_to_foot, null);
        pullToFootLayout = (LinearLayout) inflate.findViewById(R.id.pull_to_foot);
        noMoreText = (TextView) inflate.findViewById(R.id.tv_nomore);
        // The footer is added after the adapter, so it sits at list position dataList.size(),
        // which is why the click handler ignores positions at or past that index.
        lvBl.addFooterView(inflate);
        adapter.notifyDataSetChanged();
        // The first load passes null as its last argument, whereas refresh and load-more pass the
        // refresh layout.
        loadHistory(null);
    }

    private void loadHistory(Object o) {
        // The map is reused across loads, so it is cleared first to drop keys such as umiid that a
        // later call may not put again.
        params.clear();
        // umiid is sent only when AppConfig.userUmiid is non-empty; utoken is always sent, even
        // when null.
        if (AppConfig.userUmiid != null && !(AppConfig.userUmiid.equals(""))) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        // For example, with 10 items already loaded the request asks for start "10"; after a
        // refresh clears the list it asks for "0".
        params.put("start", "" + (dataList.size()));  // 开始位置
        params.put("length", AppConfig.discussListPageSize);   //请求条数
        if (couponId != null && !(couponId.equals(""))) {
            params.put("couponid", "" + couponId);
        }
        // The request code string must equal the one analysisData checks, or the result is ignored
        // there.
        request.loadNewArtList(this, null, this, "GET_HISTORY_DETAILS", params, true, true, true, o);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_art_story);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_listen_list_new;
    }

    @Override
    public void wingetListener() {
        lvBl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the footer row gives a position equal to the list size, which has no
                // item behind it.
                if (position >= dataList.size())
                    return;
                // Both branches pass the same columnId, under the key "columnid" for type 1 and
                // under "crid" for every other type.
                if (dataList.get(position).getArtType() == 1) {
                    startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid", dataList.get(position).getColumnId() + ""));
                } else {
                    startActivity(new Intent(context, ArtListenListNewDetialsActivity.class).putExtra("crid", dataList.get(position).getColumnId() + ""));
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullToFootLayout.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadmore(true);
                //下拉刷新
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadHistory(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多数据
                loadHistory(mRefreshLayout);
            }
        });
    }

    @Override
    public void analysisData(String requsetCode, Object data, int state) {
        if (requsetCode.equals("GET_HISTORY_DETAILS")) {
            List<ArtListenListNewBean.AppendDataBean.ListBean> list = ((ArtListenListNewBean) data).getAppendData().getList();
            // The new page is appended before the checks, so an empty page on a non-empty list
            // still leaves the earlier items shown.
            dataList.addAll(list);
            if (dataList.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
            } else {
                tvNoFollow.setVisibility(View.GONE);
                // An empty page after earlier items means the end was reached: the footer shows
                // and load-more is turned off until the next refresh turns it back on.
                if (list.size() == 0) {
                    pullToFootLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableLoadmore(false);
                } else {
                    pullToFootLayout.setVisibility(View.GONE);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String requsetCode, Call call, Exception e, int id) {

    }

}

/*
 * Lists the user's invite-reward orders one page at a time and opens the matching detail screen
 * when a row is tapped. The listing can be narrowed by a targetUmiid extra from the launching
 * Intent. initViews sets up a RecyclerView over orderList and requests the first page.
 * Pull-to-refresh empties orderList and reloads from offset zero, while load-more requests from
 * the current row count. Each response comes back through analysisData, which appends the rows,
 * fills the summary line, and switches between the list and the empty view. orderList serves as
 * the request offset, the adapter's data and the click handler's index.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.adapter.ExtensionAddInviteDetailAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtensionCenterOrderBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as its own ResponseCallback and row-click listener, so network results and taps both come
 * back to this instance.
 */
public class ExtensionInviteRewardOrderActivity extends BaseActivity implements ResponseCallback, ExtensionAddInviteDetailAdapter.OnPositionClickListener {

    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.tv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;
    private ExtensionRequests requester;
    /**
     * Reused across requests, so each call overwrites its keys. A key such as umiid that was put
     * earlier stays in the map if a later call skips it.
     */
    private HashMap<String, String> params;
    /**
     * Rows shown so far; its size is also the "start" offset of the next request.
     */
    private ArrayList<ExtensionCenterOrderBean.AppendDataBean.ListBean> orderList;
    private ExtensionAddInviteDetailAdapter adapter;
    private Context context;
    /**
     * Stays true only until the first response, so the summary line is written from that response
     * alone.
     */
    private boolean firstLoad = true;
    /**
     * Formats to two decimals; for example 12.5 becomes "12.50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
    /**
     * Read once in initViews. When it is null or empty, no targetUmiid parameter is sent.
     */
    private String targetUmiid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which uses the bound views straight away.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        context = this;
        targetUmiid = getIntent().getStringExtra("targetUmiid");
        requester = new ExtensionRequests();
        params = new HashMap<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyceView.setLayoutManager(linearLayoutManager);
        orderList = new ArrayList<>();
        adapter = new ExtensionAddInviteDetailAdapter(context, R.layout.extension_center_order_adapter, orderList);
        recyceView.setAdapter(adapter);
        adapter.setOnPositionClickListener(this);
        // The first page is requested before the refresh listeners are set. It passes null as the
        // last request argument, where pull and load-more pass mRefreshLayout.
        loadOrderList(null);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the no-more-data state and emptying the list puts the next "start"
                // back at 0.
                mRefreshLayout.resetNoMoreData();
                orderList.clear();
                adapter.notifyDataSetChanged();
                loadOrderList(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The list is left as it is, so with 20 rows held the request is sent with start
                // "20".
                loadOrderList(mRefreshLayout);
            }
        });

    }

    /**
     * Builds params from AppConfig and the current row count. umiid is added only when non-empty
     * and targetUmiid only when set. The tag "EXTENSION_ORDER_LIST" is what analysisData matches
     * on.
     */
    public void loadOrderList(Object object) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        if (targetUmiid != null && !TextUtils.isEmpty(targetUmiid)) {
            params.put("targetUmiid", targetUmiid);
        }
        params.put("length", AppConfig.listPageSize);
        params.put("start", orderList.size() + "");
        requester.requestPromoteOrders(this, this, "EXTENSION_ORDER_LIST", ApiUrls.getPromoteOrderListV5400Url, params, true, true, false, object);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_invite_reward_order);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_extension_add_invite;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        if (tag.equals("EXTENSION_ORDER_LIST")) {
            // The cast assumes the response for this tag was parsed into ExtensionCenterOrderBean.
            ExtensionCenterOrderBean bean = (ExtensionCenterOrderBean) object;
            // the summary line is only filled from the first response
            if (firstLoad) {
                tvTopDesc.setText("共" + bean.getAppendData().getTotalOrderNum() + "笔订单，获得邀请奖励金" + moneyFormat.format(bean.getAppendData().getTotalRewardMoney()) + "元");
            }
            firstLoad = false;
            List<ExtensionCenterOrderBean.AppendDataBean.ListBean> list = bean.getAppendData().getList();
            // A null page adds nothing but still passes through the empty-view check below.
            if (list != null) {
                orderList.addAll(list);
            }

            // When nothing has been loaded at all, the whole refresh layout is hidden and tvNoData
            // takes its place.
            if (orderList != null && orderList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page after earlier rows stops further load-more. A non-empty page
                // refreshes the adapter with the appended rows.
                if (list != null && list.size() == 0) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * position indexes orderList directly. With moduleType 1, courseType picks the screen: 1 opens
     * BoutiqueDetailActivity, 2 opens SeriesDetailActivity2, and 3 opens ArtListenActivity when
     * columnType is 1, otherwise ArtListenListNewDetialsActivity. Any other courseType opens
     * nothing. For example, moduleType 1, courseType 3 and columnType 2 open
     * ArtListenListNewDetialsActivity with that course id as "crid". Any moduleType other than 1
     * opens VipActivity.
     */
    @Override
    public void onPositionClick(int position) {
        if (orderList.get(position).getModuleType() == 1) {
            if (orderList.get(position).getCourseType() == 1) {
                context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", orderList.get(position).getCourseId() + ""));
            } else if (orderList.get(position).getCourseType() == 2) {
                context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", orderList.get(position).getCourseId() + ""));
            } else if (orderList.get(position).getCourseType() == 3) {
                if (orderList.get(position).getColumnType() == 1) {
                    context.startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid", orderList.get(position).getCourseId() + ""));
                } else {
                    context.startActivity(new Intent(context, ArtListenListNewDetialsActivity.class).putExtra("crid", orderList.get(position).getCourseId() + ""));
                }
            }
        } else {
            startActivity(new Intent(context, VipActivity.class));

        }

    }
}

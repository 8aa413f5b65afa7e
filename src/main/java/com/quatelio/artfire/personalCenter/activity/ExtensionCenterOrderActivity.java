/*
 * Shows a paged list of promotion orders under a summary header, and opens a detail screen for a
 * tapped order. initViews connects the RecyclerView to orderList through the adapter and calls
 * loadOrders, which sends a request whose offset is the current list size. analysisData appends
 * each returned page to that same list and refreshes the adapter. Pull-to-refresh clears the list
 * before loading, so the offset starts again at zero, while load-more asks for the next offset.
 * onPositionClick reads the tapped entry from orderList, so the adapter and this activity must
 * share that one list instance.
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
import com.quatelio.artfire.personalCenter.adapter.ExtensionCenterOrderAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtensionOrderBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ExtensionCenterOrderActivity extends BaseActivity implements ResponseCallback,  ExtensionCenterOrderAdapter.OnPositionClickListener{

    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.tv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * The same map is reused by every request, and each call overwrites its keys, so a value put
     * earlier stays in the map until it is replaced.
     */
    private HashMap<String, String> params;
    private String targetUmiid;
    /**
     * This is the backing list handed to the adapter; it is changed in place and never reassigned,
     * which keeps the adapter pointing at the data that paging and clicks use.
     */
    private ArrayList<ExtensionOrderBean.AppendDataBean.ListBean> orderList;
    private ExtensionCenterOrderAdapter adapter;
    private ExtensionRequests requester;
    private Context context;
    /**
     * Only the first response writes the summary header, because this flag is cleared after it and
     * a refresh does not set it again.
     */
    private boolean firstLoad = true;
    /**
     * Formats money with exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    @Override
    public String setTitle() {
        return getString(R.string.string_extension_order);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_extension_center_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews, which uses the bound views right away.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        context = this;
        targetUmiid = getIntent().getStringExtra("targetUmiid");
        requester = new ExtensionRequests();
        params = new HashMap<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyceView.setLayoutManager(layoutManager);
        orderList = new ArrayList<>();
        adapter = new ExtensionCenterOrderAdapter(context, R.layout.extension_center_order_adapter, orderList);
        recyceView.setAdapter(adapter);
        adapter.setOnPositionClickListener(this);
        // The first load passes null instead of the refresh layout, because no refresh or
        // load-more gesture is in progress.
        loadOrders(null);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list makes the next request's offset 0, so the first page replaces
                // the old rows instead of being appended after them; resetNoMoreData turns
                // load-more back on after an earlier end of data.
                mRefreshLayout.resetNoMoreData();
                orderList.clear();
                adapter.notifyDataSetChanged();
                loadOrders(mRefreshLayout);
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadOrders(mRefreshLayout);
            }
        });
    }

    /**
     * obj is passed to the request unchanged: it is the refresh layout for a load started by a
     * gesture and null for the first load.
     */
    public void loadOrders(Object obj) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("length", AppConfig.listPageSize);
        // Paging works by offset: with 20 rows already loaded, start is "20", and the request asks
        // for the next listPageSize rows.
        params.put("start", orderList.size() + "");
        // analysisData matches this tag to recognise the response.
        requester.requestPromoteRecords(this, this, "EXTENSION_ORDER_LIST_URL", ApiUrls.getPromoteRecordListV5Url, params, false, true, false, obj);
    }


    @Override
    public void analysisData(String tag, Object object, int id) {
        if (tag.equals("EXTENSION_ORDER_LIST_URL")) {
            ExtensionOrderBean orderBean = (ExtensionOrderBean) object;
            // The header shows the total order count and the total commission, formatted with two
            // decimals, such as 8 orders and "36.00".
            if(firstLoad){
                tvTopDesc.setText("共"+orderBean.getAppendData().getTotalOrderNum()+"笔订单"+"，获得推广佣金"+moneyFormat.format(orderBean.getAppendData().getTotalCommissionMoney())+"元");
            }
            firstLoad = false;
            List<ExtensionOrderBean.AppendDataBean.ListBean> list = orderBean.getAppendData().getList();
            if (list != null) {
                orderList.addAll(list);
            }
              // When nothing at all has been loaded, the empty-state text takes the place of the
              // whole refresh layout.
              if (orderList != null && orderList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                // An empty page after earlier rows marks the end of the data; nothing was added,
                // so only the footer switches to its no-more-data state. A null page goes to the
                // else branch and just refreshes the adapter.
                if (list != null && list.size() == 0) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Only moduleType 1 opens a course screen, and courseType chooses which one; courseType 3
     * splits further on columnType, and any other courseType opens nothing. The course id goes in
     * as a string extra, under "columnid" for ArtListenActivity and "crid" for the others. Any
     * other moduleType opens VipActivity.
     */
    @Override
    public void onPositionClick(int position) {
        /**
         * 跳转商品详情页面
         */
        if(orderList.get(position).getModuleType()==1){
            if(orderList.get(position).getCourseType()==1){
                context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid",orderList.get(position).getCourseId()+""));
            }else if(orderList.get(position).getCourseType()==2){
                context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid",orderList.get(position).getCourseId()+""));
            }else if(orderList.get(position).getCourseType()==3){
                if(orderList.get(position).getColumnType()==1){
                    context.startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid",orderList.get(position).getCourseId()+""));
                }else{
                    context.startActivity(new Intent(context, ArtListenListNewDetialsActivity.class).putExtra("crid",orderList.get(position).getCourseId()+""));
                }

            }
        }else{
            /**
             * 跳转VIP页面
             */
            startActivity(new Intent(context, VipActivity.class));

        }
    }

    /**
     * A failed request leaves the list and the views as they were.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
}

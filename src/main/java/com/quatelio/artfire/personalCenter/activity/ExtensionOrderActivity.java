/*
 * Lists the user's promotion records and loads more as the user scrolls, driven by the adapter's
 * load-more callback. onCreate builds the adapter over orderList, registers the load-more listener
 * and requests the first page. Each page arrives in analysisData, which appends the rows and
 * decides whether more pages remain. A failed request goes to errorhandle, which marks the load as
 * failed. orderList's size is also the offset sent with the next request.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.ExtensionOrderAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtensionOrderBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.personalCenter.request.MyListRequest;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExtensionOrderActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Declared as MyListRequest but assigned an ExtensionRequests; requestPromoteRecords is called
     * through that declared type.
     */
    private MyListRequest requester;
    private Map<String, String> params;
    private ExtensionOrderAdapter adapter;
    private List<ExtensionOrderBean.AppendDataBean.ListBean> orderList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requester = new ExtensionRequests();
        params = new HashMap<String, String>();
        orderList = new ArrayList<>();
        adapter = new ExtensionOrderAdapter(R.layout.extension_order_adapter, orderList);
        recycle.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls this when scrolling nears the end of recycle, and each call requests
        // the next offset.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadOrders() ;
            }
        }, recycle);
        loadOrders() ;
    }
    /**
     * The offset is the row count already held, so pages follow each other only if each response
     * is appended before the next call. Page length comes from AppConfig.discussListPageSize.
     */
    private void loadOrders() {
        // umiid and utoken are added only when non-empty. A value from an earlier call stays in
        // params otherwise.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid",AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)){
            params.put("utoken",AppConfig.userUtoken);
        }
        params.put("client", AppConfig.appType);
        params.put("start", orderList.size() + "");
        params.put("length",AppConfig.discussListPageSize);
        // The tag must match the one checked in analysisData and errorhandle.
        requester.requestPromoteRecords(this,this,"EXTENSION_ORDER_LIST_URL",
                ApiUrls.getPromoteRecordListV5Url,params,false,true,false,null);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_extension_order);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        if (tag.equals("EXTENSION_ORDER_LIST_URL")){
            ExtensionOrderBean bean= (ExtensionOrderBean) object;
            List<ExtensionOrderBean.AppendDataBean.ListBean>  list=bean.getAppendData().getList();
            // A non-empty page is appended, and loadMoreComplete lets the adapter ask for the next
            // one.
            if (list.size()>0){
                orderList.addAll(list);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
                // A page shorter than 10 rows ends loading only once more than 5 rows are held.
                // For example, a 3-row page bringing the total to 23 ends it. A first page of 4
                // rows does not, so the next scroll asks again with start 4.
                if (list.size() < 10 && orderList.size() > 5){
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreEnd(true);

                }
            } else {
                // An empty page after earlier rows ends load-more and keeps the rows on screen.
                if (orderList.size()>0){
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreEnd(true);
                }else {
                    // An empty first page ends load-more and swaps the list for the no-data text.
                    adapter.setEnableLoadMore(true);
                    adapter.loadMoreEnd(true);
                    tvNoData.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        if ("EXTENSION_ORDER_LIST_URL".equals(tag)) {
            // Marks the pending load as failed. The toast appears only when nothing is on screen
            // yet, so a failed later page leaves the existing rows without a message.
            adapter.loadMoreFail();
            if (orderList.isEmpty()) {
                ToastHelper.showTopToast(this, "网络异常，请稍后重试");
            }
        }
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_extension_order;
    }
}

/*
 * Shows a two-column grid of point-shop items that are fetched page by page, with pull-to-refresh
 * and pull-up loading. mPointList is both the list handed to the grid adapter and the source of
 * each request's "start" offset, so each request asks for the items after those already held.
 * Replies arrive in analysisData, which appends the page and then shows the empty view, marks the
 * end of data, or redraws the grid. Refresh empties the list before asking again, so that request
 * starts from zero.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.quatelio.artfire.home.adapter.PointShopAdapter;
import com.quatelio.artfire.home.bean.PointShopBean;
import com.quatelio.artfire.home.model.PointRequesterImpl;
import com.quatelio.artfire.shop.adapter.RecycleGridBaseRight5Bottom5Decoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PointShopActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_follow)
    TextView tvNoData;

    private Context mContext;
    private List<PointShopBean.AppendDataBean.PointListBean>  mPointList;
    private PointShopAdapter mPointShopAdapter;
    private PointRequesterImpl mPointModel;
    private HashMap<String, String> mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        // The first load passes null as upOrDown, while both listeners pass the refresh layout.
        loadData(null);
    }

    //初始化
    private void initView() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        // The list is only cleared or appended to, never replaced, so the instance passed to the
        // adapter below stays the one loadData counts.
        mPointList = new ArrayList<>();
        GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
        recycleView.setLayoutManager(mgr);
        mPointShopAdapter = new PointShopAdapter(R.layout.point_shop_adapter, mPointList, mContext);
        recycleView.setAdapter(mPointShopAdapter);
        recycleView.addItemDecoration(new RecycleGridBaseRight5Bottom5Decoration(mContext, 5));//GRID间距
    }

    public void loadData(Object upOrDown) {
        if (mPointModel == null) {
            mPointModel = new PointRequesterImpl();
        }
        // The map is reused across calls; both keys are overwritten each time, so no value from an
        // earlier page survives.
        if (mMap == null) {
            mMap = new HashMap<>();
        }
        // The offset is the number of items already held; with 20 items loaded the next request
        // sends start "20", and after a refresh clears the list it sends "0".
        mMap.put("start", mPointList.size() + "");
        mMap.put("length", AppConfig.listPageSize + "");
        mPointModel.loadPointShop(this, this, "POINT_SHOP_LIST_URL", mMap, true, true, false, upOrDown);
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int requestCode) {

    }

    @Override
    public void analysisData(String url, Object obj, int requestCode) {
        // Replies for any other url key are ignored.
        if (url.equals("POINT_SHOP_LIST_URL")) {
            PointShopBean pointShopBean = (PointShopBean) obj;
            List<PointShopBean.AppendDataBean.PointListBean> pointListBeanList = pointShopBean.getAppendData().getPointList();
            // A null page leaves the list unchanged.
            if (pointListBeanList != null) {
                mPointList.addAll(pointListBeanList);
            }

            // The empty-list check comes first, so a first load that returns nothing shows the
            // no-data text instead of marking the end of data; an empty page after earlier pages
            // falls through to the next branch.
            if (mPointList != null && mPointList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else if (pointListBeanList != null && pointListBeanList.size() == 0) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                mPointShopAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_point_shop;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_point_area);
    }

    @Override
    public void wingetListener() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the no-more-data state lets load-more work again after an earlier page
                // marked the end.
                mRefreshLayout.resetNoMoreData();
                // Emptying the list here makes loadData send start "0".
                mPointList.clear();
                mPointShopAdapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData(mRefreshLayout);
            }
        });
    }

}

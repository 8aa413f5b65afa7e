/*
 * Lists coupons of one type, fetched page by page from the coupons endpoint into a list inside a
 * pull-to-refresh layout, with an empty-state text when there are none. The int constructor stores
 * the type in the arguments, and onCreateView reads it back before the adapter is built with it.
 * lazyLoad fetches only once the view exists, the fragment is visible and needLoad is set. Refresh
 * clears the list so the request starts at offset 0, load-more uses the current size as the
 * offset, and analysisData appends each page and disables load-more when a page returns empty.
 */
package com.quatelio.artfire.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.adapter.ShopDisCouponAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopDisCouponBean;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ShopDisCouponFragment extends BaseFragment implements ResponseCallback {

    @BindView(R.id.lv_discoupon)
    MyListView lvDiscoupon;
    Unbinder unbinder;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;

    private boolean viewCreated;// 控件是否创建成功
    private ShopApiImpl requestHelper;
    private HashMap<String, String> params;
    private ShopDisCouponAdapter adapter;
    private List<ShopDisCouponBean.AppendDataBean.ListBean> dataList;
    /**
     * Cleared by the first response and set again in onDestroyView, so a kept view does not
     * refetch when shown again but a rebuilt view does.
     */
    private boolean needLoad = true;// 是否需要重新加載
    /**
     * Sent as the request type and passed to the adapter. The constructor also keeps it in the
     * arguments, from which onCreateView takes it back when the system re-creates the fragment
     * through the no-argument constructor.
     */
    private String type;

    public ShopDisCouponFragment() {

    }
    /**
     * The int becomes its decimal string, so 2 is stored and sent as "2".
     */
    public ShopDisCouponFragment(int type){
        this.type = type+"";
        Bundle args = new Bundle();
        args.putString("type", this.type);
        setArguments(args);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding "type", which the int constructor sets; without arguments
        // getArguments() returns null and this call throws.
        type = getArguments().getString("type");
        // Passing container with attachToRoot false gives the root layout params from the
        // container and leaves attaching the view to the fragment manager.
        View view = inflater.inflate(R.layout.shop_fragment_dis_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        setListeners();
        viewCreated = true;
        lazyLoad();
        return view;
    }
    private void initViews() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        // Helper, map and list are made again for each view, so paging restarts at 0 after the
        // view is rebuilt.
        requestHelper = new ShopApiImpl();
        params = new HashMap<>();
        dataList = new ArrayList<>();
        adapter = new ShopDisCouponAdapter(getActivity(),dataList,type);
        lvDiscoupon.setAdapter(adapter);
    }
    private void loadData(Object dialog) {
        // Cleared first, so each request carries exactly the five entries put below.
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("type", type);
        params.put("length", AppConfig.discussListPageSize);
        // Offset paging: after two pages of 10 coupons, start is "20".
        params.put("start", dataList.size() + "");
        // Results come back to analysisData under the tag SHOP_COUPONS_LIST.
        requestHelper.requestSort(getActivity(), this , ApiUrls.getCouponsListUrl,"SHOP_COUPONS_LIST",
            params,true,true,false,dialog);
    }
    private void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefreshLayout.setEnableLoadmore(true);
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(mRefreshLayout);
            }
        });
    }
    @Override
    protected void lazyLoad() {
        if (!viewCreated || !isVisible) {
            return;
        }
        if(needLoad){
            loadData(null);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        needLoad = true;
    }
    @Override
    public void analysisData(String tag, Object o, int id) {
        // Bound views are null after onDestroyView, so late responses are ignored.
        if (mRefreshLayout == null) {
            return;
        }
        // The tag is not checked; loadData sends the only request this fragment makes, so every
        // response is read as a coupon page.
        needLoad = false;
        ShopDisCouponBean bean = (ShopDisCouponBean) o;
        dataList.addAll(bean.getAppendData().getList());
        if (dataList.size() == 0) {
            tvNoFollow.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }else {
            tvNoFollow.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // A non-empty list followed by an empty page marks the end, so load-more stays off
            // until a refresh enables it again.
            if(bean.getAppendData().getList().size()==0){
                mRefreshLayout.setEnableLoadmore(false);
            }
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
}

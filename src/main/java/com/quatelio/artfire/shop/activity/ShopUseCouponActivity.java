/*
 * Lists, in a two-column grid, the products the server returns for a coupon id passed in through
 * start. initViews reads the id and requests the first page. analysisData appends each page to
 * couponList, which the adapter shares, and toggles the empty-state text. Refresh clears the list
 * and reloads from offset zero; load-more continues from the current size. Tapping an item opens
 * ShopDetailActivity with that item's id and the coupon id.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.adapter.RecycleGridBaseRight5Bottom5Decoration;
import com.quatelio.artfire.shop.adapter.ShopUseCouponAdapter;
import com.quatelio.artfire.shop.bean.ShopUseCouponBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 商城--可以使用优惠券的商品列表
 */

public class ShopUseCouponActivity extends BaseActivity implements ResponseCallback, ShopUseCouponAdapter.OnCouponClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;

    private ShopApiImpl requestManager;
    /**
     * Taken from the Intent and sent unchanged with every request. It is null if the extra is
     * missing.
     */
    private String couponsId;
    private ShopUseCouponAdapter adapter;
    /**
     * Items loaded so far. Its size is the start offset of the next request.
     */
    private ArrayList<ShopUseCouponBean.AppendDataBean.ListBean> couponList;
    private Context context;
    private HashMap<String, String> params;

    @Override
    public String setTitle() {
        return getString(R.string.string_coupons_shop);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_use_coupon;
    }

    public static void start(Activity activity, String couponsId) {
        Intent intent = new Intent(activity, ShopUseCouponActivity.class);
        intent.putExtra("couponsId", couponsId);
        // The caller's onActivityResult receives request code 34 for this screen.
        activity.startActivityForResult(intent, 34);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        context = this;
        initViews();
    }

    private void initViews() {
        // Read before the first request because requestCoupons sends it as "couponsId".
        couponsId = getIntent().getStringExtra("couponsId");

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recycleView.setLayoutManager(gridLayoutManager);
        couponList = new ArrayList<>();
        recycleView.addItemDecoration(new RecycleGridBaseRight5Bottom5Decoration(context, 5));
        recycleView.setNestedScrollingEnabled(false);
        adapter = new ShopUseCouponAdapter(R.layout.shop_recommend_adapter, couponList, context);
        recycleView.setAdapter(adapter);
        // Routes item taps from the adapter to onCouponClick.
        adapter.setListener(this);

        // The first page is requested with a null tag and start "0".
        requestCoupons(null);
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enabled because an empty final page may have switched load-more off.
                mRefreshLayout.setEnableLoadmore(true);
                // Clearing resets the start offset to zero.
                couponList.clear();
                adapter.notifyDataSetChanged();
                requestCoupons(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Appends the next page, starting at the current list size.
                requestCoupons(mRefreshLayout);
            }
        });
    }


    /**
     * Lazily creates the request manager and the parameter map, then reuses both. As a result,
     * "umiid" and "utoken" keep earlier values when the AppConfig fields are later empty. With 10
     * items loaded, this sends start "10" and length AppConfig.listPageSize.
     */
    public void requestCoupons(Object tag) {
        if (requestManager == null) {
            requestManager = new ShopApiImpl();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("couponsId", couponsId);
        params.put("start", "" + couponList.size());
        params.put("length", AppConfig.listPageSize);
        // The result arrives in analysisData tagged "SHOP_USE_COUPONS_LIST". The tag argument is
        // null for the first load and the refresh layout otherwise.
        requestManager.requestBatch(this, this, ApiUrls.getProductListByCouponsUrl, "SHOP_USE_COUPONS_LIST", params, true, true, false, tag);
    }

    @Override
    public void analysisData(String tag, Object result, int code) {
        if (tag.equals("SHOP_USE_COUPONS_LIST")) {
            ShopUseCouponBean bean = (ShopUseCouponBean) result;
            couponList.addAll(bean.getAppendData().getList());
            // An empty combined list hides the grid and shows the empty-state text.
            if (couponList.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                tvNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page after earlier pages disables load-more until the next refresh.
                if (bean.getAppendData().getList().size() == 0) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception exception, int code) {

    }

    @Override
    public void onCouponClick(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, ShopDetailActivity.class);
        // The position indexes couponList, which is the adapter's data, and the numeric id is sent
        // as a string.
        bundle.putString("mpid", "" + couponList.get(position).getId());
        bundle.putString("miid", "");
        bundle.putString("couponsId", couponsId);
        // The values are nested inside the extra named "bundle", not stored as top-level Intent
        // extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}

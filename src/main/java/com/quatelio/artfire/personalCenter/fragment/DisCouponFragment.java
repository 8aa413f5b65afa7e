/*
 * Shows one type of the user's discount coupons as a paged list with pull-down refresh and pull-up
 * load-more. lazyLoad runs setupView only once the view exists, the fragment is visible and data
 * is still pending, and setupView builds the request objects and adapter and then fetches the
 * first page. Each fetch goes through requestData with the current start offset. analysisData
 * replaces the list when that offset is "0" and appends to it otherwise.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.activity.DisCouponActivity;
import com.quatelio.artfire.personalCenter.adapter.DisCouponAdapter;
import com.quatelio.artfire.personalCenter.bean.DisCouponBean;
import com.quatelio.artfire.personalCenter.request.CouponApi;
import com.quatelio.artfire.personalCenter.request.CouponRequest;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DisCouponFragment extends BaseFragment implements ResponseCallback {

    @BindView(R.id.lv_discoupon)
      MyListView lvDiscoupon;
    @BindView(R.id.tv_nomore)
     TextView tvNomore;
    @BindView(R.id.pull_to_foot)
     LinearLayout pullToFoot;
    @BindView(R.id.pull_to_discoupon)
     MyPullToRefreshScrollView pullToDiscoupon;
    Unbinder unbinder;
    /**
     * Paging offset sent as "start": "0" means a fresh first page, and any other value is the
     * count of coupons already shown.
     */
    private String start;
    private CouponApi presenter;
    private List<DisCouponBean.AppendDataBean.ListBean> coupons;
    private Map<String, String> params;
    private DisCouponAdapter adapter;
    private String couponType;
    /**
     * 是否已经创建视图
     */
    private boolean viewCreated;
    /**
     * 是否还未加载数据
     */
    private boolean dataPending;

    /**
     * Stores the coupon type as text, so 2 becomes "2", and every request sends it as the type
     * parameter; the no-argument constructor leaves it null.
     */
    public DisCouponFragment(int type) {
        couponType = "" + type;
    }

    public DisCouponFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dis_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 需要加载数据
        dataPending = true;
        // 已经创建了视图
        viewCreated = true;
        // Both flags are set just above, so this call passes the guard as soon as the view exists,
        // provided the fragment is already visible.
        lazyLoad();
        return view;
    }

    private void setupView() {
        start = "0";
        presenter = new CouponRequest();
        params = new HashMap<>();
        coupons = new ArrayList<>();
        // The host activity must be a DisCouponActivity, because its source field is read through
        // a cast.
        adapter = new DisCouponAdapter(getActivity(), coupons, couponType, ((DisCouponActivity) getActivity()).source, 2);
        lvDiscoupon.setAdapter(adapter);
        pullToDiscoupon.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 下拉刷新
                pullToFoot.setVisibility(View.GONE);
                start = "0";
                requestData(pullToDiscoupon);
            }

            // Load-more asks for the rows after those already held; with 20 coupons shown, start
            // becomes "20".
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 上划加载更多
                start = "" + coupons.size();
                requestData(pullToDiscoupon);
            }
        });
        // The first page is fetched with no pull view, because no gesture started it.
        requestData(null);
    }

    private void requestData(Object data) {
        // Pull-up is turned back on for every request, and analysisData turns it off again when
        // the server reports no further rows.
        pullToDiscoupon.setMode(PullToRefreshBase.Mode.BOTH);
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("type", couponType);
        params.put("length", AppConfig.discussListPageSize);
        params.put("start", start);
        presenter.getCoupon(getActivity(), this, "GET_DISCOUPON", params, true, true, false, data);
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && isVisible && dataPending) {
            // 可见状态
            setupView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Treats the response as a DisCouponBean whatever the request tag. Clearing dataPending stops
     * lazyLoad from running setupView again, which would rebuild the adapter and reset the list.
     */
    @Override
    public void analysisData(String what, Object data, int code) {
        dataPending = false;
        if (start.equals("0")) {
            coupons.clear();
        }

        DisCouponBean disCouponBean = (DisCouponBean) data;
        // A hasrest value other than 1 means there are no more pages, so pull-up is disabled; the
        // no-more footer appears only after a load-more, not on a first page.
        if (disCouponBean.getAppendData().getHasrest() != 1) {
            if (pullToDiscoupon != null) {
                pullToDiscoupon.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            if (!start.equals("0")) {
                pullToFoot.setVisibility(View.VISIBLE);
            }
        }
        coupons.addAll(disCouponBean.getAppendData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String what, Call call, Exception error, int code) {

    }
}

/*
 * Shows one type of the user's shop orders as a paged RecyclerView inside a SmartRefreshLayout,
 * and turns order-row actions into requests or screen launches. lazyLoad requests the first page
 * only after the view exists, the base fragment's isVisible flag is set and no list has arrived
 * yet. loadData sends the type with a start equal to the number of orders already held, and
 * analysisData appends each page to the list the adapter shows. Pull-to-refresh and the
 * refrishMyShopOrder event both clear that list first, so the next request starts at offset 0.
 * Cancel and confirm-receipt responses post that event, which makes the fragment reload itself.
 */
package com.quatelio.artfire.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quatelio.artfire.personalCenter.adapter.RecycleItemFirstOrOtherTopDecoration;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.shop.activity.ShopCartActivity;
import com.quatelio.artfire.shop.activity.ShopCommentToThingActivity;
import com.quatelio.artfire.shop.activity.ShopOrderCancelProgressActivity;
import com.quatelio.artfire.shop.activity.ShopOrderDetailActivity;
import com.quatelio.artfire.shop.activity.ShopOrderNeedCommentActivity;
import com.quatelio.artfire.shop.adapter.MyShopOrderAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.MyShopOrderBean;
import com.quatelio.artfire.shop.bean.ShopAgainPayBean;
import com.quatelio.artfire.views.MyDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyShopOrderFragment extends BaseFragment implements ResponseCallback, MyShopOrderAdapter.OnOrderActionListener {
    /**
     * Bundle key that keeps the order type across recreation; it differs from the "type" argument
     * key.
     */
    private static final String STATE_TYPE_KEY = "STATE_TYPE";
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    Unbinder unbinder;
    /**
     * Set true at the end of onCreateView so lazyLoad never loads before the views are bound.
     */
    private boolean viewCreated;
    /**
     * True until the first order-list response arrives; initViews sets it back to true for each
     * new view.
     */
    private boolean needLoad = true;
    private MyShopOrderAdapter adapter;
    /**
     * Orders shown by the adapter, which holds this same list. Changes appear only after
     * notifyDataSetChanged, and the list's size is the paging offset.
     */
    private List<MyShopOrderBean.AppendDataBean.ListBean> orders;
    private ShopApiImpl presenter;
    /**
     * Request parameters reused by every list load; each call overwrites type, start and length.
     */
    private HashMap<String, String> params;
    private String type;
    /**
     * Cancel dialog kept in a field so its request callback and confirmReceipt can dismiss it.
     */
    private MyDialog dialog;

    /**
     * Stores the order type in the arguments, which the system keeps when it recreates the
     * fragment.
     */
    public static MyShopOrderFragment newInstance(String type) {
        MyShopOrderFragment f = new MyShopOrderFragment();
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.my_shop_order_fragment, null);
        unbinder = ButterKnife.bind(this, v);
        // The arguments give the type; saved state, when present, replaces it with the value
        // stored in onSaveInstanceState.
        type = getArguments().getString("type");
        if (savedInstanceState != null) {
            type = savedInstanceState.getString(STATE_TYPE_KEY);
        }
        // This registration pairs with the unregister in onDestroyView. EventBus rejects
        // registering the same subscriber twice, so both calls are needed before the view can be
        // created again.
        EventBus.getDefault().register(this);
        initViews();
        initRefreshLayout();
        // viewCreated is set only after views, adapter and refresh listeners exist, so lazyLoad
        // never acts on a half-built view.
        viewCreated = true;
        lazyLoad();
        return v;
    }

    private void initViews() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new RecycleItemFirstOrOtherTopDecoration(getActivity(), 8, 5));
        // A new empty list plus needLoad true means a recreated view always loads its first page
        // again.
        orders = new ArrayList<>();
        needLoad = true;
        adapter = new MyShopOrderAdapter(R.layout.shop_my_order_adapter, orders, getActivity());
        recycleView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void analysisData(String tag, Object result, int id) {
        // Responses that arrive after onDestroyView find mRefreshLayout cleared by the unbinder,
        // and they are dropped.
        if (mRefreshLayout == null) {
            return;
        }
        if (tag.equals("SHOP_ORDER_LIST")) {
            needLoad = false;
            MyShopOrderBean myShopOrderBean = (MyShopOrderBean) result;
            // Pages accumulate. With 10 orders held and a page of 10 returned, the list grows to
            // 20, and the next load asks for start 20.
            orders.addAll(((MyShopOrderBean) result).getAppendData().getList());
            // The empty text is shown, and the refresh layout hidden, only when no orders are held
            // at all.
            if (orders.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                tvNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page while orders already exist means the end was reached. Load-more
                // stays off until a refresh or an event reload turns it back on.
                if (myShopOrderBean.getAppendData().getList().size() == 0) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is re-enabled and the list cleared before loading, so the request goes
                // out with start 0 and the earlier end-of-list state is reset.
                mRefreshLayout.setEnableLoadmore(true);
                orders.clear();
                adapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the list, so start equals the current count.
                loadData(mRefreshLayout);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The type saved here is read back in onCreateView and takes the place of the argument.
        super.onSaveInstanceState(outState);
        //保存当前状态
        outState.putString(STATE_TYPE_KEY, type + "");
    }

    @Override
    public void onItemClick(int position) {
        // Opens the order detail with the flag false; onSecondaryAction type 1 opens the same
        // screen with true.
        ShopOrderDetailActivity.start(getActivity(), "" + orders.get(position).getOrderId(), false);
    }

    @Override
    public void onOrderAction(final int position, int type) {
        // Type 1 asks for confirmation, then sends the order id to the cancel URL. Only a
        // SHOP_CANCEL_ORDER response posts the reload event and closes the dialog.
        if (type == 1) {
            dialog = new MyDialog(getActivity(), "是否要取消此订单", "");
            dialog.show();
            dialog.setOk("是", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Parameters are built fresh for each request, with umiid and utoken added
                    // only when non-empty, so the shared list params stay untouched.
                    HashMap<String, String> params = new HashMap<>();
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        params.put("umiid", AppConfig.userUmiid);
                    }
                    params.put("client", AppConfig.appType);
                    if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                        params.put("utoken", AppConfig.userUtoken);
                    }
                    params.put("orderId", "" + orders.get(position).getOrderId());
                    // Uses the presenter created by an earlier loadData.
                    presenter.requestUpload(getActivity(), new ResponseCallback() {
                        @Override
                        public void analysisData(String tag, Object result, int id) {
                            if (tag.equals("SHOP_CANCEL_ORDER")) {
                                EventBus.getDefault().post(new RecordItem("refrishMyShopOrder"));
                                if (dialog != null && dialog.isShow()) {
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void errorhandle(String tag, Call call, Exception e, int id) {

                        }
                    }, ApiUrls.cancelOrderUrl, "SHOP_CANCEL_ORDER", params, true, true, false, null);

                }
            });

            dialog.setCanel("否", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else if (type == 2) {
            ShopOrderCancelProgressActivity.start(getActivity(), "" + orders.get(position).getOrderId());

        } else if (type == 3) {
            // For type 3, an order with more than one product opens the per-order comment list.
            // With a single product, that product's comment screen opens directly with its comment
            // id, image, title and mpid.
            if (orders.get(position).getProductList().size() > 1) {
                ShopOrderNeedCommentActivity.start(getActivity(), "" + orders.get(position).getOrderId());
            } else {
                if (orders.get(position).getProductList().get(0) != null) {
                    ShopCommentToThingActivity.start(getActivity(), orders.get(position).getProductList().get(0).getCommentId(),
                            orders.get(position).getProductList().get(0).getListImg(), orders.get(position).getProductList().get(0).getTitle(),
                            orders.get(position).getProductList().get(0).getMpid() + "");
                }
            }
        } else if (type == 4) {
            // Type 4 uses a local final dialog captured by the inner callbacks, so the field used
            // by type 1 is not replaced.
            final MyDialog dialog = new MyDialog(getActivity(), "确认收货", "");
            dialog.show();
            dialog.setOk("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> params = new HashMap<>();
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        params.put("umiid", AppConfig.userUmiid);
                    }
                    params.put("client", AppConfig.appType);
                    if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                        params.put("utoken", AppConfig.userUtoken);
                    }
                    params.put("orderId", "" + orders.get(position).getOrderId());
                    presenter.requestCancel(getActivity(), new ResponseCallback() {
                        @Override
                        public void analysisData(String tag, Object result, int id) {
                            // Any response posts the reload event; the tag is not checked.
                            EventBus.getDefault().post(new RecordItem("refrishMyShopOrder"));
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void errorhandle(String tag, Call call, Exception e, int id) {

                        }
                    }, ApiUrls.takeGoodsForOrderUrl, "CONFIRM_RECEIPT_GOOD", params, false, false, false, null);
                }
            });

            dialog.setCanel("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }


    @Override
    public void onSecondaryAction(int position, int type) {
        if (type == 1) {
            ShopOrderDetailActivity.start(getActivity(), "" + orders.get(position).getOrderId(), true);
        } else if (type == 3) {//邀请好友
            // The share title, description, URL and image come from the order's spell share object
            // and go to a SharePopup built on the activity.
            ShareBean bean = new ShareBean();
            bean.setTitle(orders.get(position).getSpell().getShare().getShareTitle());
            bean.setDesc(orders.get(position).getSpell().getShare().getShareDesc());
            bean.setUrl(orders.get(position).getSpell().getShare().getShareUrl());
            bean.setHeadimg(orders.get(position).getSpell().getShare().getShareImg());
            new SharePopup(getActivity(), bean);
        } else if (type == 2) {//再次购买
            List<MyShopOrderBean.AppendDataBean.ListBean.ProductListBean> productList = orders.get(position).getProductList();
            List<ShopAgainPayBean> addCartList = new ArrayList<>();
            // Each product becomes one ShopAgainPayBean with mpid, quantity and stockId as
            // strings, so a 3-product order yields 3 entries.
            for (int i = 0; i < productList.size(); i++) {
                ShopAgainPayBean shopAgainPayBean = new ShopAgainPayBean();
                shopAgainPayBean.mpid = "" + productList.get(i).getMpid();
                shopAgainPayBean.quantity = "" + productList.get(i).getQuantity();
                shopAgainPayBean.stockId = "" + productList.get(i).getStockId();
                addCartList.add(shopAgainPayBean);
            }
            Intent it = new Intent(AppConfig.appContext, ShopCartActivity.class);
            it.putExtra("isAgainPay", true);
            // The Intent extra needs a Serializable value; the ArrayList and ShopAgainPayBean both
            // are, and isAgainPay is set true alongside it.
            it.putExtra("addCartList", (Serializable) addCartList);
            // The intent is started through the fragment, so the host activity launches it even
            // though the application context built it.
            startActivity(it);
        } else if (type == 4) {//确认收货
            // Type 4 here confirms receipt at once, with no dialog.
            confirmReceipt("" + orders.get(position).getOrderId());
        }
    }

    public void loadData(Object pullView) {
        // The presenter and params are created on first use and kept for later loads and for
        // confirmReceipt.
        if (presenter == null) {
            presenter = new ShopApiImpl();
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
        params.put("type", type);
        // Offset equals the orders already held; page size comes from AppConfig.listPageSize.
        params.put("start", "" + orders.size());
        params.put("length", AppConfig.listPageSize);
        // pullView is the refresh layout for pull and load-more actions and null for lazy and
        // event loads; it goes to the presenter unchanged.
        presenter.requestHead(getActivity(), this, ApiUrls.getOrderListUrl, "SHOP_ORDER_LIST", params, true, true, false, pullView);
    }


    @Override
    protected void lazyLoad() {
        // All three must hold: views bound, fragment visible, and no list received yet.
        if (!viewCreated || !isVisible || !needLoad) {
            return;
        }
        loadData(null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null check in analysisData relies on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirms receipt without a dialog. It needs the presenter from an earlier loadData and
     * dismisses the field dialog if one is set.
     */
    public void confirmReceipt(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("orderId", "" + orderId);
        presenter.requestCancel(getActivity(), new ResponseCallback() {
            @Override
            public void analysisData(String tag, Object result, int id) {
                EventBus.getDefault().post(new RecordItem("refrishMyShopOrder"));
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void errorhandle(String tag, Call call, Exception e, int id) {

            }
        }, ApiUrls.takeGoodsForOrderUrl, "CONFIRM_RECEIPT_GOOD", params, true, true, false, null);
    }
    @Subscribe
    public void onEventMainThread(RecordItem event) {
        // Only the refrishMyShopOrder title triggers a full reload: clear the list, re-enable
        // load-more, then request from start 0 with no pull view.
        if (event.getTitle().equals("refrishMyShopOrder")) {
            if(orders!=null){
                orders.clear();
            }
            adapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadmore(true);
            loadData(null);
        }
    }
}

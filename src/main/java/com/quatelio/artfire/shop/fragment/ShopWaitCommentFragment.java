/*
 * Shows a paged list of shop order items that are still waiting for a comment. Rows are fetched
 * from the server and appended to one list that the adapter shares. onCreateView binds the views
 * and sets up the refresh listeners, then calls lazyLoad, which can issue the first request. Every
 * request goes through loadData, which uses the current list size as the "start" offset; replies
 * come back through analysisData under the tag "SHOP_NO_YES_COMMENT_ORDER_LIST". Pull-to-refresh
 * and the "refrishShopComment" event clear the list first, so paging restarts at zero, while
 * load-more keeps it so the next page follows on.
 */
package com.quatelio.artfire.shop.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.shop.adapter.ShopWaitCommentAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopCommentCenterBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopWaitCommentFragment extends BaseFragment implements ResponseCallback {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    private boolean viewCreated;// 标识 view是否已经创建
    private boolean firstLoad = true;// 默认只刷新第一次
    /**
     * The same list instance is handed to the adapter, so its size is both the number of rows
     * shown and the offset for the next page request.
     */
    private ArrayList<ShopCommentCenterBean.AppendDataBean.ListBean> commentList;
    private ShopWaitCommentAdapter adapter;
    private ShopApiImpl commentModel;
    Unbinder unbinder;
    /**
     * Created once and reused for every request; each loadData call writes its keys again before
     * sending.
     */
    private HashMap<String, String> requestParams;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.shop_comment_fragment, null);// 填充 相应布局文件
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initListeners();
        // This must be set before lazyLoad runs, because lazyLoad's guard returns early while
        // viewCreated is false.
        viewCreated = true;
        lazyLoad();
        // Registration comes after the first load request, and onDestroyView undoes it, so one
        // view lifetime registers exactly once.
        EventBus.getDefault().register(this);// 注册EventBus
        return view;
    }

    private void initViews() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        mRefreshLayout.setFooterHeight(50);
        //声明LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置recycleView布局方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局
        recycleView.setLayoutManager(manager);
        // A new list is made for each created view, so a recreated view starts paging again from
        // offset 0.
        commentList = new ArrayList<>();
        // The adapter keeps this list, so later addAll or clear calls on commentList followed by
        // notifyDataSetChanged are what update the screen.
        adapter = new ShopWaitCommentAdapter(getActivity(), R.layout.shop_wait_comment_adapter, commentList);
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The guard allows one automatic load per view. firstLoad turns false only when a response
     * reaches analysisData, so a failed request leaves it open to retry.
     */
    @Override
    protected void lazyLoad() {// 重写方法 加载数据
        // 只有视图已创建、可见且尚未加载过时才加载数据
        if (!viewCreated || !isVisible || !firstLoad) {
            return;
        }
        // 网络请求  加载数据
        loadData(null);
    }

    @Override
    public void onDestroyView() {// 销毁视图
        super.onDestroyView();
        unbinder.unbind();// 解除绑定
        EventBus.getDefault().unregister(this);// 注销EventBus
        // Resetting the flag lets the next created view perform its own first automatic load.
        firstLoad = true;
    }

    @Override
    public void analysisData(String tag, Object result, int code) {
        // unbind nulls mRefreshLayout, so a reply that arrives after the view is destroyed is
        // dropped here instead of touching released views.
        if (mRefreshLayout == null) {
            return;
        }
        if (tag.equals("SHOP_NO_YES_COMMENT_ORDER_LIST")) {
            firstLoad = false;
            ShopCommentCenterBean commentOrderBean = (ShopCommentCenterBean) result;
            // The page is appended rather than replacing the list. For example, 10 rows followed
            // by a page of 10 gives 20 rows, and the next request then sends start=20.
            commentList.addAll(commentOrderBean.getAppendData().getList());
            // The emptiness test uses the whole list, not just the page, so the empty text appears
            // only when nothing has been loaded at all.
            if (commentList.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                tvNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page after earlier rows means there are no more pages, so load-more
                // stays off until a refresh or the refresh event turns it on again.
                if (commentOrderBean.getAppendData().getList().size() == 0) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void errorhandle(String tag, Call call, Exception error, int code) {

    }

    public void loadData(Object pullView) {
        if (commentModel == null) {
            commentModel = new ShopApiImpl();
        }
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        requestParams.put("type", "1");
        // The offset is the number of rows already held, so it is 0 right after a clear and 20
        // after two full pages of 10.
        requestParams.put("start", commentList.size() + "");
        requestParams.put("length", AppConfig.listPageSize);
        // pullView is passed on unchanged: null from lazyLoad, the refresh layout from the
        // listeners, and true from the refresh event.
        commentModel.requestFilter(getActivity(), this,
                ApiUrls.getCommentOrderProductListUrl, "SHOP_NO_YES_COMMENT_ORDER_LIST",
                requestParams, true, true, false, pullView);
    }

    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // analysisData may have switched load-more off at the end of the list, so a
                // refresh turns it back on.
                mRefreshLayout.setEnableLoadmore(true);//重新启用上拉加载
                // Clearing before loadData resets the start offset to 0, and the immediate notify
                // stops the adapter from showing rows that were just removed.
                commentList.clear();
                adapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {//加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The list is not cleared here, so the request continues from the last row already
                // shown.
                loadData(mRefreshLayout);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(RecordItem recordItem) {
        if (recordItem.getTitle().equals("refrishShopComment")) {//收到刷新事件时重新加载列表
            // The list is cleared first so that the reload requests offset 0 and does not
            // duplicate the rows already shown.
            if (commentList != null) {
                commentList.clear();
            }
            adapter.notifyDataSetChanged();
            // Load-more may have been disabled by an earlier empty page, so it is turned on again
            // for the fresh list.
            mRefreshLayout.setEnableLoadmore(true);
            loadData(true);
        }
    }
}

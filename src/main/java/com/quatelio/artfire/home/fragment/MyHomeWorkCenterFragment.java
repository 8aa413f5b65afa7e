/*
 * Shows work-center items in a two-column staggered grid and fetches them page by page.
 * `onCreateView` binds views, reads the type argument and builds the list and adapter in
 * `initView`. It then marks the fragment prepared and calls `lazyLoad`, which fetches the first
 * page only when visible and not yet loaded. `loadData` sends the current list size as the paging
 * offset. `analysisData` appends each returned page to the list the adapter shares, ends load-more
 * on an empty page, and swaps the grid for a no-data text when nothing was ever returned. Item
 * clicks open a detail screen chosen by the adapter's action code.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.activity.MiniWorkDetailActivity;
import com.quatelio.artfire.goToClass.bean.WorkCenterBean;
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.home.adapter.MyHomeWorkCenterAdapter;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 作品中心Fragment
 */
public class MyHomeWorkCenterFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, ResponseCallback,MyHomeWorkCenterAdapter.ThemeClickListener {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Taken from the arguments, defaulting to 1, and sent unchanged as the `type` request
     * parameter.
     */
    private int mType;
    public static String PARAM_TYPE = "PARAM_TYPE";
    Unbinder unbinder;
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private MyHomeWorkCenterAdapter mAdapter;
    /**
     * The adapter's own backing list: items are appended here and then announced with
     * `notifyDataSetChanged`, and its size is the next request's offset.
     */
    private ArrayList<WorkCenterBean.AppendDataBean.ListBean> mList;
    private DiscussRequester discussModel;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * One map reused across requests; each call overwrites the same keys rather than building a
     * new map.
     */
    private HashMap<String, String> maParams;
    /**
     * Set only after the views and adapter exist, so `lazyLoad` cannot fire a request against
     * unbound views.
     */
    private boolean isPrepared;
    /**
     * True until the first response is parsed; reset in `onDestroyView` so a recreated view loads
     * again.
     */
    private boolean isFirst = true;
    /**
     * Stores the type in the fragment arguments, which Android keeps across fragment recreation;
     * `getInstance(2)` later sends `type=2`.
     */
    public static MyHomeWorkCenterFragment getInstance(int type) {
        MyHomeWorkCenterFragment fragment = new MyHomeWorkCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.work_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Read before `initView` and `lazyLoad` because `loadData` puts it into the request.
        mType = getArguments().getInt(PARAM_TYPE, 1);
        initView();
        // Must be set before `lazyLoad`, otherwise the guard there returns and the first page is
        // never requested.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void initView() {
        mRefreshLayout.setEnableRefresh(true);
        // Paging is driven by the adapter's load-more listener registered below, not by the
        // refresh layout's footer.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setFooterHeight(50);
        discussModel = new DiscussRequester();
        maParams = new HashMap<>();
        mList = new ArrayList<>();
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling, span assignments are recomputed on each scroll-state change so
        // items repack into the two columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //重新计算每个item的位置
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecylerview.setLayoutManager(staggeredGridLayoutManager);
        // Receives `mList` itself, so every later change to `mList` shows up in the grid after a
        // notify.
        mAdapter=new MyHomeWorkCenterAdapter(getActivity(),R.layout.my_home_work_center_adapter,mList);
        mRecylerview.setAdapter(mAdapter);
        mAdapter.setOnThemeClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-registered on each pull so paging can resume after an earlier `loadMoreEnd`.
                mAdapter.setOnLoadMoreListener(MyHomeWorkCenterFragment.this);
                // `true` clears the list first, so the request restarts at offset 0; the refresh
                // layout is passed through as the request's object.
                loadData(true, mRefreshLayout);
            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mRecylerview);

    }
    /**
     * 获取网络数据
     *
     * @param isRefresh
     */
    public void loadData(boolean isRefresh, Object object) {
        if (isRefresh && mList != null && mAdapter != null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)){
            maParams.put("umiid",AppConfig.userUmiid);
        }
        maParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)){
            maParams.put("utoken",AppConfig.userUtoken);
        }
        maParams.put("type", ""+mType);
        // The offset is the count already shown: after 20 items the request asks for `start=20`,
        // with `length` taken from `AppConfig.listPageSize`.
        maParams.put("start", "" + mList.size());
        maParams.put("length", AppConfig.listPageSize);
        maParams.put("direction", "1");
        // The tag "GET_WORK_CENTER_URL" is what `analysisData` matches to recognise this response.
        discussModel.requestMapG(getActivity(), this, "GET_WORK_CENTER_URL", maParams, true, true, false, object);
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: views must be bound and the fragment must be visible.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Only the first visible moment triggers a fetch; later visibility changes reuse what is
        // loaded.
        if (isFirst){
            loadData(false, null);
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Lets the next `onCreateView` / `lazyLoad` cycle fetch again, since the new view starts
        // empty.
        isFirst = true;
    }

    @Override
    public void analysisData(String methood, Object object, int id) {
        // The bound views are null after `unbind`, so a response arriving after `onDestroyView` is
        // dropped here.
        if (mRefreshLayout == null) {
            return;
        }
        if (methood.equals("GET_WORK_CENTER_URL")) {
            // Cleared on any parsed reply, even an empty one, so `lazyLoad` will not request
            // again.
            isFirst=false;
            WorkCenterBean bean = GsonUtil.fromJson2((String) object, WorkCenterBean.class);
            if (bean.getAppendData().getList() != null && bean.getAppendData().getList().size() > 0) {
                mAdapter.notifyDataSetChanged();
            }
            // A null list is treated like an empty page: nothing is appended.
            List<WorkCenterBean.AppendDataBean.ListBean> list = bean.getAppendData().getList();
            if (list != null) {
                mList.addAll(list);
            }
            // An empty list after appending means nothing was ever returned, so paging stops and
            // the no-data text replaces the refresh layout. If earlier pages exist and this page
            // is empty (say 20 items then 0), only load-more is ended.
            if (mList != null && mList.size() == 0) {
                mAdapter.loadMoreEnd(true);
                mRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else if (list != null && list.size() == 0) {
                mAdapter.loadMoreEnd(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void errorhandle(String methood, Call call, Exception e, int id) {

    }

    /**
     * `postion` indexes `mList`. Action 1 opens the work detail with `dcId` and request code 1,
     * action 2 opens the series detail with `crid`, and any other action does nothing.
     */
    @Override
    public void themeOnClick(int postion, int action) {
        if (action == 1) {//作品
            startActivityForResult(new Intent(getActivity(), MiniWorkDetailActivity.class)
                    .putExtra("dcId", ""+mList.get(postion).getId()),1);
        } else if (action == 2) {
            startActivity(new Intent(getActivity(), SeriesDetailActivity2.class)
                    .putExtra("crid",""+ mList.get(postion).getCrsid()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Passes the adapter as the request object; the offset comes from the current list size.
        loadData(false, mAdapter);
    }
}

/*
 * Lists the user's works in one of two modes fixed by the type argument. Mode 1 shows pending
 * works in a vertical list; mode 2 shows submitted works in a two-column staggered grid. Only the
 * adapter for the chosen mode is created and the other stays null, so every step branches on
 * `mType`. `initView` builds the mode's list and adapter and then calls `lazyLoad` itself.
 * `loadDate` requests a page starting at the size of the mode's list. `analysisData` parses the
 * reply into the matching bean, appends it, ends load-more on an empty page, and shows the no-data
 * text when the list stays empty.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.home.adapter.AlreadyHandHomeWorkadapter;
import com.quatelio.artfire.home.adapter.WaitHandHomeWorkadapter;
import com.quatelio.artfire.home.bean.AlreadyHandHomeWorkBean;
import com.quatelio.artfire.home.bean.WaitHandHomeWorkBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的作品Fragment
 */
public class MyHomeWorkFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, ResponseCallback {
    /**
     * Argument key under which `getInstance` stores the mode.
     */
    public static String PARAM_TYPE = "PARAM_TYPE";
    /**
     * Equal to the literal mode codes 1 and 2 that the branches below compare `mType` against.
     */
    public static int PARAM_1 = 1;
    public static int PARAM_2 = 2;
    Unbinder unbinder;
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1 selects pending works and 2 selects submitted works; it is also sent as the `type` request
     * parameter.
     */
    private int mType;

    /**
     * Reused for every request, with the same keys overwritten on each call.
     */
    private HashMap<String, String> maParams;
    private DiscussRequester detailModel;
    private WaitHandHomeWorkadapter handHomeWorkadapter;
    /**
     * Backing list of the mode-1 adapter; its size is the mode-1 paging offset.
     */
    private ArrayList<WaitHandHomeWorkBean.AppendDataBean.ListBean> waitHandList;
    /**
     * Backing list of the mode-2 adapter; its size is the mode-2 paging offset.
     */
    private ArrayList<AlreadyHandHomeWorkBean.AppendDataBean.ListBean> alreadHandList;
    private AlreadyHandHomeWorkadapter alreadyHomeWorkadapter;
    /**
     * Set at the end of `initView`, once the mode's adapter exists.
     */
    private boolean isPrepared;
    /**
     * True until a reply is parsed; reset in `onDestroyView` so a recreated view loads again.
     */
    private boolean isFirst = true;
    /**
     * Example: `getInstance(PARAM_2)` yields a fragment that builds the grid and requests
     * `type=2`.
     */
    public static MyHomeWorkFragment getInstance(int type) {
        MyHomeWorkFragment fragment = new MyHomeWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `initView` ends by calling `lazyLoad`, so the first request can start before this view
        // is returned.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_home_work_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Defaults to 1, the pending-works mode, when the argument is absent.
        mType = getArguments().getInt(PARAM_TYPE, 1);
        detailModel = new DiscussRequester();
        maParams = new HashMap<>();
        alreadHandList = new ArrayList<>();
        waitHandList = new ArrayList<>();

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setFooterHeight(50);

        // Clearing the mode's list first makes the next request start at offset 0. Re-registering
        // the load-more listener lets paging resume after an earlier `loadMoreEnd`.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Any type other than 1 takes the submitted-works branch here.
                if (mType == 1) {
                    waitHandList.clear();
                    handHomeWorkadapter.notifyDataSetChanged();
                    handHomeWorkadapter.setOnLoadMoreListener(MyHomeWorkFragment.this);
                } else {
                    alreadHandList.clear();
                    alreadyHomeWorkadapter.notifyDataSetChanged();
                    alreadyHomeWorkadapter.setOnLoadMoreListener(MyHomeWorkFragment.this);
                }
                loadDate(mRefreshLayout);
            }
        });

        // Pending works use a plain vertical list, since only this branch sets a
        // `LinearLayoutManager`.
        if (mType == 1) {//待交作品
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecylerview.setLayoutManager(manager);
            handHomeWorkadapter = new WaitHandHomeWorkadapter(getActivity(), R.layout.wait_hand_work_adapter, waitHandList);
            mRecylerview.setAdapter(handHomeWorkadapter);
            handHomeWorkadapter.setClickListener(new WaitHandHomeWorkadapter.ClickListener() {
                @Override
                public void clickListener(int postion) {
                    if (waitHandList != null) {
                        startActivity(new Intent(getActivity(),SeriesDetailActivity2.class)
                        .putExtra("crid",""+waitHandList.get(postion).getCourseid()));
                    }
                }
            });
            handHomeWorkadapter.setLoadMoreView(new CustomLoadMoreView());
            handHomeWorkadapter.setOnLoadMoreListener(this, mRecylerview);

        } else if (mType == 2) {//已上交作品
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            // With no gap handling, span assignments are recomputed on each scroll-state change so
            // the two columns repack.
            mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //重新计算每个item的位置
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                }
            });
            mRecylerview.setLayoutManager(staggeredGridLayoutManager);
            alreadyHomeWorkadapter = new AlreadyHandHomeWorkadapter(getActivity(), R.layout.alread_hand_work_adapter, alreadHandList);
            mRecylerview.setAdapter(alreadyHomeWorkadapter);
            // Action 1 opens the work detail by `dcId`, action 2 opens the series detail by
            // `crid`, and other actions are ignored.
            alreadyHomeWorkadapter.setClickListener(new AlreadyHandHomeWorkadapter.ItemClickListener() {
                @Override
                public void clickListener(int action, int postion) {
                    if (action == 1) {//作品
                        startActivity(new Intent(getActivity(), MiniWorkDetailActivity.class)
                                .putExtra("dcId", ""+alreadHandList.get(postion).getId()));
                    } else if (action == 2) {
                        startActivity(new Intent(getActivity(), SeriesDetailActivity2.class)
                                .putExtra("crid",""+ alreadHandList.get(postion).getCrsid()));
                    }
                }
            });
            alreadyHomeWorkadapter.setLoadMoreView(new CustomLoadMoreView());
            alreadyHomeWorkadapter.setOnLoadMoreListener(this, mRecylerview);
        }

        // Must precede `lazyLoad`, whose guard returns while this flag is false.
        isPrepared = true;
        lazyLoad();


    }

    /**
     * 获取网络数据
     */
    public void loadDate(Object object) {

        maParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            maParams.put("utoken", AppConfig.userUtoken);
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            maParams.put("umiid", AppConfig.userUmiid);
        }
        maParams.put("type", "" + mType);
        if (mType == 1) {
            maParams.put("start", "" + waitHandList.size());
        } else {
            maParams.put("start", "" + alreadHandList.size());
        }
        maParams.put("direction", "1");
        maParams.put("length", AppConfig.listPageSize);
        // The tag "GET_WORK_LIST" is what `analysisData` matches; `object` is the refresh layout,
        // the mode's adapter or null depending on the caller.
        detailModel.requestMapD(getActivity(), this, "GET_WORK_LIST", maParams, true, true, false, object);
    }

    @Override
    protected void lazyLoad() {
        // Requires both bound views and visibility; the `isVisible` flag comes from
        // `BaseFragment`.
        if (!isPrepared || !isVisible) {
            return;
        }
        // Only the first visible moment fetches; later visibility changes keep what is loaded.
        if (isFirst){
            loadDate(null);
        }

    }

    @Override
    public void analysisData(String methood, Object object, int id) {
        // The bound views are null after `unbind`, so a late reply after `onDestroyView` is
        // ignored.
        if (mRefreshLayout == null) {
            return;
        }
        if (methood.equals("GET_WORK_LIST")) {
            // The reply is parsed into the bean of the current mode, since the two modes use
            // different item types.
            if (mType == 1) {
                isFirst=false;
                WaitHandHomeWorkBean bean = GsonUtil.fromJson2((String) object, WaitHandHomeWorkBean.class);
                List<WaitHandHomeWorkBean.AppendDataBean.ListBean> list = bean.getAppendData().getList();
                if (list != null) {
                    waitHandList.addAll(list);
                }
                // Nothing was ever returned, so paging stops and the no-data text replaces the
                // list. If items exist and this page is empty (say 20 then 0), only load-more is
                // ended.
                if (waitHandList != null && waitHandList.size() == 0) {
                    handHomeWorkadapter.loadMoreEnd(true);
                    mRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else if (list != null && list.size() == 0) {
                    handHomeWorkadapter.loadMoreEnd(true);
                }
                handHomeWorkadapter.notifyDataSetChanged();
            } else if (mType == 2) {
                isFirst=false;
                AlreadyHandHomeWorkBean alreadyHandHomeWorkBean = GsonUtil.fromJson2((String) object, AlreadyHandHomeWorkBean.class);
                List<AlreadyHandHomeWorkBean.AppendDataBean.ListBean> list = alreadyHandHomeWorkBean.getAppendData().getList();
                if (list != null) {
                    alreadHandList.addAll(list);
                }
                // Same rule as mode 1: an empty overall list shows the no-data text, while an
                // empty later page only ends load-more.
                if (alreadHandList != null && alreadHandList.size() == 0) {
                    alreadyHomeWorkadapter.loadMoreEnd(true);
                    mRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else if (list != null && list.size() == 0) {
                    alreadyHomeWorkadapter.loadMoreEnd(true);
                }
                alreadyHomeWorkadapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String methood, Call call, Exception e, int id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Lets the next view lifecycle fetch again from an empty list.
        isFirst = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The mode's adapter is passed as the request object; the offset comes from the matching
        // list size.
        if (mType == 1) {
            loadDate(handHomeWorkadapter);
        } else {
            loadDate(alreadyHomeWorkadapter);
        }
    }
}

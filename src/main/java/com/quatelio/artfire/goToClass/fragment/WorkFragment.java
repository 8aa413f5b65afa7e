/*
 * Lists homework items in a two-column staggered grid that offers pull-to-refresh but no
 * load-more. newInstance stores select, class id and crid in the arguments; onCreateView reads
 * them, sets up the grid and adapter, then lazyLoad requests the list once while the fragment is
 * visible and nothing has arrived yet. analysisData parses the JSON string reply and appends its
 * items or shows the empty text, and a refresh empties the list before asking again. Tapping
 * praise in the adapter opens a detail screen for that item, passing its id and request code 1.
 */
package com.quatelio.artfire.goToClass.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.activity.MiniWorkDetailActivity;
import com.quatelio.artfire.goToClass.adapter.WorkAdapter;
import com.quatelio.artfire.goToClass.bean.WorkBean;
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 作业fragment
 */
public class WorkFragment extends BaseFragment implements ResponseCallback, WorkAdapter.OnPraiseClickListener {

    private WorkAdapter adapter;
    /**
     * Argument keys used by newInstance and onCreateView.
     */
    public static String PARAM_SELECT = "PARAM_SELECT";
    public static String PARAM_CLASSID = "PARAM_CLASSID";
    public static String PARAM_CRID = "PARAM_CRID";
    public static String PARAM_SERIESID = "PARAM_SERIESID";
    private ArrayList<WorkBean.AppendDataBean.ListBean> workList;
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    Unbinder unbinder;
    /**
     * Defaults to 2 if the argument is absent; it is sent as the "type" parameter and also handed
     * to the adapter.
     */
    private int select;
    private String crid;
    private String classId;
    private DiscussRequester workRequest;
    private HashMap<String, String> params;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private boolean viewCreated;
    /**
     * Starts true and is reset in onDestroyView, so each new view loads once; the first
     * GET_WORK_LIST reply sets it false.
     */
    private boolean firstLoad = true;


    public static WorkFragment newInstance(int select, String classID, String crid) {
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_SELECT, select);
        args.putString(PARAM_CLASSID, classID);
        args.putString(PARAM_CRID, crid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.work_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        select = getArguments().getInt(PARAM_SELECT, 2);
        classId = getArguments().getString(PARAM_CLASSID);
        crid = getArguments().getString(PARAM_CRID);
        // initView runs before lazyLoad so the request finds workRequest, workList and the adapter
        // already created.
        initView();
        viewCreated = true;
        lazyLoad();
        return inflate;
    }


    private void initView() {
        mRefreshLayout.setEnableRefresh(true);
        // Requests carry no offset or length, so the whole list arrives in one reply and load-more
        // stays off.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setFooterHeight(50);
        workRequest = new DiscussRequester();
        workList = new ArrayList<>();

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //设置间隙策略
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On each scroll state change the span assignments are recomputed so items can
                // move between columns and close gaps.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecylerview.setLayoutManager(staggeredGridLayoutManager);
        adapter = new WorkAdapter(getActivity(), R.layout.work_adapter, workList, select);
        mRecylerview.setAdapter(adapter);

        adapter.setPraiseListener(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh passes true so the old items are removed before the new reply is
                // appended.
                requestWorkList(true, mRefreshLayout);
            }
        });
    }

    public void requestWorkList(boolean clear, Object object) {
        // The checks guard calls to this public method made before initView has created the list
        // and adapter.
        if (clear && workList != null && adapter != null) {
            workList.clear();
            adapter.notifyDataSetChanged();
        }
        // The map is created on first use and reused, so every key put here stays for later
        // requests.
        if (params == null) {
            params = new HashMap<>();
        }
        // umiid and utoken are only sent when set. An earlier value is removed from the reused
        // map otherwise.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        } else {
            params.remove("umiid");
        }
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        } else {
            params.remove("utoken");
        }
        params.put("classId", classId);
        params.put("direction", "1");
        params.put("type", select + "");
        params.put("crid", crid);
        workRequest.requestWithParams(getActivity(), this, "GET_WORK_LIST", params, true, true, false, object);
    }


    @Override
    protected void lazyLoad() {
        if (!viewCreated || !isVisible || !firstLoad) {
            return;
        }
        // The first load clears nothing and passes null where refresh passes the refresh layout.
        requestWorkList(false, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Lets the next created view load again through lazyLoad.
        firstLoad = true;
    }


    @Override
    public void analysisData(String tag, Object object, int id) {
        // Replies arriving after unbind find mRefreshLayout null and are dropped.
        if (mRefreshLayout == null) {
            return;
        }
        if (tag.equals("GET_WORK_LIST")) {
            firstLoad = false;
            // Here the reply is the raw JSON string, parsed into WorkBean.
            WorkBean workBean = GsonUtil.fromJson2((String) object, WorkBean.class);
            // A non-empty list is appended and shown; an empty one shows tvNoData and hides the
            // grid, which after a refresh means the screen shows the empty text.
            if (workBean.getAppendData().getList().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                workList.addAll(workBean.getAppendData().getList());
                adapter.notifyDataSetChanged();
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call request, Exception e, int id) {

    }

    @Override
    public void onPraiseClick(int position) {
        // position indexes workList, and the item id is sent as a string extra "dcId" with request
        // code 1.
        startActivityForResult(new Intent(getActivity(), MiniWorkDetailActivity.class).putExtra("dcId", workList.get(position).getId() + ""), 1);
    }
}

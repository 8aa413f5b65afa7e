/*
 * Shows one of two graduation course lists, chosen by an int argument: type 1 in a two-column
 * staggered grid, type 2 in a vertical list with click-through to a series detail screen. Rows are
 * fetched from the server in pages through DiscussRequester, and each response comes back through
 * analysisData, which appends the rows to the list backing the active adapter. The request offset
 * is always the current list size, so pull-to-refresh first clears the list to restart at zero,
 * and the adapter's load-more callback asks for the next page. The first load is gated by lazyLoad
 * on the view being prepared and visible, and it happens once per created view.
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
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.home.adapter.AlreadyGraduateadapter;
import com.quatelio.artfire.home.adapter.WaitGraduateadapter;
import com.quatelio.artfire.home.bean.GraduateWorkBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The fragment acts as both the adapter's load-more listener and the request callback.
 */
public class MyGraduationFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, ResponseCallback {
    /**
     * Becomes true only at the end of initView, once the views and adapters exist, so lazyLoad
     * cannot fire a request before then.
     */
    private boolean isPrepared;
    /**
     * Cleared when any graduation response arrives and set back to true in onDestroyView, so each
     * new view reloads once.
     */
    private boolean isFirst = true ;
    Unbinder unbinder;
    public static int    PARAM_1 = 1 ;  //已毕业
    public static int    PARAM_2 = 2 ;  //未毕业
    public static String PARAM_TYPE = "PARAM_TYPE";
    /**
     * The code compares it with the literals 1 and 2; any other value creates no adapter and
     * analysisData ignores the responses.
     */
    private int mType ;

    private DiscussRequester detailModel;
    /**
     * One map is reused for every request, with keys overwritten each time; utoken or umiid stays
     * from an earlier call if it is empty on a later one.
     */
    private HashMap<String, String> maParams;
    /**
     * Only the list matching mType is filled; its size is the start offset of the next request.
     */
    private ArrayList<GraduateWorkBean.AppendDataBean.ListBean> alreadHandList;
    private ArrayList<GraduateWorkBean.AppendDataBean.ListBean> waitHandList;
    private AlreadyGraduateadapter alreadyHomeWorkadapter;
    private WaitGraduateadapter handHomeWorkadapter;
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The type is passed through the arguments Bundle, and initView reads it back with 1 as the
     * default.
     */
    public static MyGraduationFragment getInstance(int type) {
        MyGraduationFragment fragment = new MyGraduationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_home_work_fragment, null);
        // Binding must come before initView, which uses mRefreshLayout, mRecylerview and tvNoData.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mType = getArguments().getInt(PARAM_TYPE, 1);
        detailModel = new DiscussRequester();
        maParams = new HashMap<>();
        alreadHandList = new ArrayList<>();
        waitHandList = new ArrayList<>();
        //smartRefrwshLayout上下拉监听
        mRefreshLayout.setEnableRefresh(true);
        // The refresh layout only does pull-to-refresh; paging is driven by the adapter's
        // load-more instead.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list resets the next start offset to 0, so the refresh fetches the
                // first page again, and this fragment is registered once more as the load-more
                // listener.
                if (mType == 1) {
                    alreadHandList.clear();
                    alreadyHomeWorkadapter.notifyDataSetChanged();
                    alreadyHomeWorkadapter.setOnLoadMoreListener(MyGraduationFragment.this);
                } else if (mType == 2) {
                    waitHandList.clear();
                    handHomeWorkadapter.notifyDataSetChanged();
                    handHomeWorkadapter.setOnLoadMoreListener(MyGraduationFragment.this);
                }
                // The refresh layout is passed as the load tag, so requestMapF receives the
                // component that started this request.
                loadDate(mRefreshLayout);
            }
        });
        if (mType == 2) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecylerview.setLayoutManager(manager);
            handHomeWorkadapter = new WaitGraduateadapter(getActivity(), R.layout.wait_hand_work_adapter, waitHandList);
            mRecylerview.setAdapter(handHomeWorkadapter);
            handHomeWorkadapter.setLoadMoreView(new CustomLoadMoreView());
            handHomeWorkadapter.setOnLoadMoreListener(this, mRecylerview);
            handHomeWorkadapter.setClickListener(new WaitGraduateadapter.ClickListener() {
                @Override
                public void clickListener(int position) {
                    if(waitHandList != null){
                        //跳转到培训系列页面
                        startActivity(new Intent(getActivity(), SeriesDetailActivity2.class).putExtra("crid", waitHandList.get(position).getCourseid()+""));
                    }
                }
            });
        } else if (mType == 1) {
            // Two columns with no gap handling; spans are reassigned whenever the scroll state
            // changes.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    staggeredGridLayoutManager.invalidateSpanAssignments(); //滚动状态变化时重新分配列
                }
            });
            mRecylerview.setLayoutManager(staggeredGridLayoutManager);
            alreadyHomeWorkadapter = new AlreadyGraduateadapter(getActivity(), R.layout.alread_hand_work_adapter, alreadHandList);
            mRecylerview.setAdapter(alreadyHomeWorkadapter);
            alreadyHomeWorkadapter.setLoadMoreView(new CustomLoadMoreView());
            alreadyHomeWorkadapter.setOnLoadMoreListener(this, mRecylerview);
        }
        isPrepared = true;
        // Loads at once only if the inherited isVisible flag is already set at this point.
        lazyLoad();
    }

    /**
     * loadTag is null for the first load, the refresh layout for a refresh and the adapter for
     * load-more, and it is passed unchanged to requestMapF.
     */
    public void loadDate(Object loadTag) {
        maParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            maParams.put("utoken", AppConfig.userUtoken);
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            maParams.put("umiid", AppConfig.userUmiid);
        }
        maParams.put("type", mType+"");  //列表类型
        // Start is the number of rows already held. For example, with 20 rows loaded the next
        // request starts at offset 20. Page size is AppConfig.listPageSize.
        if (mType == 2) {
            maParams.put("start", waitHandList.size()+"");
        } else {
            maParams.put("start", alreadHandList.size()+"");
        }
        // Each request asks for AppConfig.listPageSize rows with direction fixed at 1.
        maParams.put("direction", "1");
        maParams.put("length", AppConfig.listPageSize);
        //请求毕业列表
        detailModel.requestMapF(getActivity(), this, "GET_GRADUATION_URL", maParams, true, true, false, loadTag);
    }

    @Override
    protected void lazyLoad() {
        // A request goes out only when the view is prepared, visible and not yet loaded; every
        // other case returns without doing anything.
        if (isPrepared && isVisible) {
            if (isFirst) {
                loadDate(null);
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void analysisData(String requestTag, Object response, int index) {
        // mRefreshLayout is null once unbind has run, so a response that arrives after the view is
        // destroyed is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        if (requestTag.equals("GET_GRADUATION_URL")) {
            if (mType == 2) {
                isFirst = false;
                // The response is expected to be a JSON string, and getAppendData() is
                // dereferenced without a null check.
                GraduateWorkBean bean = GsonUtil.fromJson((String) response, GraduateWorkBean.class);
                List<GraduateWorkBean.AppendDataBean.ListBean> list = bean.getAppendData().getList();
                if (list != null) {
                    waitHandList.addAll(list);
                }
                // An empty list after appending means the server has no rows at all: paging stops,
                // the refresh layout is hidden and the server's noticeInfo text is shown instead.
                if (waitHandList != null && waitHandList.size() == 0) {
                    handHomeWorkadapter.loadMoreEnd(true);
                    mRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setText(bean.getAppendData().getNoticeInfo());
                    tvNoData.setVisibility(View.VISIBLE);
                } else if (list != null && list.size() == 0) {
                    handHomeWorkadapter.loadMoreEnd(true);
                }
                handHomeWorkadapter.notifyDataSetChanged();
            } else if (mType == 1) {
                isFirst = false;
                GraduateWorkBean bean = GsonUtil.fromJson((String) response, GraduateWorkBean.class);
                List<GraduateWorkBean.AppendDataBean.ListBean> list = bean.getAppendData().getList();
                if (list != null) {
                    alreadHandList.addAll(list);
                }
                if (alreadHandList != null && alreadHandList.size() == 0) {
                    alreadyHomeWorkadapter.loadMoreEnd(true);
                    mRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setText(bean.getAppendData().getNoticeInfo());
                    tvNoData.setVisibility(View.VISIBLE);
                } else if (list != null && list.size() == 0) {
                    alreadyHomeWorkadapter.loadMoreEnd(true);
                }
                alreadyHomeWorkadapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed request changes no list and no view state.
     */
    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int index) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Resetting isFirst lets the next created view load again; initView also creates fresh
        // empty lists.
        isFirst = true;
    }

    @Override
    public void onLoadMoreRequested() {
        if (mType == 1) {
            loadDate(alreadyHomeWorkadapter);
        } else if (mType == 2) {
            loadDate(handHomeWorkadapter);
        }
    }
}

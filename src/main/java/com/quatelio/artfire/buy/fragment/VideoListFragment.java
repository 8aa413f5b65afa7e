/*
 * Requests pages of course items and appends them to one list shown through AliveListAdapter.
 * onCreateView binds the views, builds the list, adapter and refresh listener in initView, then
 * calls lazyLoad for the first fetch. Each later page comes from onLoadMoreRequested, and a
 * refresh empties the list before fetching again. All fetches go through loadData, whose offset is
 * the current list size, and results arrive in analysisData.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.AliveListAdapter;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.SpacesItemBottom5UserWork;
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Pages through the getSpellCourseListByTagUrl course list with pull-to-refresh and load-more. The fragment
 * acts as its own load-more listener and network callback.
 */
public class VideoListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, ResponseCallback {

    @BindView(R.id.recyce_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_home)
    SmartRefreshLayout pullHome;
    private AliveListAdapter adapter;
    private Context context;
    /**
     * This map is reused across requests: the keys are overwritten on each loadData, and umiid
     * stays in the map once it has been put.
     */
    private HashMap<String, String> params;
    private GroupRequestImpl courseModel;
    private List<MyCourseBean.AppendDataBean.ListBean> courseList;

    Unbinder unbinder;
    private boolean viewCreated;
    // cleared after the first response and set again in onDestroyView, so lazyLoad fetches once
    // per view
    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.video_list_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        // viewCreated is set before lazyLoad, so the view check there passes on this first call.
        viewCreated = true;
        lazyLoad();
        return view;
    }


    @Override
    protected void lazyLoad() {
        // Fetches only when the view exists, isVisible is true and no matching response has yet
        // cleared firstLoad.
        if (!viewCreated || !isVisible || !firstLoad) {
            return;
        }
        loadData(null);
    }

    private void initView() {
        courseModel = new GroupRequestImpl();
        params = new HashMap<>();
        pullHome.setEnableRefresh(true);
        pullHome.setEnableLoadmore(false);
        pullHome.setFooterHeight(50);
        pullHome.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptying courseList first makes loadData send start "0", so the refresh starts
                // again from the first page.
                courseList.clear();
                adapter.notifyDataSetChanged();
                adapter.setOnLoadMoreListener(VideoListFragment.this);
                loadData(pullHome);
            }
        });
        courseList = new ArrayList<>();
        adapter = new AliveListAdapter(context, R.layout.alive_list_adapter, courseList, AliveListAdapter.TYPE_VIDEO);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemBottom5UserWork(context, 14, true));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registered with the RecyclerView so the adapter can call onLoadMoreRequested on this
        // fragment.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    public void loadData(Object pullView) {
        if (!AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("orderType", "1");
        params.put("direction", "1");
        params.put("length", AppConfig.pageLength);
        // start is the offset of the next page: with 20 items already shown it sends "20", and
        // right after a refresh it sends "0".
        params.put("start", "" + courseList.size());
        params.put("type", "6");
        // pullView is only passed through to loadCourses: lazyLoad passes null, a refresh passes
        // pullHome and load-more passes the adapter.
        courseModel.loadCourses(getActivity(), this, ApiUrls.getSpellCourseListByTagUrl, "MY_GROUP_LIST_URL", params, true, true, false, pullView);

    }

    @Override
    public void analysisData(String tag, Object bean, int id) {
        if (tag.equals("MY_GROUP_LIST_URL")) {
            // Cleared on the first matching response, so lazyLoad will not fetch again until
            // onDestroyView resets it.
            firstLoad = false;
            MyCourseBean myCourseBean = (MyCourseBean) bean;
            List<MyCourseBean.AppendDataBean.ListBean> list = myCourseBean.getAppendData().getList();
            // A non-empty page is appended to the list; an empty one calls loadMoreEnd(true) to
            // mark the end of loading more.
            if (list.size() > 0) {
                courseList.addAll(list);
            } else {
                adapter.loadMoreEnd(true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Resetting firstLoad lets lazyLoad fetch again once the view is created anew.
        firstLoad = true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The offset comes from courseList.size(), so each call asks for the page after the items
        // already shown.
        loadData(adapter);
    }
}

/*
 * Shows a paged, scrolling list of courses with pull-to-refresh and scroll-to-load-more.
 * onCreateView binds the views, initView wires the request object, adapter and listeners, then
 * lazyLoad may fetch the first page. Each request uses groupList.size() as its start offset, so
 * the held items decide which page comes next. Results come back through analysisData, which
 * appends entries or marks the end of the list. The fragment then calls notifyDataSetChanged after
 * each change to groupList.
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

public class AliveListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, ResponseCallback {
    Unbinder unbinder;
    @BindView(R.id.recyce_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_home)
    SmartRefreshLayout pullHome;

    private GroupRequestImpl dataRequest;
    private Context context;
    private AliveListAdapter adapter;
    private List<MyCourseBean.AppendDataBean.ListBean> groupList;
    private HashMap<String, String> params;
    /**
     * viewCreated turns true once the view is built. needsLoad turns false after any list
     * response and true again in onDestroyView, so lazyLoad fetches only until the first response
     * for each view arrives.
     */
    private boolean viewCreated;
    private boolean needsLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means any layout params on the layout's root element are
        // not applied from a container.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.alive_list_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);

        context = getActivity();
        initView();
        // Must be set before lazyLoad runs, or the guard below skips the first fetch.
        viewCreated = true;
        lazyLoad();
        return inflate;
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from BaseFragment. All three flags must be true, so a hidden
        // fragment defers its fetch until lazyLoad is called again.
        if (viewCreated && isVisible && needsLoad) {
            // No refresh or adapter view is passed for the first load.
            loadData(null);
        }
    }

    private void initView() {
        dataRequest = new GroupRequestImpl();
        params = new HashMap<>();
        pullHome.setEnableRefresh(true);
        // The refresh layout's own load-more is off; paging runs through the adapter's load-more
        // listener set at the end of initView.
        pullHome.setEnableLoadmore(false);
        pullHome.setFooterHeight(50);
        pullHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing first makes loadData send start "0", so a refresh starts again from the
                // first page instead of appending after old items.
                AliveListFragment.this.groupList.clear();
                adapter.notifyDataSetChanged();
                adapter.setOnLoadMoreListener(AliveListFragment.this);
                loadData(pullHome);
            }
        });

        // A new list for each created view, so items from a destroyed view do not carry over.
        groupList = new ArrayList<>();
        adapter = new AliveListAdapter(context, R.layout.alive_list_adapter, groupList, AliveListAdapter.TYPE_LIVE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        SpacesItemBottom5UserWork itemBottomDecoration = new SpacesItemBottom5UserWork(context, 14, true);
        recyclerView.addItemDecoration(itemBottomDecoration);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(AliveListFragment.this, recyclerView);
    }

    public void loadData(Object pullView) {
        // umiid is put only when userUmiid is non-empty; params is reused across calls, so an
        // earlier umiid stays until it is overwritten.
        if ((!AppConfig.userUmiid.equals(""))) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("orderType", "1");
        params.put("direction", "1");
        params.put("length", AppConfig.discussListPageSize);
        // The offset equals the items already held. For example, with 20 entries loaded the next
        // request sends start "20" with length taken from the configured page size.
        params.put("start", groupList.size() + "");
        params.put("type", "5");
        // pullView is null on the first load, pullHome on refresh and the adapter on load-more.
        // The tag string is what analysisData matches to find this reply.
        dataRequest.loadCourses(getActivity(), this, ApiUrls.getAllCourseListByTagUrl,
                "MY_GROUP_LIST_URL", params, true, true, false,
                pullView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Resetting lets the next created view fetch again through lazyLoad.
        needsLoad = true;
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        if (tag.equals("MY_GROUP_LIST_URL")) {
            // Any reply with this tag ends lazy loading, even an empty page.
            needsLoad = false;
            MyCourseBean bean = (MyCourseBean) data;
            List<MyCourseBean.AppendDataBean.ListBean> list = bean.getAppendData().getList();
            // A non-empty page is appended. An empty one calls loadMoreEnd(true) and adds nothing,
            // so paging reports that it has reached the end.
            if (list.size() > 0) {
                groupList.addAll(list);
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
    public void onLoadMoreRequested() {
        loadData(adapter);
    }
}

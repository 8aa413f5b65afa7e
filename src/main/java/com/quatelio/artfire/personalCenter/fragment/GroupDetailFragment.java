/*
 * Shows a paged list from the spell-course-by-tag endpoint, optionally narrowed by a tab id passed
 * as an argument, and opens an order detail screen when an entry is tapped. lazyLoad builds the
 * request object, list and adapter once, and requestList rebuilds the parameters for each page.
 * Replies come back through analysisData under the "MY_GROUP_LIST_URL" tag. startIndex decides
 * whether a reply replaces or extends dataList. The adapter outlives the view, so onCreateView
 * reattaches it when the view is recreated.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.personalCenter.activity.MyGroupOrderDetailActivity2;
import com.quatelio.artfire.personalCenter.adapter.MyGroupListAdapter;
import com.quatelio.artfire.personalCenter.bean.MyGroupDetailBean;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class GroupDetailFragment extends BaseFragment implements ResponseCallback, MyGroupListAdapter.OnPositionClickListener {

    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.lv)
    MyListView listView;
    @BindView(R.id.foot_layout)
    LinearLayout footLayout;
    @BindView(R.id.pull_to_scrooll_bl)
    MyPullToRefreshScrollView pullToScroollBl;
    @BindView(R.id.tv_has_no)
    TextView tvHasNo;

    Unbinder unbinder;

    private String tabId;
    private boolean viewCreated;
    private GroupRequestImpl presenter;
    private List<MyGroupDetailBean.AppendDataBean.ListBean> dataList;
    private MyGroupListAdapter adapter;
    private HashMap<String, String> params;
    /**
     * The offset of the next page: 0 for a fresh list, otherwise the number of rows already
     * loaded.
     */
    private int startIndex = 0;
    private boolean firstLoad = true;

    /**
     * A null tabId leaves the bundle empty, so later requests carry no tabId parameter.
     */
    public static GroupDetailFragment newInstance(String tabId) {
        Bundle bundle = new Bundle();
        if (tabId != null) {
            // The value is stored under the key "tagId", and onCreateView reads it back under the
            // same key.
            bundle.putString("tagId", tabId);
        }

        GroupDetailFragment mainFragment = new GroupDetailFragment();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.group_detail_fragment, null);
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null){
            tabId = getArguments().getString("tagId");
        }
        viewCreated = true;
        // A non-null adapter means an earlier view already loaded data. Because firstLoad is then
        // false and lazyLoad will return early, the existing adapter and its rows are reattached
        // here instead.
        if (adapter != null) {
            pullToScroollBl.setMode(PullToRefreshBase.Mode.BOTH);
            listView.setAdapter(adapter);
        }
        lazyLoad();
        // The refresh listener is installed on every view creation, including when lazyLoad
        // skipped its setup.
        bindRefresh();
        return view;
    }

    private void bindRefresh() {
        pullToScroollBl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToFoot.setVisibility(View.GONE);
                // The rows are not cleared here; analysisData clears them when the reply for
                // offset 0 arrives, so the old list stays visible until then.
                startIndex = 0;
                requestList(pullToScroollBl);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With 15 rows loaded, for example, the next request asks for start=15.
                startIndex = dataList.size();
                requestList(pullToScroollBl);
            }
        });
    }

    public void requestList(PullToRefreshScrollView pullSv){
        // The map is created on first use and cleared on every call, so an umiid or tabId from an
        // earlier request cannot carry over when it is absent now.
        if (params == null){
            params = new HashMap<>();
        }
        params.clear();
        // The umiid parameter is omitted when it is null or empty, while utoken is always sent.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")){
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        if (tabId != null){
            params.put("tabId", tabId);
        }
        params.put("start", startIndex +"");
        params.put("length", AppConfig.discussListPageSize);
        // The reply is tagged "MY_GROUP_LIST_URL" for analysisData; pullSv is null for the initial
        // load and is the scroll view for refresh gestures.
        presenter.loadGroupDetail(getActivity(), this, ApiUrls.getSpellCourseListByTagUrl, "MY_GROUP_LIST_URL", params, true, true,true, pullSv);
    }


    @Override
    protected void lazyLoad() {
        if (!viewCreated || !isVisible || !firstLoad) {
            return;
        }
        // Both pull directions are enabled before the first request.
        pullToScroollBl.setMode(PullToRefreshBase.Mode.BOTH);
        presenter = new GroupRequestImpl();
        dataList = new ArrayList<>();
        adapter = new MyGroupListAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
        adapter.setOnPositionClickListener(this);
        requestList((PullToRefreshScrollView)null);
    }

    @Override
    public void analysisData(String tag, Object obj, int code) {
        if (tag.equals("MY_GROUP_LIST_URL")){
            firstLoad = false;
            MyGroupDetailBean bean = (MyGroupDetailBean)obj;
            // An empty page shows the end-of-list footer.
            if (bean.getAppendData().getList().size() == 0){
                pullToFoot.setVisibility(View.VISIBLE);
            }
            // A reply for offset 0 replaces the current rows; later pages are appended.
            if (startIndex == 0){
                dataList.clear();
            }
            dataList.addAll(bean.getAppendData().getList());
            // When no rows exist at all, the empty-state text replaces the footer. For example, if
            // the first page returns 0 rows, the footer is shown above and then hidden again here,
            // and tvHasNo becomes visible.
            if (dataList.size() == 0){
                pullToFoot.setVisibility(View.GONE);
                tvHasNo.setVisibility(View.VISIBLE);
            } else {
                tvHasNo.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // firstLoad is not reset here, which is why onCreateView reattaches the existing adapter
        // instead of relying on lazyLoad.
        unbinder.unbind();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception error, int code) {

    }

    @Override
    public void onPositionClick(int position) {
        //我的拼团详情
        Intent intent = new Intent(getActivity(), MyGroupOrderDetailActivity2.class);
        intent.putExtra("joinId", dataList.get(position).getJoinid()+"");
        // The detail screen is started for a result with request code 1, and receives the row's
        // join id as text.
        startActivityForResult(intent, 1);
    }
}

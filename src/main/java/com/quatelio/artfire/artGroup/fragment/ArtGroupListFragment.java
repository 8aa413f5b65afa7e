/*
 * Shows one paged list of group topics as a tab of a WrapContentHeightViewPager and fetches its
 * pages from the server. bindPager must run before the view is created, since onCreateView
 * registers the inflated view with the pager at the stored position. lazyLoad builds the list,
 * adapter and request sender once the view exists and the base fragment reports it visible, then
 * asks for the first page; onRefresh asks for later pages. Each response is parsed in analysisData
 * and appended to conversationList, which the adapter shows, and a tapped topic opens its details
 * screen.
 */
package com.quatelio.artfire.artGroup.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.artGroup.network.DefaultMapRequestSender;
import com.quatelio.artfire.artGroup.network.MapRequestSender;
import com.quatelio.artfire.artGroup.activity.ArtGroupItemDetailsActivity;
import com.quatelio.artfire.artGroup.adapter.ArtGroupListAdapter;
import com.quatelio.artfire.artGroup.bean.ArtGroupConversationBean;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.views.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ArtGroupListFragment extends BaseFragment implements ArtGroupListAdapter.OnTopicClickListener, ResponseCallback {

    Unbinder unbinder;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    WrapContentHeightViewPager viewPager;
    private boolean viewCreated;
    /**
     * Starts true and is the third condition lazyLoad checks before loading.
     */
    private boolean needsLoad = true;

    MapRequestSender requestHelper;
    Map<String, String> params;
    ArtGroupConversationBean conversationBean;
    List<ArtGroupConversationBean.AppendDataBean.ListBean> conversationList;
    ArtGroupListAdapter adapter;
    LinearLayout linearLayout;
    /**
     * Tab index set by bindPager; loadConversations maps it to the request's type parameter.
     */
    int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_art_group_list_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must be set before lazyLoad, or its guard returns without loading anything.
        viewCreated = true;
        lazyLoad();
        viewPager.setObjectForPosition(view, position);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view exists, isVisible from BaseFragment is true and needsLoad is
        // set.
        if (!viewCreated || !isVisible || !needsLoad)
            return;
        /**
         * 初始化一些变量
         */
        conversationList = new ArrayList<>();
        requestHelper=new DefaultMapRequestSender();
        params = new HashMap<>();
        adapter = new ArtGroupListAdapter(getContext(), conversationList);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(adapter);
        adapter.setOnTopicClickListener(this);

        // Passing null sends no pull-to-refresh view with the first request.
        loadConversations(null);
    }

    private void loadConversations(View view) {

        // The map is reused, so it is cleared to stop values such as umiid from an earlier request
        // carrying over.
        params.clear();
        /**
         * 先写死
         */
        params.put("groupid","1");

        // Position picks the list type: 0 sends type 1, 1 sends type 2, and 2 sends type 3 plus
        // the current user's umiid; any other position sends no type.
        if (position == 0) {
            params.put("type", "1");
        } else if (position == 1) {
            params.put("type", "2");
        } else if (position == 2) {
            params.put("type", "3");
            params.put("umiid",AppConfig.userUmiid);
        }

        // The offset is the number of topics already held, so pages follow on: with 20 loaded, the
        // next request asks for start 20, length 10.
        params.put("start", conversationList.size() + "");
        params.put("length","10");
        // The reply comes back to analysisData or errorhandle with this fragment as the callback.
        requestHelper.getRequestB(getActivity(), ApiUrls.listIntegralTopicUrl, this, "GET_CONVERSATION_LIST", params,true,true,true,view);


    }


    public void bindPager(WrapContentHeightViewPager viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    /**
     * order is not used; each refresh fetches the page after the topics already loaded rather than
     * reloading from the start.
     */
    public void onRefresh(int order, MyPullToRefreshScrollView scrollView) {
        loadConversations(scrollView);
    }

    @Override
    public void analysisData(String url, Object result, int statusCode) {
        conversationBean= GsonUtil.fromJson2(result.toString(),ArtGroupConversationBean.class);
        // Appends without clearing, so the list grows with every page received.
        conversationList.addAll(conversationBean.getAppendData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int statusCode) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, which sets rvData back to null.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int postion, int integer) {
        DebugLog.log("","");
        // The third argument is sent as the string extra topicid to the details screen.
        startActivity(new Intent(getActivity(),ArtGroupItemDetailsActivity.class).putExtra("topicid",integer+""));
    }

}

/*
 * Shows a paged list of the user's group orders for one int type inside a pull-to-refresh scroll
 * view that works in both directions. Paging runs through pageStart. Pull-down sets it to 0 and
 * pull-up sets it to the current list size. requestData sends it as "start", and analysisData
 * clears the list when it is 0 before appending the response. lazyLoad builds the list and adapter
 * once, and the adapter is reattached when the view is recreated. Tapping an entry opens the order
 * detail screen for a result.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.personalCenter.activity.MyGroupOrderDetailActivity2;
import com.quatelio.artfire.personalCenter.adapter.GroupCollageAdapter;
import com.quatelio.artfire.personalCenter.bean.MyGroupDetailBean;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的组详情
 */
public class MyGroupDetailFragment extends BaseFragment implements ResponseCallback, GroupCollageAdapter.OnPositionClickListener {


    @BindView(R.id.lv)
    MyListView listView;

    @BindView(R.id.pull_to_scrooll_bl)
    MyPullToRefreshScrollView pullToScroollBl;

    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;

    @BindView(R.id.tv_has_no)
    TextView tvHasNo;


    private boolean isViewCreated;
    private boolean isFirstLoad = true;
    private GroupRequestImpl requestHelper;
    private HashMap<String, String> params;
    /**
     * The offset sent as "start"; a value of 0 also tells analysisData to replace the list instead
     * of appending to it.
     */
    private int pageStart = 0;
    private GroupCollageAdapter groupAdapter;
    private Context context;
    private List<MyGroupDetailBean.AppendDataBean.ListBean> groupList;

    Unbinder unbinder;
    private int type;

    public MyGroupDetailFragment(){
    }

    /**
     * type is sent as the "type" request parameter and passed to the adapter. It is kept in the
     * arguments, which the system hands back to a fragment it re-creates through the no-arg
     * constructor.
     */
    public MyGroupDetailFragment(int type){
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_my_details_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Requires arguments, which only the int constructor sets; reading them back restores type
        // after the system recreates the fragment.
        type = getArguments().getInt("type");
        // BOTH enables pull-down refresh and pull-up loading on the same view.
        pullToScroollBl.setMode(PullToRefreshBase.Mode.BOTH);
        isViewCreated = true;
        // isFirstLoad is not reset when the view is destroyed, so a recreated view skips
        // lazyLoad's setup and reattaches the adapter built earlier.
        if (groupAdapter != null) {
            listView.setAdapter(groupAdapter);
        }
        lazyLoad();
        initRefreshListeners();
        return view;
    }

    private void initRefreshListeners() {

        pullToScroollBl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {//下拉刷新
                pullToFoot.setVisibility(View.GONE);
                // Resetting to 0 makes the response replace the list rather than extend it.
                pageStart = 0;
              requestData(pullToScroollBl,null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {//上拉刷加载
                // For example, with 10 items held the next request asks from start=10.
                pageStart = groupList.size();
               requestData(pullToScroollBl,null);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Builds the list state only when the view exists, the fragment is visible and no response
        // has arrived yet.
        if (!isViewCreated || !isVisible || !isFirstLoad) {
            return;
        }

        requestHelper = new GroupRequestImpl();
        groupList = new ArrayList<>();
        params = new HashMap<>();
        groupAdapter = new GroupCollageAdapter(getActivity(), groupList,type);
        listView.setAdapter(groupAdapter);
        groupAdapter.setOnPositionClickListener(this);
        // The first load passes no scroll view, unlike the pull callbacks.
        requestData(null,null);
    }

    /**
     * When value is not null, it overrides pageStart, and Integer.valueOf throws
     * NumberFormatException on non-numeric text. The calls shown all pass null.
     */
    public void requestData(PullToRefreshScrollView scroView ,String value){
        // params is never cleared, so each key is overwritten on every call, and a umiid stored
        // earlier stays if it later becomes empty.
        if (AppConfig.userUmiid!=null && !AppConfig.userUmiid.equals("")){
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("utoken", AppConfig.userUtoken);
        params.put("type", String.valueOf(type));
        if (value!=null){
            pageStart =Integer.valueOf(value);
        }
        params.put("start",String.valueOf(pageStart));
        // The page size is AppConfig.courseDataPageSize.
        params.put("length", AppConfig.courseDataPageSize);

        // analysisData does not check the "GROUP_MY_URL" tag, so every response is treated as a
        // MyGroupDetailBean.
        requestHelper.loadGroupDetail(getActivity(), this, ApiUrls.getSpellGroupOrderListUrl
                , "GROUP_MY_URL", params, true, true,
                true, scroView);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released; the list, the adapter and isFirstLoad survive for the next
        // view.
        unbinder.unbind();
    }


    @Override
    public void analysisData(String tag, Object object, int code) {
        isFirstLoad = false;
        MyGroupDetailBean bean = (MyGroupDetailBean) object;
        // An empty page shows the end footer. For example, with pageStart 10, 10 items held and 0
        // returned, the footer appears and the list stays at 10.
        if (bean.getAppendData().getList().size()==0){
            pullToFoot.setVisibility(View.VISIBLE);
        }
        // On the first page or after a pull-down, the old items are dropped before the new ones
        // are added.
        if (pageStart == 0) {
            groupList.clear();
        }
        groupList.addAll(bean.getAppendData().getList());
        // With no items at all, the empty-state text replaces the footer.
        if (groupList.size()==0){
            pullToFoot.setVisibility(View.GONE);
            tvHasNo.setVisibility(View.VISIBLE);
        }else{
            tvHasNo.setVisibility(View.GONE);
        }
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int code) {

    }

    @Override
    public void onPositionClick(int position) {
        // The tapped item's joinid is sent as the string extra "joinId", with request code 1.
        Intent intent = new Intent(getActivity(),
                MyGroupOrderDetailActivity2.class );
        intent.putExtra("joinId", ""+groupList.get(position).getJoinid());
        startActivityForResult(intent, 1);
    }
}

/*
 * Shows one of several paged course lists and loads it from the server once the view exists and
 * the fragment is visible. The type string passed to the constructor picks the endpoint, the
 * adapter mode and whether the sort bar is shown. lazyLoad sets up the adapter, the requester and
 * the shared params map on first use. loadData then builds request params from startIndex and
 * direction and sends them, and analysisData replaces or extends voiceList with each page it
 * receives. Pull-down, pull-up and the sort bar each reset or advance startIndex before calling
 * loadData again.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.AllCourseActivity;
import com.quatelio.artfire.home.bean.VoiceListBean;
import com.quatelio.artfire.personalCenter.adapter.VoiceListAdapter;
import com.quatelio.artfire.personalCenter.request.VoiceRequest;
import com.quatelio.artfire.personalCenter.request.VoiceRequestImpl;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VoiceFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {


    /**
     * Holds the result of ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.search_edit_2_on_search)
    EditText searchEdit2OnSearch;
    @BindView(R.id.cancel_bar_2_on_search)
    ImageView cancelBar2OnSearch;
    @BindView(R.id.search_bar_2_on_search)
    RelativeLayout searchBar2OnSearch;
    @BindView(R.id.search_text_1_on_search)
    TextView searchText1OnSearch;
    @BindView(R.id.search_bar_1_on_search)
    RelativeLayout searchBar1OnSearch;
    @BindView(R.id.search_title_rl)
    RelativeLayout searchTitleRl;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.pull_to_lv_sl)
    MyListView pullToLvSl;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_sl)
    MyPullToRefreshScrollView pullToSl;


    private VoiceRequest request;
    /**
     * One map reused by every request and cleared at the start of each loadData; it is only
     * created in lazyLoad, so loadData needs lazyLoad to have run its first-load branch first.
     */
    private Map<String,String> params;
    private VoiceListAdapter adapter;
    /**
     * Set once the layout is inflated and bound; until then lazyLoad returns without doing
     * anything.
     */
    private boolean viewCreated;
    /**
     * Stays true until a response reaches analysisData, so each lazyLoad call before then rebuilds
     * the adapter and sends the first request again.
     */
    private boolean firstLoad=true;
    /**
     * Null until the first response; a first page stores the response's own list object here, and
     * later pages are appended to it.
     */
    private List<VoiceListBean.AppendDataBean.ListBean> voiceList;
    /**
     * Toggled between "1" and "2" by the sort bar and sent as "direction" for every type except
     * "4".
     */
    public String direction="1";
    /**
     * Offset sent as "start"; "0" marks a first page, which makes analysisData replace the list
     * instead of appending to it.
     */
    public String startIndex="0";
    private String type;

    /**
     * Leaves type null, so the sort bar shows, the adapter uses mode "1" and loadData sends no
     * request.
     */
    public VoiceFragment(){

    }

    /**
     * The type chooses the endpoint in loadData: "1", "2", "3" or "4".
     */
    public VoiceFragment(String type){

        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_voice_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The sort bar is hidden for types "3" and "4" and shown for every other value, including
        // null.
        if (type!=null) {
            if (type.equals("3")||type.equals("4")){
                llSort.setVisibility(View.GONE);
            }else {
                llSort.setVisibility(View.VISIBLE);
            }
        }else {
            llSort.setVisibility(View.VISIBLE);
        }
        // The flag must be set before lazyLoad, whose guard checks it; if the fragment is already
        // visible, this call loads right away.
        viewCreated=true;
        lazyLoad();
        pullToSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The no-more footer is hidden because a fresh first page follows and may have
                // items.
                pullToFoot.setVisibility(View.GONE);
                startIndex="0";
                // The pull view is passed through to the requester as obj.
                loadData(pullToSl,null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page starts after the items already held: with 20 items the request
                // asks for start "20", and with no list yet it asks for "0".
                startIndex=voiceList==null?"0":voiceList.size()+"";
                loadData(pullToSl,null);
            }
        });
        pullToLvSl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes voiceList directly, and the course id is turned
                // into a string before it is passed to the detail screen.
                startActivity(new Intent(getActivity(), VoiceCoureseDetailActivity2.class)
                        .putExtra("crid",voiceList.get(position).getCourseid() + ""));
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment; both the view and visibility are needed before any
        // loading.
        if (!viewCreated||!isVisible){
            return;
        }

        if (firstLoad){
            llSort.setOnClickListener(this);
            if (type!=null) {
                if (type.equals("3")||type.equals("4")){
                    // Types "3" and "4" use adapter mode "4"; every other type, and null, uses
                    // mode "1".
                    adapter = new VoiceListAdapter(getActivity(),"4");
                }else {
                    adapter = new VoiceListAdapter(getActivity(),"1");
                }
            }else {
                adapter = new VoiceListAdapter(getActivity(),"1");
            }
            pullToLvSl.setAdapter(adapter);
            request = new VoiceRequestImpl();
            params = new HashMap<>();

            // The first request passes no pull view and uses the current startIndex, initially
            // "0".
            loadData(null,null);
        }

    }

    public void loadData(Object obj, final String ordertype) {
        // Both pull directions are re-enabled because an earlier empty page limits the view to
        // pull-from-start.
        pullToSl.setMode(PullToRefreshBase.Mode.BOTH);
        params.clear();
        // The user id and token are only sent when set, so requests without a login leave them
        // out.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)){
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)){
            params.put("utoken", AppConfig.userUtoken);
        }
        // The "type" param is always "3", whatever type this fragment was given.
        params.put("type", "3");
        params.put("start", startIndex);
        params.put("length", AppConfig.defaultPageSize);

        // Type "4" takes its direction from the argument, defaulting to "1", and its ordertype
        // from the host's ordertypes entry at index 2. The host must be an AllCourseActivity, or
        // the cast throws ClassCastException.
        if (type!=null&&type.equals("4")){

            if (ordertype==null) {
                params.put("direction", "1");
            }else {
                params.put("direction", ordertype);
            }
            params.put("ordertype",((AllCourseActivity) getActivity()).ordertypes.get(2));
        }else {
            params.put("direction", direction);
        }
        // Each type maps to its own endpoint; types "2" and "4" share the tag "MY_COURSE" but call
        // different URLs. A null type or any other value sends nothing.
        if (type!=null&&type.equals("1")){
            request.requestVoiceList(getActivity(),this, ApiUrls.listPaidClassroomUrl,"BUY_COURSE",
                    params,true,true,true,obj);
        }else if (type!=null&&type.equals("2")){
            request.requestVoiceList(getActivity(),this, ApiUrls.listMyClassroomUrl,"MY_COURSE",
                    params,true,true,true, obj);
        }else if (type!=null&&type.equals("3")){
            request.requestVoiceList(getActivity(),this, ApiUrls.listClassroomCollectUrl,"CROOLLECT_COURSE",
                    params,true,true,true, obj);
        }else if (type!=null&&type.equals("4")){
            request.requestVoiceList(getActivity(),this, ApiUrls.listClassroomUrl,"MY_COURSE",
                    params,true,true,true, obj);
        }
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // Any response ends first-load mode, so later visibility changes no longer reload.
        firstLoad = false;
        VoiceListBean bean = (VoiceListBean) data;
        // An empty page blocks further pull-up and shows the footer. Processing still continues,
        // so an empty first page clears the shown list.
        if (bean.getAppendData().getList().size()==0){
            pullToSl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToFoot.setVisibility(View.VISIBLE);
        }
        if (startIndex.equals("0")) {
            voiceList = bean.getAppendData().getList();
        }else {
            voiceList.addAll(bean.getAppendData().getList());
        }
        // The adapter is given the current list again because a first page replaces the list
        // object.
        adapter.setList(voiceList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_sort:
                // Tapping the sort bar flips the direction, for example "1" to "2", then reloads
                // from the first page.
                if (direction.equals("1")){
                    direction="2";
                }else {
                    direction="1";
                }
                startIndex="0";
                loadData(null,null);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null; the binding throws if it is unbound twice.
        unbinder.unbind();
    }
}

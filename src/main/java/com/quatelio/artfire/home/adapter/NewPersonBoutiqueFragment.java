/*
 * Shows one module's courses as a vertical list that loads page by page and opens a course's
 * detail screen on tap. onCreateView builds the list and its adapter, then runs lazyLoad, which
 * loads the first page only when the view exists, the fragment is visible and nothing has loaded
 * yet. loadData asks for the next page starting at the count already shown, and analysisData
 * appends the reply, choosing a full reset for the first page and a refresh for later ones. A page
 * shorter than the page size ends load-more.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.model.NewPersonRequesterImpl;
import com.quatelio.artfire.personalCenter.request.AbsorbedRequest;
import com.quatelio.artfire.personalCenter.request.ProfileRequest;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewPersonBoutiqueFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {

    /**
     * Set once the view is built, so lazyLoad cannot run before recyclerView and the adapter
     * exist.
     */
    private boolean isLoaded;

    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    Unbinder binder;

    /**
     * Cleared after the first response, so becoming visible again does not reload the list. A new
     * view starts with an empty list, so onCreateView sets it again.
     */
    private boolean needLoad = true;
    /**
     * The offset of the page last asked for, kept as a string for the request map; analysisData
     * checks it to tell the first page from later ones.
     */
    private String startIndex = "0";

    private ProfileRequest requester ;
    private NewPersonRequesterImpl courseRequester ;
    /**
     * Reused for every page request; each call overwrites the same three keys.
     */
    private Map<String ,String> params ;

    private List<BoutqueListBean.AppendDataBean.ListBean> dataList ;
    private BoutiqueRecycleAdapter adapter ;
    /**
     * The constructor also keeps it in the arguments, from which onCreateView takes it back when
     * Android re-creates the fragment (a turned screen) through the no-argument constructor.
     */
    private String moduleId ; //moduleId
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        moduleId = getArguments().getString("moduleid");
        View view = inflater.inflate(R.layout.new_person_fragment_boutique_list, container, false);
        binder = ButterKnife.bind(this, view);
        recyclerView.setVisibility(View.VISIBLE);
        dataList = new ArrayList<BoutqueListBean.AppendDataBean.ListBean>();
        requester = new AbsorbedRequest();
        courseRequester = new NewPersonRequesterImpl();
        params = new HashMap<>();

        // The adapter shares dataList, so rows appended to that list appear after a refresh.
        adapter = new BoutiqueRecycleAdapter(R.layout.new_persion_boutique_fragment,dataList, getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more passes the adapter and the first load passes null; loadData hands this
                // value to the requester as its last argument.
                loadData(adapter);
            }
        },recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The course id is sent to the detail screen as a string under the "crid" key.
                startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class)
                        .putExtra("crid",""+dataList.get(position).getCourseid()));
            }
        });

        // These must be set before lazyLoad(), or the first load would be skipped by the guard.
        isLoaded = true;
        needLoad = true;
        lazyLoad();

        return view;
    }

    public NewPersonBoutiqueFragment(String moduleid) {
        this.moduleId = moduleid ;
        Bundle arguments = new Bundle();
        arguments.putString("moduleid", moduleid);
        setArguments(arguments);
    }
    public NewPersonBoutiqueFragment(){
    }

    @Override
    protected void lazyLoad() {
        // Any one of the three flags being false skips the load.
        if(!isLoaded || !isVisible || !needLoad) {
            return;
        }
        loadData(null);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

    }


    public void loadData(Object item){
        // The offset is the number of items already held; with 10 items shown the next request
        // starts at "10".
        startIndex = "" + dataList.size();

        params.put("moduleid",moduleId);
        params.put("start",startIndex);
        params.put("length",AppConfig.defaultPageSize);
        courseRequester.loadBoutqueueList(getActivity(),this, "MY_COURSE", params, true,true,true,item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the views can be freed with
        // the destroyed view.
        binder.unbind();
    }


    @Override
    public void analysisData(String requestName, Object data, int dataCount) {
            // Cleared on the first reply, so later visibility changes do not load the first page
            // again.
            needLoad = false;
            BoutqueListBean boutqueListBean = (BoutqueListBean) data;

            // A page smaller than the page asked for means nothing more follows, so load-more is ended.
            if(boutqueListBean.getAppendData().getList().size() < Integer.parseInt(AppConfig.defaultPageSize)){
                adapter.loadMoreEnd(true);
            }
            dataList.addAll(boutqueListBean.getAppendData().getList());
            // The first page replaces the adapter's data; later pages only need a refresh, since
            // dataList already holds them.
            if(startIndex.equals("0")){
                adapter.setNewData(dataList);
            }else {
                adapter.notifyDataSetChanged();
            }
    }

    @Override
    public void errorhandle(String httpUrl, Call call, Exception e, int id) {

    }
}

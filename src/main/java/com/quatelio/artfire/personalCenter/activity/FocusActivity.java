/*
 * initUi builds the list and requests the first page, and each load-more request then asks from
 * fansList.size() onward while analysisData appends every page. A page shorter than
 * AppConfig.allStudentPageSize ends paging, and an empty overall list shows the inflated empty
 * view. Tapping a row opens that user's home page. Only the GET_FANS_LIST key is handled, and
 * errors are ignored.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.FocusAdapter;
import com.quatelio.artfire.personalCenter.bean.FansBean;
import com.quatelio.artfire.personalCenter.request.FansApi;
import com.quatelio.artfire.personalCenter.request.FansRequest;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Lists the follows for the id in AppConfig.userUmiid, paged the same way as FansActivity with
 * type "2".
 */
public class FocusActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.recycler_view_focus)
    RecyclerView recyclerViewFocus;

    private FansApi request;
    private Map<String, String> params;
    private List<FansBean.AppendDataBean.ListBean> fansList;
    private FocusAdapter focusAdapter;
    private LinearLayoutManager layoutManager;
    //data为空时显示
    private View emptyView;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here, before initUi uses recyclerViewFocus.
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    public String setTitle() {
        return getString(R.string.focus_list);
    }

    private void initUi() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty, null);
        emptyText = emptyView.findViewById(R.id.tv_empty);
        // The empty view is inflated without a parent and passed to the adapter only once the list
        // turns out to be empty.
        emptyText.setText(R.string.not_foc);
        request = new FansRequest();
        params = new HashMap<>();
        fansList = new ArrayList<>();
        // The first page is requested with a null tag, while later pages pass the adapter as the
        // tag.
        loadFans(null);
        focusAdapter = new FocusAdapter(R.layout.item_focus, fansList);
        focusAdapter.disableLoadMoreIfNotFullPage(recyclerViewFocus);
        focusAdapter.setLoadMoreView(new CustomLoadMoreView());
        focusAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadFans(focusAdapter);
            }
        }, recyclerViewFocus);
        layoutManager = new LinearLayoutManager(FocusActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewFocus.setLayoutManager(layoutManager);
        recyclerViewFocus.setAdapter(focusAdapter);
        focusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match fansList indices because the adapter was built on this same
                // list.
                UserHomeLauncher.startUserHome(FocusActivity.this, fansList.get(position).getUmiid() + "");
            }
        });
    }

    private void loadFans(Object requestTag) {
        params.clear();
        // targetumiid and umiid are both AppConfig.userUmiid, so the list is queried for that
        // same id.
        params.put("targetumiid", AppConfig.userUmiid);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        // start counts rows already held, so with 15 rows loaded the next page starts at 15.
        params.put("start", fansList.size() + "");
        // AppConfig.allStudentPageSize is the page length here and is parsed as an integer in
        // analysisData, so it must be numeric.
        params.put("length", AppConfig.allStudentPageSize);
        params.put("type", "2");
        request.getFans(this, ApiUrls.listFansOrFocusUrl, "GET_FANS_LIST", params, true, true, true, requestTag);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void analysisData(String url, Object data, int requestId) {
        if (url.equals("GET_FANS_LIST")) {
            FansBean bean = (FansBean) data;
            // With a page length of 10, a reply of 4 rows counts as the last page and the
            // load-more footer is hidden.
            if (bean.getAppendData().getList().size() < Integer.parseInt(AppConfig.allStudentPageSize)) {
                focusAdapter.loadMoreEnd(true);
            }
            fansList.addAll(bean.getAppendData().getList());
            // Checked after appending, so only an empty overall list shows the empty view.
            if (fansList.size() == 0) {
                focusAdapter.setEmptyView(emptyView);
            }
            focusAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int requestId) {

    }
}

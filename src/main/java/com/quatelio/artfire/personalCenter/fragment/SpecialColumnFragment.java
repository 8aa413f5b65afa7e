/*
 * Shows a paged list of columns inside a pull-to-refresh scroll view, fetching pages through
 * SpecialColumnRequest and merging them in analysisData. onCreateView binds the views and calls
 * lazyLoad. Once the fragment is initialized, visible and still needs a load, lazyLoad creates the
 * adapter, request and params and sends the first request. Paging follows startIndex: pull-down
 * and sort toggles reset it to "0", and pull-up sets it to the number of rows held. After the
 * first response needsLoad stays false, so a recreated view reattaches the existing adapter
 * instead of loading again.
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
import com.quatelio.artfire.personalCenter.request.SpecialColumnRequest;
import com.quatelio.artfire.personalCenter.request.SpecialColumnRequestImpl;
import com.quatelio.artfire.personalCenter.adapter.SpecialColumnAdapter;
import com.quatelio.artfire.personalCenter.bean.SpecialColumnBean;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//专栏列表
public class SpecialColumnFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {

    /**
     * Set true in onCreateView and not cleared in onDestroyView.
     */
    private boolean initialized;
    /**
     * Becomes false on the first response and never returns to true, so lazyLoad builds the
     * adapter, request and params only once per fragment instance.
     */
    private boolean needsLoad = true;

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
    @BindView(R.id.tv_bl_comprehensive)
    TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)
    TextView tvBlHot;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    @BindView(R.id.rl_bl_new)
    RelativeLayout rlBlNew;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    @BindView(R.id.lv_bl)
    MyListView lvBl;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.ll_bl_list)
    LinearLayout llBlList;
    @BindView(R.id.pull_to_scrooll_bl)
    MyPullToRefreshScrollView pullToScroollBl;

    /**
     * Toggled between "1" and "2" by the sort bar and sent as the direction parameter.
     */
    public String sortDirection = "1";
    /**
     * Set to "2" in each onCreateView and sent as ordertype with every request.
     */
    private String orderType;
    public String startIndex = "0";

    /**
     * request and params are created only in lazyLoad, so loadData must not run before lazyLoad
     * has passed its guard.
     */
    private Map<String, String> params;

    /**
     * Null until the first response; on a first page it is replaced by the response's list, and
     * later pages append to it.
     */
    private List<SpecialColumnBean.AppendDataBean.ListBean> columns;

    private SpecialColumnRequest request;

    private SpecialColumnAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_boutique_list, container, false);
        unbinder = ButterKnife.bind(this, view);


        orderType = "2";

        initialized = true;

        lazyLoad();
        // If data loaded for an earlier view, lazyLoad returned early, so the new views get the
        // click listener, the visible sort bar and the existing adapter here.
        if (!needsLoad) {
            llSort.setOnClickListener(this);
            llSort.setVisibility(View.VISIBLE);
            lvBl.setAdapter(adapter);
        }

        pullToScroollBl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Hides the end-of-list footer before reloading from offset 0.
                pullToFoot.setVisibility(View.GONE);
                startIndex = "0";
                loadData(pullToScroollBl, null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page's offset is the number of rows held, or 0 before any response; for
                // example, 10 rows gives start "10".
                startIndex = "" + (columns == null ? 0 : columns.size());
                loadData(pullToScroollBl, null);
            }
        });
        lvBl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the listening screen for the tapped column, passing its columnid as a
                // string.
                Intent intent = new Intent();
                intent.setClass(getActivity(), ArtListenActivity.class);
                intent.putExtra("columnid", "" + columns.get(position).getColumnid());
                startActivity(intent);

            }
        });

        return view;
    }

    @Override
    protected void lazyLoad() {
        // Passes its guard only with bound views, a visible fragment and no completed load.
        if (!initialized || !isVisible || !needsLoad) {
            return;
        } else {
            llSort.setOnClickListener(this);

            adapter = new SpecialColumnAdapter(getActivity(), "1");


            llSort.setVisibility(View.VISIBLE);//课程排序

            lvBl.setAdapter(adapter);

            request = new SpecialColumnRequestImpl();
            params = new HashMap<>();

            loadData(null, null);

        }
    }

    /**
     * 加载数据
     */

    public void loadData(Object tag, String direction) {

        // Re-enables both pull directions on every load, undoing the start-only mode that
        // analysisData sets after an empty page.
        pullToScroollBl.setMode(PullToRefreshBase.Mode.BOTH);//默认显示上拉和下拉
        params.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        // The type "4" and the paid-classroom URL are fixed, since this fragment has no type
        // field.
        params.put("type", "4");
        params.put("start", startIndex);
        params.put("length", AppConfig.defaultPageSize);

        if (direction == null) {
            params.put("direction", "1");
        } else {
            params.put("direction", direction);
        }
        params.put("direction", sortDirection);

        params.put("ordertype", orderType);
        request.requestSpecialColumn(getActivity(), this, ApiUrls.listPaidClassroomUrl, "MY_COURSE", params, true, true, true, tag);


    }


    @Override
    public void analysisData(String requestTag, Object resultData, int requestId) {
        needsLoad = false;

        SpecialColumnBean specialColumnBean = (SpecialColumnBean) resultData;

        // An empty page leaves only pull-down available and shows the end-of-list footer.
        if (specialColumnBean.getAppendData().getList().size() == 0) {
            pullToScroollBl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToFoot.setVisibility(View.VISIBLE);
        }
        // On a first page the response's list itself becomes columns, so later pages append to
        // that same list object.
        if (startIndex.equals("0")) {
            columns = specialColumnBean.getAppendData().getList();
        } else {
            columns.addAll(specialColumnBean.getAppendData().getList());
        }

        adapter.setItems(columns);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int requestId) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort://课程排序

                if (sortDirection.equals("1")) {
                    sortDirection = "2";
                } else {
                    sortDirection = "1";
                }
                // Resets to the first page so that rows in the new direction replace the old ones
                // instead of being appended.
                startIndex = "0";
                loadData(null, null);

                break;

            default:
                break;
        }

    }


    @Override
    public void onDestroyView() {
        // Only the bindings are released; needsLoad, columns and the adapter survive for the next
        // view.
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 reloads at the current startIndex: a value of "0" replaces the rows, and
        // any other value appends to them.
        switch (requestCode) {
            case 1:
                loadData(null, null);
                break;

            default:
                break;
        }
    }
}

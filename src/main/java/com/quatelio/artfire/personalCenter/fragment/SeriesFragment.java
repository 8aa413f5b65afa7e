/*
 * Shows a paged list of series courses in a ListView inside a SmartRefreshLayout. Pages are
 * fetched through WorksRequest and merged into the list in analysisData. The type given to the
 * constructor picks the endpoint and decides whether the sort bar shows. onCreateView binds the
 * views and calls lazyLoad, which installs the adapter and footer and sends the first request only
 * once the fragment is initialized, visible and still needs a load. Paging follows startIndex:
 * pull-down, sort toggles and returning from a detail screen reset it to "0", while load-more sets
 * it to the number of rows already held.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.AllCourseActivity;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.adapter.SeriseListAdapter;
import com.quatelio.artfire.home.bean.SeriseListBean;
import com.quatelio.artfire.home.fragment.CoursesFragment;
import com.quatelio.artfire.personalCenter.request.WorksRequest;
import com.quatelio.artfire.personalCenter.request.WorksRequestImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//系列课列表
public class SeriesFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {

    /**
     * Set true once the views are bound in onCreateView and false again in onDestroyView; lazyLoad
     * does nothing while it is false, so no request runs against unbound views.
     */
    private boolean initialized;
    /**
     * True until the first response reaches analysisData; after that, lazyLoad does not rebuild
     * the adapter and footer on later visibility changes, and onDestroyView sets it back so a
     * recreated view loads again.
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
    @BindView(R.id.pull_to_lv_sl)
    ListView pullToLvSl;

    /**
     * Taken from the footer inflated in lazyLoad, so both stay null until lazyLoad has run past
     * its guard; analysisData checks footerLayout for null for that reason.
     */
    TextView footerNoMoreText;
    LinearLayout footerLayout;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Toggled between "1" and "2" by the sort bar and sent as direction for every type except "4",
     * which uses the direction argument of loadData or "1".
     */
    public String sortDirection = "1";
    /**
     * Offset of the first row to fetch, kept as a string because it goes straight into the request
     * parameters; "0" also tells analysisData to replace the rows rather than append to them.
     */
    public String startIndex = "0";

    private Map<String, String> params;

    private List<SeriseListBean.AppendDataBean.ListBean> series;

    private WorksRequest request;//作品请求类

    /**
     * A null type leaves the sort bar visible and makes loadData send no request, since none of
     * its branches match.
     */
    private String type;//1,已购买 2,我的课程 3,我的收藏 4,系列课

    private SeriseListAdapter adapter;

    private String seriesId;//系列课id

    private String recommend;//系列课列表是否推荐

    public SeriesFragment() {

    }

    public SeriesFragment(String type) {

        this.type = type;
    }

    /**
     * Used for the series list (type "4"), where seriesId and recommend become the seriesid and
     * isrecommend parameters when they are non-empty.
     */
    public SeriesFragment(String type, String seriesId, String recommend) {

        this.type = type;
        this.seriesId = seriesId;
        this.recommend = recommend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The sort bar is hidden for favourites ("3") and series ("4") and shown for every other
        // value, null included.
        if (type != null) {
            if (type.equals("3") || type.equals("4")) {//我的收藏和系列课
                llSort.setVisibility(View.GONE);
            } else {
                llSort.setVisibility(View.VISIBLE);
            }
        } else {

            llSort.setVisibility(View.VISIBLE);//课程排序
        }

        // Must be set before lazyLoad is called below, otherwise its guard skips the first load.
        initialized = true;

        // series, request and params are created before lazyLoad because loadData and the
        // listeners below read them.
        series = new ArrayList<>();


        request = new WorksRequestImpl();
        params = new HashMap<>();

        // Returns at once unless isVisible is already true, in which case a later lazyLoad call
        // does the first load.
        lazyLoad();

        mRefreshLayout.setEnableRefresh(true);

        mRefreshLayout.setEnableLoadmore(true);

        mRefreshLayout.setFooterHeight(50);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Re-enables load-more, which analysisData turns off when the first page comes
                // back empty, and hides the footer before reloading from offset 0.
                mRefreshLayout.setEnableLoadmore(true);
                footerLayout.setVisibility(View.GONE);
                startIndex = "0";
                loadData(mRefreshLayout, null);
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The next page starts after the rows already held; for example, with 20 rows
                // loaded the request asks for start "20".
                startIndex = "" + series.size();
                loadData(mRefreshLayout, null);
            }
        });

        pullToLvSl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions at or beyond series.size() belong to the footer view added in
                // lazyLoad, so tapping them opens nothing.
                if (position >= series.size()) {
                    return;
                }
                // Request code 1 is handled in onActivityResult, which reloads from the first page
                // when the detail screen returns.
                startActivityForResult(new Intent(getActivity(), SeriesDetailActivity2.class)
                        .putExtra("crid", "" + series.get(position).getSeriesid()), 1);

            }
        });


        return view;
    }

    @Override
    protected void lazyLoad() {
        // Passes its guard only with bound views, a visible fragment and no completed load, so the
        // footer is added once per view.
        if (!initialized || !isVisible || !needsLoad) {
            return;
        } else {
            llSort.setOnClickListener(this);

            if (type != null) {
                if (type.equals("3") || type.equals("4")) {//我的收藏和系列课

                    adapter = new SeriseListAdapter(getActivity());
                } else {

                    adapter = new SeriseListAdapter(getActivity());
                }
            } else {

                adapter = new SeriseListAdapter(getActivity());
            }

            pullToLvSl.setAdapter(adapter);

            // The footer is inflated with no parent and added below the rows; analysisData sets
            // its text and shows it when a page comes back empty.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pull_to_foot, null);
            footerLayout = view.findViewById(R.id.pull_to_foot);
            footerNoMoreText = view.findViewById(R.id.tv_nomore);
            pullToLvSl.addFooterView(view);

            loadData(null, null);

        }
    }


    /**
     * 加载数据
     */

    public void loadData(Object tag, String direction) {

        // Created here if it does not exist yet; clearing it on every call keeps keys from an
        // earlier request, such as seriesid, out of this one.
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        // The user id and token are added only when non-empty, so a signed-out user sends neither.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        // The type parameter sent is "2" whatever the fragment's own type field holds.
        params.put("type", "2");//系列课
        params.put("start", startIndex);
        params.put("length", AppConfig.defaultPageSize);

        // For the series list, direction comes from the argument (default "1") rather than from
        // sortDirection, and the order type comes from the hosting activity.
        if (type != null && type.equals("4")) {//系列课

            if (direction == null) {
                params.put("direction", "1");
            } else {
                params.put("direction", direction);
            }
            if (!TextUtils.isEmpty(seriesId)) {
                params.put("seriesid", seriesId);
            }
            // isrecommend is sent only when userUmiid is also non-empty.
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                if (!TextUtils.isEmpty(recommend)) {
                    params.put("isrecommend", recommend);
                }

            }
            // ordertype is the second entry of the host's ordertypes list, read from
            // AllCourseActivity's field or from CoursesFragment's static list under HomeActivity2;
            // any other host sends no ordertype.
            if (getActivity() instanceof AllCourseActivity) {

                params.put("ordertype", ((AllCourseActivity) getActivity()).ordertypes.get(1));
            } else if (getActivity() instanceof HomeActivity2) {

                params.put("ordertype", CoursesFragment.ordertypes.get(1));
            }


        } else {
            params.put("direction", sortDirection);
        }


        // Each type maps to its own endpoint; types "2" and "4" share the tag "MY_COURSE" but use
        // different URLs, and a null or unlisted type sends nothing.
        if (type != null && type.equals("1")) {//已购买
            request.requestWorks(getActivity(), this, ApiUrls.listPaidClassroomUrl, "BUY_COURSE", params, true, true, true, tag);

        } else if (type != null && type.equals("2")) {//我的课程
            request.requestWorks(getActivity(), this, ApiUrls.listMyClassroomUrl, "MY_COURSE", params, true, true, true, tag);

        } else if (type != null && type.equals("3")) {//收藏
            request.requestWorks(getActivity(), this, ApiUrls.listClassroomCollectUrl, "CROOLLECT_COURSE", params, true, true, true, tag);

        } else if (type != null && type.equals("4")) {//系列课
            request.requestWorks(getActivity(), this, ApiUrls.listClassroomUrl, "MY_COURSE", params, true, true, true, tag);

        }


    }


    @Override
    public void analysisData(String requestTag, Object resultData, int requestId) {
        // Cleared on the first response, so later lazyLoad calls return early.
        needsLoad = false;


        SeriseListBean seriesBean = (SeriseListBean) resultData;
        // On an empty page the footer shows no data and load-more is switched off if this was the
        // first page; on a later page it shows no more data. The footer is skipped if lazyLoad has
        // not created it yet.
        if (seriesBean.getAppendData().getList().size() == 0) {
            if (footerLayout != null) {
                if (startIndex.equals("0")){
                    footerNoMoreText.setText(getText(R.string.string_no_data));
                    mRefreshLayout.setEnableLoadmore(false);
                }else {
                    footerNoMoreText.setText(getText(R.string.not_data));
                }

                footerLayout.setVisibility(View.VISIBLE);
            }

        }
        //从头加载时替换旧数据
        if (startIndex.equals("0")) {
            series.clear();
        }
        // series is only ever cleared and appended to, never replaced, so its size is the offset
        // that load-more asks for next.
        series.addAll(seriesBean.getAppendData().getList());


        adapter.setSeriesList(series);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int requestId) {

    }


    @Override
    public void onClick(View v) {
        // A sort toggle flips the direction and restarts from the first page; for example, "1"
        // becomes "2" and a startIndex of "40" becomes "0".
        switch (v.getId()) {

            case R.id.ll_sort://课程排序
                if (sortDirection.equals("1")) {
                    sortDirection = "2";
                } else {
                    sortDirection = "1";
                }
                startIndex = "0";
                loadData(null, null);

                break;

            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a recreated view runs lazyLoad and loads from the first page again.
        initialized = false;
        needsLoad = true;
        startIndex = "0";

        // Clears the bound view fields, so nothing may touch them until onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 comes from the item click; any result code reloads from the first page.
        switch (requestCode) {
            case 1:
                startIndex = "0";
                loadData(null, null);
                break;

            default:
                break;
        }
    }

}

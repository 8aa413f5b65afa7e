/*
 * Shows a user's column, series and open-course lists on one scrolling page, fetched by user id.
 * newInstance puts the id in the arguments, onCreate reads it, and onCreateView builds one
 * parameter map per section, each seeded with that id and start "0", along with the adapters and
 * click handlers. The host must then call applyCounts, which picks each section's title and
 * request type from the user's counts and sends the requests, and analysisData routes each
 * response by its tag. Only the open-course list pages: reaching the bottom of the scroll view
 * asks for the next page, guarded by the loadingMore and noMoreData flags.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.SpacesItemDecoration;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.personalCenter.adapter.BoutiqueListAdapter;
import com.quatelio.artfire.personalCenter.adapter.SeriesCourseAdapter;
import com.quatelio.artfire.personalCenter.adapter.SpecialColumnAdapter;
import com.quatelio.artfire.personalCenter.bean.SpecialColumnBean;
import com.quatelio.artfire.personalCenter.bean.UserDataBoutiqueBean;
import com.quatelio.artfire.personalCenter.bean.UserDataSeriesBean;
import com.quatelio.artfire.personalCenter.request.UserDataRequest;
import com.quatelio.artfire.personalCenter.request.UserDataRequestImpl;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UserCourseFragment extends BaseFragment implements ResponseCallback, SeriesCourseAdapter.OnItemClickListener {
    @BindView(R.id.tv_seriescount) TextView tvSeriescount;
    @BindView(R.id.rl_seriescount) RelativeLayout rlSeriescount;
    @BindView(R.id.recycler_view_uset_data_series) RecyclerView recyclerViewUsetDataSeries;
    @BindView(R.id.tv_course) TextView tvCourse;
    @BindView(R.id.lv_mylist) MyListView lvMylist;
    @BindView(R.id.rl_course) RelativeLayout rlCourse;
    @BindView(R.id.m_nestedscrollview) NestedScrollView mNestedscrollview;
    @BindView(R.id.tv_column) TextView tvColumn;
    @BindView(R.id.lv_column) MyListView lvColumn;
    @BindView(R.id.rl_column) RelativeLayout rlColumn;
    Unbinder unbinder;
    /**
     * User id from the arguments. onCreate runs before onCreateView, so the id is already set when
     * the parameter maps are seeded.
     */
    private String umiId;
    private UserDataRequest dataRequest;
    /**
     * One map per request kind. Each map keeps its keys between calls, so a later put only
     * overwrites the values it names.
     */
    private Map<String, String> boutiqueParams, seriesParams, columnParams;
    /**
     * Loaded rows for each section. Each list is replaced by the list from the first non-empty
     * response, and the click handlers index into these lists by adapter position.
     */
    private List<UserDataBoutiqueBean.AppendDataBean.ListBean> boutiqueList;
    private List<UserDataSeriesBean.AppendDataBean.ListBean> seriesList;
    private List<SpecialColumnBean.AppendDataBean.ListBean> columnList;
    private BoutiqueListAdapter boutiqueAdapter;
    private SeriesCourseAdapter seriesAdapter;
    private SpecialColumnAdapter columnAdapter;
    /**
     * Set to "1" or "2" by applyCounts for the first open-course page and reused as the type of
     * every later page.
     */
    private String courseType;
    /**
     * Set once a page comes back empty and never cleared, which stops all further scroll-triggered
     * loads.
     */
    private boolean noMoreData;
    /**
     * True while an open-course request is out. It is set before each request and cleared by
     * analysisData or errorhandle for that tag, so at most one page request is in flight.
     */
    private boolean loadingMore;

    /**
     * Puts the user id under "umiid" in the arguments, so it survives fragment recreation, which
     * uses the no-argument constructor.
     */
    public static UserCourseFragment newInstance(String umiid) {
        Bundle bundle = new Bundle();
        bundle.putString("umiid", umiid);
        UserCourseFragment fragment = new UserCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds state in a fixed order: the view fields are bound first so the adapters can be
     * attached, and the maps and lists must exist before any listener or applyCounts uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        DebugLog.log("tttttt", "onCreateView ---- ");
        dataRequest = new UserDataRequestImpl();
        boutiqueParams = new HashMap<>();
        seriesParams = new HashMap<>();
        columnParams = new HashMap<>();
        boutiqueParams.put("umiid", umiId);
        boutiqueParams.put("start", "0");
        seriesParams.put("umiid", umiId);
        seriesParams.put("start", "0");
        columnParams.put("umiid", umiId);
        columnParams.put("start", "0");
        columnList = new ArrayList<>();
        seriesList = new ArrayList<>();
        boutiqueList = new ArrayList<>();
        //专栏课程列表
        columnAdapter = new SpecialColumnAdapter(getActivity(), "1");
        lvColumn.setAdapter(columnAdapter);
        //精品课程列表
        boutiqueAdapter = new BoutiqueListAdapter(getActivity(), "1");
        lvMylist.setAdapter(boutiqueAdapter);
        // 系列课
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewUsetDataSeries.setLayoutManager(linearLayoutManager);
        // Spaces the horizontal series cards by 5dp, converted to pixels for the screen density.
        recyclerViewUsetDataSeries.addItemDecoration(new SpacesItemDecoration(getActivity(), DisplayUtils.dpToPx(getActivity(), 5F)));
        seriesAdapter = new SeriesCourseAdapter(getActivity());
        recyclerViewUsetDataSeries.setAdapter(seriesAdapter);
        seriesAdapter.setOnItemClickListener(this);
        //滑动到底部适配器数据加载
        mNestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom test: the scroll offset equals the content height minus the viewport
                // height. For example, content 2400px tall in a 1600px view fires at scrollY 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (!noMoreData && !loadingMore) {
                        // The offset is the count already loaded, so with 10 rows held the next
                        // request asks from start "10".
                        boutiqueParams.put("start", boutiqueList.size() + "");
                        boutiqueParams.put("type", courseType);
                        boutiqueParams.put("length", AppConfig.defaultPageSize);
                        boutiqueParams.put("courseform", "1");
                        loadingMore = true;
                        dataRequest.requestUserDataListener(getActivity(),
                                UserCourseFragment.this, "GET_USER_DATA_BOUTIQUE", boutiqueParams, false, false, false, null);
                    }
                }
            }
        });
        //精品课程适配器内容点击传值
        lvMylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), BoutiqueDetailActivity.class);
                // The position maps straight into boutiqueList because that list is the one handed
                // to the adapter.
                intent.putExtra("crid", boutiqueList.get(position).getCourseid() + "");
                startActivity(intent);
            }
        });
        //专栏适配器内容点击传值
        lvColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Column type 1 opens the listen screen with the id under "columnid"; any other
                // type opens the detail screen with the same id under "crid".
                if (columnList.get(i).getColumnType() == 1) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ArtListenActivity.class);
                    intent.putExtra("columnid", columnList.get(i).getColumnid() + "");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), ArtListenListNewDetialsActivity.class).putExtra("crid", columnList.get(i).getColumnid() + ""));
                }
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        umiId = getArguments().getString("umiid");
    }

    /**
     * Must run after onCreateView, because it uses dataRequest and the parameter maps; if called
     * earlier, the NullPointerException is caught below and nothing is shown or requested. For
     * each section, a non-zero own count wins and sends type "1", otherwise a non-zero paid count
     * sends type "2", and otherwise the section is hidden. Example: own columns 0 and paid columns
     * 3 give the bought-column title and type "2".
     */
    public void applyCounts(UserDetailedInformationBean.AppendDataBean appendData) {
        try {
            if (appendData.getOwncolumncount() != 0) {
                rlColumn.setVisibility(View.VISIBLE);
                tvColumn.setText(getActivity().getString(R.string.user_data_text_my_column));
                columnParams.put("length", AppConfig.allStudentPageSize);
                columnParams.put("type", "1");
                columnParams.put("courseform", "4");
                dataRequest.requestUserDataListener(getActivity(), UserCourseFragment.this, "GET_USER_DATA_COLUMN", columnParams, false, false, false, null);
            } else if (appendData.getPaycolumncount() != 0) {
                rlColumn.setVisibility(View.VISIBLE);
                tvColumn.setText(getActivity().getString(R.string.user_data_text_buy_column));
                columnParams.put("length", AppConfig.allStudentPageSize);
                columnParams.put("type", "2");
                columnParams.put("courseform", "4");
                dataRequest.requestUserDataListener(getActivity(), UserCourseFragment.this, "GET_USER_DATA_COLUMN", columnParams, false, false, false, null);
            } else {
                // Re-finds the column layout from the fragment's view when the bound field is
                // null.
                if (rlColumn == null) {
                    rlColumn = (RelativeLayout) getView().findViewById(R.id.rl_column);
                }
                rlColumn.setVisibility(View.GONE);
            }
            if (appendData.getOwnseriescount() != 0) {
                tvSeriescount.setText("开过的系列课");
                seriesParams.put("length", AppConfig.allStudentPageSize);
                seriesParams.put("type", "1");
                seriesParams.put("courseform", "2");
                dataRequest.requestUserDataListener(getActivity(), UserCourseFragment.this, "GET_USER_DATA_SERIES", seriesParams, false, false, false, null);
            } else if (appendData.getPayseriescount() != 0) {
                tvSeriescount.setText("上过的系列课");
                seriesParams.put("type", "2");
                seriesParams.put("length", AppConfig.allStudentPageSize);
                seriesParams.put("courseform", "2");
                dataRequest.requestUserDataListener(getActivity(), UserCourseFragment.this, "GET_USER_DATA_SERIES", seriesParams, false, false, false, null);
            } else {
                rlSeriescount.setVisibility(View.GONE);
            }
            if (appendData.getOwnopencount() != 0) {
                tvCourse.setText("开过的公开课");
                courseType = "1";
                // Set before the first page request, so a scroll to the bottom cannot start a
                // second, overlapping request.
                loadingMore = true;
                boutiqueParams.put("type", courseType);
                boutiqueParams.put("length", AppConfig.defaultPageSize);
                boutiqueParams.put("courseform", "1");
                // The first open-course request passes the list view as its last argument, while
                // scroll-triggered requests pass null.
                dataRequest.requestUserDataListener(getActivity(), UserCourseFragment.this, "GET_USER_DATA_BOUTIQUE", boutiqueParams, false, false, false, lvMylist);
            } else if (appendData.getPayopencount() != 0) {
                tvCourse.setText("上过的公开课");
                courseType = "2";
                loadingMore = true;
                boutiqueParams.put("type", courseType);
                boutiqueParams.put("length", AppConfig.defaultPageSize);
                boutiqueParams.put("courseform", "1");
                dataRequest.requestUserDataListener(getActivity(), UserCourseFragment.this, "GET_USER_DATA_BOUTIQUE", boutiqueParams, false, false, false, lvMylist);
            } else {
                rlCourse.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure here, including one from a null view field or activity, is only logged,
            // and the sections stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so responses arriving afterwards must null-check views, as
        // analysisData does for the section layouts.
        unbinder.unbind();
    }

    /**
     * Column and series responses replace their list, so a repeat request shows only the latest
     * rows, while open-course responses append and build up pages. An empty column or series
     * response hides that section; an empty open-course response only sets noMoreData.
     */
    @Override
    public void analysisData(String tag, Object data, int id) {
        if (tag.equals("GET_USER_DATA_COLUMN")) {
            SpecialColumnBean bean = (SpecialColumnBean) data;
            if (bean.getAppendData().getList().size() == 0) {
                if (rlColumn != null) rlColumn.setVisibility(View.GONE);
            } else {
                if (columnList.size() == 0) {
                    // The first response adopts the returned list itself; later responses copy
                    // into it, so the adapter keeps the same list.
                    columnList = bean.getAppendData().getList();
                } else {
                    columnList.clear();
                    columnList.addAll(bean.getAppendData().getList());
                }
                columnAdapter.setItems(columnList);
                columnAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals("GET_USER_DATA_SERIES")) {
            UserDataSeriesBean bean = (UserDataSeriesBean) data;
            if (bean.getAppendData().getList().size() == 0) {
                if (rlSeriescount != null) rlSeriescount.setVisibility(View.GONE);
            } else {
                if (seriesList.size() == 0) {
                    seriesList = bean.getAppendData().getList();
                } else {
                    seriesList.clear();
                    seriesList.addAll(bean.getAppendData().getList());
                }
                seriesAdapter.setItems(seriesList);
                seriesAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals("GET_USER_DATA_BOUTIQUE")) {
            UserDataBoutiqueBean bean = (UserDataBoutiqueBean) data;
            // Cleared before the empty check, so a final empty page still releases the loading
            // guard.
            loadingMore = false;
            if (bean.getAppendData().getList().size() == 0) {
                noMoreData = true;
            } else {
                if (boutiqueList.size() == 0) { //数据添加
                    boutiqueList = bean.getAppendData().getList();
                } else {
                    boutiqueList.addAll(bean.getAppendData().getList());
                }
                boutiqueAdapter.setItems(boutiqueList);
                boutiqueAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        // Only the open-course request is paged, so only its failure clears the flag, letting the
        // next scroll retry the same offset.
        if (tag.equals("GET_USER_DATA_BOUTIQUE")) loadingMore = false;
    }

    /**
     * Loading is driven by applyCounts, so nothing happens here.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Opens the series detail screen with the tapped card's series id passed as "crid".
     */
    @Override
    public void onItemClick2(View view, int position) {
        Intent intent = new Intent(getActivity(), SeriesDetailActivity2.class);
        intent.putExtra("crid", seriesList.get(position).getSeriesid() + "");
        startActivity(intent);

    }
}

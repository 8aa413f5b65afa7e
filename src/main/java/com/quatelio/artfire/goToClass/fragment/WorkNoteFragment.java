/*
 * Shows a paged list of discussion notes for the course, series and class ids taken from the host
 * activity's intent, with pull-down to reload and pull-up to fetch the next page. onCreateView
 * binds the views and sets up state, then lazyLoad runs initViews only while the fragment is
 * initialized, visible and not yet loaded; initViews attaches the adapter and refresh listener and
 * sends the first request. Each request goes through the requester with this fragment as callback,
 * and analysisData merges the result into the shared discussList, then sets the empty view,
 * end-of-list footer and pull mode. startIndex links each response to the request that produced
 * it.
 */
package com.quatelio.artfire.goToClass.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.adapter.WorkNoteAdapter;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.request.DiscussRequestCallback;
import com.quatelio.artfire.goToClass.request.DiscussListRequester;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 课堂留言板
 */
public class WorkNoteFragment extends BaseFragment implements ResponseCallback {
    @BindView(R.id.lv_discuss)
    MyListView lvDiscuss;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_discuss)
    MyPullToRefreshScrollView pullToDiscuss;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;
    /**
     * Offset of the page being requested, kept as a string; "0" means reload from the top, and
     * only then does analysisData clear the list.
     */
    private String startIndex;
    private boolean initialized;
    /**
     * Stays true until the first response is handled, after which lazyLoad no longer rebuilds the
     * views.
     */
    private boolean firstLoad;
    private DiscussRequestCallback presenter;
    /**
     * The adapter holds this same list, so it is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<DiscussBean.AppendDataBean> discussList;
    private WorkNoteAdapter adapter;
    private EventBean.AppendDataBean.ListBean listBean;
    /**
     * One map reused for every request and cleared before it is filled.
     */
    private Map<String, String> params;
    private String courseId;
    private String seriesId;

    private String classId;
    private String selectType;
    private static String paramSelectKey = "PARAM_SELECT";
    public static int DEFAULT_SELECT = 1;
    public static int SELECT_MINE = 2;

    /**
     * Stores the select mode in the arguments; onCreateView reads it back and falls back to
     * DEFAULT_SELECT.
     */
    public static WorkNoteFragment newInstance(int select) {
        WorkNoteFragment fragment = new WorkNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(paramSelectKey, select);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discuss, container, false);
        unbinder = ButterKnife.bind(this, view);
        firstLoad = true;
        initialized = true;
        // Sent as the "select" parameter, so SELECT_MINE becomes "2".
        selectType = String.valueOf(getArguments().getInt(paramSelectKey,DEFAULT_SELECT));
        courseId = getActivity().getIntent().getStringExtra("crid");
        seriesId = getActivity().getIntent().getExtras().getString("seriesid");
        classId = getActivity().getIntent().getStringExtra("classId");
        startIndex = "0";
        presenter = new DiscussListRequester();
        params = new HashMap<>();
        discussList = new ArrayList<>();
        // Called here because lazyLoad needs the views, which exist only once the layout is bound.
        lazyLoad();
        return view;
    }


    private void initViews() {
        adapter = new WorkNoteAdapter(getActivity(), discussList);
        lvDiscuss.setAdapter(adapter);

        pullToDiscuss.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A reload may bring more pages, so the end-of-list footer is hidden again.
                pullToFoot.setVisibility(View.GONE);
                startIndex = "0";
                requestDiscussList(pullToDiscuss);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page starts after the items already loaded: with 20 items shown, start
                // is "20".
                startIndex = discussList.size() + "";
                requestDiscussList(pullToDiscuss);
            }
        });
        // The first load passes null instead of the refresh view.
        requestDiscussList(null);

    }

    private void requestDiscussList(Object object) {
        // Re-enables both pull directions; analysisData narrows this to pull-from-start when a
        // page comes back empty.
        pullToDiscuss.setMode(PullToRefreshBase.Mode.BOTH);
        params.clear();
        params.put("crid", courseId);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("ordertype", "1");
        params.put("direction", "1");
        params.put("select", selectType);
        // The series and class ids are sent only when present and non-empty.
        if (seriesId != null && !TextUtils.isEmpty(seriesId)) {
            params.put("crsid", seriesId + "");
        }
        if (classId != null && !TextUtils.isEmpty(classId)) {
            params.put("classId", classId + "");
        }
        params.put("isNote", "1");
        params.put("length", AppConfig.discussListPageSize);
        params.put("start", startIndex);
        // The last argument carries the refresh view on pulls and null on the first load.
        presenter.requestDiscuss(getActivity(), this, "GET_DISCUSS_LIST", params, true, true, false,object);

    }

    @Override
    protected void lazyLoad() {
        if (!initialized || !isVisible || !firstLoad) {
            return;
        } else {
            initViews();
        }
    }

    public boolean checked;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Failures are ignored, so the list and views stay as they were.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception ex, int id) {
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // A response that arrives after onDestroyView finds the views unbound and is dropped.
        if (pullToDiscuss == null) {
            return;
        }
        firstLoad = false;
        // Offset "0" means a full reload, so the old items are replaced instead of appended to.
        if (startIndex.equals("0")) {
            discussList.clear();
        }
        DiscussBean dataBean = (DiscussBean) data;
        List<DiscussBean.AppendDataBean> appendData = dataBean.getAppendData();
        if (appendData != null) {
            discussList.addAll(appendData);
        }

        // With nothing loaded at all, the scroll view is hidden and the no-data text is shown.
        if (discussList != null && discussList.size() == 0) {
            pullToDiscuss.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToDiscuss.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            // A non-empty list followed by an empty page means the end was reached: the footer is
            // shown and pull-up is turned off.
            if (appendData != null && appendData.size() == 0) {
                pullToDiscuss.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToFoot.setVisibility(View.VISIBLE);
            } else {
                pullToFoot.setVisibility(View.GONE);
            }
        }

        adapter.notifyDataSetChanged();
    }

    public boolean isChecked() {
        return checked;
    }


}

/*
 * Shows a paged vertical list of one column's courses, fetched from the course endpoint by offset
 * and opened in the play activity on tap. onCreateView reads the column id and purchase flag from
 * the arguments, creates the repository, parameter map and shared course list, then calls
 * lazyLoad, which builds the adapter and requests the first page once the view exists and the
 * fragment is visible. Each request sends the current list size as the start offset, and
 * analysisData appends the returned page to the same list the adapter renders. It then sets the
 * empty text, the end-of-list state and the footer. setBuyFlag changes the flag that later clicks
 * and adapters see.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenPlayActivity;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewCourseBean;
import com.quatelio.artfire.voiceCourse.request.ArtListenApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ArtListenListCourseFragment extends BaseFragment implements ResponseCallback {

    @BindView(R.id.recycler_view_teacher)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    Unbinder unbinder;
    /**
     * Cleared by the first successful course response; while it is true, lazyLoad builds the
     * adapter and requests a page.
     */
    private boolean firstLoad = true;
    private LinearLayoutManager layoutManager;
    private ArtListenListCourseAdapter adapter;
    private ArtListenApiImpl courseRepository;
    /**
     * Reused for every request and cleared first each time, so no key from an earlier request is
     * carried over.
     */
    private HashMap courseParams;
    /**
     * Shared by reference with the adapter; its size is the offset for the next page.
     */
    private ArrayList<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean> courseList;

    private String columnId, buyFlag;
    private boolean viewCreated;
    private LinearLayout footerLayout;
    /**
     * Set only by setBuyFlag; once true, every tap adds the refresh extra to the play intent.
     */
    private boolean refreshOnBuy = false;

    /**
     * The argument keys here must match the ones onCreateView reads back.
     */
    public static ArtListenListCourseFragment newInstance(String crid, String isBuy) {
        Bundle bundle = new Bundle();
        bundle.putString("crid", crid);
        bundle.putString("isBuy", isBuy);
        ArtListenListCourseFragment fragment = new ArtListenListCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //刷新状态
    public void setBuyFlag(String buyFlag) {
        // The current adapter keeps the flag it was built with; clicks read the field at tap time,
        // and the next initAdapter passes the new value on.
        this.buyFlag = buyFlag;
        refreshOnBuy = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.art_listen_course_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            columnId = getArguments().getString("crid");
            buyFlag = getArguments().getString("isBuy");
        }
        courseRepository = new ArtListenApiImpl();
        courseParams = new HashMap();
        courseList = new ArrayList<>();
        viewCreated = true;
        // Called after the fields above are ready, because lazyLoad may call initAdapter and
        // loadMoreCourses, which use them.
        lazyLoad();
        return view;
    }

    public void initAdapter() {
        // The adapter gets this list instance itself, so pages appended in analysisData show after
        // notifyDataSetChanged.
        adapter = new ArtListenListCourseAdapter(getActivity(), R.layout.art_listen_list_course_adapter,
                courseList, buyFlag);

        adapter.disableLoadMoreIfNotFullPage(recyclerView);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A null flag keeps the list, so the request starts at the current size, e.g. 20
                // loaded rows give start 20.
                fetchCourses(adapter, null);
            }
        }, recyclerView);
        adapter.restoreCachedProgress();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The course id is sent twice, under both "crid" and "courseId".
                Intent intent = new Intent(getActivity(), ArtListenPlayActivity.class);
                intent.putExtra("columnsId", courseList.get(position).getColumnId() + "");
                intent.putExtra("crid", courseList.get(position).getCourseId() + "");
                intent.putExtra("courseId", courseList.get(position).getCourseId() + "");
                if (refreshOnBuy) {
                    intent.putExtra("buyRefish", "0");
                }
                // Only a buyFlag of "1" passes the whole loaded list to the play screen.
                if (buyFlag.equals("1")) {
                    // 已经买过
                    intent.putExtra("list", courseList);
                }
                // Started from the host activity, so request code 300 comes back to the activity's
                // onActivityResult.
                getActivity().startActivityForResult(intent, 300);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        // The footer starts hidden; only analysisData shows it, when the list has ended with at
        // least 10 rows.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pull_to_foot, null);
        adapter.setFooterView(inflate);
        footerLayout = (LinearLayout) inflate.findViewById(R.id.pull_to_foot);
        footerLayout.setVisibility(View.GONE);
    }

    public void fetchCourses(Object userData, String flag) {
        // A non-null flag restarts paging: the list is emptied first, so the offset below becomes
        // 0.
        if (flag != null) {
            courseList.clear();
            adapter.notifyDataSetChanged();
        }
        courseParams.clear();
        // umiid is sent only when AppConfig.userUmiid is non-empty.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            courseParams.put("umiid", AppConfig.userUmiid);
        }
        courseParams.put("columnId", columnId + "");
        courseParams.put("type", "1");
        courseParams.put("start", courseList.size()+ "");
        courseParams.put("length", AppConfig.courseDataPageSize);
        courseRepository.loadArtListenDetailsCourse(getActivity(), this, "ART_LISTEN_DETAIL_COURSE_URL", courseParams, true, true, false, userData);
    }

    /**
     * Sends the same parameters as fetchCourses but never clears the list, and passes false as the
     * fifth argument and null as userData.
     */
    public void loadMoreCourses() {
        courseParams.clear();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            courseParams.put("umiid", AppConfig.userUmiid);
        }
        courseParams.put("columnId", columnId + "");
        courseParams.put("type", "1");
        courseParams.put("start", courseList.size()+ "");
        courseParams.put("length", AppConfig.courseDataPageSize);
        courseRepository.loadArtListenDetailsCourse(getActivity(), this, "ART_LISTEN_DETAIL_COURSE_URL", courseParams, false, true, false, null);
    }

    @Override
    protected void lazyLoad() {
        // Skips until onCreateView has run and the fragment is visible.
        if (!viewCreated || !isVisible)
            return;
        if (firstLoad) {
            initAdapter();
            loadMoreCourses();
        }
    }

    @Override
    public void analysisData(String tag, Object object, int what) {
        // After onDestroyView the binding has nulled the bound views, so a response that arrives
        // then is dropped.
        if (tvNoFollow == null) {
            return;
        }
        if (tag.equals("ART_LISTEN_DETAIL_COURSE_URL")) {
            firstLoad = false;
            ArtListenDetailsNewCourseBean jsonPojo = (ArtListenDetailsNewCourseBean) object;
            List<ArtListenDetailsNewCourseBean.AppendDataBean.ListBean> list = jsonPojo.getAppendData().getList();
            // Appends rather than replaces, matching the offset sent in the request.
            courseList.addAll(list);

            // Example: an empty first page leaves the list at 0 rows, so the empty text shows and
            // load-more ends.
            if (courseList.size() == 0) {
                if (tvNoFollow != null) {
                    tvNoFollow.setVisibility(View.VISIBLE);
                }
                adapter.loadMoreEnd(true);
                footerLayout.setVisibility(View.GONE);
            } else {
                if (tvNoFollow != null) {
                    tvNoFollow.setVisibility(View.GONE);
                }
                // An empty page after earlier rows means no more data. With 12 rows loaded the
                // footer shows; with 7 it stays hidden.
                if (list.size() == 0) {
                    adapter.loadMoreEnd(true);
                    if (courseList.size() >= 10) {
                        footerLayout.setVisibility(View.VISIBLE);
                    } else {
                        footerLayout.setVisibility(View.GONE);
                    }
                } else {
                    footerLayout.setVisibility(View.GONE);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures mark the load-more footer as failed. firstLoad stays true, so the next lazyLoad
     * requests again.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception exception, int what) {
        if (tag.equals("ART_LISTEN_DETAIL_COURSE_URL") && adapter != null) {
            adapter.loadMoreFail();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; analysisData checks tvNoFollow for this.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds a new adapter on every resume; it reuses the same course list and the current
        // buyFlag.
        initAdapter();
    }

}

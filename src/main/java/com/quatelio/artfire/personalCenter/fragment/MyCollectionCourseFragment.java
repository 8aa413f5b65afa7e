/*
 * Shows a paged list of the user's collected courses, filtered by type and an optional tag, in a
 * SmartRefreshLayout. onCreateView binds the views and reads the arguments. lazyLoad then builds
 * the list, adapter, footer and request helper, but only once the view exists, the fragment is
 * visible and nothing has loaded yet, and it requests the first page. Pull-down empties the list
 * and fetches again from zero; load-more fetches from the current list size. analysisData appends
 * each response and toggles the empty text and the end footer. Tapping an item opens a detail
 * screen chosen by its course type.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.MyCourseAdapter;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//课程页 我的收藏
public class MyCollectionCourseFragment extends BaseFragment implements ResponseCallback, MyCourseAdapter.OnItemClickListener{

    @BindView(R.id.lv_bl)
    ListView lvBl;
    /**
     * These two are not bound by ButterKnife: lazyLoad finds them in the list footer, so both are
     * null until it has run.
     */
    TextView tvNomore;
    LinearLayout pullToFoot;

    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    private MyCourseAdapter courseAdapter;
    /**
     * Set when the view exists and cleared in onDestroyView; it is one of the three conditions
     * lazyLoad checks.
     */
    private boolean isViewCreated;
    /**
     * Stays true until a course-list response arrives, and onDestroyView sets it back so that a
     * recreated view loads again.
     */
    private boolean isFirstLoad = true;
    private GroupRequestImpl requestHelper;
    private HashMap<String, String> params;
    private List<MyCourseBean.AppendDataBean.ListBean> courseList;
    private String mTagId;
    private String mType;
    Unbinder unbinder;
    /**
     * Read from the "isshowMoney" argument and passed to the adapter unchanged.
     */
    private int showMoney;

    public MyCollectionCourseFragment() {
    }

    /**
     * A null tagId is left out of the bundle, so mTagId reads back as null and requests carry no
     * tabId.
     */
    public static MyCollectionCourseFragment newInstance(String type,String tagId,int showMoney) {
        Bundle bundle = new Bundle();
        if (tagId !=null){
            bundle.putString("mTagId", tagId);
        }
        bundle.putString("mType", type);
        bundle.putInt("isshowMoney", showMoney);
        MyCollectionCourseFragment fragment = new MyCollectionCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_collection_course_fragment, null);
        // Binding right after inflation fills the @BindView fields before lazyLoad and the
        // listeners touch them.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        // The arguments are read before lazyLoad because the adapter and the request parameters
        // use mType, showMoney and mTagId.
        if (getArguments() != null) {
            mTagId = getArguments().getString("mTagId");
            mType = getArguments().getString("mType");
            showMoney = getArguments().getInt("isshowMoney");
        }
        lazyLoad();
        initRefreshListeners();
        return view;
    }


    private void initRefreshListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh undoes the end-of-list state that analysisData sets (footer shown,
                // load-more off) and empties the list, so requestData sends start=0.
                pullToFoot.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadmore(true);
                courseList.clear();
                courseAdapter.notifyDataSetChanged();
                requestData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the page after the items already held, because start is the
                // list size.
                requestData(mRefreshLayout);
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Builds the list state only when the view exists, the fragment is visible and nothing has
        // loaded yet; otherwise it leaves everything untouched.
        if (!isViewCreated || !isVisible || !isFirstLoad) {
            return;
        }

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        requestHelper = new GroupRequestImpl();
        params = new HashMap<>();
        courseList = new ArrayList<>();
        courseAdapter = new MyCourseAdapter(getActivity(), courseList, "1",showMoney,mType);
        lvBl.setAdapter(courseAdapter);
        // The footer holding the end-of-list text is inflated here and attached below the items,
        // and pullToFoot and tvNomore are taken from it.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.pull_to_foot, null);
        pullToFoot = (LinearLayout) footerView.findViewById(R.id.pull_to_foot);
        tvNomore = (TextView) footerView.findViewById(R.id.tv_nomore);
        lvBl.addFooterView(footerView);
        courseAdapter.setItemClickListener(this);
        // The first load passes null instead of the refresh layout that the listener calls pass.
        requestData(null);
    }


    public void requestData(Object object) {
        // The map is reused between calls, so it is cleared first; otherwise a key such as tabId
        // or umiid from an earlier call would remain.
        params.clear();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {//此当做是标识遍历
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        params.put("type", mType);
        // start is the count of items already held, e.g. 20 held gives start=20. The page size
        // comes from AppConfig.discussListPageSize.
        params.put("start", courseList.size()+"");
        params.put("length", AppConfig.discussListPageSize);
        // tabId is added only for a tag that is neither null nor empty.
        if (mTagId !=null  && !mTagId.equals("")){
            params.put("tabId", mTagId);
        }
        // analysisData matches this tag string to recognise the response, and the object argument
        // is passed through to loadCourses.
        requestHelper.loadCourses(getActivity(), this, ApiUrls.getUserCourseListByTagUrl, "MY_GROUP_LIST_URL", params,
                true, true, true,object);
    }

    @Override
    public void analysisData(String tag, Object object, int code) {
        // After onDestroyView unbinds, mRefreshLayout is null, so a response that arrives late is
        // dropped.
        if (mRefreshLayout == null) {
            return;
        }
        if (tag.equals("MY_GROUP_LIST_URL")) {
            isFirstLoad = false;
            MyCourseBean bean = (MyCourseBean) object;
            // New items are appended to the list; a refresh starts from an empty list only because
            // onRefresh cleared it.
            courseList.addAll(bean.getAppendData().getList());
            // When nothing exists at all, the empty-state text is shown and the adapter is
            // notified of the emptied list.
            if (courseList.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
                courseAdapter.notifyDataSetChanged();
            } else {
                tvNoFollow.setVisibility(View.GONE);
                // An empty page while items are held marks the end. For example, with 20 held and
                // 0 returned, the footer is shown and load-more is turned off.
                if (bean.getAppendData().getList().size() == 0) {
                    pullToFoot.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableLoadmore(false);
                } else {
                    pullToFoot.setVisibility(View.GONE);
                }
                courseAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void errorhandle(String tag, Call call, Exception e, int code) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isViewCreated = false;
        // Resetting both flags lets lazyLoad rebuild the list and request again when the view is
        // created anew.
        isFirstLoad = true;
    }

    @Override
    public void itemClick(final int position) {
        if (courseList !=null){
            if (courseList.get(position).getCoursetype().equals("1")){
                //精品课
                getActivity().startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class).putExtra("crid",""+courseList.get(position).getCourseid()));
            }else if (courseList.get(position).getCoursetype().equals("2")){
                //系列课
                getActivity().startActivity(new Intent(getActivity(), SeriesDetailActivity2.class).putExtra("crid",""+courseList.get(position).getCourseid()));
            }else if (courseList.get(position).getCoursetype().equals("3")){
                //长音频(专辑)
                if (courseList.get(position).getColumnType().equals("1")){
                    //旧音频
                    getActivity().startActivity(new Intent(getActivity(), ArtListenActivity.class).putExtra("columnid",""+courseList.get(position).getCourseid()));
                }else {
                    //新音频
                    startActivity(new Intent(getActivity(), ArtListenListNewDetialsActivity.class).putExtra("crid",""+courseList.get(position).getCourseid()));
                }
            }
        }
    }
}

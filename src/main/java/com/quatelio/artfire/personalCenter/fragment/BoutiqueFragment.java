/*
 * Shows a pageable list of courses in a ListView and fetches its pages through an AbsorbedRequest.
 * The constructor's type string chooses the endpoint, the request parameters and the adapter mode.
 * onCreateView sets up views and listeners, then calls lazyLoad, which (once the view exists and
 * the fragment is visible) builds the adapter and footer and sends the first request.
 * Pull-to-refresh, load-more and the sort bar all change the shared startIndex and then call
 * loadData, which rebuilds requestParams from scratch. Replies arrive in analysisData, which
 * replaces the list when startIndex is "0" and appends to it otherwise.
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
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.AllCourseActivity;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.adapter.BoutiqueListAdapter;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.fragment.CoursesFragment;
import com.quatelio.artfire.personalCenter.request.AbsorbedRequest;
import com.quatelio.artfire.personalCenter.request.ProfileRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *
 * 精品列表
 */

public class BoutiqueFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {

    Unbinder unbinder;
    /**
     * Cleared by analysisData on the first reply. While it is true, lazyLoad may set up the
     * adapter and footer and send the first request.
     */
    private boolean firstLoad = true;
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
    ListView lvBl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Set in onCreateView just before lazyLoad, so a lazyLoad call made earlier, while the bound
     * views are still null, does nothing.
     */
    private boolean viewCreated;
    private ProfileRequest courseDataSource;

    // 参数
    private Map<String, String> requestParams;
    private BoutiqueListAdapter adapter;
    private List<BoutqueListBean.AppendDataBean.ListBean> listData;
    /**
     * Sent as the direction parameter only for types other than 4 and 5.
     */
    public String sortDirection = "1";
    // 每页的开始位置，从0开始
    public String startIndex = "0";
    /**
     * Fixed at "2" in onCreateView and sent as ordertype only for types other than 4 and 5.
     */
    private String orderType;
    /**
     * Remembers the last non-null direction passed to loadData for types 4 and 5, so refresh and
     * load-more repeat it. While it is null, loadData falls back to "1".
     */
    private String lastDirection = null;
    /**
     * Selects the endpoint in loadData: "1", "2" and "3" each have their own URL, "4" and "5"
     * share one, and null or any other value sends no request.
     */
    private String type;

    /**
     * Created in lazyLoad and added as the ListView footer. It shows the no-data or no-more text
     * after an empty page.
     */
    LinearLayout footerLayout;
    TextView noMoreText;
    private String courseId;
    private String isRecommend;

    public BoutiqueFragment() {

    }

    public BoutiqueFragment(String type) {
        this.type = type;
    }

    /**
     * courseId and isRecommend are sent only for types 4 and 5, and isRecommend only when a user
     * umiid is set.
     */
    public BoutiqueFragment(String type,String courseId,String isRecommend){
        this.type = type;
        this.courseId=courseId;
        this.isRecommend=isRecommend;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boutique_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);

        this.listData = new ArrayList<>();
        firstLoad = true;
        startIndex = "0";
        orderType = "2";// 用于区分排序
        // Types 3, 4 and 5 hide the sort bar, so the direction toggle in onClick can only be
        // reached for other types, including null.
        if (type != null) {
            if (type.equals("3") || type.equals("4") || type.equals("5")) {
                llSort.setVisibility(View.GONE);
            } else {
                llSort.setVisibility(View.VISIBLE);
            }
        } else {
            llSort.setVisibility(View.VISIBLE);
        }
        // Must be set before lazyLoad, whose guard checks it.
        viewCreated = true;
        lazyLoad();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Hides the footer and re-enables load-more, undoing what an empty first page did
                // in analysisData, then reloads from start "0" with the remembered direction.
                footerLayout.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadmore(true);
                startIndex = "0";
                loadData(mRefreshLayout, lastDirection);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page starts right after the items already held: with 40 items loaded,
                // start becomes "40".
                startIndex = listData.size() + "";
                loadData(mRefreshLayout, lastDirection);
            }
        });

        lvBl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past listData.size() belong to the footer view added in
                // lazyLoad, so clicking them opens nothing.
                if (position >= listData.size())
                    return;
                Intent intent = new Intent(getActivity(), BoutiqueDetailActivity.class);
                // The course id is passed as a string extra under "crid".
                intent.putExtra("crid",listData.get(position).getCourseid()+"");
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment. All three conditions must hold, so the setup runs
        // only after the view exists, while the fragment is visible and before the first reply.
        if (!viewCreated || !isVisible || !firstLoad)
            return;
        llSort.setOnClickListener(this);

        if (type != null) {
            lvBl.setVisibility(View.VISIBLE);
            // Types 3, 4 and 5 use adapter mode "4"; every other type, including null, uses mode
            // "1".
            if (type.equals("3") || type.equals("4")||type.equals("5")) {
                adapter = new BoutiqueListAdapter(getActivity(), "4");
            } else {
                adapter = new BoutiqueListAdapter(getActivity(), "1");
            }
        } else {
            lvBl.setVisibility(View.VISIBLE);
            adapter = new BoutiqueListAdapter(getActivity(), "1");
        }
        if (adapter != null) {
            lvBl.setAdapter(adapter);
        }

        // Inflated with a null parent. The footer is added to the ListView after the adapter is
        // set.
        View foot = LayoutInflater.from(getActivity()).inflate(R.layout.pull_to_foot, null);
        footerLayout = (LinearLayout) foot.findViewById(R.id.pull_to_foot);
        noMoreText = (TextView) foot.findViewById(R.id.tv_nomore);
        lvBl.addFooterView(foot);

        // Must be set before any loadData call, since loadData sends every request type through
        // it.
        courseDataSource = new AbsorbedRequest();
        requestParams = new HashMap<String, String>();
        loadData(null, null);
    }

    /**
     * tag is handed through to requestProfile unchanged, and direction is read only for types 4
     * and 5.
     */
    public void loadData(Object tag, String direction) {

        if (requestParams == null) {
            requestParams = new HashMap<String, String>();
        }
        // Cleared on every call so parameters from an earlier call never carry over; for example,
        // courseid is present only when the current call adds it.
        requestParams.clear();
        // umiid and utoken are added only when non-empty, so a request without a logged-in user
        // omits both.
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            requestParams.put("umiid", AppConfig.userUmiid);
        if (!TextUtils.isEmpty(AppConfig.userUtoken))
            requestParams.put("utoken", AppConfig.userUtoken);

        // Only type "5" sends type 5; all others, including null, send type 1.
        if (!TextUtils.isEmpty(type) && type.equals("5")) {
            requestParams.put("type", "5");
        } else {
            requestParams.put("type", "1");
        }
        requestParams.put("start", startIndex);
        // start and length form the page window: with a page size of 20, start "20" asks for items
        // 20 to 39.
        requestParams.put("length", AppConfig.defaultPageSize);

        if (type != null && (type.equals("4") || type.equals("5"))) {
            // A null direction falls back to "1" without touching lastDirection; a given direction
            // is both sent and remembered.
            if(direction==null){
                requestParams.put("direction", "1");
            }else{
                lastDirection = direction;
                requestParams.put("direction", direction);
            }
            if (!TextUtils.isEmpty(courseId))
                requestParams.put("courseid", courseId);

            if (!TextUtils.isEmpty(AppConfig.userUmiid)&&!TextUtils.isEmpty(isRecommend))
                requestParams.put("isrecommend", isRecommend);

            // For types 4 and 5, ordertype comes from the first entry of a static list on the host
            // activity, and any other host sends no ordertype.
            if (getActivity() instanceof AllCourseActivity) {
                requestParams.put("ordertype", AllCourseActivity.ordertypes.get(0));
            } else if (getActivity() instanceof HomeActivity2) {
                requestParams.put("ordertype", CoursesFragment.ordertypes.get(0));
            }
        } else {
            // 课程
            requestParams.put("direction", sortDirection);
            requestParams.put("ordertype", orderType);
        }

        // Every branch calls the same requestProfile with the tag "MY_COURSE" and differs only in
        // URL.
        if (type != null && type.equals("1")) {
            courseDataSource.requestProfile(getActivity(), this,
                    ApiUrls.listPaidClassroomUrl, "MY_COURSE", requestParams,
                    true, true, true, tag);
        } else if (type != null && type.equals("2")) {
            courseDataSource.requestProfile(getActivity(), this,
                    ApiUrls.listMyClassroomUrl, "MY_COURSE", requestParams,
                    true, true, true, tag);
        } else if (type != null && type.equals("3")) {
            courseDataSource.requestProfile(getActivity(), this,
                    ApiUrls.listClassroomCollectUrl, "MY_COURSE", requestParams,
                    true, true, true, tag);
        } else if (type != null && (type.equals("4") || type.equals("5"))) {
            courseDataSource.requestProfile(getActivity(), this,
                    ApiUrls.listClassroomUrl, "MY_COURSE", requestParams,
                    true, true, true, tag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so the views must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * The result is cast to BoutqueListBean, so requestProfile must deliver that type for every
     * endpoint used in loadData.
     */
    @Override
    public void analysisData(String tag, Object result, int id) {
        // Clearing firstLoad stops lazyLoad from repeating its setup.
        firstLoad = false;
        BoutqueListBean bean= (BoutqueListBean) result;

        // An empty page at start "0" shows the no-data text and disables load-more; an empty later
        // page only shows the no-more text.
        if(bean.getAppendData().getList().size()==0&&footerLayout!=null){
            if(startIndex.equals("0")){
                noMoreText.setText(getText(R.string.string_no_data));
                mRefreshLayout.setEnableLoadmore(false);
            }else{
                noMoreText.setText(getText(R.string.not_data));
            }
            footerLayout.setVisibility(View.VISIBLE);
        }
        // Start "0" means a first page, refresh or re-sort, so old items are dropped before the
        // new ones are added; any other start appends the page.
        if(startIndex.equals("0")){
            listData.clear();
        }
        listData.addAll(bean.getAppendData().getList());
        if (adapter != null) {
            // The adapter is given the fragment's own list, so later additions show up after the
            // next notifyDataSetChanged.
            adapter.setBeans(listData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_sort:
                // Flips direction between "1" and "2" and reloads from start "0", so the reply
                // replaces the list.
                if (sortDirection.equals("1")) {
                    sortDirection="2";
                }else{
                    sortDirection="1";
                }
                startIndex = "0";
                loadData(null, null);
                break;
        }
    }
}

/*
 * Shows a paged list of courses and opens a detail screen for the tapped one. onCreate binds the
 * views and calls initView, which sets up the refresh layout, the adapter over beanList and an
 * end-of-list footer, then requests the first page. Pull-to-refresh and load-more, registered in
 * wingetListener, both go through loadData, which uses beanList.size() as the page offset.
 * Responses come back to analysisData, which appends to the same beanList the adapter reads and
 * decides whether paging has ended. itemClick picks the target screen from the row's course type.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.PointCourseAdapter;
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PointCourseActivity extends BaseActivity implements ResponseCallback, PointCourseAdapter.ItemClickListener {


    @BindView(R.id.lv_bl)
    ListView lvBl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    /**
     * Request helper, created on the first loadData call and reused for every later page.
     */
    private GroupRequestImpl mModel;
    private PointCourseAdapter mMyCourseAdapter;
    private Context mContext;
    private HashMap<String, String> mMap;
    /**
     * This is the same list instance the adapter was built with, so it is changed in place (clear,
     * addAll) and never reassigned. Its size is also the start offset of the next page.
     */
    public List<MyCourseBean.AppendDataBean.ListBean> beanList;
    /**
     * Footer row that marks the end of data; it is hidden on refresh and shown when a page comes
     * back empty.
     */
    private LinearLayout pullToFoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initView, which uses them at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        // Refresh layout settings
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        beanList = new ArrayList<>();

        // The adapter keeps this list reference, so later updates change beanList and then call
        // notifyDataSetChanged.
        mMyCourseAdapter = new PointCourseAdapter(mContext, beanList);
        mMyCourseAdapter.setItemClickListener(this);
        lvBl.setAdapter(mMyCourseAdapter);

        View footView = LayoutInflater.from(mContext).inflate(R.layout.pull_to_foot, null);
        pullToFoot = (LinearLayout) footView.findViewById(R.id.pull_to_foot);
        lvBl.addFooterView(footView);

        // The first page is requested with a null obj, while the refresh and load-more paths pass
        // the refresh layout.
        loadData(null);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_point_share_course);
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh undoes the end-of-data state. The footer is hidden, load-more (switched
                // off by analysisData) is enabled again, and the list is emptied, so the next
                // request goes out with start "0".
                pullToFoot.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadmore(true);
                beanList.clear();
                mMyCourseAdapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current item count as start, so the server returns the rows
                // after those already shown.
                loadData(mRefreshLayout);
            }
        });
    }

    /**
     * Builds the query for the next page and sends it; obj goes to loadCourses unchanged. The map
     * is reused across calls, so a "umiid" put earlier stays when AppConfig.userUmiid later
     * becomes empty.
     */
    public void loadData(Object obj) {
        if (mModel == null) {
            mModel = new GroupRequestImpl();
        }
        if (mMap == null) {
            mMap = new HashMap<>();
        }

        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            mMap.put("umiid", AppConfig.userUmiid);
        mMap.put("tabId", "-1");
        mMap.put("direction", "1");
        mMap.put("orderType", "4");
        mMap.put("type", "1");
        // Page offset is the number of items already loaded
        mMap.put("start", beanList.size() + "");
        // Example: with 20 rows loaded the request asks for start "20" and AppConfig.courseDataPageSize
        // more.
        mMap.put("length", AppConfig.courseDataPageSize);
        // The "MY_GROUP_LIST_URL" tag is what analysisData matches to recognise this response.
        mModel.loadCourses(this, this, ApiUrls.getAllCourseListByTagUrl, "MY_GROUP_LIST_URL", mMap, true, true, false, obj);
    }

    @Override
    public void analysisData(String url, Object bean, int requestType) {
        if (url.equals("MY_GROUP_LIST_URL")) {
            MyCourseBean myCourseBean = (MyCourseBean) bean;
            // getAppendData() and getList() are used without checks, so both must be non-null in
            // every response handled here.
            beanList.addAll(myCourseBean.getAppendData().getList());
            // The no-data text depends on the whole list, not on this page. When nothing was ever
            // loaded, load-more stays enabled and the footer is left as it was.
            if (beanList.size() == 0) {
                if (tvNoFollow != null) {
                    tvNoFollow.setVisibility(View.VISIBLE);
                }
            } else {
                if (tvNoFollow != null) {
                    tvNoFollow.setVisibility(View.GONE);
                }
                // An empty page after earlier rows means paging is over. For example, with 20 rows
                // shown, the request with start "20" returns 0 rows, so the footer appears and
                // load-more stays off until the next refresh.
                if (myCourseBean.getAppendData().getList().size() == 0) {
                    pullToFoot.setVisibility(View.VISIBLE);
                    mRefreshLayout.setEnableLoadmore(false);
                } else {
                    pullToFoot.setVisibility(View.GONE);
                }
            }

            mMyCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int falg) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_point_course;
    }


    @Override
    public void itemClick(int position) {
        // position indexes beanList directly, and getCoursetype() must be non-null. Type "1" opens
        // the boutique detail and type "2" the series detail, both with the course id as "crid".
        // Type "3" opens ArtListenActivity with "columnid" when columnType is "1", otherwise the
        // list detail with "crid". Any other type does nothing.
        if (beanList != null) {
            if (beanList.get(position).getCoursetype().equals("1")) {
                startActivity(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("crid", beanList.get(position).getCourseid() + ""));
            } else if (beanList.get(position).getCoursetype().equals("2")) {
                startActivity(new Intent(mContext, SeriesDetailActivity2.class).putExtra("crid", beanList.get(position).getCourseid() + ""));
            } else if (beanList.get(position).getCoursetype().equals("3")) {
                if (beanList.get(position).getColumnType().equals("1")) {
                    startActivity(new Intent(mContext, ArtListenActivity.class).putExtra("columnid", beanList.get(position).getCourseid() + ""));
                } else {
                    startActivity(new Intent(mContext, ArtListenListNewDetialsActivity.class).putExtra("crid", beanList.get(position).getCourseid() + ""));
                }
            }
        }
    }
}

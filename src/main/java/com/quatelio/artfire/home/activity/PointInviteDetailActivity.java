/*
 * Shows invitation records in a paged RecyclerView, below a header that holds the total points and
 * the invitation count. initView makes the header visible, sets up the refresh layout and
 * PointInviteDetailAdapter over mList, then loads the first page. loadData sends mList.size() as
 * the offset through PointRequesterImpl.loadPointInvite. analysisData fills the header only while
 * isFirst is set, appends rows, and switches between the empty view, the end-of-data state and an
 * adapter update. Refresh clears the rows and re-arms isFirst and load-more; load-more only
 * appends.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.PointInviteDetailAdapter;
import com.quatelio.artfire.home.bean.PointInviteDetailBean;
import com.quatelio.artfire.home.model.PointRequesterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PointInviteDetailActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private PointRequesterImpl mPointModel;
    /**
     * The adapter holds this same list, so it is changed in place. Its size is the start offset of
     * the next page.
     */
    private ArrayList<PointInviteDetailBean.AppendDataBean.ListBean> mList;
    private PointInviteDetailAdapter mDetailAdapter;
    private Context mContext;

    private HashMap<String, String> mParam;


    @BindView(R.id.ll_top_desc)
    LinearLayout llTopDesc;
    @BindView(R.id.tv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    /**
     * Cleared after the first response and set back on pull-to-refresh.
     */
    private boolean isFirst = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {

        // The header row is made visible here; its texts are filled once the first reply arrives.
        llTopDesc.setVisibility(View.VISIBLE);
        // Refresh layout settings
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        // Created before the first loadData call, so loadData's lazy creation is only a fallback.
        mPointModel = new PointRequesterImpl();
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyceView.setLayoutManager(linearLayoutManager);
        mDetailAdapter = new PointInviteDetailAdapter(mContext, R.layout.point_invite_detail_adapter, mList);
        recyceView.setAdapter(mDetailAdapter);
        loadData(null);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_invite_detal);
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the no-more-data state and empties the rows so start is "0". It
                // also sets isFirst, so the reply updates the header totals.
                mRefreshLayout.resetNoMoreData();
                mList.clear();
                mDetailAdapter.notifyDataSetChanged();
                isFirst = true;
                loadData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more leaves isFirst false, so the header keeps the totals from the last
                // refresh.
                loadData(mRefreshLayout);
            }
        });
    }
    public void loadData(Object obj) {
        if (mPointModel == null) {
            mPointModel = new PointRequesterImpl();
        }
        if (mParam == null) {
            mParam = new HashMap<>();
        }
        // client is always sent; umiid, utoken and version are sent only when non-empty, and a
        // value put earlier stays in the reused map.
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            mParam.put("umiid", AppConfig.userUmiid);
        mParam.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken))
            mParam.put("utoken", AppConfig.userUtoken);
        if (!TextUtils.isEmpty(AppConfig.appVersionName))
            mParam.put("version", AppConfig.appVersionName);
        mParam.put("start", mList.size() + "");
        mParam.put("length", AppConfig.courseDataPageSize);
        // The tag "POINT_INVITE_DETAIL_URL" is what analysisData checks.
        mPointModel.loadPointInvite(this, this, "POINT_INVITE_DETAIL_URL", mParam, true, true, false, obj);

    }

    @Override
    public void analysisData(String url, Object data, int requestType) {
        if (url.equals("POINT_INVITE_DETAIL_URL")) {
            PointInviteDetailBean pointDetailBean = (PointInviteDetailBean) data;
            // Header totals are filled from the first response and each refresh
            if(isFirst){
                // The totals come straight from appendData, which must be non-null here.
                tvPointNum.setText(pointDetailBean.getAppendData().getTotalNumber()+"积分");
                tvTopDesc.setText("共"+pointDetailBean.getAppendData().getTotalCount()+"个邀请，获得邀请奖励");
            }
            // Cleared on every response; a refresh sets it again so the header shows the new
            // totals.
            isFirst = false;
            List<PointInviteDetailBean.AppendDataBean.ListBean> list = pointDetailBean.getAppendData().getList();
            // appendData must be non-null; a null list adds nothing.
            if (list != null) {
                mList.addAll(list);
            }
            // If the whole list is empty, the empty text replaces the refresh layout. An empty
            // page after earlier rows marks the end of data: for example, with 10 rows shown,
            // start "10" returns [] and load-more stops until the next refresh.
            if (mList != null && mList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else if (list != null && list.size() == 0) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                mDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int falg) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_point_invite_detail;
    }
}

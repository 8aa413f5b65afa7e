/*
 * Shows a paged history of point records in a RecyclerView. initView sets up the refresh layout, a
 * vertical layout manager and PointDetailAdapter over mList, then requests the first page.
 * Pull-to-refresh and load-more from wingetListener both call loadData, which sends mList.size()
 * as the offset through PointRequesterImpl.loadPointInviteDetail. Replies arrive in analysisData,
 * which appends to mList and chooses between the empty view, the end-of-data state of the refresh
 * layout and a plain adapter update.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.quatelio.artfire.home.adapter.PointDetailAdapter;
import com.quatelio.artfire.home.bean.PointInviteDetailBean;
import com.quatelio.artfire.home.model.PointRequesterImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PointDetailActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private PointRequesterImpl mPointModel;
    /**
     * The adapter shares this list by reference, so it is changed in place. Its size is the paging
     * offset.
     */
    private ArrayList<PointInviteDetailBean.AppendDataBean.ListBean> mList;
    private PointDetailAdapter mDetailAdapter;
    private Context mContext;
    private String json = "{\n" +
            "  \"message\": \"\",\n" +
            "  \"resultType\": 1,\n" +
            "  \"appendData\": {\n" +
            "    \"list\": [\n" +
            "      {\n" +
            "        \"des\": \"连续签到2天\",\n" +
            "        \"date\": 1575012090374,\n" +
            "        \"type\": 1,\n" +
            "        \"number\": 10\n" +
            "      },\n" +
            "      {\n" +
            "        \"des\": \"连续签到1天\",\n" +
            "        \"date\": 1575011714772,\n" +
            "        \"type\": 1,\n" +
            "        \"number\": 5\n" +
            "      },\n" +
            "      {\n" +
            "        \"des\": \"发布作品\",\n" +
            "        \"date\": 1574938423269,\n" +
            "        \"type\": 1,\n" +
            "        \"number\": 20\n" +
            "      },\n" +
            "      {\n" +
            "        \"des\": \"分享VIP\",\n" +
            "        \"date\": 1574938410742,\n" +
            "        \"type\": 1,\n" +
            "        \"number\": 10\n" +
            "      },\n" +
            "      {\n" +
            "        \"des\": \"分享课程\",\n" +
            "        \"date\": 1574938256016,\n" +
            "        \"type\": 1,\n" +
            "        \"number\": 10\n" +
            "      },\n" +
            "      {\n" +
            "        \"des\": \"连续签到1天\",\n" +
            "        \"date\": 1574936213988,\n" +
            "        \"type\": 1,\n" +
            "        \"number\": 5\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  \"logMessage\": \"\"\n" +
            "}";

    /**
     * Request parameters kept between calls. Values are overwritten each time, but an optional key
     * added once stays when its AppConfig source later becomes empty.
     */
    private HashMap mParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mContext is set before initView because the adapter is constructed with it.
        mContext = this;
        initView();
    }

    private void initView() {
        // Refresh layout settings
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyceView.setLayoutManager(linearLayoutManager);
        // The adapter is built with the row layout and the mList instance it will render.
        mDetailAdapter = new PointDetailAdapter(mContext, R.layout.point_detail_adapter, mList);
        recyceView.setAdapter(mDetailAdapter);
        // The first request passes null; refresh and load-more pass the refresh layout.
        loadData(null);
    }

    public void loadData(Object obj) {
        if (mPointModel == null) {
            mPointModel = new PointRequesterImpl();
        }
        if (mParam == null) {
            mParam = new HashMap();
        }

        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            mParam.put("umiid", AppConfig.userUmiid);
        // client is always sent; umiid, utoken and version are sent only when non-empty.
        mParam.put("client", AppConfig.appType);

        if (!TextUtils.isEmpty(AppConfig.userUtoken))
            mParam.put("utoken", AppConfig.userUtoken);
        if (!TextUtils.isEmpty(AppConfig.appVersionName))
            mParam.put("version", AppConfig.appVersionName);

        // Example: with 12 records shown, start is "12" and length is
        // AppConfig.courseDataPageSize.
        mParam.put("start", mList.size() + "");
        mParam.put("length", AppConfig.courseDataPageSize);
        // The "POINT_DETAIL_URL" tag identifies this reply in analysisData.
        mPointModel.loadPointInviteDetail(this, this, "POINT_DETAIL_URL", mParam, true, true, false, obj);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_point_detail);
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state set by finishLoadmoreWithNoMoreData, so load-more
                // works again after a refresh. The list is emptied and redrawn before the request,
                // so start becomes "0".
                mRefreshLayout.resetNoMoreData();
                mList.clear();
                mDetailAdapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the existing rows and asks for the rows after them.
                loadData(mRefreshLayout);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void analysisData(String url, Object data, int requestType) {
        if (url.equals("POINT_DETAIL_URL")) {
            PointInviteDetailBean pointDetailBean = (PointInviteDetailBean) data;
            // appendData must be non-null; a null list adds nothing.
            List<PointInviteDetailBean.AppendDataBean.ListBean> list = pointDetailBean.getAppendData().getList();
            if (list != null) {
                mList.addAll(list);
            }
            // With nothing loaded at all, the empty text replaces the refresh layout. The layout
            // is hidden and so takes no further pull gestures.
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

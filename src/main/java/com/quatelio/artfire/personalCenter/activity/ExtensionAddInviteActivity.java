/*
 * Shows the user's invites as a paged list, under a header line that totals the invites and
 * rewards. initView sets up the refresh layout and an adapter over the shared items list, then
 * requests the first page. Each reply comes back to analysisData under
 * "EXTENSION_ADD_INVITE_LIST". There the page is appended to items, and then the list is redrawn,
 * loading is marked as finished, or the list gives way to a no-data text. Pull-to-refresh empties
 * items before it requests, so it asks from offset zero, while load-more uses the current item
 * count as the offset. Tapping a row or the header opens the invite reward record screen.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.ExtensionAddInviteAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtensionAddInviteBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ExtensionAddInviteActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, ExtensionAddInviteAdapter.InviteActionListener {

    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.tv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.rl_top_desc)
    RelativeLayout rlTopDesc;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;

    private Context context;
    private ExtensionRequests netRequest;
    private HashMap<String, String> params;
    /**
     * Shared with the adapter, which is built on this same list, so rows appear by adding here and
     * notifying the adapter.
     */
    private ArrayList<ExtensionAddInviteBean.AppendDataBean.ListBean> items;
    private ExtensionAddInviteAdapter adapter;

    /**
     * Stays true until the first list reply, so the header summary is written only from the first
     * response.
     */
    boolean firstLoad = true;
    /**
     * Always two decimals, e.g. 12.5 is shown as "12.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public int setLayoutId() {
        return R.layout.activity_extension_add_invite;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_add_invite);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvRight.setVisibility(View.VISIBLE);
        context = this;
        netRequest = new ExtensionRequests();
        params = new HashMap<>();

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);

        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefreshLayout.resetNoMoreData();
                // Items are cleared before the request so start goes out as "0" and the reply
                // fills an empty list instead of adding after the old rows.
                items.clear();
                adapter.notifyDataSetChanged();
                requestList(mRefreshLayout);
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                    // The offset is the current item count, so after 40 rows the request asks from
                    // "40".
                    requestList(mRefreshLayout);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyceView.setLayoutManager(linearLayoutManager);
        items = new ArrayList<>();
        adapter = new ExtensionAddInviteAdapter(R.layout.extension_add_invite_adapter, items);
        recyceView.setAdapter(adapter);

        // Row taps come back through onItemClick. The first page request passes null as its extra
        // argument, while pull actions pass the refresh layout.
        adapter.setListener(this);
        //请求数据
        requestList(null);
    }

    /**
     * 获取邀请列表
     *
     * start 为已加载的条数
     */
    public void requestList(Object data) {
        // params is not cleared between calls. The keys below are overwritten each time, and umiid
        // is only written when it is non-empty.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        // start is the number of rows already held, e.g. 20 after one page of 20; length is the
        // configured page size.
        params.put("start", "" + items.size());
        params.put("length", AppConfig.defaultPageSize);

        netRequest.requestInvitePromoters(this, this, "EXTENSION_ADD_INVITE_LIST", ApiUrls.getInvitePromoterListV5400Url, params, false, false, false, data);
    }

    @Override
    public void wingetListener() {

        // Registers the header click that onClick handles.
        rlTopDesc.setOnClickListener(this);
    }

    @Override
    public void analysisData(String tag, Object object, int requestFlag) {

        if (tag.equals("EXTENSION_ADD_INVITE_LIST")) {

            ExtensionAddInviteBean inviteBean = (ExtensionAddInviteBean) object;

            if (firstLoad) {
                // Built from the total invite count and the total reward, e.g. 3 invites and 12.5
                // give "共3个邀请，获得邀请奖励12.50元".
                tvTopDesc.setText("共" + inviteBean.getAppendData().getTotalInviteNum() + "个邀请，获得邀请奖励" +
                        decimalFormat.format(inviteBean.getAppendData().getTotalRewardMoney()) + "元");
            }
            // Set false after every reply under this tag, so later refreshes leave the header text
            // unchanged.
            firstLoad = false;

            List<ExtensionAddInviteBean.AppendDataBean.ListBean> list = inviteBean.getAppendData().getList();
            if (list != null) {
                items.addAll(list);
            }

            // If items is still empty after appending, there are no rows at all, and the no-data
            // text replaces the whole refresh layout along with its pull gestures.
            if (items != null && items.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                //有数据但是 没有更多数据了
                if (list != null && list.size() == 0) {
                    // An empty page while rows exist stops further load-more; no redraw is needed
                    // because nothing was added.
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    //列表刷新
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The tapped row's umiid is sent as the targetUmiid extra, made into a string by
     * concatenation.
     */
    @Override
    public void onItemClick(int position) {
        //进入奖励记录
        startActivity(new Intent(context, ExtensionInviteRewardOrderActivity.class).
                putExtra("targetUmiid", "" + items.get(position).getUmiid()));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_top_desc://进入奖励记录
                // The header opens the same record screen, but without a targetUmiid extra.
                startActivity(new Intent(context, ExtensionInviteRewardOrderActivity.class));
                break;
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception error, int requestFlag) {

    }
}

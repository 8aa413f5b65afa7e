/*
 * Lists the customers gathered through the user's invitations for one tag, with refresh,
 * load-more, follow, chat and detail actions. The tag arrives through newInstance's arguments and
 * is sent as the type parameter. setupView wires the RecyclerView, adapter and SmartRefreshLayout
 * listeners when the view is created, while the first request waits for lazyLoad to see the view
 * created and visible. analysisData appends rows and switches between the list and an empty
 * message, and the adapter reports row actions back through the ClientActionListener methods.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.personalCenter.activity.ExtensionClientDetailActivity;
import com.quatelio.artfire.personalCenter.activity.IMChatActivity;
import com.quatelio.artfire.personalCenter.adapter.ExtensionAddClientAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtensionAddClientBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtensionAddClientFragment extends BaseFragment implements ResponseCallback, ExtensionAddClientAdapter.ClientActionListener {

    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    Unbinder unbinder;
    /**
     * Together with needLoad, this gates the first request in lazyLoad, and onDestroyView resets
     * both.
     */
    private boolean viewCreated;
    private boolean needLoad = true;

    private ArrayList<ExtensionAddClientBean.AppendDataBean.ListBean> items;
    private ExtensionAddClientAdapter adapter;
    private HashMap<String, String> params;
    private HomeRequester focusPresenter;

    private ExtensionRequests presenter;
    private String type;

    /**
     * A null tag leaves the key out, so getString later returns null and type stays null.
     */
    public static ExtensionAddClientFragment newInstance(String mTagId) {
        Bundle args = new Bundle();
        if (mTagId != null) {
            args.putString("mTagId", mTagId);
        }
        ExtensionAddClientFragment fragment = new ExtensionAddClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.extension_add_client_fragment, null);
        if (getArguments() != null) {
            type = getArguments().getString("mTagId");
        }
        unbinder = ButterKnife.bind(this, view);
        // setupView must run before lazyLoad, because requestData reads the params and items that
        // it creates.
        setupView();
        viewCreated = true;
        lazyLoad();
        return view;
    }

    private void setupView() {
        focusPresenter = new TalentPoolApiImpl();
        params = new HashMap<>();
        presenter = new ExtensionRequests();
        items = new ArrayList<>();
        adapter = new ExtensionAddClientAdapter(getActivity(), R.layout.extension_add_client_adapter, items);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyceView.setLayoutManager(manager);
        recyceView.setAdapter(adapter);
        adapter.setListener(this);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the no-more state and the rows first, so requestData computes
                // start "0" and the list is rebuilt from page one.
                mRefreshLayout.resetNoMoreData();
                items.clear();
                adapter.notifyDataSetChanged();
                requestData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more needs no offset bookkeeping, because requestData derives start from
                // the rows already held.
                requestData(mRefreshLayout);
            }
        });
    }

    /**
     * umiid is added only when it is non-empty. start is the current row count, so 30 rows gives
     * "30", and the page length comes from AppConfig.
     */
    public void requestData(Object refreshLayout) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("type", type);
        params.put("start", items.size() + "");
        params.put("length", AppConfig.defaultPageSize);
        // The refresh layout, or null for the first page, is handed through unchanged to the
        // request.
        presenter.requestInviteCustomers(getActivity(), this, "EXTENSION_ADD_CLIENT_LIST", ApiUrls.getInviteCustomerListV5400Url, params, false, false, false, refreshLayout);
    }


    @Override
    protected void lazyLoad() {
        // onCreateView calls this once viewCreated is set, and as an override of BaseFragment's
        // hook it can run again. needLoad turns false on the first list response, which stops it
        // from requesting page one a second time.
        if (viewCreated && isVisible && needLoad) {
            // 可见状态
            requestData(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        viewCreated = false;
        // Resetting needLoad makes a recreated view fetch its first page again. setupView creates
        // a new items list, so nothing is appended to the old rows.
        needLoad = true;
    }

    @Override
    public void analysisData(String what, Object data, int code) {
        // A response that arrives after onDestroyView finds the bound views null and is dropped.
        if (mRefreshLayout == null) {
            return;
        }
        // Responses with any other tag are ignored here.
        if (what.equals("EXTENSION_ADD_CLIENT_LIST")) {
            needLoad = false;
            List<ExtensionAddClientBean.AppendDataBean.ListBean> list = ((ExtensionAddClientBean) data).getAppendData().getList();
            if (list != null) {
                items.addAll(list);
            }
            // When there are no rows at all, the empty message replaces the list.
            if ((items != null && items.size() == 0)) {
                tvNoData.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                tvNoData.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page after earlier ones marks the end of data without a redraw, since
                // nothing was added; new rows, or a null page, lead to a redraw instead.
                if (list != null && list.size() == 0) {
                    mRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void errorhandle(String what, Call call, Exception error, int code) {

    }

    @Override
    public void onFollow(int position) {
        //关注
        focusUser(position);
    }

    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(getActivity(), ExtensionClientDetailActivity.class).putExtra("targetUmiid", items.get(position).getUmiid() + ""));

    }

    /**
     * This action opens the IM chat for the row, keyed by its chatId.
     */
    @Override
    public void onUnfollow(int position) {
        //私聊
        startActivity(new Intent(getActivity(), IMChatActivity.class)
                .putExtra("chatId",items.get(position).getChatId() + "" ));
    }

    /**
     * Logged-out users get a toast and no request is sent. Otherwise the row is marked followed
     * and redrawn before the follow request goes out, so the screen updates without waiting for
     * the response.
     */
    public void focusUser(final int position) {
        if (!DisplayUtils.isLoggedIn()) {
            ToastHelper.showToast(getActivity(), getActivity().getString(R.string.plase_login));
            return;
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("targetumiid", items.get(position).getUmiid() + "");
                jsonObject.put("type", "0");
                items.get(position).setIsFocus(1);
                adapter.notifyItemChanged(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a JSONException occurs, the request still goes out with whatever fields were
            // added before it.
            focusPresenter.loadByType(getActivity(), "FOCUS_USER", jsonObject.toString(), true, true, false, null);
        }
    }

}

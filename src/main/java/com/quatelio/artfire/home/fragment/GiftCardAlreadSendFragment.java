/*
 * Shows a paged, pull-to-refresh list of gift cards that the server returns for list type "2". The
 * first page loads lazily, once the view is built and the fragment is visible. Later pages are
 * requested with the current list size as the start offset. Responses come back through
 * analysisData under the tag "GIFT_CARD_LIST_URL" and are appended to mList, which the adapter
 * shares. An EventBus RecordItem titled "giftCardList" clears the list and reloads it from the
 * beginning.
 */
package com.quatelio.artfire.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.quatelio.artfire.home.activity.GiftCardDetailActivity;
import com.quatelio.artfire.home.adapter.GiftCardAlreadSendAdapter;
import com.quatelio.artfire.home.bean.GiftCardCanSendBean;
import com.quatelio.artfire.home.model.GiftCardRequestsImpl;
import com.quatelio.artfire.recordCourse.event.RecordItem;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftCardAlreadSendFragment extends BaseFragment implements View.OnClickListener, ResponseCallback, GiftCardAlreadSendAdapter.ClickItemListener {
    /**
     * Returned by ButterKnife.bind in onCreateView. It must be released in onDestroyView before
     * the views go away.
     */
    Unbinder unbinder;
    /**
     * Becomes true only after initView has run, so lazyLoad cannot touch unbound views or a null
     * mList.
     */
    private boolean isPrepared;
    /**
     * Stays true until a list response arrives, and is set true again when the view is destroyed.
     * This lets lazyLoad fetch the first page once per view.
     */
    private boolean isFirst = true;

    @BindView(R.id.ll_no_follow)
    LinearLayout llNoFollow;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_go_select)
    TextView tvGoSelect;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private GiftCardAlreadSendAdapter mCardCanSendAdapter;
    /**
     * The same list instance is handed to the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<GiftCardCanSendBean.AppendDataBean.ListBean> mList;
    GiftCardRequestsImpl mCardModel;
    /**
     * A single map reused for every request. Keys are overwritten on each call rather than
     * rebuilt.
     */
    private HashMap<String, String> mParam;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = View.inflate(getActivity(), R.layout.activity_gift_card_alread_send_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Registered here and unregistered in onDestroyView, so events are received only while a
        // view exists.
        EventBus.getDefault().register(this);
        initView();
        // Set before lazyLoad is called so that, if the fragment is already visible, the first
        // page loads right away.
        isPrepared = true;
        lazyLoad();
        return inflate;
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mCardCanSendAdapter = new GiftCardAlreadSendAdapter(R.layout.gift_card_alead_send_adapter, mList);
        mCardCanSendAdapter.setClickListener(this);
        recycleView.setAdapter(mCardCanSendAdapter);
        mRefreshLayout.setEnableRefresh(true);//启用刷新
        mRefreshLayout.setEnableLoadmore(true);//启用加载
        mRefreshLayout.setFooterHeight(50);
        //下拉和上拉
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more may have been switched off when an earlier page came back empty, so a
                // refresh turns it back on.
                mRefreshLayout.setEnableLoadmore(true);
                // Emptying the list first makes the next request use start "0", so the refresh
                // replaces the data instead of appending to it.
                mList.clear();
                mCardCanSendAdapter.notifyDataSetChanged();
                loadData(mRefreshLayout, true);

            }
        });  //添加下拉刷新监听
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // No clear here, so the offset continues from what is shown. For example, with 20
                // cards loaded the request uses start "20".
                loadData(mRefreshLayout, true);
            }
        });

        tvGoSelect.setOnClickListener(this);
        tvGoSelect.setVisibility(View.VISIBLE);
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold. After the first successful response isFirst is false, so
        // later visibility changes do not refetch.
        if (isPrepared && isVisible && isFirst) {
            loadData(null, true);

        } else {
            return;
        }
    }


    /**
     * flag is passed through to the request helper; callers give the refresh layout or null.
     * isRelogin fills two of the helper's boolean arguments.
     */
    public void loadData(Object flag, boolean isRelogin) {
        if (mCardModel == null) {
            mCardModel = new GiftCardRequestsImpl();
        }
        if (mParam == null) {
            mParam = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            mParam.put("umiid", AppConfig.userUmiid);
        }
        mParam.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            mParam.put("utoken", AppConfig.userUtoken);
        }
        mParam.put("type", "2");
        // The paging offset is the number of items already held, so it depends on mList being
        // cleared before a fresh load.
        mParam.put("start", mList.size() + "");
        mParam.put("length", AppConfig.listPageSize);

        // The tag string is the value analysisData compares against to recognise this response.
        mCardModel.getGiftCardMap(getActivity(), this, ApiUrls.getV6MyCardBagListUrl, "GIFT_CARD_LIST_URL",
                mParam, isRelogin, isRelogin, false, flag);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Reset so that when the view is recreated, lazyLoad fetches again into the new, empty
        // list.
        isFirst = true;
        EventBus.getDefault().unregister(this);
    }
//刷新列表数据
    @Subscribe
    public void onEventMainThread(RecordItem event) {
        // Only this title triggers a reload. The null checks skip events that arrive before
        // initView has created the list and the adapter.
        if (event.getTitle().equals("giftCardList")) {
            if (mList != null && mCardCanSendAdapter != null) {
                mList.clear();
                mCardCanSendAdapter.notifyDataSetChanged();
                // Reloads from offset 0, passing false for the relogin arguments, unlike the
                // user-driven loads.
                loadData(null, false);
            }

        }

    }
    @Override
    public void analysisData(String url, Object result, int tag) {
        //发赠
        if (url.equals("GIFT_CARD_LIST_URL")) {
            // Marks the first load as done, so lazyLoad will not request again while this view
            // lives.
            isFirst = false;
            GiftCardCanSendBean model = (GiftCardCanSendBean) result;
            // New items are appended. The empty-state check below uses the running total, not just
            // this page.
            mList.addAll(model.getAppendData().getList());
            // With no cards at all, the placeholder replaces the refreshable list.
            if (mList.size() == 0) {
                llNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                llNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page while cards are already shown means the end was reached. For
                // example, 20 cards held plus a page of 0 turns load-more off until the next
                // refresh.
                if (model.getAppendData().getList().size()==0) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                mCardCanSendAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    public void errorhandle(String string, Call call, Exception e, int tag) {

    }

    @Override
    public void onClickItem(int position) {
        // Opens the detail screen for the tapped card, passing its id as a string.
        GiftCardDetailActivity.getInstance(getActivity(),""+mList.get(position).getId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_select:
                // The go-select button simply closes the host activity.
                getActivity().finish();
                break;

        }
    }
}

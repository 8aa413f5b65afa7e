/*
 * Shows a paged list of gift cards requested with type 3, and fetches the first page only once the
 * views are bound and the fragment is visible. onCreateView binds the views and wires the refresh
 * and load-more listeners, then lazyLoad calls loadData, which sends the request through
 * GiftCardRequestsImpl with this fragment as the callback. Responses arrive in analysisData, which
 * appends them to mList, the same list the adapter holds, and switches between the list and the
 * empty view. The start offset always equals mList.size(), so a refresh must clear the list before
 * it requests again.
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
import com.quatelio.artfire.home.adapter.GiftCardCanSendAdapter;
import com.quatelio.artfire.home.bean.GiftCardCanSendBean;
import com.quatelio.artfire.home.model.GiftCardRequestsImpl;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 礼品卡-----过期的卡
 */

public class GiftCardOverDueFragment extends BaseFragment implements ResponseCallback{

    @BindView(R.id.ll_no_follow)
    LinearLayout llNoFollow;

    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Shared by reference with the adapter, so changes made here show up after
     * notifyDataSetChanged.
     */
    private ArrayList<GiftCardCanSendBean.AppendDataBean.ListBean> mList;// 数据集合

    private GiftCardCanSendAdapter mCardCanSendAdapter;

    /**
     * Stays true until a response is handled, which keeps lazyLoad from fetching again on later
     * visibility changes; onDestroyView sets it back to true.
     */
    private boolean isFirst = true;

    /**
     * Becomes true only after the views are bound, so a lazyLoad call that comes before
     * onCreateView does nothing.
     */
    private boolean isPrepared;

    /**
     * Reused for every request; each put replaces the earlier value under the same key.
     */
    private HashMap<String, String> mParam;
    GiftCardRequestsImpl mCardModel;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params that a container would supply are not applied
        // to the root element.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_gift_card_overdue_fragment,null);
        unbinder = ButterKnife.bind(this, view);

        initView();
        // Must be set before lazyLoad runs, or lazyLoad returns at once and nothing loads.
        isPrepared = true;
        lazyLoad();

        return view;
    }

    /**
     * 初始化页面
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        mList = new ArrayList<>();
        mCardCanSendAdapter = new GiftCardCanSendAdapter(R.layout.gift_card_can_send_adapter,mList);
        recycleView.setAdapter(mCardCanSendAdapter);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turned back on because analysisData switches load-more off after an empty page.
                mRefreshLayout.setEnableLoadmore(true);
                // Clearing first makes the next request ask for start 0, and it drops the old rows
                // before the new ones are appended.
                mList.clear();
                mCardCanSendAdapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadData(mRefreshLayout);
            }
        });

        tvNoMessage.setText(getResources().getString(R.string.string_gift_card_this_empty_explain));
    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited from BaseFragment; the request needs both the bound views and
        // visibility.
        if(!isPrepared || !isVisible){
            return;
        }
        if(isFirst){
            loadData(null);
        }


    }

    public void loadData(Object tag) {

        if (mCardModel == null){
            mCardModel = new GiftCardRequestsImpl();
        }

        if (mParam == null){
            mParam = new HashMap<>();
        }

        if (!TextUtils.isEmpty(AppConfig.userUmiid)){
            mParam.put("umiid", AppConfig.userUmiid);
        }
        mParam.put("client",AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)){
            mParam.put("utoken", AppConfig.userUtoken);
        }
        mParam.put("type","3");                    //礼品卡包类型  3表示过期卡包
        // Offset paging. If 20 cards are shown and the page size were 10, the request would ask
        // for start 20 and length 10.
        mParam.put("start",mList.size() + "");
        mParam.put("length",AppConfig.listPageSize);
        // The string tag comes back to analysisData as url, which is how the response is matched
        // there. The last argument is null on the first load and the refresh layout on refresh or
        // load-more.
        mCardModel.getGiftCardMap(getActivity(), this, ApiUrls.getV6MyCardBagListUrl,"GIFT_CARD_LIST_URL",
                mParam, true,true,false,tag);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Reset so that a recreated view fetches again; initView builds a new empty mList for it.
        isFirst = true;
    }

    @Override
    public void analysisData(String url, Object o, int position) {
        // Handles only responses that carry the tag set in loadData.
        if (url.equals("GIFT_CARD_LIST_URL")){
            isFirst = false;
            GiftCardCanSendBean bean = (GiftCardCanSendBean) o;
            // Appends rather than replaces, which is why a refresh clears mList before it
            // requests.
            mList.addAll(bean.getAppendData().getList());

            // The list is empty only when nothing has loaded since the last clear, for example
            // when the first page returns 0 cards.
            if (mList.size() == 0){
                llNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }else {
                llNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);

                // A page with no items means the end has been reached, so load-more is turned off.
                // For example, with 15 cards shown, a request at start 15 that returns 0 disables
                // it.
                if (bean.getAppendData().getList().size() == 0){
                    mRefreshLayout.setEnableLoadmore(false);
                }

                mCardCanSendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {

    }

}

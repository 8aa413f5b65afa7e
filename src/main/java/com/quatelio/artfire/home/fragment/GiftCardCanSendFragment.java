/*
 * Shows a paged, pull-to-refresh list of gift cards that the server returns for list type "1", and
 * lets the user use or send each card. Paging and lazy first load work by list size and the
 * isPrepared/isFirst flags. Choosing self-use on a row records its position and opens a confirm
 * dialog. Confirming calls useSelf, whose "GIFT_CARD_RECEIVE_URL" response posts "giftCardList"
 * and "vip" RecordItem events. Because this fragment subscribes to "giftCardList", that event also
 * clears and reloads its own list.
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
import com.quatelio.artfire.home.activity.GiftCardToSendActivity;
import com.quatelio.artfire.home.adapter.GiftCardCanSendAdapter;
import com.quatelio.artfire.home.bean.GiftCardCanSendBean;
import com.quatelio.artfire.home.model.GiftCardRequestsImpl;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftCardCanSendFragment extends BaseFragment implements View.OnClickListener, ResponseCallback, GiftCardCanSendAdapter.AdapterItemListener {
    /**
     * Becomes true after initView, which gates lazyLoad.
     */
    private boolean isPrepared;
    /**
     * True until a list response arrives and reset in onDestroyView, so each new view fetches its
     * first page once.
     */
    private boolean isFirst = true;

    Unbinder unbinder;
    @BindView(R.id.ll_no_follow)
    LinearLayout llNoFollow;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_go_select)
    TextView tvGoSelect;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private GiftCardCanSendAdapter mCardCanSendAdapter;
    private ArrayList<GiftCardCanSendBean.AppendDataBean.ListBean> mList;
    /**
     * The row chosen in onAdapterItem. The dialog's OK handler reads it later, so it must still
     * index mList when the user confirms.
     */
    private int mSelectPosition;
    /**
     * Built once in initView and rebuilt in onAdapterItem only if null.
     */
    private MyDialog myDialog;
    private HashMap<String, String> mParam;
    GiftCardRequestsImpl mCardModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getActivity(), R.layout.activity_gift_card_can_send_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        initView();
        isPrepared = true;
        // Runs after isPrepared is set, so a fragment that is already visible loads at once.
        lazyLoad();
        return inflate;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mCardCanSendAdapter = new GiftCardCanSendAdapter(R.layout.gift_card_can_send_adapter, mList);
        mCardCanSendAdapter.setListener(this);
        recycleView.setAdapter(mCardCanSendAdapter);
        mRefreshLayout.setEnableRefresh(true);//启用刷新
        mRefreshLayout.setEnableLoadmore(true);//启用加载
        mRefreshLayout.setFooterHeight(50);
        //下拉和上拉
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Turns load-more back on in case an empty page switched it off, then clears the
                // list so the request starts at offset 0.
                mRefreshLayout.setEnableLoadmore(true);
                mList.clear();
                mCardCanSendAdapter.notifyDataSetChanged();
                loadData(mRefreshLayout, true);
            }
        });  //添加下拉刷新监听
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Appends the next page. The offset is the current count, for example start "40"
                // when 40 cards are shown.
                loadData(mRefreshLayout, true);
            }
        });
        // Creates the confirm dialog up front, so the first self-use tap can show it directly.
        initDialog();
        tvGoSelect.setOnClickListener(this);
        tvGoSelect.setVisibility(View.VISIBLE);
    }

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
        // Written on every call, which also replaces the "type" value "2" that useSelf stores in
        // the same shared map.
        mParam.put("type", "1");
        // The paging offset comes from the items already in mList.
        mParam.put("start", mList.size() + "");
        mParam.put("length", AppConfig.listPageSize);

        // Uses the same tag that analysisData checks for list responses.
        mCardModel.getGiftCardMap(getActivity(), this, ApiUrls.getV6MyCardBagListUrl, "GIFT_CARD_LIST_URL",
                mParam, isRelogin, isRelogin, false, flag);
    }


    @Override
    protected void lazyLoad() {
        // Fetches only for the first visible showing after the view is prepared. After a response,
        // visibility changes do nothing.
        if (isPrepared && isVisible && isFirst) {
            loadData(null, true);

        } else {
            return;
        }
    }

    @Subscribe
    public void onEventMainThread(RecordItem event) {
        // Also fired by this fragment after a successful self-use. The null checks ignore events
        // before initView has run.
        if (event.getTitle().equals("giftCardList")) {
            if (mList != null && mCardCanSendAdapter != null) {
                mList.clear();
                mCardCanSendAdapter.notifyDataSetChanged();
                loadData(null, false);
            }

        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Reset so a recreated view reloads its list.
        isFirst = true;
        // Closes a dialog that is still showing before the fragment's view goes away.
        if (myDialog != null && myDialog.isShow()) {
            myDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void analysisData(String url, Object result, int tag) {

        //can send
        if (url.equals("GIFT_CARD_LIST_URL")) {
            isFirst = false;
            GiftCardCanSendBean model = (GiftCardCanSendBean) result;
            // Appended to the running list. The empty check below therefore reflects the total,
            // not the latest page.
            mList.addAll(model.getAppendData().getList());
            if (mList.size() == 0) {
                llNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                llNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);

                // An empty page after earlier items means the end of the list, so load-more stays
                // off until a refresh.
                if (model.getAppendData().getList().size()==0) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                mCardCanSendAdapter.notifyDataSetChanged();
            }
        } else if (url.equals("GIFT_CARD_RECEIVE_URL")) {
            // The self-use request succeeded, so the confirm dialog is closed.
            if (myDialog != null) {
                myDialog.dismiss();
            }
            // This fragment receives the event itself and reloads its list from offset 0. The
            // "vip" event is posted for any other subscribers.
            RecordItem recordItem = new RecordItem("giftCardList");
            EventBus.getDefault().post(recordItem);
            RecordItem recordItem1 = new RecordItem("vip");
            EventBus.getDefault().post(recordItem1);
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.string_gift_card_use_success));
        }
    }


    @Override
    public void errorhandle(String string, Call call, Exception e, int tag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_go_select:

                getActivity().finish();
                break;


        }
    }

    @Override
    public void onAdapterItem(int position, int who) {

        // Stored before branching, because the dialog's OK handler uses it after the user
        // confirms.
        mSelectPosition = position;
        if (who == GiftCardCanSendAdapter.selfUseType) {
            if (myDialog == null) {
                // Recreates the dialog if it was never built.
                initDialog();
            }
            myDialog.show();
        } else if (who == GiftCardCanSendAdapter.sendUseType) {


            // The send branch opens the send screen with the card id directly, without a dialog.
            GiftCardToSendActivity.getInstance(getActivity(),""+mList.get(mSelectPosition).getId());
        }


    }

    private void initDialog() {
        myDialog = new MyDialog(getActivity(), getResources().getString(R.string.string_gift_card_use_tips), "");
        myDialog.setOk(getResources().getString(R.string.string_gift_card_use), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolves the card at the time of the click, using the position saved by the last
                // onAdapterItem.
                useSelf(mList.get(mSelectPosition).getId());


            }
        });
        myDialog.setCanel(getResources().getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }


    /**
     * Sends a use request for the given card id through the same shared parameter map used for
     * list requests.
     */
    private void useSelf(int id) {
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
        // cardId and a "type" of "2" are written into the shared map. The next loadData sets
        // "type" back to "1".
        mParam.put("cardId", "" + id);
        mParam.put("type", "2");
        // The response comes back to analysisData under "GIFT_CARD_RECEIVE_URL" with a null flag.
        mCardModel.getGiftCardOther(getActivity(), this, ApiUrls.receiveCardUrl, "GIFT_CARD_RECEIVE_URL", mParam,
                true, true, false, null);
    }
}

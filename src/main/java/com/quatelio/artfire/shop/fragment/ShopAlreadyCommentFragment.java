/*
 * Shows a paged list fetched from the comment-order-product endpoint with type "2". The list sits
 * in a RecyclerView inside a pull-to-refresh layout, and an empty-state text replaces it when
 * nothing came back. onCreateView binds the views, builds the adapter over dataList and calls
 * lazyLoad, which fetches only when the view exists, the fragment is visible and needLoad is still
 * set. Each request starts at dataList.size(), so refresh and event-driven reloads clear the list
 * first, while load-more keeps it so the next page is appended. analysisData merges each page into
 * the list and switches between the list and the empty text, and the fragment stays registered
 * with EventBus while its view exists.
 */
package com.quatelio.artfire.shop.fragment;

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
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.shop.adapter.ShopAlreadyCommentAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopCommentCenterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 已评价
* */
public class ShopAlreadyCommentFragment extends BaseFragment implements ResponseCallback {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    Unbinder unbinder;
    /**
     * Handed to the adapter in initViews and rebuilt there whenever the view is recreated; its
     * size is the start offset of the next request.
     */
    private List<ShopCommentCenterBean.AppendDataBean.ListBean> dataList;
    private boolean viewCreated;// 控件是否创建成功
    private ShopApiImpl requestHelper;
    /**
     * Created on the first request and reused afterwards without clearing, so an entry put by an
     * earlier call stays until the same key is put again.
     */
    private HashMap<String, String> params;
    private ShopAlreadyCommentAdapter adapter;
    /**
     * Cleared after the first successful response, so later calls to lazyLoad do not fetch again
     * until the view is recreated.
     */
    private boolean needLoad = true;// 是否需要重新加載
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root gets no layout params from a container.
        View view = LayoutInflater.from(getActivity()).inflate( R.layout.shop_comment_fragment,null );
        unbinder = ButterKnife.bind(this, view);
        initViews();
        setListeners();
        // Must be set before lazyLoad, which returns at once while viewCreated is false.
        viewCreated = true;
        lazyLoad();
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // and its bound fields exist.
        EventBus.getDefault().register(this);
        return view;
    }
    private void initViews() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        dataList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        recycleView.setNestedScrollingEnabled(false);
        adapter = new ShopAlreadyCommentAdapter(R.layout.shop_already_comment_adapter,dataList,getActivity());
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void lazyLoad() {
        // isVisible comes from BaseFragment; both flags must hold, so a hidden fragment, or one
        // whose view is not built yet, sends no request.
        if (!viewCreated || !isVisible) {
            return;
        }
        if(needLoad){
            loadData(null);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Set again so a rebuilt view fetches once more; its fresh dataList starts the paging at
        // offset 0.
        needLoad = true;
    }
    /**
     * Builds the request parameters and sends them through ShopApiImpl.requestFilter with the tag
     * SHOP_NO_YES_COMMENT_ORDER_LIST, with this fragment as the callback for analysisData and
     * errorhandle. dialog is passed through as given: null for the first load and the refresh
     * layout for pull actions.
     */
    public void loadData(Object dialog) {
        if(requestHelper==null){
            requestHelper = new ShopApiImpl();
        }
        if(params==null){
            params = new HashMap<>();
        }
        if(!TextUtils.isEmpty(AppConfig.userUmiid)){
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        if(!TextUtils.isEmpty(AppConfig.userUtoken)){
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("type","2");
        // Offset paging: after two pages of 10 items, dataList.size() is 20, so start is "20" and
        // the next page follows on.
        params.put("start", dataList.size() + "");
        params.put("length", AppConfig.listPageSize);
        requestHelper.requestFilter(getActivity(), this , ApiUrls.getCommentOrderProductListUrl,"SHOP_NO_YES_COMMENT_ORDER_LIST",
            params,true,true,false,dialog);
    }
    @Override
    public void analysisData(String tag, Object o, int id) {
        // unbind nulls the bound views in onDestroyView, so a response that arrives after the view
        // is gone is dropped here.
        if (mRefreshLayout == null) {
            return;
        }
        if(tag.equals("SHOP_NO_YES_COMMENT_ORDER_LIST")){
            needLoad = false;
            ShopCommentCenterBean bean = (ShopCommentCenterBean) o;
            // Appends rather than replaces; a caller that wants a fresh list clears dataList
            // before it requests.
            dataList.addAll(bean.getAppendData().getList());
            if (dataList.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }else {
                tvNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page after earlier items marks the end of the data, so load-more stays
                // off until a refresh or a refresh event turns it back on.
                if(bean.getAppendData().getList().size()==0){
                    mRefreshLayout.setEnableLoadmore(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
    private void setListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since an earlier empty page may have disabled it, and
                // clears the list so the request starts at 0.
                mRefreshLayout.setEnableLoadmore(true);
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Keeps dataList, so its size becomes the offset of the next page.
                loadData(mRefreshLayout);
            }
        });
    }
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
    //接收目标页面刷新数据的通知
    @Subscribe
    public void onEventMainThread(RecordItem recordItem) {
        // Reacts only to a RecordItem titled refrishShopComment. It resets the list and load-more
        // the same way a pull refresh does, then loads again from offset 0.
        if(recordItem.getTitle().equals("refrishShopComment")){
            if(dataList!=null) dataList.clear();
            adapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadmore(true);
            loadData(true);
        }
    }
}

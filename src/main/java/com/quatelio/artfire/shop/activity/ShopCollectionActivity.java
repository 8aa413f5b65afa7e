/*
 * Lists the user's collected products in a RecyclerView inside a SmartRefreshLayout with
 * pull-to-refresh and load-more. Each POST asks for the next page starting at the current item
 * count. analysisData appends the returned page, switches an empty-state text and turns load-more
 * off once a page comes back empty. Tapping an item opens ShopDetailActivity for that product.
 */
package com.quatelio.artfire.shop.activity;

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
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.RecycleItemTopDecoration;
import com.quatelio.artfire.shop.adapter.ShopCollectionAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopCollectionBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ShopCollectionActivity extends BaseActivity implements ResponseCallback, ShopCollectionAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    private Context context;
    private ShopApiImpl requester;
    private ArrayList<ShopCollectionBean.AppendDataBean.ListBean> items;
    private ShopCollectionAdapter adapter;
    /**
     * Reused across requests; every key it sends is written again before each request.
     */
    private HashMap<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context=this;
        initViews();
        // The first load passes null as the extra argument, unlike refresh and load-more.
        loadList(null);

    }

    /**
     * 初始化界面
     */
    private void initViews() {
        requester=new ShopApiImpl();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        items=new ArrayList<>();
        adapter=new ShopCollectionAdapter(R.layout.shop_collection_adapter,items);
        recycleView.setAdapter(adapter);
        recycleView.addItemDecoration(new RecycleItemTopDecoration(context,5));
        adapter.setItemClickListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // An item without a stock id opens the detail page with an empty string in its place;
        // otherwise its stock id is sent along with the product id turned into text.
        if(items.get(position).getStockId()==null||TextUtils.isEmpty(items.get(position).getStockId())){
            ShopDetailActivity.start(this,items.get(position).getId()+"","");
        }else {
            ShopDetailActivity.start(this,items.get(position).getId()+"",items.get(position).getStockId());
        }

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_no_collection);
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging: load-more is turned back on in case an empty page
                // turned it off, and clearing items first makes the next request start at offset
                // 0.
                mRefreshLayout.setEnableLoadmore(true);
                //数据清空
                items.clear();
                adapter.notifyDataSetChanged();
                loadList(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadList(mRefreshLayout);
            }
        });
    }

    @Override
    public void analysisData(String tag, Object o, int id) {
        if (tag.equals("SHOP_COLLECTION_LIST")){
            ShopCollectionBean shopCollectionBean= (ShopCollectionBean) o;
            // Pages are appended, never replaced; only a refresh clears the list.
            items.addAll(shopCollectionBean.getAppendData().getList());
            // The empty hint depends on the total, not on the page: an empty first page shows it,
            // while an empty later page keeps the rows and only stops further load-more.
            if(items.size()==0){
                tvNoFollow.setVisibility(View.VISIBLE);
            }else {
                tvNoFollow.setVisibility(View.GONE);
                if(shopCollectionBean.getAppendData().getList().size()==0){
                    mRefreshLayout.setEnableLoadmore(false);
                }
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_collection;
    }

    /**
     *加载列表数据
     */
    public void loadList(Object loadmore){
        if(params==null)
            params=new HashMap<>();
        if(!TextUtils.isEmpty(AppConfig.userUmiid)){
            params.put("umiid",AppConfig.userUmiid);
        }
        if(!TextUtils.isEmpty(AppConfig.userUtoken)){
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("client",AppConfig.appType);
        // The offset is the number of items already held, so with 20 loaded the next request asks
        // from offset 20 for the configured page size.
        params.put("start",items.size()+"");
        params.put("length", AppConfig.courseDataPageSize);
        // The loadmore argument is forwarded as the last parameter: null on the first load, the
        // refresh layout on refresh and load-more.
        requester.requestPost(this,this,ApiUrls.getCollectionProductListUrl,"SHOP_COLLECTION_LIST",params,true,true,false,loadmore);
    }
}

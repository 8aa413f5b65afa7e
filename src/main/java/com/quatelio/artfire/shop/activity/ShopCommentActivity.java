/*
 * Shows the comments for one product in a paged RecyclerView inside a SmartRefreshLayout; the
 * product id comes from the "productId" intent extra. loadComments sends a request for the next
 * page, using the current comment count as offset. analysisData appends the returned page,
 * switches between the list and an empty hint, and stops load-more once a page is empty.
 * Pull-to-refresh clears the list and starts again from offset 0.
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
import com.quatelio.artfire.shop.adapter.ShopCommentAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopCommentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ShopCommentActivity extends BaseActivity implements ResponseCallback {

    private Context context;
    private ShopApiImpl requester;
    private HashMap<String, String> params;
    private String productId;
    private List<ShopCommentBean.AppendDataBean.ListBean> comments;
    private ShopCommentAdapter adapter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView rvComment;
    private TextView emptyView;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        // If the extra is absent productId is null, and that null is still put into the request
        // parameters.
        productId=getIntent().getStringExtra("productId");
        initViews();
        //加载评论列表
        loadComments(null);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        comments = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off, so the list does not hand its scrolling to a scrolling parent.
        rvComment.setNestedScrollingEnabled(false);
        adapter = new ShopCommentAdapter(R.layout.shop_comment_adapter, comments, context);
        rvComment.setAdapter(adapter);
    }


    @Override
    public void analysisData(String tag, Object o, int id) {
        if (tag.equals("SHOP_COMMENT_LIST")){
            ShopCommentBean commentBean= (ShopCommentBean) o;
            comments.addAll(commentBean.getAppendData().getList());
            //如果列表为空，显示提示信息
            if(comments.size()==0){
                tvNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }else {
                tvNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page after earlier pages marks the end, so load-more stays off until a
                // refresh turns it on again.
                if (commentBean.getAppendData().getList().size() == 0) {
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
        return R.layout.shop_activity_comment;
    }

    /**
     * 加载评论列表
     */
    public void loadComments(Object url) {
        // The requester and the parameter map are created on the first call and reused; each key
        // is written again on every call.
        if (requester == null)
            requester = new ShopApiImpl();
        if (params == null)
            params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("productId", productId);
        // With 10 comments held the offset sent is "10"; the page size comes from listPageSize.
        params.put("start", comments.size() + "");
        params.put("length", AppConfig.listPageSize);
        // The argument is forwarded as the final parameter: null on the first load from onCreate,
        // the refresh layout on refresh and load-more.
        if (url == null) {
            requester.requestComment(this, this, ApiUrls.getProductCommentListUrl, "SHOP_COMMENT_LIST", params, true, true, false, null);
        } else
            requester.requestComment(this, this, ApiUrls.getProductCommentListUrl, "SHOP_COMMENT_LIST", params, true, true, false, url);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_comment);
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh turns load-more back on and empties the list before loading, so the
                // request starts again at offset 0.
                mRefreshLayout.setEnableLoadmore(true);
                //数据清空
                comments.clear();
                adapter.notifyDataSetChanged();
                loadComments(mRefreshLayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadComments(mRefreshLayout);
            }
        });
    }
}

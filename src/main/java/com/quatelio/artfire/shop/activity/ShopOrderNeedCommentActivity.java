/*
 * Shows the products of one order that can still be reviewed, and opens the review screen for the
 * one tapped. start puts the order id extra, and onCreate reads it, builds the list and sends a
 * single request. analysisData appends the response items to the list the adapter shows, and
 * onCommentClick reads that same list by position.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.adapter.ShopOrderNeedCommentAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopOrderNeedCommentBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ShopOrderNeedCommentActivity extends BaseActivity implements ResponseCallback,
        ShopOrderNeedCommentAdapter.OnCommentClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private Context context;
    private ShopApiImpl requester;
    private HashMap<String, String> params;


    private ShopOrderNeedCommentAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so adding to it and calling
     * notifyDataSetChanged is how new rows appear.
     */
    private ArrayList<ShopOrderNeedCommentBean.AppendDataBean.ListBean> commentList;
    private String orderId;

    public static void start(Activity faActivity, String id) {
        Intent intent = new Intent(faActivity, ShopOrderNeedCommentActivity.class);
        intent.putExtra("orderId", id);
        // Launched for result with request code 4660, which is the code the caller's
        // onActivityResult receives.
        faActivity.startActivityForResult(intent, 4660);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定butter knife
        ButterKnife.bind(this);

        // Null if the launcher put no orderId extra; even then it is still sent as the orderId
        // parameter.
        orderId = getIntent().getStringExtra("orderId");

        context = this;
        requester = new ShopApiImpl();
        // The list and adapter must exist before the request, because the response handler appends
        // to commentList.
        initRecyclerView();
        requestData();

    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager);
        commentList = new ArrayList<>();
        adapter = new ShopOrderNeedCommentAdapter(context, R.layout.shop_wait_comment_adapter, commentList);
        recycleView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentClick(int postion) {
        // The position indexes commentList directly, so it must match the adapter's row order;
        // productId becomes a string by concatenation with an empty string.
        ShopCommentToThingActivity.start((Activity) context, commentList.get(postion).getCommentId(), commentList.get(postion).getListImg(), commentList.get(postion).getTitle(), commentList.get(postion).getProductId()+"");
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_comment_center);
    }

    @Override
    public void analysisData(String tag, Object o, int requestCode) {
        // Only the SHOP_NEED_TO_COMMENT tag set in requestData is handled; any other tag is
        // ignored.
        switch (tag) {
            case "SHOP_NEED_TO_COMMENT":
                ShopOrderNeedCommentBean bean = (ShopOrderNeedCommentBean) o;
                // Items are appended, not replaced, so calling requestData again shows each row
                // twice.
                commentList.addAll(bean.getAppendData().getList());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void requestData() {
        // The map is created once and reused, and each call overwrites the same keys.
        if (params == null) {
            params = new HashMap<>();
        }
        // On the first call, an empty umiid or utoken is left out of the request entirely.
        if(!TextUtils.isEmpty(AppConfig.userUmiid)){
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        if(!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("orderId", orderId);

        requester.requestSearch(this, this,
                ApiUrls.getOrderProductListUrl, "SHOP_NEED_TO_COMMENT",
                params, true, true, false, null);
    }

    /**
     * Failures are ignored here, so the list keeps whatever it showed, which on the first request
     * is nothing.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestCode) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_order_need_comment;
    }

    @Override
    public void wingetListener() {

    }
}

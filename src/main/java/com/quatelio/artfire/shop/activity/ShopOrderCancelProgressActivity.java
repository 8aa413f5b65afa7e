/*
 * Shows the refund progress of one order. start launches this screen with the order id, onCreate
 * reads that id and requests the cancel record, and analysisData fills the order number, status,
 * coupon line, online-pay line and step list from the reply. The refund detail panel is shown only
 * when the reply's isPay equals 1. Tapping the copy label puts the displayed order number on the
 * clipboard.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.adapter.ShopOrderCancelProgressAdapter;
import com.quatelio.artfire.shop.bean.ShopOrderCancelProgressBean;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 退款进度界面
 */

public class ShopOrderCancelProgressActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_cancel_detail)
    LinearLayout llCancelDetail;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_online_pay)
    TextView tvOnlinePay;

    private Context context;
    private String orderId;
    private ClipboardManager clipboardManager;
    private List<ShopOrderCancelProgressBean.AppendDataBean.CancelListBean> cancelList;
    private ShopOrderCancelProgressAdapter adapter;
    private ShopApiImpl shopRequest;
    private HashMap<String, String> params;

    /**
     * Opens this screen for a result with request code 4660, passing id under the "orderId" extra
     * that onCreate reads back.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, ShopOrderCancelProgressActivity.class);
        intent.putExtra("orderId", id);
        activity.startActivityForResult(intent, 4660);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Set before setupRecyclerView, whose adapter is built with it.
        context = this;
        orderId = getIntent().getStringExtra("orderId");
        // Held for the copy action in onClick.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        setupRecyclerView();

        requestCancelRecord();
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_refund_progress);
    }

    @Override
    public void wingetListener() {
        tvCopy.setOnClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_cancel_progress;
    }

    @Override
    public void analysisData(String url, Object result, int id) {
        // Only the "SHOP_CANCEL_RECORD" tag is handled; replies with any other tag are ignored.
        if (url.equals("SHOP_CANCEL_RECORD")) {
            ShopOrderCancelProgressBean progressBean = (ShopOrderCancelProgressBean) result;
            tvOrderNumber.setText(progressBean.getAppendData().getOrderNumber());
            tvState.setText(progressBean.getAppendData().getCancelStatus());
            // Each line is the money string, then the amount, then the explanation in brackets:
            // with amount 5 and explanation E the text ends in "5 (E)".
            tvCoupon.setText(getString(R.string.string_money) + progressBean.getAppendData().getCancelDetail().getCouponsMoney()
                    + " (" + progressBean.getAppendData().getCancelDetail().getCouponExplain() + ")");
            tvOnlinePay.setText(getString(R.string.string_money) + progressBean.getAppendData().getCancelDetail().getPayMoney()
                    + " (" + progressBean.getAppendData().getCancelDetail().getPayExplain() + ")");
            // Steps are appended to cancelList without clearing it first; a null or empty step
            // list leaves the shown steps as they were.
            if (progressBean.getAppendData().getCancelList() != null && progressBean.getAppendData().getCancelList().size() > 0) {
                cancelList.addAll(progressBean.getAppendData().getCancelList());
                adapter.notifyDataSetChanged();
            }
            // Any isPay value other than 1 hides the detail panel.
            if (progressBean.getAppendData().getIsPay() == 1) {
                llCancelDetail.setVisibility(View.VISIBLE);
            } else {
                llCancelDetail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {

    }

    private void requestCancelRecord() {
        if (shopRequest == null) {
            shopRequest = new ShopApiImpl();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // umiid is put without the emptiness check that utoken gets, so whatever value it holds
        // goes into the map.
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("orderId", orderId);
        // The reply comes back to analysisData under the "SHOP_CANCEL_RECORD" tag.
        shopRequest.requestDownload(this, this, ApiUrls.getCancelScheduleRecordUrl, "SHOP_CANCEL_RECORD", params, true, true, false, null);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        cancelList = new ArrayList<>();
        adapter = new ShopOrderCancelProgressAdapter(R.layout.shop_order_camcel_progress_adapter, cancelList, context);
        recycleView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                //订单号复制到粘贴板
                if (!TextUtils.isEmpty(tvOrderNumber.getText().toString())) {
                    ClipData clipData = ClipData.newPlainText("Label", tvOrderNumber.getText().toString().trim());
                    clipboardManager.setPrimaryClip(clipData);
                    ToastHelper.showToast(context, getString(R.string.string_alread_copy));
                }
                break;
        }
    }


}

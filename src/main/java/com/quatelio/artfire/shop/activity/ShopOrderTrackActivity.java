/*
 * Shows the courier name, tracking number and tracking record list for one order, and copies the
 * tracking number to the clipboard on tap. onCreate reads the order id from the intent, builds the
 * list and sends one request. analysisData then fills the two labels and appends the records. The
 * copy handler copies whatever text the number label holds at tap time.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.adapter.OrderTrackAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.OrderTrackBean;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ShopOrderTrackActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_track_number)
    TextView tvTrackNumber;
    @BindView(R.id.tv_tracker)
    TextView tvTracker;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    private Context context;
    private String orderId;
    private ShopApiImpl requester;
    /**
     * Created on the first request and reused; later calls overwrite the same keys.
     */
    private HashMap<String, String> params;

    private OrderTrackAdapter adapter;
    /**
     * Shared with the adapter, which renders this list; records are added to it, never replaced.
     */
    private List<OrderTrackBean.AppendDataBean.RecordListBean> recordList;
    private ClipboardManager clipboardManager;

    public static void start(Activity faActivity, String orderId) {
        Intent intent = new Intent(faActivity, ShopOrderTrackActivity.class);
        intent.putExtra("orderId", orderId);
        // Started for result with request code 4660, the same code the review-list screen uses.
        faActivity.startActivityForResult(intent, 4660);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定butter knife
        ButterKnife.bind(this);

        context = this;
        orderId = getIntent().getStringExtra("orderId");
        // Fetched once here and reused by the copy handler.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The adapter and list must exist before the request, since the response handler appends
        // to recordList.
        initRecyclerView();
        requestData();
    }


    @Override
    public void wingetListener() {
        // Only the copy label gets a listener, and onClick's switch handles just that id.
        tvCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copying is skipped while the number label is empty, so no clip or toast is
                // produced then.
                if (!TextUtils.isEmpty(tvTrackNumber.getText().toString())) {
                    ClipData mClipData = ClipData.newPlainText("Label", tvTrackNumber.getText().toString().trim());
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastHelper.showToast(context, getString(R.string.string_alread_copy));
                }
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_order_track;
    }

    @Override
    public void analysisData(String tag, Object o, int requestCode) {
        switch (tag) {
            case "SHOP_INFORMATION_URK":
                OrderTrackBean bean = (OrderTrackBean) o;
                tvTrackNumber.setText(bean.getAppendData().getCourierNumber());
                tvTracker.setText(bean.getAppendData().getCourierName());
                // Courier number and name are set in every case. Records are appended only when
                // the list is non-null and non-empty, so an empty result leaves the list
                // untouched.
                if (bean.getAppendData().getRecordList() != null && bean.getAppendData().getRecordList().size() > 0) {
                    recordList.addAll(bean.getAppendData().getRecordList());
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void requestData() {
        // The requester and params are created lazily here, while the review-list screen builds
        // its requester in onCreate.
        if (requester == null) {
            requester = new ShopApiImpl();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // umiid is put even when empty, while utoken is added only when set.
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("orderId", orderId);
        // The tag passed here must match the case label in analysisData, or the response is
        // ignored.
        requester.requestOptions(this, this,
                ApiUrls.getLogisticsInformationUrl, "SHOP_INFORMATION_URK",
                params, true, true, false, null);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        recordList = new ArrayList<>();
        adapter = new OrderTrackAdapter(R.layout.shop_order_track_adapter, recordList, context);
        recycleView.setAdapter(adapter);
    }

    /**
     * Failures are ignored, so the labels and list keep their previous contents.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestCode) {

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_order_trake);
    }
}

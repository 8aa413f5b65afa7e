/*
 * Shows the progress of one withdrawal, identified by the "withdrawid" intent extra. onCreate
 * requests it, and analysisData fills the amount, order, time, payout details and a step list from
 * the response. The first progress entry decides both the header text and what the bottom button
 * does. Below step type 3 the button offers to cancel, which posts a cancel request and opens
 * WalletActivity on success; otherwise it offers to phone the returned contact number. The call
 * path checks CALL_PHONE first and, when it is missing, resumes in onRequestPermissionsResult,
 * which reads the same progressBean stored by the last progress response.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.ExtractProgressAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtractProgressBean;
import com.quatelio.artfire.personalCenter.request.ExtractApi;
import com.quatelio.artfire.personalCenter.request.ExtractRequest;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExtractProgressActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.status1)
    TextView status1;
    @BindView(R.id.status3)
    TextView status3;
    @BindView(R.id.status2)
    TextView status2;
    @BindView(R.id.cancle_posit)
    TextView canclePosit;//取消提现
    @BindView(R.id.tv_extract_progress_money)
    TextView tvExtractProgressMoney; //提现金额
    @BindView(R.id.tv_extract_progress_order)
    TextView tvExtractProgressOrder; //订单编号
    @BindView(R.id.tv_extract_progress_time)
    TextView tvExtractProgressTime;  //申请时间
    @BindView(R.id.textView23)
    TextView textView23;        //提现方式
    @BindView(R.id.tv_pay_tax)
    TextView tvPayTax;      //支付扣税
    @BindView(R.id.tv_receive_tax)
    TextView tvReceiveTax; //到账
    @BindView(R.id.tv_explain)
    TextView tvExplain;    //解释说明
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;

    @BindView(R.id.lv_extract_progress)
    MyListView lvExtractProgress; //提现进度
    /**
     * Used for both the progress query and the cancel request, so it is created in requestProgress
     * before any click can reach the cancel path.
     */
    ExtractApi progressRequest;
    /**
     * Read once from the intent and sent with both the progress request and the cancel request.
     */
    String withdrawId;
    /**
     * 进度列表
     */
    List<ExtractProgressBean.AppendDataBean.ProgressBean> progressList;
    /**
     * 进度适配器
     */
    ExtractProgressAdapter progressAdapter;
    /**
     * Last progress response. The click handlers and onRequestPermissionsResult read the contact
     * phone from it, so they rely on a progress response having arrived first.
     */
    ExtractProgressBean progressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress request goes out here, and its result comes back to analysisData under the
        // key DEPOSIT_PROGRESS.
        requestProgress();
    }

    /**
     * Sets up the empty list and its adapter before the request goes out, so analysisData only has
     * to append into progressList and call notifyDataSetChanged.
     */
    private void requestProgress() {
        progressList = new ArrayList<>();
        progressAdapter = new ExtractProgressAdapter(ExtractProgressActivity.this, progressList);
        lvExtractProgress.setAdapter(progressAdapter);
        withdrawId = getIntent().getStringExtra("withdrawid");
        progressRequest = new ExtractRequest();
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("withdrawid", withdrawId);
        // The key string passed here is what analysisData matches to route the response.
        progressRequest.fetchExtractProgress(this, this, ApiUrls.getWithdrawApplyUrl, "DEPOSIT_PROGRESS", params, true, true, true, null);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_extract_progress);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_extract_progress;
    }


    /**
     * Routes responses by key: DEPOSIT_PROGRESS fills the screen and wires the button, and
     * CANCLE_DEPOSIT confirms the cancellation. Any other key is ignored.
     */
    @Override
    public void analysisData(String key, Object data, int id) {
        if (key.equals("DEPOSIT_PROGRESS")) {
            progressBean = (ExtractProgressBean) data;
            //获取提现方式
            if (progressBean.getAppendData().getWithdrawinfo().getModule().equals("1")) {
                llPay.setVisibility(View.VISIBLE);
                llReceive.setVisibility(View.VISIBLE);
                // Pay types 1 and 2 get a fixed label. Type 3 shows the bank name with the number
                // in brackets, so bank name X and number 1234 give "X(1234)". Any other value
                // leaves the label as the layout set it.
                if (progressBean.getAppendData().getWithdrawinfo().getPayType().equals("1")) {
                    textView23.setText("支付宝");
                } else if (progressBean.getAppendData().getWithdrawinfo().getPayType().equals("2")) {
                    textView23.setText("微信零钱");
                } else if (progressBean.getAppendData().getWithdrawinfo().getPayType().equals("3")) {
                    textView23.setText(progressBean.getAppendData().getWithdrawinfo().getBankName() + "(" + progressBean.getAppendData().getWithdrawinfo().getBankNo() + ")");

                }
                tvPayTax.setText(progressBean.getAppendData().getWithdrawinfo().getTaxMoney());
                tvReceiveTax.setText(progressBean.getAppendData().getWithdrawinfo().getIntomoney());
            } else {
                llPay.setVisibility(View.GONE);
                llReceive.setVisibility(View.GONE);
            }

            // An empty or absent explanation leaves whatever text the layout already had.
            if (progressBean.getAppendData().getExplain() != null && !TextUtils.isEmpty(progressBean.getAppendData().getExplain())) {
                tvExplain.setText(progressBean.getAppendData().getExplain());
            }
            // Entries are appended rather than replacing the old ones, so the list grows if
            // DEPOSIT_PROGRESS arrives more than once.
            progressList.addAll(progressBean.getAppendData().getProgress());
            // The first entry drives the header, so the response is expected to carry at least one
            // progress item. With no description, status3 alone shows the title; otherwise status1
            // and status2 show title and description and status3 is hidden. INVISIBLE keeps the
            // hidden views' space in the layout.
            if (TextUtils.isEmpty(progressList.get(0).getStep_desc())) {
                status1.setVisibility(View.INVISIBLE);
                status2.setVisibility(View.INVISIBLE);
                status3.setVisibility(View.VISIBLE);
                status3.setText(progressList.get(0).getStep_title());
            } else {
                status1.setVisibility(View.VISIBLE);
                status2.setVisibility(View.VISIBLE);
                status3.setVisibility(View.INVISIBLE);
                status1.setText(progressList.get(0).getStep_title());
                status2.setText(progressList.get(0).getStep_desc());
            }

            tvExtractProgressMoney.setText(progressBean.getAppendData().getWithdrawinfo().getPrice() + "元");
            // The time is concatenated onto an empty string so it reaches TimeUtils as text
            // whatever its type, and it is shown as year-month-day hours:minutes.
            tvExtractProgressTime.setText(TimeUtils.formatTime("" + progressBean.getAppendData().getWithdrawinfo().getTime(), "yyyy-MM-dd HH:mm"));
            tvExtractProgressOrder.setText(progressBean.getAppendData().getWithdrawinfo().getOrderid());

            //取消
            canclePosit.setVisibility(View.VISIBLE);
            // Step types below 3 label the button as a cancel action, and 3 or above as a contact
            // action. The click handler repeats the same test, so label and action stay matched.
            if (progressList.get(0).getStep_type() < 3) {
                canclePosit.setText("取消提现");

            }
            //联系
            else {
                canclePosit.setText("联系我们");
            }
            progressAdapter.notifyDataSetChanged();

            // Set on each progress response, replacing the previous listener. It reads
            // progressList and progressBean when clicked, not when set.
            canclePosit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressList.get(0).getStep_type() < 3) {
                        final MyDialog dialog = new MyDialog(ExtractProgressActivity.this, "您是否确定取消提现？", "");
                        dialog.setCanel("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOk("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Map<String, String> params = new HashMap<>();
                                params.put("umiid", AppConfig.userUmiid);
                                params.put("utoken", AppConfig.userUtoken);
                                params.put("withdrawid", withdrawId);
                                // Cancel reuses fetchExtractProgress with the cancel URL. The
                                // CANCLE_DEPOSIT key routes its success to the toast and wallet
                                // screen in analysisData.
                                progressRequest.fetchExtractProgress(ExtractProgressActivity.this, ExtractProgressActivity.this, ApiUrls.cancelWithdrawApplyUrl, "CANCLE_DEPOSIT", params, true, true, true, null);
                            }
                        });
                        dialog.show();
                    } else {
                        // The second line of the dialog is the fixed prompt text followed by the
                        // phone number from the response.
                        final MyDialog dialog = new MyDialog(ExtractProgressActivity.this, "您是否确定", "拨打电话" + progressBean.getAppendData().getLinkPhone());
                        dialog.setCanel("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOk("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // ACTION_CALL places the call directly rather than opening the
                                // dialer, so it needs the runtime CALL_PHONE permission. When the
                                // permission is missing, the call is deferred to
                                // onRequestPermissionsResult under request code 111.
                                if (ContextCompat.checkSelfPermission(ExtractProgressActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(ExtractProgressActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 111);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + progressBean.getAppendData().getLinkPhone()));
                                    startActivity(intent);
                                }
                            }
                        });
                        dialog.show();
                    }

                }

            });
        } else if (key.equals("CANCLE_DEPOSIT")) {
            // On success the wallet screen is started; this activity is not finished here.
            ToastHelper.showTopToast(getApplicationContext(), "取消成功");
            Intent intent = new Intent(this, WalletActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Only request code 111, the one used for the call permission, is handled. The call is placed
     * when the first result is granted, and a toast is shown otherwise. The lint suppression
     * covers the ACTION_CALL start, reached here only after the grant check.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + progressBean.getAppendData().getLinkPhone()));
                startActivity(intent);

            } else {
                ToastHelper.showToast(this, getString(R.string.string_camera_permission));
            }
        }
    }

    /**
     * Errors from both the progress and the cancel request are not handled, so a failed progress
     * request leaves the screen with its layout defaults.
     */
    @Override
    public void errorhandle(String key, Call call, Exception e, int id) {
    }

    @Override
    public void wingetListener() {
    }

}

/*
 * Shows the user's wallet balances and routes withdrawal through WeChat binding and real-name
 * verification. onCreate calls initData, which adds a 明细 title action and sends one wallet
 * request. analysisData keeps the returned WalletBean, and refreshWalletViews fills in the
 * amounts, shows at most one of the unbind and unverified banners, and records realNameVerified
 * and phoneNumber. onClick uses that stored state to open BindWeChatActivity, VerifyActivity or
 * ExtractActivity with request code 1, or a dialog; when one of them returns result 1,
 * onActivityResult repeats the request with the same parameter map so the views refresh.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.login.activity.BindWeChatActivity;
import com.quatelio.artfire.personalCenter.bean.WalletBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @des 我的钱包
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {


    /**
     * Bound by WalletActivity_ViewBinding, which looks up each one by id and clears them again in
     * unbind.
     */
    @BindView(R.id.iv_cannot_message)
    ImageView ivCannotMessage;
    @BindView(R.id.tv_wallet_unverified)
    TextView tvWalletUnverified;
    @BindView(R.id.ll_wallet_unverified_lin)
    LinearLayout llWalletUnverifiedLin;
    @BindView(R.id.tv_wallet_unbind)
    TextView tvWalletUnbind;
    @BindView(R.id.ll_wallet_unbind_lin)
    LinearLayout llWalletUnbindLin;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.tv_wallet_rest)
    TextView tvWalletRest;
    @BindView(R.id.tv_wallet_total)
    TextView tvWalletTotal;
    @BindView(R.id.tv_wallet_used)
    TextView tvWalletUsed;
    @BindView(R.id.tv_wallet_processing)
    TextView tvWalletProcessing;
    @BindView(R.id.tv_wallet_deposit)
    TextView tvWalletDeposit;
    @BindView(R.id.tv_cannot)
    TextView tvCannot;
    @BindView(R.id.tv_can)
    TextView tvCan;
    /**
     * Phone from the real-name info of the last response; it is null before any response or when
     * that info is absent, and the deposit button does nothing while it is empty.
     */
    private String phoneNumber;
    ExtensionRequests walletRequestSender;
    /**
     * Last parsed response; it is null until the first reply, which is why the explain icon checks
     * it before use.
     */
    WalletBean walletBean;
    /**
     * Built once in initData and reused by the refresh in onActivityResult.
     */
    Map<String, String> requestParams;
    /**
     * True only when the last response had real-name info with a non-empty name; it decides
     * between ExtractActivity and the verification dialog.
     */
    private boolean realNameVerified;


    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_my_wallet);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void wingetListener() {
        llWalletUnbindLin.setOnClickListener(this);
        llWalletUnverifiedLin.setOnClickListener(this);
        ivCannotMessage.setOnClickListener(this);
        tvWalletDeposit.setOnClickListener(this);
    }

    @Override
    public void errorhandle(String TAG, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String TAG, Object response, int id) {
        DebugLog.log("", "");
        //钱包信息
        walletBean = (WalletBean) response;
        refreshWalletViews();

    }

    //拿到服务器数据后，刷新视图层
    private void refreshWalletViews() {
        //微信绑定信息
        if (walletBean.getAppendData().getWxinfo() == null) {
            // Missing WeChat info shows the unbind banner; the deposit click checks this
            // visibility before anything else.
            llWalletUnbindLin.setVisibility(View.VISIBLE);
        } else {
            llWalletUnbindLin.setVisibility(View.GONE);
        }
        //钱包信息
        if (walletBean.getAppendData().getWalletinfo() != null) {
            // Amounts are rewritten only when wallet info is present; otherwise the previous texts
            // stay.
            tvWalletTotal.setText(DisplayUtils.formatMoney(walletBean.getAppendData().getWalletinfo().getTotal_money()));
            tvWalletRest.setText(DisplayUtils.formatMoney(walletBean.getAppendData().getWalletinfo().getRest_money()));
            tvWalletUsed.setText(DisplayUtils.formatMoney(walletBean.getAppendData().getWalletinfo().getUsed_money()));
            tvWalletProcessing.setText(DisplayUtils.formatMoney(walletBean.getAppendData().getWalletinfo().getProcessing_money()));
            tvCan.setText(DisplayUtils.formatMoney(walletBean.getAppendData().getWalletinfo().getCan_money()));
            tvCannot.setText(DisplayUtils.formatMoney(walletBean.getAppendData().getWalletinfo().getCannot_money()));

        }
        //需要区分已认证于未认证状态，微信绑定优先级高于未实名认证
        if (walletBean.getAppendData().getRealinfo() != null && !TextUtils.isEmpty(walletBean.getAppendData().getRealinfo().getRealname())) {//已经认证过了
            llWalletUnverifiedLin.setVisibility(View.GONE);
            realNameVerified = true;
        } else {//未认证
            // The banners exclude each other. For example, unbound and unverified shows only the
            // unbind banner, bound and unverified shows only the unverified banner, and verified
            // hides the unverified banner.
            if (llWalletUnbindLin.getVisibility() == View.GONE) {
                llWalletUnverifiedLin.setVisibility(View.VISIBLE);
            } else {
                //微信未绑定
                llWalletUnverifiedLin.setVisibility(View.GONE);
            }

            realNameVerified = false;
        }
        // Read after the banners are set, so even an unverified account with real-name info keeps
        // its phone for the deposit checks.
        phoneNumber = walletBean.getAppendData().getRealinfo() != null ? walletBean.getAppendData().getRealinfo().getPhonenumber() : null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wallet_unverified_lin:
                // A missing number is passed as an empty String.
                startActivityForResult(new Intent(WalletActivity.this, VerifyActivity.class).putExtra("phone", phoneNumber != null ? phoneNumber : ""), 1);
                break;
            case R.id.ll_wallet_unbind_lin:
                startActivityForResult(new Intent(WalletActivity.this, BindWeChatActivity.class), 1);
                break;
            case R.id.iv_cannot_message:
                // The icon can be tapped before data arrives; these null checks make such a tap do
                // nothing.
                if (walletBean != null && walletBean.getAppendData() != null && walletBean.getAppendData().getWalletinfo() != null) {
                    showExplainDialog(walletBean.getAppendData().getWalletinfo().getCannot_explain());
                }
                break;
            case R.id.tv_wallet_deposit:
                /*1，绑定微信跳转界面
                 * 2，判断是否实名成功，是跳到提现界面，否跳到实名认证界面
                 *
                 * */
                if (llWalletUnbindLin.getVisibility() == View.VISIBLE) {
                    // An unbound account is sent to bind WeChat first, whatever its verification
                    // state.
                    startActivityForResult(new Intent(WalletActivity.this, BindWeChatActivity.class), 1);
                } else if (TextUtils.isEmpty(phoneNumber)) {//也就是认证信息没有返回过来
                } else {
                    // Verified users go to withdrawal, and the phone is passed on.
                    if (realNameVerified) {
                        Intent intent = new Intent(getApplicationContext(), ExtractActivity.class);
                        intent.putExtra("phone", phoneNumber);
                        startActivityForResult(intent, 1);
                    } else {
                        // Unverified users get a two-button dialog: 稍后 only dismisses it, and 去认证
                        // opens VerifyActivity with request code 1.
                        final MyDialog dialog = new MyDialog(this, "您当前未进行实名认证，不能进行提现操作", "");
                        dialog.setCanel("稍后", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        dialog.setOk("去认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The phone is read again from walletBean; phoneNumber was taken
                                // from this same field in refreshWalletViews and is non-empty on
                                // this path.
                                startActivityForResult(new Intent(getApplicationContext(), VerifyActivity.class).putExtra("phone", walletBean.getAppendData().getRealinfo().getPhonenumber() + ""), 1);
                            }
                        });
                        dialog.show();
                    }
                }

                break;
            case R.id.tv_title_right:
                // A plain startActivity, so no result comes back and returning from the details
                // screen does not reload.
                startActivity(new Intent(this, DetailedActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        // Nothing is reloaded on resume; fresh data comes only from onCreate and onActivityResult.
        super.onResume();
    }

    private void initData() {
        // The right-hand title view becomes the 明细 button, which is handled in onClick.
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText("明细");
        getTitleRightTv().setOnClickListener(this);
        walletRequestSender = new ExtensionRequests();
        requestParams = new HashMap<>();
        // umiid and utoken are left out rather than sent empty when AppConfig has none; want is
        // always 1.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put("want", "1");
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        walletRequestSender.requestWallet(this, this, "GET_WALLET", ApiUrls.getWalletInfoUrl, requestParams, true, true, false, null);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
 /*实名认证成功或绑定微信成功跳回该页时，刷新钱包信息*/
        if (requestCode == 1 && resultCode == 1) {
            // Reuses requestParams, so the refresh sends the same user values as the first load;
            // the first two flags are false here, where initData passes true.
            walletRequestSender.requestWallet(this, this, "GET_WALLET", ApiUrls.getWalletInfoUrl, requestParams, false, false, false, null);
        }
    }

    private void showExplainDialog(String explain) {
        // A single-button dialog for the cannot_explain text; its only handler dismisses it.
        final MyDialog dialog = new MyDialog(this, explain, "");
        dialog.show();
        dialog.setOne();
        dialog.setOk(getString(R.string.know), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}

/*
 * Resets a password using a phone number and a verification code. Clicking the code button starts
 * a countdown on that button and sends an "applyCodex" JSON request. The request carries the
 * trimmed phone and the area code from tvArea. Clicking confirm runs a series of input checks,
 * each ending with a toast and return on failure. When all pass, it sends phone, vcode and passwd
 * to the reset URL with this activity as the callback. The area text is filled in from
 * AreaCodeActivity through onActivityResult. The title comes from the intent's "text" extra.
 */
package com.quatelio.artfire.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.login.callback.DefaultHomeLoginSender;
import com.quatelio.artfire.login.callback.HomeLoginSender;
import com.quatelio.artfire.utils.CodeCountDownTimer;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordRetrievalActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.et_password_retrieval_phone)
    EditText etPasswordRetrievalPhone;
    @BindView(R.id.et_password_retrieval_new_password)
    EditText etPasswordRetrievalNewPassword;
    @BindView(R.id.et_password_retrieval_new_password2)
    EditText etPasswordRetrievalNewPassword2;
    @BindView(R.id.apply_vcode_on_regist_by_phone)
    TextView applyVcodeOnRegistByPhone;
    @BindView(R.id.et_password_retrieval_code)
    EditText etPasswordRetrievalCode;
    @BindView(R.id.tv_password_retrieval_confirm)
    TextView tvPasswordRetrievalConfirm;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;


    /**
     * Created in onCreate and cancelled in onDestroy. Pressing the code button starts it again.
     */
    CodeCountDownTimer codeTimer;
    HomeLoginSender retrievalModel;
    String areaCode;
    String titleText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so applyVcodeOnRegistByPhone is already bound when the timer
        // is given that view.
        initTimerAndModel();

    }

    @Override
    protected void onDestroy() {
        // A null check guards the case where the screen is destroyed before onCreate reached
        // initTimerAndModel. Cancelling stops a running countdown when the screen goes away.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_password_retrieval;
    }

    private void initTimerAndModel(){
        // The arguments are the button it drives, a 60000 ms total and a 1000 ms step, which gives
        // 60 steps.
        codeTimer = new CodeCountDownTimer(
                applyVcodeOnRegistByPhone, 60000, 1000);
        retrievalModel = new DefaultHomeLoginSender();
    }

    @Override
    public String setTitle() {
        // Returns null if the extra is missing. LoginByQuateLioActivity sets it to the
        // password-retrieval text.
        titleText = getIntent().getStringExtra("text");
        return titleText;
    }

    @Override
    public void wingetListener() {
        llArea.setOnClickListener(this);
        tvPasswordRetrievalConfirm.setOnClickListener(this);
        applyVcodeOnRegistByPhone.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                //选择地区
                startActivityForResult(new Intent(this, AreaCodeActivity.class), 105);
                break;
            case R.id.apply_vcode_on_regist_by_phone:
                if (!TextUtils.isEmpty(etPasswordRetrievalPhone.getText().toString())) {
                    // The countdown starts before the request is sent and does not depend on the
                    // request's result. Unlike confirm, this branch checks only that the phone is
                    // not empty, not its length.
                    codeTimer.start();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("method", "applyCodex");
                        JSONObject params = new JSONObject();
                        params.put("type", "1");
                        params.put("phone", etPasswordRetrievalPhone.getText().toString().trim());
                        // Every occurrence of the add_area string is removed from the area label,
                        // and the rest is sent as the area code.
                        params.put("areacode", tvArea.getText().toString().replace(getString(R.string.add_area), ""));
                        json.put("params", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This request is sent with the tag "GET_CODE", and no callback from this
                    // activity is passed.
                    retrievalModel.loginHome(this, "GET_CODE", json, true, true, false, null);
                } else {
                    ToastHelper.showTopToast(this, "手机号码不能为空");
                }

                break;
            case R.id.tv_password_retrieval_confirm:
                if (TextUtils.isEmpty(etPasswordRetrievalPhone.getText().toString())) {
                    ToastHelper.showTopToast(this, "手机号码不能为空");
                    return;
                }
                // Requires exactly 11 characters, the first being "1". The check runs on the
                // untrimmed text, so "13800000000" passes but " 1380000000" fails because its
                // first character is a space.
                if (etPasswordRetrievalPhone.getText().toString().length() != 11 || !etPasswordRetrievalPhone.getText().toString().substring(0, 1).equals("1")) {
                    ToastHelper.showTopToast(this, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etPasswordRetrievalNewPassword.getText().toString())) {
                    ToastHelper.showTopToast(this, "新密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etPasswordRetrievalNewPassword2.getText().toString())) {
                    ToastHelper.showTopToast(this, "确认密码不能空");
                    return;
                }
                if (TextUtils.isEmpty(etPasswordRetrievalCode.getText().toString())) {
                    ToastHelper.showTopToast(this, "验证码不能为空");
                    return;
                }
                if (!etPasswordRetrievalNewPassword.getText().toString().equals(etPasswordRetrievalNewPassword2.getText().toString())) {
                    ToastHelper.showTopToast(this, "请确保两次密码输入一致");
                    return;
                }

                // A minimum of 6 characters, counted after trimming, the same as the value sent
                // below.
                if (etPasswordRetrievalNewPassword.getText().toString().trim().length() < 6) {
                    ToastHelper.showTopToast(this, "请输入大于或等于6位密码");
                    return;
                }
                // Trimmed values are sent. The phone was checked untrimmed above, and the password
                // was checked after trimming.
                Map<String, Object> inparams = new HashMap<>();
                inparams.put("phone",etPasswordRetrievalPhone.getText().toString().trim());
                inparams.put("vcode",etPasswordRetrievalCode.getText().toString().trim());
                inparams.put("passwd",etPasswordRetrievalNewPassword.getText().toString().trim());
                // This is the only request that passes this activity as the ResponseCallback, so
                // its replies come back through analysisData and errorhandle.
                retrievalModel.getWithCallback(this,ApiUrls.resetPasswordUrl,this,"GET_HISTORY_CHAT_URL_PER",inparams,true, true, false,null);
                break;
        }
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        DebugLog.log("","");
        ToastHelper.showTopToast(this, "修改成功");
        finish();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area is applied only for the picker's request code 105, result code 100 and non-null
        // data. Any other result leaves tvArea unchanged.
        if (requestCode == 105 && resultCode == 100 && data != null) {
            tvArea.setText(data.getStringExtra("area"));
        }
    }
}

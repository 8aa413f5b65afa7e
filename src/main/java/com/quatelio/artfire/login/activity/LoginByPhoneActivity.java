/*
 * Login screen for phone number and verification code. It also opens an area-code picker,
 * registration, account login, WeChat authorization and the policy pages. Code and login requests
 * go through a PhoneLoginSubmitter. The screen closes when a LoginEvent with "login_success"
 * arrives on EventBus, or when a registration or account-login screen returns. The activity result
 * (200 or 201) is set once in onCreate, so any way of closing returns it.
 */
package com.quatelio.artfire.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.login.callback.DefaultPhoneLoginSubmitter;
import com.quatelio.artfire.login.callback.PhoneLoginSubmitter;
import com.quatelio.artfire.login.event.LoginEvent;
import com.quatelio.artfire.utils.CodeCountDownTimer;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.WechatAuth;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页
 */
public class LoginByPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.apply_code_on_login_by_phone)
    TextView applyCodeOnLoginByPhone;
    @BindView(R.id.code_on_login)
    EditText codeOnLogin;
    @BindView(R.id.login_on_login_by_phone)
    TextView loginOnLoginByPhone;
    @BindView(R.id.btn_weixin_login)
    TextView btnWeixinLogin;
    @BindView(R.id.weixin_login_on_login_by_phone)
    RelativeLayout weixinLoginOnLoginByPhone;
    @BindView(R.id.login_on_quatelio_code)
    TextView loginOnQuatelioCode;
    @BindView(R.id.btn_register_on_login_by_phone)
    TextView btnRegisterOnLoginByPhone;
    @BindView(R.id.btn_show_protocol_on_regist_by_phone)
    TextView tvRegistPolicy;//注册协议
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_text)
    TextView tvText;


    /**
     * Created in wingetListener together with the countdown timer, and used by both the code and
     * the login requests.
     */
    private PhoneLoginSubmitter requester;
    CodeCountDownTimer countDownTimer;
    String areaCode = null;
    private boolean returnToFragment;

    @Override
    public String setTitle() {
        return getResources().getString(R.string.login);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    public void wingetListener() {
        llArea.setOnClickListener(this);
        applyCodeOnLoginByPhone.setOnClickListener(this);
        btnRegisterOnLoginByPhone.setOnClickListener(this);
        loginOnQuatelioCode.setOnClickListener(this);
        loginOnLoginByPhone.setOnClickListener(this);
        weixinLoginOnLoginByPhone.setOnClickListener(this);
        tvRegistPolicy.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);

        requester = new DefaultPhoneLoginSubmitter();
        // The countdown is tied to the apply-code button: 60000 ms in total with a tick every 1000
        // ms, so 60 ticks.
        countDownTimer = new CodeCountDownTimer(applyCodeOnLoginByPhone, 60000L, 1000L);//申请验证码倒计时60秒
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // This registration is undone in onDestroy. Without that, EventBus would keep a reference
        // to the finished activity.
        EventBus.getDefault().register(this);
        // A missing extra counts as false, which gives result 201.
        returnToFragment = getIntent().getBooleanExtra("fragment_to", false);
        setLoginResult();
    }

    //是否是Fragment跳转
    private void setLoginResult() {
        if (returnToFragment) {
            setResult(200);
        } else {
            setResult(201);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_area:
                // Request code 105 is matched in onActivityResult to read the chosen area.
                startActivityForResult(new Intent(LoginByPhoneActivity.this, AreaCodeActivity.class), 105);
                break;
            case R.id.btn_show_protocol_on_regist_by_phone:
                //用户协议
                UrlRouter.route(this, ApiUrls.registerUrl, true);
                break;
            case R.id.tv_privacy_policy:
                //隐私政策
                UrlRouter.route(this, ApiUrls.privacyUrl, true);
                break;
            case R.id.apply_code_on_login_by_phone://申请验证码
                // Only emptiness is checked here. The number is trimmed before sending, and the
                // countdown starts before the request goes out.
                if (!TextUtils.isEmpty(phoneNumber.getText().toString())) {//手机号不为空
                    countDownTimer.start();
                    JSONObject params = new JSONObject();
                    try {
                        params.put("method", "applyCodex");
                        JSONObject terminal = new JSONObject();
                        terminal.put("type", "1");
                        terminal.put("phone", phoneNumber.getText().toString().trim());
                        // The area code is the area label's text with the R.string.add_area text
                        // removed.
                        terminal.put("areacode", tvArea.getText().toString().replace(getString(R.string.add_area), ""));
                        params.put("params", terminal);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    requester.loginByPhone(this, "GET_CODE", params, true, true, false, null);
                } else {//手机号为空
                    ToastHelper.showToast(LoginByPhoneActivity.this, getString(R.string.phone_not_null));
                }
                break;
            case R.id.btn_register_on_login_by_phone://注册
                // Request code 100 is shared with account login. Any result from either screen
                // closes this one.
                startActivityForResult(new Intent(this, RegisterByPhoneActivity.class), 100);
                break;
            case R.id.login_on_quatelio_code://艺花账号登录
                startActivityForResult(new Intent(this, LoginByQuateLioActivity.class), 100);
                break;
            case R.id.login_on_login_by_phone://登录
                String number = phoneNumber.getText().toString();
                String code = codeOnLogin.getText().toString();
                //手机验证码登录
                if (!TextUtils.isEmpty(number)) {//手机号不能空
                    // The empty case is checked first so it gets its own message. Then the length
                    // must be exactly 6; for example, "12345" gets the second message.
                    if (code.length() == 0) {//验证码不能空
                        ToastHelper.show(this, " 验证码不能为空 ");
                        return;
                    }
                    if (code.length() != 6) {//验证码不完整
                        ToastHelper.show(this, " 请输入正确的验证码 ");
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("phone", number);
                    params.put("code", code);
                    params.put("client", AppConfig.appType);
                    params.put("type", "1");//方式分类 1 表示手机登录
                    params.put("version", AppConfig.appVersionName);//App版本号
                    try {
                        // Stored guide choices are added only when non-empty. Any exception, such
                        // as a stored value that is not a String, is caught, and login goes on
                        // without these fields.
                        String guide6vSelect2 = (String) SpUtils.get(LoginByPhoneActivity.this, AppConfig.guide6vSelect2Key, "");
                        String guide6vSelect1 = (String) SpUtils.get(LoginByPhoneActivity.this, AppConfig.guide6vSelect1Key, "");
                        if (guide6vSelect1 != null && !TextUtils.isEmpty(guide6vSelect1)) {
                            params.put("drawingLevel", "" + guide6vSelect1);
                        }
                        if (guide6vSelect2 != null && !TextUtils.isEmpty(guide6vSelect2)) {
                            params.put("tags", "" + guide6vSelect2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The string map becomes the JSON body, so every value goes out as a JSON
                    // string.
                    requester.loginByPhone(this, "LOGIN_BY_PHONE", new JSONObject(params), true, true, false, null);//手机号登录
                } else {
                    ToastHelper.show(this, getString(R.string.phone_not_null));
                }
                break;
            case R.id.weixin_login_on_login_by_phone://微信登录
                WechatAuth.sendWechatAuth(LoginByPhoneActivity.this);
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so it stops updating the button after the activity is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//关闭当前页面
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored for request 100; returning from registration or account login
        // always closes this screen.
        if (requestCode == 100) {
            finish();
        } else if (requestCode == 105) {
            // Only result code 100 from the area picker updates the label, and only when it
            // returned an intent; the "area" extra is shown as is.
            if (resultCode == 100) {
                //获取intent里面的areacode
                if (data != null) {
                    tvArea.setText(data.getStringExtra("area"));
                }
            }
        }
    }

    @Subscribe //登录事件
    public void onEventMainThread(LoginEvent event) {
        // Only "login_success" closes the screen; other messages are ignored.
        if (event.getMessage().equals("login_success")) {
            finish();
        }
    }
}

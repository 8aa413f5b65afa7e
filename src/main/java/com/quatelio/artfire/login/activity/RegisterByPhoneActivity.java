/*
 * Registers a new account with a phone number and a texted code, then logs straight in. Taps on
 * the area row, the code button, the protocol and privacy links and the register button all reach
 * onClick. onClick builds JSON requests and hands them to the request dispatcher with a tag.
 * Replies come back through analysisData, which uses that tag to tell the code reply from the
 * registration reply. The phone number and password kept in fields by the register tap are reused
 * to build the login request once registration succeeds. The area row opens a picker whose result
 * replaces the area text that both requests read.
 */
package com.quatelio.artfire.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.login.callback.DefaultPhoneLoginSubmitter;
import com.quatelio.artfire.login.callback.LoginRequestDispatcher;
import com.quatelio.artfire.login.callback.RequestSenderImpl;
import com.quatelio.artfire.utils.CodeCountDownTimer;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;

import java.security.SecureRandom;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterByPhoneActivity extends BaseActivity implements View.OnClickListener,ResponseCallback{

    @BindView(R.id.edit_phone_on_regist_by_phone)
    EditText editPhoneOnRegistByPhone;
    @BindView(R.id.edit_vcode_on_regist_by_phone)
    EditText editVcodeOnRegistByPhone;
    @BindView(R.id.apply_vcode_on_regist_by_phone)
    TextView applyVcodeOnRegistByPhone;
    @BindView(R.id.btn_show_protocol_on_regist_by_phone)
    TextView btnShowProtocolOnRegistByPhone;
    @BindView(R.id.regist_on_regist_by_phone)
    TextView registOnRegistByPhone;
    CodeCountDownTimer countDownTimer;//倒计时
    /**
     * These are the tags passed with each request and matched in analysisData; POST_USER_ENTRY_URL
     * tags the login sent after registration succeeds.
     */
    final static String POST_USER_ENTRY_URL="POST_USER_ENTRY_URL";
    final static String REGISTERED_ARTFIRE_ACCOUNT="REGISTERED_ARTFIRE_ACCOUNT";
    final static String GET_CODE="GET_CODE";
    String password ,phone ,vcode;
    LoginRequestDispatcher httpRequest;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_privacy_policy )
    TextView tvPrivacyPolicy;
    @Override
    public int setLayoutId() {
        return R.layout.activity_register_by_phone;
    }

    /**
     * Every clickable view shares this one listener, so onClick tells them apart only by view id.
     */
    @Override
    public void wingetListener() {
        llArea.setOnClickListener(this);
        applyVcodeOnRegistByPhone.setOnClickListener(this);
        btnShowProtocolOnRegistByPhone.setOnClickListener(this);
        registOnRegistByPhone.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_register_by_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dispatcher and timer are created after super.onCreate; the timer is given the code
        // button field, so that field must already be set when this runs.
        initHelpers();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from ticking on the code button once the screen is gone;
        // the null check covers a destroy before initHelpers ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initHelpers(){
        httpRequest = new RequestSenderImpl();
        // The countdown lasts one minute in total and ticks once a second on the code button.
        countDownTimer =new CodeCountDownTimer(applyVcodeOnRegistByPhone,60*1000,1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_area:{
                // Request code 105 is matched again in onActivityResult to accept the chosen area.
                startActivityForResult(new Intent(RegisterByPhoneActivity.this, AreaCodeActivity.class) , 105) ;
                break;
            }
            case R.id.btn_show_protocol_on_regist_by_phone:{
                UrlRouter.route(RegisterByPhoneActivity.this, ApiUrls.registerUrl, true);
                break;
            }
            case R.id.tv_privacy_policy:{
                UrlRouter.route(RegisterByPhoneActivity.this, ApiUrls.privacyUrl, true);
                break;
            }
            case R.id.apply_vcode_on_regist_by_phone:{
                // The countdown starts as soon as a phone number is present, before any reply from
                // the server arrives.
                if(!TextUtils.isEmpty(editPhoneOnRegistByPhone.getText().toString())) {
                    countDownTimer.start();
                    JSONObject requestData =new JSONObject();
                    try {
                        requestData.put("method", "applyCodex");
                        JSONObject paramsData =new JSONObject();
                        paramsData.put("type", "1");
                        paramsData.put("version", AppConfig.appVersionName);
                        paramsData.put("client", AppConfig.appType);
                        // The code request and registration both send the trimmed number.
                        paramsData.put("phone", editPhoneOnRegistByPhone.getText().toString().trim());
                        // The area sent is the shown area text with every occurrence of the
                        // add_area string removed, so only the code itself goes out; the register
                        // request and the 86 check strip it the same way.
                        paramsData.put("areacode",tvArea.getText().toString().replace(getString(R.string.add_area),""));
                        requestData.put("params", paramsData);

                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    // The code request goes out as JSON to the user-entry endpoint, and its reply
                    // returns to analysisData under GET_CODE.
                    httpRequest.requestWithJson(this , ApiUrls.userEntryUrl , this ,GET_CODE,requestData , true,true,false,null);

                }else {
                    ToastHelper.showTopToast(RegisterByPhoneActivity.this, "手机号码不能为空");
                }
                break;

            }
            case R.id.regist_on_regist_by_phone:{
                phone =editPhoneOnRegistByPhone.getText().toString().trim();
                vcode =editVcodeOnRegistByPhone.getText().toString();
                // Draws a six-digit password on the first tap only: nextInt(900000) gives 0 to
                // 899999, so adding 100000 yields 100000 to 999999, e.g. 42 becomes "100042".
                // analysisData later logs in with whatever phone and password the latest tap
                // stored.
                if (password == null) {
                    password =""+(100000 + new SecureRandom().nextInt(900000));
                }

                if(TextUtils.isEmpty(phone)){
                    ToastHelper.showTopToast(RegisterByPhoneActivity.this , "手机号不能为空");
                    return;

                }else {
                    // Length and leading digit are checked only for area 86: the number must be 11
                    // characters starting with 1, so 13812345678 passes while 23812345678 or a
                    // 10-digit number is refused. Other areas only need a non-empty number.
                    if (tvArea.getText().toString().replace(getString(R.string.add_area),"").equals("86")){

                        if (phone.length()!=11||!phone.substring(0,1).equals("1")) {
                            ToastHelper.showTopToast(RegisterByPhoneActivity.this, "请输入正确的手机号");
                            return;
                        }

                    }
                }
                if(TextUtils.isEmpty(vcode)){
                    ToastHelper.showTopToast(RegisterByPhoneActivity.this , "验证码不能为空");
                    return;
                }else {
                    // The code is taken untrimmed and must be exactly six characters long; whether
                    // they are digits is not checked.
                    if(vcode.length()!=6) {
                        ToastHelper.showToast(RegisterByPhoneActivity.this , " 请输入正确的验证码 ");
                        return;
                    }
                }

                JSONObject requestData =new JSONObject();
                try {
                    requestData.put("phone", phone);
                    requestData.put("vcode", vcode);
                    // This request names the password passWord, while the login request built in
                    // analysisData names it passwd.
                    requestData.put("passWord", password);
                    requestData.put("client", AppConfig.appType);
                    requestData.put("areaCode", tvArea.getText().toString().replace(getString(R.string.add_area),""));
                    // The stored onboarding choices are read with an empty default, and each is
                    // added only when non-empty, so drawingLevel and tags are left out entirely
                    // when nothing was chosen.
                    String tag = (String) SpUtils.get(this, AppConfig.guide6vSelect2Key, "");
                    String level = (String) SpUtils.get(this, AppConfig.guide6vSelect1Key, "");
                    if (level != null && !TextUtils.isEmpty(level)) {
                        requestData.put("drawingLevel", ""+level);
                    }
                    if (tag != null && !TextUtils.isEmpty(tag)) {
                        requestData.put("tags", ""+tag);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlike the code request, this one posts the JSON as a text body to
                // registerV6Url; its reply arrives in analysisData under
                // REGISTERED_ARTFIRE_ACCOUNT.
                httpRequest.requestWithText(RegisterByPhoneActivity.this, this, REGISTERED_ARTFIRE_ACCOUNT, ApiUrls.registerV6Url, requestData.toString(),true,true,false,null);

                break;
            }
            default:
                break;

        }
    }



    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag ,Object data, int id) {
        // Each reply is routed by the tag given with its request: GET_CODE, then
        // REGISTERED_ARTFIRE_ACCOUNT.
        if (tag.equals(GET_CODE)) {
            ToastHelper.showToast(RegisterByPhoneActivity.this, "  验证码已发送，请注意查收  ");

        }
        if (tag.equals(REGISTERED_ARTFIRE_ACCOUNT)) {
            // The login reuses the register tap's values: uname is the phone number and passwd the
            // generated password. Its type is fixed at "0", where the code request sent "1".
            JSONObject requestData =new JSONObject();
            try {
                requestData.put("method", "loginx");
                JSONObject paramsData =new JSONObject();
                paramsData.put("uname", ""+phone);
                paramsData.put("passwd", ""+password);
                paramsData.put("type", "0");
                paramsData.put("client", AppConfig.appType);
                paramsData.put("version", AppConfig.appVersionName);
                requestData.put("params", paramsData);

            }catch (JSONException e){
                e.printStackTrace();
            }
            // The login screen's submitter stores the session from the reply and closes this screen.
            new DefaultPhoneLoginSubmitter().loginByPhone(this, POST_USER_ENTRY_URL, requestData, true, true, false, null);
            // The welcome toast uses the application context, so showing it does not depend on
            // this screen staying open.
            ToastHelper.showToast(AppConfig.appContext , "  欢迎来到画坊  ");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker started with code 105 that returns result 100 with data changes the
        // area; any other result leaves the previous area shown.
        if(requestCode==105 && resultCode==100 && data != null){
            tvArea.setText(data.getStringExtra("area"));
        }
    }
}

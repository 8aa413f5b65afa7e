/*
 * Lets a user who signed in through WeChat attach a phone number. onCreate parses the login JSON
 * passed as the "response" extra into userData and shows its O2 avatar. Clicking the area row
 * opens AreaCodeActivity, and its result fills tvArea. The code button starts the countdown and
 * posts applyCodex; the bind button checks the input and posts bindPhone with the O1 umiid and
 * utoken. Each request passes this activity as callback with a tag, so analysisData and
 * errorhandle branch on "GET_CODE" or "BIND_PHONE". A successful bind copies O1 into AppConfig,
 * saves it and opens HomeActivity2.
 */
package com.quatelio.artfire.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.login.callback.CodeBindRequester;
import com.quatelio.artfire.login.callback.DefaultCodeBindRequester;
import com.quatelio.artfire.utils.CodeCountDownTimer;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.WebViewInjector;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *绑定手机
 */

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.weixin_headimg_on_bind_phone)
    ImageView weixinHeadimgOnBindPhone;
    @BindView(R.id.weixin_nickname_on_bind_phone)
    TextView weixinNicknameOnBindPhone;
    @BindView(R.id.text_reg_has_read_on_bind_phone)
    TextView textRegHasReadOnBindPhone;
    @BindView(R.id.apply_vcode_on_bind_phone)
    TextView applyVcodeOnBindPhone;
    @BindView(R.id.btn_show_protocol_on_bind_phone)
    TextView btnShowProtocolOnBindPhone;
    @BindView(R.id.edit_phone_on_bind_phone)
    EditText editPhoneOnBindPhone;
    @BindView(R.id.edit_apply_code_on_bind_phone)
    EditText editApplyCodeOnBindPhone;
    @BindView(R.id.code_label_on_bind_phone)
    TextView codeLabelOnBindPhone;
    @BindView(R.id.bind_on_bind_phone)
    TextView bindOnBindPhone;

    @BindView(R.id.ll_area)
    LinearLayout llArea;

    @BindView(R.id.tv_area)
    TextView tvArea;

    /**
     * Raw login JSON from the "response" intent extra; userData is parsed from it once and reused
     * by the bind request and by analysisData.
     */
    String responseJson;

    /**
     * Shared by onClick (start), errorhandle (cancel and finish) and onDestroy (cancel), and tied
     * to the code-request view.
     */
    CodeCountDownTimer countDownTimer;
    UserDataBean userData;
    /**
     * Sends both the code request and the bind request; replies come back through this activity's
     * ResponseCallback methods.
     */
    CodeBindRequester apiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {

        responseJson = getIntent().getStringExtra("response");

        //手机号+验证码登录请求接口
        apiRequest = new DefaultCodeBindRequester();

        // One timer serves every code request for the life of the activity; onClick restarts it on
        // each tap.
        countDownTimer = new CodeCountDownTimer(applyVcodeOnBindPhone, 60000, 1000);

        //解析从服务器返回的json
        userData = GsonUtil.fromJson2(responseJson, UserDataBean.class);

        // The avatar is loaded only when O2 exists and its headimgurl is non-empty; otherwise the
        // image view keeps what the layout gives it.
        if (userData.getAppendData().getO2() != null && null != userData.getAppendData().getO2().getHeadimgurl() && !TextUtils.isEmpty(userData.getAppendData().getO2().getHeadimgurl()))
            ImageLoader2.loadCircleAvatar(userData.getAppendData().getO2().getHeadimgurl(), weixinHeadimgOnBindPhone);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_bind_phone);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_phone;
    }


    @Override
    public void wingetListener() {
        // Only these four views react to clicks, and onClick switches on their ids.
        llArea.setOnClickListener(this);
        applyVcodeOnBindPhone.setOnClickListener(this);
        btnShowProtocolOnBindPhone.setOnClickListener(this);
        bindOnBindPhone.setOnClickListener(this);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        // Only a failed code request resets the countdown. cancel stops further ticks, and
        // onFinish is called by hand so the timer's end-of-count handling runs at once. A failed
        // bind leaves the timer alone, and both cases show the same network-failure toast.
        if ("GET_CODE".equals(tag) && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        ToastHelper.showToast(this, " 网络请求失败，请稍后重试 ");
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it does not keep ticking against the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_area:
                // Request code 105 is matched in onActivityResult together with result code 100.
                startActivityForResult(new Intent(this, AreaCodeActivity.class), 105);

                break;
            case R.id.apply_vcode_on_bind_phone:
                // Only an empty phone field is rejected here; there is no format or length check
                // before the code request.
                if(!TextUtils.isEmpty(editPhoneOnBindPhone.getText().toString())) {
                    // The countdown starts as soon as the request is issued; errorhandle ends it if it fails.
                    countDownTimer.start();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("method", "applyCodex");

                        JSONObject params = new JSONObject();
                        params.put("type", "2");
                        params.put("version", AppConfig.appVersionName);
                        params.put("client",AppConfig.appType);
                        params.put("phone", editPhoneOnBindPhone.getText().toString().trim());//手机号码

                        // The area code is the row's text with every occurrence of the add_area
                        // string removed; before any selection it is whatever tvArea shows from
                        // the layout.
                        params.put("areacode", tvArea.getText().toString().replace(getString(R.string.add_area),""));

                        jsonObject.put("params", params);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The tag "GET_CODE" is what analysisData and errorhandle later test to tell
                    // this request apart from the bind request.
                    apiRequest.sendCodeOrBind(this,
                            ApiUrls.userEntryUrl,
                            this,
                            "GET_CODE",
                            jsonObject,
                            true,
                            true,
                            false,
                            null);
                }else{
                    ToastHelper.showTopToast(this,"手机号码不能为空");
                }
                break;
            case R.id.btn_show_protocol_on_bind_phone:

                UrlRouter.route(this, ApiUrls.registerUrl, true);
                break;
            case R.id.bind_on_bind_phone:
                // The untrimmed text decides the empty checks and the code length, while the phone
                // that is sent is read again from the field and trimmed.
                String currentPhoneStr = editPhoneOnBindPhone.getText().toString();
                String currentVcodeStr = editApplyCodeOnBindPhone.getText().toString();
                if(!TextUtils.isEmpty(currentPhoneStr)){
                    if (currentVcodeStr.length() != 0) {
                        // Checks run in order: phone non-empty, code non-empty, code exactly six
                        // characters. For example, "12345" has length 5, so it gets the wrong-code
                        // toast and no request is sent.
                        if (currentVcodeStr.length() != 6) {
                            ToastHelper.showToast(this, " 请输入正确的验证码 ");
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("method", "bindPhone");
                                JSONObject params = new JSONObject();
                                params.put("vcode", currentVcodeStr);
                                params.put("client",AppConfig.appType);

                                params.put("phone", editPhoneOnBindPhone.getText().toString().trim());//手机号码
                                // The account id and token come from the O1 part of the login
                                // response held in userData, not from anything the user typed.
                                params.put("umiid", userData.getAppendData().getO1().getUmiid());
                                params.put("utoken", userData.getAppendData().getO1().getUtoken());
                                params.put("areacode", tvArea.getText().toString().replace(getString(R.string.add_area),""));

                                jsonObject.put("params", params);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Tagged "BIND_PHONE"; a successful reply drives the session setup in
                            // analysisData.
                            apiRequest.sendCodeOrBind(this,
                                    ApiUrls.userEntryUrl,
                                    this,
                                    "BIND_PHONE",
                                    jsonObject,
                                    true,
                                    true,
                                    false,
                                    null);
                        }
                    } else {
                        ToastHelper.showToast(this, " 验证码不能为空 ");
                    }
                }else{
                    ToastHelper.showToast(this, getString(R.string.phone_not_null));
                }

                break;
        }
    }

    @Override
    public void analysisData(String tag, Object result, int id) {
        // result is not read. On a successful bind every stored value comes from userData, the
        // response that opened this screen.
        if (tag.equals("BIND_PHONE")) {
            // Concatenating with "" turns umiid into its string form for AppConfig.
            AppConfig.userUmiid = "" + userData.getAppendData().getO1().getUmiid();
            AppConfig.userUtoken = userData.getAppendData().getO1().getUtoken();
            AppConfig.userUmid = userData.getAppendData().getO1().getUmid();

            AppConfig.userUmphone = userData.getAppendData().getO1().getUmphone();
            AppConfig.userUmalias = userData.getAppendData().getO1().getUmalias();
            AppConfig.userUmsmallpic = userData.getAppendData().getO1().getUmsmallpic();
            AppConfig.userTimUserSig = userData.getAppendData().getO1().getTimusersig();

            // These optional fields overwrite AppConfig only when non-empty, so an earlier value
            // is kept when the response leaves one blank.
            if (!TextUtils.isEmpty(userData.getAppendData().getO1().getPaynumcr1())) {
                AppConfig.payNumCr1 = userData.getAppendData().getO1().getPaynumcr1();
            }
            if (!TextUtils.isEmpty(userData.getAppendData().getO1().getPaynumcrs())) {
                AppConfig.payNumCrs = userData.getAppendData().getO1().getPaynumcrs();
            }
            if (!TextUtils.isEmpty(userData.getAppendData().getO1().getPaynumsc())) {
                AppConfig.payNumSc = userData.getAppendData().getO1().getPaynumsc();
            }
            if (!TextUtils.isEmpty(userData.getAppendData().getO1().getUmcareer())) {
                AppConfig.userJob = userData.getAppendData().getO1().getUmcareer();
            }
            if(null!=userData.getAppendData().getO1()&&!TextUtils.isEmpty(userData.getAppendData().getO1().getUmsex())){
                AppConfig.userSex=userData.getAppendData().getO1().getUmsex();
            }

            if (null!= userData.getAppendData().getO2()&&!TextUtils.isEmpty(userData.getAppendData().getO2().getHeadimgurl())) {
                AppConfig.userWxIcon = userData.getAppendData().getO2().getHeadimgurl();
            }

            if (userData.getAppendData().getO1().getUmcity() != null && !TextUtils.isEmpty(userData.getAppendData().getO1().getUmcity())) {
                AppConfig.userUmcity = userData.getAppendData().getO1().getUmcity() + "";
            }

            if (userData.getAppendData().getO1().getUmbirth() != null && !TextUtils.isEmpty(userData.getAppendData().getO1().getUmbirth())) {
                AppConfig.userUmbirth = userData.getAppendData().getO1().getUmbirth() + "";
            }

            if (null != userData.getAppendData().getO1()) {
                // The whole O1 is serialized to JSON, kept as userO1 and passed to
                // WebViewInjector.syncLoginInfo.
                AppConfig.userO1 = GsonUtil.toJson2(userData.getAppendData().getO1()).toString();
                WebViewInjector.syncLoginInfo(AppConfig.userO1);
            }

            // AppConfig is fully filled before SpUtils.saveUserData runs, and HomeActivity2 opens
            // afterwards; this activity is not finished here.
            AppConfig.isShowPop = true;
            AppConfig.isLoggedIn = true;
            SpUtils.saveUserData(BindPhoneActivity.this);

            startActivity(new Intent(this, HomeActivity2.class));
        } else if(tag.equals("GET_CODE")){

            // For GET_CODE only a confirmation toast is shown, and the countdown started in
            // onClick keeps running.
            ToastHelper.showToast(this, "  验证码已发送，请注意查收  ");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 105 that carries result code 100 changes tvArea, and only when
        // data is present; the "area" extra then replaces the row's text.
        if(requestCode==105&&resultCode==100){
            if(data!=null)
            tvArea.setText(data.getStringExtra("area"));
        }
    }
}

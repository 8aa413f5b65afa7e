/*
 * The WeChat SDK delivers its result intent here, and handleIntent routes it to onReq or onResp. A
 * rejected response and each outcome of the bind request close the activity. On the login branch
 * the activity is handed to DefaultPhoneLoginSubmitter. The overridden finish then announces a
 * completed login, using the loggingIn flag that was set before that request.
 */
package com.quatelio.artfire.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.login.callback.DefaultPhoneLoginSubmitter;
import com.quatelio.artfire.login.event.LoginEvent;
import com.quatelio.artfire.utils.SpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权回调（WechatAuth 发起）：未登录时用授权 code 登录，需要绑定手机号时转到 BindPhoneActivity；
 * 已登录时把微信绑定到当前账号。结果以 LoginEvent 交给登录页（"login_success"）和绑定页（"bind_wx"）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    /**
     * True only on the login branch. finish pairs it with a non-empty token, so a bind or a failed
     * login posts no login_success.
     */
    private boolean loggingIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, false);
        // Dispatches the launching intent to onReq or onResp on this handler.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step when a running instance is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that start on the WeChat side are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or non-authorization responses close without any network call.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("code", ((SendAuth.Resp) resp).code);
            params.put("client", AppConfig.appType);
            params.put("version", AppConfig.appVersionName);
            // An empty token means nobody is signed in, so the code logs in; otherwise it binds
            // WeChat to the signed-in account.
            if (TextUtils.isEmpty(AppConfig.userUtoken)) {
                //微信登录：type 2
                params.put("type", "2");
                loggingIn = true;
                new DefaultPhoneLoginSubmitter().loginByPhone(this, "LOGIN_BY_PHONE", params, true, true, false, null);
            } else {
                //绑定微信
                params.put("umiid", AppConfig.userUmiid);
                params.put("utoken", AppConfig.userUtoken);
                new HttpCallback() {
                    @Override
                    public <T> void analysisData(String response, int id) {
                        try {
                            // optString yields an empty string when headimgurl is absent. A
                            // missing appendData throws and is logged, and bind_wx is still
                            // posted.
                            AppConfig.userWxIcon = new JSONObject(response).getJSONObject("appendData").optString("headimgurl");
                            SpUtils.saveUserInfo(WXEntryActivity.this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new LoginEvent("bind_wx"));
                        finish();
                    }

                    @Override
                    public void defeated(String response, int id) {
                        // A rejected bind keeps the parent class's handling, then closes without
                        // posting bind_wx.
                        super.defeated(response, id);
                        finish();
                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception e, int id) {
                        // Network errors close the screen with no event.
                        finish();
                    }
                }.postJson(this, ApiUrls.bindWechatUrl, params, true, true, true, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Calling super first means the event is posted while the screen is already finishing.
        super.finish();
        // 登录成功时 DefaultPhoneLoginSubmitter 已保存会话，再关闭本页
        if (loggingIn && !TextUtils.isEmpty(AppConfig.userUtoken)) {
            EventBus.getDefault().post(new LoginEvent("login_success"));
        }
    }
}

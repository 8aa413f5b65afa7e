/*
 * Runs phone-login requests and, on success, copies the returned user profile into static Globals
 * fields, persists login state and closes the calling Activity. Each method builds an anonymous
 * MyOkHttpUtils whose callbacks do the work: analysisData for a success, errorhandle for an
 * exception, and, in the first method only, defeated for the bind-phone redirect. Both methods
 * fill largely the same Globals fields in nearly the same order. They differ in which fields keep
 * their old value when the server sends an empty one.
 */
package com.quatelio.artfire.login.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.login.activity.BindPhoneActivity;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.SharedPreferencesUtil;
import com.quatelio.artfire.utils.WebLocUtils;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByPhoneModelmpl implements LoginByPhoneModel {
    /**
     * Posts body to APIProtocol.POST_USER_ENTRY_URL, and the second parameter serves as the
     * request code that steers the callbacks. A "GET_CODE" success stores nothing, and any other
     * success logs the user in. A "LOGIN_BY_PHONE" response whose resultType is "2" opens
     * BindPhoneActivity.
     */
    @Override
    public void loginGetSmsCode(final Activity context, final String requesCode, JSONObject body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Only a request code other than "GET_CODE" is treated as a login result, so an
                // SMS-code success returns with nothing stored.
                if (!requesCode.equals("GET_CODE")) {
                    // Keeps the whole parsed bean in Globals.userDataBean. The response must
                    // contain appendData with an o1 object, because the getter chains below
                    // dereference both without checks.
                    Globals.userDataBean = GsonUtils.json2bean(response, UserDataBean.class);
                    // Concatenating with "" turns the id into a String whatever its declared type,
                    // so a numeric 1024 becomes "1024".
                    Globals.USER_UMIID = "" + Globals.userDataBean.getAppendData().getO1().getUmiid();
                    Globals.USER_UTOKEN = Globals.userDataBean.getAppendData().getO1().getUtoken();
                    Globals.USER_UMID = Globals.userDataBean.getAppendData().getO1().getUmid();
                    Globals.USER_UMALIAS = Globals.userDataBean.getAppendData().getO1().getUmalias();
                    Globals.USER_UMSMALLPIC = Globals.userDataBean.getAppendData().getO1().getUmsmallpic();
                    Globals.USER_TIMUSERSIG = Globals.userDataBean.getAppendData().getO1().getTimusersig();

                    // Each guarded field is only overwritten when the server sends non-empty text.
                    // For example, an empty umfavornum leaves the value from an earlier login in
                    // Globals.USER_UMFAVORNUM. The six fields above this guard are replaced
                    // unconditionally, even with null.
                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getUmfavornum())){
                        Globals.USER_UMFAVORNUM = Globals.userDataBean.getAppendData().getO1().getUmfavornum();
                    }
                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getUmlargepic())){
                        Globals.USER_UMLARGEPIC = Globals.userDataBean.getAppendData().getO1().getUmlargepic();
                    }
                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getHasauthority())){
                        Globals.USER_HASAUTHORITY = Globals.userDataBean.getAppendData().getO1().getHasauthority();
                    }
                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getPaynumcr1())){
                        Globals.PAYNUMCR1 = Globals.userDataBean.getAppendData().getO1().getPaynumcr1();
                    }
                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getPaynumcrs())){
                        Globals.PAYNUMCRS = Globals.userDataBean.getAppendData().getO1().getPaynumcrs();
                    }
                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getPaynumsc())){
                        Globals.PAYNUMSC = Globals.userDataBean.getAppendData().getO1().getPaynumsc();
                    }

                    // o2 is optional: when it is absent or its headimgurl is empty, USER_WX_ICON
                    // keeps its previous value.
                    if (Globals.userDataBean.getAppendData().getO2()!=null&&!TextUtils.isEmpty( Globals.userDataBean.getAppendData().getO2().getHeadimgurl())){
                        Globals.USER_WX_ICON=  Globals.userDataBean.getAppendData().getO2().getHeadimgurl();
                    }

                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getUmcareer())) {
                        Globals.USER_JOB = Globals.userDataBean.getAppendData().getO1().getUmcareer();
                    }
                    if (Globals.userDataBean.getAppendData().getO1() != null && !TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getUmsex())) {
                        Globals.USER_SEX = Globals.userDataBean.getAppendData().getO1().getUmsex();
                    }
                    // The whole o1 object is serialized back to JSON text, kept in Globals.USER_O1
                    // and handed to WebLocUtils.setUserInfo.
                    if (Globals.userDataBean.getAppendData().getO1() != null) {
                        Globals.USER_O1 = GsonUtils.bean2Json(Globals.userDataBean.getAppendData().getO1()).toString();
                        WebLocUtils.setUserInfo(Globals.USER_O1);
                    }

                    // These steps run last, after every Globals field above is filled. Login state
                    // is persisted through SharedPreferencesUtil, isShowPop and IS_RESETLOGIN are
                    // raised, and the Activity that started the request is finished.
                    SharedPreferencesUtil.setLoginState(context);
                    Globals.isShowPop = true;
                    Globals.IS_RESETLOGIN = true;
                    context.finish();
                }

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Shows the exception's toString text as a short Toast; no callback is made and
                // the Activity stays open.
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }
            // Acts only for the "LOGIN_BY_PHONE" code. The response is parsed as JSON, and when
            // its resultType string equals "2" the raw response goes to BindPhoneActivity under
            // the "response" extra and this Activity finishes. Any other resultType, such as "1",
            // leaves the screen as it is. A missing resultType key or text that is not JSON throws
            // JSONException, which is only printed.
            @Override
            public void defeated(String response, int id) {
                if (requesCode.equals("LOGIN_BY_PHONE")) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getString("resultType").equals("2")) {
                            // phone not bound yet: continue to the bind screen
                            context.startActivity(new Intent(context, BindPhoneActivity.class).putExtra("response", response));
                            context.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }.postJson(context, APIProtocol.POST_USER_ENTRY_URL, body, true, true, false, null);
    }


    /**
     * Sends params as a GET to APIProtocol.GET_LOGIN_BY_CODE and, on success, logs in much like
     * loginGetSmsCode but without checking a request code. Unlike that method, umfavornum,
     * umlargepic and hasauthority are copied even when empty, USER_JOB is not set, and IS_VIP is
     * taken from appendData itself rather than from o1.
     */
    @Override
    public void loginByPhone(final Activity context, String url, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {

                Globals.userDataBean = GsonUtils.json2bean(response, UserDataBean.class);
                Globals.USER_UMIID = "" + Globals.userDataBean.getAppendData().getO1().getUmiid();
                Globals.USER_UTOKEN = Globals.userDataBean.getAppendData().getO1().getUtoken();
                Globals.USER_UMID = Globals.userDataBean.getAppendData().getO1().getUmid();
                Globals.USER_UMALIAS = Globals.userDataBean.getAppendData().getO1().getUmalias();
                Globals.USER_UMSMALLPIC = Globals.userDataBean.getAppendData().getO1().getUmsmallpic();
                Globals.USER_TIMUSERSIG = Globals.userDataBean.getAppendData().getO1().getTimusersig();
                Globals.USER_UMFAVORNUM = Globals.userDataBean.getAppendData().getO1().getUmfavornum();
                Globals.USER_UMLARGEPIC = Globals.userDataBean.getAppendData().getO1().getUmlargepic();
                Globals.USER_HASAUTHORITY = Globals.userDataBean.getAppendData().getO1().getHasauthority();

                if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getPaynumcr1())){
                    Globals.PAYNUMCR1 = Globals.userDataBean.getAppendData().getO1().getPaynumcr1();
                }
                if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getPaynumcrs())){
                    Globals.PAYNUMCRS = Globals.userDataBean.getAppendData().getO1().getPaynumcrs();
                }
                if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getPaynumsc())){
                    Globals.PAYNUMSC = Globals.userDataBean.getAppendData().getO1().getPaynumsc();
                }

                if (Globals.userDataBean.getAppendData().getO1()!=null&&!TextUtils.isEmpty( Globals.userDataBean.getAppendData().getO1().getUmsex())){
                    Globals.USER_SEX=  Globals.userDataBean.getAppendData().getO1().getUmsex();
                }
                if (Globals.userDataBean.getAppendData().getO2()!=null&&!TextUtils.isEmpty( Globals.userDataBean.getAppendData().getO2().getHeadimgurl())){
                    Globals.USER_WX_ICON=  Globals.userDataBean.getAppendData().getO2().getHeadimgurl();
                }
                if (Globals.userDataBean.getAppendData().getO1()!=null){
                    Globals.USER_O1=  GsonUtils.bean2Json(Globals.userDataBean.getAppendData().getO1()).toString();
                    WebLocUtils.setUserInfo(   Globals.USER_O1  );
                }

                Globals.IS_VIP=       Globals.userDataBean.getAppendData().getIsVip();
                SharedPreferencesUtil.setLoginState(context);
                Globals.isShowPop = true;
                Globals.IS_RESETLOGIN=true;
                context.finish();

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }.getRequest(context, APIProtocol.GET_LOGIN_BY_CODE, params, true, true, false, null);

    }


}

/*
 * Sends two kinds of request through anonymous MyOkHttpUtils subclasses. A JSON post can log the
 * user in and open HomeActivity2, and a GET hands its raw response, with its request code, to the
 * calling Activity. Login data is copied into static Globals fields.
 */
package com.quatelio.artfire.login.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.SharedPreferencesUtil;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 密码找回
 *
 */

public class PasswordRetrievalModelImpl implements PasswordRetrievalModel{


    /**
     * Posts body to APIProtocol.POST_USER_ENTRY_URL, using the second parameter as the request
     * code. Any code other than "GET_CODE" is read as a login: selected o1 fields go into Globals,
     * login state is saved and HomeActivity2 is started. The current Activity is not finished
     * here.
     */
    @Override
    public void loginGetSmsCode(final Activity context, final String requesCode, JSONObject body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                if (!requesCode.equals("GET_CODE")) {
                    Globals.userDataBean = GsonUtils.json2bean(response, UserDataBean.class);
                    Globals.USER_UMIID = "" + Globals.userDataBean.getAppendData().getO1().getUmiid();
                    Globals.USER_UTOKEN = Globals.userDataBean.getAppendData().getO1().getUtoken();
                    Globals.USER_UMID = Globals.userDataBean.getAppendData().getO1().getUmid();
                    Globals.USER_UMALIAS = Globals.userDataBean.getAppendData().getO1().getUmalias();
                    Globals.USER_UMSMALLPIC = Globals.userDataBean.getAppendData().getO1().getUmsmallpic();
                    Globals.USER_TIMUSERSIG = Globals.userDataBean.getAppendData().getO1().getTimusersig();
                    // Career and sex are only overwritten when non-empty, so blank values keep
                    // what Globals already held.
                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getUmcareer())) {
                        Globals.USER_JOB = Globals.userDataBean.getAppendData().getO1().getUmcareer();
                    }
                    if (Globals.userDataBean.getAppendData().getO1() != null && !TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getUmsex())) {
                        Globals.USER_SEX = Globals.userDataBean.getAppendData().getO1().getUmsex();
                    }
                    SharedPreferencesUtil.setLoginState(context);
                    Globals.isShowPop = true;
                    context.startActivity(new Intent(context, HomeActivity2.class));
                }

                ToastHelper.showToast(context, "");
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ToastHelper.showToast(context, "");
            }
        }.postJson(context, APIProtocol.POST_USER_ENTRY_URL, body, true, true, false, null);
    }

    /**
     * Runs a GET with the caller's URL, params and display flags, then passes the raw response and
     * its request code to the Activity. The Activity must implement ApiRequestCallback, because it
     * is cast to that type.
     */
    @Override
    public void loadData(Activity context, String url, ApiRequestCallback callback, final String requesCode, Map params, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ApiRequestCallback) context).analysisData(requesCode, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.getRequest(context, url, params, showLoading, closeLoading, showNeterror, isPullView);
    }
}

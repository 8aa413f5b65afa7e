/*
 * Handles registration requests through anonymous MyOkHttpUtils subclasses and routes each
 * response by request code. JSON posts go to APIProtocol.POST_USER_ENTRY_URL and are forwarded to
 * the calling Activity. The "POST_USER_ENTRY_URL" code first logs the user in through static
 * Globals fields. GET responses go to the callback object passed in.
 */
package com.quatelio.artfire.login.model;

import android.app.Activity;
import android.text.TextUtils;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.SharedPreferencesUtil;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class RegisterByPhoneModelImpl implements RegisterByPhoneModel{


    /**
     * The Activity must implement ApiRequestCallback, because every branch casts it to deliver the
     * result. The three codes are checked one after another, and a code that matches none of them
     * gets no callback at all.
     */
    @Override
    public void loginGetSmsCode(final Activity context, String url, final ApiRequestCallback callback, final String requesCode, JSONObject body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                if (requesCode.equals("GET_CODE")) {
                    ((ApiRequestCallback) context).analysisData(requesCode, response, id);
                }

                if (requesCode.equals("GET_REGISTER_URL_PER")) {
                    ((ApiRequestCallback) context).analysisData(requesCode, response, id);

                }

                // A login result updates Globals and saves login state before the Activity
                // receives the raw response, so its analysisData can already read the new session.
                // The response must contain appendData.o1. The o2 avatar, career and sex only
                // replace stored values when they are non-empty.
                if (requesCode.equals("POST_USER_ENTRY_URL")) {
                    Globals.userDataBean = GsonUtils.json2bean(response, UserDataBean.class);
                    Globals.USER_UMIID = "" + Globals.userDataBean.getAppendData().getO1().getUmiid();
                    Globals.USER_UTOKEN = Globals.userDataBean.getAppendData().getO1().getUtoken();
                    Globals.USER_UMID = Globals.userDataBean.getAppendData().getO1().getUmid();
                    Globals.USER_UMALIAS = Globals.userDataBean.getAppendData().getO1().getUmalias();
                    Globals.USER_UMSMALLPIC = Globals.userDataBean.getAppendData().getO1().getUmsmallpic();
                    Globals.USER_TIMUSERSIG = Globals.userDataBean.getAppendData().getO1().getTimusersig();
                    if (Globals.userDataBean.getAppendData().getO2() != null && !TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO2().getHeadimgurl())) {
                        Globals.USER_WX_ICON = Globals.userDataBean.getAppendData().getO2().getHeadimgurl();
                    }

                    if (!TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getUmcareer())) {
                        Globals.USER_JOB = Globals.userDataBean.getAppendData().getO1().getUmcareer();
                    }
                    if (Globals.userDataBean.getAppendData().getO1() != null && !TextUtils.isEmpty(Globals.userDataBean.getAppendData().getO1().getUmsex())) {
                        Globals.USER_SEX = Globals.userDataBean.getAppendData().getO1().getUmsex();
                    }

                    SharedPreferencesUtil.setLoginState(context);
                    ((ApiRequestCallback) context).analysisData(requesCode, response, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ToastHelper.showToast(context, "");
            }


        }.postJson(context, APIProtocol.POST_USER_ENTRY_URL, body, true, true, false, null);
    }


    /**
     * Unlike loginGetSmsCode, this delivers through the callback argument instead of casting the
     * Activity, so any ApiRequestCallback can receive the raw response. The caller's URL and
     * display flags are passed through unchanged.
     */
    @Override
    public void loadData(Activity context, final ApiRequestCallback callback, final String requesCode, String url, Map<String, String> body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView) {
        new MyOkHttpUtils() {


            @Override
            public <T> void analysisData(String response, int id) {
                callback.analysisData(requesCode, response, id);
            }


            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.getRequest(context, url, body, showLoading, closeLoading, showNeterror, isPullView);
    }
}

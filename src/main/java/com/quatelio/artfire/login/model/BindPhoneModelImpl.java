/*
 * Posts a JSON body through an anonymous MyOkHttpUtils subclass and hands the response back to the
 * calling Activity, with the request code choosing what is passed. The Activity must implement
 * ApiRequestCallback, because both result branches cast it to that type.
 */
package com.quatelio.artfire.login.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtils;

import okhttp3.Call;

import org.json.JSONObject;

public class BindPhoneModelImpl implements BindPhoneModel{


    @Override
    public void loginGetSmsCode(final Activity activity, String url, final ApiRequestCallback callback, final String requesCode, JSONObject body, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView) {
        new MyOkHttpUtils() {


            @Override
            public <T> void analysisData(String response, int id) {
                // The request code picks the payload. "GET_CODE" forwards the raw response string,
                // "BIND_PHONE" first parses it into a UserDataBean, and any other code is dropped
                // with no callback.
                if (requesCode.equals("GET_CODE")) {
                    ((ApiRequestCallback) activity).analysisData(requesCode, response, id);
                } else if (requesCode.equals("BIND_PHONE")) {
                    UserDataBean userDataBean = GsonUtils.json2bean(response, UserDataBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode, userDataBean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ToastHelper.showToast(activity, "");
            }


        }.postJson(activity, url, body, true, true, false, null);
    }
}

/*
 * Runs both requests through one-off anonymous MyOkHttpUtils subclasses whose analysisData and
 * errorhandle hooks receive the outcome. loadData sends session values from Globals as a GET to
 * GET_DETAILED_INFORMATION, parses only the appendData field into a DetailedInformationBean and
 * returns it to the activity cast to ApiRequestCallback. postData posts a caller-built string to
 * any url and hands the raw response text to the given callback. On errors both only log, so no
 * callback fires.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;
import android.text.TextUtils;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyQuateLioModelImpl implements ApplyQuateLioModel {
    @Override
    public void loadData(final Activity activity,
                         final String requesCode,                 //请求码
                         Boolean isShowLoading,      //是否需要加载框
                         Boolean isCloseLoading,     //是否需要关闭加载框
                         Boolean isShowNeterror,      //是否需要显示网络错误
                         Object isPullView           //是否支持下拉刷新
    ) {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // umiid and utoken are sent only when non-empty while client is always sent, so a
        // signed-out user sends just client.
        if (!TextUtils.isEmpty(Globals.USER_UMIID)) {
            params.put("umiid", Globals.USER_UMIID);
        }
        params.put("client", Globals.CLIENT);
        if (!TextUtils.isEmpty(Globals.USER_UTOKEN)) {
            params.put("utoken", Globals.USER_UTOKEN);
        }
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                LogUtil.e("GET_DETAILED_INFORMATION", response);
                try {
                    // If the body is not a JSON object or lacks appendData, the JSONException is
                    // printed and the activity is never called back.
                    JSONObject urlJson = new JSONObject(response);
                    String append = urlJson.getString("appendData");
                    // The activity must implement ApiRequestCallback, or the cast on the next line
                    // throws ClassCastException.
                    DetailedInformationBean detailedInformationBean = GsonUtils.json2bean(append, DetailedInformationBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode, detailedInformationBean, id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                LogUtil.e("GET_DETAILED_INFORMATION", e.toString());
            }
        }.getRequest(activity,
                APIProtocol.GET_DETAILED_INFORMATION,
                params,
                isShowLoading,
                isCloseLoading,
                isShowNeterror,
                isPullView
        );
    }

    @Override
    public void postData(final Activity activity,
                         final String requesCode,            //请求码
                         String url,
                         String parm,
                         Boolean isShowLoading,
                         Boolean isCloseLoading,
                         Boolean isShowNeterror,
                         final ApiRequestCallback apiRequestCallback) {
        // postJson receives null as its pull-to-refresh argument, so postData never drives a
        // refresh view.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                LogUtil.e("", response);
                // The reply reaches the callback unparsed, tagged with requesCode.
                apiRequestCallback.analysisData(requesCode, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                LogUtil.e("", e.toString());
            }
        }.postJson(activity,
                url,
                parm,
                isShowLoading,
                isCloseLoading,
                isShowNeterror,
                null
        );
    }

}

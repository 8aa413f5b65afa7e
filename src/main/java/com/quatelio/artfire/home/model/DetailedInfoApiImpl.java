/*
 * Handles profile requests in three ways. loadDetailedInfo builds its own parameters from the
 * signed-in user's values in AppConfig, GETs the profile, and unwraps the appendData member into a
 * DetailedInformationBean for the activity. postDetailedInfo and loadDetailedInfoWithMap skip
 * parsing and pass the raw reply string to an explicit ResponseCallback, so there the activity
 * only drives the request. Replies and errors are logged through DebugLog before being passed on.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;
import android.text.TextUtils;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:个人资料
 */

public class DetailedInfoApiImpl implements DetailedInfoApi {

    @Override
    public void loadDetailedInfo(Activity activity, String action, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious) {
        // The map is built fresh per call. umiid and utoken are added only when present, so a
        // signed-out user sends just client. TextUtils.isEmpty treats null and empty alike.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        // client is always sent, even when both user values are missing.
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        // Delivery goes to the activity cast to ResponseCallback, so the caller's activity must
        // implement it.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                DebugLog.log("GET_DETAILED_INFORMATION", response);
                JSONObject jsObj;
                try {
                    jsObj = new JSONObject(response);
                    // Only the appendData member is parsed into the bean, and getString yields a
                    // nested object as its JSON text. If the reply lacks that member or is not
                    // JSON, the error is printed and passed to the activity's errorhandle.
                    String whatJson = jsObj.getString("appendData");
                    DetailedInformationBean mOrderDetailBean = GsonUtil.fromJson2(whatJson, DetailedInformationBean.class);
                    ((ResponseCallback) activity).analysisData(action, mOrderDetailBean, resultCode);
                } catch (JSONException e) {
                    // A parse failure is reported with a null Call because no call object is at
                    // hand here, so handlers for this tag must allow a null call.
                    e.printStackTrace();
                    ((ResponseCallback) activity).errorhandle(action, null, e, resultCode);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                DebugLog.log("GET_DETAILED_INFORMATION", e.toString());
                ((ResponseCallback) activity).errorhandle(action, call, e, resultCode);

            }
        };
        // Flags go to getRequest in the order showProgress, showErrorTips, singleRequest, as this
        // method receives them.
        httpCallback.getRequest(activity, ApiUrls.getTatuUrl, params, showProgress, showErrorTips, singleRequest, cancelAllPrevious);
    }

    /**
     * url is the full endpoint and the reply is passed on as the raw string, under tag. The last
     * request argument is always null.
     */
    @Override
    public void postDetailedInfo(Activity activity, final String tag, String url, String paramJsonString, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, final ResponseCallback callback) {

        // The callback, not the activity, receives both outcomes. The activity is only passed on
        // to postJson.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                DebugLog.log("", response);
                // The reply string is passed on unparsed, so the receiver must parse it.
                callback.analysisData(tag, response, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                DebugLog.log("", e.toString());
                callback.errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.postJson(activity, url, paramJsonString, showProgress, showErrorTips, singleRequest, null);
    }

    /**
     * GETs the real-name check URL with the caller's map. Unlike loadDetailedInfo, nothing from
     * AppConfig is added, so any user identifiers must already be in the map.
     */
    @Override
    public void loadDetailedInfoWithMap(Activity activity, final ResponseCallback callback, HashMap<String,String> map,
                                        final String tag, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious) {

        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                // Logged with an empty tag, as in postDetailedInfo.
                DebugLog.log("", response);
                callback.analysisData(tag, response, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                DebugLog.log("", e.toString());
                callback.errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.getRequest(activity, ApiUrls.checkRealNameUrl, map, showProgress, showErrorTips, singleRequest, null);
    }
}

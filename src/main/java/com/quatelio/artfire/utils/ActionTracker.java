/*
 * Sends the stored user id, token and task type as a request to the integral-task URL. Both
 * handlers are empty, so the response and any error are discarded.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 积分打点：用户完成分享等积分任务时，告诉服务器该类型的任务已完成
 */
public class ActionTracker {

    /**
     * Same as reportPoint; both names lead to the one request.
     */
    public static void track(Activity activity, int type) {
        reportPoint(activity, type);
    }

    public static void reportPoint(Activity activity, int type) {
        Map<String, String> params = new HashMap<>();
        // The values are read from AppConfig at call time and are sent even when empty.
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("type", String.valueOf(type));
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(activity, ApiUrls.dealIntegralTaskUrl, params, false, false, false, null);
    }
}

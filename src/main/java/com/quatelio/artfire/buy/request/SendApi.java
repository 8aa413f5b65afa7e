/*
 * Declares a GET that sends query parameters and a post that sends a JSON string, both reporting
 * under a caller-chosen tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import java.util.Map;

public interface SendApi {
    void sendParams(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void sendJson(Activity activity, String tag, String params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

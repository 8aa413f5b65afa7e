/*
 * Declares a GET for payment data reported to the activity, the same GET reported to an explicit
 * listener, and a JSON post.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface PayApi {
    void loadPay(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void sendJson(Activity activity, String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    /**
     * Takes a separate ResponseCallback, so the listener need not be the activity.
     */
    void loadPayWithCallback(Activity activity, final ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

/*
 * Declares two calls that each post a JSON string body and report the outcome under a
 * caller-chosen tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

public interface JsonPostApi {
    public void postJsonPrimary(Activity activity, String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
    public void postJsonSecondary(Activity activity, String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

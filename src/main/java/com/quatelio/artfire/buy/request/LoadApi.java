/*
 * Declares one call that loads data with query parameters and reports the result under a
 * caller-chosen tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import java.util.Map;

public interface LoadApi {
    void loadData(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

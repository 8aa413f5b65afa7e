/*
 * Declares one call that fetches items with query parameters and reports the outcome under a
 * caller-chosen tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import java.util.Map;

public interface GetApi {
    void loadItems(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

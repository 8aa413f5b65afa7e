/*
 * Declares one call that loads series detail with query parameters and reports it under a
 * caller-chosen tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import java.util.Map;

public interface SeriesDetailApi {
    void loadSeriesDetail(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

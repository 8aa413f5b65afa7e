package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Declares three GET loads that each take an activity, which starts the request, and an explicit
 * ResponseCallback that receives the result under the given tag.
 */
public interface SeriesMinutiaApi {
    void loadSeriesMinutia(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    /**
     * The summary and detail variants report the raw reply text rather than a parsed bean.
     */
    void loadSeriesMinutiaSummary(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void loadSeriesMinutiaDetails(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

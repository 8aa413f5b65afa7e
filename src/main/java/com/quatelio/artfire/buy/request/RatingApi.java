/*
 * Declares three GET loads that report raw JSON, a JSON post, and a load whose parsed result goes
 * to an explicit listener.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface RatingApi {
    void loadRating(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void loadRatingDetails(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void loadRatingSummary(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void sendJson(Activity activity, String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    /**
     * Here tag carries the request URL and classname is the label given to the callback; the raw
     * Map holds the query parameters.
     */
    void loadRatingWithCallback(Activity activity, String tag, ResponseCallback callback, String classname, Map params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

/*
 * Declares the requests behind a boutique detail screen: loading its data, rating it, fetching
 * course info, loading reward records and sending a reward.
 */
package com.quatelio.artfire.buy.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface BoutiqueDetailModel {
    void loadData(Activity activity, String requestTag, Map<String, String> params, Boolean
            showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    /**
     * Unlike the other methods, setRating takes an explicit ApiRequestCallback, a flag string and
     * a raw, untyped Map of parameters.
     */
    void setRating(Activity activity, String requestTag, ApiRequestCallback call, String flag, Map
            params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void getCourseInfo(Activity activity, String requestTag, Map<String, String> params,
                       Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void loadRewardRecored(Activity activity, String requestTag, Map<String, String> params, Boolean
            showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    /**
     * Instead of a parameter map, reward takes a single cId string.
     */
    void reward(Activity activity, String requestTag, String cId, Boolean showLoading, Boolean closeLoading,
                Boolean showNetError, Object pullView);

}

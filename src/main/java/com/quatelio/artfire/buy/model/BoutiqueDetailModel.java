package com.quatelio.artfire.buy.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface BoutiqueDetailModel {
    void loadData(Activity activity, String requesCode, Map<String, String> params, Boolean
            isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

    /**
     * Unlike the other loaders here, this takes an explicit ApiRequestCallback, an untyped Map and
     * an extra flag string.
     */
    void setRating(Activity activity, String requesCode, ApiRequestCallback call, String flag, Map
            params, Boolean isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

    void getCourseInfo(Activity activity, String requesCode, Map<String, String> params,
                       Boolean isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

    void loadRewardRecored(Activity activity, String requesCode, Map<String, String> params, Boolean
            isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

    /**
     * The reward call is keyed by the single id cId rather than a parameter map.
     */
    void reward(Activity activity, String requesCode, String cId, Boolean isRefesh, Boolean nearBy,
                Boolean isConmmen, Object needDataManager);

}

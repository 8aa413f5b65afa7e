package com.quatelio.artfire.buy.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface PayModel {
    void loadData(Activity activity, String requesCode, Map<String, String> params,
                  Boolean isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

    /**
     * getCoupon takes an explicit ApiRequestCallback, placed before requesCode, which differs from
     * the other two methods.
     */
    void getCoupon(Activity activity, ApiRequestCallback call, String requesCode, Map<String, String> params,
                   Boolean isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

    /**
     * The order request is keyed by a single course id rather than a map.
     */
    void courseBuyOrder(Activity activity, String requesCode, String courseId,
                        Boolean isRefesh, Boolean nearBy, Boolean isConmmen, Object needDataManager);

}

/*
 * Declares the payment screen's requests: a data load, a coupon lookup that takes its own
 * callback, and a purchase order for a course id.
 */
package com.quatelio.artfire.buy.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface PayModel {
    void loadData(Activity activity, String requestTag, Map<String, String> params,
                  Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    /**
     * getCoupon takes an explicit ApiRequestCallback, placed before requestTag, which differs from
     * the other two methods.
     */
    void getCoupon(Activity activity, ApiRequestCallback call, String requestTag, Map<String, String> params,
                   Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    /**
     * This signature matches courseBuyOrder in AtyBuyModel, so one class can implement both
     * interfaces with a single method.
     */
    void courseBuyOrder(Activity activity, String requestTag, String courseId,
                        Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

}

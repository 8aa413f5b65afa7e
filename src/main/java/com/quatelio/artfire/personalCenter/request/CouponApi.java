/*
 * Declares two coupon calls. getCoupon reports to an explicit ResponseCallback, but getCouponList
 * has no callback parameter, so CouponRequest delivers its result through the activity, which must
 * implement ResponseCallback.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface CouponApi {
    void getCoupon(Activity activity, ResponseCallback callback, String tag, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object socketTag);

    void getCouponList(Activity activity, String tag, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object socketTag);

}

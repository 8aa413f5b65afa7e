/*
 * Declares two coupon requests. loadData takes an ApiRequestCallback, but conversionCode takes
 * neither a callback nor a request code, so its outcome cannot come back through its parameters.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 产品描述：我的优惠券model定义
 */

public interface DisCouponModel {
    public void loadData(final Activity activity, final ApiRequestCallback callback,String url, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

    public void  conversionCode(Activity activity,String url, Map<String, String> params , Boolean isShowLoading,
                                Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
}

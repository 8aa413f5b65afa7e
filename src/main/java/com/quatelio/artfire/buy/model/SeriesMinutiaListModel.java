/*
 * Declares three requests: a list load, a grade list and course info. Each takes an explicit
 * ApiRequestCallback placed before the request tag, in the same position as in PayModel.getCoupon.
 */
package com.quatelio.artfire.buy.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface SeriesMinutiaListModel {
    void loadData(Activity activity, ApiRequestCallback call, String requestTag, Map<String,
                String> params, Boolean showLoading, Boolean
            closeLoading, Boolean showNetError, Object pullView);

    void getGradeList(Activity activity, ApiRequestCallback call, String requestTag,
                      Map<String, String> params, Boolean showLoading,
                      Boolean closeLoading, Boolean showNetError, Object pullView);

    /**
     * Shares its name with BoutiqueDetailModel.getCourseInfo but adds the callback parameter.
     */
    void getCourseInfo(Activity activity, ApiRequestCallback call, String requestTag,
                       Map<String, String> params, Boolean showLoading,
                       Boolean closeLoading, Boolean showNetError, Object pullView);
}

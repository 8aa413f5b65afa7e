/*
 * Declares two requests for the buy screen: a general data load driven by query parameters, and a
 * purchase order for one course given by its id.
 */
package com.quatelio.artfire.buy.model;

import android.app.Activity;

import java.util.Map;

public interface AtyBuyModel {
    void loadData(Activity activity, String requestTag, Map<String, String> params,
                  Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void courseBuyOrder(Activity activity, String requestTag, String courseId,
                        Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}

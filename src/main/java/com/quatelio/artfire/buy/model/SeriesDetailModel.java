/*
 * Declares one series detail data load taking query parameters and loading, error and pull-view
 * options.
 */
package com.quatelio.artfire.buy.model;

import android.app.Activity;

import java.util.Map;

public interface SeriesDetailModel {
    void loadData(Activity activity, String requestTag, Map<String, String> params, Boolean showLoading
            , Boolean closeLoading, Boolean showNetError, Object
                          pullView);
}

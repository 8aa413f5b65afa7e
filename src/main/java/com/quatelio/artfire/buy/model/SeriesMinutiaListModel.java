package com.quatelio.artfire.buy.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * Every method here takes an explicit ApiRequestCallback right after the activity, so the caller
 * chooses which callback receives the results.
 */
public interface SeriesMinutiaListModel {
    void loadData(Activity activity, ApiRequestCallback call, String requesCode, Map<String,
                String> params, Boolean isRefesh, Boolean
            nearBy, Boolean isConmmen, Object needDataManager);

    void getGradeList(Activity activity, ApiRequestCallback call, String requesCode,
                      Map<String, String> params, Boolean isRefesh,
                      Boolean nearBy, Boolean isConmmen, Object needDataManager);

    void getCourseInfo(Activity activity, ApiRequestCallback call, String requesCode,
                       Map<String, String> params, Boolean isRefesh,
                       Boolean nearBy, Boolean isConmmen, Object needDataManager);
}

/*
 * Declares two student-list requests, one for boutique courses and one for series; each takes the
 * Activity, a tag echoed back to it, query parameters, and loading, error and pull-view options.
 */
package com.quatelio.artfire.buy.model;

import android.app.Activity;

import java.util.Map;

public interface AllStudentModel {
    void boutiqueALLStudent(Activity activity, String requestTag, Map<String, String> params, Boolean showLoading,
                            Boolean closeLoading, Boolean showNetError, Object pullView);
    void seriesALLStudent(Activity activity, String requestTag, Map<String, String> params, Boolean showLoading,
                          Boolean closeLoading, Boolean showNetError, Object pullView);

}

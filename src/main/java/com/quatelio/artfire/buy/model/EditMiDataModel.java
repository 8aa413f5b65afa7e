/*
 * Declares two requests, modifyMinCourse and createMinCourse, each taking its parameters as a
 * single String rather than a map.
 */
package com.quatelio.artfire.buy.model;

import android.app.Activity;

public interface EditMiDataModel {
    void modifyMinCourse(Activity activity, String requestTag, String params, Boolean
            showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void createMinCourse(Activity activity, String requestTag, String params, Boolean showLoading, Boolean closeLoading,
                         Boolean showNetError, Object pullView);

}

/*
 * Declares Activity-bound request operations. Each takes a URL or request code, a query map or
 * string body, three Boolean flags named for loading and network-error display, and an untyped
 * pull-view object. Only the first loadData overload also receives an ApiRequestCallback and a
 * request code to route a result. The others declare no result channel, so the implementing class
 * decides where responses go.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface TeacherModel {

    void loadData(Activity context, ApiRequestCallback callback,String requesCode, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);


    void loadData(Activity context, String url, Map<String, String> params,
                  Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);


    void getTeacherConfig(Activity context, String url, Map<String, String> params,
                          Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);


    void focusUser(Activity context, String url, String body,
                   Boolean showLoading, Boolean closeLoading,
                   Boolean showNeterror, Object isPullView);

    void getJobList(Activity context, String url, Map<String, String> params,
                    Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);
}

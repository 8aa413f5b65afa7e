/*
 * One-method contract whose loadData takes a callback, a path, a request code, a string map and
 * three Boolean display switches.
 */
package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface AllCharaterWorksModel {
    void loadData(Activity activity, ApiRequestCallback apiRequestCallback, String path, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}

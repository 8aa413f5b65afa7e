/*
 * Single loadData contract: the three switches are boxed Boolean, and the pull view is typed only
 * as Object.
 */
package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface ArtHistoryModel {
    void loadData(Activity activity, ApiRequestCallback apiRequestCallback, String path, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}

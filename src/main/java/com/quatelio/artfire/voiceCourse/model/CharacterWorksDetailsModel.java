package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * Contract with just loadData, whose arguments run activity, callback, path, request code,
 * parameter map, isShowLoading, isCloseLoading, isShowNeterror and isPullView.
 */
public interface CharacterWorksDetailsModel {
    void loadData(Activity activity, ApiRequestCallback apiRequestCallback, String path, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

}

package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * Declares one loadData method taking an activity, an ApiRequestCallback, a path, a request code,
 * string parameters, three Boolean switches and a pull view.
 */
public interface CharacterMode {
    void loadData(Activity activity, ApiRequestCallback apiRequestCallback, String path, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}

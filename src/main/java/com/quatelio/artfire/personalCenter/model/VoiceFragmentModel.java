/*
 * Declares the single voice-list request; the caller supplies URL, query map and callback, and
 * results return tagged with requesCode.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

/**
 * 语音列表请求接口
 */

public interface VoiceFragmentModel {
    public void loadData(final Activity activity, ApiRequestCallback apiRequestCallback,String url, String requesCode, Map<String, String> map, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);
}

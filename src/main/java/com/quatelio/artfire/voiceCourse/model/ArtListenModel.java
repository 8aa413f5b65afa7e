/*
 * Declares a load call taking a path, request code, parameters and display switches. It also
 * declares getRedPack, which takes a path and a map but no result callback.
 */
package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface ArtListenModel {
  void loadData(Activity activity, ApiRequestCallback apiRequestCallback, String path, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView);

  void getRedPack(Activity activity,String path, Map<String,String> map, Boolean isRefresh,
                  Boolean shoColseLoading,
                  Boolean  isShowError,
                  Object mRecyclerview);
}

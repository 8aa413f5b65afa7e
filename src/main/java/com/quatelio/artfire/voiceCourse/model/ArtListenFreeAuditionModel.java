/*
 * Declares one load call. In the implementation, the orderId argument is handed back as the
 * request code when the result arrives.
 */
package com.quatelio.artfire.voiceCourse.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface ArtListenFreeAuditionModel {
  void loadData(Activity activity, ApiRequestCallback apiRequestCallback, String nam, String orderId, Map<String, String> map, Boolean showLoading, Boolean isSetRefreshing, Boolean isShowLoding, Object recyclerView);

}

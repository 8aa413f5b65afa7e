/*
 * Declares one operation taking an activity, a url, a string-to-string body map, three Boolean
 * flags and an extra object, plus an ApiRequestCallback.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface CreateClassificationModel {
   void createClassification(Activity activity, ApiRequestCallback apiRequestCallback,  String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);
}

/*
 * Declares two operations with identical parameters: an activity, an ApiRequestCallback, a url, a
 * string body map, three Boolean flags and an extra object. They differ only by name.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface NoteCreateSuccessModel {
   void getNoteClassificationList(Activity activity, ApiRequestCallback apiRequestCallback, String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);

   void setClassification(Activity activity, ApiRequestCallback apiRequestCallback, String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);
}

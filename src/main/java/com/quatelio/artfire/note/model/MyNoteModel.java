/*
 * Declares two operations with the same parameter shape: an activity, a callback, a url, a
 * string-to-string body map, three Boolean flags and an extra object. The second can be given its
 * own url and body.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface MyNoteModel {
   void getNoteClassificationList(Activity activity, ApiRequestCallback apiRequestCallback, String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);
   void getStudyTime(Activity activity, ApiRequestCallback apiRequestCallback, String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);
}

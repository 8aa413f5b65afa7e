/*
 * Declares three operations that share one parameter list: an activity, an ApiRequestCallback, a
 * url, a string-to-string body map, three Boolean flags and an extra object. They differ only in
 * name, so the url and body passed in decide each call.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface NoteDetailsListModel {
   void GetListNote(Activity activity,ApiRequestCallback apiRequestCallback,String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);

   void delNote(Activity activity,ApiRequestCallback apiRequestCallback,String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);

   void delClassification(Activity activity,ApiRequestCallback apiRequestCallback,String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);

}

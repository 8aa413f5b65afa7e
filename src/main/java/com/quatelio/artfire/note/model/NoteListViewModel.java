/*
 * Declares one GetListNote operation taking an activity, callback, url, string body map, three
 * Boolean flags and an extra object.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface NoteListViewModel {
   void GetListNote(Activity activity, ApiRequestCallback apiRequestCallback, String url, Map<String, String> body, Boolean isLoading, Boolean isToast, Boolean isAnalyze, final Object object);
}

/*
 * Declares one loadData call whose body is any Object, with an isFormdata flag and a separate tag
 * next to the callback.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

public interface CreateNoteModel {
   void loadData(Activity activity, ApiRequestCallback apiRequestCallback,String url, Object object, Boolean isFormdata, Boolean isLoading, Boolean isToast, Object tag);
}

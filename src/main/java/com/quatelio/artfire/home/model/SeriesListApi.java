/*
 * Declares a series list loader and an audio course search. Each takes parameters as a map plus
 * the same flags, and replies under the action tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface SeriesListApi {

    void loadSeriesList(Activity activity, String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious);

    void loadAudiocourseList(Activity activity, String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious);
}

/*
 * Declares two loaders with one signature, a classroom list and a classroom search. Each takes GET
 * parameters as a map and replies under the action tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface BoutqueApi {

    void loadBoutqueList(Activity activity, String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious);


    void loadBoutqueCourseList(Activity activity, String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious);
}

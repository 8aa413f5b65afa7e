/*
 * Declares two course loaders with identical signatures: a parameter map, a result key for the
 * activity, and the shared flags and tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface SearchRequester {
    void loadSearchCourses(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadMyCourses(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}

/*
 * Declares two search loaders sharing one signature: activity, result key, parameter map, and the
 * shared flags and tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface SearchDataRequester {
    void loadSearchResults(Activity activity, String key, Map<String,String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadSearchData(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}

/*
 * Declares two series-list loaders with the same signature; the implementation parses both into
 * one bean type and differs only in endpoint.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface SeriesRequester {
    void loadSeriesList(Activity activity, String key, Map<String,String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadSeriesListAlt(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}

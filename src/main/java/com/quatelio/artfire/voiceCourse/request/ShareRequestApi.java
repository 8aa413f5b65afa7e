/*
 * Declares six request operations; each takes the calling activity, an address, either a text body
 * or a parameter map, the cache, dialog and error flags and an extra object, but no callback or
 * type tag.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import java.util.Map;

public interface ShareRequestApi {
    /**
     * postText takes its body as a single string rather than a map.
     */
    void postText(Activity activity, String url, String params, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);

    void postForm(Activity activity, String url, Map<String, String> params, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);

    void getForm(Activity activity, String url, Map params, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);

    void putForm(Activity activity, String url, Map params, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);

    void queryForm(Activity activity, String url, Map<String, String> params, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);

    void deleteForm(Activity activity, String url, Map params, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}

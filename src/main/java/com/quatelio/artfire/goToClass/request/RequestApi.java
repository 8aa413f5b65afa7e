package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * General request methods. Each takes the showError, showLoading and needCache flags plus a tag,
 * and only the method name tells the variants apart.
 */
public interface RequestApi {

    void requestWithParams(Activity activity, ResponseCallback callback, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    void requestWithMap(Activity activity, ResponseCallback callback, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    void requestMapG(Activity activity, ResponseCallback callback, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    void requestMapD(Activity activity, ResponseCallback callback, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    void requestMapE(Activity activity, ResponseCallback callback, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    void requestMapF(Activity activity, ResponseCallback callback, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    /**
     * Here the fourth argument is a String tag and the last Object is named id. This differs from
     * the positions in the other methods, so arguments passed by position need care.
     */
    void requestText(Activity activity, ResponseCallback callback, String url, String tag, Boolean showError, Boolean showLoading, Boolean needCache, Object id);

    void requestCallbackMap(Activity activity, ResponseCallback callback, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    /**
     * The post variants take no ResponseCallback parameter.
     */
    void postParams(Activity activity, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    void postStringMap(Activity activity, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    void postMap(Activity activity, String url, Map<String, String> params, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);

    /**
     * Unlike the other posts, the body is any Object rather than a string map.
     */
    void postObject(Activity activity, String url, Object body, Boolean showError, Boolean showLoading, Boolean needCache, Object tag);
}

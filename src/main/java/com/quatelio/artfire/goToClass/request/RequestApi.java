/*
 * Declares twelve request entry points. Eight of them take a ResponseCallback and a String tag.
 * The four post methods take no callback, so their signatures say nothing about where a response
 * is delivered. The parameter maps are typed Map<String, String>, unlike the raw Map used in
 * ClassApi.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * General request methods. Each takes the showLoading, closeLoading and showNetError flags plus a
 * request tag, and only the method name tells the variants apart.
 */
public interface RequestApi {

    /**
     * There are two separate tags: tag is a String and comes before the map, while requestTag is
     * an Object and comes after the three flags.
     */
    void requestWithParams(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    void requestWithMap(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    void requestMapG(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    void requestMapD(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    void requestMapE(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    void requestMapF(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    /**
     * Here the fourth argument is the request text rather than a parameter map.
     */
    void requestText(Activity activity, ResponseCallback callback, String tag, String text, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    void requestCallbackMap(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    /**
     * This method has no callback parameter.
     */
    void postParams(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    void postStringMap(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    void postMap(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    /**
     * Accepts any Object as the body instead of a String map.
     */
    void postObject(Activity activity, String tag, Object body, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);
}

/*
 * Declares the shop module's request entry points, one method name per HTTP verb or shop action.
 * Each method takes the calling Activity, a ResponseCallback, a url, a tag, params, three boxed
 * Boolean flags and an untyped pullView. Only the params type varies: it is a String, a
 * HashMap<String, String> or a raw Map, and the overloads of one name differ in that argument
 * alone. Because the overloads are resolved at compile time from the static type of params, the
 * choice of argument type decides which method an implementation receives.
 */
package com.quatelio.artfire.shop.api;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Every request takes the calling Activity, a ResponseCallback, url, tag, params, three Boolean
 * flags and a pullView. All methods return void, so results arrive only through the callback.
 */
public interface ShopRequester {
    /**
     * requestGet has String, HashMap and Map overloads, so a bare null for params does not
     * compile. String and HashMap are unrelated types, so no overload is most specific, and the
     * null must be cast to pick one.
     */
    void requestGet(Activity context, ResponseCallback callback, String url,String tag, String params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * A HashMap-typed argument binds here rather than to the Map overload, because HashMap is more
     * specific. A variable declared as Map goes to the Map overload even when it holds a HashMap.
     */
    void requestGet(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * The raw Map accepts entries of any key and value type, with no compile-time check on them.
     */
    void requestGet(Activity context, ResponseCallback callback, String url,String tag, Map params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * requestPost and requestPut repeat requestGet's three params overloads, so the same null and
     * HashMap-versus-Map resolution applies to them.
     */
    void requestPost(Activity context, ResponseCallback callback, String url,String tag, String params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestPost(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestPost(Activity context, ResponseCallback callback, String url,String tag, Map params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestPut(Activity context, ResponseCallback callback, String url,String tag, String params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestPut(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestPut(Activity context, ResponseCallback callback, String url,String tag, Map params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * requestDelete has only String and Map overloads, declared apart with requestComment between
     * them. A HashMap argument lands on the Map overload, and a bare null is ambiguous.
     */
    void requestDelete(Activity context, ResponseCallback callback, String url,String tag, String params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * This is requestComment's only overload, so a bare null params compiles here.
     */
    void requestComment(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestDelete(Activity context, ResponseCallback callback, String url,String tag, Map params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * requestHead, requestOptions and requestTrace take a String or a HashMap but not a Map, so an
     * argument typed as plain Map matches neither, and null needs a cast.
     */
    void requestHead(Activity context, ResponseCallback callback, String url,String tag, String params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestHead(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestOptions(Activity context, ResponseCallback callback, String url,String tag, String params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestOptions(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestTrace(Activity context, ResponseCallback callback, String url,String tag, String params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestTrace(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);
    
    /**
     * requestRaw and requestUpload also have a single HashMap overload each, so null params
     * compiles for them.
     */
    void requestRaw(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);
    
    void requestUpload(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * From here on each method has a single overload, so a null params argument is not
     * ambiguous for these.
     */
    void requestDownload(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * requestSearch, requestFilter, requestSort and requestBatch take only HashMap<String,
     * String>, so a Map-typed value must first be copied into a HashMap.
     */
    void requestSearch(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestFilter(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestSort(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestBatch(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * requestSync is the only method in this group that takes String params, so a HashMap cannot
     * be passed to it.
     */
    void requestSync(Activity context, ResponseCallback callback, String url,String tag, String params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    /**
     * requestRefresh through requestReset share the HashMap-only shape of requestSearch.
     */
    void requestRefresh(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestCancel(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestRetry(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);

    void requestReset(Activity context, ResponseCallback callback, String url,String tag, HashMap<String, String> params, Boolean showLoading,Boolean closeLoading,Boolean showNetError,Object pullView);
}

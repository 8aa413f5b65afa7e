/*
 * Declares five requests that differ mainly in how params are shaped. loadData and loadNewExtract
 * accept a plain Object, loadExtractTax and loadExtractMessage take a string map, and
 * loginGetSmsCode takes a JSONObject body.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 提货券Model
 */

public interface ExtractModel {
    /**
     * params is typed Object, so its accepted shape is decided entirely by the implementation.
     */
    public void loadData(final Activity activity, final ApiRequestCallback callback, String url, final String requesCode, Object params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

    public void loadExtractTax(final Activity activity,final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

    public void loadExtractMessage(final Activity activity,final ApiRequestCallback callback, String url, final String requesCode, Map<String, String> params, Boolean isShowLoading,
                               Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

    /**
     * Shares loadData's signature, including the Object params, so the two differ only by name.
     */
    public void loadNewExtract(final Activity activity,final ApiRequestCallback callback, String url, final String requesCode, Object params, Boolean isShowLoading,
                               Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

    /**
     * Unlike the other four methods, this one has neither a request code nor a callback parameter.
     */
    public void loginGetSmsCode(final Activity activity,String url, JSONObject params, Boolean isShowLoading,
                                Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
}

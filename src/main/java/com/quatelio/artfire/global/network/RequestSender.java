/*
 * Declares the requests the network layer can send; each method takes a caller Activity, sometimes
 * an explicit callback, request parameters or a JSON string, and four trailing arguments.
 * DefaultRequestSender implements it and fixes one endpoint per method.
 */
package com.quatelio.artfire.global.network;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface RequestSender {

    /**
     * Names here differ from the implementation's: result is returned as the callback tag, and
     * progress, cache, isPost and tag map positionally onto the isShow, isClose, isToken and obj
     * arguments passed to HttpCallback.
     */
    void getFilterEvents(Activity context, BaseFragment fragment, String result, Map params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void postJson(Activity context, ResponseCallback responseCallback, String result, String json, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void postHttp(Activity context, ResponseCallback resultCallback, String result, Map<String, String> params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    /**
     * With no callback argument, the implementation casts context to ResultCallback, so context
     * must implement it.
     */
    void getFilterEvents(Activity context, String result, Map params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void getFilterEvents(Activity context, ResultCallback resultCallback, String result, Map params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void getRedPack(Activity context, String result, Map<String, String> params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void getRedPackPoint(Activity context, ResultCallback resultCallback, String result, Map<String, String> params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    /**
     * Results are stored in preferences rather than delivered, so there is no callback parameter.
     */
    void getYouzanToken(Activity context, String result, Map params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void postJsonNoResult(Activity context, ResponseCallback responseCallback, String result, String json, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void getHttpNoResult(Activity context, ResponseCallback resultCallback, String result, Map<String, String> params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    /**
     * From here on the receiver is the Activity cast to ResponseCallback; only
     * getCloseContinueEvent checks the type first.
     */
    void getCloseContinueEvent(Activity context, String result, Map params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void getCloseContinueRequest(Activity context, String result, Map<String, String> params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void getCloseContinueSimple(Activity context, String result, Map<String, String> params, Boolean progress, Boolean cache, Boolean isPost, Object tag);

    void getCloseContinueStatus(Activity context, String result, Map<String, String> params, Boolean progress, Boolean cache, Boolean isPost, Object tag);
}

/*
 * Implements CommonRequestModel by forwarding every call to one RequestSender, with the Boolean
 * flags and isPullView unchanged. Calls that take an ApiRequestCallback pass it through wrap.
 * filterEventFragment adapts an EventRqCallback to a ResultCallback. The fragment form of
 * getRedPack hands over the fragment itself, and the remaining calls pass no callback.
 */
package com.quatelio.artfire.global.model;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.DefaultRequestSender;
import com.quatelio.artfire.global.network.RequestSender;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The older name of the shared requests: each one is sent by DefaultRequestSender, which holds
 * the same requests under its newer names (reward = postJsonNoResult, collect = postJson, ...).
 * Replies that DefaultRequestSender hands to the activity still reach it as ApiRequestCallback.
 */
public class CommonRequestModelImpl implements CommonRequestModel {

    /**
     * One DefaultRequestSender per instance, held by its interface type.
     */
    private RequestSender sender = new DefaultRequestSender();

    /**
     * null stays null and a ResponseCallback is returned as is, so no extra layer is added; any
     * other ApiRequestCallback gets a ResponseCallback that forwards both methods with the same
     * arguments.
     */
    private static ResponseCallback wrap(final ApiRequestCallback callback) {
        if (callback == null || callback instanceof ResponseCallback) {
            return (ResponseCallback) callback;
        }
        return new ResponseCallback() {
            @Override
            public void analysisData(String requestCode, Object o, int lastId) {
                callback.analysisData(requestCode, o, lastId);
            }

            @Override
            public void errorhandle(String requestCode, Call call, Exception exception, int lastId) {
                callback.errorhandle(requestCode, call, exception, lastId);
            }
        };
    }

    @Override
    public void reward(Activity activity, ApiRequestCallback callback, String requesCode, String params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // params is already a String and is passed on unchanged.
        sender.postJsonNoResult(activity, wrap(callback), requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void loadRewardRecored(Activity activity, ApiRequestCallback callback, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Uses the same callback path as reward, but params is a Map sent through getHttpNoResult.
        sender.getHttpNoResult(activity, wrap(callback), requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void collectCourse(Activity activity, ApiRequestCallback callback, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // The map is turned into a JSON object string first; for example, a map of courseId to "7"
        // becomes {"courseId":"7"}.
        sender.postJson(activity, wrap(callback), requesCode, new JSONObject(params).toString(), isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void cancelCollect(Activity activity, ApiRequestCallback callback, String requesCode, String params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // The reverse of collectCourse: params is a JSON object string that GsonUtils parses into
        // a HashMap before postHttp.
        sender.postHttp(activity, wrap(callback), requesCode, (Map<String, String>) GsonUtils.json2bean(params, HashMap.class), isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void filterEvent(Activity activity, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // No callback of its own is passed here.
        sender.getFilterEvents(activity, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void filterEvent(Activity activity, BaseFragment fragment, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Same request as above, with the fragment also handed to the sender.
        sender.getFilterEvents(activity, fragment, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void filterEventFragment(Activity activity, final EventRqCallback eventBackListener, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Each of the three ResultCallback methods calls the EventRqCallback method of the same
        // name with the same arguments, so eventBackListener must be non-null by the time a reply
        // arrives.
        sender.getFilterEvents(activity, new ResultCallback() {
            @Override
            public void succesCalllback(String tag, Object data, int id) {
                eventBackListener.succesCalllback(tag, data, id);
            }

            @Override
            public void errorCalllback(String tag, Object data, int id) {
                eventBackListener.errorCalllback(tag, data, id);
            }

            @Override
            public void faildCalllback(String tag, Call call, Exception e, int id) {
                eventBackListener.faildCalllback(tag, call, e, id);
            }
        }, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void getRedPack(Activity activity, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // The form without a fragment calls getRedPack and passes no callback.
        sender.getRedPack(activity, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void getRedPack(Activity activity, BaseFragment fragment, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // The fragment is cast to ResultCallback, so it must implement that interface or this
        // throws ClassCastException; this form calls getRedPackPoint instead of getRedPack.
        sender.getRedPackPoint(activity, (ResultCallback) fragment, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void getYouzanToken(Activity activity, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Passes no callback; params is a raw Map.
        sender.getYouzanToken(activity, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void submitClassDrua(Activity activity, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Maps to getCloseContinueEvent and passes no callback.
        sender.getCloseContinueEvent(activity, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void receiveintegral(Activity activity, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Maps to getCloseContinueRequest and passes no callback.
        sender.getCloseContinueRequest(activity, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void verifyAliyunVodStatus(Activity activity, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Maps to getCloseContinueStatus and passes no callback.
        sender.getCloseContinueStatus(activity, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    @Override
    public void setUploadFail(Activity activity, String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Maps to getCloseContinueSimple and passes no callback.
        sender.getCloseContinueSimple(activity, requesCode, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }
}

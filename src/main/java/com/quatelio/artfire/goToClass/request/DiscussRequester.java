/*
 * Wraps twelve endpoints, one per method, and each call builds a fresh anonymous HttpCallback that
 * captures its own arguments, so no fields are shared between requests. The first eight methods
 * deliver to an explicit ResponseCallback. postObject, postStringMap, postMap and postParams
 * instead cast the Activity to ResponseCallback, so that Activity must implement it or the cast
 * throws ClassCastException once the reply arrives. requestText and postObject send a body through
 * postJson, the rest pass a map through getRequest, and only postParams parses its reply.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.DiscussDetailBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Each method sends one request to a fixed endpoint and forwards the outcome to a
 * ResponseCallback. The caller's tag is passed through so one callback can tell apart the
 * responses of several requests. showLoading, closeLoading, showNetError and requestTag go to
 * HttpCallback unchanged.
 */
public class DiscussRequester implements RequestApi {

    /**
     * Posts text as a JSON body to giveZanForHomeworkUrl. The raw response string and any error go
     * to responseCallback, not to the Activity.
     */
    @Override
    public void requestText(Activity activity, ResponseCallback responseCallback, String tag, String text, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag){
        // A new callback per call means overlapping requests never overwrite each other's tag or
        // responseCallback.
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                responseCallback.analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };

        // text is forwarded to postJson as given, and this method neither builds nor checks the
        // JSON.
        callback.postJson(activity, ApiUrls.giveZanForHomeworkUrl, text,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Sends params through getRequest to getMyHomeworkListUrl. Both the result and any error reach
     * responseCallback under tag.
     */
    @Override
    public void requestMapD(Activity activity, ResponseCallback responseCallback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag){
        // Same callback shape as requestText; only the transport, getRequest with a map, and the
        // endpoint differ.
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                responseCallback.analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.getMyHomeworkListUrl, params,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Queries getDiplomaImageV5Url with params through getRequest. The reply string reaches
     * responseCallback unparsed, so decoding it is left to the caller.
     */
    @Override
    public void requestMapE(Activity activity, ResponseCallback responseCallback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                responseCallback.analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.getDiplomaImageV5Url, params,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Queries getMyDiplomaListUrl; the raw string and any error go to responseCallback under tag,
     * with no parsing here.
     */
    @Override
    public void requestMapF(Activity activity, ResponseCallback responseCallback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                responseCallback.analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.getMyDiplomaListUrl, params,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Same flow aimed at getHomeworkListForTeacherUrl; params go straight to getRequest, with no
     * keys added or checked here.
     */
    @Override
    public void requestMapG(Activity activity, ResponseCallback responseCallback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                responseCallback.analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.getHomeworkListForTeacherUrl, params,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Sends postMap through getRequest rather than postJson, to isPassDiscussionUrl, and forwards
     * the raw reply under tag.
     */
    @Override
    public void requestCallbackMap(Activity activity, ResponseCallback responseCallback, String tag, Map<String, String> postMap, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag){
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                responseCallback.analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.isPassDiscussionUrl, postMap,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Differs from requestMapD only in its endpoint, getHomeworkListUrl, so both can share one
     * ResponseCallback as long as their tags differ.
     */
    @Override
    public void requestWithParams(Activity activity, ResponseCallback responseCallback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                responseCallback.analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.getHomeworkListUrl, params,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Calls deleteDiscussionUrl with params. The server's raw reply is the only result passed
     * back, and this method does not interpret it.
     */
    @Override
    public void requestWithMap(Activity activity, ResponseCallback responseCallback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                responseCallback.analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.deleteDiscussionUrl, params,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Posts text as JSON to replyDiscussionUrl. There is no ResponseCallback parameter because the
     * Activity itself receives the outcome.
     */
    @Override
    public void postObject(Activity activity, String tag, Object text, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) activity).analysisData(tag,result,id);
            }

            // The okhttp3 Call and exception reach the Activity unchanged; this class does no
            // retry or recovery.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag,call,e,id);
            }
        };

        callback.postJson(activity, ApiUrls.replyDiscussionUrl, text,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Sends postStringMap through getRequest, not postJson, to operateDiscussionUrl, and gives the
     * raw reply to the Activity under tag.
     */
    @Override
    public void postStringMap(Activity activity, String tag, Map<String, String> postStringMap, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) activity).analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.operateDiscussionUrl, postStringMap,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Follows the same Activity-as-callback route as postStringMap, with deleteDiscussionReplyUrl
     * as the target.
     */
    @Override
    public void postMap(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) activity).analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag,call,e,id);
            }
        };

        // Deletes a reply (dcrid) at deleteDiscussionReplyUrl and delivers the raw response string
        // under tag.
        callback.getRequest(activity, ApiUrls.deleteDiscussionReplyUrl, params,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * Fetches one discussion from getDiscussionUrl. This is the only method in the class that
     * parses its reply, so the Activity gets a DiscussDetailBean rather than a string for this
     * tag.
     */
    @Override
    public void postParams(Activity activity, String tag, Map<String, String> postParams, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                // Parsing runs on the callback path before delivery, so the Activity's
                // analysisData must expect a DiscussDetailBean whenever it sees this tag.
                DiscussDetailBean discussBean = GsonUtil.fromJson2(result, DiscussDetailBean.class);

                ((ResponseCallback) activity).analysisData(tag,discussBean,id);
            }

            // Errors skip parsing entirely and reach the Activity as they are, so a failed request
            // never yields a bean.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.getDiscussionUrl, postParams,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }
}

/*
 * Wraps five requests. Three are GETs to the classroom, classroom detail and reward list addresses
 * that pass the raw body through. One is a JSON post to the order creation address. The last is a
 * GET whose reply is parsed into a SetRatingBean. The first four report to the activity, cast as
 * ResponseCallback, under the caller's tag; the last reports to a listener it is given, labelled
 * with classname. Every method builds a fresh HttpCallback, so the calls share no state and may be
 * made in any order.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.SetRatingBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class RatingApiImpl implements RatingApi {
    @Override
    public void loadRating(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        // The activity must implement ResponseCallback; the cast is checked only when a reply or
        // error comes back.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, json, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.getClassroomUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    /**
     * Same pattern as loadRating, aimed at the classroom detail address.
     */
    @Override
    public void loadRatingDetails(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, json, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.classroomUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    /**
     * Same pattern again, aimed at the reward list address.
     */
    @Override
    public void loadRatingSummary(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, json, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.getRewardListUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    /**
     * Posts the JSON string to the order creation address and forwards the reply body unparsed.
     */
    @Override
    public void sendJson(final Activity activity, final String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String body, int requestCode) {
                ((ResponseCallback) activity).analysisData(tag, body, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.postJson(activity, ApiUrls.createOrderUrl, json, showLoading, closeLoading, showNetError, pullView);
    }

    /**
     * Unlike the other methods, this one has no fixed URL. The tag parameter is passed to
     * getRequest as the address, so the caller picks the endpoint.
     */
    @Override
    public void loadRatingWithCallback(final Activity activity, String tag, final ResponseCallback callback, final String classname, Map params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                // The reply is parsed into a SetRatingBean before delivery. The label is classname
                // rather than tag, because tag went into the URL.
                SetRatingBean setRatingBean = GsonUtil.fromJson2(json, SetRatingBean.class);
                callback.analysisData(classname, setRatingBean, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                // Errors also go to the given listener, not the activity, so the activity need not
                // implement ResponseCallback for this call.
                callback.errorhandle(classname, call, exception, requestCode);
            }
        }.getRequest(activity, tag, params, showLoading, closeLoading, showNetError, pullView);
    }
}

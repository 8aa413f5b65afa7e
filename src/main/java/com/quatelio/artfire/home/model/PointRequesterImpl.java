/*
 * Sends each point request through HttpCallback.getRequest to its own ApiUrls endpoint, with the
 * caller's params, flags and tag passed along unchanged. In five of the seven methods a success is
 * parsed with GsonUtil into a bean and handed to callback.analysisData with the caller's key and
 * status code. loadPointRecords instead hands over the raw response string, and
 * notifyPointBenefits reads neither callback nor key and broadcasts a RecordItem event. Wherever
 * the callback is invoked it is called with no null check, so those methods need a non-null one.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.PointBenefitsBean;
import com.quatelio.artfire.home.bean.PointInviteDetailBean;
import com.quatelio.artfire.home.bean.PointShareInviteBean;
import com.quatelio.artfire.home.bean.PointShopBean;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.Call;

/**
 * Results go to the passed callback, never to the activity, which only serves the HTTP call. Every
 * method but loadPointRecords drops failures, so the callback only ever sees responses.
 */
public class PointRequesterImpl implements PointRequester {
    @Override
    public void loadPointBenefits(Activity activity, final ResponseCallback callback, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                PointBenefitsBean model = GsonUtil.fromJson2(response, PointBenefitsBean.class);
                callback.analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.getMyIntegralCenterUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * The callback receives the unparsed response string as its model, so its handler must treat
     * this key's payload as a String rather than a bean.
     */
    @Override
    public void loadPointRecords(Activity activity, final ResponseCallback callback, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                callback.analysisData(key, response, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                callback.errorhandle(key, call, e, type);
            }
        }.getRequest(activity, ApiUrls.receiveIntegralByManualUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * A success posts a RecordItem built with "pointBenefits" on the default EventBus, reaching
     * subscribers of that event type; the body, key and callback are never read, so null is
     * acceptable for the last two.
     */
    @Override
    public void notifyPointBenefits(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                EventBus.getDefault().post(new RecordItem("pointBenefits"));
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.dealIntegralTaskUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * The first two methods mark callback and key final; from here on they rely on
     * effectively-final capture, so reassigning either parameter in these methods would stop the
     * anonymous class from compiling.
     */
    @Override
    public void loadPointShareInvite(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                PointShareInviteBean model = GsonUtil.fromJson2(response, PointShareInviteBean.class);
                callback.analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.findInvitationPostersListUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * Parses into PointInviteDetailBean, the same class loadPointInviteDetail uses for a different
     * endpoint, so handlers must tell the two results apart by key.
     */
    @Override
    public void loadPointInvite(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                PointInviteDetailBean model = GsonUtil.fromJson2(response, PointInviteDetailBean.class);
                callback.analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.findMyInviteDetailListUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * Same bean class as loadPointInvite, but a different endpoint and usually a different key.
     */
    @Override
    public void loadPointInviteDetail(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                PointInviteDetailBean model = GsonUtil.fromJson2(response, PointInviteDetailBean.class);
                callback.analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.findMyIntegralDetailListUrl, params, showDialog, showToast, cancel, tag);
    }

    @Override
    public void loadPointShop(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                PointShopBean model = GsonUtil.fromJson2(response, PointShopBean.class);
                callback.analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.findPointProductListUrl, params, showDialog, showToast, cancel, tag);
    }
}

/*
 * Talks to two addresses: the coupon list through GET, whose reply is parsed into a PayBean before
 * delivery, and order creation through a JSON post, whose raw reply is passed through. loadPay
 * reports to the activity cast as ResponseCallback. loadPayWithCallback uses the same URL and
 * parsing but reports to the listener it is given, so an object other than the activity can
 * receive the result.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.buy.bean.PayBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class PayApiImpl implements PayApi {
    @Override
    public void loadPay(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                // GsonUtil turns the reply text into a PayBean before delivery, so listeners
                // receive the bean rather than the string.
                PayBean payBean = GsonUtil.fromJson2(json, PayBean.class);
                ((ResponseCallback) activity).analysisData(tag, payBean, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.listDiscountCouponListUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    @Override
    public void loadPayWithCallback(Activity activity, final ResponseCallback callback, final String classname, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                PayBean payBean = GsonUtil.fromJson2(json, PayBean.class);
                // The result is labelled with classname, which plays the role the tag plays in
                // loadPay; the activity is used only to start the request.
                callback.analysisData(classname, payBean, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                callback.errorhandle(classname, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.listDiscountCouponListUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    /**
     * Posts to the order creation address, the same target used by the sendJson calls in
     * RatingApiImpl and SendApiImpl.
     */
    @Override
    public void sendJson(final Activity activity, final String tag, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        // The order reply body is forwarded unparsed.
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
}

/*
 * Wraps two coupon endpoints whose URLs are fixed in ApiUrls rather than passed in. getCoupon
 * sends a GET to the discount coupon list and hands a parsed DisCouponBean to the given callback.
 * getCouponList sends a GET to the exchange endpoint and gives the activity, cast to
 * ResponseCallback, only the tag and status code, with no parsed data.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.DisCouponBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class CouponRequest implements CouponApi {

    @Override
    public void getCoupon(final Activity activity, final ResponseCallback callback, final String tag,
                          Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object socketTag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                DisCouponBean couponBean = GsonUtil.fromJson2(data, DisCouponBean.class);
                callback.analysisData(tag, couponBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag, call, e, code);
            }
        }.getRequest(activity, ApiUrls.listDiscountCouponUrl, map, showLoading, closeLoading, showNetError, socketTag);
    }

    @Override
    public void getCouponList(final Activity activity, final String tag,
                              Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object socketTag) {
        // The activity is cast on each reply. An activity that does not implement ResponseCallback
        // therefore fails with ClassCastException only when a response or error arrives, not when
        // this method is called.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ((ResponseCallback)activity).analysisData(tag, "", code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                ((ResponseCallback)activity).errorhandle(tag, call, e, code);
            }

            // Overriding defeated with an empty body means HttpCallback's own handling for this
            // case does not run for this request.
            @Override
            public void defeated(String data, int code) {
            }
        }.getRequest(activity, ApiUrls.exchangeDiscountPointUrl, map, showLoading, closeLoading, showNetError, socketTag);
    }


}

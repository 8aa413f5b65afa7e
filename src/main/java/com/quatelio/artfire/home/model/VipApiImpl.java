/*
 * Loads membership info with a GET and creates a membership order by posting the string s as JSON.
 * The replies are parsed into a VipBean and a VipPayBean and passed to the activity, cast to
 * ResponseCallback, under tag. Neither error callback forwards anything, so callers learn only of
 * successes from these two methods.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.VipBean;
import com.quatelio.artfire.home.bean.VipPayBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class VipApiImpl implements VipApi {

    @Override
    public void loadVipInfo(final Activity activity, final String tag, Map<String,String> params, Boolean flag1, Boolean flag2, Boolean flag3, Object o) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                VipBean recruitBean = GsonUtil.fromJson2(response, VipBean.class);
                ((ResponseCallback) activity).analysisData(tag, recruitBean, resultCode);
            }

            // This callback is empty, so a failed info load is not passed to the activity.
            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {

            }
        };
        httpCallback.getRequest(activity, ApiUrls.getMyVipInfoUrl,params, flag1, flag2, flag3, o);
    }

    @Override
    public void payVip(final Activity activity, final String tag, String s, Boolean flag1, Boolean flag2, Boolean flag3, Object o) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                VipPayBean vipPayBean = GsonUtil.fromJson2(response, VipPayBean.class);
                ((ResponseCallback) activity).analysisData(tag, vipPayBean, resultCode);
            }

            // This callback is empty as well, so a failed order post gives the activity no
            // errorhandle call under tag.
            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {

            }
        };
        // s is sent as the body as given, and the flags follow in the order received.
        httpCallback.postJson(activity, ApiUrls.createVipUserOrderUrl,s, flag1, flag2, flag3, o);
    }
}

/*
 * Sends a GET to ApiUrls.startupInfoUrl through HttpCallback and parses the reply into a
 * GuideBean. The result or the error goes to the calling activity under requestTag. The values
 * put, withDialog, isRefresh and tag are passed straight to getRequest.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.GuideBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class GuideRequestImpl implements SimpleRequests {
    @Override
    public void getSimpleRequest(Activity activity, String requestTag, Map<String, String> paramsGet, Boolean put, Boolean withDialog, Boolean isRefresh, Object tag) {

        HttpCallback call = new HttpCallback() {
            @Override
            public <T> void analysisData(String rawData, int id) {
                // The activity is cast to ResponseCallback only when a reply or error arrives. An
                // activity that does not implement it therefore fails with ClassCastException at
                // that point, not when the request is made.
                GuideBean guideBean = GsonUtil.fromJson2(rawData, GuideBean.class);
                ((ResponseCallback) activity).analysisData(requestTag, guideBean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(requestTag, call, e, id);
            }
        };

        call.getRequest(activity, ApiUrls.startupInfoUrl, paramsGet, put, withDialog, isRefresh, tag);
    }
}

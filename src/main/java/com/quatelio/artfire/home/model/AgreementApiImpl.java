/*
 * Fetches agreement text with a GET to the protocol URL using the caller's map. The reply is
 * parsed into an AgreementBean and handed to the activity, cast to ResponseCallback, under the
 * caller's tag. Failures go to the same activity's errorhandle under that tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.AgreementBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class AgreementApiImpl implements MapRequester {
    @Override
    public void request(final Activity activity, final String tag, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious) {
        // The activity must implement ResponseCallback. Both callbacks cast it, so any other
        // Activity throws ClassCastException when the reply or error arrives.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                AgreementBean agreementBean = GsonUtil.fromJson2(response, AgreementBean.class);
                ((ResponseCallback) activity).analysisData(tag, agreementBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.getRequest(activity, ApiUrls.getTaProtocolUrl, map, showProgress, singleRequest, showErrorTips, cancelAllPrevious);
    }
}

/*
 * Posts the caller's JSON string to the evaluation URL and parses the reply into an
 * AppraisalQueryBean. The bean goes to the activity, cast to ResponseCallback, under the action
 * tag, so the activity must implement that interface. Errors reach the same activity's
 * errorhandle.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.AppraisalQueryBean;
import com.quatelio.artfire.utils.GsonUtil;

import okhttp3.Call;

public class AppraisalApiImpl implements AppraisalApi {

    @Override
    public void loadAppraisalQuery(Activity activity, final String action, String paramJsonString, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                AppraisalQueryBean applyBean = GsonUtil.fromJson2(response, AppraisalQueryBean.class);
                ((ResponseCallback) activity).analysisData(action, applyBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(action, call, e, resultCode);
            }
        };
        // Unlike the map loaders in this package, the flags reach postJson as showProgress,
        // showErrorTips, singleRequest, in the order this method receives them.
        httpCallback.postJson(activity, ApiUrls.getEvaluationUrl, paramJsonString, showProgress, showErrorTips, singleRequest, cancelAllPrevious);
    }
}

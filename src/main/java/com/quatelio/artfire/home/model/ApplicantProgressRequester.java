/*
 * Looks up the current user's application progress for one apply type and gives the parsed result
 * to the calling activity under the caller's key.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;
import android.util.Log;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.JoinArtProgressBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ApplicantProgressRequester implements StringRequester {
    @Override
    public void request(Activity activity, final String key, String applytype, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        // Session identifiers come from the shared AppConfig fields at the moment of the call, and
        // the StringRequester string argument becomes applytype; direction is fixed at "1".
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("direction", "1");
        params.put("applytype", applytype);

        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                Log.i("获取申请人才库/导师进度", response);
                // The activity must implement ResponseCallback, or the cast on delivery throws
                // ClassCastException.
                JoinArtProgressBean model = GsonUtil.fromJson2(response, JoinArtProgressBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                // Failures are only logged, so the activity gets no call for this key when the
                // request fails.
                Log.i("获取申请人才库/导师进度", e.toString());
            }
        }.getRequest(activity, ApiUrls.listTatuApplyStepUrl, params, showDialog, showToast, cancel, tag);
    }
}

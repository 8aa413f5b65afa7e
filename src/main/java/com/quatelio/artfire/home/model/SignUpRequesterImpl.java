/*
 * Submits a caller-built JSON string through HttpCallback.postJson instead of a parameter map,
 * parses the reply into SignUpBean, and delivers it or any failure to the activity, cast to
 * ResponseCallback, under the caller's key.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.SignUpBean;
import com.quatelio.artfire.utils.GsonUtil;

import okhttp3.Call;

public class SignUpRequesterImpl implements SignUpRequester {
    /**
     * The json string is sent as given; nothing here builds or checks it, so its shape is entirely
     * the caller's responsibility.
     */
    @Override
    public void signUp(Activity activity, final String key, String json, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                SignUpBean model = GsonUtil.fromJson2(response, SignUpBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                ((ResponseCallback)activity).errorhandle(key, call, e, type);
            }
        }.postJson(activity, ApiUrls.saveYcApplyInfoUrl, json, showDialog, showToast, cancel, tag);
    }
}

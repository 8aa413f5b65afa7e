/*
 * Posts JSON parameters to a URL and routes the reply by request code. A GET_CODE reply reaches
 * the activity as raw text, and a BIND_PHONE reply is first parsed into a UserDataBean. Successful
 * replies go to the activity, which must implement ResponseCallback, while transport errors go to
 * the callback argument.
 */
package com.quatelio.artfire.login.callback;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.login.bean.UserDataBean;
import com.quatelio.artfire.utils.GsonUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class DefaultCodeBindRequester implements CodeBindRequester {

    @Override
    public void sendCodeOrBind(final Activity activity, String url, final ResponseCallback callback, final String requestCode,
                               JSONObject params, Boolean showDialog, Boolean showProgress, Boolean isPost2, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String response, int id) {
                // requestCode must be non-null because equals is called on it. Codes other than
                // GET_CODE and BIND_PHONE get no success delivery at all.
                if (requestCode.equals("GET_CODE")) {
                    ((ResponseCallback) activity).analysisData(requestCode, response, id);

                } else if (requestCode.equals("BIND_PHONE")) {
                    // Parsing happens here, so the activity receives a typed bean under BIND_PHONE
                    // rather than the response string.
                    UserDataBean userDataBean = GsonUtil.fromJson2(response, UserDataBean.class);
                    ((ResponseCallback) activity).analysisData(requestCode, userDataBean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Transport errors go to the callback, tagged with the request code.
                callback.errorhandle(requestCode, call, e, id);
            }
        }.postJson(activity, url, params, true, true, false, null);
    }
}

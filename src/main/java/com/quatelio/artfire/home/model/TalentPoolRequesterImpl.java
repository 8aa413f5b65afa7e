/*
 * Builds a fixed query for one page of the talent pool list, sends it through
 * HttpCallback.getRequest, parses the result into TalentPoolBean and hands it to the activity
 * through ResponseCallback under the caller's key; failures are only logged.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.TalentPoolBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TalentPoolRequesterImpl implements TalentPoolRequester {
    @Override
    public void loadTalentPool(Activity activity, final String key, String pageNum, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        // Only start varies per call: pageNum is copied in verbatim with no conversion to an
        // offset, so it must already be in the form the endpoint expects, while length stays at
        // "15"; for example, pageNum "2" sends start=2 and length=15.
        Map<String, String> params = new HashMap<>();
        params.put("ordertype", "1");
        params.put("direction", "1");
        params.put("start", pageNum);
        params.put("length", "15");

        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                DebugLog.log("response", response);

                TalentPoolBean model = GsonUtil.fromJson2(response, TalentPoolBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                DebugLog.log("response", e.toString());
            }
        }.getRequest(activity, ApiUrls.listUserInTatuUrl, params, showDialog, showToast, cancel, tag);
    }
}

/*
 * Loads the activity list with a GET to the activity list URL using the caller's map. The reply is
 * parsed into an AtyListBean and delivered to the activity, cast to ResponseCallback, under the
 * action tag. Errors go to that activity's errorhandle with the same tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.AtyListBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class AtyListApiImpl implements AtyListApi {
    @Override
    public void loadAtyList(Activity activity, final String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                AtyListBean mAllCurriculumBean = GsonUtil.fromJson2(response, AtyListBean.class);
                ((ResponseCallback) activity).analysisData(action, mAllCurriculumBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(action, call, e, resultCode);
            }
        };
        // The three flags and the cancel object are forwarded by position in the order received,
        // so callers must pass them in the interface's order.
        httpCallback.getRequest(activity, ApiUrls.listActivityUrl, map, showProgress, singleRequest, showErrorTips, cancelAllPrevious);
    }
}

/*
 * One call through HttpCallback.getRequest. The success hook builds a bean from the reply text
 * with GsonUtil.fromJson2 before forwarding, and the error hook passes the Call and exception on
 * as they are.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.SeriseListBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Every reply is parsed as SeriseListBean, whatever url is requested; replies and failures go to callback
 * under the caller's tag.
 */
public class WorksRequestImpl implements WorksRequest {
    @Override
    public void requestWorks(Activity activity, final ResponseCallback callback, String url, final String tag, Map<String, String> params,
             Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        // isShow, progressCanable, showLoading and isRequest reach getRequest unchanged; this
        // class never reads them.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                // The receiver gets this bean, not the reply text, so it cannot read fields the
                // bean lacks.
                SeriseListBean bean = GsonUtil.fromJson2(response, SeriseListBean.class);
                callback.analysisData(tag, bean, flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                callback.errorhandle(tag, call, error, flag);
            }
        }.getRequest(activity, url, params, isShow, progressCanable, showLoading, isRequest);
    }
}

/*
 * Runs a GET through an anonymous HttpCallback, parses the response into a ClassMoreInfoBean and
 * hands it to the supplied callback under requestType.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.ClassMoreInfoBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * 获取小班课更多课程信息
 */
public class ClassMoreInfoApiImpl implements ClassMoreInfoApi {

    /**
     * Unlike most ClassApiImpl methods, this one delivers to the callback argument, so the
     * activity does not need to implement ResponseCallback.
     */
    @Override
    public void requestMoreInfo(final Activity activity, String url, final ResponseCallback callback, final String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {


        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                DebugLog.log("", "");
                ClassMoreInfoBean bean = GsonUtil.fromJson2(result, ClassMoreInfoBean.class);
                callback.analysisData(requestType, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {
                // The failure is only logged. The callback gets nothing, so callers should not
                // wait for an error notification.
                DebugLog.log("", "");
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }
}

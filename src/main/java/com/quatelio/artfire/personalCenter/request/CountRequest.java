/*
 * Implements CountApi by sending a GET to the caller's path and parsing the reply into a
 * CountBean. The parsed bean and any error both go to the passed callback under the string tag.
 * The separate tag_socket object goes only to getRequest, so the two tags serve different layers
 * and must not be swapped.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.CountBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class CountRequest implements CountApi {
    @Override
    public void fetchCount(final Activity activity, final ResponseCallback callback, final String path, final String tag,
                                Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                CountBean countBean = GsonUtil.fromJson2(data, CountBean.class);
                callback.analysisData(tag, countBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag, call, e, code);
            }
        }.getRequest(activity, path, map, showLoading, closeLoading, showNetError, tag_socket);
    }
}

/*
 * Sends a GET to the caller's path and parses the reply into an ExtractProgressBean, passing it to
 * the given callback labelled with tag. Errors also reach that callback under the same tag, so the
 * caller can pair each failure with its request. tag_socket goes only to getRequest and never
 * reaches the callback.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.ExtractProgressBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class ExtractRequest implements ExtractApi {
    @Override
    public void fetchExtractProgress(final Activity activity, final ResponseCallback callback, final String path, final String tag,
                                     Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ExtractProgressBean extractProgressBean = GsonUtil.fromJson2(data, ExtractProgressBean.class);
                callback.analysisData(tag, extractProgressBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                 callback.errorhandle(tag, call, e, code);
            }
        }.getRequest(activity, path, map, showLoading, closeLoading, showNetError, tag_socket);
    }
}

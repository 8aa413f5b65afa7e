/*
 * Sends a GET for the fans list, parses it into a FansBean, and reports the bean and any error to
 * the activity cast to ResponseCallback, labelled with tag. Because the cast happens inside the
 * reply handlers, an activity that does not implement ResponseCallback fails only when a reply or
 * error arrives.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.FansBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class FansRequest implements FansApi {
    @Override
    public void getFans(final Activity activity, final String url, final String tag,
                        Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                FansBean fansBean= GsonUtil.fromJson2(data, FansBean.class);
                ((ResponseCallback)activity).analysisData(tag, fansBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                ((ResponseCallback)activity).errorhandle(tag, call, e, code);
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag_socket);

    }
}

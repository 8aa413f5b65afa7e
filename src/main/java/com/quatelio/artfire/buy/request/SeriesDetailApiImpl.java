/*
 * Fetches a classroom series by GET with the given parameters and parses the reply into a
 * SeriesDetailBean. It passes the bean, or the failure, to the activity cast as ResponseCallback,
 * under the caller's tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class SeriesDetailApiImpl implements SeriesDetailApi {
    @Override
    public void loadSeriesDetail(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                // Listeners receive the parsed SeriesDetailBean, not the JSON text, so their
                // analysisData must expect that type for this tag.
                SeriesDetailBean bean = GsonUtil.fromJson2(json, SeriesDetailBean.class);
                ((ResponseCallback) activity).analysisData(tag, bean, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.getClassroomSeriesUrl, params, showLoading, closeLoading, showNetError, pullView);
    }
}

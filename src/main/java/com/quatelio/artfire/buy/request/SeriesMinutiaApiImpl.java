/*
 * Runs three GET requests for a classroom series. The course list reply is parsed into a
 * SeriesMinutiaListBean; the classroom and class list replies are passed on as raw JSON text.
 * Results always go to the callback given by the caller. The course list also sends errors there,
 * but the other two send errors to the activity cast as ResponseCallback. For those two, the
 * activity must implement that interface even when another object is the listener.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.buy.bean.SeriesMinutiaListBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class SeriesMinutiaApiImpl implements SeriesMinutiaApi {
    @Override
    public void loadSeriesMinutia(final Activity activity, final ResponseCallback callback, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                // The course list reply is parsed here, so the listener receives a
                // SeriesMinutiaListBean for this tag.
                SeriesMinutiaListBean result = GsonUtil.fromJson2(json, SeriesMinutiaListBean.class);
                callback.analysisData(tag, result, requestCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                callback.errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.listClassroomSeriesCourseUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    @Override
    public void loadSeriesMinutiaSummary(final Activity activity, final ResponseCallback callback, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                // The reply string goes to the listener unparsed.
                callback.analysisData(tag, json, requestCode);
            }

            // Failures skip the given callback and go to the activity instead; a
            // ClassCastException follows if the activity does not implement ResponseCallback.
            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.classroomUrl, params, showLoading, closeLoading, showNetError, pullView);
    }

    @Override
    public void loadSeriesMinutiaDetails(final Activity activity, final ResponseCallback callback, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int requestCode) {
                // The raw class list text is forwarded unparsed to the listener.
                callback.analysisData(tag, json, requestCode);
            }

            // As in the summary call, errors go to the activity cast as ResponseCallback rather
            // than to the given callback.
            @Override
            public <T> void errorhandle(Call call, Exception exception, int requestCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, exception, requestCode);
            }
        }.getRequest(activity, ApiUrls.getClassListV5Url, params, showLoading, closeLoading, showNetError, pullView);
    }
}

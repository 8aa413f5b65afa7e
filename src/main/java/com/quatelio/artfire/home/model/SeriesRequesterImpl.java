/*
 * Implements SeriesRequester with two methods that differ only in the ApiUrls endpoint: both parse
 * the response into SeriseListBean and send it, or any failure, to the activity through
 * ResponseCallback under the caller's key. The activity must therefore implement ResponseCallback,
 * and its handler gets the same model class from either method.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.SeriseListBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class SeriesRequesterImpl implements SeriesRequester {
    @Override
    public void loadSeriesList(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                SeriseListBean model = GsonUtil.fromJson2(response, SeriseListBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                ((ResponseCallback)activity).errorhandle(key, call, e, type);
            }
        }.getRequest(activity, ApiUrls.listClassroomUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * Uses searchClassroomUrl, which SearchRequesterImpl reads as SearchCourseBean and
     * SearchDataRequesterImpl as SearchBean; here it is parsed as SeriseListBean, so a change to
     * that endpoint's response touches all three models.
     */
    @Override
    public void loadSeriesListAlt(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                SeriseListBean model = GsonUtil.fromJson2(response, SeriseListBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                ((ResponseCallback)activity).errorhandle(key, call, e, type);
            }
        }.getRequest(activity, ApiUrls.searchClassroomUrl, params, showDialog, showToast, cancel, tag);
    }
}

/*
 * Implements SearchRequester: each method sends the caller's params to its own endpoint, parses
 * the response with GsonUtil and passes the bean to the activity, cast to ResponseCallback, under
 * the caller's key. Neither method forwards failures, so an error produces no call at all.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.SearchCourseBean;
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class SearchRequesterImpl implements SearchRequester{
    /**
     * Shares searchClassroomUrl with SearchDataRequesterImpl.loadSearchResults and
     * SeriesRequesterImpl.loadSeriesListAlt, but parses into SearchCourseBean here.
     */
    @Override
    public void loadSearchCourses(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                SearchCourseBean model = GsonUtil.fromJson2(response, SearchCourseBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.searchClassroomUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * Parses into MyCourseBean, a type from the personalCenter bean package rather than the home
     * beans used elsewhere in this class.
     */
    @Override
    public void loadMyCourses(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                MyCourseBean model = GsonUtil.fromJson2(response, MyCourseBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.listMyClassroomUrl, params, showDialog, showToast, cancel, tag);
    }
}

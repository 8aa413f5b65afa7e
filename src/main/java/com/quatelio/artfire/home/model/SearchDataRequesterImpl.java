/*
 * Implements SearchDataRequester with two requests through HttpCallback.getRequest whose parsed
 * beans go to the activity, which must implement ResponseCallback. loadSearchResults targets
 * searchClassroomUrl and forwards failures under the same key; loadSearchData targets
 * getSearchInfoUrl.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.SearchBean;
import com.quatelio.artfire.home.bean.SearchDataBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class SearchDataRequesterImpl implements SearchDataRequester {
    /**
     * Uses the same endpoint as SearchRequesterImpl.loadSearchCourses and
     * SeriesRequesterImpl.loadSeriesListAlt but parses into SearchBean, so one endpoint's response
     * is read through different model classes depending on the requester used.
     */
    @Override
    public void loadSearchResults(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                SearchBean model = GsonUtil.fromJson2(response, SearchBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                ((ResponseCallback)activity).errorhandle(key, call, e, type);
            }
        }.getRequest(activity, ApiUrls.searchClassroomUrl, params, showDialog, showToast, cancel, tag);
    }

    @Override
    public void loadSearchData(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                SearchDataBean model = GsonUtil.fromJson2(response, SearchDataBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            // An empty handler: a failed load sends nothing to the activity for this key.
            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.getSearchInfoUrl, params, showDialog, showToast, cancel, tag);
    }
}

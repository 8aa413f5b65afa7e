/*
 * Implements NewPersonRequester by sending each method's params through HttpCallback.getRequest to
 * its own ApiUrls endpoint, unchanged. On success most methods parse the body with GsonUtil into a
 * method-specific bean; loadRecord sends null instead, loadRawData sends the raw string, and
 * submitAction reports nothing. Results go to the activity cast to ResponseCallback, except in
 * loadBoutqueueList, which prefers a non-null supplied callback. Whether a failure reaches
 * errorhandle differs from method to method, so callers cannot expect an error call for every key.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.AnswerBean;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.bean.NewPersonCourseBean;
import com.quatelio.artfire.home.bean.NewPersonTaskBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class NewPersonRequesterImpl implements NewPersonRequester {
    /**
     * Parses into NewPersonCourseBean; the empty errorhandle means a failed request produces no
     * call at all for this key.
     */
    @Override
    public void loadNewPersonCourses(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                NewPersonCourseBean model = GsonUtil.fromJson2(response, NewPersonCourseBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.findCompulsoryModuleListUrl, params, showDialog, showToast, cancel, tag);
    }

    @Override
    public void loadBoutqueueList(Activity activity, final ResponseCallback callback, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                BoutqueListBean model = GsonUtil.fromJson2(response, BoutqueListBean.class);
                // When callback is null the activity must implement ResponseCallback, since it is
                // cast only on this branch; failures reach neither target.
                if(callback != null) {
                    callback.analysisData(key, model, code);
                }else {
                    ((ResponseCallback)activity).analysisData(key, model, code);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.findCompulsoryCourseListByModuleUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * Both outcomes reach the activity under the same key, so it can match either the AnswerBean
     * or the failure to this request.
     */
    @Override
    public void loadAnswers(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                AnswerBean model = GsonUtil.fromJson2(response, AnswerBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                ((ResponseCallback)activity).errorhandle(key, call, e, type);
            }
        }.getRequest(activity, ApiUrls.saveUserTestUrl, params, showDialog, showToast, cancel, tag);
    }

    @Override
    public void loadRecord(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            // The response body is discarded and the activity gets a null model with the status
            // code, so its handler must accept null for this key.
            @Override
            public <T> void analysisData(final String response, final int code) {
                ((ResponseCallback)activity).analysisData(key, null, code);
            }

            // Unlike the course and list loaders, failures are forwarded under the same
            // key.
            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                ((ResponseCallback)activity).errorhandle(key, call, e, type);
            }
        }.getRequest(activity, ApiUrls.energyCompletionUrl, params, showDialog, showToast, cancel, tag);
    }

    @Override
    public void loadNewPersonTasks(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                NewPersonTaskBean model = GsonUtil.fromJson2(response, NewPersonTaskBean.class);
                ((ResponseCallback)activity).analysisData(key, model, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                ((ResponseCallback)activity).errorhandle(key, call, e, type);
            }
        }.getRequest(activity, ApiUrls.newPeopleTaskUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * Both handlers are empty, so the key goes unused, nothing reaches the activity, and here the
     * activity need not implement ResponseCallback.
     */
    @Override
    public void submitAction(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {

            }
        }.getRequest(activity, ApiUrls.saveBuyShareUrl, params, showDialog, showToast, cancel, tag);
    }

    /**
     * The unparsed response string is passed as the model, so the activity's handler must treat
     * this key's payload as a String, not a bean.
     */
    @Override
    public void loadRawData(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(final String response, final int code) {
                ((ResponseCallback)activity).analysisData(key, response, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int type) {
                ((ResponseCallback)activity).errorhandle(key, call, e, type);
            }
        }.getRequest(activity, ApiUrls.getNewPeopleRedPackageUrl, params, showDialog, showToast, cancel, tag);
    }
}

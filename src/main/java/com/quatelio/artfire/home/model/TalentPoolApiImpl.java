/*
 * Serves five requests through the HomeRequester methods: two loads of the user pool, a JSON post
 * to the focus-user URL, a record list and a teacher configuration. Each builds an HttpCallback,
 * picks an endpoint, sends a GET with a map or a JSON post, then parses the reply into a bean or
 * passes it raw. loadWithCallback delivers to an explicit ResponseCallback, while the rest cast
 * the activity to ResponseCallback, so that activity must implement it. The error callbacks in
 * loadByType and loadDetails forward nothing.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.JobBean;
import com.quatelio.artfire.home.bean.TalentPoolBean;
import com.quatelio.artfire.home.bean.TeacherConfigBean;
import com.quatelio.artfire.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.Call;

public class TalentPoolApiImpl implements HomeRequester {

    /**
     * Makes the same request and builds the same bean as loadWithCallback. Only the receiver
     * differs, which here is the activity.
     */
    @Override
    public void loadByParams(final Activity activity, final String tag, Map<String, String> params, Boolean flag, Boolean flag2, Boolean showProgress, Object tag2) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                TalentPoolBean talentPoolBean = GsonUtil.fromJson2(response, TalentPoolBean.class);
                ((ResponseCallback) activity).analysisData(tag, talentPoolBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.getRequest(activity, ApiUrls.listUserInTatuUrl, params, flag, flag2, showProgress, tag2);

    }

    /**
     * The activity only drives the request. Replies and errors go to callback, so the receiver
     * need not be the activity.
     */
    @Override
    public void loadWithCallback(Activity activity, final ResponseCallback callback, final String tag, Map<String, String> params, Boolean showProgress, Boolean singleRequest, Boolean cancelPreviousRequest, Object tag2) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                TalentPoolBean talentPoolBean = GsonUtil.fromJson2(response, TalentPoolBean.class);
                callback.analysisData(tag, talentPoolBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                callback.errorhandle(tag, call, e, resultCode);
            }
        };
        // Flags are forwarded in the order received, with showProgress first.
        httpCallback.getRequest(activity, ApiUrls.listUserInTatuUrl, params, showProgress, singleRequest, cancelPreviousRequest, tag2);

    }

    /**
     * Posts the JSON string to the focus-user URL. Whatever the parameter names, the flags are
     * forwarded in the order received.
     */
    @Override
    public void loadByType(final Activity activity, final String tag, String json, final Boolean needLoadingAnim, final Boolean needShowErrorTips, Boolean cancelPreviousRequest, Object tag2) {

        HttpCallback httpCallback = new HttpCallback() {
            // On success, a Counter built with 103 is posted on the default EventBus before the
            // activity gets the raw reply. The post is therefore made even if the activity's
            // handler throws.
            @Override
            public <T> void analysisData(String response, int resultCode) {
                //成功后发通知
                EventBus.getDefault().post(new Counter(103));
                ((ResponseCallback) activity).analysisData(tag, response, resultCode);

            }

            // This callback is empty, so a failed post reaches neither the activity nor EventBus
            // from it.
            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {

            }
        };
        httpCallback.postJson(activity, ApiUrls.focusUserUrl, json, needLoadingAnim, needShowErrorTips, cancelPreviousRequest, tag2);

    }

    /**
     * GETs the professional list URL and parses the reply into a JobBean for the activity.
     */
    @Override
    public void loadRecords(final Activity activity, final String tag, Map<String, String> params, Boolean flag1, Boolean flag2, Boolean flag3, Object o) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                JobBean jobBean = GsonUtil.fromJson2(response, JobBean.class);
                ((ResponseCallback) activity).analysisData(tag, jobBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.getRequest(activity, ApiUrls.getProfessionalListUrl, params, flag1, flag2, flag3, o);
    }

    /**
     * GETs the teacher configuration URL and parses the reply into a TeacherConfigBean for the
     * activity.
     */
    @Override
    public void loadDetails(final Activity activity, final String tag, Map<String, String> params, Boolean flag1, Boolean flag2, Boolean flag3, Object o) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                TeacherConfigBean jobBean = GsonUtil.fromJson2(response, TeacherConfigBean.class);
                ((ResponseCallback) activity).analysisData(tag, jobBean, resultCode);
            }

            // This callback is empty, so only successful replies reach the activity from this
            // request.
            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {

            }
        };
        httpCallback.getRequest(activity, ApiUrls.getTeacherConfigurationUrl, params, flag1, flag2, flag3, o);
    }
}

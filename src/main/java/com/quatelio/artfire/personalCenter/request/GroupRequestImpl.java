/*
 * Loads course and group data with GET requests and turns each JSON response into a typed bean.
 * Each method builds a one-shot HttpCallback that both sends the request and receives the reply.
 * It then forwards the bean with the caller's action string, so one receiver can tell replies
 * apart. Two methods deliver to an explicit callback and two cast the activity to
 * ResponseCallback. Every error handler is empty, so on failure the receiver is never called.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.GroupOrderRecommendBean;
import com.quatelio.artfire.personalCenter.bean.GroupOrderRecommendContentBean;
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.personalCenter.bean.MyGroupDetailBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class GroupRequestImpl implements GroupRequest {

    /**
     * Parses the reply as MyCourseBean and passes it, with the action and flag, to callback, which
     * must be non-null when a reply arrives.
     */
    @Override
    public void loadCourses(Activity activity, final ResponseCallback callback, String url, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                MyCourseBean bean = GsonUtil.fromJson2(response, MyCourseBean.class);
                callback.analysisData(action, bean, flag);
            }



            // Empty, so a failed request reaches no callback and callers cannot count on a reply
            // for every load.
            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(activity, url, params, isShow, progressCanable, showLoading, isRequest);
    }

    /**
     * Same flow as loadCourses, but the reply is parsed as MyGroupDetailBean. action and callback
     * are captured without final, which Java 8 allows because they are never reassigned.
     */
    @Override
    public void loadGroupDetail(Activity activity, ResponseCallback callback, String url, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                MyGroupDetailBean bean = GsonUtil.fromJson2(response, MyGroupDetailBean.class);
                callback.analysisData(action, bean, flag);
            }



            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(activity, url, params, isShow, progressCanable, showLoading, isRequest);
    }

    /**
     * Sends the parsed GroupOrderRecommendBean back to the activity itself, so context must
     * implement ResponseCallback or the cast throws ClassCastException when the reply arrives.
     */
    @Override
    public void loadGroupOrderRecommend(Activity context, String url, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                GroupOrderRecommendBean bean = GsonUtil.fromJson2(response, GroupOrderRecommendBean.class);

                ((ResponseCallback) context).analysisData(action, bean, flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(context, url, params, isShow, progressCanable, showLoading, isRequest);
    }

    /**
     * Identical to loadGroupOrderRecommend except for the reply type,
     * GroupOrderRecommendContentBean; the same ResponseCallback requirement on context applies.
     */
    @Override
    public void loadGroupOrderRecommendContent(Activity context, String url, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                GroupOrderRecommendContentBean bean = GsonUtil.fromJson2(response, GroupOrderRecommendContentBean.class);
                ((ResponseCallback) context).analysisData(action, bean, flag);
            }


            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(context, url, params, isShow, progressCanable, showLoading, isRequest);
    }
}

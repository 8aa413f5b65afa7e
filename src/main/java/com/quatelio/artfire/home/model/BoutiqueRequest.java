/*
 * Requests boutique course data and hands the parsed result to the calling Activity, which must
 * implement ResponseCallback or the cast in each callback throws ClassCastException. Each method
 * starts a one-off HttpCallback via getRequest; its analysisData parses the JSON with
 * GsonUtil.fromJson2 and forwards the bean with the caller's tag and the callback's own int flag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.BoutiqueBannerBean;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * 精品课数据请求类
 */

public class BoutiqueRequest implements RequestApi {
    /**
     * The request is sent to the given url through getRequest. The tag must not be null, because
     * analysisData calls tag.equals on it.
     */
    @Override
    public void postWithParams(final Activity activity, String url, final String tag, Map<String, String> params, Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int flag) {
                //获取精品课列表
                if (tag.equals("GET_COURSE_LIST")) {
                    // The tag chooses the bean type. A tag that matches neither branch, such as
                    // "GET_USER", parses nothing, and the Activity gets no success callback.
                    BoutqueListBean boutqueListBean = GsonUtil.fromJson2(data, BoutqueListBean.class);
                    ((ResponseCallback)activity).analysisData(tag,boutqueListBean,flag);
                }else if (tag.equals("GET_BOUTIQUE_BANNER")){
                    DebugLog.log("","");
                    BoutiqueBannerBean boutiqueBannerBean = GsonUtil.fromJson2(data, BoutiqueBannerBean.class);
                    ((ResponseCallback)activity).analysisData(tag,boutiqueBannerBean,flag);
                }
            }

            // Passes the failure on unchanged under the same tag, so the Activity can tell which
            // request failed.
            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                ((ResponseCallback)activity).errorhandle(tag,call,error,flag);
            }
        }.getRequest(activity, url, params, isCheckUser, isGoLogin, isCommitToken, flag);
    }

    /**
     * Always queries ApiUrls.searchClassroomUrl and parses a BoutqueListBean, whatever the tag.
     * Here the tag only labels the reply.
     */
    @Override
    public void loadWithParams(final Activity activity, final String tag, Map<String, String> params, Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int flag) {
                BoutqueListBean boutqueListBean = GsonUtil.fromJson2(data, BoutqueListBean.class);
                ((ResponseCallback)activity).analysisData(tag,boutqueListBean,flag);
            }

            // Forwards the error under the caller's tag, the same way as postWithParams does.
            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                ((ResponseCallback)activity).errorhandle(tag,call,error,flag);
            }
        }.getRequest(activity, ApiUrls.searchClassroomUrl, params, isCheckUser, isGoLogin, isCommitToken, flag);
    }
}

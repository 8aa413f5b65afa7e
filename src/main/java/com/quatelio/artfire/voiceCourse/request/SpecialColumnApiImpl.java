/*
 * Loads special-column details or course lists with a GET and returns them to the calling
 * activity, which must implement ResponseCallback, and separately sends a GET to
 * ApiUrls.receiveDiscountPointUrl. Each method wraps its request in an anonymous HttpCallback that
 * both sends it and receives the reply.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.voiceCourse.bean.ArtListenSpecialColumnDetalisBean;
import com.quatelio.artfire.voiceCourse.bean.ArtListenSpecialColumnDetalisListBean;

import java.util.Map;

import okhttp3.Call;

public class SpecialColumnApiImpl implements SpecialColumnApi {
    @Override
    public void loadSpecialColumnDetails(final Activity activity, final ResponseCallback callback, String url, final String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
                // The type string picks the bean class: GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST
                // yields a list bean, GET_SPECIAL_COLUMN_DETAILS a details bean; any other type
                // delivers nothing, and a null type throws when the reply arrives.
                if (type.equals("GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST")) {
                    ArtListenSpecialColumnDetalisListBean bean = GsonUtil.fromJson2(url, ArtListenSpecialColumnDetalisListBean.class);
                    ((ResponseCallback) activity).analysisData(type, bean, tag);
                } else        if (type.equals("GET_SPECIAL_COLUMN_DETAILS")) {
                    ArtListenSpecialColumnDetalisBean bean = GsonUtil.fromJson2(url, ArtListenSpecialColumnDetalisBean.class);
                    ((ResponseCallback) activity).analysisData(type, bean, tag);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, url, requestParam, isCache, isShowDialog, isShowError, object);
    }

    /**
     * Sends requestParam to ApiUrls.receiveDiscountPointUrl; the reply is not parsed or passed to
     * the activity.
     */
    @Override
    public void sendSpecialColumnRequest(final Activity activity, String url, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String url, int tag) {
            }
            @Override
            public <T> void errorhandle(Call call, Exception e, int tag) {

            }
        }.getRequest(activity, ApiUrls.receiveDiscountPointUrl, requestParam, isCache, isShowDialog, isShowError, object);
    }
}

/*
 * Each method wraps a fixed endpoint in a one-off HttpCallback. requestUserData uses
 * ApiUrls.getUserUrl and reports to the activity, cast to ResponseCallback.
 * requestUserDataListener uses ApiUrls.listUserClassroomUrl and reports to the given callback.
 * That one endpoint serves three kinds of list, so the caller's tag decides which bean the reply
 * is parsed into.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.personalCenter.bean.SpecialColumnBean;
import com.quatelio.artfire.personalCenter.bean.UserDataBoutiqueBean;
import com.quatelio.artfire.personalCenter.bean.UserDataSeriesBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class UserDataRequestImpl implements UserDataRequest {

    @Override
    public void requestUserData(final Activity activity, final String tag, Map<String, String> params, Boolean showLoading,
                                Boolean closeLoading, Boolean showNetError, Object tag2) {
        // activity must implement ResponseCallback; the cast happens only when a hook runs.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ResponseCallback) activity).analysisData(tag, GsonUtil.fromJson2(response, UserDetailedInformationBean.class), id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.getUserUrl, params, showLoading, closeLoading, showNetError, tag2);
    }

    @Override
    public void requestUserDataListener(Activity activity, final ResponseCallback callback, final String tag, Map<String, String> params,
                                        Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Tag routing: GET_USER_DATA_COLUMN gives SpecialColumnBean,
                // GET_USER_DATA_BOUTIQUE gives UserDataBoutiqueBean and GET_USER_DATA_SERIES gives
                // UserDataSeriesBean. Any other tag gets no success call, and tag must not be
                // null.
                if (tag.equals("GET_USER_DATA_COLUMN")) {
                    callback.analysisData(tag, GsonUtil.fromJson2(response, SpecialColumnBean.class), id);
                } else if (tag.equals("GET_USER_DATA_BOUTIQUE")) {
                    callback.analysisData(tag, GsonUtil.fromJson2(response, UserDataBoutiqueBean.class), id);
                } else if (tag.equals("GET_USER_DATA_SERIES")) {
                    callback.analysisData(tag, GsonUtil.fromJson2(response, UserDataSeriesBean.class), id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Failure is forwarded for every tag, including tags the success branch ignores.
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.listUserClassroomUrl, params, showLoading, closeLoading, showNetError, tag2);
    }
}

/*
 * Fetches a profile list with a GET request and parses the JSON reply into one of two bean types,
 * chosen by the type string. The anonymous HttpCallback holds the passed ResponseCallback and
 * type. Success and failure both return to the caller labelled with that same type, so one
 * callback can tell several requests apart.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class AbsorbedRequest implements ProfileRequest {
    @Override
    public void requestProfile(final Activity activity, final ResponseCallback callback, final String path,
                             final String type, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // Only an exact, case-sensitive match with "COMMNUITY" is parsed as
                // CommunityAbsorbedBean; any other value falls to BoutqueListBean. A null type
                // throws NullPointerException here, when the reply arrives.
                if (type.equals("COMMNUITY")){
                    CommunityAbsorbedBean absorbedBean = GsonUtil.fromJson2(data, CommunityAbsorbedBean.class);
                    callback.analysisData(type, absorbedBean, code);
                }else {
                    BoutqueListBean boutqueListBean = GsonUtil.fromJson2(data, BoutqueListBean.class);
                    callback.analysisData(type, boutqueListBean, code);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(type, call, e, code);
            }
        }.getRequest(activity, path, map, showLoading, closeLoading, showNetError, tag);
    }
}

/*
 * Sends a GET request through an anonymous MyOkHttpUtils subclass and turns the response text into
 * a bean chosen by the request code. The parsed bean, or the failure, goes to the caller's
 * ApiRequestCallback with the same request code and id, so one callback object can tell several
 * requests apart.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.Map;

import okhttp3.Call;

/**
 * 个人中心作品里面的精品Model实现界面
 */

public class BoutiqueFragmentModelImpl implements BoutiqueFragmentModel {

    @Override
    public void loadData(final Activity activity, final ApiRequestCallback callback, final String url, final String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading,
                         Boolean isShowNeterror, final Object isPullView) {
        // The activity, params and loading/net-error flags pass unchanged to getRequest; only the
        // two overrides below decide what the caller receives.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {

                // Only the exact code "COMMNUITY" selects CommunityAbsorbedBean; every other code,
                // including unknown ones, is parsed as BoutqueListBean. A null requesCode would
                // throw a NullPointerException here.
                if (requesCode.equals("COMMNUITY")) {
                    //社区用户动态
                    CommunityAbsorbedBean beans = GsonUtils.json2bean(response, CommunityAbsorbedBean.class);
                    callback.analysisData(requesCode, beans, id);
                } else {
                    //精品列表
                    BoutqueListBean beans = GsonUtils.json2bean(response, BoutqueListBean.class);
                    callback.analysisData(requesCode, beans, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Failures are forwarded unchanged, tagged with requesCode so the caller knows
                // which request failed.
                callback.errorhandle(requesCode, call, e, id);
            }
        }.getRequest(activity, url, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);

    }
}

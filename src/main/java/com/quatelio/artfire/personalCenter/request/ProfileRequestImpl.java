/*
 * Each call is wrapped in a one-off HttpCallback whose two hooks are routed. requestTokenData and
 * requestUnreadCount cast the activity to ResponseCallback and report there.
 * requestFragmentProfile, requestData and requestFragmentData report to the callback they are
 * given. requestUnreadCount also writes into the shared AppConfig.unreadCount before the activity
 * is told.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.TokenBean;
import com.quatelio.artfire.login.bean.MyDrawOrCollection;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.personalCenter.bean.IsOpenWalletBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ProfileRequestImpl implements ProfileFragmentRequest {

    @Override
    public void requestTokenData(final Activity activity, String url, final String tag, Map<String, String> params,
                                 Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The literal tag picks the reply type, and any other tag gets no analysisData
                // call at all. tag must not be null, since equals is called on it. The activity
                // must implement ResponseCallback, or the cast fails when the reply arrives.
                if (tag.equals("GET_OTHER_DATA")) {
                    ((ResponseCallback) activity).analysisData(tag, GsonUtil.fromJson2(response, UserDetailedInformationBean.class), id);
                } else if (tag.equals("GET_CONFI")) {
                    ((ResponseCallback) activity).analysisData(tag, GsonUtil.fromJson2(response, IsOpenWalletBean.class), id);
                }
            }

            // Unlike success, failure is forwarded for every tag.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, url, params, showLoading, closeLoading, showNetError, tag2);
    }

    /**
     * 未读消息数存入 AppConfig.unreadCount，再交给 activity
     */
    @Override
    public void requestUnreadCount(final Activity activity, final String tag, Boolean showLoading, Boolean closeLoading,
                                   Boolean showNetError, Object tag2) {
        // Both credentials are read from AppConfig while the map is built, so a later change to
        // them does not affect a request already sent.
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                TokenBean bean = GsonUtil.fromJson2(response, TokenBean.class);
                // The global is set before the activity is told, so its handler can already read
                // AppConfig.unreadCount. The activity still gets the raw string, not the parsed
                // TokenBean.
                AppConfig.unreadCount = bean.getAppendData().getUnreadcount();
                ((ResponseCallback) activity).analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, ApiUrls.tokenUrl, params, showLoading, closeLoading, showNetError, tag2);
    }

    @Override
    public void requestFragmentProfile(Activity activity, final ResponseCallback callback, String url, final String tag,
                                       Map<String, String> params, Boolean showLoading, Boolean closeLoading,
                                       Boolean showNetError, Object tag2) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Same tag routing as requestTokenData, but the result goes to the given callback
                // instead of the activity.
                if (tag.equals("GET_OTHER_DATA")) {
                    callback.analysisData(tag, GsonUtil.fromJson2(response, UserDetailedInformationBean.class), id);
                } else if (tag.equals("GET_CONFI")) {
                    callback.analysisData(tag, GsonUtil.fromJson2(response, IsOpenWalletBean.class), id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, url, params, showLoading, closeLoading, showNetError, tag2);
    }

    @Override
    public void requestData(Activity activity, ResponseCallback callback, String url, String tag, Map<String, String> params,
                            Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2) {
        // Pure alias: every argument is handed on unchanged, so the two methods behave
        // identically.
        requestFragmentProfile(activity, callback, url, tag, params, showLoading, closeLoading, showNetError, tag2);
    }

    @Override
    public void requestFragmentData(Activity activity, final ResponseCallback callback, final String tag,
                                    Map<String, String> params, Boolean showLoading, Boolean closeLoading,
                                    Boolean showNetError, Object tag2) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The url is fixed to DRAW_OR_COLLECTION_URL, so callers can vary only params and
                // tag. The reply is always parsed as MyDrawOrCollection.
                callback.analysisData(tag, GsonUtil.fromJson2(response, MyDrawOrCollection.class), id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, APIProtocol.DRAW_OR_COLLECTION_URL, params, showLoading, closeLoading, showNetError, tag2);
    }
}

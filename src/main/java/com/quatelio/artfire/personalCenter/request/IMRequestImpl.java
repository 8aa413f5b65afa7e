/*
 * Sends messaging requests to fixed ApiUrls endpoints, using GET for reads and JSON POST for
 * sends, and routes each reply back tagged with the caller's action. Reads parse the body into a
 * bean, while sendJson and postImData forward the raw string. Where no callback is passed, the
 * activity is cast to ResponseCallback when the reply comes back. Only addFriend, sendChatMessage,
 * sendJson and postImData forward errors; the other error handlers are empty, so those failures
 * reach nobody.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.IMAddFriendBean;
import com.quatelio.artfire.personalCenter.bean.IMChatBean;
import com.quatelio.artfire.personalCenter.bean.IMChatMessageBean;
import com.quatelio.artfire.personalCenter.bean.IMNoticeBean;
import com.quatelio.artfire.personalCenter.bean.IMSelectContactsBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class IMRequestImpl implements IMRequest {
    /**
     * GETs ApiUrls.getLinkmanListUrl and delivers an IMSelectContactsBean to the activity; context
     * must implement ResponseCallback or the cast throws when the reply arrives.
     */
    @Override
    public void loadSelectContacts(final Activity context, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                IMSelectContactsBean bean = GsonUtil.fromJson2(response, IMSelectContactsBean.class);
                ((ResponseCallback) context).analysisData(action, bean, flag);
            }

            // Empty, so a failed contact load never reaches the activity.
            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(context, ApiUrls.getLinkmanListUrl, params, isShow, progressCanable, showLoading, isRequest);
    }

    /**
     * Works like loadSelectContacts but uses IMAddFriendBean and ApiUrls.getSearchUserListUrl.
     * Failures also go to the activity's errorhandle with the same action, so the screen hears
     * about both outcomes.
     */
    @Override
    public void addFriend(final Activity context, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                IMAddFriendBean bean = GsonUtil.fromJson2(response, IMAddFriendBean.class);
                ((ResponseCallback) context).analysisData(action, bean, flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                ((ResponseCallback) context).errorhandle(action, call, error, flag);
            }
        };
        //请求
        httpCallback.getRequest(context, ApiUrls.getSearchUserListUrl, params, isShow, progressCanable, showLoading, isRequest);
    }


    /**
     * Delivers to the explicit callback instead of the activity, so callback must be non-null;
     * context is used only to send the request.
     */
    @Override
    public void loadImNotice(Activity context, final ResponseCallback callback, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                IMNoticeBean bean = GsonUtil.fromJson2(response, IMNoticeBean.class);
                callback.analysisData(action, bean, flag);
            }

            // Empty: a failed notice load produces no call on callback.
            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(context, ApiUrls.getLastContactListUrl, params, isShow, progressCanable, showLoading, isRequest);
    }


    /**
     * Parses chat history as IMChatBean for the activity, which must implement ResponseCallback;
     * errors are dropped.
     */
    @Override
    public void loadChat(Activity context, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                IMChatBean bean = GsonUtil.fromJson2(response, IMChatBean.class);
                ((ResponseCallback) context).analysisData(action, bean, flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(context, ApiUrls.getChatInfoListUrl, params, isShow, progressCanable, showLoading, isRequest);
    }

    /**
     * POSTs the json string unchanged to ApiUrls.sendMessageUrl. The reply becomes an
     * IMChatMessageBean, and failures go to the activity's errorhandle.
     */
    @Override
    public void sendChatMessage(Activity context, final String action, String json, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                IMChatMessageBean bean = GsonUtil.fromJson2(response, IMChatMessageBean.class);
                ((ResponseCallback) context).analysisData(action, bean, flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                ((ResponseCallback) context).errorhandle(action, call, error, flag);
            }
        };
        //请求
        httpCallback.postJson(context, ApiUrls.sendMessageUrl, json, isShow, progressCanable, showLoading, isRequest);
    }

    /**
     * The only method here that accepts a null callback. Both handlers check it, so passing null
     * still sends the request but discards the reply and any error. A non-null callback receives
     * the raw response string.
     */
    @Override
    public void sendJson(Activity context, final ResponseCallback callback, final String action, String json, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                if(callback != null){
                    callback.analysisData(action, response, flag);
                }

            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                if(callback != null){
                    callback.errorhandle(action, call, error, flag);
                }

            }
        };
        //请求
        httpCallback.postJson(context, ApiUrls.removeOrChangeReadUrl, json, isShow, progressCanable, showLoading, isRequest);
    }

    /**
     * Same shape as sendJson but with no null check and a different endpoint, and the activity
     * itself is the receiver.
     */
    @Override
    public void postImData(Activity activity, final String action, String json, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest) {
        // The raw response string is delivered unparsed, and activity must implement
        // ResponseCallback. Failures reach its errorhandle with the same action.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                ((ResponseCallback) activity).analysisData(action, response, flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                ((ResponseCallback) activity).errorhandle(action, call, error, flag);
            }
        };
        //请求
        httpCallback.postJson(activity, ApiUrls.blockUserUrl, json, isShow, progressCanable, showLoading, isRequest);
    }
}

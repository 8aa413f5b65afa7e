/*
 * Fetches notice lists and notice details with GET requests to a caller-given URL and reports
 * through a ResponseCallback. In fetchRecords, the action GET_READ_NOTIFYID is handled apart: its
 * raw reply is passed on unparsed and may trigger a follow-up token request through
 * HomeRequestImpl. Every other reply is parsed into a bean. Both error handlers are empty, so
 * failed requests produce no callback.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.activity.NoticeCommunityCommentActivity;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.personalCenter.bean.NoticeCommunityBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class NoticeRequestImpl implements RecordsApi {
    @Override
    public void fetchRecords(final Activity activity, final ResponseCallback callback, String url, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable,
                             Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                // equals is called on action, so action must be non-null. For example, action
                // GET_READ_NOTIFYID skips parsing, while any other action yields a NoticeBean.
                if(action.equals("GET_READ_NOTIFYID")){
                    callback.analysisData(action, response, flag);
                    // The token request is chained only from NoticeCommunityCommentActivity or
                    // DiscussDetailActivity, and only after callback has received the first reply.
                    // It reuses the same callback, tagged with action GET_VERIFICATION_UTOKEN,
                    // with every display flag false and isRequest null.
                    if(activity instanceof NoticeCommunityCommentActivity || activity instanceof DiscussDetailActivity){
                        new HomeRequestImpl().loadToken(activity, callback, "GET_VERIFICATION_UTOKEN", false, false, false, null);
                    }
                }else{
                    NoticeBean bean = GsonUtil.fromJson2(response, NoticeBean.class);
                    callback.analysisData(action, bean, flag);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(activity, url, params, isShow, progressCanable, showLoading, isRequest);
    }



    /**
     * Same flow for a single record: the reply is parsed as NoticeCommunityBean, and action gets
     * no special handling.
     */
    @Override
    public void fetchRecordsDetail(Activity activity, final ResponseCallback callback, String url, final String action, Map<String, String> params, Boolean isShow, Boolean progressCanable,
                                   Boolean showLoading, Object isRequest) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int flag) {
                NoticeCommunityBean bean = GsonUtil.fromJson2(response, NoticeCommunityBean.class);

                callback.analysisData(action, bean, flag);
            }
            // Empty, so a failed detail load never reaches callback.
            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
            }
        };
        //请求
        httpCallback.getRequest(activity, url, params, isShow, progressCanable, showLoading, isRequest);
    }

}

/*
 * Sends GET requests for promotion-centre data through the eleven MyListRequest methods. Each
 * method builds an anonymous HttpCallback and forwards its url, map, flags and tag to getRequest.
 * On success it parses the JSON into a bean class chosen per method and reports it under the type
 * string. Delivery takes two paths: eight methods cast the activity to ResponseCallback, while
 * requestInviteCustomers, requestPromoteLevels and requestCustomerDetail call the passed callback.
 * Callers of the first group must pass an activity that implements ResponseCallback.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.CommunityEditCourseActivity;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.CommunityEditCourseBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionAddClientBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionAddInviteBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionCenterOrderBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionClientDetailBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionCourseBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionOfficerRankBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionOrderBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionTagBean;
import com.quatelio.artfire.personalCenter.bean.WalletBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class ExtensionRequests implements MyListRequest {
    /**
     * Parses the reply as a WalletBean. The type string passed in is echoed back, so the activity
     * can tell this reply from other requests it has running.
     */
    @Override
    public void requestWallet(final Activity activity, final ResponseCallback responseCallback, final String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // A new anonymous callback per call captures activity and type. Overlapping requests
        // therefore each keep their own label and target.
        new HttpCallback() {

            @Override
            public <T> void analysisData(String data, int code) {
                WalletBean walletBean = GsonUtil.fromJson2(data, WalletBean.class);
                // The result goes to the activity itself, not to the passed callback.
                ((ResponseCallback) activity).analysisData(type, walletBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    @Override
    public void requestCommissionInfo(final Activity activity, final ResponseCallback responseCallback, final String type,
                                   String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // Same delivery as requestWallet: the parsed bean goes to the activity cast to
        // ResponseCallback.
        new HttpCallback() {

            @Override
            public <T> void analysisData(String data, int code) {
                // The bean class is the only difference from requestWallet; the request itself is
                // built the same way.
                ExtensionBean extensionBean = GsonUtil.fromJson2(data, ExtensionBean.class);
                ((ResponseCallback) activity).analysisData(type, extensionBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    @Override
    public void requestExtensionCourses(final Activity activity, final ResponseCallback responseCallback, final String type,
                              String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String data, int code) {
                // The bean class depends on the runtime type of the activity.
                // CommunityEditCourseActivity, or any subclass, gets CommunityEditCourseBean;
                // every other activity gets ExtensionCourseBean. The same reply is therefore read
                // with two shapes, and changing either bean affects only its own screen.
                if (activity instanceof CommunityEditCourseActivity) {
                    CommunityEditCourseBean editCourseBean = GsonUtil.fromJson2(data, CommunityEditCourseBean.class);
                    ((ResponseCallback) activity).analysisData(type, editCourseBean, code);
                } else {
                    ExtensionCourseBean courseBean = GsonUtil.fromJson2(data, ExtensionCourseBean.class);
                    ((ResponseCallback) activity).analysisData(type, courseBean, code);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    /**
     * The reply is parsed as ExtensionOrderBean, not the ExtensionCenterOrderBean that
     * requestPromoteOrders uses. Keep the two apart when changing either endpoint.
     */
    @Override
    public void requestPromoteRecords(final Activity activity, final ResponseCallback responseCallback, final String type,
                                     String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String data, int code) {
                ExtensionOrderBean orderBean = GsonUtil.fromJson2(data, ExtensionOrderBean.class);
                ((ResponseCallback) activity).analysisData(type, orderBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    /**
     * The reply body is neither parsed nor passed on. The activity receives type and code, with a
     * constant empty string as data, so it must act on those two values alone.
     */
    @Override
    public void requestAgreeExtension(final Activity activity, final ResponseCallback responseCallback, final String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String data, int code) {
                ((ResponseCallback) activity).analysisData(type, "", code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    /**
     * Parses into ExtensionCenterOrderBean and reports it to the activity under type. A
     * non-ResponseCallback activity fails with ClassCastException on the first successful reply.
     */
    @Override
    public void requestPromoteOrders(final Activity activity, final ResponseCallback responseCallback, final String type,
                                  String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ExtensionCenterOrderBean centerOrderBean = GsonUtil.fromJson2(data, ExtensionCenterOrderBean.class);
                ((ResponseCallback) activity).analysisData(type, centerOrderBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    @Override
    public void requestInvitePromoters(final Activity activity, final ResponseCallback responseCallback, final String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String data, int code) {
                // Delivery is through the activity, as in requestWallet, so the activity must
                // implement ResponseCallback.
                ExtensionAddInviteBean addInviteBean = GsonUtil.fromJson2(data, ExtensionAddInviteBean.class);
                ((ResponseCallback) activity).analysisData(type, addInviteBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    /**
     * Parses the tag list as ExtensionTagBean and routes it through the activity under type, like
     * requestWallet.
     */
    @Override
    public void requestCustomerTabs(final Activity activity, final ResponseCallback responseCallback, final String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {

            @Override
            public <T> void analysisData(String data, int code) {
                ExtensionTagBean tagBean = GsonUtil.fromJson2(data, ExtensionTagBean.class);
                ((ResponseCallback) activity).analysisData(type, tagBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    /**
     * Unlike the methods above, this one reports to the passed callback, so its caller does not
     * have to be a ResponseCallback activity. The callback must be non-null when the reply
     * arrives, or the call throws NullPointerException.
     */
    @Override
    public void requestInviteCustomers(final Activity activity, final ResponseCallback callback, final String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ExtensionAddClientBean clientBean = GsonUtil.fromJson2(data, ExtensionAddClientBean.class);
                callback.analysisData(type, clientBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    @Override
    public void requestPromoteLevels(final Activity activity, final ResponseCallback callback, final String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // Same callback-based delivery as requestInviteCustomers; only the bean class differs.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // ExtensionOfficerRankBean is the parsed shape. The type label lets one callback
                // object serve this and other requests at once.
                ExtensionOfficerRankBean officerRankBean = GsonUtil.fromJson2(data, ExtensionOfficerRankBean.class);
                callback.analysisData(type, officerRankBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }

    @Override
    public void requestCustomerDetail(final Activity activity, final ResponseCallback callback, final String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // Same as requestInviteCustomers. The anonymous HttpCallback holds the callback until the reply
        // arrives.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // The callback is invoked with the parsed detail bean, labelled with the same type
                // the caller passed in.
                ExtensionClientDetailBean clientDetailBean = GsonUtil.fromJson2(data, ExtensionClientDetailBean.class);
                callback.analysisData(type, clientDetailBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag);
    }
}

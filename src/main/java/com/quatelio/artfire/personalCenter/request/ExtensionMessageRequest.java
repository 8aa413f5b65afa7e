/*
 * Sends withdrawal applications, reads extension message and tax data, and posts a user entry
 * enriched with locally stored guide choices. The withdraw calls post the given body as JSON and
 * return the raw reply string to the callback. getMessage and getTax send a GET and parse the
 * reply into beans that go to the activity cast as ResponseCallback. requestSmsCode is the only
 * method that touches stored preferences: it reads two keys before posting and removes them after
 * success.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;
import android.text.TextUtils;

import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.personalCenter.bean.ExtensionMessageBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionTaxBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtensionMessageRequest implements ExtensionMessageApi {
    @Override
    public void requestSmsCode(final Activity activity, String path, JSONObject jsonObject,
                                    Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        // Adds the stored drawing level and tags to the body; they are cleared once the post succeeds.
        try {
            // Both reads pass an empty default, so the cast to String holds when a key is absent.
            // A value stored with another type would throw ClassCastException, which the general
            // catch below absorbs.
            String profile2Select2 = (String) SpUtils.get(activity, AppConfig.guide6vSelect2Key, "");
            String profileSelect1 = (String) SpUtils.get(activity, AppConfig.guide6vSelect1Key, "");

            // Keys are put into the caller's JSONObject in place, so the caller's object also
            // carries drawingLevel and tags afterwards. An empty stored value adds no key at all.
            if (profileSelect1 != null && !TextUtils.isEmpty(profileSelect1)) {
                jsonObject.put("drawingLevel", "" + profileSelect1);
            }

            if (profile2Select2 != null && !TextUtils.isEmpty(profile2Select2)) {
                jsonObject.put("tags", "" + profile2Select2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // Removal happens only in the success handler. After a failed post both values
                // stay stored and are added again on the next call.
                SpUtils.remove(activity, AppConfig.guide6vSelect1Key);
                SpUtils.remove(activity, AppConfig.guide6vSelect2Key);

                ToastHelper.showToast(activity, "");
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

                ToastHelper.showToast(activity, "");
            }
        }.postJson(activity, ApiUrls.userEntryUrl, jsonObject, showLoading, closeLoading, showNetError, tag);
    }

    /**
     * The reply reaches the callback as the raw string, unparsed and labelled with tag, so the
     * caller must interpret it itself.
     */
    @Override
    public void applyWithdraw(Activity activity, final ResponseCallback callback, final String tag, String url, Object jsonString,
                            Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                callback.analysisData(tag, data, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.postJson(activity, url, jsonString, showLoading, closeLoading, showNetError, tag_socket);
    }

    @Override
    public void getMessage(Activity activity, ResponseCallback callback, final String tag, String url, Map<String, String> map,
                           Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // The cast to ResponseCallback happens when the reply arrives. An activity that
                // does not implement it fails there with ClassCastException.
                ExtensionMessageBean bean = GsonUtil.fromJson2(data, ExtensionMessageBean.class);
                ((ResponseCallback) activity).analysisData(tag, bean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag_socket);
    }

    @Override
    public void getTax(Activity activity, ResponseCallback callback, String tag, String url,
                       Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // Parses into ExtensionTaxBean. Delivery is the same as in getMessage: through the
                // activity, under tag.
                ExtensionTaxBean bean = GsonUtil.fromJson2(data, ExtensionTaxBean.class);
                ((ResponseCallback)activity).analysisData(tag, bean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, url, map, showLoading, closeLoading, showNetError, tag_socket);
    }

    @Override
    public void applyTeacherWithdraw(Activity activity, final ResponseCallback callback, final String tag, String url, Object jsonString,
                        Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // Same as applyWithdraw: raw string on success, nothing on failure.
                callback.analysisData(tag, data, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.postJson(activity, url, jsonString, showLoading, closeLoading, showNetError, tag_socket);
    }
}

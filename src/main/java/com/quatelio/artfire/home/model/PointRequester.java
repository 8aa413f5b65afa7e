/*
 * Declares seven point-related loaders, each taking an explicit ResponseCallback next to the
 * activity, a result key, a parameter map and the shared flags and tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface PointRequester {

    void loadPointBenefits(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadPointRecords(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    /**
     * In PointRequesterImpl this one ignores its callback and key, and signals completion by
     * posting a RecordItem on the default EventBus.
     */
    void notifyPointBenefits(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadPointShareInvite(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    /**
     * PointRequesterImpl answers this and loadPointInviteDetail with the same bean class from
     * different endpoints.
     */
    void loadPointInvite(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadPointInviteDetail(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadPointShop(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}

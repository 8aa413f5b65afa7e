/*
 * Sends the category calls by handing them to the shared NoteDetailsListRequest.get, choosing only
 * the endpoint. The list methods use GET_NOTE_CLASSIFICATION_LIST and the set methods use
 * GET_SET_CLASSIFICATION. Each pair of methods does the same thing, so callers may use either
 * name, and the reply or any failure reaches callback tagged with tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import java.util.Map;

/**
 * 分类列表 (GET_NOTE_CLASSIFICATION_LIST) 与设分类 (GET_SET_CLASSIFICATION)
 */
public class ClassificationRequestImpl implements ClassificationRequest {
    @Override
    public void getClassificationList(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        // params are passed through unchanged, and the class holds no state, so one instance can
        // serve many calls.
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_NOTE_CLASSIFICATION_LIST, tag, params, showLoading, closeLoading, showNetError, view);
    }

    @Override
    public void requestClassificationList(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_NOTE_CLASSIFICATION_LIST, tag, params, showLoading, closeLoading, showNetError, view);
    }

    @Override
    public void setClassification(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        // Assigning a category also goes out as a GET, so params must carry the whole change as
        // query parameters.
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_SET_CLASSIFICATION, tag, params, showLoading, closeLoading, showNetError, view);
    }

    @Override
    public void requestSetClassification(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_SET_CLASSIFICATION, tag, params, showLoading, closeLoading, showNetError, view);
    }
}

/*
 * Declares a single loader that fetches income data from a caller-supplied URL and reports it
 * through the given ResponseCallback.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface IncomeRequest {

    void loadIncome(Activity context, ResponseCallback callback, String url, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);

}

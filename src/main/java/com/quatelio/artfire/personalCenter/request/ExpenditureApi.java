package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * In ExpenditureRequest, flag1 to flag3 are passed on as showLoading, closeLoading and showNetError,
 * in that order.
 */
public interface ExpenditureApi {
    void getExpenditure(Activity activity, ResponseCallback responseCallback, String url, String tag, Map<String, String> map, Boolean flag1, Boolean flag2, Boolean flag3, Object tag_s);
}

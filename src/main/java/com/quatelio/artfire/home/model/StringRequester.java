/*
 * Declares one request operation; ApplicantProgressRequester implements it and uses the String as
 * its applytype value.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

/* 采用String为输入参数的请求 */

public interface StringRequester {
    void request(Activity activity, String key, String params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}

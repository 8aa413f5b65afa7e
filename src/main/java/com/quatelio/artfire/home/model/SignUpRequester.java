/*
 * Declares one sign-up call that takes its payload as a prebuilt JSON string.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

public interface SignUpRequester {
    void signUp(Activity activity, String key, String json, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}

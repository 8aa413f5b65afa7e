/*
 * Declares two JSON POST operations that take a body object, a label named url, the display flags
 * and a tag.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

public interface PostApi {

    void postRequest(Activity activity, String url, Object body, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void postAltRequest(Activity activity, String url, Object body, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);
}

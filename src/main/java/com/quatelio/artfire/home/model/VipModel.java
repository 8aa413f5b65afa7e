/*
 * Declares two Activity-bound requests that share one flag set: loadData sends a query map, while
 * payData sends a raw string body instead.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface VipModel {

    void loadData(Activity context, String url, Map<String, String> params,
                  Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);

    void payData(Activity context, String url, String body,
                 Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);
}

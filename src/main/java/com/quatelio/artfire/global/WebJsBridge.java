/*
 * Lets page JavaScript call getUserKey. A non-empty JSON string is passed to the hosting Context,
 * which must implement ResponseCallback, under the tag "setShareBean" with 0.
 */
package com.quatelio.artfire.global;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.quatelio.artfire.utils.DebugLog;

//js交互类
public class WebJsBridge {

    Context context;

    public WebJsBridge(Context _context) {
        context = _context;
    }

    @JavascriptInterface
    public void getUserKey(String json) {
        DebugLog.log("WebViewFragment", "读取到userKey : " + json);
        // A null or empty json is ignored. If context does not implement ResponseCallback, the
        // cast throws ClassCastException.
        if (!TextUtils.isEmpty(json)) {
            ((ResponseCallback) context).analysisData("setShareBean", json,0);
        }
    }
}

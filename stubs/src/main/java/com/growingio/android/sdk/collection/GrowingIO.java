// Stand-in for GrowingIO analytics (com.growingio.android.sdk.collection.GrowingIO): events are
// dropped, nothing is sent.
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
    }
}

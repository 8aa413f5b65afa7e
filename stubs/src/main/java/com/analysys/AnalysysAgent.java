// Stand-in for Analysys analytics (com.analysys.AnalysysAgent): page views and events are
// dropped, nothing is sent.
package com.analysys;

import android.content.Context;

import java.util.Map;

public class AnalysysAgent {
    public static void pageView(Context context, String pageName) {
    }

    public static void pageView(Context context, String pageName, Map<String, Object> properties) {
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
    }
}

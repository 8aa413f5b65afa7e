// Stand-in for XG push's shown-notification result (com.tencent.android.tpush.XGPushShowedResult).
package com.tencent.android.tpush;

/**
 * Returns the custom content given at construction.
 */
public class XGPushShowedResult {
    private final String customContent;

    public XGPushShowedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}

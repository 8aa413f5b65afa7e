// Stand-in for XG push's registration result (com.tencent.android.tpush.XGPushRegisterResult).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}

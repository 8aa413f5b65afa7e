// Stand-in for XG push's pass-through message (com.tencent.android.tpush.XGPushTextMessage).
package com.tencent.android.tpush;

public class XGPushTextMessage {
}

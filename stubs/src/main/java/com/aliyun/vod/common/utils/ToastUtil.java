// Stand-in for the Aliyun SDK's toast helper (com.aliyun.vod.common.utils.ToastUtil): shows a short toast.
package com.aliyun.vod.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

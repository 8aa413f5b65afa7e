/*
 * Shows short toasts, either at the default position or pinned near the top of the screen; show
 * and showMessage route to showToast.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastHelper {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示在屏幕上方
     */
    public static void showTopToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // The 80 offset is in dp and scaled to pixels by the display density, so on a density-3
        // screen the toast sits 240 px below the top.
        toast.setGravity(Gravity.TOP, 0, (int) (80 * context.getResources().getDisplayMetrics().density));
        toast.show();
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }
}

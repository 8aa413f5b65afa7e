/*
 * init makes the status bar transparent and lays the activity's content out beneath it.
 * adjustTopView then adds the status bar's height to a view's top padding so its content starts
 * below the bar.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：init 让内容画到透明状态栏下，adjustTopView 给顶部视图让出状态栏高度。
 */
public class StatusBarUtil {

    public static void init(Activity activity) {
        // The translucent flag is cleared because setStatusBarColor takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and without FLAG_TRANSLUCENT_STATUS.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps that
        // layout steady when the bars' visibility changes.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void adjustTopView(Activity activity, View topView) {
        if (topView == null) {
            return;
        }
        int height = 0;
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the platform's status_bar_height dimension; if it is not found,
        // the height stays 0 and the padding is unchanged.
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        // The height is added to the existing padding, so calling this twice on the same view
        // doubles the offset.
        topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + height, topView.getPaddingRight(), topView.getPaddingBottom());
    }
}

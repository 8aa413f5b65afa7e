// Stand-in for ImagePicker 0.6's Utils: screen size and the width of one picture in the picker's grid.
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class Utils {

    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** At least three columns (one per inch of screen), 2dp apart. */
    public static int getImageItemWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int cols = Math.max(3, metrics.widthPixels / Math.max(1, metrics.densityDpi));
        int columnSpace = (int) (2 * metrics.density);
        return (metrics.widthPixels - columnSpace * (cols - 1)) / cols;
    }
}

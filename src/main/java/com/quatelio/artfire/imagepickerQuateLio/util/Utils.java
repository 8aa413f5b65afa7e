package com.quatelio.artfire.imagepickerQuateLio.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Sizes for the picker's grid.
 */
public class Utils {

    /**
     * Width of one square cell of the grid: four columns across the screen, 2dp apart.
     */
    public static int getImageItemWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int columns = 4;
        int columnSpace = (int) (2 * metrics.density);
        return (metrics.widthPixels - columnSpace * (columns - 1)) / columns;
    }
}

// Stand-in for iknow.android.utils.UnitConverter (utility module of a video-trimmer library): dp to px.
package iknow.android.utils;

import android.content.res.Resources;

public class UnitConverter {
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

// Stand-in for iknow.android.utils.DeviceUtil (utility module of a video-trimmer library): screen size.
package iknow.android.utils;

import android.content.res.Resources;

public class DeviceUtil {
    public static int getDeviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}

/*
 * Wraps Android's OrientationEventListener so that each orientation reading is stored and a
 * no-argument callback is fired, which then reads the value back through getOrientation. Readings
 * arrive only after the inherited enable() has been called.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 方向传感器监听器
 * 封装 OrientationEventListener，通过回调通知方向变化
 */
public class OrientationWatcher extends OrientationEventListener {

    public interface OrientationCallback {
        void onChanged();
    }

    int orientation;
    private OrientationCallback callback;

    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    public OrientationWatcher(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // degrees runs from 0 to 359, or is ORIENTATION_UNKNOWN (-1) when the device lies flat. It
        // is stored before the callback runs, so getOrientation already returns it.
        orientation = degrees;
        if (callback != null) {
            callback.onChanged();
        }
    }

    public int getOrientation() {
        return orientation;
    }
}

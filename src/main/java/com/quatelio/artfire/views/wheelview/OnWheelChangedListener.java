/*
 * Callback that reports a WheelView change, passing both the old and the new value.
 */
package com.quatelio.artfire.views.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

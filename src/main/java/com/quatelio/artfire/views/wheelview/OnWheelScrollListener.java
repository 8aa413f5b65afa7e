/*
 * Pair of callbacks that bracket a WheelView scroll, one when it starts and one when it finishes.
 */
package com.quatelio.artfire.views.wheelview;

public interface OnWheelScrollListener {
    public void onScrollingStarted(WheelView wheel);
    public void onScrollingFinished(WheelView wheel);
}

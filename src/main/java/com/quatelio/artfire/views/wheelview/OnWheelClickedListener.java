/*
 * Callback that reports which item index was clicked on a WheelView.
 */
package com.quatelio.artfire.views.wheelview;

public interface OnWheelClickedListener {
	public void onItemClicked(WheelView wheel, int itemIndex);
}

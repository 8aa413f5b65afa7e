/*
 * Contract for a top view that exposes its selected position as an int array and its item height,
 * and takes a layout-change listener.
 */
package com.quatelio.artfire.views.Calendar;

public interface CalendarTopView {
	public int[] getCurrentSelectPositon();
	public int getItemHeight();
	public void setCaledarTopViewChangeListener(
			CaledarTopViewChangeListener caledarTopViewChangeListener);
}

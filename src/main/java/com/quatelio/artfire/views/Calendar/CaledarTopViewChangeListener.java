/*
 * Callback that receives a CalendarTopView each time its layout changes.
 */
package com.quatelio.artfire.views.Calendar;

public interface CaledarTopViewChangeListener {
	public void onLayoutChange(CalendarTopView topView);
}

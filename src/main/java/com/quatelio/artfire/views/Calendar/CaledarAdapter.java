/*
 * Contract that returns a View for a CalendarBean, given an existing View and a parent.
 */
package com.quatelio.artfire.views.Calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CaledarAdapter {
	public View getView(View v, ViewGroup parent, CalendarBean bean);
}

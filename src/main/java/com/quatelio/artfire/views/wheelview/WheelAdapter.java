/*
 * Data contract for a wheel: the item count, a string item by index, and a maximum length.
 */
package com.quatelio.artfire.views.wheelview;

public interface WheelAdapter {
    public int getItemsCount();

	public String getItem(int index);

	public int getMaximumLength();
}

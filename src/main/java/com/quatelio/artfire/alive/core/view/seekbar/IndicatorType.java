/*
 * Integer codes, zero to three, for the indicator shape: rectangle, rounded rectangle, circular
 * bubble or custom.
 */
package com.quatelio.artfire.alive.core.view.seekbar;

public interface IndicatorType {
    int RECTANGLE = 0;
    int RECTANGLE_ROUNDED_CORNER = 1;
    int CIRCULAR_BUBBLE = 2;
    int CUSTOM = 3;
}

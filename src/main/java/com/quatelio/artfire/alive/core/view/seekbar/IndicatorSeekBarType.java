/*
 * Integer constants, numbered zero to four, for the seek bar's modes, from continuous to discrete
 * ticks with texts at the ends.
 */
package com.quatelio.artfire.alive.core.view.seekbar;

public interface IndicatorSeekBarType {
    int CONTINUOUS = 0;
    int CONTINUOUS_TEXTS_ENDS = 1;
    int DISCRETE_TICKS = 2;
    int DISCRETE_TICKS_TEXTS = 3;
    int DISCRETE_TICKS_TEXTS_ENDS = 4;

}

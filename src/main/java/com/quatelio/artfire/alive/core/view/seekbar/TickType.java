/*
 * Integer codes for tick marks, NONE, REC and OVAL, numbered zero to two.
 */
package com.quatelio.artfire.alive.core.view.seekbar;

public interface TickType {
    int NONE = 0;
    int REC = 1;
    int OVAL = 2;
}

/*
 * Five int codes, 0 to 4, for view kinds; because they are plain ints, any int value compiles
 * where one is expected.
 */
package com.quatelio.artfire.views.heart_Animate;

public final class State {
    public static final int HEART_VIEW = 0;
    public static final int CIRCLE_VIEW = 1;
    public static final int RING_VIEW = 2;
    public static final int RING_DOT__HEART_VIEW =3;
    public static final int DOT__HEART_VIEW =4;
}

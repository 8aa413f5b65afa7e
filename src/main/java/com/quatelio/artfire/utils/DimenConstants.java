/*
 * Shared size, padding, margin and radius constants. The padding, margin and radius values switch
 * to 0 when ENABLED is false.
 */
package com.quatelio.artfire.utils;

/**
 * 尺寸控制封装类。
 *
 */

public class DimenConstants {
    /**
     * 尺寸控制是否被开启。
     */
    public static final boolean ENABLED = true;

    public static final int SMALL_SIZE = 150;

    public static final int MEDIUM_SIZE = 270;

    public static final int LARGE_SIZE = 360;

    public static final int MAX_SIZE = 1000;

    public static final int ITEM_SIZE = 100;

    public static final int ZERO_VALUE = 0;

    /**
     * With ENABLED true these values are 15, 30, 15, 15 and 40. Since all are compile-time
     * constants, changing ENABLED takes effect only after recompiling the code that uses them.
     */
    public static final int PADDING_SMALL = ENABLED ? 15 : 0;

    public static final int PADDING_MEDIUM = ENABLED ? 30 : 0;

    public static final int PADDING_DEFAULT = ENABLED ? 15 : 0;

    public static final int MARGIN_DEFAULT = ENABLED ? 15 : 0;

    public static final int RADIUS_DEFAULT = ENABLED ? 40 : 0;
}

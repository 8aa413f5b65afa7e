/*
 * Draws random integers from one shared Random; for max 5, min 2, nextInt(4) + 2 gives 2 to 5.
 */
package com.quatelio.artfire.heartanim;

import java.util.Random;

/**
 * 赞花动画用的小工具。
 */
public class Utils {
    private static final Random RANDOM = new Random();

    /**
     * min..max 之间（含两端）的随机数。
     */
    public static int rondomRange(int max, int min) {
        return RANDOM.nextInt(max - min + 1) + min;
    }
}

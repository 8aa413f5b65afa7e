/*
 * Maps a progress text to a curve value between 64 and 128, along a cubic that flattens as
 * progress nears 60. Text that cannot be parsed gives 64.
 */
package com.quatelio.artfire.utils;

public class ProgressCurve {
    /**
     *
     * @param input 百分比progress 0-60
     * @return 曲线值 64-128
     */
    public static int toCurveValue(String input) {
        int curveValue = 64;
        try {
            float progress = Float.parseFloat(input);
            if (progress > 60) {
                return 128;
            } else if (progress <= 0) {
                return 64;
            } else {
                // Shifting by 60 puts 60 at the top of the curve. For input 30 the shifted value
                // is -30, and 128 - 7.479 - 2.033 truncates to 118.
                progress -= 60;
                curveValue = (int) ((0.000277 * progress * progress * progress) + (progress*0.067777) + 128);
                return curveValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return curveValue;
        }
    }
}

package com.quatelio.artfire.views.heart_Animate;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {

	    /**
	     * Holds no state, so one shared instance can serve every animation.
	     */
	    private static final ArgbEvaluator sInstance = new ArgbEvaluator();

	    public static ArgbEvaluator getInstance() {
	        return sInstance;
	    }

	    /**
	     * This function returns the calculated in-between value for a color
	     * interpolation animation, based on the input <code>fraction</code>
	     * between the <code>startValue</code> and <code>endValue</code> colors.
	     * @param fraction The fraction from the starting to the ending values
	     * @param startValue The start color value
	     * @param endValue The end color value
	     * @return The interpolated color for the same linearly interpolated fraction between start and
	     * end colors as the fraction is between the animation's start and end.
	     */
	    @Override
	    public Object evaluate(float fraction, Object startValue, Object endValue) {
	        // The & 0xff masks keep each channel in 0..255, even when a set alpha top bit makes
	        // the int negative.
	        int startInt = (Integer) startValue;
	        int startA = (startInt >> 24) & 0xff;
	        int startR = (startInt >> 16) & 0xff;
	        int startG = (startInt >> 8) & 0xff;
	        int startB = startInt & 0xff;

	        int endInt = (Integer) endValue;
	        int endA = (endInt >> 24) & 0xff;
	        int endR = (endInt >> 16) & 0xff;
	        int endG = (endInt >> 8) & 0xff;
	        int endB = endInt & 0xff;

	        // Each channel is interpolated separately and repacked. For example, alpha at fraction
	        // 0.5 from 0xFF to 0x00 is 255 + (int)(-127.5) = 128.
	        return ((startA + (int)(fraction * (endA - startA))) << 24) |
	                ((startR + (int)(fraction * (endR - startR))) << 16) |
	                ((startG + (int)(fraction * (endG - startG))) << 8) |
	                (startB + (int)(fraction * (endB - startB)));
	    }
}

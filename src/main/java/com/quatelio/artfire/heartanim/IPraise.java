package com.quatelio.artfire.heartanim;

/**
 * Praise that can be turned into a drawable.
 */

public interface IPraise {

    /**
     * HiPraise returns a new PraiseDrawable on each call.
     */
    IDrawable toDrawable();
}

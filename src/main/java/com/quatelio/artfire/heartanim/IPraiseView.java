package com.quatelio.artfire.heartanim;

/**
 * View that shows praises.
 */

public interface IPraiseView {

    void addPraise(IPraise praise);

}

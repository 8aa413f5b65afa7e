/*
 * Shared defaults: text size 16, opaque black text, duration 800, alpha 1 to 0, y delta 0 to 60.
 */
package com.quatelio.artfire.views.blastView;

public interface IGoodView {

    int TEXT_SIZE=16;
    int TEXT_COLOR=0xff000000;
    String TEXT="";
    int DISTANCE=60;
    float FROM_ALPHA = 1.0f;
    int DURATION = 800;
    float TO_ALPHA = 0.0f;
    int FROM_Y_DELTA = 0;
    int TO_Y_DELTA = DISTANCE;

}

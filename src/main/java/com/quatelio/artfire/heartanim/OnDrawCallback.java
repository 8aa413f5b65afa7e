/*
 * Callback with a single notification for when drawing finishes.
 */
package com.quatelio.artfire.heartanim;

public interface OnDrawCallback {


    void onFinish();
}

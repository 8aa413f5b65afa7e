/*
 * Two no-argument hooks, onStart and onStop, for implementers of this interface.
 */
package com.quatelio.artfire.recordCourse.helper;

public interface RecordActionCallback {

    void onStart();

    void onStop();
}

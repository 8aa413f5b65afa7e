/*
 * Three int-argument hooks: a lock change with status and type, an unlock, and a status sync.
 */
package com.quatelio.artfire.recordCourse.helper;

public interface RecordLockCallback {

    void onLockChanged(int localStatus, int type);

    void onUnlock(int status);

    void onStatusSync(int status);
}

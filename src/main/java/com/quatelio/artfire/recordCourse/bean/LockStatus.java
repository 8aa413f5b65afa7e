/*
 * Five recording states: an empty state, plus lock and unlock, each marked Diff or Same.
 */
package com.quatelio.artfire.recordCourse.bean;

/**
 * 枚举类
 * 锁屏和解锁  跟屏幕上的内容显示是否相同
 */

public enum  LockStatus {

    /**当前是空状态*/
    RecordEmptyStatus,

    RecordLockDiff,

    RecordUnlockDiff,

    RecordLockSame,

    RecordUnlockSame

}

/*
 * Defines a top-level internal string that is readable from any code in the same module.
 */
package com.youzan.mobile.growinganalytics

internal val TAG = "Queue"

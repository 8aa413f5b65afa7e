/*
 * Decides for each throwable whether the crash handler reports it; true means report.
 */
package com.youzan.mobile.growinganalytics

interface ExceptionFilter {

    fun filter(e: Throwable?): Boolean

}

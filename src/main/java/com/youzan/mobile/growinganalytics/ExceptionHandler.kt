/*
 * Installs itself as the process-wide uncaught-exception handler and remembers whichever handler
 * was set before. On a crash, it checks the filter if one is set, then queues exception tracking
 * and a flush through AnalyticsAPI. It then hands the throwable to the previous handler, or kills
 * the process if there was none. Calling init is what activates it, and repeated calls are
 * ignored.
 */
package com.youzan.mobile.growinganalytics

import org.json.JSONException

class ExceptionHandler : Thread.UncaughtExceptionHandler {

    private val SLEEP_TIMEOUT_MS = 400
    private val defaultExceptionHandler : Thread.UncaughtExceptionHandler?
    private var exceptionFilter: ExceptionFilter? = null

    /**
     * The old handler is read before being replaced; reading it afterwards would return this
     * instance.
     */
    init {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * With a filter set, only throwables it accepts are reported; without one, every throwable is
     * reported. Delegation or process exit follows in either case.
     */
    override fun uncaughtException(thread: Thread?, throwable: Throwable?) {

        if(exceptionFilter != null){
            if(exceptionFilter!!.filter(throwable)){
                reportException(throwable)
            }
        }

        if(exceptionFilter == null){
            reportException(throwable)
        }

        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(thread, throwable)
        } else {
            killProcessAndExit()
        }

    }

    /**
     * The two processors are queued in order. A JSONException from tracking is printed and does
     * not prevent the flush request.
     */
    private fun reportException(e: Throwable?) {
        AnalyticsAPI.process(object : InstanceProcessor {
            override fun process(analyticsAPI: AnalyticsAPI) {
                try {
                    analyticsAPI.trackException(e)
                    Logger.info("report exceptions.")
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }

            }
        })
        AnalyticsAPI.process(object : InstanceProcessor {
            override fun process(analyticsAPI: AnalyticsAPI) {
                analyticsAPI.flush()
            }
        })
    }

    /**
     * Waits 400 ms, then kills its own process and exits with status 10.
     */
    private fun killProcessAndExit() {
        try {
            Thread.sleep(SLEEP_TIMEOUT_MS.toLong())
        } catch (e1: InterruptedException) {
            e1.printStackTrace()
        }

        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(10)
    }

    companion object {

        private var sInstance: ExceptionHandler? = null

        /**
         * Double-checked creation, so repeated calls install the handler only once.
         */
        @JvmStatic
        fun init() {
            if (sInstance == null) {
                synchronized(ExceptionHandler::class) {
                    if (sInstance == null) {
                        sInstance = ExceptionHandler()
                    }
                }
            }
        }
    }

}

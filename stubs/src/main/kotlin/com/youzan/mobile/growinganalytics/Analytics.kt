// Stand-in for the parts of Youzan's growing-analytics library (com.youzan.mobile.growinganalytics) that the
// app's copy of its files calls but does not hold: AnalyticsConfig, Logger, Table, Event, AnalyticsAPI,
// InstanceProcessor and Md5Util. Events are kept nowhere and sent nowhere.
package com.youzan.mobile.growinganalytics

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.security.MessageDigest

/** The tables of the analytics database. */
enum class Table(val tableName: String) {
    EVENTS("events"),
    CRASH("crash"),
    PROF("prof")
}

/** One tracked event and when it was made. */
class Event(private val data: JSONObject,
            val createdAt: Long = System.currentTimeMillis(),
            val isAuto: Boolean = false,
            val isDebug: Boolean = false) {
    fun toJson(): JSONObject = data
}

/** Settings of the analytics store: how much free space the database may take. */
class AnalyticsConfig private constructor() {

    fun getMemThreshold(): Long = 20L * 1024 * 1024

    companion object {
        private val instance = AnalyticsConfig()

        @JvmStatic
        fun getInstance(ctx: Context): AnalyticsConfig = instance
    }
}

object Logger {
    private const val TAG = "YZAnalytics"

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }
}

interface InstanceProcessor {
    fun process(analyticsAPI: AnalyticsAPI)
}

/** The tracking entry point: exceptions and flushes are dropped here. */
class AnalyticsAPI private constructor() {

    fun trackException(e: Throwable?) {
        Logger.debug("exception not tracked: $e")
    }

    fun flush() {
    }

    companion object {
        private val instance = AnalyticsAPI()

        @JvmStatic
        fun process(processor: InstanceProcessor) {
            processor.process(instance)
        }
    }
}

object Md5Util {
    /** MD5 of the UTF-8 bytes, as lower-case hex. */
    fun md5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}

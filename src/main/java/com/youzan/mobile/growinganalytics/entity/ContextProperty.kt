/*
 * Holds a string key and value with a deadTime, and converts to and from JSON under the short
 * names k, v and dt.
 */
package com.youzan.mobile.growinganalytics.entity

import org.json.JSONObject

class ContextProperty {

    val key: String
    val value: String
    val deadTime: Long

    constructor(k: String, v: String, t: Long) {
        this.key = k
        this.value = v
        this.deadTime = t
    }

    constructor(k: String, v: String) {
        this.key = k
        this.value = v
        this.deadTime = 0
    }

    fun toJSON(): JSONObject = JSONObject().apply {
        put("k", key)
        put("v", value)
        put("dt", deadTime)
    }

    companion object {
        fun fromJSON(json: JSONObject?): ContextProperty? {
            return try {
                json?.run { ContextProperty(getString("k"), getString("v"), getLong("dt")) }
            } catch (ex: Exception) {
                null
            }
        }
    }
}

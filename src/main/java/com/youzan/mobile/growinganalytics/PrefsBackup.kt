/*
 * Backs up a SharedPreferences file as JSON and restores it. backupUserPrefs turns its Int,
 * String, Long, Boolean and Float entries into an array, wraps that array with an MD5 of its text
 * and the current time, and hands the result to PrefsBackUpHelper under the prefs name.
 * writePrefsBy reads that string back and replays each entry through one editor.
 */
package com.youzan.mobile.growinganalytics

import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

private const val BACKUP_DIR_NAME = "yz_ana_bkp"

// Each preference is stored as {key, type, data}, with the value written as a string
private fun SharedPreferences.backupUserPrefs(prefsName: String) {
    fun toJson(key: String, type: String, value: String): JSONObject =
        JSONObject().apply { put("key", key); put("type", type); put("data", value) }
    val backupHelper = PrefsBackUpHelper(BACKUP_DIR_NAME)
    val kvArr = JSONArray().let {
        // Entries of other types, such as string sets, match no branch and are left out of the
        // backup.
        all.forEach { item ->
            when {
                item.value is Int -> it.put(toJson(item.key, "Int", item.value.toString()))
                item.value is String -> it.put(toJson(item.key, "String", item.value as String))
                item.value is Long -> it.put(toJson(item.key, "Long", item.value.toString()))
                item.value is Boolean -> it.put(toJson(item.key, "Boolean", ((item.value as Boolean?) == true).let { if (it) "true" else "false" }))
                item.value is Float -> it.put(toJson(item.key, "Float", item.value.toString()))
            }
        }
        it
    }

    val md5 = Md5Util.md5(kvArr.toString())
    JSONObject().apply {
        put("md5", md5)
        put("timestamp", System.currentTimeMillis())
        put("data", kvArr)
    }.toString().let {
        backupHelper.backupPrefs(prefsName, it)
    }
}

private fun SharedPreferences.writePrefsBy(prefsName: String): Boolean {
    val backupHelper = PrefsBackUpHelper(BACKUP_DIR_NAME)
    // If there is no stored backup, nothing is edited and the result is false.
    return backupHelper.readFromBackup(prefsName)?.run {
        val data = JSONObject(this).getJSONArray("data")
        val editor = this@writePrefsBy.edit()
        (0 until data.length()).asSequence().map { data.getJSONObject(it) }.forEach {
            // Every value was saved as a string; the org.json getters coerce "42" or "true", and
            // Float goes through toFloat, so "1.5" becomes 1.5f.
            when (it["type"]) {
                "Int" -> editor.putInt(it.getString("key"), it.getInt("data"))
                "String" -> editor.putString(it.getString("key"), it.getString("data"))
                "Long" -> editor.putLong(it.getString("key"), it.getLong("data"))
                "Boolean" -> editor.putBoolean(it.getString("key"), it.getBoolean("data"))
                "Float" -> editor.putFloat(it.getString("key"), it.getString("data").toFloat())
            }
        }
        // Keys absent from the backup are kept, since the editor is never cleared.
        editor.apply()
        true
    } ?: false
}

fun cleanBackup(prefsName: String): Boolean {
    return PrefsBackUpHelper(BACKUP_DIR_NAME).cleanBackup(prefsName)
}

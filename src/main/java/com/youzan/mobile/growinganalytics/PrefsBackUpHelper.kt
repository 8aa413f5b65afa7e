/*
 * Keeps Base64-encoded copies of preference strings in external-storage files, one per preference
 * name; each method locates its file through getBackupFile.
 */
package com.youzan.mobile.growinganalytics

import android.os.Environment
import android.util.Base64
import java.io.File
import okio.Okio

/**
 * Stores Base64-encoded copies of preference data in a directory on external storage.
 */
internal class PrefsBackUpHelper(val backFileDirPath: String) {

  /**
   * Returns null when external storage is not mounted; otherwise creates the directory if missing,
   * without checking whether mkdirs succeeded.
   */
  fun getBackupFile(): File? {
    return if (isPublicStorageAvailable()) {
      File("${Environment.getExternalStorageDirectory().path}/$backFileDirPath").apply {
        if (!exists() || !isDirectory) {
          mkdirs()
        }
      }
    } else null
  }

  fun backupPrefs(prefsName: String, data: String) {
    File(getBackupFile(), prefsName).apply {
      // The file is created only when its parent is a directory; if it still does not exist,
      // return@apply leaves the lambda and nothing is written.
      if (!exists() && parentFile?.isDirectory == true) createNewFile()
      if (!exists() || !isFile) {
        return@apply
      }

      Okio.buffer(Okio.sink(this)).use { it.write(encode(data)) }
    }
  }

  fun readFromBackup(prefsName: String): String? {
    var prefsFile: String? = null
    File(getBackupFile(), prefsName).apply {
      // Because apply is inline, this return exits readFromBackup itself with null.
      if (!exists() || !isFile) {
        return null
      }
      Okio.buffer(Okio.source(this)).use { it.readUtf8() }.apply {
        prefsFile = decode(this)
      }
    }

    return prefsFile
  }

  fun cleanBackup(prefsName: String): Boolean = File(getBackupFile(), prefsName).delete()

  private fun encode(value: String): ByteArray = Base64.encode(value.toByteArray(), Base64.DEFAULT)

  private fun decode(value: String): String = String(Base64.decode(value, Base64.DEFAULT))

  private fun isPublicStorageAvailable(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

}

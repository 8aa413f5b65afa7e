// Stand-in for Anko SQLite's ManagedSQLiteOpenHelper (org.jetbrains.anko.db): an SQLiteOpenHelper
// whose use {} opens the database once for nested callers and closes it when the outermost one ends.
package org.jetbrains.anko.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

abstract class ManagedSQLiteOpenHelper(
        ctx: Context,
        name: String?,
        factory: SQLiteDatabase.CursorFactory? = null,
        version: Int = 1
) : SQLiteOpenHelper(ctx, name, factory, version) {

    private var openCount = 0
    private var db: SQLiteDatabase? = null

    @Synchronized
    private fun openDatabase(): SQLiteDatabase {
        if (openCount++ == 0 || db?.isOpen != true) {
            db = writableDatabase
        }
        return db!!
    }

    @Synchronized
    private fun closeDatabase() {
        if (--openCount == 0) {
            db?.close()
            db = null
        }
    }

    fun <T> use(f: SQLiteDatabase.() -> T): T {
        try {
            return openDatabase().f()
        } finally {
            closeDatabase()
        }
    }
}

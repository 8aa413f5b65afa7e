/*
 * Keeps one SQLite helper per process for the analytics database. The database holds three tables
 * (EVENTS, CRASH, PROF) that share one column layout. onCreate builds the schema, and any version
 * change drops all three tables and rebuilds them, discarding stored rows. The database file
 * handle is also used to check the database size against free space and a configured limit, and to
 * delete the database outright.
 */
package com.youzan.mobile.growinganalytics

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.dropTable
import org.jetbrains.anko.db.plus
import java.io.File

class EventDBHelper private constructor(ctx: Context) : ManagedSQLiteOpenHelper(ctx, DB_NAME, null, 4) {

    private val dbFile: File

    private val config: AnalyticsConfig

    init {
        // The path is resolved from the app's database directory even before the database is
        // opened, so the file may not exist yet.
        dbFile = ctx.getDatabasePath(DB_NAME)
        config = AnalyticsConfig.getInstance(ctx)
    }

    /** The columns of each event table. */
    private val columns = arrayOf(COLUMN_ID to INTEGER + PRIMARY_KEY, COLUMN_DATA to TEXT, COLUMN_CREATED_AT to INTEGER,
            COLUMN_DATA_LENGTH to INTEGER, COLUMN_IS_AUTO to INTEGER, COLUMN_IS_DEBUG to INTEGER)

    /**
     * A null database is ignored. Passing true for ifNotExists leaves existing tables untouched.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        if (db == null) {
            return
        }
        Logger.debug("create table " + Table.EVENTS.tableName)
        db.createTable(Table.EVENTS.tableName, true, *columns)
        Logger.debug("create table " + Table.CRASH.tableName)
        db.createTable(Table.CRASH.tableName, true, *columns)
        Logger.debug("create table " + Table.PROF.tableName)
        db.createTable(Table.PROF.tableName, true, *columns)
    }

    /**
     * Whatever the old and new versions are, all stored rows are lost, because the tables are
     * dropped and then recreated by onCreate.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.dropTable(Table.EVENTS.tableName, ifExists = true)
        db?.dropTable(Table.CRASH.tableName, ifExists = true)
        db?.dropTable(Table.PROF.tableName, ifExists = true)
        onCreate(db)
    }

    fun deleteDatabase() {
        // Closing first releases any open connections before the file is removed.
        close()
        dbFile.delete()
    }

    // True while the smaller of free space and the configured threshold still covers the database size.
    fun belowMemThreshold(): Boolean {
        // A missing file counts as below the threshold. Example: with 500 MB usable, a 20 MB
        // threshold and a 15 MB file, min gives 20, which is at least 15, so the result is true. A
        // 25 MB file gives false.
        return if (dbFile.exists()) {
            Math.min(dbFile.usableSpace, config.getMemThreshold()) >= dbFile.length()
        } else {
            true
        }
    }

    fun getDBFile(): File {
        return dbFile
    }

    companion object {
        private const val DB_NAME = "zan_analytics"

        private var instance: EventDBHelper? = null

        /**
         * Synchronized so that concurrent first calls create only one helper. The application
         * context is stored so the singleton does not hold a shorter-lived context.
         */
        @Synchronized
        fun getInstance(context: Context): EventDBHelper {
            if (instance == null) {
                instance = EventDBHelper(context.applicationContext)
            }
            return instance!!
        }
    }

}

/*
 * Stores analytics events, crash reports and prof records as JSON text in three tables of an
 * SQLite database, then reads them back in size-limited batches and deletes them once handled.
 * Callers get one shared store per application context through getInstance, and the database
 * helper is created lazily on first use. Each insert method serializes the event and goes through
 * one locked insert that skips the write when belowMemThreshold is false. The generate methods
 * hand batches and a row id to a caller-supplied operator, and the cleanUp methods delete rows by
 * id or by creation time, optionally keeping auto-collected rows.
 */
package com.youzan.mobile.growinganalytics

import android.content.Context
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.select
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * The constructor is public, so a store built directly does not share DB_WRITE_LOCK with the one
 * returned by getInstance.
 */
class AnalyticsStore(private val context: Context) {

    companion object {
        /**
         * Keyed by application context, so every context of one app maps to the same store;
         * entries are never removed.
         */
        private val instanceMap = mutableMapOf<Context, AnalyticsStore>()
        fun getInstance(ctx: Context): AnalyticsStore {
            synchronized(instanceMap) {
                val appContext = ctx.applicationContext
                return if (!instanceMap.containsKey(appContext)) {
                    val store = AnalyticsStore(appContext)
                    instanceMap[appContext] = store
                    store
                } else {
                    instanceMap[appContext]!!
                }
            }
        }
    }

    /**
     * Serializes inserts on this instance only; selects and deletes do not take it.
     */
    private val DB_WRITE_LOCK = Any()
    /**
     * Created on first access; when the store comes from getInstance, the helper receives the
     * application context.
     */
    private val mDbHelper: EventDBHelper by lazy {
        EventDBHelper.getInstance(context)
    }

    /**
     * The auto and debug flags are stored as columns; rows with the debug flag set are never
     * returned by generateData.
     */
    fun insertEvent(event: Event) = event.toJson().toString().let { JSONObject ->
        insert(Table.EVENTS, JSONObject, event.createdAt, event.isAuto, event.isDebug)
    }

    fun insertCrash(event: Event) = event.toJson().toString().let { JSONObject ->
        insert(Table.CRASH, JSONObject, event.createdAt, event.isAuto, event.isDebug)
    }

    fun insertProf(event: Event) = event.toJson().toString().let { JSONObject ->
        insert(Table.PROF, JSONObject, event.createdAt, event.isAuto, event.isDebug)
    }

    /**
     * Returns the new row id from SQLite's insert, which gives -1 on failure, or -2 when
     * belowMemThreshold is false, so the two outcomes can be told apart. The stored length is the
     * string's char count, which generateData sums against reqThreshold.
     */
    private fun insert(table: Table, data: String, createdAt: Long, isAuto: Boolean = false, isDebug: Boolean = false): Long {
        synchronized(DB_WRITE_LOCK) {
            if (belowMemThreshold()) {
                return mDbHelper.use {
                    use {
                        insert(table.tableName, COLUMN_DATA to data, COLUMN_CREATED_AT to createdAt, COLUMN_DATA_LENGTH to data.length,
                                COLUMN_IS_AUTO to isAuto, COLUMN_IS_DEBUG to isDebug)
                    }
                }
            } else {
                return -2
            }
        }
    }

    fun getDatabaseFile(): File {
        return mDbHelper.getDBFile()
    }

    /**
     * @param operator 操作需要发送的数据
     * @param reqThreshold 最大一次发送阀值
     * */
    fun generateEvent(operator:(Long, List<JSONObject>, Int) -> Unit, reqThreshold:Long) {
        generateData(Table.EVENTS, operator, reqThreshold)
    }
    fun generateProfEvent(operator:(Long, List<JSONObject>, Int) -> Unit, reqThreshold:Long) {
        generateData(Table.PROF, operator, reqThreshold)
    }
    /**
     * @param operator 操作需要发送的数据
     * @param reqThreshold 最大一次发送阀值（所有数据长度相加的总和）
     * */
    fun generateCrash(operator:(Long, List<JSONObject>, Int) -> Unit, reqThreshold:Long) {
        generateData(Table.CRASH, operator, reqThreshold)
    }
    private fun generateData(table:Table,  operator:(Long, List<JSONObject>, Int) -> Unit, reqThreshold:Long) {
        mDbHelper.use {
            use {
                // Reads at most 100 non-debug rows per call with no ORDER BY, so any further rows
                // wait for a later call. An empty result leaves the cursor after the last row at
                // once, and operator is never called.
                this.select(table.tableName).whereSimple(COLUMN_IS_DEBUG + " = 0").limit(100).exec {
                    moveToFirst()
                    val idIndex: Int = getColumnIndex(COLUMN_ID)
                    val dataIndex: Int = getColumnIndex(COLUMN_DATA)
                    val dataLengthIndex = getColumnIndex(COLUMN_DATA_LENGTH)
                    val dataList = arrayListOf<JSONObject>()
                    var dataTotalSize = 0
                    var dataPerCount = 0
                    // Always equals dataPerCount; both are reset together after each emit.
                    var currentRequestCount = 0
                    while (!isAfterLast) {
                        // A row joins the batch only while the running length stays strictly below
                        // reqThreshold and the batch holds fewer than MAX_EVENT_COUNT_PER_DATA
                        // rows. Example with reqThreshold 1000 and lengths 400, 400, 400: rows one
                        // and two fit (total 800), but row three would make 1200. The else branch
                        // therefore emits both rows with row two's id, and row three then starts a
                        // new batch that is emitted as the last row.
                        if ((dataTotalSize + getInt(dataLengthIndex) < reqThreshold) && dataPerCount < MAX_EVENT_COUNT_PER_DATA) {
                            // Rows whose data is not valid JSON are left out of the list and the
                            // count, but such a row in the last position still triggers the final
                            // emit, so its id is passed on.
                            parseJson(getString(dataIndex))?.also {
                                dataList.add(it)
                                dataTotalSize += getInt(dataLengthIndex)
                                currentRequestCount ++
                                dataPerCount ++
                            }
                            if (isLast) {
                                operator(getLong(idIndex), dataList, currentRequestCount)
                            }
                        } else {
                            // step back so the current row starts the next batch; a row too long alone
                            // (the batch is empty) ends an empty batch of its own and is passed over
                            if (dataList.isNotEmpty()) {
                                moveToPrevious()
                            }
                            // After stepping back, getLong reads the id of the batch's last row;
                            // the moveToNext below returns to the row that did not fit.
                            operator(getLong(idIndex), dataList, currentRequestCount)
                            dataList.clear()
                            dataTotalSize = 0
                            dataPerCount = 0
                            currentRequestCount = 0
                        }
                        moveToNext()
                    }
                }
            }
        }
    }

    /**
     * Returns null instead of throwing, so one corrupt row cannot abort the batch loop.
     */
    private fun parseJson(s: String): JSONObject? {
        return try {
            JSONObject(s)
        } catch (e: JSONException) {
            null
        }
    }

    fun cleanUpEventsByLastId(lastId: Long, isIncludeAuto: Boolean = true) {
        cleanUpDataByLastId(Table.EVENTS, lastId, isIncludeAuto)
    }
    fun cleanUpCrashByLastId(lastId: Long, isIncludeAuto: Boolean = true) {
        cleanUpDataByLastId(Table.CRASH, lastId, isIncludeAuto)
    }
    fun cleanUpPrfoByLastId(lastId: Long, isIncludeAuto: Boolean = true) {
        cleanUpDataByLastId(Table.PROF, lastId, isIncludeAuto)
    }
    /**
     * Deletes every row in the table whose id is at most lastId; with isIncludeAuto false, rows
     * whose auto flag is nonzero survive.
     */
    private fun cleanUpDataByLastId(table: Table, lastId: Long, isIncludeAuto: Boolean = true) {
        mDbHelper.use {
            use {
                val whereClause = StringBuilder("${COLUMN_ID} <= $lastId")
                if (!isIncludeAuto) {
                    whereClause.append(" AND ${COLUMN_IS_AUTO} = 0")
                }
                delete(table.tableName, whereClause.toString(), null)
            }
        }
    }

    fun cleanUpEventsByTime(timestamp: Long, isIncludeAuto: Boolean = true) {
        cleanUpDataByTime(Table.EVENTS, timestamp, isIncludeAuto)
    }
    fun cleanCrashByTime(timestamp: Long, isIncludeAuto: Boolean = true){
        cleanUpDataByTime(Table.CRASH, timestamp, isIncludeAuto)
    }
    fun cleanProfByTime(timestamp: Long, isIncludeAuto: Boolean = true){
        cleanUpDataByTime(Table.PROF, timestamp, isIncludeAuto)
    }
    /**
     * Deletes every row created at or before timestamp, and keeps auto rows under the same rule as
     * cleanUpDataByLastId.
     */
    private fun cleanUpDataByTime(table: Table, timestamp: Long, isIncludeAuto: Boolean = true) {
        mDbHelper.use {
            use {
                val whereClause = StringBuilder("${COLUMN_CREATED_AT} <= $timestamp")
                if (!isIncludeAuto) {
                    whereClause.append(" AND ${COLUMN_IS_AUTO} = 0")
                }
                delete(table.tableName, whereClause.toString(), null)
            }
        }
    }

    fun deleteDB() {
        mDbHelper.deleteDatabase()
    }

    private fun belowMemThreshold():Boolean {
        return mDbHelper.belowMemThreshold()
    }

}

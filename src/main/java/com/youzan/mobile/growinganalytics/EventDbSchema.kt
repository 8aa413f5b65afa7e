package com.youzan.mobile.growinganalytics

/**
 * SQLite db name
 */
const val DB_NAME = "zan_analytics"

/**
 * SQLite db version
 */
const val DB_VERSION = 4

/**
 * Primary key column for db.
 */
internal val COLUMN_ID = "_id"

/**
 * Data column for db.
 */
internal val COLUMN_DATA = "data"

/**
 * Type column for db.
 */
private val COLUMN_TYPE = "type"

/**
 * Created at column for db.
 */
internal val COLUMN_CREATED_AT = "created_at"

/**
 * Data length column for db.
 */
internal val COLUMN_DATA_LENGTH = "data_length"

/**
 * Is auto events column for db.
 */
internal val COLUMN_IS_AUTO = "is_auto"

/**
 * Is debug events column for db.
 */
internal val COLUMN_IS_DEBUG = "is_debug"

/**
 * Max count when generate batch events.
 */
internal val MAX_EVENT_COUNT_PER_DATA = 30

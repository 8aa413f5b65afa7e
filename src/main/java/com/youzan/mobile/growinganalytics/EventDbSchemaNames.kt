package com.youzan.mobile.growinganalytics

/**
 * The column names and batch size of EventDbSchema.kt under the names the store reads them by.
 */
object EventDbSchema {
    val columnId = COLUMN_ID
    val columnData = COLUMN_DATA
    val columnCreatedAt = COLUMN_CREATED_AT
    val columnDataLength = COLUMN_DATA_LENGTH
    val columnIsAuto = COLUMN_IS_AUTO
    val columnIsDebug = COLUMN_IS_DEBUG
    val maxEventCountPerData = MAX_EVENT_COUNT_PER_DATA
}

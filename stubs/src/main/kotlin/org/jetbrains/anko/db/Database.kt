// Stand-in for Anko SQLite's database helpers (org.jetbrains.anko.db): column types, createTable, dropTable,
// insert and the select query builder, over android.database.sqlite. Values go in as parameters.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** A column type as written in CREATE TABLE, e.g. "INTEGER PRIMARY KEY". */
interface SqlType {
    val name: String
}

/** A column constraint, e.g. "PRIMARY KEY". */
interface SqlTypeModifier {
    val modifier: String
}

private class Type(override val name: String) : SqlType
private class Modifier(override val modifier: String) : SqlTypeModifier

val INTEGER: SqlType = Type("INTEGER")
val TEXT: SqlType = Type("TEXT")
val PRIMARY_KEY: SqlTypeModifier = Modifier("PRIMARY KEY")

operator fun SqlType.plus(m: SqlTypeModifier): SqlType = Type("$name ${m.modifier}")

fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val escapedName = tableName.replace("`", "``")
    val ifNot = if (ifNotExists) "IF NOT EXISTS " else ""
    val cols = columns.joinToString(", ") { "${it.first} ${it.second.name}" }
    execSQL("CREATE TABLE $ifNot`$escapedName`($cols);")
}

fun SQLiteDatabase.dropTable(tableName: String, ifExists: Boolean = false) {
    val escapedName = tableName.replace("`", "``")
    val ifEx = if (ifExists) "IF EXISTS " else ""
    execSQL("DROP TABLE $ifEx`$escapedName`;")
}

fun SQLiteDatabase.insert(tableName: String, vararg values: Pair<String, Any?>): Long {
    val cv = ContentValues()
    for ((key, value) in values) {
        // In this stub, a value of any other type, a String included, is stored as its toString()
        // text, whereas Anko throws IllegalArgumentException for any type outside these and
        // String.
        when (value) {
            null -> cv.putNull(key)
            is Boolean -> cv.put(key, value)
            is Byte -> cv.put(key, value)
            is ByteArray -> cv.put(key, value)
            is Double -> cv.put(key, value)
            is Float -> cv.put(key, value)
            is Int -> cv.put(key, value)
            is Long -> cv.put(key, value)
            is Short -> cv.put(key, value)
            else -> cv.put(key, value.toString())
        }
    }
    return insert(tableName, null, cv)
}

fun SQLiteDatabase.select(tableName: String): SelectQueryBuilder = SelectQueryBuilder(this, tableName)

class SelectQueryBuilder(private val db: SQLiteDatabase, private val tableName: String) {
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null
    private var limit: String? = null

    // In this stub, calling this again silently replaces the earlier selection and arguments,
    // whereas Anko throws once a selection has already been applied.
    fun whereSimple(select: String, vararg args: String): SelectQueryBuilder {
        selection = select
        selectionArgs = if (args.isEmpty()) null else arrayOf(*args)
        return this
    }

    fun limit(count: Int): SelectQueryBuilder {
        limit = count.toString()
        return this
    }

    fun <T> exec(f: Cursor.() -> T): T {
        val cursor = db.query(tableName, null, selection, selectionArgs, null, null, null, limit)
        return cursor.use { it.f() }
    }
}

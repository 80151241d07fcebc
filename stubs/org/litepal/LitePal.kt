// Stand-in for LitePal (org.litepal, no registry here serves it): a small ORM over android.database.sqlite.
// One table per entity class (its simple name), created on first use; one column per field; `id` the primary key.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.litepal.crud.LitePalSupport

object LitePal {

    private var database: SQLiteDatabase? = null
    private var owner: Context? = null
    private val tables = mutableSetOf<String>()

    /**
     * In LitePal, where and order return a chainable FluentQuery. This Query can only find, so a
     * condition and an ordering cannot be combined.
     */
    @JvmStatic
    fun order(orderBy: String) = Query(null, emptyArray(), orderBy)

    @JvmStatic
    fun where(condition: String, vararg args: String) = Query(condition, arrayOf(*args), null)

    @JvmStatic
    fun <T> find(modelClass: Class<T>, id: Long): T? = where("id = ?", id.toString()).find(modelClass).firstOrNull()

    @JvmStatic
    fun update(modelClass: Class<*>, values: ContentValues, id: Long): Int =
        database(modelClass).update(modelClass.simpleName, values, "id = ?", arrayOf(id.toString()))

    class Query(private val condition: String?, private val args: Array<String>, private val orderBy: String?) {

        fun <T> find(modelClass: Class<T>): List<T> =
            database(modelClass).query(modelClass.simpleName, null, condition, args, null, null, orderBy).use { cursor ->
                val fields = columns(modelClass)
                generateSequence { if (cursor.moveToNext()) read(cursor, modelClass, fields) else null }.toList()
            }
    }

    internal fun columns(modelClass: Class<*>): List<Field> =
        generateSequence<Class<*>>(modelClass) { it.superclass.takeIf { s -> s != LitePalSupport::class.java } }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && sqlType(it) != null }
            .onEach { it.isAccessible = true }
            .toList()

    internal fun database(modelClass: Class<*>): SQLiteDatabase {
        val context = LitePalApplication.context
        if (owner !== context) {
            database?.close()
            // Always opens litepal.db, while LitePal takes the database name from its litepal.xml
            // configuration.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)
            owner = context
            tables.clear()
        }
        val db = database!!
        if (tables.add(modelClass.simpleName)) {
            val columns = columns(modelClass).filter { it.name != "id" }.joinToString("") { ", ${it.name} ${sqlType(it)}" }
            db.execSQL("CREATE TABLE IF NOT EXISTS ${modelClass.simpleName} (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
        return db
    }

    /**
     * Fields of other types, such as the java.util.Date fields LitePal maps, get no column here
     * and are neither saved nor read.
     */
    private fun sqlType(field: Field) = when (field.type) {
        Int::class.java, Long::class.java, Boolean::class.java -> "INTEGER"
        Float::class.java, Double::class.java -> "REAL"
        String::class.java -> "TEXT"
        else -> null
    }

    private fun <T> read(cursor: Cursor, modelClass: Class<T>, fields: List<Field>): T {
        val model = modelClass.getDeclaredConstructor().newInstance()
        for (field in fields) {
            val i = cursor.getColumnIndexOrThrow(field.name)
            when (field.type) {
                Int::class.java -> field.setInt(model, cursor.getInt(i))
                Long::class.java -> field.setLong(model, cursor.getLong(i))
                Boolean::class.java -> field.setBoolean(model, cursor.getInt(i) != 0)
                Float::class.java -> field.setFloat(model, cursor.getFloat(i))
                Double::class.java -> field.setDouble(model, cursor.getDouble(i))
                else -> field.set(model, cursor.getString(i))
            }
        }
        return model
    }
}

// Stand-in for LitePal (org.litepal, no registry here serves it): the base of entities that save and delete themselves.
package org.litepal.crud

import android.content.ContentValues
import org.litepal.LitePal

open class LitePalSupport {

    /** Inserts the row and sets id, or updates the row whose id this model holds. */
    fun save(): Boolean {
        val fields = LitePal.columns(javaClass)
        // Throws NoSuchElementException unless the entity declares a field named id. LitePal keeps
        // the row id in its base class, so it needs no such field.
        val idField = fields.first { it.name == "id" }
        val values = ContentValues()
        for (field in fields) {
            if (field == idField) continue
            when (val value = field.get(this)) {
                is Boolean -> values.put(field.name, if (value) 1 else 0)
                is Int -> values.put(field.name, value)
                is Long -> values.put(field.name, value)
                is Float -> values.put(field.name, value)
                is Double -> values.put(field.name, value)
                else -> values.put(field.name, value as String?)
            }
        }
        val db = LitePal.database(javaClass)
        val table = javaClass.simpleName
        val id = idField.getLong(this)
        if (id > 0 && db.update(table, values, "id = ?", arrayOf(id.toString())) > 0) return true
        val newId = db.insert(table, null, values)
        if (newId > 0) idField.setLong(this, newId)
        return newId > 0
    }

    fun delete(): Int {
        val id = LitePal.columns(javaClass).first { it.name == "id" }.getLong(this)
        return LitePal.database(javaClass).delete(javaClass.simpleName, "id = ?", arrayOf(id.toString()))
    }
}

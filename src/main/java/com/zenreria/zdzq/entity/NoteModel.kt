/*
 * Holds a note that LitePal stores and that is written through its save method. editTimeText shows
 * edittime as year, month and day followed by 24-hour time, in the default time zone.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NoteModel : LitePalSupport() {

    var id: Long = 0

    var content: String = ""

    /** The picture's URI, empty when the note has none. */
    var img: String = ""

    /** Milliseconds; the list orders by it. */
    var edittime: Long = 0

    fun editTimeText(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(edittime))
}

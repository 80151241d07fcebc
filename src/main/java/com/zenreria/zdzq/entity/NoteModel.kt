package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

class NoteModel : LitePalSupport() {

    var id: Long = 0

    var content: String = ""

    /** The picture's URI, empty when the note has none. */
    var img: String = ""

    /** Milliseconds; the list orders by it. */
    var edittime: Long = 0
}

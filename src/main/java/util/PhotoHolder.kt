/*
 * One process-wide slot; null means there is nothing to show, and PsSaveActivity then closes.
 */
package util

import android.graphics.Bitmap

/** Hands the composed photo from the camera to the save screen. */
object PhotoHolder {
    var photo: Bitmap? = null
}

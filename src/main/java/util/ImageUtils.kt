/*
 * Drawing into a mutable ARGB_8888 copy leaves photo untouched. The overlay is stretched, so a
 * 200x100 overlay over a 400x400 photo loses its aspect.
 */
package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

object ImageUtils {

    /** A new Bitmap of the photo's size: the photo with the overlay scaled over all of it. */
    fun compose(photo: Bitmap, overlay: Bitmap): Bitmap {
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), null)
        return result
    }
}

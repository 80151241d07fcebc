/*
 * Needs a laid-out view, since a zero width or height makes createBitmap throw.
 */
package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewUtils {

    /** The view drawn into a Bitmap of its own size. */
    fun viewToBitmap(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

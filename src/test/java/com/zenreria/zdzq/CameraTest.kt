/*
 * Drives the camera screen end to end under Robolectric with native graphics. The test types a
 * location into the dialog that tvLocation opens, then takes a photo and reads it back from the
 * static PhotoHolder.photo. It then follows the intent the camera started into PsSaveActivity and
 * checks the JPEG written under the app's external pictures folder against the photo's size. The
 * steps must run in this order, since the save screen is built from the intent the photo started.
 */
package com.zenreria.zdzq

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import com.zenreria.zdzq.activty.CameraActivity
import com.zenreria.zdzq.activty.PsSaveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import util.PhotoHolder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraTest {

    /**
     * Collects this view and every descendant of the given type, depth first. A matching view
     * stops the descent, so the children of a matching ViewGroup are not searched.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }

    @Test
    fun stampedPhotoIsTakenAndSavedAsJpeg() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // The description line must already show the current time as a four-digit year with 年, a
        // two-digit month with 月 and day with 日, then hh:mm:ss.
        assertTrue(camera.binding.tvDes.text.matches(Regex("\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d:\\d\\d")))
        camera.binding.tvLocation.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The same confirm button is clicked twice. With the field empty it must toast and leave
        // the dialog open; once text is entered it must close the dialog.
        val confirm = dialog.window!!.decorView.all(TextView::class.java).first { it.text == "确定" }
        confirm.performClick()
        assertEquals("请填入地点", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.window!!.decorView.all(EditText::class.java).single().setText("杭州西湖")
        confirm.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("杭州西湖", camera.binding.tvLocation.text.toString())

        // Runs the queued main-thread work before the shutter is pressed.
        ShadowLooper.idleMainLooper()
        camera.binding.qibTakePhoto.performClick()
        assertTrue(camera.binding.qibTakePhoto.isClickable)
        val photo = PhotoHolder.photo!!
        assertEquals(camera.binding.flCamera.width to camera.binding.flCamera.height, photo.width to photo.height)
        // Samples every second pixel of every second row. The camera stub fills its frame with
        // DKGRAY, so any other colour shows that something was drawn over the frame.
        assertTrue((0 until photo.height step 2).any { y -> (0 until photo.width step 2).any { photo.getPixel(it, y) != Color.DKGRAY } })

        val opened = shadowOf(camera).nextStartedActivity
        assertEquals(PsSaveActivity::class.java.name, opened.component!!.className)
        val save = Robolectric.buildActivity(PsSaveActivity::class.java, opened).setup().get()
        save.findViewById<View>(R.id.btn_save).performClick()
        // single() also asserts that exactly one file was written to the pictures folder.
        val file = save.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        assertTrue(file.name.endsWith(".jpg") && ShadowToast.getTextOfLatestToast().contains(file.absolutePath))
        val saved = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(photo.width to photo.height, saved.width to saved.height)
        assertTrue(save.isFinishing)
    }
}

/*
 * Reads the bitmap from PhotoHolder, which must be set before this screen starts; with none, the
 * screen finishes at once. A tap on save writes the file and closes the screen.
 */
package com.zenreria.zdzq.activty

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import util.PhotoHolder
import java.io.File

/** Shows the photo that the camera composed, and saves it as a JPEG in the app's pictures folder. */
class PsSaveActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ps_save)
        val photo = PhotoHolder.photo ?: return finish()
        findViewById<ImageView>(R.id.iv_photo).setImageBitmap(photo)
        findViewById<Button>(R.id.btn_save).setOnClickListener { save(photo) }
    }

    private fun save(photo: Bitmap) {
        // The millisecond timestamp gives each save its own file name.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_${System.currentTimeMillis()}.jpg")
        // Quality is 95 out of 100, and use closes the stream even when compress throws.
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        Toast.makeText(this, "已保存到 ${file.absolutePath}", Toast.LENGTH_LONG).show()
        finish()
    }
}

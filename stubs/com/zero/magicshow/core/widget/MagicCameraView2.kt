// Stand-in for MagicShow's camera preview (com.zero.magicshow, no registry here serves it; a camera is a device):
// a plain SurfaceView sized by its ratio, whose photo is a plain frame of the view's size.
package com.zero.magicshow.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.SurfaceView

class MagicCameraView2(context: Context) : SurfaceView(context) {

    fun interface TakePhotoListener {
        fun onTakePhoto(bitmap: Bitmap)
    }

    private var ratio = 0f
    private var takePhotoListener: TakePhotoListener? = null
    val cameraEngine2 = CameraEngine2()

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    fun setTakePhotoListener(listener: TakePhotoListener) {
        takePhotoListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = if (ratio > 0) (width * ratio).toInt() else MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    inner class CameraEngine2 {

        fun focus(width: Int, height: Int, x: Float, y: Float, callback: () -> Unit) {
            postDelayed(callback, 300)
        }

        fun takePhoto() {
            val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            frame.eraseColor(Color.DKGRAY)
            takePhotoListener?.onTakePhoto(frame)
        }

        fun release() {
            takePhotoListener = null
        }
    }
}

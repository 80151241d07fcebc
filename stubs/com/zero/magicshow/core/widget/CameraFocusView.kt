// Stand-in for MagicShow's focus view (com.zero.magicshow, no registry here serves it): a ring where focus was asked.
package com.zero.magicshow.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CameraFocusView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.YELLOW
    }
    private var focusX = 0f
    private var focusY = 0f
    private var isFocusing = false

    fun startFocus(x: Float, y: Float) {
        focusX = x
        focusY = y
        isFocusing = true
        invalidate()
    }

    fun finishFocus() {
        isFocusing = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (isFocusing) canvas.drawCircle(focusX, focusY, 60f, paint)
    }
}

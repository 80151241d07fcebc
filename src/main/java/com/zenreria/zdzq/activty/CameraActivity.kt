/*
 * Shows a live camera preview with an overlay of the current time and a user-entered place, and
 * turns a shutter press into a composed photo. setupViews wires touch-to-focus, the shutter, back
 * and the overlay text once, while onResume rebuilds the preview view each time. A capture
 * disables the shutter; the engine's photo callback then merges the camera bitmap with a snapshot
 * of the overlay layout, stores it in PhotoHolder and opens PsSaveActivity.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.InputType
import android.view.MotionEvent
import android.widget.Toast
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityCameraBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.zero.magicshow.core.widget.MagicCameraView2
import navigation.ActivityNavigator
import util.ImageUtils
import util.PhotoHolder
import util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date

class CameraActivity : AdActivity<ActivityCameraBinding>() {

    /**
     * Null until the first posted attach runs and replaced on each resume; until then the null
     * checks make taps and shutter presses do nothing.
     */
    private var cameraView: MagicCameraView2? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListener() {
        binding.flCamera.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && cameraView != null) {
                binding.cameraFocusView.startFocus(event.x, event.y)
                // The focus view's size and the tap point let the engine map the tap onto the
                // preview; the callback clears the focus indicator once focusing ends.
                cameraView?.cameraEngine2?.focus(
                    binding.cameraFocusView.width,
                    binding.cameraFocusView.height,
                    event.x,
                    event.y,
                ) { binding.cameraFocusView.finishFocus() }
            }
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // proceeds.
            false
        }
    }

    private fun attachCameraView() {
        // Posting defers the work until after layout, so flCamera has a measured size for the
        // ratio below.
        binding.flCameraContainer.post {
            // Every resume adds a fresh preview, so the previous one is removed first to avoid
            // stacking views.
            binding.flCamera.removeAllViews()
            cameraView = MagicCameraView2(this).apply { setZOrderOnTop(false) }
            // Ratio is height over width, e.g. a 1920-high, 1080-wide frame gives about 1.78.
            cameraView?.setRatio(binding.flCamera.height.toFloat() / binding.flCamera.width)
            cameraView?.setTakePhotoListener { bitmap: Bitmap ->
                runOnUiThread {
                    binding.qibTakePhoto.isClickable = true
                    // The overlay snapshot is taken when the photo arrives, so it carries whatever
                    // time and place are shown at that moment.
                    PhotoHolder.photo = ImageUtils.compose(bitmap, ViewUtils.viewToBitmap(binding.constraintLayout))
                    ActivityNavigator.startActivity(this, PsSaveActivity::class.java, arrayOf())
                }
            }
            binding.flCamera.addView(cameraView)
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun setupTimeAndLocation() {
        // Set once during setup, so it shows when the screen was built rather than a running
        // clock.
        binding.tvDes.text = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(Date())
        binding.tvLocation.setOnClickListener { showLocationDialog() }
    }

    private fun showLocationDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder
            .setTitle("地点")
            .setPlaceholder("在此输入您的地点")
            .setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                val text = builder.editText.text
                // Blank input keeps the dialog open and shows a toast instead of dismissing.
                if (!text.isNullOrEmpty()) {
                    binding.tvLocation.text = text
                    dialog.dismiss()
                } else {
                    Toast.makeText(applicationContext, "请填入地点", Toast.LENGTH_SHORT).show()
                }
            }
            .show()
    }

    private fun stopCapture() {
        // Blocks repeated presses while a capture is in flight; the photo listener turns clicking
        // back on.
        binding.qibTakePhoto.isClickable = false
        cameraView?.cameraEngine2?.takePhoto()
    }

    override fun setupViews() {
        bindTouchListener()
        binding.qibTakePhoto.setOnClickListener { stopCapture() }
        binding.back.setOnClickListener { cameraView?.cameraEngine2?.release(); finish() }
        setupTimeAndLocation()
    }

    override fun onResume() {
        super.onResume()
        attachCameraView()
    }
}

/*
 * Rings for the alarm whose id AlarmService passes in. It shows the alarm's time and label, loops
 * the chosen or default alarm sound and vibrates until snooze, dismiss or destruction calls
 * stopAlert. Snooze gives AlarmScheduler a time snoozeDuration minutes from now; for example, 10
 * gives now plus 600000 ms.
 */
package com.zenreria.zdzq.activty

import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import alarm.AlarmScheduler
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityAlarmAlertBinding
import com.zenreria.zdzq.entity.AlarmClock
import org.litepal.LitePal

class AlarmAlertActivity : AdActivity<ActivityAlarmAlertBinding>() {

    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null

    override fun setupViews() {
        // With no matching alarm the screen finishes without ringing.
        val alarm = LitePal.find(AlarmClock::class.java, intent.getLongExtra("id", 0)) ?: return finish()
        binding.tvTime.text = alarm.timeText()
        binding.tvLabel.text = alarm.label
        binding.btnSnooze.visibility = if (alarm.isSnoozeEnabled) View.VISIBLE else View.GONE
        binding.btnSnooze.setOnClickListener {
            stopAlert()
            AlarmScheduler.schedule(this, alarm, System.currentTimeMillis() + alarm.snoozeDuration * 60_000L)
            finish()
        }
        binding.btnDismiss.setOnClickListener {
            stopAlert()
            finish()
        }
        startAlert(alarm)
    }

    private fun startAlert(alarm: AlarmClock) {
        val uri = if (alarm.ringtoneUri.isEmpty()) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            else Uri.parse(alarm.ringtoneUri)
        ringtone = RingtoneManager.getRingtone(this, uri)?.apply {
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            // The volume runs from 0 to 100 and the ringtone's scale from 0 to 1, so 75 gives
            // 0.75.
            volume = alarm.volume / 100f
            isLooping = true
            play()
        }
        if (alarm.isVibrate) {
            vibrator = getSystemService(Vibrator::class.java).apply {
                // The timings run off for 0 ms, on for 800 and off for 800, and repeat index 0
                // loops them until cancel.
                vibrate(VibrationEffect.createWaveform(longArrayOf(0, 800, 800), 0))
            }
        }
    }

    private fun stopAlert() {
        ringtone?.stop()
        vibrator?.cancel()
    }

    override fun onDestroy() {
        // Leaving the screen any other way also silences it.
        stopAlert()
        super.onDestroy()
    }
}

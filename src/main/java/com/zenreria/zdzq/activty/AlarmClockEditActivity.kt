/*
 * Edits an AlarmClock in memory, the stored one when the id extra matches or else a new one, and
 * writes it only on save. Each picker or switch changes one field, and the pickers call showValues
 * to redraw the texts. The label is read from its field only when saving. Save stores the alarm
 * before it calls AlarmScheduler, so a new alarm already has the id that the system alarm is built
 * from.
 */
package com.zenreria.zdzq.activty

import android.app.TimePickerDialog
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import alarm.AlarmScheduler
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityAlarmClockEditBinding
import com.zenreria.zdzq.entity.AlarmClock
import org.litepal.LitePal

class AlarmClockEditActivity : AdActivity<ActivityAlarmClockEditBinding>() {

    private lateinit var alarm: AlarmClock

    /**
     * A cancelled picker, or one that returns no URI, leaves the ringtone as it was.
     */
    private val pickRingtone = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)?.let {
            alarm.ringtoneUri = it.toString()
            showValues()
        }
    }

    override fun setupViews() {
        alarm = LitePal.find(AlarmClock::class.java, intent.getLongExtra("id", 0)) ?: AlarmClock()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvTime.setOnClickListener {
            // The last argument asks for the 24-hour clock.
            TimePickerDialog(this, { _, hour, minute ->
                alarm.hour = hour
                alarm.minute = minute
                showValues()
            }, alarm.hour, alarm.minute, true).show()
        }
        binding.llRepeat.setOnClickListener { pickRepeatDays() }
        binding.llRingtone.setOnClickListener {
            pickRingtone.launch(
                Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM),
            )
        }
        binding.llVolume.setOnClickListener { pickVolume() }
        binding.llSnoozeDuration.setOnClickListener { pickSnoozeDuration() }
        binding.switchVibrate.isChecked = alarm.isVibrate
        binding.switchVibrate.setOnCheckedChangeListener { _, isChecked -> alarm.isVibrate = isChecked }
        binding.switchSnooze.isChecked = alarm.isSnoozeEnabled
        binding.switchSnooze.setOnCheckedChangeListener { _, isChecked -> alarm.isSnoozeEnabled = isChecked }
        binding.etLabel.setText(alarm.label)
        binding.btnSave.setOnClickListener { save() }
        showValues()
    }

    private fun pickRepeatDays() {
        // Day numbers 1 to 7 map to item indexes 0 to 6, so "1,3" ticks indexes 0 and 2. An empty
        // string splits into one empty string, so nothing is ticked.
        val checked = BooleanArray(7) { alarm.repeatDays.split(",").contains("${it + 1}") }
        // The dialog writes its ticks into checked, and cancel drops them. The positive button
        // copies them from day 1 up to day 7, so the list is always ascending: ticking day 5 and
        // then day 1 stores "1,5".
        AlertDialog.Builder(this)
            .setTitle("重复")
            .setMultiChoiceItems(AlarmClock.WEEK_DAYS, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton("确定") { _, _ ->
                alarm.repeatDays = (1..7).filter { checked[it - 1] }.joinToString(",")
                showValues()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun pickVolume() {
        val seekBar = SeekBar(this).apply {
            // This is the same 0 to 100 range that the alert screen divides by 100.
            max = 100
            progress = alarm.volume
        }
        AlertDialog.Builder(this)
            .setTitle("音量")
            .setView(seekBar)
            .setPositiveButton("确定") { _, _ ->
                alarm.volume = seekBar.progress
                showValues()
            }
            .show()
    }

    private fun pickSnoozeDuration() {
        val minutes = intArrayOf(5, 10, 15, 20, 30)
        // The item's index picks the value, so tapping the third item gives 15 minutes.
        AlertDialog.Builder(this)
            .setTitle("贪睡时间")
            .setItems(minutes.map { "$it 分钟" }.toTypedArray()) { _, which ->
                alarm.snoozeDuration = minutes[which]
                showValues()
            }
            .show()
    }

    private fun showValues() {
        binding.tvTime.text = alarm.timeText()
        binding.tvRepeat.text = alarm.repeatText()
        // When no ringtone can be made from the URI, the URI string itself is shown.
        binding.tvRingtone.text = if (alarm.ringtoneUri.isEmpty()) "默认铃声"
            else RingtoneManager.getRingtone(this, Uri.parse(alarm.ringtoneUri))?.getTitle(this) ?: alarm.ringtoneUri
        binding.tvVolume.text = "${alarm.volume}"
        binding.tvSnoozeDuration.text = "${alarm.snoozeDuration} 分钟"
    }

    private fun save() {
        alarm.label = binding.etLabel.text.toString()
        alarm.save()
        AlarmScheduler.updateAlarm(this, alarm)
        finish()
    }
}

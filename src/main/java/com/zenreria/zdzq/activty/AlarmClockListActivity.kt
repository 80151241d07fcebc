/*
 * Lists all stored alarms by time of day. Taps open the editor, long taps open a delete dialog,
 * and switch flips go to AlarmClock.updateStatus. The adapter reads the alarms list itself, so
 * loadAlarms refills that same list and notifies the adapter. loadAlarms runs on every onResume,
 * which also shows the editor's changes on return.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.AlarmClockAdapter
import com.zenreria.zdzq.databinding.ActivityAlarmsListBinding
import com.zenreria.zdzq.entity.AlarmClock
import navigation.ActivityNavigator
import org.litepal.LitePal

class AlarmClockListActivity : AdActivity<ActivityAlarmsListBinding>() {

    private val alarms = mutableListOf<AlarmClock>()

    override fun setupViews() {
        binding.back.setOnClickListener { finish() }
        binding.addClock.setOnClickListener {
            // With no extras the editor starts a new alarm.
            ActivityNavigator.startActivity(this, AlarmClockEditActivity::class.java, arrayOf())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The id goes as a Long, which the editor reads with getLongExtra.
        binding.recyclerView.adapter = AlarmClockAdapter(
            alarms,
            onClick = { ActivityNavigator.startActivity(this, AlarmClockEditActivity::class.java, arrayOf("id" to it.id)) },
            onLongClick = ::confirmDelete,
            onToggle = { alarm, isChecked ->
                alarm.isEnabled = isChecked
                AlarmClock.updateStatus(this, alarm)
            },
        )
    }

    private fun confirmDelete(alarm: AlarmClock) {
        AlertDialog.Builder(this)
            .setMessage("删除 ${alarm.timeText()} 的闹钟？")
            .setPositiveButton("删除") { _, _ ->
                alarm.deleteWithAlarm(this)
                loadAlarms()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadAlarms() {
        alarms.clear()
        // order takes an SQL ordering clause, so 06:30 comes before 22:05.
        alarms.addAll(LitePal.order("hour, minute").find(AlarmClock::class.java))
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        loadAlarms()
    }
}

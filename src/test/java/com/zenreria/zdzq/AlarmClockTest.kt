/*
 * Drives the alarm screens, AlarmScheduler and AlarmService under Robolectric. It checks the
 * stored AlarmClock rows, the alarms scheduled on the shadow AlarmManager and the texts shown.
 * Helpers save alarms either directly or through the editor's own dialogs. Expected trigger times
 * come from AlarmClock.calculateNextAlarmTime, so the tests check that scheduling uses it rather
 * than fixed clock times.
 */
package com.zenreria.zdzq

import android.app.AlarmManager
import android.app.Notification
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Vibrator
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import com.zenreria.zdzq.activty.AlarmAlertActivity
import com.zenreria.zdzq.activty.AlarmClockEditActivity
import com.zenreria.zdzq.activty.AlarmClockListActivity
import com.zenreria.zdzq.entity.AlarmClock
import com.zenreria.zdzq.recriver.AlarmService
import alarm.AlarmScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmClockTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read sees the alarms scheduled at that moment.
     */
    private val scheduled get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /**
     * button1 is the positive button, and idling the main looper runs the work its click posts.
     */
    private fun clickPositive(dialog: DialogInterface) {
        (dialog as android.app.Dialog).findViewById<android.widget.Button>(android.R.id.button1).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun saveInEditor(hour: Int, minute: Int, repeatDay: Int?) {
        val editor = Robolectric.buildActivity(AlarmClockEditActivity::class.java).setup().get()
        editor.binding.tvTime.performClick()
        // updateTime sets the picker before OK, so the editor's callback receives this hour and
        // minute.
        clickPositive((ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) })
        if (repeatDay != null) {
            editor.binding.llRepeat.performClick()
            // repeatDay counts from 1 and item indexes from 0, so day 3 taps index 2.
            clickPositive((ShadowDialog.getLatestDialog() as AlertDialog).apply { listView.performItemClick(null, repeatDay - 1, 0) })
        }
        editor.binding.etLabel.setText("起床")
        editor.binding.btnSave.performClick()
        assertTrue(editor.isFinishing)
    }

    private fun alarm(hour: Int, minute: Int, repeatDays: String = "", enabled: Boolean = true) = AlarmClock().apply {
        this.hour = hour
        this.minute = minute
        this.repeatDays = repeatDays
        isEnabled = enabled
        save()
    }

    /**
     * Calendar counts Sunday as 1 through Saturday as 7, and this turns it into Monday 1 through
     * Sunday 7. Monday 2 becomes (2+5)%7+1 = 1, and Sunday 1 becomes 7.
     */
    private fun mondayBased(day: Calendar) = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1

    /**
     * The row must already be laid out, which is why callers idle the looper first.
     */
    private fun row(list: AlarmClockListActivity, index: Int) =
        list.binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView

    @Test
    fun editorSavesAlarmsThatAreListedAndScheduled() {
        saveInEditor(6, 30, null)
        saveInEditor(22, 5, 3)

        val saved = LitePal.order("hour").find(AlarmClock::class.java)
        // Each scheduled alarm is keyed by the id in its intent extra, so both alarms must be set
        // exactly once, each at its computed time.
        assertEquals(saved.associate { it.id to AlarmClock.calculateNextAlarmTime(it) },
            scheduled.associate { shadowOf(it.operation).savedIntent.getLongExtra(AlarmService.EXTRA_ALARM_ID, 0) to it.triggerAtTime })

        val list = Robolectric.buildActivity(AlarmClockListActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Rows come sorted by time, and the one-time alarm and the Wednesday-only alarm show their
        // repeat texts.
        assertEquals(listOf("06:30 只响一次 起床", "22:05 周三 起床"), (0..1).map { i ->
            listOf(R.id.tv_time, R.id.tv_repeat, R.id.tv_label).joinToString(" ") { row(list, i).findViewById<TextView>(it).text }
        })
    }

    @Test
    fun listSwitchesOffAndDeletesAlarms() {
        val first = alarm(7, 0).also { AlarmScheduler.updateAlarm(app, it) }
        val second = alarm(8, 0).also { AlarmScheduler.updateAlarm(app, it) }
        val list = Robolectric.buildActivity(AlarmClockListActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        // Switching off the first row disables it in the database and leaves only the second alarm
        // scheduled.
        row(list, 0).findViewById<Switch>(R.id.switch_enabled).performClick()
        assertFalse(LitePal.find(AlarmClock::class.java, first.id)!!.isEnabled)
        assertEquals(listOf(AlarmClock.calculateNextAlarmTime(second)), scheduled.map { it.triggerAtTime })

        row(list, 1).performLongClick()
        clickPositive(ShadowDialog.getLatestDialog())
        // Deleting the second row leaves one row and one stored alarm. Since the first alarm was
        // already off, no system alarm is left.
        assertEquals(1, list.binding.recyclerView.adapter!!.itemCount)
        assertEquals(listOf(first.id), LitePal.order("id").find(AlarmClock::class.java).map { it.id })
        assertTrue(scheduled.isEmpty())
    }

    @Test
    fun nextAlarmTimeSkipsPassedTimesAndWrapsTheWeek() {
        val now = Calendar.getInstance()
        val today = mondayBased(now)
        val yesterday = mondayBased(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) })
        fun daysAhead(repeatDays: String): Long {
            // The alarm is set to the current hour and minute, so today's time counts as passed.
            val clock = AlarmClock().apply { hour = now.get(Calendar.HOUR_OF_DAY); minute = now.get(Calendar.MINUTE); this.repeatDays = repeatDays }
            val next = Calendar.getInstance().apply { timeInMillis = AlarmClock.calculateNextAlarmTime(clock) }
            assertEquals(clock.hour to clock.minute, next.get(Calendar.HOUR_OF_DAY) to next.get(Calendar.MINUTE))
            return ChronoUnit.DAYS.between(now.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                next.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        }
        // No repeat days gives tomorrow, 1 day ahead. Today's weekday wraps a full week to 7 days,
        // and yesterday's weekday is 6 days away.
        assertEquals(listOf(1L, 7L, 6L), listOf("", "$today", "$yesterday").map(::daysAhead))
    }

    @Test
    fun nextAlarmIsTheNearestEnabledOne() {
        val now = Calendar.getInstance()
        val earlier = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        val yesterday = mondayBased(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) })
        // This alarm repeats only yesterday, so it is 6 days away.
        alarm(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "$yesterday")
        // It is a minute earlier today, so its next time would be the nearest, but it is disabled.
        alarm(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE), enabled = false)
        val nearest = alarm(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))

        val (next, delay) = AlarmClock.getNextAlarm(app)
        assertEquals(nearest.id, next!!.id)
        // The second value is the delay in milliseconds, at most one day for tomorrow at this
        // minute.
        assertTrue(delay!! in 1..86_400_000L)
    }

    @Test
    fun serviceOpensTheAlertMovesTheAlarmOnAndNamesTheNext() {
        fun start(id: Long) = Robolectric.buildService(AlarmService::class.java,
            Intent(app, AlarmService::class.java).putExtra(AlarmService.EXTRA_ALARM_ID, id)).create().startCommand(0, 1).get()
        fun notified(service: AlarmService) = shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TEXT)
        // No alarm is stored yet, so the notification says that none is set.
        assertEquals("没有设置闹钟", notified(start(0)))
        val once = alarm(6, 0)
        val daily = alarm(7, 0, "1,2,3,4,5,6,7")

        start(once.id)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AlarmAlertActivity::class.java.name to once.id, opened.component!!.className to opened.getLongExtra("id", 0))
        // A one-time alarm is switched off once it has fired.
        assertFalse(LitePal.find(AlarmClock::class.java, once.id)!!.isEnabled)

        val service = start(daily.id)
        // The repeating alarm is rescheduled to its next time. The once alarm is off, so nothing
        // else is set.
        assertEquals(listOf(AlarmClock.calculateNextAlarmTime(daily)), scheduled.map { it.triggerAtTime })
        // The label is empty, hence the trailing space.
        assertEquals("下一个闹钟 07:00 ", notified(service))
    }

    @Test
    fun alertSnoozesAndDismisses() {
        val clock = alarm(6, 0).apply { snoozeDuration = 10; label = "开会"; save() }
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        fun open() = Robolectric.buildActivity(AlarmAlertActivity::class.java,
            Intent(app, AlarmAlertActivity::class.java).putExtra("id", clock.id)).setup().get()

        val alert = open()
        assertEquals("06:00 开会", "${alert.binding.tvTime.text} ${alert.binding.tvLabel.text}")
        assertTrue(vibrator.isVibrating)
        val before = System.currentTimeMillis()
        alert.binding.btnSnooze.performClick()
        assertTrue(alert.isFinishing && !vibrator.isVibrating)
        // Ten minutes is 600000 ms, and the extra second covers the time between before and the
        // click.
        assertTrue(scheduled.single().triggerAtTime - before in 600_000L..601_000L)

        val dismissed = open()
        // A new screen for the same alarm starts vibrating again.
        assertTrue(vibrator.isVibrating)
        dismissed.binding.btnDismiss.performClick()
        assertTrue(dismissed.isFinishing && !vibrator.isVibrating)
    }
}

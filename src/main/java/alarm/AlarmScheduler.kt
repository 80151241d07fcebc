/*
 * Keeps one exact system alarm per AlarmClock, which starts AlarmService when it fires;
 * updateAlarm cancels before it reschedules, so a disabled alarm is left with none set.
 */
package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zenreria.zdzq.entity.AlarmClock
import com.zenreria.zdzq.recriver.AlarmService

object AlarmScheduler {

    fun updateAlarm(context: Context, alarm: AlarmClock) {
        cancelAlarm(context, alarm)
        if (alarm.isEnabled) schedule(context, alarm, AlarmClock.calculateNextAlarmTime(alarm))
    }

    /** Sets the alarm's system alarm at triggerAt; snooze calls this with a time of its own. */
    fun schedule(context: Context, alarm: AlarmClock, triggerAt: Long) {
        // Setting the same PendingIntent again replaces its earlier time.
        context.getSystemService(AlarmManager::class.java)
            .setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent(context, alarm))
    }

    fun cancelAlarm(context: Context, alarm: AlarmClock) {
        context.getSystemService(AlarmManager::class.java).cancel(pendingIntent(context, alarm))
    }

    private fun pendingIntent(context: Context, alarm: AlarmClock): PendingIntent {
        // Extras do not tell intents apart, so the request code alarm.id keeps each alarm's
        // PendingIntent separate, and both cancel and a later schedule match on it.
        val intent = Intent(context, AlarmService::class.java).putExtra(AlarmService.EXTRA_ALARM_ID, alarm.id)
        return PendingIntent.getForegroundService(
            context, alarm.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}

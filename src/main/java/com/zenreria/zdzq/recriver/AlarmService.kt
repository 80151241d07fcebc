/*
 * Each start first handles the fired alarm and only then posts the notification, so the text
 * already names the alarm that follows. A one-time alarm is switched off through
 * AlarmClock.updateStatus, and a repeating one moves to its next time through
 * AlarmScheduler.updateAlarm. With no intent, no id or an unknown id, only the notification is
 * posted.
 */
package com.zenreria.zdzq.recriver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import alarm.AlarmScheduler
import com.zenreria.zdzq.activty.AlarmAlertActivity
import com.zenreria.zdzq.entity.AlarmClock
import org.litepal.LitePal

/**
 * Runs in the foreground with a notification naming the next alarm. Started by a system alarm
 * with EXTRA_ALARM_ID, it also opens the alert screen and moves that alarm on.
 */
class AlarmService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val alarm = intent?.getLongExtra(EXTRA_ALARM_ID, 0)?.let { LitePal.find(AlarmClock::class.java, it) }
        if (alarm != null) {
            // A service has no task of its own, so the new-task flag lets it start an activity.
            startActivity(
                Intent(this, AlarmAlertActivity::class.java)
                    .putExtra("id", alarm.id)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            // An empty repeatDays means a one-time alarm.
            if (alarm.repeatDays.isEmpty()) {
                alarm.isEnabled = false
                AlarmClock.updateStatus(this, alarm)
            } else {
                AlarmScheduler.updateAlarm(this, alarm)
            }
        }
        startForeground(NOTIFICATION_ID, nextAlarmNotification())
        return START_STICKY
    }

    private fun nextAlarmNotification(): Notification {
        // Creating a channel that already exists only updates it, so this can run on every start.
        // Low importance posts the notification without sound.
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(CHANNEL_ID, "闹钟服务", NotificationManager.IMPORTANCE_LOW))
        val next = AlarmClock.getNextAlarm(this).first
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle("闹钟")
            .setContentText(next?.let { "下一个闹钟 ${it.timeText()} ${it.label}" } ?: "没有设置闹钟")
            .build()
    }

    companion object {
        const val EXTRA_ALARM_ID = "alarm_id"
        private const val CHANNEL_ID = "alarm_service"
        private const val NOTIFICATION_ID = 1
    }
}

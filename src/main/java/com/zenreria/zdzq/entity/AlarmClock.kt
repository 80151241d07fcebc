/*
 * Stores one alarm as a LitePal row with its time, repeat weekdays and ring settings, and computes
 * and schedules when it fires. calculateNextAlarmTime turns hour, minute and repeatDays into the
 * next trigger in epoch millis. getNextAlarm runs it over every enabled row to find the soonest
 * one. deleteWithAlarm and updateStatus pair each database change with an AlarmScheduler call.
 */
package com.zenreria.zdzq.entity

import android.content.ContentValues
import android.content.Context
import java.util.Calendar
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport
import alarm.AlarmScheduler

class AlarmClock() : LitePalSupport() {

    var id: Long = 0

    var hour: Int = 0          // 小时

    var minute: Int = 0        // 分钟

    var timeInMillis: Long = 0  // 具体触发时间的时间戳（包含日期）

    /**
     * Day numbers run from 1 for Monday to 7 for Sunday, as in WEEK_DAYS and
     * calculateNextAlarmTime.
     */
    var repeatDays: String = "" // 重复日的逗号分隔字符串，如"1,2,3,4,5"

    var isEnabled: Boolean = true // 是否开启

    var label: String = ""       // 标签

    var ringtoneUri: String = "" // 铃声路径

    var isVibrate: Boolean = true // 是否震动

    var volume: Int = 80         // 闹钟音量

    var isSnoozeEnabled: Boolean = true // 是否启用贪睡功能

    var snoozeDuration: Int = 5  // 贪睡时间（分钟）

    var createTime: Long = System.currentTimeMillis() // 创建时间

    /**
     * Cancels the system alarm first, while this object still holds its id and fields.
     */
    fun deleteWithAlarm(context: Context) {
        // 取消系统闹钟
        AlarmScheduler.cancelAlarm(context, this)
        // 从数据库删除
        delete()
    }


    fun timeText() = "%02d:%02d".format(hour, minute)

    /**
     * Each day number n maps to WEEK_DAYS[n - 1], so "1,5" gives "周一 周五".
     */
    fun repeatText() = if (repeatDays.isEmpty()) "只响一次"
        else repeatDays.split(",").filter { it.isNotEmpty() }.joinToString(" ") { WEEK_DAYS[it.toInt() - 1] }

    companion object {
        val WEEK_DAYS = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

        // 计算下一次闹钟触发时间
        fun calculateNextAlarmTime(clock: AlarmClock): Long {
            // Keeps today's date and overwrites only the time of day.
            val calendar = Calendar.getInstance()
            val now = System.currentTimeMillis()

            calendar.set(Calendar.HOUR_OF_DAY, clock.hour)
            calendar.set(Calendar.MINUTE, clock.minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // 如果有重复日
            if (clock.repeatDays.isNotEmpty()) {
                val days = clock.repeatDays.split(",")
                    .filter { it.isNotEmpty() }
                    .map { it.toInt() }

                // 获取星期几(1-7, 1是星期日)
                var currentDay = calendar.get(Calendar.DAY_OF_WEEK)
                // 转换为周一到周日的格式(1-7, 1是周一)
                currentDay = if (currentDay == Calendar.SUNDAY) 7 else currentDay - 1

                // 如果今天的闹钟时间已过，或今天不是重复日，则从明天开始找
                if (calendar.timeInMillis <= now || !days.contains(currentDay)) {
                    var daysToAdd = 1

                    // 在一周内找下一个重复日，找不到时为 8
                    while (daysToAdd <= 7) {
                        currentDay = if (currentDay == 7) 1 else currentDay + 1
                        if (days.contains(currentDay)) break
                        daysToAdd++
                    }

                    // If today is the only repeat day and its time has passed, daysToAdd reaches
                    // 7, so the alarm moves to the same weekday next week.
                    calendar.add(Calendar.DAY_OF_YEAR, daysToAdd)
                }
            } else {
                // 不重复，如果时间已过，则设置为明天
                if (calendar.timeInMillis <= now) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
            }

            return calendar.timeInMillis
        }

        /**
         * Returns the soonest enabled alarm and the milliseconds until it fires, or (null, null)
         * if there is none; context is unused.
         */
        fun getNextAlarm(context: Context): Pair<AlarmClock?, Long?> {
            val now = System.currentTimeMillis()
            val activeAlarms = LitePal.where("isEnabled = ?", "1")
                .find(AlarmClock::class.java)
                .filter { alarm -> calculateNextAlarmTime(alarm) > now }
                .ifEmpty { return Pair(null, null) }

            var nextAlarm: AlarmClock? = null
            var shortestTime = Long.MAX_VALUE

            activeAlarms.forEach { alarm ->
                val nextTime = calculateNextAlarmTime(alarm)
                val diff = nextTime - now
                // Strict less-than keeps the earlier alarm in query order when two alarms have the
                // same delay.
                if (diff < shortestTime) {
                    shortestTime = diff
                    nextAlarm = alarm
                }
            }

            return if (nextAlarm != null) {
                Pair(nextAlarm, shortestTime)
            } else {
                Pair(null, null)
            }
        }

        /**
         * Writes only the isEnabled column of row alarm.id, then passes the same object to
         * AlarmScheduler.updateAlarm.
         */
        fun updateStatus(context: Context, alarm: AlarmClock) {
            // 更新数据库中的状态
            val values = ContentValues().apply {
                put("isEnabled", alarm.isEnabled)
            }
            LitePal.update(AlarmClock::class.java, values, alarm.id)
            // 更新系统闹钟
            AlarmScheduler.updateAlarm(context, alarm)
        }
    }

}

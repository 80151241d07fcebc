/*
 * Gives each of four settings a check and a request. Every request opens a system settings screen
 * for this package, and the first three checks read the system's state afresh each time. The user
 * changes the setting on that screen, so a caller must call check again after returning.
 */
package util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

private fun Context.openSettings(action: String) =
    startActivity(Intent(action, Uri.parse("package:$packageName")))

object OverlayPermission {
    fun check(context: Context) = Settings.canDrawOverlays(context)
    fun request(context: Context) = context.openSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
}

object BatteryOptimization {
    fun check(context: Context) =
        context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)

    fun request(context: Context) = context.openSettings(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
}

object BackgroundRun {
    /**
     * isBackgroundRestricted is true when the user has restricted the app, so check is true when
     * the app is not restricted.
     */
    fun check(context: Context) = !context.getSystemService(ActivityManager::class.java).isBackgroundRestricted
    fun request(context: Context) = context.openSettings(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
}

/**
 * Android has no call that reads a maker's autostart switch, so the app records that it sent the
 * user to its settings screen and takes that as granted.
 */
object AutoStart {
    private const val KEY = "autostart_requested"

    fun check(context: Context) = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean(KEY, false)

    fun request(context: Context) {
        // The flag shares the app_settings file and is never cleared here.
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean(KEY, true).apply()
        context.openSettings(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    }
}

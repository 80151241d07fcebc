/*
 * Exercises the permission guide screen under Robolectric. On launch the screen starts
 * AlarmService and lists permissions with a status text per row. Its next button either opens an
 * AlertDialog naming what is still missing or, when nothing is missing, opens
 * AlarmClockListActivity at once. The system state comes from Robolectric's shadows of Settings,
 * PowerManager and ActivityManager. The app_settings preferences hold the autostart_requested and
 * has_shown_permission_warning flags. Each test builds its own controller, and status reads rows
 * only after setup has laid the list out.
 */
package com.zenreria.zdzq

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import com.zenreria.zdzq.activty.AlarmClockListActivity
import com.zenreria.zdzq.activty.PermissionGuideActivity
import com.zenreria.zdzq.recriver.AlarmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionGuideActivityTest {

    private val controller = Robolectric.buildActivity(PermissionGuideActivity::class.java)

    /**
     * Reads the status text of the row at the given adapter position. It throws
     * NullPointerException if that row has no view holder.
     */
    private fun status(index: Int): String {
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_permissions)
        return list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<TextView>(R.id.tv_status).text.toString()
    }

    @Test
    fun missingPermissionsAreNamedBeforeTheListOpens() {
        val activity = controller.setup().get()
        assertEquals(AlarmService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        val next = activity.findViewById<Button>(R.id.btn_next)
        assertEquals("继续使用(部分功能可能受限)", next.text)
        // Under Robolectric's default system state, row 0 starts as not granted and row 1 as
        // granted.
        assertEquals("去设置", status(0))
        assertEquals("已开启", status(1))

        activity.findViewById<RecyclerView>(R.id.rv_permissions).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The test sets no grant here. Pausing and resuming after the settings screen was opened
        // must still turn row 0 to 已开启.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals("已开启", status(0))

        next.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The dialog lists each missing item on its own · line. Battery optimisation and the
        // overlay stay missing, while autostart and background running must not be listed.
        assertTrue(message.contains("· 关闭电池优化\n· 悬浮窗权限\n"))
        assertTrue(!message.contains("自启动") && !message.contains("后台运行"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(AlarmClockListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Accepting the warning must record has_shown_permission_warning in app_settings.
        assertTrue(activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("has_shown_permission_warning", false))
    }

    @Test
    fun allGrantedOpensTheListAtOnce() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Grants overlay drawing, a battery-optimisation exemption and unrestricted background
        // running, and marks autostart_requested, so no permission is left missing.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        shadowOf(context.getSystemService(ActivityManager::class.java)).setBackgroundRestricted(false)
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("autostart_requested", true).apply()

        val activity = controller.setup().get()
        val next = activity.findViewById<Button>(R.id.btn_next)
        assertEquals("继续使用", next.text)
        next.performClick()

        // With nothing missing, no dialog may be shown before the list opens.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(AlarmClockListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/*
 * Guides the user through four system settings that alarms depend on, shows each one's current
 * status, and lets them continue with or without all of them. Each PermissionItem carries its own
 * check and request lambdas: tapping a row runs the request, and every resume re-runs all checks,
 * redraws the list and restyles the continue button. With everything granted, continuing opens
 * AlarmClockListActivity directly. Otherwise a dialog lists the missing settings and, if the user
 * proceeds anyway, records that in preferences. Each resume also starts AlarmService.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreria.zdzq.adapter.PermissionAdapter
import com.zenreria.zdzq.entity.PermissionItem
import com.zenreria.zdzq.recriver.AlarmService
import com.vbjdtnqjn.uobbveqhjxb.raukeiw.R
import util.AutoStart
import util.BackgroundRun
import util.BatteryOptimization
import util.OverlayPermission

/**
 * 权限引导页面
 * 用于引导用户设置必要的权限
 */
class PermissionGuideActivity : AppCompatActivity() {

    private lateinit var rvPermissions: RecyclerView
    private lateinit var btnNext: Button
    private lateinit var toolbar: Toolbar

    /**
     * Filled once in onCreate; this order is the row order shown and the index the adapter's click
     * callback passes back.
     */
    private val items = mutableListOf<PermissionItem>()

    /**
     * Reads each item's last stored isGranted, so it is only as current as the most recent
     * refreshStatus.
     */
    private fun allGranted() = items.all(PermissionItem::isGranted)

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshStatus() {
        // Re-queries every setting, since the user may have changed it in system settings while
        // away from this screen.
        items.forEach { it.isGranted = it.checkPermission() }
        rvPermissions.adapter?.notifyDataSetChanged()
        updateNextButton()
    }

    private fun buildItems() {
        items.add(PermissionItem("自启动权限", "允许应用在开机后自动启动，确保闹钟提醒不会丢失", R.drawable.ic_autostart, { AutoStart.check(this) }, { AutoStart.request(this) }))
        items.add(PermissionItem("后台运行权限", "允许应用在后台持续运行，保证闹钟准时提醒", R.drawable.ic_background, { BackgroundRun.check(this) }, { BackgroundRun.request(this) }))
        items.add(PermissionItem("关闭电池优化", "防止系统自动清理应用，影响闹钟提醒", R.drawable.ic_battery, { BatteryOptimization.check(this) }, { BatteryOptimization.request(this) }))
        items.add(PermissionItem("悬浮窗权限", "允许闹钟在锁屏状态下显示提醒", R.drawable.ic_overlay, { OverlayPermission.check(this) }, { OverlayPermission.request(this) }))
    }

    private fun bindViews() {
        rvPermissions = findViewById(R.id.rv_permissions)
        btnNext = findViewById(R.id.btn_next)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun markWarningShown() {
        // Records that the warning was accepted and when, in epoch milliseconds, under
        // app_settings.
        getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("has_shown_permission_warning", true)
            .putLong("permission_warning_time", System.currentTimeMillis())
            .apply()
    }

    private fun setupList() {
        rvPermissions.layoutManager = LinearLayoutManager(this)
        // The outcome of the request is not read here; refreshStatus picks it up when the screen
        // resumes.
        rvPermissions.adapter = PermissionAdapter(items) { index ->
            items[index].requestPermission()
        }
        btnNext.text = "继续使用"
        btnNext.setOnClickListener {
            if (allGranted()) openAlarmList() else showPermissionWarning()
        }
    }

    private fun showPermissionWarning() {
        // One bullet line per missing setting, e.g. two missing items give two lines, each
        // starting with "· ".
        val notGranted = items.filter { !it.isGranted }.joinToString("\n") { "· ${it.title}" }
        // Choosing 去设置 has no listener, so it only closes the dialog and leaves the user on this
        // screen.
        AlertDialog.Builder(this)
            .setTitle("权限未完全授予")
            .setMessage("""
                以下权限未开启：
                $notGranted
                
                这可能会导致：
                1. 闹钟提醒不准时或无法提醒
                2. 应用可能被系统清理
                3. 重要消息可能收不到
                
                建议：立即设置这些权限
                
                是否仍要继续使用？
            """.trimIndent())
            .setPositiveButton("继续使用") { _, _ ->
                markWarningShown()
                openAlarmList()
            }
            .setNegativeButton("去设置", null)
            .show()
    }

    private fun startAlarmService() {
        // From API 26 (O) the service is started with startForegroundService instead of
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, AlarmService::class.java))
        } else {
            startService(Intent(this, AlarmService::class.java))
        }
    }

    private fun openAlarmList() {
        val intent = Intent(this, AlarmClockListActivity::class.java).apply {
            // CLEAR_TOP removes any activities above an existing alarm list instance, and finish()
            // below drops this guide from the back stack.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    private fun updateNextButton() {
        // The button stays enabled even with settings missing; only its text and background signal
        // the risk.
        btnNext.isEnabled = true
        when {
            allGranted() -> {
                btnNext.text = "继续使用"
                btnNext.setBackgroundResource(R.drawable.btn_primary_bg)
            }
            else -> {
                btnNext.text = "继续使用(部分功能可能受限)"
                btnNext.setBackgroundResource(R.drawable.btn_warning_bg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_guide)

        bindViews()
        buildItems()
        setupList()
        // Sets the initial statuses before the first frame; onResume repeats this after returning
        // from any settings screen.
        refreshStatus()
    }

    override fun onResume() {
        super.onResume()
        refreshStatus()
        updateNextButton()
        startAlarmService()
    }
}

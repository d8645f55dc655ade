/*
 * Manages the POST_NOTIFICATIONS permission on Android 13 and later. checkAndRequestPermission
 * returns early if the permission is already granted. It reads a stored request count: at 0 it
 * shows the system prompt, and later calls go through handlePermissionRationale. That method
 * either prompts again or shows a dialog that leads into system notification settings. The count
 * in PrefsHolder is the shared state: requestNotificationPermission writes it, and it decides
 * which path later calls take.
 */
package com.cydanix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.daltavia.core.uikit.component.hintDialog
import logging.Logger2
import app.navigation.DefaultNavigator
import prefs.PrefsHolder

object NotificationPermissionHelper {

    private const val RC_NOTIFICATION_PERMISSION = 1001
    private const val KEY_NOTIFICATION_PERMISSION_REQUEST_COUNT = "KEY_NOTIFICATION_PERMISSION_REQUEST_COUNT"


    fun checkAndRequestPermission(activity: Activity?) {
        Logger2.debug("NotificationPermission", "requestNotificationPermission: 1")
        // A null activity ends the call without any logging beyond the first debug line.
        activity ?: return
        try {
            // 检查是否已开启通知权限
            if (hasNotificationPermission(activity)) {
                return
            }
            // 检查系统版本是否支持Android 13
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return
            }
            // 获取累计弹窗次数
            val requestCount = PrefsHolder.instance().getInt(
                KEY_NOTIFICATION_PERMISSION_REQUEST_COUNT,
                0
            )
            // A count of 0 means this helper has never triggered the system prompt.
            if (requestCount == 0) {
                requestNotificationPermission(activity)
                Logger2.debug("NotificationPermission","requestNotificationPermission: 2")
            } else {
                // After the first request, the system's rationale flag decides between prompting
                // again and sending the user to settings.
                handlePermissionRationale(activity)
                Logger2.debug("NotificationPermission","requestNotificationPermission: 33")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }


    fun hasNotificationPermission(activity: Activity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            true // 低版本默认已授权
        }
    }

    /**
     * 请求通知权限（系统弹窗）
     */
    fun requestNotificationPermission(activity: Activity) {
        try {
            if (!hasNotificationPermission(activity)) {
                // The user's choice arrives in the activity's permission-result callback under
                // request code 1001.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    RC_NOTIFICATION_PERMISSION
                )
                // The count is set to 1 whether or not the user grants the permission, so later
                // calls always take the rationale path.
                PrefsHolder.instance().putInt(KEY_NOTIFICATION_PERMISSION_REQUEST_COUNT,1)
                Logger2.debug("NotificationPermission","requestNotificationPermission: just")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * 处理权限被拒绝后的逻辑
     */
    fun handlePermissionRationale(activity: Activity) {
        // The rationale flag is true after a plain denial. It is false once the user has chosen
        // not to be asked again, because the system would no longer show the prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.POST_NOTIFICATIONS)
        ) {
            // 用户未多选“不再询问”，可以再次请求权限
            requestNotificationPermission(activity)
            Logger2.debug("NotificationPermission","requestNotificationPermission: 4")
        } else {
            // 用户多选“不再询问”，引导跳转设置页
            showPermissionDialog(activity)
            Logger2.debug("NotificationPermission","requestNotificationPermission: 5")
        }
    }

    /**
     * 打开通知设置页面
     */
    fun openNotificationSettings(activity: Activity) {
        try {
            val intent = Intent().apply {
                when {
                    // From API 26 the app's own notification settings screen is opened by package
                    // extra. Older versions open the app details page via a package URI.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        // Android 8.0+ 直接跳转到应用的通知设置页面
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    }
                    else -> {
                        // Android 8.0以下跳转到应用详情页
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.parse("package:${activity.packageName}")
                    }
                }
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // 异常情况下跳转到应用详情页
            try {
                // If the first settings intent cannot be started, the app details page is tried. A
                // second failure is only printed.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${activity.packageName}")
                }
                activity.startActivity(intent)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * 显示权限设置提示
     */
    fun showPermissionDialog(activity: Activity) {
        // Choosing "去设置" opens settings, and "取消" simply closes the dialog.
        val dialog = hintDialog {
            title("通知权限")
            message("为了及时接收重要消息，请允许应用发送通知。")
            positiveButton("去设置") {
                openNotificationSettings(activity)
            }
            negativeButton("取消") {}
        }
        DefaultNavigator.showDialog(dialog)
        Logger2.debug("NotificationPermission","requestNotificationPermission: 6")

    }
}

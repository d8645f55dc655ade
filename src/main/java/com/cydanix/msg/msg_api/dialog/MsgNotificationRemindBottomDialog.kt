/*
 * Checks three conditions in turn: an activity is in front, the system has notifications off, and
 * a new day has begun since the last reminder. Only then does it record the time and open a dialog
 * whose positive button opens this app's system notification settings.
 */
package com.cydanix.msg.msg_api.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.env.AppInfo
import app.env.CountdownFormatter
import prefs.PrefsHolder

/** Asks, at most once a day, to switch message notifications on while the system keeps them off. */
object MsgNotificationRemindBottomDialog {
    private const val KEY_LAST_SHOW = "msg_notification_remind_last_show"

    /** Shows on the activity in front ([AppInfo.currentActivity]). */
    fun show() {
        // No foreground activity, or one that is finishing, means nothing is shown.
        val activity: Activity = AppInfo.currentActivity?.takeIf { !it.isFinishing } ?: return
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return
        // The stored time is 0 before the first reminder; only a true result from
        // CountdownFormatter.isDifferentDay lets the dialog through.
        if (!CountdownFormatter.isDifferentDay(PrefsHolder.get().getLong(KEY_LAST_SHOW, 0L))) return
        // Stored before the dialog opens, so cancelling it still counts as that day's reminder.
        PrefsHolder.get().putLong(KEY_LAST_SHOW, System.currentTimeMillis())
        AlertDialog.Builder(activity)
            .setTitle("开启消息通知")
            .setMessage("开启后，好友的新消息会第一时间提醒你")
            .setPositiveButton("去开启") { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
            .setNegativeButton("取消", null)
            .show()
    }
}

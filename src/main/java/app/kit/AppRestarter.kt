/*
 * Restarts the app by launching its launcher activity in a new task and then killing the current
 * process. restartApplication starts the activity directly. restartApplicationDelayed also arms an
 * AlarmManager PendingIntent a short time ahead through scheduleRestart, which picks an exact or
 * inexact RTC alarm based on API level and permission. In both paths a failed launch step only
 * prints a stack trace. The log and process kill run afterward whatever happened, and the log
 * records the elapsed milliseconds.
 */
package app.kit

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process
import logging.Logger2

object AppRestarter {
    fun restartApplication(context: Context) {
        val start = System.currentTimeMillis()
        runCatching {
            val intent = context.packageManager?.getLaunchIntentForPackage(context.packageName)
            intent?.let {
                // CLEAR_TASK with NEW_TASK removes the existing task before the launcher activity
                // starts. NEW_TASK is also needed when the given context is not an Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }
        }.onFailure {
            it.printStackTrace()
        }
        try {
            Logger2.info("KillAnrWatchDog", "---restartApplication---: duration=${System.currentTimeMillis() - start}ms")
            // Runs even when there was no launch intent or the launch failed, so the process ends
            // without any restart in those cases.
            Process.killProcess(Process.myPid())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun restartApplicationDelayed(context: Context, delayMs: Long = 500L) {
        val start = System.currentTimeMillis()
        val appContext = context.applicationContext
        // Stays false when there is no launcher component, when scheduling fell back to an inexact
        // alarm, or when an exception occurred. It is only reported in the log.
        var exact = false
        runCatching {
            val launch = appContext.packageManager?.getLaunchIntentForPackage(appContext.packageName)
            val component = launch?.component
            if (component != null) {
                // Restart the launcher activity in a fresh task, clearing old tasks.
                val restartIntent = Intent.makeRestartActivityTask(component)

                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request
                // code, so repeated calls keep only the newest one. FLAG_IMMUTABLE is required
                // when targeting Android 12 and later.
                val pending = PendingIntent.getActivity(
                    appContext,
                    32343,
                    restartIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val am = appContext.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager

                // Prefer exact alarm with RTC. For Android 12+, if exact alarm permission is not granted,
                // fall back to an inexact alarm to avoid SecurityException crash.
                val triggerAt = System.currentTimeMillis() + delayMs.coerceAtLeast(100L)
                exact = scheduleRestart(am, triggerAt, pending)

                // Also start it directly in case the alarm does not fire
                appContext.startActivity(restartIntent)
            }
        }.onFailure { it.printStackTrace() }

        try {
            Logger2.info(
                "KillAnrWatchDog",
                "---restartApplication2---: delayMs=$delayMs, exact=$exact, duration=${System.currentTimeMillis() - start}ms"
            )
            Process.killProcess(Process.myPid())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when setExactAndAllowWhileIdle was used. Below API 23 that call does not
     * exist, so set is used. A SecurityException from either path retries with set and returns
     * false even if the retry also fails.
     */
    fun scheduleRestart(am: android.app.AlarmManager, triggerAt: Long, pending: PendingIntent): Boolean {
        return try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                    // Exact alarms not allowed on Android 12+ without special permission.
                    // Use a non-exact alarm to avoid crashing.
                    am.set(android.app.AlarmManager.RTC, triggerAt, pending)
                    false
                } else {
                    am.setExactAndAllowWhileIdle(android.app.AlarmManager.RTC, triggerAt, pending)
                    true
                }
            } else {
                am.set(android.app.AlarmManager.RTC, triggerAt, pending)
                false
            }
        } catch (se: SecurityException) {
            se.printStackTrace()
            // Fallback to non-exact alarm
            runCatching { am.set(android.app.AlarmManager.RTC, triggerAt, pending) }
                .onFailure { it.printStackTrace() }
            false
        }
    }
}

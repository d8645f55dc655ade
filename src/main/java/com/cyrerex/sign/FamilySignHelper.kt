/*
 * Fetches the active task info over HTTP and, when the selected task is claimable, shows the
 * sign-in dialog on the current fragment's child fragment manager. Both entry points share the
 * requesting flag: tryAutoClaim runs on demand with a caller-supplied claim check and a completion
 * callback. autoShowIfNeeded runs at most once per local day, gated by a date string stored in
 * preferences.
 */
package com.cyrerex.sign

import app.echo.api.EchoApi
import com.cydanix.feature.echo.echo_api.bean.JhActiveUserTask
import httpcall.enqueueResult
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import prefs.PrefsHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 签到弹窗自动弹出辅助类
 */
object FamilySignHelper {
    /**
     * Set before each request and cleared first in every success, error and failure branch, so a
     * finished request always unblocks the next one.
     */
    private var requesting = false

    fun todayDate(): String {
        // Uses the device's default locale and time zone, so the day rolls over at local midnight
        // and the string matches what markShownToday stores.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return sdf.format(Date())
    }

    // 记录今天已自动弹出过签到弹窗
    private fun markShownToday() {
        PrefsHolder.getInstance().putString("jh_family_sign_mine_auto_shown_day", todayDate())
    }

    /**
     * 主动拉取活动任务，可领取时展示签到弹窗，否则回调 onDone。
     */
    fun tryAutoClaim(
        onCanClaim: (JhActiveUserTask) -> Boolean = { JhFamilyTaskSignDialog.isClaimable(it) },
        onDone: (() -> Unit)? = null
    ) {
        // The requesting flag is shared with autoShowIfNeeded, so a call made while either request
        // is in flight returns at once after invoking onDone.
        if (requesting) {
            onDone?.invoke()
            return
        }
        requesting = true
        val call = HttpClientManager.getService(EchoApi::class.java).getActiveTaskInfo()
        call.enqueueResult {
            onSuccess { _, data ->
                requesting = false
                val task = JhFamilyTaskSignDialog.selectTask(data)
                // onDone fires only when no dialog is shown, so callers waiting on it are not
                // notified after the dialog appears.
                if (task != null && onCanClaim(task)) {
                    showSignDialog(task)
                } else {
                    onDone?.invoke()
                }
            }
            onError { _, _ ->
                requesting = false
                onDone?.invoke()
            }
            onFailure { _, _ ->
                requesting = false
                onDone?.invoke()
            }
        }
    }

    /**
     * 每天仅自动拉取一次活动任务，记录当天已处理，可领取时展示签到弹窗
     */
    fun autoShowIfNeeded() {
        val shownDay = PrefsHolder.getInstance().getString("jh_family_sign_mine_auto_shown_day", "")
        // The date is compared as text, so a stored value equal to today's string skips the
        // network call entirely.
        if (shownDay == todayDate()) return
        if (requesting) return
        requesting = true

        val call = HttpClientManager.getService(EchoApi::class.java).getActiveTaskInfo()
        call.enqueueResult {
            onSuccess { _, data ->
                requesting = false
                // The day is marked only on success, even with no claimable task, so error or
                // failure leaves it unmarked and a later call that day retries.
                markShownToday()
                val task = JhFamilyTaskSignDialog.selectTask(data)
                if (task != null && JhFamilyTaskSignDialog.isClaimable(task)) {
                    showSignDialog(task)
                }
            }
            onError { _, _ ->
                requesting = false
            }
            onFailure { _, _ ->
                requesting = false
            }
        }
    }

    fun showSignDialog(task: JhActiveUserTask? = null) {
        val dialog = JhFamilyTaskSignDialog.newInstance(task)
        DefaultNavigator.showDialog(dialog, DefaultNavigator.currentFragment()?.childFragmentManager)
    }
}

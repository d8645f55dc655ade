package daol

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentCyrerex
import com.mltech.cyrerex.R
import com.daltavia.core.uikit.component.HintDialogBuilder
import app.env.AppInfo
import logging.Logger2
import media.LiveVolumeController
import app.navigation.DefaultNavigator
import app.navigation.NavOptionsBuilder
import network.NetworkHelper
import app.model2.TimeFormatter
import java.util.Date

class CydaNixApplication : ContextApplication() {

    companion object {
        private val TAG = CydaNixApplication::class.java.simpleName

        /**
         * Must be assigned before ForceLogoutDialog runs, since its text comes from
         * instance.getString; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: CydaNixApplication

        /**
         * 当前已 resume 的 Activity 类名。
         */
        private val processedKeys = mutableSetOf<String>()

        internal var kickOutDialogShowing = false
    }

    /**
     * 强制下线对话框配置。
     */
    class ForceLogoutDialog(private val expireTime: Long) : (HintDialogBuilder) -> Unit {
        /**
         * The message embeds expireTime, read as epoch milliseconds and formatted as yyyy-MM-dd
         * HH:mm:ss.
         */
        override fun invoke(hintDialog: HintDialogBuilder) {
            hintDialog.title(instance.getString(R.string.force_logout_title))
            hintDialog.message(
                instance.getString(
                    R.string.force_logout_message,
                    TimeFormatter.format(Date(expireTime), "yyyy-MM-dd HH:mm:ss")
                )
            )
            // Confirm leaves kickOutDialogShowing untouched; ExitLogoutAction is what clears it.
            hintDialog.confirm(
                instance.getString(R.string.force_logout_confirm),
                ConfirmLogoutAction
            )
            hintDialog.cancel(ExitLogoutAction)
        }

        /**
         * 确定退出
         */
        private object ConfirmLogoutAction : () -> Unit {
            override fun invoke() {
                Logger2.debug(TAG, "showKickOutDialog :: click confirm")
                DefaultNavigator.navigate(NavigateToLoginGuide)
            }

            /**
             * 跳转到登录选项页
             */
            private object NavigateToLoginGuide : (NavOptionsBuilder) -> Unit {
                override fun invoke(target: NavOptionsBuilder) {
                    target.apply {
                        // Clearing the stack and keeping the login page off it means back cannot
                        // return to a page from the ended session.
                        clearStack(true)
                        destination(LoginGuideFragmentCyrerex())
                        addToBackStack(false)
                    }
                }
            }
        }

        /**
         * 取消：重置对话框显示状态。
         */
        private object ExitLogoutAction : () -> Unit {
            override fun invoke() {
                kickOutDialogShowing = false
                Logger2.debug(TAG, "showKickOutDialog :: exit")
            }
        }
    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {
            // Entries are keyed by class name, so pausing one instance drops the entry even if
            // another instance of that class is still resumed.
            processedKeys.remove(activity.javaClass.name)
            AppInfo.debugMode = processedKeys.isNotEmpty()

            // 离开时设置非前台状态
            NetworkHelper.setForeground(processedKeys.isNotEmpty())
            // This runs only after the last tracked activity pauses: the current activity is
            // cleared, and volume is deactivated before release.
            if (processedKeys.isEmpty()) {
                AppInfo.currentActivity = null
                LiveVolumeController.setActive(false)
                LiveVolumeController.release()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            processedKeys.add(activity.javaClass.name)
            AppInfo.debugMode = processedKeys.isNotEmpty()
            // Any resume makes this the current activity, re-activates volume and resets its level
            // after a possible release on pause.
            AppInfo.currentActivity = activity

            // 只要运行中就是 true
            NetworkHelper.setForeground(true)
            LiveVolumeController.setActive(true)
            LiveVolumeController.resetVolume()
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

    }
}

/*
 * Checks for a newer release and handles the reply on the main thread. A non-empty download url
 * opens a dialog, and otherwise only a MANUAL check shows a toast.
 */
package upgrade

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.env.AppInfo
import app.update.net.AppUpdateChecker
import app.update.state.UpdateScene
import app.env.ToastUtils

/** Asks the version API for a newer release and offers its download; a manual check also says when there is none. */
object UpdateChecker {
    fun check(context: Context, scene: UpdateScene, isUserActive: Boolean) {
        // Null app values are sent as empty strings, and so is a missing supported ABI.
        AppUpdateChecker().checkUpdate(
            AppInfo.versionName ?: "", AppInfo.getApiKey() ?: "", AppInfo.channel ?: "",
            isUserActive, Build.SUPPORTED_ABIS.firstOrNull() ?: ""
        ) { success, message, versions ->
            Handler(Looper.getMainLooper()).post {
                val url = versions?.url
                if (success && !url.isNullOrEmpty()) {
                    // The dialog uses the current activity when there is one, else the given
                    // context.
                    val host = AppInfo.currentActivity ?: context
                    AlertDialog.Builder(host).setTitle("发现新版本")
                        .setPositiveButton("下载") { _, _ ->
                            runCatching { host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                        }
                        .setNegativeButton("关闭", null).show()
                } else if (scene == UpdateScene.MANUAL) {
                    // Shows the server message only on failure. A success with no url, or a
                    // failure with no message, shows the up-to-date text.
                    ToastUtils.show(message?.takeIf { !success } ?: "已是最新版本")
                }
            }
        }
    }
}

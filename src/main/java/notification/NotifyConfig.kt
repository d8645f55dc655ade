/*
 * Keeps the small icon chosen in a builder block, and on API 26 and up registers the default
 * channel under the app's label. ForegroundNotifier reads smallIcon as its fallback icon.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * The app's notification settings and its default channel.
 */
object NotifyConfig {
    const val DEFAULT_CHANNEL = "default"
    /**
     * Stays 0 until init runs, and readers treat 0 as unset.
     */
    var smallIcon = 0
        private set

    class Builder {
        var smallIcon = 0
            private set

        fun setSmallIcon(res: Int) = apply { smallIcon = res }
    }

    fun init(context: Context, init: Builder.() -> Unit) {
        // If the block never calls setSmallIcon, the icon stays 0.
        smallIcon = Builder().apply(init).smallIcon
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(
                NotificationChannel(DEFAULT_CHANNEL, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
    }
}

/*
 * Puts a service in the foreground with an ongoing notification built from a NotifyMessage. On API
 * 26 and up it first creates the channel if the manager lacks it. The channel's name and
 * importance come from the NotifyChannel entry with that id, or else from the id itself and
 * default importance.
 */
package notifier

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.notify2.NotifyChannel
import app.notify2.NotifyMessage
import notification.NotifyConfig

/** Puts a service in the foreground with [NotifyMessage] shown on the channel [channelId] (made when missing). */
object ForegroundNotifier {
    /**
     * Every call uses this one id, so a later call replaces an earlier call's notification.
     */
    private const val NOTIFY_ID = 1001

    fun startForeground(service: Service, message: NotifyMessage, channelId: String) {
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            val channel = NotifyChannel.channels.firstOrNull { it.id == channelId }
            manager.createNotificationChannel(NotificationChannel(channelId, channel?.channelName ?: channelId,
                channel?.importance ?: NotificationManager.IMPORTANCE_DEFAULT))
        }
        // An icon of -1 in the message means none. Then NotifyConfig's icon is used if non-zero,
        // else the app icon. For example, -1 with smallIcon 0 gives applicationInfo.icon.
        val icon = if (message.icon != -1) message.icon else NotifyConfig.smallIcon.takeIf { it != 0 } ?: service.applicationInfo.icon
        // When showNotification is false the notification is posted silent, but it is still
        // required for startForeground.
        val builder = NotificationCompat.Builder(service, channelId)
            .setSmallIcon(icon)
            .setContentTitle(message.title)
            .setContentText(message.content)
            .setContentIntent(message.actionIntent)
            .setOngoing(true)
            .setPriority(message.priority)
            .setSilent(!message.showNotification)
        // A max of 0 with indeterminate true shows a moving bar with no progress value.
        if (message.showProgress) builder.setProgress(0, 0, true)
        service.startForeground(NOTIFY_ID, builder.build())
    }
}

/*
 * Holds one notification's settings as mutable properties with defaults: SUBSCRIBE channel,
 * auto-cancel on click, default priority, shown normally.
 */
package app.notify2

import android.app.PendingIntent
import android.graphics.Bitmap
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

/**
 * @param priority 优先级
 */
class NotifyMessage(
    var icon: Int = -1,
    var title: String? = null,
    var content: String? = null,
    var image: Bitmap? = null,
    var remoteViews: RemoteViews? = null,
    var actionIntent: PendingIntent? = null,
    var autoCancel: Boolean = true, // 默认触发点击操作后消失
    var onGoing: Boolean = false,
    var vibration: Boolean = false,
    var sound: Boolean = false,
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT,
    var channel: NotifyChannel? = NotifyChannel.SUBSCRIBE,
    var showBadge: Boolean = false,
    var scene: String? = null,
    var showProgress: Boolean = false, // 显示不定进度条
    var showNotification: Boolean = true // false: 静默展示
) {

    /**
     * Prints only title, content and channel name, giving null for the name when channel is null;
     * bitmap, views and intent are omitted.
     */
    override fun toString() =
        "Notification(title=${title},content=${content},channel=${channel?.channelName})"
}

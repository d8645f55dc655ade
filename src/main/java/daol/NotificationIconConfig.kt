/*
 * Sets the notification small icon to the app's launcher mipmap.
 */
package daol

import notification.NotifyConfig
import com.mltech.cyrerex.R

/**
 * 通知图标设置
 */
object NotificationIconConfig {
    fun configure(builder: NotifyConfig.Builder) {
        builder.setSmallIcon(R.mipmap.ic_launcher)
    }
}

/*
 * Resolves the app's distribution channel once and caches it in memory. getChannel reads it
 * through ChannelReader using the app context, and uses "market_guanwang" when that read yields
 * null or blank text. The two checks compare the lowercased channel with fixed channel names.
 */
package app.env

import channel.ChannelReader
import cyvinex.CoreLoggerHolder
import java.util.Locale

object ChannelUtil {
    private val TAG = this::class.java.simpleName

    private const val DEFAULT_CHANNEL = "market_guanwang"

    private var cachedChannel: String? = null

    fun getChannel(): String {
        var value = cachedChannel
        if (value == null || value.isBlank()) {
            val app = AppInfo.requireContext()
            val channel = ChannelReader.readChannel(app)
            value = if (channel != null && !channel.isBlank()) {
                channel
            } else {
                DEFAULT_CHANNEL
            }
            cachedChannel = value
            // This line logs only when the channel is actually read; calls served from the cache
            // log nothing.
            CoreLoggerHolder.logger.i(TAG, "getChannel :: channel = " + value)
        }
        return value!!
    }


    /**
     * 判断是否为 dytt-01 渠道
     */
    fun isDytt(): Boolean {
        return getChannel().lowercase(Locale.getDefault()) == "dytt-01"
    }



    /**
     * 判断是否为华为渠道（market_huawei）
     */
    fun isHuawei(): Boolean {
        return getChannel().lowercase(Locale.getDefault()) == "market_huawei"
    }
}

/*
 * Declares a single contract for supplying a channel identifier, which may be null.
 */
package rtc.api

interface ChannelProvider {
    fun channelId(): String?
}

package rtcrelay

/** One end of a channel media relay: the channel, its access token and the relaying uid. */
data class ChannelMediaInfo(val channelId: String?, val accessToken: String?, val uid: Int)

/*
 * Declares the RTC engine callbacks with empty default bodies, so an implementation overrides only
 * the events it handles and the rest do nothing.
 */
package rtclistener

/** Events of the RTC engine; a listener overrides the ones it needs. */
interface RtcEngineListener {
    /**
     * The channel may be null here, while onRejoinChannelSuccess always receives a non-null one.
     */
    fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}
    fun onLeaveChannel(stats: Any?) {}
    fun onUserJoined(uid: Int, elapsed: Int) {}
    fun onUserOffline(uid: Int, reason: Int) {}
    fun onClientRoleChanged(oldRole: Int, newRole: Int) {}
    fun onConnectionStateChanged(state: Int) {}
    fun onStreamMessage(uid: Int, streamId: String, bs: ByteArray?) {}
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    fun onRemoteAudioPublished(userId: String?, state: Int) {}
    fun onAudioVolumeIndication(speakers: Array<Any>?, totalVolume: Int) {}
    fun onAudioMixingStateChanged(state: Int, errorCode: Int) {}
    fun onMixingFinished() {}
    fun onMediaPlayerPlayingProgress(millisecond: Long) {}
}

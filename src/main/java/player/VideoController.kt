package player

/** The playback state one video manager drives: position, playing, prepared, muted, back from full screen. */
interface VideoController {
    var position: Long
    var isPlaying: Boolean
    var isPrepared: Boolean
    var isMute: Boolean
    fun setFullScreenBack(back: Boolean)
    fun release()
}

/** Keeps the playback state in memory. */
class DefaultVideoController : VideoController {
    override var position = 0L
    override var isPlaying = false
    override var isPrepared = false
    override var isMute = false
    var isFullScreenBack = false
        private set

    override fun setFullScreenBack(back: Boolean) { isFullScreenBack = back }

    override fun release() {
        position = 0L
        isPlaying = false
        isPrepared = false
    }
}

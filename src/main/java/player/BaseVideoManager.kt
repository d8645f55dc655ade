package player

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener

/**
 * One video slot: the view now playing through it ([listener]), the one before ([lastListener]),
 * the list position it plays at and its [VideoController].
 */
abstract class BaseVideoManager {
    private var controller: VideoController? = null
    private var listener: GSYMediaPlayerListener? = null
    private var lastListener: GSYMediaPlayerListener? = null

    /** List position of the playing item, -1 for none. */
    var playPosition = -1

    abstract fun createController(): VideoController

    fun initPlayer() {
        controller = createController()
    }

    fun controller(): VideoController? = controller

    fun currentPlayerManager(): VideoController? = controller

    fun listener(): GSYMediaPlayerListener? = listener

    fun lastListener(): GSYMediaPlayerListener? = lastListener

    fun setListener(listener: GSYMediaPlayerListener?) { this.listener = listener }

    fun setLastListener(listener: GSYMediaPlayerListener?) { lastListener = listener }

    fun seekTo(position: Long) { controller?.position = position }

    fun setPlaying(playing: Boolean) { controller?.isPlaying = playing }

    fun setPrepared(prepared: Boolean) { controller?.isPrepared = prepared }

    fun setNeedMute(mute: Boolean) { controller?.isMute = mute }

    fun isMute(): Boolean = controller?.isMute ?: false

    fun releaseMediaPlayer() {
        controller?.release()
        playPosition = -1
    }
}

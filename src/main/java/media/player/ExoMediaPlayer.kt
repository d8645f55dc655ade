/*
 * Adapts a SimpleExoPlayer to the MediaPlayerBase contract and turns ExoPlayer callbacks into the
 * base class's notify calls. The expected order is initPlayer to build the player, then
 * setDataSource to build a media source from the path, headers, cache flag and loop count, then
 * prepare. prepare reapplies any stored playback parameters, starts the preparing phase and
 * attaches the source listener. The isPreparing flag is shared by prepare, onRenderedFirstFrame,
 * onPlayerStateChanged and the source listener: it gates the prepared and first-frame reports and
 * holds back state tracking until the first frame or READY. Buffering start and end, rotation and
 * the first frame are reported through notifyInfo with numeric codes.
 */
package media.player

import android.content.Context
import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

import game.logging.Logger
import util.MediaSourceFactory

import java.io.IOException

/**
 * ExoPlayer implementation for MediaPlayerBase.
 */
class ExoMediaPlayer(context: Context) : MediaPlayerBase(), Player.EventListener, VideoListener {
    /**
     * Stays null until initPlayer runs, so every player call below is null-safe and does nothing
     * before then.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Built by setDataSource and consumed by prepare; if the factory returns null, prepare does
     * nothing.
     */
    private var mediaSource: MediaSource? = null

    /**
     * True from prepare until the first rendered frame or the first READY state, whichever comes
     * first.
     */
    private var isPreparing:    Boolean = false
    /**
     * Set on entering BUFFERING and cleared on the READY that follows, so code 4 is sent only
     * after a code 3.
     */
    private var isBuffering:    Boolean = false
    /**
     * The last value seen by onPlayerStateChanged, not the player's live flag; it is used only to
     * drop repeated state callbacks.
     */
    private var playWhenReady:  Boolean = false

    /**
     * Kept so that speed set before initPlayer or prepare is applied once prepare runs.
     */
    private var playbackParameters: PlaybackParameters?= null

    private val logTag = ExoMediaPlayer::class.java.simpleName

    // MediaState
    private var playbackState = Player.STATE_IDLE
    // Loop count; 0 means repeat forever
    private var repeatMode: Int = 1

    /**
     * Read only inside setDataSource, so it must be set before the data source to take effect.
     */
    private var cacheEnabled: Boolean = true

    private var context: Context ?=null
    private var mediaSourceFactory: MediaSourceFactory? = null

    init {
        // The application context is stored instead of the one passed in, and it is what
        // initPlayer builds the player from.
        this.context = context.getApplicationContext()
        this.mediaSourceFactory = MediaSourceFactory.create(context)
    }

    override fun setSurface(mSurface: Surface?) {
        this.player?.setVideoSurface(mSurface)
    }

    override fun setDisplay(mSurfaceHolder: SurfaceHolder?) {
        // A null holder detaches the video surface by passing null.
        mSurfaceHolder?.let {
            this.player?.setVideoSurface(it.surface)
        } ?: this.player?.setVideoSurface(null)
    }


    override fun prepare() {
        // Needs both initPlayer and setDataSource to have run first; otherwise the call is
        // silently ignored.
        if(this.mediaSource != null && this.player != null) {
            this.playbackParameters?.let {
                this.player?.playbackParameters  = it
            }

            this.isPreparing = true

            // Handler() binds to the calling thread's Looper, so the source listener's callbacks
            // run on the thread that called prepare.
            this.mediaSource?.addEventListener(Handler(), this.eventListener)
            this.player?.prepare(this.mediaSource!!)

            Logger.d(logTag, ":: prepareAsync()")
        }
    }

    override fun setDataSource(path: String, headers: Map<String, String>?) {
        // The current cacheEnabled and repeatMode are captured here; changing either afterwards
        // does not alter this source.
        this.mediaSource = this.mediaSourceFactory?.getMediaSource(path, headers, this.cacheEnabled, this.repeatMode)
        Logger.d(logTag, ":: setDataSource()  mediaSource=${this.mediaSource} ,path=$path")
    }

    override fun initPlayer() {
        // The context is set in init, so in practice this branch runs and the player is created.
        this.context?.let {
            // 建立播放器
            this.player = ExoPlayerFactory.newSimpleInstance(it, DefaultRenderersFactory(it)
                                                                           , DefaultTrackSelector()
                                                                           , DefaultLoadControl()
                                                                           , null
                                                                           , AnalyticsCollector.Factory()
                                                                           , Util.getLooper())
        }

        // Registers this object for both state and video callbacks; release removes both
        // registrations.
        this.player?.addListener(this)
        this.player?.addVideoListener(this)

        Logger.d(logTag, ":: initPlayer()  ExoPlayer=${this.player}")
    }

    override fun setRepeatMode(mode: Int) {
        // Values above zero are kept as a loop count, and zero or negative values become
        // REPEAT_MODE_OFF, which the field comment treats as repeat forever.
        this.repeatMode = if(mode > 0) mode else Player.REPEAT_MODE_OFF
        // Maps the count onto the player's mode. For example, setRepeatMode(-1) stores 0 and the
        // player loops with REPEAT_MODE_ALL. setRepeatMode(3) stores 3 and turns player looping
        // off, so the count only reaches the source through setDataSource.
        this.player?.repeatMode = if(this.repeatMode == Player.REPEAT_MODE_OFF) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    override fun setSpeed(speed: Float) {
        // Pitch is fixed at 1.0, so only the speed changes.
        this.setPlaybackParameters(speed, 1.0f)
    }

    override fun setCacheEnabled(cacheEnabled: Boolean) {
        this.cacheEnabled = cacheEnabled
    }

    fun setPlaybackParameters(speed: Float, pitch: Float) {
        var p = PlaybackParameters(speed, pitch)
        // Stored as well as applied, so prepare can set the same value on the player later.
        this.playbackParameters = p
        this.player?.playbackParameters = p
    }

    override fun getBufferedPercentage(): Int {
        return this.player?.bufferedPercentage ?: 0
    }

    override fun getCurrentPosition(): Long {
        return this.player?.currentPosition ?: 0L
    }

    override fun getDuration(): Long {
        return this.player?.duration ?: 0L
    }

    override fun isPlaying(): Boolean {
        return if (this.player == null)
        {
            false
        }
        else
        {
            // Playing means the player wants to play and is in BUFFERING or READY; IDLE and ENDED
            // always count as not playing.
            when(this.player?.playbackState)
            {
                Player.STATE_BUFFERING, Player.STATE_READY -> {
                    this.player?.playWhenReady ?: false
                }
                Player.STATE_IDLE -> {
                    false
                }
                else ->  false
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        Logger.e(logTag, ":: onPlayerError()", error)
        // Every player error is forwarded to the base class after being logged.
        notifyError()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        // While preparing, state changes are dropped without being recorded, so the first change
        // after the first frame is compared with the values held before prepare(). READY also
        // ends preparing: a source with no video frame to render (audio only, no surface) is ready then.
        if (this.isPreparing) {
            if (playbackState != Player.STATE_READY) return
            this.isPreparing = false
        }

        // Acts only when the state or the playWhenReady flag differs from the last recorded pair.
        // A change in playWhenReady alone still re-enters the branch for the current state.
        if(this.playWhenReady != playWhenReady || this.playbackState != playbackState) {

                when(playbackState) {

                    Player.STATE_IDLE        -> {
                        Logger.d(logTag, ":: onPlayerStateChanged() :: state=idle")
                    }
                    Player.STATE_BUFFERING   -> {
                        Logger.d(logTag, ":: onPlayerStateChanged() :: state=buffering, bufferPercentage=${getBufferedPercentage()}")
                        // Code 3 carries the buffered percentage when buffering starts.
                        notifyInfo(3, getBufferedPercentage())

                        this.isBuffering = true
                    }
                    Player.STATE_READY       -> {
                        // READY reached without buffering first, such as the READY that ends
                        // preparing, sends no buffering-end report.
                        if (this.isBuffering) {
                            Logger.d(logTag, ":: onPlayerStateChanged() :: state=buffered, bufferPercentage=${getBufferedPercentage()}")

                            notifyInfo(4, getBufferedPercentage())
                            this.isBuffering = false
                        }
                    }
                    Player.STATE_ENDED       -> {
                        Logger.d(logTag, ":: onPlayerStateChanged() :: state=completion")
                        // Sent when the player reaches ENDED; whether that happens at the end of
                        // each pass depends on the repeat setup.
                        notifyCompleted()
                    }
                }
        }

        // Recorded after the comparison, so the next callback is compared against this one.
        this.playbackState = playbackState
        this.playWhenReady = playWhenReady
    }


    override fun onRenderedFirstFrame() {
        // Ends the preparing phase that prepare() started; code 2 is sent only for the first frame
        // after each prepare(), when it comes before READY.
        if(this.isPreparing) {
            Logger.d(logTag, ":: onRenderedFirstFrame() render first frame!")
            this.notifyInfo(2, 0)

            // Once cleared, onReadingStarted no longer reports prepared, so that report is sent
            // only if reading starts before the first frame or READY.
            this.isPreparing = false
        }
    }

    override fun onSeekProcessed() {
        Logger.d(logTag, ":: onSeekProcessed()")

        // Reported for every seek the player finishes processing, whichever caller started it.
        notifySeekComplete()
    }


    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        Logger.d(logTag, ":: onVideoSizeChanged()  width=$width , height=$height ,degree=$unappliedRotationDegrees")

        // A nonzero rotation is sent as code 1 before the size. For example, 90 degrees gives
        // notifyInfo(1, 90) and then the size report.
        if (unappliedRotationDegrees > 0) {
            notifyInfo(1, unappliedRotationDegrees)
        }

        notifyVideoSizeChanged(width, height)
    }


    override fun pause() {
        // Only requests the pause; the resulting state arrives through onPlayerStateChanged.
        this.player?.playWhenReady = false
    }

    override fun release() {
        this.mediaSource?.removeEventListener(this.eventListener)
        this.player?.removeListener(this)
        this.player?.removeVideoListener(this)
        // Listeners are removed before release, so no callback reaches this object after it.
        this.player?.release()

        this.isPreparing = false
        this.isBuffering = false
        this.playWhenReady = false
        this.playbackState = Player.STATE_IDLE
        // Clearing this means a later prepare does not restore the old speed. The repeat and cache
        // settings are kept.
        this.playbackParameters = null

        Logger.d(logTag, ":: release()")
    }

    override fun reset() {
        // stop(true) resets the player's media and position but keeps the player instance, so it
        // can be prepared again without initPlayer.
        this.player?.stop(true)

        this.mediaSource?.removeEventListener(this.eventListener)

        this.isPreparing = false
        this.isBuffering = false
        this.playWhenReady = false
        this.playbackState = Player.STATE_IDLE

        Logger.d(logTag, ":: reset()")
    }

    override fun seekTo(time: Long) {
        this.player?.seekTo(time)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // Averages the two channels into one volume, with no balance. For example, 1.0 and 0.0
        // give 0.5.
        val volume = (leftVolume + rightVolume) / 2
        this.player?.volume = volume
    }

    override fun start() {
        // Sets playWhenReady; playback begins once the player is READY.
        this.player?.playWhenReady = true
    }

    /**
     * Only onReadingStarted does any work; the other source events are received and ignored.
     */
    private val eventListener = object: MediaSourceEventListener {


        override fun onMediaPeriodCreated(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        }

        override fun onMediaPeriodReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        }

        override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: MediaSourceEventListener.LoadEventInfo?, mediaLoadData: MediaSourceEventListener.MediaLoadData?) {
        }

        override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: MediaSourceEventListener.LoadEventInfo?, mediaLoadData: MediaSourceEventListener.MediaLoadData?) {
        }

        override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: MediaSourceEventListener.LoadEventInfo?, mediaLoadData: MediaSourceEventListener.MediaLoadData?) {
        }

        override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: MediaSourceEventListener.LoadEventInfo?, mediaLoadData: MediaSourceEventListener.MediaLoadData?, error: IOException?, wasCanceled: Boolean) {
        }

        override fun onReadingStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
            // Reports prepared only while the preparing phase is still open.
            if(this@ExoMediaPlayer.isPreparing) {
                this@ExoMediaPlayer.notifyOnPrepared()
                Logger.d(logTag, ":: notifyOnPrepared()");
            }
        }

        override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaSourceEventListener.MediaLoadData?) {
        }

        override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaSourceEventListener.MediaLoadData?) {
        }

    }

}

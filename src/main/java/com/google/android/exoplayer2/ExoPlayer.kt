// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2, not served here): not the real library; only the members the app calls.
package com.google.android.exoplayer2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

object C {
    /**
     * duration reports this value for every source.
     */
    const val TIME_UNSET = Long.MIN_VALUE + 1
}

interface Player {
    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2
    }
}

/**
 * prepare builds one whose message names the source.
 */
class ExoPlaybackException(message: String) : Exception(message)

class DefaultLoadControl
class DefaultRenderersFactory(val context: Context)

/** A sample's format; the stand-in keeps what it is told. */
class Format private constructor(val id: String?, val sampleMimeType: String?, val selectionFlags: Int, val language: String?) {
    companion object {
        const val NO_VALUE = -1
        @JvmStatic
        fun createTextSampleFormat(id: String?, sampleMimeType: String?, selectionFlags: Int, language: String?) =
            Format(id, sampleMimeType, selectionFlags, language)
    }
}

object ExoPlayerFactory {
    /**
     * Only the context is kept; the renderers factory, track selector and load control are not
     * read.
     */
    @JvmStatic
    fun newSimpleInstance(context: Context, renderersFactory: DefaultRenderersFactory, trackSelector: DefaultTrackSelector, loadControl: DefaultLoadControl) =
        SimpleExoPlayer(context)
}

/**
 * Keeps the player's state but has no decoder: a prepared source goes to buffering and then fails
 * with an [ExoPlaybackException], reported to the analytics listeners on the main thread.
 */
class SimpleExoPlayer internal constructor(val context: Context) {
    private val listeners = mutableListOf<AnalyticsListener>()
    /**
     * The handler is bound to the main looper, so the error and the state change after it run on
     * the main thread whichever thread called prepare.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * This is only read when a state change is reported to listeners.
     */
    var playWhenReady = false
    var repeatMode = Player.REPEAT_MODE_OFF
    /**
     * It changes only through setState and release.
     */
    var playbackState = Player.STATE_IDLE; private set
    var currentPosition = 0L; private set
    val duration: Long get() = C.TIME_UNSET

    fun addAnalyticsListener(listener: AnalyticsListener) { listeners += listener }

    /**
     * windowIndex is not read. The position shows up in later event times until a prepare with
     * resetPosition set to true zeroes it.
     */
    fun seekTo(windowIndex: Int, positionMs: Long) { currentPosition = positionMs }

    fun prepare(mediaSource: MediaSource, resetPosition: Boolean, resetState: Boolean) {
        if (resetPosition) currentPosition = 0
        setState(Player.STATE_BUFFERING)
        // This runs after prepare returns, so listeners see BUFFERING first, then the error, then
        // IDLE. resetState is never read.
        main.post {
            val error = ExoPlaybackException("no decoder for $mediaSource")
            // Iterating a copy lets a listener add or remove listeners during its callback.
            listeners.toList().forEach { it.onPlayerError(eventTime(), error) }
            setState(Player.STATE_IDLE)
        }
    }

    fun release() {
        // This drops a still-pending error post, so a player released before the post runs reports
        // no error.
        main.removeCallbacksAndMessages(null)
        listeners.clear()
        // The state is set directly, so no listener is told, and the list is already empty.
        playbackState = Player.STATE_IDLE
    }

    private fun setState(state: Int) {
        playbackState = state
        listeners.toList().forEach { it.onPlayerStateChanged(eventTime(), playWhenReady, state) }
    }

    /**
     * Each event is stamped with the elapsed realtime and currentPosition at the moment of the
     * callback.
     */
    private fun eventTime() = AnalyticsListener.EventTime(android.os.SystemClock.elapsedRealtime(), currentPosition)
}

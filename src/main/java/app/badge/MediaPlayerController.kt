/*
 * Plays one audio URI through an ExoPlayer, optionally merged with a SubRip lyrics track, and
 * keeps the playback position across player releases. A caller sets uri and lyricsUri, then calls
 * startPlayback to create the player and seek. After that, prepare loads the source from
 * buildMediaSource, which picks an HTTP or local data source by URI scheme. releasePlayer stores
 * the current position for startPlayback(true), and stop releases the player before calling the
 * registered PlaybackStopper.
 */
package app.badge

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

class MediaPlayerController(
    val context: Context?) {
    var lyricsUri: Uri? = null
    var player: SimpleExoPlayer? = null
    private var resumePosition: Long = 0
    var uri: Uri? = null
    private var stopper: PlaybackStopper? = null
    private val bandwidthMeter = DefaultBandwidthMeter()
    /**
     * Copied to the player only in startPlayback, so a change takes effect from the next
     * startPlayback call.
     */
    var repeatMode = 0

    interface PlaybackStopper {
        fun stop()
    }

    fun createFileSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                context,
                context?.let { Util.getUserAgent(it, "demoapp") },
                bandwidthMeter
            )
        )
            .createMediaSource(uri)
    }

    fun createHttpSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(
            DefaultHttpDataSourceFactory(
                context?.let { Util.getUserAgent(it, "demoapp") }, bandwidthMeter
            )
        )
            .createMediaSource(uri)
    }

    /**
     * Only an exact "http" or "https" scheme uses the HTTP factory; any other scheme, including
     * null, goes to createFileSource. With lyrics, MergingMediaSource plays both sources side by
     * side, so the text track sits beside the audio.
     */
    fun buildMediaSource(mp3Uri: Uri, lyricsUri: Uri?): MediaSource {
        val mediaSource: MediaSource = when {
            mp3Uri.scheme == "http" || mp3Uri.scheme == "https" -> {
                createHttpSource(mp3Uri)
            }
            else -> {
                createFileSource(mp3Uri)
            }
        }

        return if (lyricsUri != null) {
            MergingMediaSource(mediaSource, createLyricsSource(lyricsUri))
        } else {
            mediaSource
        }
    }

    /**
     * The lyrics load as one SubRip text sample tagged with language "ch", and C.TIME_UNSET leaves
     * its duration unset.
     */
    fun createLyricsSource(uri: Uri): MediaSource {
        return SingleSampleMediaSource.Factory(
            DefaultDataSourceFactory(
                context,
                context?.let { Util.getUserAgent(it, "") }
            )
        )
            .createMediaSource(
                uri,
                Format.createTextSampleFormat(
                    null,
                    MimeTypes.APPLICATION_SUBRIP,
                    Format.NO_VALUE,
                    "ch"
                ),
                C.TIME_UNSET
            )
    }

    /**
     * Returns 0 when there is no player; otherwise returns the player's value, which ExoPlayer
     * reports as C.TIME_UNSET while unknown.
     */
    val duration: Long
        get() = if (player != null) player!!.duration else 0

    /**
     * Does nothing if uri is null or no player exists yet, so call it after startPlayback.
     */
    fun prepare() {
        val uri = this.uri ?: return
        val mediaSource = buildMediaSource(uri, lyricsUri)
        // Keeps the position set by startPlayback and the existing state.
        player?.prepare(mediaSource, false, false)
    }

    /**
     * Creates a player only when none exists and context is non-null; with a null context the call
     * has no effect. With isPlaying true it seeks to the position saved by the last releasePlayer;
     * with false it starts window 0 at 0.
     */
    fun startPlayback(isPlaying: Boolean) {
        if (player == null) {
            context?.let {
                player = ExoPlayerFactory.newSimpleInstance(
                        it,
                        DefaultRenderersFactory(it),
                        DefaultTrackSelector(),
                        DefaultLoadControl()
                )
            }
        }
        if (player != null) {
            player!!.repeatMode = repeatMode
            player!!.playWhenReady = true
            if (isPlaying) {
                player!!.seekTo(0, resumePosition)
            } else {
                player!!.seekTo(0, 0)
            }
        }
    }

    /**
     * The listener is dropped if no player exists, and it is lost once releasePlayer discards the
     * player.
     */
    fun addAnalyticsListener(analyticsListener: AnalyticsListener?) {
        analyticsListener?.let { player?.addAnalyticsListener(it) }
    }

    fun play(uri: Uri) {
        this.uri = uri
        startPlayback(false)
    }

    /**
     * The player is released before the stopper is told.
     */
    fun stop() {
        resetPlayer()
        stopper?.stop()
    }

    /** Stops what is playing and tells the view that started it. */
    fun stopPlayback() = stop()

    fun setStopper(stopper: PlaybackStopper?) {
        this.stopper = stopper
    }

    fun resetPlayer() {
        releasePlayer()
    }

    /**
     * Releasing at 42000 ms stores 42000, and a later startPlayback(true) seeks there. With no
     * player, resumePosition keeps its old value.
     */
    fun releasePlayer() {
        player?.let {
            resumePosition = it.currentPosition
            it.release()
        }
        player = null
    }
}

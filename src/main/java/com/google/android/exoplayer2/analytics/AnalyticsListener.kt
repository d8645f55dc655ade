// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2, not served here): not the real library; only the members the app calls.
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.ExoPlaybackException

interface AnalyticsListener {
    class EventTime(val realtimeMs: Long, val currentPlaybackPositionMs: Long)

    fun onTimelineChanged(eventTime: EventTime, reason: Int) {}
    fun onPlayerStateChanged(eventTime: EventTime, playWhenReady: Boolean, playbackState: Int) {}
    fun onPlayerError(eventTime: EventTime, error: ExoPlaybackException) {}
}

// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2, not served here): not the real library; only the members the app calls.
package com.google.android.exoplayer2.source

import android.net.Uri
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Marker type only: it declares no members, so any class can serve as a source passed to
 * MergingMediaSource.
 */
interface MediaSource

/**
 * Keeps the given sources in the order passed. The vararg also accepts zero sources, which gives
 * an empty merge.
 */
class MergingMediaSource(vararg val mediaSources: MediaSource) : MediaSource

/**
 * Only the nested Factory can build one, and it pairs each URI with the factory's data source
 * factory. toString shows only the URI.
 */
class ProgressiveMediaSource private constructor(val uri: Uri, val dataSourceFactory: DataSource.Factory) : MediaSource {
    class Factory(private val dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(uri: Uri): MediaSource = ProgressiveMediaSource(uri, dataSourceFactory)
    }
    override fun toString() = "ProgressiveMediaSource($uri)"
}

/**
 * Like ProgressiveMediaSource, it is built only through its Factory. The source keeps the URI,
 * sample format and duration given to createMediaSource.
 */
class SingleSampleMediaSource private constructor(val uri: Uri, val format: Format, val durationUs: Long) : MediaSource {
    class Factory(private val dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(uri: Uri, format: Format, durationUs: Long): MediaSource = SingleSampleMediaSource(uri, format, durationUs)
    }
}

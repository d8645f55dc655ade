// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2, not served here): not the real library; only the members the app calls.
package com.google.android.exoplayer2.upstream

import android.content.Context

interface DataSource {
    interface Factory
}

interface TransferListener

class DefaultBandwidthMeter : TransferListener

class DefaultDataSourceFactory @JvmOverloads constructor(
    val context: Context?, val userAgent: String?, val listener: TransferListener? = null,
) : DataSource.Factory

class DefaultHttpDataSourceFactory(val userAgent: String?, val listener: TransferListener?) : DataSource.Factory

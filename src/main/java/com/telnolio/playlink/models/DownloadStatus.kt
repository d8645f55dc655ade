package com.telnolio.playlink.models

import androidx.annotation.Keep

/**
 * One game package download: the state it is in, its byte counts and speed, the extraction
 * progress (0..1) and the error that ended it.
 */
@Keep
data class DownloadStatus(
    val url: String = "",
    val state: State = State.PENDING,
    val downloadedBytes: Long = 0L,
    val totalBytes: Long = 0L,
    /** Bytes per second, sampled about once a second. */
    val speed: Long = 0L,
    /** Extraction progress, 0..1, set while EXTRACTING. */
    val progress: Float = 0f,
    val error: Throwable? = null,
    /** When the download began (System.currentTimeMillis). */
    val downloadStartTime: Long = 0L,
    /** Another version of the game was already installed. */
    val isUpdate: Boolean = false,
    /** The installed version a patch download is laid over, or null for a full package. */
    val patchBaseLineDir: String? = null
) {
    enum class State {
        PENDING, CONNECTING, DOWNLOADING, PAUSED, DOWNLOAD_COMPLETED,
        EXTRACTING, EXTRACT_COMPLETED, EXTRACT_FAILED, FAILED, CANCELLED, EXCEPTION
    }

    val exception: Throwable? get() = error

    /** Share of the download in 0..1, 0 while the size is unknown. */
    val downloadProgress: Float
        get() = if (totalBytes > 0) (downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f) else 0f

    /** Download and extraction as one 0..1 figure: the download weighs [DOWNLOAD_WEIGHT], extraction the rest. */
    val combinedProgress: Float
        get() = when (state) {
            State.EXTRACT_COMPLETED -> 1f
            State.EXTRACTING -> DOWNLOAD_WEIGHT + (1 - DOWNLOAD_WEIGHT) * progress.coerceIn(0f, 1f)
            State.DOWNLOAD_COMPLETED -> DOWNLOAD_WEIGHT
            else -> DOWNLOAD_WEIGHT * downloadProgress
        }

    val speedText: String
        get() = when {
            speed >= 1024 * 1024 -> String.format("%.1fMB/s", speed / (1024f * 1024f))
            speed >= 1024 -> String.format("%.1fKB/s", speed / 1024f)
            else -> "${speed}B/s"
        }

    companion object {
        const val DOWNLOAD_WEIGHT = 0.8f
    }
}

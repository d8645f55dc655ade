/*
 * Writes throttled progress into the status flow as DOWNLOADING and recomputes the speed about
 * once a second. timeRef and bytesRef hold the start time and byte count of the current speed
 * window. They are updated in place, so the caller's Ref objects track them too.
 */
package com.telnolio.playlink.download

import com.downloader.OnProgressListener
import com.downloader.Progress
import com.telnolio.playlink.models.DownloadStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 下载进度监听器
 * @param statusFlow 状态流
 * @param timeRef 时间引用（通过 Ref 对象传递可变状态）
 * @param bytesRef 字节数引用（通过 Ref 对象传递可变状态）
 */
internal class DownloadProgressListener(
    private val statusFlow: MutableStateFlow<DownloadStatus>,
    private val timeRef: Ref.LongRef,
    private val bytesRef: Ref.LongRef
) : OnProgressListener {
    private var lastUpdateMillis = 0L
    override fun onProgress(progress: Progress?) {
        if (progress == null) return
        val now = System.currentTimeMillis()
        // Drops updates that arrive under 100 ms after the last one, unless the total has been
        // reached, so the final byte count is never throttled away.
        if(now - lastUpdateMillis < 100 && progress.currentBytes < progress.totalBytes) {
            return
        }
        lastUpdateMillis = now
        statusFlow.value?.let { currentStatus ->
            val elapsed = now - timeRef.element
            // Speed is the bytes gained over the window, scaled to per second. For example,
            // 3,000,000 bytes over 1500 ms gives 2,000,000 B/s. The window then restarts at this
            // point.
            if (elapsed >= 1000) {//1s
                val bytesPerSecond = if (elapsed > 0) {
                    ((progress.currentBytes - bytesRef.element) * 1000) / elapsed
                } else {
                    0L
                }

                statusFlow.value = currentStatus.copy(
                    state = DownloadStatus.State.DOWNLOADING,
                    downloadedBytes = progress.currentBytes,
                    totalBytes = progress.totalBytes,
                    speed = bytesPerSecond
                )
                bytesRef.element = progress.currentBytes
                timeRef.element = now
            } else {
                // Within a window, the speed already in the current status is kept.
                statusFlow.value = currentStatus.copy(
                    state = DownloadStatus.State.DOWNLOADING,
                    downloadedBytes = progress.currentBytes,
                    totalBytes = progress.totalBytes
                )
            }
        }
    }
}

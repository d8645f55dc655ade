/*
 * Wraps a status flow and passes on only DOWNLOAD_COMPLETED, EXTRACT_COMPLETED, CANCELLED and
 * EXCEPTION, dropping progress, pause and other states. Collection ends only when the upstream
 * ends or the collector stops.
 */
package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载状态流包装器，只转发下载结束相关的状态
 */
internal class DownloadStatusFlow(
    private val upstream: Flow<DownloadStatus>
) : Flow<DownloadStatus> {
    override suspend fun collect(collector: FlowCollector<DownloadStatus>) {
        // Each status is checked in upstream order with no buffering or deduplication, so a
        // forwarded state that arrives twice is emitted twice.
        upstream.collect { status ->
            when (status.state) {
                DownloadStatus.State.DOWNLOAD_COMPLETED,
                DownloadStatus.State.EXTRACT_COMPLETED,
                DownloadStatus.State.CANCELLED,
                DownloadStatus.State.EXCEPTION -> {
                    // 结束状态转发
                    collector.emit(status)
                }
                else -> {
                    // 其他状态不转发
                }
            }
        }
    }
}

/*
 * Turns the downloader's cancel callback into a CANCELLED state on the shared status flow, after
 * logging the download's name.
 */
package com.telnolio.playlink.download

import com.downloader.OnCancelListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 取消下载监听器
 */
internal class DownloadCancelListener(
    private val manager: DownloadManager,
    private val downloadName: String,
    private val statusFlow: MutableStateFlow<DownloadStatus>
) : OnCancelListener {
    override fun onCancel() {
        manager.logger.d("DownloadManager", "Download cancelled: $downloadName")

        // Only the state changes; byte counts, progress and other fields of the current status
        // carry over unchanged.
        statusFlow.value?.let { currentStatus ->
            statusFlow.value = currentStatus.copy(state = DownloadStatus.State.CANCELLED)
        }
    }
}

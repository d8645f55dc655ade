/*
 * Turns the downloader's start or resume callback into a DOWNLOADING state on the shared status
 * flow, after logging the download's name.
 */
package com.telnolio.playlink.download

import com.downloader.OnStartOrResumeListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 开始/恢复下载监听器
 */
internal class DownloadStartListener(
    private val manager: DownloadManager,
    private val downloadName: String,
    private val statusFlow: MutableStateFlow<DownloadStatus>
) : OnStartOrResumeListener {
    override fun onStartOrResume() {
        manager.logger.i("DownloadManager", "Download started: $downloadName")

        // Only the state changes, so on resume the byte counts from before the pause stay as they
        // were.
        statusFlow.value?.let { currentStatus ->
            statusFlow.value = currentStatus.copy(state = DownloadStatus.State.DOWNLOADING)
        }
    }
}

/*
 * Turns the downloader's pause callback into a PAUSED state on the shared status flow, after
 * logging the download's name.
 */
package com.telnolio.playlink.download

import com.downloader.OnPauseListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 暂停下载监听器
 */
internal class DownloadPauseListener(
    private val manager: DownloadManager,
    private val downloadName: String,
    private val statusFlow: MutableStateFlow<DownloadStatus>
) : OnPauseListener {
    override fun onPause() {
        manager.logger.d("DownloadManager", "Download paused: $downloadName")

        // Only the state changes, so the downloaded and total bytes from before the pause are
        // kept.
        statusFlow.value?.let { currentStatus ->
            statusFlow.value = currentStatus.copy(state = DownloadStatus.State.PAUSED)
        }
    }
}

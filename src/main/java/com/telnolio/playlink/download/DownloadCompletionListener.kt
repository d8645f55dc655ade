/*
 * Turns the downloader's finish and error callbacks into states on the shared status flow. A
 * finished download counts as DOWNLOAD_COMPLETED only after the file is checked on disk. An error
 * becomes EXCEPTION, with a PlayLinkException that carries the message and the connection cause.
 * The directory and fileName must match the ones given to the downloader, because the check reads
 * the file at that path.
 */
package com.telnolio.playlink.download

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 下载完成监听器
 */
internal class DownloadCompletionListener(
    private val manager: DownloadManager,
    private val downloadName: String,
    private val statusFlow: MutableStateFlow<DownloadStatus>,
    private val directory: String,
    private val fileName: String
) : OnDownloadListener {
    override fun onDownloadComplete() {
        manager.logger.i("DownloadManager", "Download completed: $downloadName")

        statusFlow.value?.let { currentStatus ->
            val file = File(directory, fileName)
            // A missing or empty file is treated as a failure, not a completion. When the file is
            // valid, its length fills both downloaded and total bytes, so the progress reads as
            // full.
            if (file.exists() && file.length() > 0) {
                statusFlow.value = currentStatus.copy(
                    state = DownloadStatus.State.DOWNLOAD_COMPLETED,
                    downloadedBytes = file.length(),
                    totalBytes = file.length()
                )
            } else {
                manager.logger.w("DownloadManager", "Downloaded file does not exist or has zero size: ${file.absolutePath}")
                statusFlow.value = currentStatus.copy(
                    state = DownloadStatus.State.EXCEPTION,
                    error = PlayLinkException("Downloaded file is invalid")
                )
            }
        }
    }

    override fun onError(e: Error?) {
        // The message comes from the connection exception first, then the response code, then a
        // fixed fallback. For example, a 404 with no connection exception gives "404", and a null
        // error gives "Unknown error".
        val errorMessage = e?.connectionException?.message ?: e?.responseCode?.toString() ?: "Unknown error"
        // When there is no connection exception, a new Exception with the message is passed, so
        // the logger always receives a throwable.
        manager.logger.e("DownloadManager", "Download error: $downloadName, error: $errorMessage", e?.connectionException ?: Exception(errorMessage))

        statusFlow.value?.let { currentStatus ->
            statusFlow.value = currentStatus.copy(
                state = DownloadStatus.State.EXCEPTION,
                error = PlayLinkException("Download failed: $errorMessage", e?.connectionException)
            )
        }
    }
}

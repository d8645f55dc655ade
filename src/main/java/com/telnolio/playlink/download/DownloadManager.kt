package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import game.event.BaseEvent
import game.event.EventTracker
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import game.logging.Logger

/**
 * 下载管理器 - 管理下载任务和解压过程
 */
class DownloadManager {
    
    internal val logger = Logger.getInstance()

    /**
     * 解压进度回调：记录进度并把最新状态写入状态流
     */
    internal fun extractionProgressCallback(statusFlow: MutableStateFlow<DownloadStatus>): (DownloadStatus) -> Unit =
        { updatedStatus ->
            logger.d("DownloadManager", "Extraction progress: ${updatedStatus.progress}, state: ${updatedStatus.state}")
            statusFlow.value = updatedStatus
        }

    /**
     * 在协程中生成下载报告并通过事件上报
     */
    internal fun reportDownload(scope: CoroutineScope, status: DownloadStatus, gamePackage: GamePackage) {
        // The report runs in the caller's scope, so cancelling that scope also drops the report.
        // The URL and the report text are URL-encoded as UTF-8 before tracking.
        scope.launch {
            val report = ExpDownloadReporter.generateReport(status.url)
            // With no tracker instance, the report is still generated but never sent.
            EventTracker.instance?.track(
                BaseEvent.DownloadExpReportEvent(
                    URLEncoder.encode(status.url, "UTF-8"),
                    gamePackage.gameId,
                    gamePackage.versionName,
                    URLEncoder.encode(report, "UTF-8")
                ),
                null,
                null
            )
        }
    }

    /**
     * 等待下载进入结束状态
     */
    suspend fun awaitDownloadComplete(statusFlow: Flow<DownloadStatus>): DownloadStatus =
        DownloadStatusFlow(statusFlow).first()

    /**
     * 阻塞等待解压完成，返回是否收到 EXTRACT_COMPLETED 状态
     */
    fun awaitExtractCompletedSync(statusFlow: Flow<DownloadStatus>): Boolean = runBlocking {
        // Only the child coroutine writes this. runBlocking runs it on the same thread, so the
        // read after join sees the write.
        var extractCompleted = false
        val job = launch {
            statusFlow.collect {
                if (it.state == DownloadStatus.State.EXTRACT_COMPLETED) {
                    extractCompleted = true
                    // 收到解压完成后停止收集
                    coroutineContext.cancel()
                }
            }
        }
        // Cancelling only the child job lets join return normally. The result is false only if the
        // flow completes without EXTRACT_COMPLETED.
        job.join()
        extractCompleted
    }
}

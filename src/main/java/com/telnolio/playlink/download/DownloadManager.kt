/*
 * Runs a game download from start to finish. It picks a patch URL or the full package URL, hands
 * it to PRDownloader with listeners that all write into one MutableStateFlow of DownloadStatus,
 * and relays that flow to the caller. When DOWNLOAD_COMPLETED arrives, it unpacks the archive into
 * the game's directory and records the install. A download that ends in EXCEPTION is reported
 * through EventTracker. The two await helpers let a caller wait on the returned flow: one suspends
 * until a forwarded end state, the other blocks until EXTRACT_COMPLETED.
 */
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
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.transformWhile
import game.logging.Logger
import com.downloader.PRDownloader
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import storage.PlayLinkComponents
import storage.InstalledPatch
import storage.StorageManager

/**
 * 下载管理器 - 管理下载任务和解压过程
 */
class DownloadManager {
    
    /**
     * The listener classes log through this field via their manager reference.
     */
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
        // Launched without being awaited, so the caller continues at once. The URL and the report
        // are URL-encoded before tracking.
        scope.launch {
            val report = ExpDownloadReporter.generateReport(status.url)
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
     * Downloads [gamePackage] (the patch over an installed version when one fits, else the full package),
     * unpacks it into the game's directory and marks it installed. Emits each status and ends with
     * EXTRACT_COMPLETED, EXTRACT_FAILED, EXCEPTION or CANCELLED; cancelling the collector cancels the download.
     */
    fun download(gamePackage: GamePackage): Flow<DownloadStatus> = channelFlow {
        val storage = PlayLinkComponents.getInstance().storage.value
        val patch = storage.findInstalledPatch(gamePackage)
        val url = patch?.patchUrl ?: gamePackage.downloadUrl
        // The temp file takes the URL's last path segment with the query removed, so
        // ".../pkg/g.zip?t=1" gives "g.zip". A URL that ends in '/' falls back to "game.zip".
        val zip = storage.createTempFile(url.substringBefore('?').substringAfterLast('/').ifEmpty { "game.zip" })
        // The downloader writes into the temp file's parent directory under the same name, so zip
        // ends up pointing at the downloaded archive.
        val dir = zip.parent.orEmpty()
        val now = System.currentTimeMillis()
        // The single shared status: every listener and the install step write here, and the relay
        // loop below reads it.
        val statusFlow = MutableStateFlow(
            DownloadStatus(url, downloadStartTime = now, isUpdate = storage.hasOldVersions(gamePackage),
                patchBaseLineDir = patch?.directory?.absolutePath)
        )
        val name = "${gamePackage.gameId}_${gamePackage.versionName}"
        // start() begins the transfer. Its id is kept so the finally block can cancel the task.
        val id = PRDownloader.download(url, dir, zip.name).build()
            .setOnStartOrResumeListener(DownloadStartListener(this@DownloadManager, name, statusFlow))
            .setOnProgressListener(DownloadProgressListener(statusFlow, Ref.LongRef().apply { element = now }, Ref.LongRef()))
            .setOnCancelListener(DownloadCancelListener(this@DownloadManager, name, statusFlow))
            .start(DownloadCompletionListener(this@DownloadManager, name, statusFlow, dir, zip.name))
        try {
            // transformWhile emits the first end state and then stops, so the caller receives the
            // final status and the flow completes. Because this is a StateFlow, rapid updates can
            // be conflated, so not every progress value is relayed.
            statusFlow.transformWhile { emit(it); it.state !in END_STATES }.collect { status ->
                send(status)
                when (status.state) {
                    DownloadStatus.State.DOWNLOAD_COMPLETED ->
                        launch { statusFlow.value = install(storage, gamePackage, patch, zip, status, statusFlow) }
                    DownloadStatus.State.EXCEPTION, DownloadStatus.State.CANCELLED -> {
                        if (status.state == DownloadStatus.State.EXCEPTION) reportDownload(this, status, gamePackage)
                        // Removes the partial archive. On success, install deletes it instead.
                        zip.delete()
                    }
                    else -> Unit
                }
            }
        } finally {
            // Runs however the flow ends, including when the collector stops early, so the
            // downloader task is released.
            PRDownloader.cancel(id)
        }
    }

    /** Lays the patch's base version under the game's directory, unpacks [zip] over it; the end status. */
    private suspend fun install(
        storage: StorageManager, gamePackage: GamePackage, patch: InstalledPatch?, zip: File,
        done: DownloadStatus, statusFlow: MutableStateFlow<DownloadStatus>
    ): DownloadStatus = try {
        // When there is a patch, its base version is copied in first so that unpacking the patch
        // overwrites only the files the patch contains.
        val target = storage.getGameDirectory(gamePackage)
        patch?.directory?.copyRecursively(target, overwrite = true)
        // Extraction progress is built from the completed download status and written to
        // statusFlow through extractionProgressCallback.
        val onProgress = ExtractGameProgress(extractionProgressCallback(statusFlow), done)
        storage.extractBundleAsync(zip, target) { onProgress(it) }
        // Marking the install and cleaning old versions happen only after extraction returns
        // without throwing.
        storage.markInstalled(gamePackage)
        storage.cleanOldVersions(gamePackage)
        done.copy(state = DownloadStatus.State.EXTRACT_COMPLETED, progress = 1f)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the flow stops extraction rather than reporting
        // EXTRACT_FAILED.
        throw e
    } catch (e: Exception) {
        logger.e("DownloadManager", "Extraction failed: ${gamePackage.gameId}", e)
        done.copy(state = DownloadStatus.State.EXTRACT_FAILED, error = e)
    } finally {
        // Deletes the archive whether extraction succeeds, fails or is cancelled.
        zip.delete()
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
        // Returns false when the flow completes without ever emitting EXTRACT_COMPLETED.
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
        // Returns once collection ends, either through the self-cancel on EXTRACT_COMPLETED or
        // because the upstream completed.
        job.join()
        extractCompleted
    }

    private companion object {
        /**
         * Reaching any of these states ends the flow returned by download.
         */
        val END_STATES = setOf(
            DownloadStatus.State.EXTRACT_COMPLETED, DownloadStatus.State.EXTRACT_FAILED,
            DownloadStatus.State.EXCEPTION, DownloadStatus.State.CANCELLED, DownloadStatus.State.FAILED
        )
    }
}

/*
 * Applies one download status to the game fragment when invoked as a function. Downloading and
 * extracting mark load stages and push a 0–100 percentage to the view model, completion marks both
 * stages, and failure logs and reports a download error. Other states do nothing.
 */
package com.cydanix.dranolor.dranolor_api.jhgame

import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.models.DownloadStatus
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment.LoadStage
import logging.xlog.Logger
import app.service.ServiceManager

/**
 * 处理下载状态更新
 */
class DownloadStatusAction(
    private val status: DownloadStatus,
    private val fragment: JhLiveWebGameFragment
) : () -> Unit {
    override fun invoke() {
        when (status.state) {
            DownloadStatus.State.DOWNLOADING,
            DownloadStatus.State.EXTRACTING -> {
                with(fragment) {
                    hasDownloadedDuringLoad = true
                    markLoadStage(LoadStage.DOWNLOAD_PROGRESS_0)
                    // Stage 0 is marked on every progress update, and stage 1 only once combined
                    // progress reaches 1.0.
                    if (status.combinedProgress >= 1f) {
                        markLoadStage(LoadStage.DOWNLOAD_PROGRESS_1)
                    }
                    // Progress is scaled and truncated, so 0.456 becomes 45, and values outside
                    // 0..1 are clamped to 0 or 100.
                    val progress = (status.combinedProgress * 100)
                        .toInt()
                        .coerceIn(0, 100)
                    attachViewModel?.updateGameProgress(progress)
                }
            }

            DownloadStatus.State.EXTRACT_COMPLETED -> {
                with(fragment) {
                    hasDownloadedDuringLoad = true
                    // Completion marks both stages without checking progress.
                    markLoadStage(LoadStage.DOWNLOAD_PROGRESS_0)
                    markLoadStage(LoadStage.DOWNLOAD_PROGRESS_1)
                }
            }

            DownloadStatus.State.FAILED -> {
                with(fragment) {
                    // A fixed message is used when the status has no exception or its message is
                    // null.
                    val exceptionMessage =
                        status.exception?.message ?: "download failed"
                    val logger = ServiceManager.getService(Logger::class.java)
                    logger?.e(logTag, "加载失败: 游戏包下载失败 error=$exceptionMessage")
                    // A blank URL leaves the previously recorded download URL unchanged.
                    if (status.url.isNotBlank()) {
                        lastResolvedDownloadUrl = status.url
                    }
                    trackLoadErrorApm(
                        exceptionMessage,
                        GlobalErrorStatus.ERROR_DOWNLOAD_FAIL.code,
                        "download"
                    )
                }
            }

            else -> Unit
        }
    }
}

/*
 * Downloads a game on the IO dispatcher unless it already exists at its resolved path, reporting
 * to the presenter on the main thread. While the download call blocks, a sibling coroutine raises
 * the shared progress counter toward 98 with growing delays and posts each value. A failed attempt
 * gets one retry after a one-second pause. The progress coroutine is then cancelled and joined,
 * and the presenter gets 100 on success plus the final result.
 */
package com.cydanix.game.mesh

import com.cydanix.feature.common.bean.bean.MeshGameBean
import gamedownload.AuthPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeshGame {
    suspend fun downloadGame(bean: MeshGameBean): Boolean = withContext(Dispatchers.IO) {
        val gamePath = AuthPresenter.gamePath(bean)
        logger.log("downloadGame gamePath:$gamePath")
        // When the game already exists, it returns true without calling startDownload or
        // endDownload.
        if (AuthPresenter.checkGameIsDownload(gamePath)) {
            logger.log("downloadGame checkGameIsDownload == true")
            return@withContext true
        }
        launch(Dispatchers.Main) {
            presenter?.startDownload()
        }
        // Advances a simulated progress value while the real download runs
        val progressJob = launch(Dispatchers.IO) {
            while (
                progress < 98
                && !isDownloadCancelled
            ) {
                // The delays lengthen as progress rises: from 0, reaching 50 takes 50 × 0.5 s = 25
                // s.
                if (progress < 50) {
                    delay(500)
                } else if (progress < 80) {
                    delay(1000)
                } else if (progress < 90) {
                    delay(2000)
                } else {
                    delay(3000)
                }
                // The posted value is read when this main-thread block runs, so it may already
                // include the increment below.
                launch(Dispatchers.Main) {
                    if (progress > 100) {
                        progress = 100
                    }
                    presenter?.downloadProgress(progress)
                }
                progress++
            }
        }
        // This block returns only after its child launches finish. The progress loop is
        // cancelled and joined once the download attempts end.
        var downloadSuccess = AuthPresenterHolder.instance().downloadGame(bean)
        logger.log("downloadGameIfNeed downloadGame downloadSuccess:$downloadSuccess")
        if (!downloadSuccess) {
            delay(1000)
            logger.log("downloadGameIfNeed retry download")
            downloadSuccess = AuthPresenterHolder.instance().downloadGame(bean)
        }
        // Cancelling before setting 100 stops the loop from posting a lower value afterwards.
        progressJob.cancelAndJoin()
        if (downloadSuccess) {
            progress = 100
            isFinished = true
        }
        withContext(Dispatchers.Main) {
            if (downloadSuccess) {
                presenter?.downloadProgress(100)
                // The presenter shows 100 for half a second before endDownload is called.
                delay(500)
            }
            presenter?.endDownload(downloadSuccess)
        }
        downloadSuccess
    }
}

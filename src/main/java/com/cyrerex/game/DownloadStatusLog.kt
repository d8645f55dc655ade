/*
 * Callback that records one download status snapshot as a single info log line.
 */
package com.cyrerex.game

import com.telnolio.playlink.models.DownloadStatus
import logging.Logger2

internal class DownloadStatusLog(
    private val status: DownloadStatus
) : () -> Unit {
    override fun invoke() {
        // Reads state, progress and combined progress at call time, so the line reflects the
        // status object then.
        val state = status.state
        val progress = status.progress
        val combinedProgress = status.combinedProgress
        Logger2.info(
            "CyrerexGardenGameWebFragment",
            "onDownloadStatusChanged: state=$state, progress=$progress,combinedProgress=$combinedProgress"
        )
    }

}

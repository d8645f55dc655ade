package com.cyrerex.game

import logging.Logger2

/**
 * The caller computes every duration beforehand; this class only picks a layout and formats the
 * values.
 */
internal class LoadTimingLog(
    private val hasDownloadSteps: Boolean,
    private val createToDownload0Ms: Long,
    private val download0ToDownload1Ms: Long,
    private val download1ToStartLaunchMs: Long,
    private val startLaunchToLoadingMs: Long,
    private val loadingToLoadedMs: Long,
    private val loadedToLaunchMs: Long,
    private val startLaunchToLaunchedMs: Long,
    private val totalMs: Long,
    private val isDownloaded: Boolean,
    private val gameId: String,
    private val createToStartLaunchMs: Long

) : () -> Unit {
    override fun invoke() {
        // When hasDownloadSteps is true, the two download intervals replace the single
        // create→startLaunch interval. trimIndent strips the shared leading spaces, so every key
        // starts flush on its own line.
        Logger2.info(
            "CyrerexGardenGameWebFragment", if (hasDownloadSteps) {
                """
            loadTiming:
            create→download0=${createToDownload0Ms}ms
            download0→download1=${download0ToDownload1Ms}ms
            download1→startLaunch=${download1ToStartLaunchMs}ms
            startLaunch→loading=${startLaunchToLoadingMs}ms
            loading→loaded=${loadingToLoadedMs}ms
            loaded→launch=${loadedToLaunchMs}ms
            startLaunch→launched=${startLaunchToLaunchedMs}ms
            total(create→launch)=${totalMs}ms
            isDownloaded=$isDownloaded
            gameId=${gameId}
            """.trimIndent()
            } else {
                """
            loadTiming:
            create→startLaunch=${createToStartLaunchMs}ms
            startLaunch→loading=${startLaunchToLoadingMs}ms
            loading→loaded=${loadingToLoadedMs}ms
            loaded→launch=${loadedToLaunchMs}ms
            startLaunch→launched=${startLaunchToLaunchedMs}ms
            total(create→launch)=${totalMs}ms
            isDownloaded=$isDownloaded
            gameId=${gameId}
            """.trimIndent()
            }
        )
    }
}

/*
 * Wraps a load-timing log line in a closure that runs each time the object is invoked, so the
 * message is built only then. The public constructor serves the native fragment: it logs at debug
 * level, always reports isDownloaded=false, and reads the fragment's game id when invoked, not
 * when built. The internal constructor serves the web fragment at info level and picks one of two
 * layouts by hasDownloadSteps.
 */
package com.cyrerex.game

import logging.Logger2

class LoadTimingLog private constructor(private val log: () -> Unit) : () -> Unit {
    /**
     * Durations are printed as given, with no check that they are non-negative or that the stages
     * add up to the total.
     */
    constructor(
        createToStartLaunch: Long,
        startLaunchToLoading: Long,
        loadingToLoaded: Long,
        loadedToLaunch: Long,
        startLaunchToLaunched: Long,
        totalCreateToLaunch: Long,
        fragment: CyrerexGardenGameNativeFragment,
    ) : this({
        Logger2.d("CyrerexGardenGameNativeFragment", """
            loadTiming:
            create→startLaunch=${createToStartLaunch}ms
            startLaunch→loading=${startLaunchToLoading}ms
            loading→loaded=${loadingToLoaded}ms
            loaded→launch=${loadedToLaunch}ms
            startLaunch→launched=${startLaunchToLaunched}ms
            total(create→launch)=${totalCreateToLaunch}ms
            isDownloaded=false
            gameId=${fragment.mGameId}
            engineType=native
            """.trimIndent())
    })

    internal constructor(
        hasDownloadSteps: Boolean,
        createToDownload0Ms: Long,
        download0ToDownload1Ms: Long,
        download1ToStartLaunchMs: Long,
        startLaunchToLoadingMs: Long,
        loadingToLoadedMs: Long,
        loadedToLaunchMs: Long,
        startLaunchToLaunchedMs: Long,
        totalMs: Long,
        isDownloaded: Boolean,
        gameId: String,
        createToStartLaunchMs: Long
    ) : this({
        // With hasDownloadSteps false, the three download durations are dropped and
        // createToStartLaunchMs is printed; with it true, createToStartLaunchMs is dropped
        // instead.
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
    })

    /**
     * Every call writes the log again.
     */
    override fun invoke() = log()
}

package com.cyrerex.game

import logging.Logger2

/**
 * All durations are milliseconds computed by the caller; this class only formats them.
 */
class LoadTimingLog(
    private val createToStartLaunch: Long,
    private val startLaunchToLoading: Long,
    private val loadingToLoaded: Long,
    private val loadedToLaunch: Long,
    private val startLaunchToLaunched: Long,
    private val totalCreateToLaunch: Long,
    private val fragment: CyrerexGardenGameNativeFragment,
) : () -> Unit {
    override fun invoke() {
        // gameId is read from the fragment when invoked, not when constructed.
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
    }
}

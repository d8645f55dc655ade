/*
 * Assembles the live web game spec for mining, linking the shared bundle install state, retry
 * helper and load reporter under one bundle and game id.
 */
package app.mining2

import app.dranolor.bosom.GameLoadReporter
import app.dranolor.bosom.JhLiveWebGameSpec

object JhMiningGameConfig {
    val tag = GameLoadReporter("jh_mining")
    val gameConfig: JhLiveWebGameSpec = JhLiveWebGameSpec(
        bundleId = "900006",
        gameId = "900006000001",
        eventPrefix = "jh_mining",
        authRefreshScene = "jh_mining",
        fragmentTag = "CyrerexMiningGameFragment",
        preloadFragmentTag = "preload_CyrerexMiningGameFragment",
        bundleState = JhMiningBundle.game,
        retryHelper = JhMiningConfigHolder.config,
        apm = tag,
        logTag = "CyrerexMiningGameFragment"
    )
}

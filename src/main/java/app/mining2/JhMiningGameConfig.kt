package app.mining2

import app.dranolor.bosom.GameLoadReporter
import app.dranolor.bosom.JhLiveWebGameSpec

object JhMiningGameConfig {
    val tag = GameLoadReporter("jh_mining")
    /**
     * fragmentTag matches the tag JhMiningGameController.miningFragment searches for;
     * catalogGameId matches the bundle's gameId.
     */
    val gameConfig: JhLiveWebGameSpec = JhLiveWebGameSpec(
        catalogGameId = "900006",
        stableId = "900006000001",
        configId = "jh_mining",
        webLiveGameId = "jh_mining",
        fragmentTag = "CyrerexMiningGameFragment",
        preloadFragmentTag = "preload_CyrerexMiningGameFragment",
        bundle = JhMiningBundle.game,
        config = JhMiningConfigHolder.config,
        reporter = tag,
        triggerMessage = "CyrerexMiningGameFragment"
    )
}

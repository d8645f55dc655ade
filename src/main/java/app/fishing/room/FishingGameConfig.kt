/*
 * Bundles the fishing game's fixed identifiers with shared objects from FishingGameRegistry and
 * FishingSessionHolder into one spec, so reading fragmentConfig first initializes those
 * singletons.
 */
package app.fishing.room

import app.dranolor.bosom.GameLoadReporter
import app.dranolor.bosom.JhLiveWebGameSpec

object FishingGameConfig {
    val moduleInfo: GameLoadReporter = GameLoadReporter(
        "jh_fishing"

    )

    val fragmentConfig: JhLiveWebGameSpec = JhLiveWebGameSpec(
        "900003",
        "900003000001",
        "jh_fishing",
        "jh_fishing",
        "CyrerexFishingGameFragment",
        "preload_CyrerexFishingGameFragment",
        FishingGameRegistry.gameManager,
        FishingSessionHolder.sessionState,
        moduleInfo,
        "CyrerexFishingGameFragment",
    )

}

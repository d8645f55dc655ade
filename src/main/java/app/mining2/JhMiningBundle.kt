/*
 * Defines the install spec for the mining web bundle and exposes one shared install-state object;
 * updateStatus forwards a game's status name to it.
 */
package app.mining2

import app.dranolor.bosom.JhPlayLinkBundleSpec
import com.cydanix.dranolor.dranolor_api.jhgame.JhPlayLinkBundleInstallState

object JhMiningBundle {
    private val bundleInfo = JhPlayLinkBundleSpec(
        bundleId = "900006",
        versionName = "1.0.2",
        versionCode = "2",
        zipAssetPath = "games/web-mobile_cyrerex_mining_1.0.2_2_20261109_1533.zip",
        name = "Mining",
        logTag = "JhMiningBundleInstallState"
    )
    val game = JhPlayLinkBundleInstallState(bundleInfo)

    fun updateStatus(gameId: String, statusName: String) {
        game.applyInstallStatus(gameId, statusName)
    }
}

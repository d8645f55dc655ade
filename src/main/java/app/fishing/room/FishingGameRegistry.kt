/*
 * Holds the fishing bundle descriptor and one install-state object built from it. updateGameStatus
 * passes any game id and status name straight to that shared object.
 */
package app.fishing.room

import com.cydanix.dranolor.dranolor_api.jhgame.JhPlayLinkBundleInstallState
import app.dranolor.bosom.JhPlayLinkBundleSpec

object FishingGameRegistry {

    val gameInfo = JhPlayLinkBundleSpec(
        "900003",
        "1.0.10",
        "10",
        "games/web-mobile_fishing_1.0.10_10_20261106_1744.zip",
        "钓鱼",
        "JhFishingBundleInstallState",
    )


    val gameManager = JhPlayLinkBundleInstallState(gameInfo)


    fun updateGameStatus(gameId: String, statusName: String) {
        gameManager.applyInstallStatus(gameId, statusName)
    }

}

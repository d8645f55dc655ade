/*
 * Fills in the fishing-specific values that the base attach view model needs: log tag, container
 * view id, load reporter, fragment tag and preload host. Fragments are created per room id and
 * bound to this view model before being returned.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.jhgame.JhWebGameAttachViewModel
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import app.fishing.preload.FishingPreloadManager
import app.fishing.room.FishingGameConfig
import app.dranolor.bosom.GameLoadReporter
import com.mltech.cyrerex.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Manage fishing WebView attachment lifecycle.
 */
class JhFishingGameViewModel :
    JhWebGameAttachViewModel<CyrerexFishingGameFragment>() {
    override val logTag: String = "JhFishingGameViewModel"
    val gameTypeId: Int = DranolorApiConstants.GAME_TYPE_FISHING
    override val containerId: Int = R.id.fishing_game_container
    override val gameLoadReporter: GameLoadReporter = FishingGameConfig.moduleInfo
    override val fragmentTag: String = "CyrerexFishingGameFragment"
    /**
     * Starts enabled and is a public mutable flow, so callers can read, observe or change it.
     */
    val enabledState = MutableStateFlow(true)

    override fun createGameFragment(roomId: String): CyrerexFishingGameFragment {
        return CyrerexFishingGameFragment.createFragment(roomId)
            .also { it.bindViewModel(this) }
    }

    /**
     * The getter reads the manager's host on each access instead of storing it at construction.
     */
    override val preloadHost: JhWebGamePreloadHost<CyrerexFishingGameFragment>
        get() = FishingPreloadManager.fishingPreloadHost
}

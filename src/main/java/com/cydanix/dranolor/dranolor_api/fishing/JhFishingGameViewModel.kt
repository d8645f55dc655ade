package com.cydanix.dranolor.dranolor_api.fishing

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.jhgame.JhWebGameAttachViewModel
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import app.fishing.preload.FishingPreloadManager
import app.fishing.room.FishingGameConfig
import gameload.ModuleInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Manage fishing WebView attachment lifecycle.
 */
class JhFishingGameViewModel :
    JhWebGameAttachViewModel<CyrerexFishingGameFragment>() {
    override val logTag: String = "JhFishingGameViewModel"
    override val gameTypeId: Int = DranolorApiConstants.GAME_TYPE_FISHING
    /**
     * Read once, when the view model is constructed, not on each access.
     */
    override val scope: ModuleInfo = FishingGameConfig.instance.getModuleInfo()
    override val fragmentName: String = "CyrerexFishingGameFragment"
    val enabledState = MutableStateFlow(true)

    /**
     * Each fragment is bound to this view model before the base class receives it.
     */
    override fun createFragment(roomId: String): CyrerexFishingGameFragment {
        return CyrerexFishingGameFragment.createFragment(roomId)
            .also { it.bindViewModel(this) }
    }

    /**
     * Preloading is delegated to the FishingPreloadManager instance.
     */
    override fun createPreloadHost(): JhWebGamePreloadHost<CyrerexFishingGameFragment> {
        return FishingPreloadManager.fishingPreloadHost
    }
}

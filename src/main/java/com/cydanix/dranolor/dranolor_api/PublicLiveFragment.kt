package com.cydanix.dranolor.dranolor_api

import android.graphics.Color
import app.gameengine.GameEngineRegistry
import liveservice.LiveServiceCleaner
import meshgame.MeshGameProvider
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PublicLiveFragment : BasePublicLiveServiceFragment() {

    private fun CoroutineScope.observeFlowDatas() {
        // Each observer gets its own coroutine so one suspended collector cannot block the rest.
        // All are cancelled together with the receiver scope.
        launch {
            RedPeldeTiaInfoCollectCoroutine(this@PublicLiveFragment)
        }

        launch {
            MembersInfoObserverCoroutine(this@PublicLiveFragment)
        }

        launch {
            MembersInfoViewDataCoroutine(this@PublicLiveFragment)
        }

        launch {
            SelfMicStateCoroutine(this@PublicLiveFragment)
        }

        launch {
            LiveRoomStateCoroutine(this@PublicLiveFragment)
        }

        launch {
            RoomFlowObserver(this@PublicLiveFragment)
        }

        launch {
            RoomEventCoroutine(this@PublicLiveFragment)
        }

        launch {
            JoinFamilyStateObserver(this@PublicLiveFragment)
        }

        launch {
            FamilyRoomCoroutine(this@PublicLiveFragment)
        }

        launch {
            ChatCoroutine(this@PublicLiveFragment)
        }

        launch {
            MidAutumnInfoObserver(this@PublicLiveFragment)
        }

        launch {
            MidAutumnInfoFlowObserver(this@PublicLiveFragment)
        }

        launch {
            MidAutumnRewardObserver(this@PublicLiveFragment)
        }

        launch {
            ClearChatObserver(this@PublicLiveFragment)
        }

        launch {
            ObserveAdsFlowCoroutine(this@PublicLiveFragment)
        }

        launch {
            BannerAdsFlowCoroutine(this@PublicLiveFragment)
        }

        launch {
            ActivityEntryCoroutine(this@PublicLiveFragment)
        }
        launch{
            FamilyTaskCoroutine(this@PublicLiveFragment)
        }

    }


    private fun CoroutineScope.observeMeshGame(meshGameProvider: MeshGameProvider?) {
        launch {
            // The two collectors run in separate child coroutines because each collect suspends
            // until its flow ends, so collecting both in one coroutine would never reach the close
            // flow. A null provider makes both finish at once.
            launch {
                meshGameProvider?.loadFlow()?.collect { meshActionGameLoad ->
                    Logger2.log(TAG, "observeMeshGame::meshActionGameLoad,$meshActionGameLoad")
                    if (meshActionGameLoad.isLoaded()) {
                        if (mBinding != null) {
                            initGameOverlayView()
                        }
                        // This runs even without a binding. Only the overlay setup needs the
                        // views.
                        checkShowShakePeople()
                    } else {
                        mBinding?.let { binding ->
                            binding.gameBackground.setBackgroundColor(Color.TRANSPARENT)
                            mGameOverlayView?.hide()
                            hideShakePeople()
                        }
                        // This runs even when the binding is null, so the overlay restore does not
                        // depend on the views existing.
                        restoreRestaurantOverlayAfterMiniGame("mesh_unload")
                    }
                }
            }

            launch {
                meshGameProvider?.closeFlow()?.collect { meshActionRequestClose ->
                    Logger2.log(TAG, "observeMeshGame::meshActionRequestClose,$meshActionRequestClose")
                    // A close request only initializes the cleaner when one is registered.
                    // Otherwise the request is logged and dropped.
                    val service = GameEngineRegistry.findEngine(LiveServiceCleaner::class.java)
                    service?.initialize(this@PublicLiveFragment.context)
                }
            }
        }
    }


}

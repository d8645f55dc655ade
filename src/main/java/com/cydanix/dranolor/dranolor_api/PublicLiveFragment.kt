package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.component.PublicLiveRootComponent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gameengine.GameEngineRegistry
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import liveservice.LiveServiceCleaner
import meshgame.MeshGameProvider
import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.eventbus.EventBus
import event.EventMessage
import summonevent.GameSummonEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicLiveFragment : BasePublicLiveServiceFragment() {

    /** Mining rooms show the room chat inside the Cocos game, through the game's view model. */
    fun publishRoomChatToCocos(bean: PublicLiveChatMsgBean) {
        jhMiningGameViewModel.onRoomChatMessage(bean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PublicLiveRootComponent().attach(this)
        viewLifecycleOwner.lifecycleScope.observeFlowDatas()
        EventBus.register(this)
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

    /** The room views' screen events, received while the page's view lives. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventMessage) = onRoomEventMessage(event)

    /** A summon started from [com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog]: the fishing seats count its invite down. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSummon(event: GameSummonEvent) {
        mJhFishingOverlayView?.fishingMicContainer?.startGameConveneInviting(event.summonId, event.remainSeconds)
    }

    private fun CoroutineScope.observeFlowDatas() {
        // Each observer gets its own coroutine so one suspended collector cannot block the rest.
        // All are cancelled together with the receiver scope.
        launch {
            collectRedPeldeTiaInfo(this@PublicLiveFragment)
        }

        launch {
            MembersInfoObserverCoroutine(this@PublicLiveFragment).invokeSuspend()
        }

        launch {
            MembersInfoViewDataCoroutine(this@PublicLiveFragment).invokeSuspend()
        }

        launch {
            SelfMicStateCoroutine(this@PublicLiveFragment).invokeSuspend()
        }

        launch {
            FriendListStateCoroutine(this@PublicLiveFragment).invokeSuspend()
        }

        launch {
            RoomFlowObserver(this@PublicLiveFragment).observe()
        }

        launch {
            QuickMatchProcessObserver(this@PublicLiveFragment).observe()
        }

        launch {
            JoinFamilyStateObserver(this@PublicLiveFragment).observe()
        }

        launch {
            FindGuestsObserver(this@PublicLiveFragment).observe()
        }

        launch {
            collectKeepsakeCpApply(this@PublicLiveFragment)
        }

        launch {
            MidAutumnInfoObserver(this@PublicLiveFragment).observe()
        }

        launch {
            MidAutumnInfoFlowObserver(this@PublicLiveFragment).observe()
        }

        launch {
            MidAutumnRewardObserver(this@PublicLiveFragment).observe()
        }

        launch {
            ClearChatObserver(this@PublicLiveFragment).observe()
        }

        launch {
            ObserveAdsFlowCoroutine(this@PublicLiveFragment).run()
        }

        launch {
            BannerAdsFlowCoroutine(this@PublicLiveFragment).run()
        }

        launch {
            TwoActivityPopFlowCoroutine(this@PublicLiveFragment).run()
        }
        launch{
            FamilyTaskCoroutine(this@PublicLiveFragment).run()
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

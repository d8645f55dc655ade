package com.cydanix.dranolor.dranolor_api

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.eventbus.FlowEventBus
import app.fishing.room.FishingBridge
import app.fishing.room.JhFishingRoomController
import app.fishing.room.StartSubscribeJob
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingDoubleEntryView
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingGameOverlayView
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingTopBarView
import com.cydanix.dranolor.dranolor_api.view.DranoLorRoomView
import dranolor.state.DranoLorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The room page in a fishing room (written: the first commit has no class implementing the controller's host): the
 * fishing overlay over the page, with its seats, drawers and game container, and [JhFishingRoomController] bound to
 * the page and the overlay for the page's view's life. The room's fishing messages and snapshots reach the overlay
 * through the controller; its dialogs show on the page's child fragments.
 */
internal fun PublicLiveFragment.initFishingRoom() {
    val room = DranoLorState.currentRoom ?: return
    val root = mBinding?.root as? ViewGroup ?: return
    if (!room.isJhFishingRoom() || mJhFishingOverlayView != null) return
    val overlay = JhFishingGameOverlayView(root.context).also { mJhFishingOverlayView = it }
    root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    notifyTopRoomInfo(room)
    overlay.setupFishingMic(this, room)
    jhFishingGameViewModel.bindHost(this, overlay.gameContainer)
    overlay.bindViewModel(jhFishingGameViewModel)
    overlay.initData()
    val host = FishingHost(this, overlay)
    host.resetViews()
    val controller = JhFishingRoomController().also { it.bind(this, host) }
    val scope = viewLifecycleOwner.lifecycleScope
    scope.launch { StartSubscribeJob(this@initFishingRoom, host).start() }
    scope.launch { controller.startIfNeeded(this@initFishingRoom, host) }
    scope.launch { controller.startIfNeeded(this@initFishingRoom) }
    scope.launch { FlowEventBus.subscribe(FishingBridge::class).collect(FishingOverlayCollector(this@initFishingRoom)) }
    controller.onStart()
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            controller.reset()
            mJhFishingOverlayView = null
        }
    })
}

/** The page as the fishing controller's host: the overlay's views, and the fishing game's native UI state. */
private class FishingHost(
    private val fragment: PublicLiveFragment,
    private val overlay: JhFishingGameOverlayView,
) : JhFishingRoomController.FishingRoomHost {
    override val readyFlow: Flow<Boolean> get() = fragment.jhFishingGameViewModel.nativeUiVisibleFlow

    override fun resetViews() {
        val room = DranoLorState.currentRoom
        overlay.bindActiveFishingMic(room)
        JhFishingGameOverlayView.applyUi(room, null, fragment.mBinding?.inputView, fragment.mBinding?.topView, null, null, overlay, emptyList(), null)
    }

    override fun getFishingInteractionRuleView(): JhFishingDoubleEntryView = overlay.doubleEntryView

    override fun getFishingGameInfoView(): JhFishingTopBarView = overlay.gameTopBar

    override fun collapseFishingMessageDrawer(postAction: (() -> Unit)?) = overlay.collapseMessageDrawerIfExpanded(postAction)

    override fun expandFishingMessageDrawer() = overlay.expandMessageDrawerIfCollapsed()

    override fun refreshFishingViews() = resetViews()

    override fun getControlPanel(): DranoLorRoomView = overlay.getActiveFishingMic()

    override fun fishingVisibleFlow(): Flow<Boolean> = fragment.jhFishingGameViewModel.nativeUiVisibleFlow
}

/*
 * Connects a restaurant web game fragment to a shared attach base class and forwards room,
 * speaker, chat, red-packet, put-bug, back and resume events to the current fragment. The
 * overrides give the base class its reporter, fragment tag, container id, log tag and preload
 * host. They also supply a factory that binds each new fragment back to this view model. Each
 * forwarding method first asks currentGameFragment for the fragment.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import app.dranolor.bosom.GameLoadReporter
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.jhgame.JhWebGameAttachViewModel
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import restaurant.JhRestaurantChatUpsert
import velvidor.RestaurantConstants
import solmenia.RestaurantPreloader
import org.json.JSONObject
import com.mltech.cyrerex.R

/**
 * Each push below does nothing while currentGameFragment() returns null.
 */
class JhRestaurantGameViewModel : JhWebGameAttachViewModel<CyrerexRestaurantGameFragment>() {

    override val gameLoadReporter: GameLoadReporter = RestaurantConstants.moduleKey
    override val fragmentTag = "CyrerexRestaurantGameFragment"
    override val containerId = R.id.restaurant_game_container
    override val logTag = "JhRestaurantGameViewModel"

    override val preloadHost: JhWebGamePreloadHost<CyrerexRestaurantGameFragment>
        get() = RestaurantPreloader.preloadHost

    /**
     * Binding inside apply means the fragment already holds this view model by the time it is
     * returned.
     */
    override fun createGameFragment(roomId: String): CyrerexRestaurantGameFragment {
        return CyrerexRestaurantGameFragment.newInstance(roomId).apply {
            bindViewModel(this@JhRestaurantGameViewModel)
        }
    }

    /**
     * Tells the game engine that the restaurant room was left, tagging the call with a fixed
     * caller label.
     */
    override fun onFragmentDetached(fragment: CyrerexRestaurantGameFragment) {
        fragment.notifyRestaurantLeaveRoomToCocos(caller = "showGame.recreate")
    }

    fun pushRoomTopSync(room: DranoLorRoom?) {
        currentGameFragment()?.pushRestaurantRoomTopSync(room)
    }

    /**
     * Unlike the other pushes, this one also returns early when the fragment is not added or has
     * no bound engine, so those speaker updates are dropped, not queued.
     */
    fun pushSpeakers(speakIds: ArrayList<String>) {
        val fragment = currentGameFragment() ?: return
        if (!fragment.isAdded || !fragment.hasBoundGameEngine()) return
        fragment.notifyUserSpeakChanged(speakIds)
    }

    fun pushChatEnvelope(envelope: JSONObject) {
        currentGameFragment()?.pushRestaurantChatEnvelope(envelope)
    }

    fun pushChatUpsert(upsert: JhRestaurantChatUpsert) {
        currentGameFragment()?.pushRestaurantChatUpsert(upsert)
    }

    fun pushRedPacketSync(payload: JSONObject) {
        currentGameFragment()?.pushRestaurantRedPacketSync(payload)
    }

    fun pushPutBug(
        targetMemberId: String,
        targetFamilyId: String?,
        orderId: String?,
        nickname: String?,
    ) {
        currentGameFragment()?.pushRestaurantPutBug(
            targetMemberId = targetMemberId,
            targetFamilyId = targetFamilyId,
            orderId = orderId,
            nickname = nickname,
        )
    }

    /**
     * Returns true only when a fragment exists and its dispatch returns true. With no fragment it
     * returns false, and onResult is not called here.
     */
    fun dispatchBack(onResult: (Boolean) -> Unit): Boolean {
        return currentGameFragment()?.dispatchAndroidBack(onResult) == true
    }

    fun refreshSurfaceOnResume() {
        currentGameFragment()?.run {
            // The surface refresh is scheduled only once game loading has finished; before that,
            // resuming does nothing.
            if (hasFinishedGameLoading()) {
                scheduleRefreshGameEngineSurfaceAfterResume()
            }
        }
    }
}

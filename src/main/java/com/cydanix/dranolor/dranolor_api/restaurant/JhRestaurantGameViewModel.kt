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

/**
 * Each push below does nothing while game() returns null.
 */
class JhRestaurantGameViewModel : JhWebGameAttachViewModel<CyrerexRestaurantGameFragment>() {

    override val gameSpec: GameLoadReporter = RestaurantConstants.getModuleKey()
    override val fragmentClassName = "CyrerexRestaurantGameFragment"
    override val gameLayoutId = DranolorApiConstants.restaurant_game_container
    override val logTag = "JhRestaurantGameViewModel"

    override fun preloadHost(): JhWebGamePreloadHost<CyrerexRestaurantGameFragment> {
        return RestaurantPreloader.preloadHost
    }

    override fun createFragment(roomId: String): CyrerexRestaurantGameFragment {
        return CyrerexRestaurantGameFragment.newInstance(roomId).apply {
            // Bound before returning, so every fragment made here is tied to this view model.
            bindViewModel(this@JhRestaurantGameViewModel)
        }
    }

    override fun onRecreateFragment(fragment: CyrerexRestaurantGameFragment) {
        // A recreated fragment first tells the game it left the room; the reason string marks
        // where that leave came from.
        fragment.notifyRestaurantLeaveRoomToCocos(reason = "showGame.recreate")
    }

    fun pushRoomTopSync(room: DranoLorRoom?) {
        game()?.pushRestaurantRoomTopSync(room)
    }

    fun pushSpeakers(speakIds: ArrayList<String>) {
        val fragment = game() ?: return
        // Speaker updates are dropped, not queued, while the fragment is detached or no game
        // engine is bound yet.
        if (!fragment.isAdded || !fragment.hasBoundGameEngine()) return
        fragment.notifyUserSpeakChanged(speakIds)
    }

    fun pushChatEnvelope(envelope: JSONObject) {
        game()?.pushRestaurantChatEnvelope(envelope)
    }

    fun pushChatUpsert(upsert: JhRestaurantChatUpsert) {
        game()?.pushRestaurantChatUpsert(upsert)
    }

    fun pushRedPacketSync(payload: JSONObject) {
        game()?.pushRestaurantRedPacketSync(payload)
    }

    fun pushPutBug(
        targetMemberId: String,
        putBugId: String?,
        bugType: String?,
        crocoBugId: String?,
    ) {
        game()?.pushRestaurantPutBug(
            targetMemberId = targetMemberId,
            putBugId = putBugId,
            bugType = bugType,
            crocoBugId = crocoBugId,
        )
    }

    fun dispatchBack(onResult: (Boolean) -> Unit): Boolean {
        // False both when there is no game, in which case onResult is never called, and when the
        // game does not report true.
        return game()?.dispatchAndroidBack(onResult) == true
    }

    fun refreshSurfaceOnResume() {
        game()?.run {
            // Before loading has finished, a resume triggers no surface refresh.
            if (hasFinishedGameLoading()) {
                scheduleRefreshGameEngineSurfaceAfterResume()
            }
        }
    }
}

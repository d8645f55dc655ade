/*
 * Handles game-summon state messages for the room a PublicLiveFragment shows. Messages with an
 * empty summon id, or for another room, are dropped. The cooldown end and server time go to the
 * fishing mic container. In mining rooms a popup click is also tracked and the mining view model
 * gets them. Non-blank content is then toasted.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.GameSummonStateMsg
import com.cydanix.dranolor.dranolor_api.dialog.GameConveneDialog
import kotlinx.coroutines.flow.FlowCollector
import app.env.ToastUtils
import app.liveroom.LiveRoomTracker

class GameSummonStateCollector(private val fragment: PublicLiveFragment) : FlowCollector<GameSummonStateMsg?> {

    override suspend fun emit(value: GameSummonStateMsg?) {
        handleGameSummonState(value)
    }

    private fun handleGameSummonState(msg: GameSummonStateMsg?) {
        val summonId = msg?.summon_id?.takeIf { it.isNotEmpty() } ?: return
        val targetRoomId = fragment.roomInfo?.id ?: return
        // room_id is turned into a string before it is compared with the fragment's room id.
        if (targetRoomId != msg.room_id.toString()) return

        fragment.mJhFishingOverlayView?.fishingMicContainer?.onGameSummonState(
            summonId,
            msg.cooldown_end_at,
            msg.server_time
        )
        if (fragment.roomInfo?.isJhMiningRoom() == true) {
            val source = GameConveneDialog.buildRallyKey("rally_button", true)
            LiveRoomTracker.trackPopupClick(source, source, "click", "matched_joined")
            fragment.jhMiningGameViewModel.onGameSummonState(msg.summon_id, "cooldown", msg.cooldown_end_at, msg.server_time)
        }

        val content = msg.content
        // Blank content skips the add below, so a later message for the same summon that has text
        // still toasts.
        val shouldShowToast = !content.isNullOrBlank()
        // each summon result is shown only once
        if (shouldShowToast && fragment.shownGameSummonResults.add(summonId)) {
            ToastUtils.showToast(content)
        }
    }
}

/*
 * Fills a behavior tracking event in place with fixed labels and the current room's id and mode.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.analysis.behavior.BehaviorEventDto
import dranolor.state.DranoLorState

object LiveRoomTrackEvent : (BehaviorEventDto) -> Unit {
    override fun invoke(track: BehaviorEventDto) {
        fillTrackEvent(track)
    }

    fun fillTrackEvent(track: BehaviorEventDto) {
        track.event = "live-mini"
        track.name = "直播间"
        // Both room fields stay null when no current room is set.
        track.roomId = DranoLorState.getCurrentRoom()?.id
        track.roomType = DranoLorState.getCurrentRoom()?.mode?.toString()
        track.title = "直播间"
    }
}

/*
 * Fills a behavior event as a click-gift record for the live room page. It copies the current
 * room's id, its mode as text and its live title. Each of these is left null when no room is
 * current.
 */
package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.analysis.behavior.BehaviorEventDto
import dranolor.state.DranoLorState

internal object ClickGiftTrack : (BehaviorEventDto) -> Unit {
    override fun invoke(event: BehaviorEventDto) {
        event.event = "click-gift"
        event.name = "直播间"
        event.roomId = DranoLorState.getCurrentRoom()?.id
        val roomType = DranoLorState.getCurrentRoom()?.mode
        event.roomType = roomType?.toString()
        event.title = DranoLorState.getCurrentRoom()?.getLiveTitle()
    }
}

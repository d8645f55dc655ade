package com.cydanix.dranolor.dranolor_api

import com.daltavia.core.analysis.behavior.BehaviorEventDto
import dranolor.state.DranoLorState

internal object ClickGiftTrack : (BehaviorEventDto) -> Unit {
    override fun invoke(p1: BehaviorEventDto) {
        p1.event = "click-gift"
        p1.name = "直播间"
        p1.roomId = DranoLorState.getCurrentRoom()?.id
        val roomType = DranoLorState.getCurrentRoom()?.mode
        // With no room or mode, roomType stays null rather than becoming the text "null".
        p1.roomType = roomType?.toString()
        p1.title = DranoLorState.getCurrentRoom()?.getLiveTitle()
    }
}

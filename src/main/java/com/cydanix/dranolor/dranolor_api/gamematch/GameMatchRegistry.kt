package com.cydanix.dranolor.dranolor_api.gamematch

import dranolor.state.DranoLorState

object GameMatchRegistry {
    /** The room's game match changed: the room view redraws it from the room's last message. */
    object GameMatchNotifier {
        fun notifyChange() {
            DranoLorState.roomView?.notifyGameMatchChange(DranoLorState.roomMsg)
        }
    }
}

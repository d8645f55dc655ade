package com.fennevik.ktv

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState

/** Whether the current room is a KTV room (the KTV party mode or a KTV show type). */
object KtvManager {
    private val KTV_SHOW_TYPES = setOf(
        DranoLorRoom.SHOW_TYPE_KTV, DranoLorRoom.SHOW_TYPE_KTV_SINGLE, DranoLorRoom.SHOW_TYPE_KTV_TWO,
        DranoLorRoom.SHOW_TYPE_KTV_FOUR, DranoLorRoom.SHOW_TYPE_KTV_HAPPY,
    )

    val isKtvRoom: Boolean
        get() = DranoLorState.getCurrentRoom()?.let {
            it.mode == DranoLorRoom.ROOM_MODE_KTV_PARTY || it.show_type in KTV_SHOW_TYPES
        } == true
}

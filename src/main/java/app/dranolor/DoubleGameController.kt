package app.dranolor

import app.session2.MemberSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState

/** Controller of the room the user is in, held as DranoLorState.extraState while a room is open. */
class DoubleGameController {

    /** True when the user holds a mic seat in the current room. */
    fun isSelfOnMic(): Boolean =
        DranoLorState.currentRoom?.checkMemberIsInMicArea(MemberSession.uid) == true

    /** A fresh copy of the room from the server: its members are indexed and it becomes the current room. */
    fun onRoomUpdated(room: DranoLorRoom) {
        room.parseMembers()
        DranoLorState.currentRoom = room
    }
}

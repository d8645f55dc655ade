package app.dranolor

import app.clock.Clock
import app.env.AppInfo
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import rtc.RtcEngineType
import app.session2.MemberSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState

/** Controller of the room the user is in, held as DranoLorState.extraState while a room is open. */
class DoubleGameController {

    /** True when the user holds a mic seat in the current room. */
    fun isSelfOnMic(): Boolean =
        DranoLorState.currentRoom?.checkMemberIsInMicArea(MemberSession.uid) == true

    /** True while the user carries an unexpired silence buff (skill effect 3; deadline in seconds). */
    fun hasSelfMuteBuff(): Boolean {
        val now = Clock.nowMillis()
        return DranoLorState.currentRoom?.getMemberById(MemberSession.uid)?.user_buff?.buff_list
            ?.any { it.effect_id == 3 && it.deadline_timestamp * 1000 > now } == true
    }

    /** A fresh copy of the room from the server: its members are indexed and it becomes the current room. */
    fun onRoomUpdated(room: DranoLorRoom) {
        room.parseMembers()
        DranoLorState.currentRoom = room
    }

    /** The room's RTC engine service (ZEGO), or null while none is registered. */
    fun getRtcService(): IRtcService? = RtcService.getInstance(AppInfo.getContext(), RtcEngineType.ZEGO.value)
}

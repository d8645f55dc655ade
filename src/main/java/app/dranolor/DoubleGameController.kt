package app.dranolor

import app.clock.Clock
import app.env.AppInfo
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import rtc.RtcEngineType
import app.session2.MemberSession
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import dranolor.state.DranoLorState
import android.app.AlertDialog
import app.navigation.DefaultNavigator
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import router.Router
import android.os.Handler
import android.os.Looper
import logging.Logger2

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

    /** Has the room page reload the room from the server after [delayMs] ([reason] names the caller, for the log). */
    fun scheduleRoomInfoRefresh(delayMs: Long, reason: String) {
        Logger2.info("DoubleGameController", "scheduleRoomInfoRefresh: $reason")
        Handler(Looper.getMainLooper()).postDelayed({ DranoLorState.stateInfo?.refreshRoomInfo() }, delayMs)
    }

    companion object {
        /** A player summons the user into their game room ([isMatch]: a match request): "go" enters the room. */
        fun showInviteDialog(me: Member, room: DranoLorIMBean.EasyRoom, bean: DranoLorIMBean, isMatch: Boolean) {
            val roomId = room.id?.takeIf { it != 0 } ?: return
            val text = bean.content?.takeIf { it.isNotBlank() }
                ?: "${me.nickname.orEmpty()}${if (isMatch) "想和你一起玩游戏" else "邀请你进房一起玩"}"
            confirm(text) {
                Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                    room_id = roomId; n_type = 1; force_join = true
                }).navigate()
            }
        }

        /** A player asks to play [DranoLorIMBean.game_info]'s game together: "go" opens that game's hall. */
        fun showGameMatchDialog(me: Member, room: DranoLorIMBean.EasyRoom?, bean: DranoLorIMBean) {
            val gameTy = bean.game_info?.game_ty ?: return
            confirm(bean.content?.takeIf { it.isNotBlank() } ?: "${me.nickname.orEmpty()}想和你一起玩游戏") {
                Router.build("/game_hall/main_page").withValue("game_ty", gameTy).navigate()
            }
        }

        private fun confirm(text: String, onGo: () -> Unit) {
            val activity = DefaultNavigator.topFragment()?.activity ?: return
            AlertDialog.Builder(activity).setMessage(text)
                .setNegativeButton("忽略", null)
                .setPositiveButton("去看看") { _, _ -> onGo() }
                .show()
        }
    }
}

package quararix

import android.app.Activity
import android.content.Context
import android.media.SoundPool
import app.dranolor.api.DranoLorApi
import httpcall.request
import app.env.AppInfo
import app.env.ToastUtils
import com.cydanix.VoiceChatAuthHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import event.ChangeEvent
import eventbus.EventBusManager
import app.util.isNullString
import dranolor.fleet.ui.FleetUiListener
import dranolor.fleet.api.FleetApi
import logging.Logger2
import app.auth.HttpClientManager
import dranolor.mic.DranoLorMicRepository
import rtcbean.RoomRole
import rtcbean.RtcEngineExt
import app.service.ServiceManager
import app.session2.MemberSession
import dranolor.state.DranoLorState
import app.kit.AppContextUtils
import wss.client.WssClient
import logging.xlog.Logger

object QuaraRixManager {

    private val TAG: String = "QuaraRixManager"

    private var roomRequester = DranoLorMicRepository()
    private var pendingSession: FleetUiListener? = null

    val room: DranoLorRoom?
        get() = DranoLorState.fleetRoom

    /**
     * Passing null detaches the UI, and room messages then stop reaching it.
     */
    fun setSession(session: FleetUiListener?){
        pendingSession = session
    }

    /**
     * Handlers are keyed by message type. Each one runs its local side effect first and then
     * forwards the message to the UI listener. With no listener set, only the side effect runs.
     */
    val eventHandlers: Map<String, (DranoLorRoomMsg) -> Unit> = mapOf(
        "MEMBER_NAMING_CHANGED" to { msg: DranoLorRoomMsg ->
            pendingSession?.onRoomMsg(msg)
            Unit
        },
        "ENTER_ROOM" to { msg: DranoLorRoomMsg ->
            triggerTipSound()
            pendingSession?.onRoomMsg(msg)
            Unit
        },
        "MIC_CHANGE" to { msg: DranoLorRoomMsg ->
            updateRtcState()
            pendingSession?.onRoomMsg(msg)
            Unit
        },
        "QUIT_ROOM" to { msg: DranoLorRoomMsg ->
            logRoomEvent(TAG, "QUIT_ROOM")
            pendingSession?.onRoomMsg(msg)
            Unit
        },
        "FORCE_QUIT_ROOM" to { msg: DranoLorRoomMsg ->
            logRoomEvent(TAG, "FORCE_QUIT_ROOM")
            pendingSession?.onRoomMsg(msg)
            Unit
        },
        "CLOSE_ROOM" to { msg: DranoLorRoomMsg ->
            logRoomEvent(TAG, "CLOSE_ROOM")
            pendingSession?.onRoomMsg(msg)
            Unit
        },
    )

    fun joinRoom(context: Context?, roomId: Int?, id: Int?, callback: ((Boolean) -> Unit)) {
        val currentActivity = context as? Activity
        if (!AppContextUtils.isActivityAlive(currentActivity)) {
            return
        }
        val room: DranoLorRoom? = DranoLorState.fleetRoom
        val currentFleet = room?.getMemberById(MemberSession.getUid())
        // Both this return and the dead-activity return skip the callback. A denied auth never
        // invokes it either.
        if (currentFleet != null) {
            ToastUtils.show("你已加入车队~")
            return
        }
        VoiceChatAuthHelper.checkAuth(
            currentActivity,
            false,
            object : VoiceChatAuthHelper.AuthCallback {
                override fun accept() {
                    HttpClientManager.create(FleetApi::class.java).joinFleet(roomId, id).request {
                        onSuccess { _, result ->
                            joinFleetChannel(context, result)
                            callback.invoke(true)
                        }
                        onError { _, _ ->
                            callback.invoke(false)
                        }
                    }
                }

                override fun deny(bannedStatus: Int?) {
                }
            })
    }

    fun createTeam(
        context: Context?,
        roomId: Int?,
        name: String?,
        area: String?,
        games: String?,
        callback: (Boolean) -> Unit
    ) {
        val activity = context as? Activity
        if (!AppContextUtils.isActivityAlive(activity)) {
            return
        }
        VoiceChatAuthHelper.checkAuth(
            activity,
            false,
            object : VoiceChatAuthHelper.AuthCallback {
                override fun accept() {
                    HttpClientManager.create(FleetApi::class.java).createFleet(roomId, name, area, games).request {
                        onSuccess { _, result ->
                            joinFleetChannel(context, result)
                            callback.invoke(true)
                        }
                        onError { _, _ ->
                            callback.invoke(false)
                        }
                    }
                }

                override fun deny(bannedStatus: Int?) {
                }
            })
    }

    fun quitFleetRoom(room: DranoLorRoom?, from: String?, callback: (Boolean) -> Unit) {
        Logger2.i(TAG, "quitFleetRoom :: roomId = ${room?.id},from=$from")
        // Owner and non-owner take different server paths. An owner dismisses the fleet by pk_id,
        // while anyone else quits the room.
        val ownerId = room?.checkIsOwner(MemberSession.getUid()) == true
        //当前为房主
        if (ownerId) {
            //离开音频频道
            leaveFleetChannel(AppInfo.getContext(), room?.id, "quitFleetRoom:: owner")
            //解散车队
            val pkId = room?.ext?.pk_id
            // The channel has already been left at this point. A missing or zero pk_id therefore
            // reports false with local state cleared and no dismiss request sent.
            if (pkId == null || pkId == 0) {
                callback.invoke(false)
                return
            }
            val call = HttpClientManager.create(FleetApi::class.java).dismissFleet(pkId)
            call.request {
                onSuccess { _, _ ->
                    callback.invoke(true)
                }
                onError { _, _ ->
                    callback.invoke(false)
                }
            }

        }
        //离开直播间
        else {
            Logger2.i(TAG, "quit_room::from quitFleetRoom")
            leaveFleetChannel(AppInfo.getContext(), room?.id, "quitFleetRoom:: not owner")
            val id = room?.id
            // The reason gets a "fleet_" prefix, so from = "list" is sent as "fleet_list". A null
            // from is sent as "fleet_null".
            val call = HttpClientManager.create(DranoLorApi::class.java).quitRoom(id, "fleet_$from")

            call.request {
                onSuccess { _, _ ->
                    callback.invoke(true)
                }
                onError { _, _ ->
                    callback.invoke(false)
                }
            }
        }
    }

    /** 加入车队频道，开启音频通信、接收车队音频消息 */
    fun joinFleetChannel(context: Context?, room: DranoLorRoom?) {
        Logger2.i(TAG, "joinFleetChannel :: roomId = ${room?.id}")
        room?.parseMembers()
        // Room state is stored before the socket connects and handlers are notified, so handlers
        // can read it through room. leaveFleetChannel() clears both fields.
        DranoLorState.currentRoom ?.pk_room = room
        DranoLorState.fleetRoom = room
        context?.let {
            WssClient.connect(
                it,
                room?.id.toString()
            )
        }
        //当前加入的队伍为主持端
        if (room ?.checkMemberIsInMicArea(MemberSession.getUid()) == true) {
            // room is non-null here because the check above compared against true.
            val currentFleet = room.getMemberById(MemberSession.getUid())
            val isMicOpen = currentFleet?.checkMicStatus(1) == true
            //自动开麦
            if (!isMicOpen) {
                Logger2.i(TAG, "joinFleetChannel :: open mic")
                openMic(room.id)
            }
            DranoLorState.rtcHolder?.getRtcService()?.joinFleetChannel(room.channel_id, RoomRole.PRESENT)
        }
        //当前加入的队伍为观众端
        else {
            //观众进入队伍，只需要接收音频流
            DranoLorState.rtcHolder?.getRtcService()?.joinFleetChannel(room?.channel_id, RoomRole.AUDIENCE)
        }
        //通知UI 状态改变
        WssClient.notifyListeners { it.onJoinRoom(room) }
        EventBusManager.post(ChangeEvent())
    }

    /**
     * 离开车队频道
     * 释放音频通信
     */
    fun leaveFleetChannel(context: Context?, roomId: String?, from: String?) {
        Logger2.i(TAG, "leaveFleetChannel :: roomId = $roomId,from=$from")
        //退出车队频道
        (RtcService.getInstance(context ?: AppInfo.getContext(), RtcEngineExt.ZEGO.value))?.leaveFleetChannel()
        //断开socket
        context?.let {
            WssClient.disconnect(
                it,
                roomId ?: ""
            )
        }
        WssClient.notifyListeners { it.onLeaveRoom() }
        //通知UI 状态改变
        DranoLorState.currentRoom?.pk_room = null
        DranoLorState.fleetRoom = null
        EventBusManager.post(ChangeEvent())
    }

    fun openMic(roomId: String?) {
        if (roomId.isNullString()) return
        val call = HttpClientManager.create(DranoLorApi::class.java)
            .updateMicStatus(roomId, 1, null)
        call?.request { }
    }

    /** 已登录时，以房间 id 向服务端提交一条 n_type 为 0 的房间通知 */
    fun notifyRoom(roomId: String?) {
        if (!roomId.isNullString() && MemberSession.isLogin()) {
            val body = DranoLorRoomBody()
            // A non-numeric id gives a null room_id, while "123" gives 123.
            body.room_id = roomId?.toIntOrNull()
            body.n_type = 0
            roomRequester.notifyRoom(body) { }
        }
    }

    /**
     * Only the listener and the tip sound are dropped here. Room state and the RTC channel are
     * left as they are.
     */
    fun release() {
        pendingSession = null
        releaseTipSound()
    }

    fun releaseTipSound() {
        tipSoundPool?.release()
        tipSoundPool = null
        tipSoundId = null
    }

    private fun logRoomEvent(logId: String, action: String) {
        val log = ServiceManager.getService(Logger::class.java)
        log ?.i(logId, "id:${room?.id}::${action}")
    }

    private var tipSoundPool: SoundPool? = null
    private var tipSoundId: Int? = null
    private fun triggerTipSound() {
        Logger2.i(TAG, "playTipSound :: ")
        if (tipSoundPool == null) {
            // The pool is created lazily on the first ENTER_ROOM and then reused.
            // releaseTipSound() nulls both fields, so the next call builds a new pool and loads
            // the sound again.
            tipSoundPool = SoundPool.Builder().setMaxStreams(20).build()
            tipSoundId = tipSoundPool?.load(AppInfo.getContext(), R.raw.fleet_tip, 1)
        }
        when {
            // A non-zero id is played at once. Otherwise a load-complete listener plays the sound,
            // but only when loading reports status 0 and the loaded sample matches the stored id.
            tipSoundId ?.let { it != 0 } == true -> {
                tipSoundId ?.let { tipSoundPool?.play(it, 1f, 1f, 1, 0, 1f) }
            }
            else -> {
                // 音效尚未加载完成时，等加载成功后再播放
                tipSoundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                    if (status == 0 && tipSoundId == sampleId) {
                        tipSoundPool?.play(tipSoundId ?: 0, 1f, 1f, 1, 0, 1f)
                    }
                }
            }
        }
    }

    /**
     * 根据麦位状态更新当前用户在车队频道中的角色
     */
    private fun updateRtcState() {
        Logger2.i(TAG, "updateRtcState :: ")
        val currentFleet = room ?.getMicMemberById(MemberSession.getUid())
        //当前在麦位，说明身份为主持人、嘉宾、连麦...
        if (currentFleet != null) {
            // If RTC is on a different fleet channel, it rejoins the room's channel with the role.
            // If it is already on that channel, only the role is switched.
            if (!room ?.channel_id.isNullString() && room ?.channel_id != DranoLorState.rtcHolder ?.getRtcService() ?.getFleetChannelId()) {
                val isMicOn = currentFleet.isMicOpen()
                DranoLorState.rtcHolder ?.getRtcService() ?.joinFleetChannel(this.room?.channel_id, if (isMicOn) RoomRole.PRESENT else RoomRole.AUDIENCE, RtcJoinCallback(currentFleet))
                return
            } else {
                val isMicOn = currentFleet ?.isMicOpen()
                DranoLorState.rtcHolder ?.getRtcService() ?.changeFleetRole(if (isMicOn == true) RoomRole.PRESENT else RoomRole.AUDIENCE)
                Logger2.i(TAG, "updateRtcState :: 更新角色")
            }
        }
        //当前不在麦位，离开频道
        else if (!room ?.id ?.toString().isNullString()) {
            leaveFleetChannel(AppInfo.getContext(), room ?.id, "updateRtcState")
        }

    }

    private class RtcJoinCallback(currentFleet: DranoLorMember): IRtcService.JoinCallback {
        override fun onJoinSuccess(channelId: String?) {
            Logger2.i(TAG, "updateRtcState :: joinFleetChannel=onJoinSuccess")
        }

        override fun onJoinFailed(channelId: String?) {
            Logger2.i(TAG, "updateRtcState :: joinFleetChannel=onJoinFailed")
        }

    }

}

/*
 * Runs a fleet voice room from start to end. It checks recording permission or voice-chat auth,
 * asks the fleet API to create or join a room, then joins the websocket room and the RTC fleet
 * channel; later it leaves, quits or disbands. Request results pass through small callback classes
 * or inline request blocks into joinFleetChannel and a Boolean callback. The shared state is
 * DranoLorState.fleetRoom, which is read through room, and currentRoom.pk_room. joinFleetChannel
 * sets both and leaveFleetChannel clears them; each step refreshes the registered FleetUiListener
 * and posts a ChangeEvent. Incoming room messages go to eventHandlers or the handler objects,
 * which may change the RTC role, play a tip sound or close the room.
 */
package quararix

import android.content.Context
import retrofit2.Call
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.wss.bean.WssParams
import dranolor.fleet.api.FleetApi
import httpcall.RequestBuilder
import httpcall.request
import dranolor.state.DranoLorState
import apiservice.ApiService
import app.session2.MemberSession
import app.env.ToastUtils
import android.app.Activity
import android.media.SoundPool
import app.dranolor.api.DranoLorApi
import app.env.AppInfo
import com.cydanix.VoiceChatAuthHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import event.ChangeEvent
import eventbus.EventBusManager
import app.util.isNullString
import dranolor.fleet.ui.FleetUiListener
import logging.Logger2
import app.auth.HttpClientManager
import dranolor.mic.DranoLorMicRepository
import rtcbean.RoomRole
import rtc.RtcEngineType
import app.service.ServiceManager
import app.kit.AppContextUtils
import wss.client.WssClient
import logging.xlog.Logger

/**
 * 车队直播管理类
 */
object QuaraRixManager
{
    // simpleName of this object; only RoomMemberMsgHandler's log uses it, while the rest of the
    // file logs with TAG.
    private val tag = QuaraRixManager::class.java.simpleName


    /**
     * 请求创建车队房间
     */
    fun createRoom(
        context: Context?,
        teamId: Int?,
        teamName: String?,
        teamCover: String?,
        teamDesc: String?,
        callback: (Boolean) -> Unit
    ) {
        // 检查录音权限
        CommonUtil.checkAudioPermission(
            context,
            closure = CreateTeamPermissionCallback(teamId, teamName, teamCover, teamDesc, context, callback)
        )
    }

    /**
     * 加入车队
     */
    fun requestJoinRoom(
        context: Context?,
        memberId: Int?,
        fleetId: Int?,
        callback: (Boolean) -> Unit
    ) {
        // 检查录音权限
        CommonUtil.checkAudioPermission(
            context,
            closure = JoinTeamPermissionCallback(memberId, fleetId, context, callback)
        )
    }

    /**
     * 音频权限申请回调
     */
    class CreateTeamPermissionCallback(
        private val teamId: Int?,
        private val teamName: String?,
        private val teamCover: String?,
        private val teamDesc: String?,
        private val context: Context?,
        private val callback: (Boolean) -> Unit
    ) : (Boolean) -> Unit
    {
        // Receives the result of CommonUtil.checkAudioPermission. Only a granted permission leads
        // to the createTeam request.
        override fun invoke(hasPermission: Boolean)
        {
            if (!hasPermission)
            {
                // 权限被拒绝，显示提示
                ToastUtils.showToast("请开启录音权限，才能创建车队")
                // On denial the caller's callback is never invoked, so callers must not wait on it
                // to end a loading state.
                return
            }

            // 直接执行创建车队请求
            ApiService
                .getService(FleetApi::class.java)
                .createTeam(
                    team_id = teamId,
                    team_name = teamName,
                    team_avatar = teamCover,
                    team_desc = teamDesc,
                    type = 1
                )
                .request(
                    config = CreateRoomRequestConfig(context, callback)
                )
        }
    }

    /**
     * 创建房间请求配置类
     */
    class CreateRoomRequestConfig(
        private val context: Context?,
        private val callback: (Boolean) -> Unit
    ) : (RequestBuilder<DranoLorRoom>) -> Unit
    {
        // Wires the three outcomes of the create request. Only a success joins the channel; a
        // server error or a network failure each report false.
        override fun invoke(requestBuilder: RequestBuilder<DranoLorRoom>)
        {
            // Creation reuses the join success handler, so a newly created room is entered right
            // away through joinFleetChannel.
            requestBuilder.onSuccess(JoinSuccessHandler(context, callback))
            requestBuilder.onError(JoinFailureHandler(callback))
            requestBuilder.onFailure(CreateRoomFailureCallback(callback))
        }
    }

    // Network or transport failure of the create request; the Throwable is dropped and only false
    // is reported.
    class CreateRoomFailureCallback(
        private val onResult: (Boolean) -> Unit
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, Throwable?) -> Unit
    {
        override fun invoke(request: Call<ResponseBaseBean<DranoLorRoom>>, error: Throwable?)
        {
            onResult.invoke(false)
        }
    }

    // Server-side error (ApiResult) for the create request; it reports false without touching room
    // state.
    class JoinFailureHandler(
        private val onResult: (Boolean) -> Unit
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, ApiResult?) -> Unit
    {
        override fun invoke(request: Call<ResponseBaseBean<DranoLorRoom>>, response: ApiResult?)
        {
            onResult.invoke(false)
        }
    }

    // Shared by the create flow; it enters the returned room before telling the caller it
    // succeeded.
    class JoinSuccessHandler(
        private val context: Context?,
        private val onResult: (Boolean) -> Unit
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?) -> Unit
    {
        override fun invoke(request: Call<ResponseBaseBean<DranoLorRoom>>, room: DranoLorRoom?)
        {
            // room may be null here. joinFleetChannel then stores null as the fleet room and joins
            // the audience role with a null channel id.
            joinFleetChannel(context, room)
            onResult.invoke(true)
        }
    }

    /**
     * 音频权限申请回调
     */
    class JoinTeamPermissionCallback(
        private val memberId: Int?,
        private val fleetId: Int?,
        private val context: Context?,
        private val onResult: (Boolean) -> Unit
    ) : (Boolean) -> Unit
    {
        // Same permission gate as the create path. On denial it shows a toast and returns without
        // calling onResult.
        override fun invoke(hasPermission: Boolean)
        {
            if (!hasPermission)
            {
                ToastUtils.showToast("请开启录音权限，才能加入车队")
                return
            }

            // Uses the same createFleet argument shape as joinRoom, with the member and fleet ids
            // passed through unchanged.
            ApiService
                .getService(FleetApi::class.java)
                .createFleet(
                    memberId, fleetId, -1, 2
                )
                .request(
                    config = JoinRoomRequestConfig(context, onResult)
                )
        }
    }

    /**
     * 加入房间请求配置类
     */
    class JoinRoomRequestConfig(
        private val context: Context?,
        private val onResult: (Boolean) -> Unit
    ) : (RequestBuilder<DranoLorRoom>) -> Unit
    {
        // Mirrors CreateRoomRequestConfig: success joins the channel and reports true; API error
        // and network failure report false.
        override fun invoke(
            requestBuilder: RequestBuilder<DranoLorRoom>
        )
        {
            requestBuilder.onSuccess(JoinRoomSuccessCallback(context, onResult))
            requestBuilder.onError(JoinRoomApiErrorCallback(onResult))
            requestBuilder.onFailure(JoinRoomNetworkErrorCallback(onResult))
        }
    }

    /**
     * 加入房间成功回调
     */
    class JoinRoomSuccessCallback(
        private val context: Context?,
        private val onResult: (Boolean) -> Unit
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?) -> Unit
    {
        override fun invoke(request: Call<ResponseBaseBean<DranoLorRoom>>, room: DranoLorRoom?)
        {
            joinFleetChannel(context, room)
            onResult.invoke(true)
        }
    }

    /**
     * 加入房间API错误回调
     */
    class JoinRoomApiErrorCallback(
        private val onResult: (Boolean) -> Unit
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, ApiResult?) -> Unit
    {
        override fun invoke(request: Call<ResponseBaseBean<DranoLorRoom>>, response: ApiResult?)
        {
            onResult.invoke(false)
        }
    }

    /**
     * 加入房间网络错误回调
     */
    class JoinRoomNetworkErrorCallback(
        private val onResult: (Boolean) -> Unit
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, Throwable?) -> Unit
    {
        override fun invoke(request: Call<ResponseBaseBean<DranoLorRoom>>, error: Throwable?)
        {
            onResult.invoke(false)
        }
    }

    /**
     * 设置otherRoomId参数
     */
    class SetOtherRoomIdParams(private val room: DranoLorRoom?) : (WssParams) -> Unit
    {
        // Writes the fleet room id into websocket params as other_room_id, so the socket knows
        // about the second room.
        override fun invoke(params: WssParams)
        {
            params.other_room_id = room?.id.toString()
        }
    }

    /**
     * 清除otherRoomId参数
     */
    object ClearOtherRoomIdParams : (WssParams) -> Unit
    {
        // Counterpart of SetOtherRoomIdParams; it removes other_room_id from the websocket params.
        override fun invoke(params: WssParams)
        {
            params.other_room_id = null
        }
    }

    /**
     * 房间ID消息处理
     */
    object RoomIdMsgHandler : (DranoLorRoomMsg) -> Unit
    {
        override fun invoke(msg: DranoLorRoomMsg)
        {
            // Ignores the message content and closes whatever fleet room is currently held,
            // through leaveFleetChannel.
            closeRoom(room?.id)
        }
    }

    /**
     * 房间成员消息处理
     */
    object RoomMemberMsgHandler : (DranoLorRoomMsg) -> Unit
    {
        override fun invoke(msg: DranoLorRoomMsg)
        {
            // Does nothing unless the message carries a member. Both the merge and the owner sound
            // depend on that.
            msg.member?.let {
                room?.let { room ->
                    val isRefreshSuccess = room.addMember(it)
                    // The UI is refreshed and mic areas are copied only when addMember reports
                    // that the local list changed.
                    if (isRefreshSuccess)
                    {
                        // An empty or missing mic_areas in the message keeps the local layout
                        // rather than wiping it.
                        if (!msg.room?.mic_areas.isNullOrEmpty())
                        {
                            room.mic_areas = msg.room?.mic_areas
                        }
                        // The UI is refreshed from the local room just updated. A null session
                        // skips the refresh.
                        pendingSession?.refreshFleetUI(room)
                    }
                }

                // Logs and checks ownership against MemberSession.id, while the rest of the file
                // uses MemberSession.getUid().
                Logger2.i(
                    tag,
                    "isOwner ${room?.checkIsOwner(MemberSession.id) == true}"
                )
                // The owner hears the tip sound for each member message, whether or not addMember
                // changed the list.
                room?.takeIf { it.checkIsOwner(MemberSession.id) }?.let {
                    triggerTipSound()
                }
            }
        }
    }


    private val TAG: String = "QuaraRixManager"

    // Repository used only by notifyRoom to send room notices.
    private var roomRequester = DranoLorMicRepository()
    // UI listener set through setSession and cleared by release. Every UI refresh in this object
    // goes through it, so with null they are skipped.
    private var pendingSession: FleetUiListener? = null

    // Reads DranoLorState.fleetRoom on each access, so it reflects whatever joinFleetChannel or
    // leaveFleetChannel last stored.
    val room: DranoLorRoom?
        get() = DranoLorState.fleetRoom

    // Registers the listener that receives refreshFleetUI calls and forwarded room messages; a new
    // call replaces the previous one.
    fun setSession(session: FleetUiListener?){
        pendingSession = session
    }

    // Maps a room message type to its handler. Every handler forwards the message to the session;
    // ENTER_ROOM also plays the tip sound, MIC_CHANGE first updates the RTC role, and the quit and
    // close types write a log line first.
    val eventHandlers: Map<String, (DranoLorRoomMsg) -> Unit> = mapOf(
        "MEMBER_NAMING_CHANGED" to { msg: DranoLorRoomMsg ->
            pendingSession?.onRoomMsg(msg)
            // The explicit Unit makes each lambda match the (DranoLorRoomMsg) -> Unit value type
            // of the map.
            Unit
        },
        "ENTER_ROOM" to { msg: DranoLorRoomMsg ->
            triggerTipSound()
            pendingSession?.onRoomMsg(msg)
            Unit
        },
        "MIC_CHANGE" to { msg: DranoLorRoomMsg ->
            updateRtcState()
            // updateRtcState runs before the session is told, so the RTC role already matches the
            // new mic layout when the UI reacts.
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

    // Joins through voice-chat auth instead of the permission check. It returns silently, without
    // the callback, when the context is not a live Activity.
    fun joinRoom(context: Context?, roomId: Int?, id: Int?, callback: ((Boolean) -> Unit)) {
        val currentActivity = context as? Activity
        if (!AppContextUtils.isActivityAlive(currentActivity)) {
            return
        }
        // A local shadow of the room property, read from the same DranoLorState field.
        val room: DranoLorRoom? = DranoLorState.fleetRoom
        val selfMember = room?.getMemberById(MemberSession.getUid())
        // If the current user is already listed in the fleet room, it shows a toast and stops
        // without calling back.
        if (selfMember != null) {
            ToastUtils.show("你已加入车队~")
            return
        }
        // The false argument is passed straight to checkAuth. The request goes out only from
        // accept().
        VoiceChatAuthHelper.checkAuth(
            currentActivity,
            false,
            object : VoiceChatAuthHelper.AuthCallback {
                override fun accept() {
                    // The success path mirrors JoinRoomSuccessCallback: it joins the channel with
                    // the result and then reports true.
                    HttpClientManager.create(FleetApi::class.java).createFleet(roomId, id, -1, 2).request {
                        onSuccess { _, result ->
                            joinFleetChannel(context, result)
                            callback.invoke(true)
                        }
                        onError { _, _ ->
                            callback.invoke(false)
                        }
                        onFailure { _, _ ->
                            callback.invoke(false)
                        }
                    }
                }

                // Denial is ignored, so the callback is never invoked on this path.
                override fun deny(bannedStatus: Int?) {
                }
            })
    }

    // Creates a named fleet using the same alive-Activity and auth gates as joinRoom; area and
    // games are passed through unchanged.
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
                    HttpClientManager.create(FleetApi::class.java).createNamedFleet(roomId, name, area, games, 1).request {
                        onSuccess { _, result ->
                            joinFleetChannel(context, result)
                            callback.invoke(true)
                        }
                        onError { _, _ ->
                            callback.invoke(false)
                        }
                        onFailure { _, _ ->
                            callback.invoke(false)
                        }
                    }
                }

                override fun deny(bannedStatus: Int?) {
                }
            })
    }

    // Owners leave the channel and disband the fleet by its pk id; other members leave the channel
    // and quit the room. The callback reports only the server request, because the local channel
    // is always left first.
    fun quitFleetRoom(room: DranoLorRoom?, from: String?, callback: (Boolean) -> Unit) {
        Logger2.i(TAG, "quitFleetRoom :: roomId = ${room?.id},from=$from")
        // Ownership is checked against the passed room, not the stored fleet room.
        val isOwner = room?.checkIsOwner(MemberSession.getUid()) == true
        //当前为房主
        if (isOwner) {
            //离开音频频道
            leaveFleetChannel(AppInfo.getContext(), room?.id, "quitFleetRoom:: owner")
            //解散车队
            val pkId = room?.ext?.pk_id
            // A missing or zero pk_id reports false with no request, but the channel has already
            // been left and the local state cleared.
            if (pkId == null || pkId == 0) {
                callback.invoke(false)
                return
            }
            val call = HttpClientManager.create(FleetApi::class.java).disbandFleet(pkId)
            call.request {
                onSuccess { _, _ ->
                    callback.invoke(true)
                }
                onError { _, _ ->
                    callback.invoke(false)
                }
                onFailure { _, _ ->
                    callback.invoke(false)
                }
            }

        }
        //离开直播间
        else {
            Logger2.i(TAG, "quit_room::from quitFleetRoom")
            leaveFleetChannel(AppInfo.getContext(), room?.id, "quitFleetRoom:: not owner")
            val id = room?.id
            // The source is tagged with a "fleet_" prefix; for example, from = "back" is sent as
            // "fleet_back".
            val call = HttpClientManager.create(DranoLorApi::class.java).quitRoom(id, "fleet_$from")

            call.request {
                onSuccess { _, _ ->
                    callback.invoke(true)
                }
                onError { _, _ ->
                    callback.invoke(false)
                }
                onFailure { _, _ ->
                    callback.invoke(false)
                }
            }
        }
    }

    /** 加入车队频道，开启音频通信、接收车队音频消息 */
    fun joinFleetChannel(context: Context?, room: DranoLorRoom?) {
        Logger2.i(TAG, "joinFleetChannel :: roomId = ${room?.id}")
        // Members are parsed first so that the mic-area and member lookups below see them.
        room?.parseMembers()
        // Links the fleet room to the current room as pk_room and stores it as the fleet room;
        // leaveFleetChannel undoes both.
        DranoLorState.currentRoom ?.pk_room = room
        DranoLorState.fleetRoom = room
        context?.let {
            WssClient.joinRoom(
                it,
                room?.id.toString()
            )
        }
        //当前加入的队伍为主持端
        if (room ?.checkMemberIsInMicArea(MemberSession.getUid()) == true) {
            // room is known to be non-null here because the mic-area check returned true.
            val selfMember = room.getMemberById(MemberSession.getUid())
            // checkMicStatus(1) tells whether this member's mic is already on. Only an off mic
            // triggers openMic.
            val isMicOpen = selfMember?.checkMicStatus(1) == true
            //自动开麦
            if (!isMicOpen) {
                Logger2.i(TAG, "joinFleetChannel :: open mic")
                openMic(room.id)
            }
            // Members in a mic area join as PRESENT; everyone else joins as AUDIENCE and only
            // receives audio.
            DranoLorState.roomManager?.getRtcService()?.joinFleetChannel(room.channel_id, RoomRole.PRESENT)
        }
        //当前加入的队伍为观众端
        else {
            //观众进入队伍，只需要接收音频流
            DranoLorState.roomManager?.getRtcService()?.joinFleetChannel(room?.channel_id, RoomRole.AUDIENCE)
        }
        //通知UI 状态改变
        pendingSession?.refreshFleetUI(room)
        // The UI refresh and the event come after all state is set, so listeners read the new
        // room.
        EventBusManager.post(ChangeEvent())
    }

    /**
     * 离开车队频道
     * 释放音频通信
     */
    fun leaveFleetChannel(context: Context?, roomId: String?, from: String?) {
        // Tears down in order: RTC channel, websocket room, UI, then shared state. The ZEGO engine
        // instance is used, with the app context when context is null.
        Logger2.i(TAG, "leaveFleetChannel :: roomId = $roomId,from=$from")
        //退出车队频道
        (RtcService.getInstance(context ?: AppInfo.getContext(), RtcEngineType.ZEGO.value))?.leaveFleetChannel()
        //断开socket
        context?.let {
            // With a null roomId, an empty string is sent to leaveRoom.
            WssClient.leaveRoom(
                it,
                roomId ?: ""
            )
        }
        // The UI is refreshed with null before the stored rooms are cleared.
        pendingSession?.refreshFleetUI(null)
        //通知UI 状态改变
        DranoLorState.currentRoom?.pk_room = null
        DranoLorState.fleetRoom = null
        EventBusManager.post(ChangeEvent())
    }

    // The room the server closed: leave its channel and clear the local room state.
    private fun closeRoom(roomId: String?) {
        leaveFleetChannel(AppInfo.getContext(), roomId, "closeRoom")
    }

    // Asks the server to switch the mic on with value 1. The empty request block ignores the
    // result.
    fun openMic(roomId: String?) {
        // Returns early when isNullString reports the room id as empty, so no request is sent.
        if (roomId.isNullString()) return
        val call = HttpClientManager.create(DranoLorApi::class.java)
            .switchMic(roomId, 1, null)
        call.request { }
    }

    /** 已登录时，以房间 id 向服务端提交一条 n_type 为 0 的房间通知 */
    fun notifyRoom(roomId: String?) {
        // Sends the notice only when the id passes isNullString and the user is logged in.
        if (!roomId.isNullString() && MemberSession.isLogin()) {
            val body = DranoLorRoomBody()
            // A non-numeric id gives null; for example, "123" becomes 123 and "abc" becomes null.
            body.room_id = roomId?.toIntOrNull()
            body.n_type = 0
            roomRequester.fetchDranoLorRoom(body) { _, _ -> }
        }
    }

    // Drops the UI listener and frees the sound pool. A later triggerTipSound builds a new pool.
    fun release() {
        pendingSession = null
        releaseTipSound()
    }

    // Resetting tipSoundId makes the next triggerTipSound load the sound again.
    fun releaseTipSound() {
        tipSoundPool?.release()
        tipSoundPool = null
        tipSoundId = null
    }

    private fun logRoomEvent(logId: String, action: String) {
        val log = ServiceManager.getService(Logger::class.java)
        log ?.i(logId, "id:${room?.id}::${action}")
    }

    // Built lazily with up to 20 streams. It holds only the fleet tip sound.
    private var tipSoundPool: SoundPool? = null
    private var tipSoundId: Int? = null
    // The first call builds the pool and loads the sound, which plays once loading completes.
    // Later calls play it at once when an id is held, or else register a listener that plays it
    // after loading.
    private fun triggerTipSound() {
        Logger2.i(TAG, "playTipSound :: ")
        if (tipSoundPool == null) {
            tipSoundPool = SoundPool.Builder().setMaxStreams(20).build()
            tipSoundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                if (status == 0 && tipSoundId == sampleId) {
                    soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
                }
            }
            tipSoundId = tipSoundPool?.load(AppInfo.getContext(), R.raw.fleet_tip, 1)
            // Returns because playback on this first call is left to the load listener.
            return
        }
        when {
            // Direct playback needs a non-null id other than 0.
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
        // Finds the current user among mic members; null means the user holds no mic seat.
        val selfMember = room ?.getMicMemberById(MemberSession.getUid())
        //当前在麦位，说明身份为主持人、嘉宾、连麦...
        if (selfMember != null) {
            // Rejoins only when the room has a channel id that differs from the RTC service's
            // current fleet channel. Otherwise, changing the role in the joined channel is enough.
            if (!room ?.channel_id.isNullString() && room ?.channel_id != DranoLorState.roomManager ?.getRtcService() ?.getFleetChannelId()) {
                // An open mic maps to PRESENT and a closed one to AUDIENCE, for both the rejoin
                // and the role change.
                val isMicOn = selfMember.isMicOpen
                DranoLorState.roomManager ?.getRtcService() ?.joinFleetChannel(this.room?.channel_id, if (isMicOn) RoomRole.PRESENT else RoomRole.AUDIENCE, RtcJoinCallback(selfMember))
                return
            } else {
                val isMicOn = selfMember ?.isMicOpen
                DranoLorState.roomManager ?.getRtcService() ?.changeFleetRole(if (isMicOn == true) RoomRole.PRESENT else RoomRole.AUDIENCE)
                Logger2.i(TAG, "updateRtcState :: 更新角色")
            }
        }
        //当前不在麦位，离开频道
        else if (!room ?.id ?.toString().isNullString()) {
            // A user off the mic leaves the channel completely, which also clears the stored fleet
            // room.
            leaveFleetChannel(AppInfo.getContext(), room ?.id, "updateRtcState")
        }

    }

    // Used only by updateRtcState's rejoin; it logs whether the join succeeded or failed.
    private class RtcJoinCallback(selfMember: DranoLorMember): IRtcService.JoinCallback {
        override fun onJoinSuccess(channelId: String?) {
            Logger2.i(TAG, "updateRtcState :: joinFleetChannel=onJoinSuccess")
        }

        override fun onJoinFailed(channelId: String?) {
            Logger2.i(TAG, "updateRtcState :: joinFleetChannel=onJoinFailed")
        }

    }

}

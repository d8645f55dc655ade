package quararix

import android.content.Context
import retrofit2.Call
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.wss.bean.WssParams
import dranolor.fleet.api.FleetApi
import fleetui.QuaraRixSessionUi
import httpcall.RequestBuilder
import httpcall.request
import dranolor.state.DranoLorState
import game.logging.Logger
import apiservice.ApiService
import app.session2.MemberSession
import app.env.ToastUtils

/**
 * 车队直播管理类
 */
object QuaraRixManager
{
    private val tag = QuaraRixManager::class.java.simpleName

    // This holds the single room that member and close messages act on.
    private var room: DranoLorRoom? = null
    private var session: QuaraRixSessionUi? = null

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
     * 记录加入的车队房间
     */
    fun joinFleetChannel(
        context: Context?,
        room: DranoLorRoom?
    ) {
        // This overwrites any earlier room, and a null room clears the record.
        this.room = room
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
        override fun invoke(hasPermission: Boolean)
        {
            // On denial only a toast is shown, and the caller's callback is never invoked.
            if (!hasPermission)
            {
                // 权限被拒绝，显示提示
                ToastUtils.showToast("请开启录音权限，才能创建车队")
                return
            }

            // 直接执行创建车队请求
            ApiService
                .getService(FleetApi::class.java)
                .createNamedFleet(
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
        override fun invoke(requestBuilder: RequestBuilder<DranoLorRoom>)
        {
            // On success the room is recorded before reporting true, so the caller sees it already
            // stored.
            requestBuilder.onSuccess(JoinSuccessHandler(context, callback))
            // Both server-side errors and transport failures report false, and no room is
            // recorded.
            requestBuilder.onError(JoinFailureHandler(callback))
            requestBuilder.onFailure(CreateRoomFailureCallback(callback))
        }
    }

    class CreateRoomFailureCallback(
        private val onResult: (Boolean) -> Unit
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, Throwable?) -> Unit
    {
        override fun invoke(request: Call<ResponseBaseBean<DranoLorRoom>>, error: Throwable?)
        {
            onResult.invoke(false)
        }
    }

    class JoinFailureHandler(
        private val onResult: (Boolean) -> Unit
    ) : (Call<ResponseBaseBean<DranoLorRoom>>, ApiResult?) -> Unit
    {
        override fun invoke(request: Call<ResponseBaseBean<DranoLorRoom>>, response: ApiResult?)
        {
            onResult.invoke(false)
        }
    }

    // This handler is also used by the create flow, so a created room is recorded the same way as
    // a joined one.
    class JoinSuccessHandler(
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
     * 音频权限申请回调
     */
    class JoinTeamPermissionCallback(
        private val memberId: Int?,
        private val fleetId: Int?,
        private val context: Context?,
        private val onResult: (Boolean) -> Unit
    ) : (Boolean) -> Unit
    {
        override fun invoke(hasPermission: Boolean)
        {
            // On denial the callback is never invoked, so callers must not wait on it.
            if (!hasPermission)
            {
                ToastUtils.showToast("请开启录音权限，才能加入车队")
                return
            }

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
        override fun invoke(params: WssParams)
        {
            // When no room is recorded, the id is null and toString() yields the text "null", so
            // other_room_id is never set to null here. Use ClearOtherRoomIdParams to clear it.
            params.other_room_id = room?.id.toString()
        }
    }

    /**
     * 清除otherRoomId参数
     */
    object ClearOtherRoomIdParams : (WssParams) -> Unit
    {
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
            // The message content is not read. The room to close is always the one last recorded
            // by joinFleetChannel, and the id is null if none was recorded.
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
            msg.member?.let {
                // A member is added only while a room is recorded. Without one, the member in the
                // message is dropped and the UI is not refreshed.
                room?.let { room ->
                    val isRefreshSuccess = room.addMember(it)
                    if (isRefreshSuccess)
                    {
                        // Seat areas are replaced only when the message carries a non-empty list,
                        // so a missing or empty list keeps the current areas.
                        if (!msg.room?.mic_areas.isNullOrEmpty())
                        {
                            room.mic_areas = msg.room?.mic_areas
                        }
                        // The UI is refreshed from DranoLorState.currentRoom(), not from the
                        // local room just updated. A null session skips the refresh.
                        session?.refreshFleetUI(DranoLorState.currentRoom())
                    }
                }

                Logger.i(
                    tag,
                    "isOwner ${room?.checkIsOwner(MemberSession.id) == true}"
                )
                // The tip sound plays for the owner whenever a member message arrives, even if
                // addMember reported no change.
                room?.takeIf { it.checkIsOwner(MemberSession.id) }?.let {
                    triggerTipSound()
                }
            }
        }
    }
}

/*
 * Fetches game summon info for a room and forwards it to the Cocos side as a GC_GameSummonInfo
 * custom event. Nothing is sent if the request fails, the bridge can no longer reply, the current
 * room is not targetRoom, or the token is not allowed.
 */
package app.dranolor.bosom

import app.dranolor.api.DranoLorApi
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager
import dranolor.state.DranoLorState
import org.json.JSONObject

internal suspend fun sendGameSummonInfo(
    bridge: CocosCommonBridge,
    roomId: Long,
    targetRoom: DranoLorRoom,
    token: RoomTokenManager.RoomToken
) {
    // A failed request is treated as "no summon info"
    val summonInfo = try {
        DranoLorApi.create().getGameSummonInfo(roomId)
    } catch (e: Exception) {
        null
    }

    // These checks run after the suspending request, so they judge the state at the moment of
    // sending rather than when the call began.
    if (summonInfo == null ||
        !bridge.canReply() ||
        DranoLorState.getCurrentRoom()?.id != targetRoom.id ||
        !bridge.isTokenAllowed(token)
    ) {
        return
    }
    // Each summon field is copied under a snake_case key next to room_id, and the object is sent
    // as a string.
    bridge.sendCustomEvent(
        "GC_GameSummonInfo",
        JSONObject().apply {
            put("room_id", roomId)
            put("state", summonInfo.state)
            put("summon_id", summonInfo.summon_id)
            put("server_time", summonInfo.server_time)
            put("join_expires_at", summonInfo.join_expires_at)
            put("cooldown_end_at", summonInfo.cooldown_end_at)
            put("task_score_bonus", summonInfo.task_score_bonus)
        }.toString()
    )
}

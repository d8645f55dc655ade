/*
 * A suspending bridge extension that loads recent double-fishing peers and checks that the request
 * is still current. It then stores the candidates in the repository and replies to the game with a
 * GC_RoomDoubleEntry event carrying the request id and either the items or an error flag.
 */
package app.dranolor.bosom

import app.kit.JsonUtils
import app.mining2.JhFishingDoublePeerTracker
import app.mining2.JhMiningRoomHelper
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager.RoomToken
import dranolor.state.DranoLorState
import org.json.JSONArray
import org.json.JSONObject

internal suspend fun CocosCommonBridge.roomDoubleEntry(
    fragment: JhLiveWebGameFragment,
    token: RoomToken,
    request: JhFishingDoublePeerTracker.Request,
    context: JhFishingDoublePeerTracker.Context,
    requestId: Long
) {
    val items = JhMiningRoomHelper.fetchDoubleRecentPeers()
    // After loading, only answer if the fragment, token and room are still the current ones.
    if (!fragment.canDeliverRoomUi() || !isTokenAllowed(token)) return
    val currentRoomId = DranoLorState.currentRoom?.id
    if (currentRoomId != token.roomId || !fishingDoubleRepo.isCurrent(request, context)) return
    // A null fetch result skips applyCandidates and is reported as an error, while a rejected
    // apply sends nothing at all.
    if (items != null && !fishingDoubleRepo.applyCandidates(request, context, items)) return
    sendCustomEvent("GC_RoomDoubleEntry", JSONObject()
        .put("roomId", token.roomId)
        .put("requestId", requestId)
        .put("kind", "mining")
        .let { payload ->
            if (items == null) {
                payload.put("error", true)
            } else {
                // If toJson returns null, the reply carries an empty array instead.
                payload.put("items", JSONArray(JsonUtils.toJson(items) ?: "[]"))
            }
        }
        .toString())
}

/*
 * Receives a rendered bubble as JSON, adds the captured room id and native id, and forwards it to
 * the game as a GC_ChatBubble custom event. It does this only while the fragment, bridge
 * generation, current room and token all still match.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager.RoomToken
import dranolor.state.DranoLorState
import org.json.JSONObject

internal class ChatBubbleSender(
    private val fragment: JhLiveWebGameFragment,
    private val generation: Int,
    private val bridge: CocosCommonBridge,
    private val roomId: String,
    private val token: RoomToken,
    private val nativeId: String
) : (JSONObject) -> Unit {
    override fun invoke(rendered: JSONObject) {
        if (!fragment.canDeliverRoomUi() || generation != bridge.roomGeneration) return
        val currentRoomId = DranoLorState.currentRoom?.id
        if (currentRoomId != roomId || !bridge.isTokenAllowed(token)) return
        // JSONObject.put changes and returns the same object, so the caller's rendered JSON gains
        // these keys too.
        val payload = rendered.put("roomId", roomId)
            .put("nativeId", nativeId)
        bridge.sendCustomEvent("GC_ChatBubble", payload.toString())
    }
}

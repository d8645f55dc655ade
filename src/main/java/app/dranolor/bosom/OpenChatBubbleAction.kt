/*
 * Handles a tap on a chat bubble whose roomId is the current room. Once the bridge binds that
 * room, it looks up the original message by nativeId in the bridge's pendingMessages. It then
 * either routes to a dialog or sends the member's id and nickname back through the bridge.
 */
package app.dranolor.bosom

import router.Router
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import dranolor.state.DranoLorState
import org.json.JSONObject

internal class OpenChatBubbleAction(
    private val data: JSONObject?,
    private val bridge: CocosCommonBridge
) : () -> Unit {
    override fun invoke() {
        val currentRoomId = DranoLorState.currentRoom?.id
        if (data != null && currentRoomId != null && data.optString("roomId") == currentRoomId) {
            if (!bridge.bindRoom(currentRoomId)) return
            val fragment = bridge.host() as? JhLiveWebGameFragment
            if (fragment?.canDeliverRoomUi() != true) return
            val nativeId = data.optString("nativeId")
            // An unknown nativeId ends the action with no response.
            val source = bridge.pendingMessages[nativeId] ?: return
            val pet = source.pet
            // Pet messages open the CP space dialog; anything else hands the member back to the game.
            if (pet != null && pet.pet_id != null) {
                Router.route("/open/dialog/cp/space")
                    .param("target_id", pet.min_parent_user?.base?.id)
                    .param("member_id", pet.max_parent_user?.base?.id)
                    .param("intimacy_relation", 1)
                    .open()
                return
            }
            // member is preferred over sender, and org.json drops keys whose value is null, so a
            // null member yields an empty data object.
            val member = source.member ?: source.sender
            val json = JSONObject()
                .put("data", JSONObject()
                    .put("memberId", member?.id)
                    .put("nickname", member?.nickname))
            bridge.sendMemberInfo(json)
        }
    }
}

/*
 * Holds a chat message together with the room id, token and bridge generation captured when it was
 * built, and sends it through the bridge when invoked.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager.RoomToken
import dranolor.state.DranoLorState

internal class BubbleDeliveryAction(
    private val bridge: CocosCommonBridge,
    private val generation: Int,
    private val roomId: String,
    private val token: RoomToken,
    private val bean: PublicLiveChatMsgBean
) : () -> Unit {
    override fun invoke() {
        // Each check returns quietly, so a stale action is dropped and never retried.
        if (!bridge.canReply() || generation != bridge.roomGeneration) return
        val currentRoomId = DranoLorState.currentRoom?.id
        if (currentRoomId != roomId || !bridge.isTokenAllowed(token)) return
        bridge.sendRoomChatMessage(bean)
    }
}

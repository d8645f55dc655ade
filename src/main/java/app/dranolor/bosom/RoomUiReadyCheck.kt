/*
 * Callable guard that reports whether a room-bound result may still be delivered, using the token,
 * generation and fragment captured when it was built.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.mining.CyrerexMiningGameFragment
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager
import dranolor.state.DranoLorState

/**
 * "房间仍有效"守卫：不校验 token 时恒为 true；否则要求 token 仍是当前代、
 * 当前房间与 token 的房间一致，且 fragment 的 canDeliverRoomUi 为真。
 */
class RoomUiReadyCheck(
    private val checkToken: Boolean,
    private val token: RoomTokenManager.RoomToken?,
    private val generation: Long,
    private val fragment: CyrerexMiningGameFragment?,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!checkToken) return true
        // Checks run left to right and stop at the first failure; a null fragment yields false
        // because null == true is false.
        return RoomTokenManager.isCurrentGeneration(token, generation) &&
            DranoLorState.currentRoom?.id == token?.roomId &&
            fragment?.canDeliverRoomUi() == true
    }
}

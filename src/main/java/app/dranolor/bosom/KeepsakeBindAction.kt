/*
 * Handles a tap on a fishing double-peer item by opening the keepsake relation bind route for that
 * peer's member id. Before navigating, it checks in order that the room token is allowed, the
 * fragment can deliver room UI, the user is still in the token's room, and the peer is still
 * listed for this context. Any failed check drops the tap silently.
 */
package app.dranolor.bosom

import app.mining2.JhFishingDoublePeerTracker
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoublePeerItem
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager
import dranolor.state.DranoLorState
import router.Router

internal class KeepsakeBindAction(
    private val bridge: CocosCommonBridge,
    private val roomToken: RoomTokenManager.RoomToken,
    private val fragment: JhLiveWebGameFragment,
    private val context: JhFishingDoublePeerTracker.Context
) : Function1<JhFishingDoublePeerItem, Unit> {

    override fun invoke(peerItem: JhFishingDoublePeerItem) {
        if (!bridge.isTokenAllowed(roomToken)) return
        if (!fragment.canDeliverRoomUi()) return

        // Only act while the user is still in the room the token was issued for
        if (DranoLorState.getCurrentRoom()?.id != roomToken.roomId) return
        val repo = bridge.fishingDoubleRepo
        // Drops a stale item that is no longer among the repository's peers for this context.
        if (!repo.peersFor(context).contains(peerItem)) return

        // A null peer, a null id or a blank id ends without navigating; bind_type is always passed
        // as 2.
        val memberId = peerItem.peer?.id?.takeIf { it.isNotBlank() } ?: return
        Router.route("/keepsake/relation/bind")
            .withParam("member_id", memberId)
            .withParam("bind_type", 2)
            .navigate()
    }
}

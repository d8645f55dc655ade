/*
 * Shows the no-ticket dialog on a fragment, unless a non-empty room id was given that differs from
 * the current room. A null or empty id always shows it.
 */
package app.dranolor.bosom

import app.fishing.room.TicketGate
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import dranolor.state.DranoLorState

class OpenIfRoomMatchesAction(
    private val roomId: String?
) : (PublicLiveFragment) -> Unit {
    override fun invoke(fragment: PublicLiveFragment) {
        if (!roomId.isNullOrEmpty() && roomId != DranoLorState.currentRoom?.id) return
        TicketGate.showNoTicketDialog(fragment)
    }
}

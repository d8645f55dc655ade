package app.fishing.room

import androidx.fragment.app.Fragment
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingPeerAbort
import dranolor.state.DranoLorState
import kotlinx.coroutines.flow.FlowCollector

/** Hands each jh_fishing_peer_abort message to the helper, which resets the host's views first. */
internal class PeerAbortCollector(
    private val fragment: Fragment,
    private val host: JhFishingRoomController.FishingRoomHost,
) : FlowCollector<JhFishingPeerAbort?> {
    override suspend fun emit(value: JhFishingPeerAbort?) {
        JhFishingRoomHelper.handlePeerAbortMsg(fragment.childFragmentManager, DranoLorState.getCurrentRoom(), value) {
            host.resetViews()
        }
    }
}

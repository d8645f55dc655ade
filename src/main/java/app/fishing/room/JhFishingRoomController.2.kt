package app.fishing.room

import androidx.fragment.app.Fragment
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomSnapshot
import eventbus.EventFlowBus
import kotlinx.coroutines.flow.FlowCollector

class JhFishingRoomController {

    suspend fun startIfNeeded(fragment: Fragment, host: FishingRoomHost) {
        // collect suspends the caller for as long as the observed flow keeps emitting.
        EventFlowBus.observe("JH_FISHING").collect(FishingDialogCollector(fragment, host))
    }

    private class SnapshotCollector(
        private val controller: JhFishingRoomController,
    ) : FlowCollector<JhFishingRoomSnapshot> {
        /**
         * Each snapshot goes to handleSnapshot first, then applySnapshot.
         */
        override suspend fun emit(value: JhFishingRoomSnapshot) {
            controller.handleSnapshot(value)
            controller.applySnapshot(value)
        }
    }
}

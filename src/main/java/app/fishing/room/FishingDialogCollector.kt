/*
 * Parses each websocket message into a fishing IM envelope and merges its jh_fishing payload into
 * FishingSnapshotStore. Only when mergeIm returns true does it pass the payload to the room
 * helper, with a callback that resets the host's views.
 */
package app.fishing.room

import androidx.fragment.app.Fragment
import app.kit.JsonUtils
import dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingImEnvelope
import wssbean.WssMessageBean
import kotlinx.coroutines.flow.FlowCollector

internal class FishingDialogCollector(
    private val fragment: Fragment,
    private val host: JhFishingRoomController.FishingRoomHost,
) : FlowCollector<WssMessageBean<Any?>> {
    override suspend fun emit(value: WssMessageBean<Any?>) {
        onEnvelope(value)
    }

    private fun onEnvelope(bean: WssMessageBean<Any?>) {
        // JSON that fails to parse, or an envelope without jh_fishing, ends handling here.
        val envelope = JsonUtils.fromJson(bean.json, JhFishingImEnvelope::class.java) ?: return
        val im = envelope.jh_fishing ?: return
        val room = DranoLorState.getCurrentRoom()
        if (FishingSnapshotStore.mergeIm(im)) {
            JhFishingRoomHelper.handleImMessage(fragment.childFragmentManager, room, im) {
                host.resetViews()
            }
        }
    }
}

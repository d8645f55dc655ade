/*
 * Each websocket event makes the controller launch its lifecycle task, and the message content is
 * never read.
 */
package app.fishing.room

import wssbean.WssMessageBean
import kotlinx.coroutines.flow.FlowCollector

private class RoomRefreshCollector(
    private val controller: JhFishingRoomController,
) : FlowCollector<WssMessageBean<Any>> {
    override suspend fun emit(value: WssMessageBean<Any>) {
        onEvent(value)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onEvent(bean: WssMessageBean<Any>) {
        controller.launchLifecycleTask()
    }
}

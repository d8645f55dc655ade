/*
 * Collects the view model's rank flow with a TwoMicRoomStateCollector, returning at once if the
 * view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

internal class MidAutumnInfoObserver(private val fragment: PublicLiveFragment) {
    suspend fun observe() {
        val viewModel = fragment.mViewModel ?: return
        val flow = viewModel.rank ?: return
        flow.collect(TwoMicRoomStateCollector(fragment))
    }
}

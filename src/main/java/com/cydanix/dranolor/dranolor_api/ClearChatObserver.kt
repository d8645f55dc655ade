/*
 * Collects the view model's bannerExpand flow with a ClearChatEmitter, returning at once if the
 * view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

internal class ClearChatObserver(private val fragment: PublicLiveFragment) {
    suspend fun observe() {
        val viewModel = fragment.mViewModel ?: return
        val flow = viewModel.bannerExpand ?: return
        flow.collect(ClearChatEmitter(fragment))
    }
}

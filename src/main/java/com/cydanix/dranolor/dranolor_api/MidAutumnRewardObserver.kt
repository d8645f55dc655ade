/*
 * Collects the view model's midAutumnEvent flow with a MidAutumnRewardEmitter, returning at once
 * if the view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

internal class MidAutumnRewardObserver(private val fragment: PublicLiveFragment) {
    suspend fun observe() {
        val viewModel = fragment.mViewModel ?: return
        val flow = viewModel.midAutumnEvent ?: return
        flow.collect(MidAutumnRewardEmitter(fragment))
    }
}

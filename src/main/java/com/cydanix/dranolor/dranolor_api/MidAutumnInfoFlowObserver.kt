/*
 * Collects the view model's midAutumnInfo flow with a MidAutumnInfoEmitter, returning at once if
 * the view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

internal class MidAutumnInfoFlowObserver(private val fragment: PublicLiveFragment) {
    suspend fun observe() {
        val viewModel = fragment.mViewModel ?: return
        val flow = viewModel.midAutumnInfo ?: return
        flow.collect(MidAutumnInfoEmitter(fragment))
    }
}

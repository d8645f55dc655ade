/*
 * Feeds the bannerActivity flow into a BannerActivityEmitter; a null view model or flow ends run
 * at once.
 */
package com.cydanix.dranolor.dranolor_api

class ObserveAdsFlowCoroutine(
    private val fragment: PublicLiveFragment
) {

    suspend fun run() {
        val vm = fragment.mViewModel ?: return
        val flow = vm.bannerActivity ?: return
        flow.collect(BannerActivityEmitter(fragment))
    }
}

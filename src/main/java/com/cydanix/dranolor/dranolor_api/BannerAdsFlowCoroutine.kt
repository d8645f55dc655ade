/*
 * Pipes the view model's ads flow into a BannerAdsCollector.
 */
package com.cydanix.dranolor.dranolor_api

class BannerAdsFlowCoroutine(private val fragment: PublicLiveFragment) {

    suspend fun run() {
        (fragment.mViewModel)?.ads?.collect(BannerAdsCollector(fragment))
    }
}

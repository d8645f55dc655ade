/*
 * Receives banner activity data from a flow, logs each value under the fragment's tag and passes
 * it, possibly null, to the fragment's onBannerActivityInfoLoaded.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

internal class BannerActivityEmitter(private val fragment: PublicLiveFragment) : FlowCollector<PublicLiveBannerActivityData?> {
    override suspend fun emit(value: PublicLiveBannerActivityData?) {
        handleBannerActivity(value)
    }

    private fun handleBannerActivity(data: PublicLiveBannerActivityData?) {
        // String concatenation writes a null value as "null" in the log.
        Logger2.log(fragment.TAG, "observeFlowDatas:: bannerActivityData:" + data)
        fragment.onBannerActivityInfoLoaded(data)
    }
}

/*
 * Forwards each ad bean from the flow to the fragment, logging it under the fragment's TAG before
 * asking the fragment to show banners.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.ads.bean.AdsBean
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class BannerAdsCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<AdsBean> {

    override suspend fun emit(value: AdsBean) {
        onBannerAds(value)
    }

    private suspend fun onBannerAds(bean: AdsBean) {
        Logger2.d(fragment.TAG, "observeFlowDatas:: bannerAdsData:$bean")
        fragment.showAdBanners(bean)
    }
}

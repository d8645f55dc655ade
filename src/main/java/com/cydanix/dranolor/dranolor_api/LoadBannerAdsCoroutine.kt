/*
 * Passes the ads bean unchanged into the view model's banner ads flow.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.ads.bean.AdsBean

class LoadBannerAdsCoroutine(
    private val model: PublicLiveViewModel,
    private val bean: AdsBean
) {
    suspend operator fun invoke() {
        model.bannerAdsFlow.emit(bean)
    }
}

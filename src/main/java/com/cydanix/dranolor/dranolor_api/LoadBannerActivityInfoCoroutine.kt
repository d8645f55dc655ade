/*
 * Passes the payload, even null, unchanged into the view model's banner activity flow.
 */
package com.cydanix.dranolor.dranolor_api

class LoadBannerActivityInfoCoroutine(
    private val model: PublicLiveViewModel,
    private val payload: Any?
) {
    suspend operator fun invoke() {
        model.bannerActivityInfoFlow.emit(payload)
    }
}

/*
 * Pipes the view model's twoActivity flow into the shared TwoActivityPopCollector.
 */
package com.cydanix.dranolor.dranolor_api

class TwoActivityPopFlowCoroutine(private val fragment: PublicLiveFragment) {

    suspend fun run() {
        (fragment.mViewModel)?.twoActivity?.collect(TwoActivityPopCollector)
    }
}

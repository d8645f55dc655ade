/*
 * Feeds the view model's onlineCount flow to JoinFamilyStateCollector, returning early when the
 * view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

class JoinFamilyStateObserver(private val fragment: PublicLiveFragment) {
        suspend fun observe() {
            val vm = fragment.mViewModel ?: return
            val onlineCount = vm.onlineCount ?: return
            onlineCount.collect(JoinFamilyStateCollector(fragment))
        }
}

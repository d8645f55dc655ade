/*
 * Collects the view model's micType flow into QiaomenCountCollector, returning early if the view
 * model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

class RoomFlowObserver(private val fragment: PublicLiveFragment) {

    suspend fun observe() {
        val vm = fragment.mViewModel ?: return
        val MicType = vm.micType ?: return
        MicType.collect(QiaomenCountCollector(fragment))
    }

}

/*
 * Receives each MemberWrapper emitted by a flow, logs it under the fragment's TAG and hands it to
 * the fragment's showFindGuests.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class FindGuestsCollector(private val fragment: PublicLiveFragment) : FlowCollector<MemberWrapper> {
        override suspend fun emit(value: MemberWrapper) {
            handleFindGuests(value)
        }

        private suspend fun handleFindGuests(wrapper: MemberWrapper) {
            Logger2.i(fragment.TAG, "observeFlowDatas:: findGuestData:${wrapper}")
            // Called from inside the collecting coroutine, so wrappers arrive one at a time in
            // emission order.
            fragment.showFindGuests(wrapper)
        }
}

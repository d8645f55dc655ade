/*
 * Turns each family task status into the top view's tip visibility; a status arriving while
 * mBinding or topView is null is dropped.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import kotlinx.coroutines.flow.FlowCollector

class FamilyTaskStatusCollector(
    private val fragment: PublicLiveFragment
) : FlowCollector<FamilyTaskStatus> {

    override suspend fun emit(value: FamilyTaskStatus) {
        updateFamilyTaskTip(value)
    }

    private suspend fun updateFamilyTaskTip(taskStatus: FamilyTaskStatus) {
        fragment.mBinding?.topView?.apply {
            // The tip shows only when receivable_map has at least one entry; a null map counts as
            // size 0 and hides it.
            this.showFamilyTaskTip((taskStatus.receivable_map?.size ?: 0) > 0)
        }
    }
}

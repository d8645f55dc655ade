/*
 * Each nullable pet info from the flow is stored on the fragment, logged, shown, then used to
 * request that pet's cat data.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import com.cydanix.core.common.data.live.SpinePetInfo
import logging.Logger2
import kotlinx.coroutines.flow.FlowCollector

class SpinePetInfoCollector(private val fragment: TabCpSpaceCatFragment): FlowCollector<SpinePetInfo?> {
    override suspend fun emit(value: SpinePetInfo?) {
        handlePetInfo(value)
    }

    fun handlePetInfo(originalSpinePetInfo: SpinePetInfo?) {
        // Set before the calls below, so anything reading mPetInfo during them sees this value.
        fragment.mPetInfo = originalSpinePetInfo
        Logger2.d(fragment.TAG, "observerFlowData::originalSpinePetInfo:" + originalSpinePetInfo?.pet?.current_slots)
        fragment.showViewWithSpineInfo(originalSpinePetInfo)
        // A null info or pet sends a null pet_id to loadCatData.
        fragment.mViewModel.loadCatData(originalSpinePetInfo?.pet?.pet_id, fragment.memberId, fragment.otherId)
    }
}

/*
 * Adapts a flow of CpSpaceCatMagicInfo to the fragment: each emitted value goes straight to
 * showCatMagicInfo, in emission order.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import com.cydanix.core.common.data.live.CpSpaceCatMagicInfo
import kotlinx.coroutines.flow.FlowCollector

class CatMagicInfoCollector(private val fragment: TabCpSpaceCatFragment): FlowCollector<CpSpaceCatMagicInfo> {
    override suspend fun emit(value: CpSpaceCatMagicInfo) {
        handleCatMagicInfo(value)
    }

    /**
     * Non-suspending, so it can also be called directly.
     */
    fun handleCatMagicInfo(value: CpSpaceCatMagicInfo) {
        fragment.showCatMagicInfo(value)
    }
}

/*
 * Adapts a flow of CPSpaceCatCPRelation to the fragment: every emitted value is passed to
 * showCpRelationInfo, in the order the flow emits it.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import kotlinx.coroutines.flow.FlowCollector

class CpRelationCollector(private val fragment: TabCpSpaceCatFragment): FlowCollector<CPSpaceCatCPRelation> {
    override suspend fun emit(value: CPSpaceCatCPRelation) {
        handleCpRelation(value)
    }

    fun handleCpRelation(relationInfo: CPSpaceCatCPRelation) {
        fragment.showCpRelationInfo(relationInfo)
    }
}

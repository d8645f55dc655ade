/*
 * Adapts a flow of SpinePetConfig to the fragment: each emitted config is handed to
 * showBackground, so the background follows the latest config.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import com.cydanix.core.common.data.live.SpinePetConfig
import kotlinx.coroutines.flow.FlowCollector

class SpinePetConfigCollector(private val fragment: TabCpSpaceCatFragment): FlowCollector<SpinePetConfig> {
    override suspend fun emit(value: SpinePetConfig) {
        handlePetConfig(value)
    }

    fun handlePetConfig(config: SpinePetConfig) {
        fragment.showBackground(config)
    }
}

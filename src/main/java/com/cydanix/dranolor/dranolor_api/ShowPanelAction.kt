/*
 * Calls the battery optimization helper's ignore request with the fragment's current context,
 * which may be null.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.BatteryOptimizationHelper

class ShowPanelAction(
    private val fragment: PublicLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(fragment.context)
    }
}

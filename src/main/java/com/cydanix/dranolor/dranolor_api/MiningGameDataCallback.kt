/*
 * Forwards each mining game JSON payload unchanged to the fragment's mining game view model.
 */
package com.cydanix.dranolor.dranolor_api

import org.json.JSONObject

class MiningGameDataCallback(
    private val fragment: PublicLiveFragment
) : Function1<JSONObject, Unit> {
    override fun invoke(payload: JSONObject) {
        fragment.jhMiningGameViewModel.updateGameData(payload)
    }
}

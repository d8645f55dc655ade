/*
 * Forwards each incoming game JSON payload unchanged to the fragment's restaurant game view model
 * for handling.
 */
package com.cydanix.dranolor.dranolor_api

import org.json.JSONObject

class GamePayloadHandler(
    private val fragment: PublicLiveFragment
) : (JSONObject) -> Unit {
    override fun invoke(payload: JSONObject) {
        onGamePayload(payload)
    }

    fun onGamePayload(payload: JSONObject) {
        fragment.jhRestaurantGameViewModel.handleGamePayload(payload)
    }
}

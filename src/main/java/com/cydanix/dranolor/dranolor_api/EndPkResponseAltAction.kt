/*
 * Calls endPkResponse with the current room's id (null without a room), the value as text, code 2
 * and EndPkCallbackAlt. A null value is sent as the text "null".
 */
package com.cydanix.dranolor.dranolor_api

import dordavio.DranoLorApis
import dranolor.state.DranoLorState

internal class EndPkResponseAltAction(
    private val value: Int?,
) : () -> Unit {
    override fun invoke() {
        val service = DranoLorApis.getFamilyPkService()
        val room = DranoLorState.getCurrentRoom()
        service.endPkResponse(room?.id, value.toString(), 2, EndPkCallbackAlt)
    }
}

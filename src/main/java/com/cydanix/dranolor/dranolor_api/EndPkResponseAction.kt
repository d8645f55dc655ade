/*
 * Calls endPkResponse on the family PK service with the current room's id (null when no room is
 * current), the value as text, code 1 and EndPkCallback.
 */
package com.cydanix.dranolor.dranolor_api

import dordavio.DranoLorApis
import dranolor.state.DranoLorState

internal class EndPkResponseAction(
    private val value: Int?,
) : () -> Unit {
    override fun invoke() {
        val service = DranoLorApis.getFamilyPkService()
        val room = DranoLorState.getCurrentRoom()
        service.endPkResponse(room?.id, value.toString(), 1, EndPkCallback)
    }
}

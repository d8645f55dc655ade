/*
 * Calls ackPkInvite on the family PK service with the held value as text, code 1 and
 * AckPkCallback.
 */
package com.cydanix.dranolor.dranolor_api

import dordavio.DranoLorApis

internal class AckPkAction(
    private val value: Int?,
) : () -> Unit {
    override fun invoke() {
        DranoLorApis.getFamilyPkService().ackPkInvite(value.toString(), 1, AckPkCallback)
    }
}

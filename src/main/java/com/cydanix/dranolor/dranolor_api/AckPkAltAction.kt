/*
 * Calls ackPkInvite on the family PK service with the held value as text, code 2 and
 * AckPkAltCallback; a null value is sent as the text "null".
 */
package com.cydanix.dranolor.dranolor_api

import dordavio.DranoLorApis

internal class AckPkAltAction(
    private val value: Int?,
) : () -> Unit {
    override fun invoke() {
        DranoLorApis.getFamilyPkService().ackPkInvite(value.toString(), 2, AckPkAltCallback)
    }
}

package com.cydanix.dranolor.dranolor_api

/**
 * Discards both arguments, so the alternate ack outcome is never observed.
 */
object AckPkAltCallback : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, payload: Any?) {
        // The result is ignored.
    }
}

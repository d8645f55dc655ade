package com.cydanix.dranolor.dranolor_api

/**
 * Discards both arguments, so the ack outcome is never observed here.
 */
object AckPkCallback : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, payload: Any?) {
        // The result is ignored.
    }
}

package com.cydanix.dranolor.dranolor_api

/**
 * Discards both arguments, so the ack outcome is never observed here.
 */
object AckPkCallback : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        // The result is ignored.
    }
}

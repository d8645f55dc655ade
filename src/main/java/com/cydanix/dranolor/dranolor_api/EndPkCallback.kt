package com.cydanix.dranolor.dranolor_api

/**
 * Discards both the Boolean and the payload, so callers get no feedback.
 */
object EndPkCallback : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        // The result is ignored.
    }
}

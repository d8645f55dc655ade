package com.cydanix.dranolor.dranolor_api

/**
 * Discards both the Boolean and the payload, so callers get no feedback.
 */
object EndPkCallback : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, payload: Any?) {
        // The result is ignored.
    }
}

package com.cydanix.dranolor.dranolor_api

/**
 * Also discards both arguments; it is kept apart from EndPkCallback only by identity.
 */
object EndPkCallbackAlt : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, payload: Any?) {
        // The result is ignored.
    }
}

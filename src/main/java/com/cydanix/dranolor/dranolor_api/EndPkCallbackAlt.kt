package com.cydanix.dranolor.dranolor_api

/**
 * Also discards both arguments; it is kept apart from EndPkCallback only by identity.
 */
object EndPkCallbackAlt : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) {
        // The result is ignored.
    }
}

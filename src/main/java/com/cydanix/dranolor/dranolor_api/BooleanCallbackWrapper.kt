package com.cydanix.dranolor.dranolor_api

/**
 * Passes both arguments through unchanged; a null callback turns every call into a no-op.
 */
class `BooleanCallbackWrapper`(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (Boolean, Any?) -> Unit {
    override operator fun invoke(success: Boolean, payload: Any?) {
        callback?.invoke(success, payload)
    }
}

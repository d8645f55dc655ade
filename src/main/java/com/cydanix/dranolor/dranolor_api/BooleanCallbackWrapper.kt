package com.cydanix.dranolor.dranolor_api

/**
 * Passes both arguments through unchanged; a null callback turns every call into a no-op.
 * Built from a success-only action, it drops the payload.
 */
class `BooleanCallbackWrapper`(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (Boolean, Any?) -> Unit {
    constructor(action: (success: Boolean) -> Unit) : this({ success: Boolean, _: Any? -> action(success) })

    override operator fun invoke(success: Boolean, payload: Any?) {
        accept(success, payload)
    }

    fun accept(success: Boolean, payload: Any?) {
        callback?.invoke(success, payload)
    }
}

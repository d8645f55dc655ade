package com.cydanix.dranolor.dranolor_api

/**
 * Passes both arguments through unchanged; a null callback turns every call into a no-op.
 * Built from a success-only action, it drops the payload.
 */
class `BooleanCallbackWrapper`(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (Boolean, Any?) -> Unit {
    constructor(action: (success: Boolean) -> Unit) : this({ p1: Boolean, _: Any? -> action(p1) })

    override operator fun invoke(success: Boolean, payload: Any?) {
        accept(success, payload)
    }

    fun accept(p1: Boolean, p2: Any?) {
        callback?.invoke(p1, p2)
    }
}

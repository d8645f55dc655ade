package com.cydanix.dranolor.dranolor_api

/**
 * Two-argument callback that ignores both the success flag and the payload.
 * Discards every result and payload; invoke only forwards to the empty accept.
 */
public class NoopBoolCallback2 : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, payload: Any?) {
        accept(success, payload)
    }

    public fun accept(success: Boolean, payload: Any?) {
    }
}
